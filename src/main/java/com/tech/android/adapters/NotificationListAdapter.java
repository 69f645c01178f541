/*
 * Lists notifications in the order given by SetterNotification's own comparison, sorting the
 * caller's list in place once in the constructor. Each row shows the title, the description and
 * the same time value formatted twice, as a clock time and as a date, with fonts reapplied on
 * every bind.
 */
package com.tech.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.android.R;
import com.tech.android.setters.SetterNotification;
import com.tech.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NotificationListAdapter extends BaseAdapter {
    List<SetterNotification> mDataList;
    Context mContext;
    /**
     * The formatters are built once per adapter and reused for every row.
     */
    SimpleDateFormat timeFormat, dateFormat;
    /**
     * Twelve-hour clock with an AM/PM marker, e.g. 03:45 PM.
     */
    String FORMAT_1 = "hh:mm a";
    /**
     * Two-digit day, abbreviated month name and four-digit year.
     */
    String FORMAT_2 = "dd MMM yyyy";

    public NotificationListAdapter(Context mContext, List<SetterNotification> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        // The English locale keeps month names and the AM/PM marker in English regardless of
        // device language.
        timeFormat = new SimpleDateFormat(FORMAT_1, Locale.ENGLISH);
        dateFormat = new SimpleDateFormat(FORMAT_2, Locale.ENGLISH);
        // Because the list is sorted here and not in getView, items added to it later are not
        // re-sorted by this adapter.
        Collections.sort(mDataList);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public SetterNotification getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderVoucher voucher;
        final SetterNotification message = mDataList.get(position);

        // Child views are looked up only on first inflate; recycled rows reuse the holder from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.row_notification_item, null);
            voucher = new HolderVoucher();
            convertView.setTag(voucher);
            voucher.title = convertView.findViewById(R.id.title);
            voucher.description = convertView.findViewById(R.id.txtDescription);
            voucher.time = convertView.findViewById(R.id.time);
            voucher.txtDateView = convertView.findViewById(R.id.txtDateView);

        } else {
            voucher = (HolderVoucher) convertView.getTag();
        }


        voucher.title.setText(message.getTitle());
        voucher.description.setText(message.getDescription());
        voucher.time.setText(timeFormat.format(message.getTime()));
        voucher.txtDateView.setText(dateFormat.format(message.getTime()));

        Utils.overrideFonts(mContext, convertView);

        return convertView;
    }

    private class HolderVoucher {

        private TextView voucher_heading_tv;
        private TextView grand_total_heading1_tv;
        private LinearLayout linLayPriceDetailVoucher;
        private TextView title;
        private TextView description;
        private TextView time;
        private LinearLayout tour_details_layout;
        private TextView txtDateView;

    }
}

/*
 * Lists one row per category key of a map, showing the key as a title and a text block built from
 * that key's booking list. Row order is the map's key order, copied at construction. getView sorts
 * the category's list, then formats each entry by key: Visa, Hotel and Tour entries get names and
 * dates passed through RaynaUtils.getDateString, and any other key yields a bare Meal label.
 */
package com.tech.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.android.R;
import com.tech.android.models.HotelDetails;
import com.tech.android.models.TourDetails;
import com.tech.android.models.VisaDetails;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeListAdapter extends BaseAdapter {

    private List<String> mDataList;
    private Context mContext;
    private Map<String, List<Object>> detailMap;

    public HomeListAdapter(Context mContext, Map<String, List<Object>> detailMap) {
        this.mContext = mContext;
        // Keys are copied once, so keys added to the map later are not shown until a new adapter
        // is built.
        mDataList = new ArrayList<>(detailMap.keySet());
        this.detailMap = detailMap;

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public String getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderVoucher voucher;
        final String mKey = mDataList.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_row, null);
            voucher = new HolderVoucher();
            convertView.setTag(voucher);
            voucher.title = convertView.findViewById(R.id.title);
            voucher.checkin = convertView.findViewById(R.id.checkin);
            voucher.checkout = convertView.findViewById(R.id.checkout);
            // Fonts are applied only when a row is first inflated; reused rows keep that styling.
            Utils.overrideFonts(mContext, convertView);

        } else {
            voucher = (HolderVoucher) convertView.getTag();
        }
        voucher.title.setText(mKey);

        // list and the sorted list are the same object taken from the map, so the in-place sort
        // below also reorders what list iterates and changes the caller's map contents.
        List<Object> list = detailMap.get(mKey);
        if (mKey.equalsIgnoreCase("Visa")) {
            // The double cast lets Collections.sort use the natural ordering of the entry class.
            Collections.sort((List<VisaDetails>) (List<?>) detailMap.get(mKey));
        } else if (mKey.equalsIgnoreCase("Tour")) {
            Collections.sort((List<TourDetails>) (List<?>) detailMap.get(mKey));
        } else if (mKey.equalsIgnoreCase("Hotel")) {
            Collections.sort((List<HotelDetails>) (List<?>) detailMap.get(mKey));
        }

        StringBuilder details1 = new StringBuilder();

        // An empty list leaves the text blank.
        if (list.size() > 0) {
            int index = 1;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0)
                    details1.append("\n");
                // Numbering is used only when there are several entries; a single entry shows
                // without a 1. prefix.
                if (list.size() > 1)
                    details1.append(index + ". ");
                index++;
                if (mKey.equalsIgnoreCase("Visa")) {
                    VisaDetails details = (VisaDetails) list.get(i);
                    details1.append(details.getVisaName());
                    details1.append("\n" + "Travel Date : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, details.getTravelDate()));
                } else if (mKey.equalsIgnoreCase("Hotel")) {
                    HotelDetails details = (HotelDetails) list.get(i);
                    details1.append(details.getHotelName() + "\n" + details.getRoomType());
                    details1.append("\n" + "Check in" + " : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, details.getCheckInDate()) + "\n" + "Check out" + " : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, details.getCheckOutDate()));
                } else if (mKey.equalsIgnoreCase("Tour")) {
                    TourDetails details = (TourDetails) list.get(i);
                    // A positive combo id marks a combo booking, which is shown by combo name
                    // instead of tour name.
                    if (details.getComboId() > 0) {
                        details1.append("Combo Tour" + " - " + details.getComboName());
                        details1.append("\n" + "Travel Date : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, details.getTravelDate()));
                    } else {
                        details1.append("Tour" + " - " + details.getTourName());
                        details1.append("\n" + "Travel Date : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, details.getTravelDate()));
                    }
                } else {
                    // Keys other than Visa, Hotel and Tour get only this label per entry, with no
                    // details.
                    details1.append("Meal" + " - ");
                }
                // Together with the leading newline, this puts a blank line between entries. For
                // example, two tours give 1. Tour - A, its date line, an empty line, then 2. Tour
                // - B and its date.
                if (list.size() > 1 && i < list.size() - 1)
                    details1.append("\n");
            }
        }
        voucher.checkin.setText(details1.toString());

        return convertView;
    }

    private class HolderVoucher {

        private TextView voucher_heading_tv;
        private TextView grand_total_heading1_tv;
        private LinearLayout linLayPriceDetailVoucher;
        private TextView title;
        private TextView checkin;
        private TextView checkout;
        private LinearLayout tour_details_layout;

    }
}

/*
 * Backs a list of contact entries and reuses row views through a holder stored in each view's tag.
 * getView fills the label, phone, optional WhatsApp, mobile and extension fields, then attaches
 * click handlers. Phone and mobile open the dialer via openCallView. WhatsApp goes through
 * openWhatsup, which checks installation with whatsappInstalledOrNot and then opens either a chat
 * or the store page.
 */
package com.tech.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tech.android.R;
import com.tech.android.setters.ModelContactDetails;
import com.tech.android.utils.Utils;

import java.util.List;

public class ContactUsListAdapter extends BaseAdapter {
    List<ModelContactDetails> mDataList;
    Context mContext;

    public ContactUsListAdapter(Context mContext, List<ModelContactDetails> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ModelContactDetails getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderVoucher voucher;
        final ModelContactDetails contactDetails = mDataList.get(position);

        // Only a fresh inflate looks up child views; recycled rows reuse the holder saved in the
        // tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.row_contact_item, null);
            voucher = new HolderVoucher();
            convertView.setTag(voucher);
            voucher.title = convertView.findViewById(R.id.txtContactUsLabel);
            voucher.contactNumber = convertView.findViewById(R.id.txtContactUsPhone);
            voucher.whatsupNumber = convertView.findViewById(R.id.txtContactUsWhatsApp);
            voucher.ext = convertView.findViewById(R.id.txtExt);
            voucher.mobile = convertView.findViewById(R.id.txtMobile);
            voucher.linMobile = convertView.findViewById(R.id.linLayMobile);
            voucher.linWhatsapp = convertView.findViewById(R.id.linLayWhatsApp);
        } else {
            voucher = (HolderVoucher) convertView.getTag();
        }


        if (contactDetails.getTitle() != null) {
            voucher.title.setText(contactDetails.getTitle());
        }

        if (contactDetails.getContactNo() != null) {
            voucher.contactNumber.setText(contactDetails.getContactNo());
        }

        // "-" marks a missing number; recycled rows may have been hidden before
        if (contactDetails.getWhatsAppNo() != null && !contactDetails.getWhatsAppNo().contentEquals("-")) {
            voucher.whatsupNumber.setText(contactDetails.getWhatsAppNo());
            voucher.linWhatsapp.setVisibility(View.VISIBLE);
        } else {
            voucher.linWhatsapp.setVisibility(View.GONE);
        }

        if (contactDetails.getMobileNo() != null && !contactDetails.getMobileNo().contentEquals("-")) {
            voucher.mobile.setText(contactDetails.getMobileNo());
            voucher.linMobile.setVisibility(View.VISIBLE);
        } else {
            voucher.linMobile.setVisibility(View.GONE);
        }

        // The extension shows as a prefixed label, e.g. 45 becomes Ext - 45, and hides for null or
        // the dash marker.
        if (contactDetails.getExt() != null && !contactDetails.getExt().contentEquals("-")) {
            voucher.ext.setText("Ext - " + contactDetails.getExt());
            voucher.ext.setVisibility(View.VISIBLE);
        } else {
            voucher.ext.setVisibility(View.GONE);
        }


        // Listeners are reattached on every bind because the row may be recycled. Each captures
        // this position's contactDetails, so a reused view dials the current entry, not the one it
        // first showed.
        voucher.contactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCallView(contactDetails.getContactNo());
            }
        });

        voucher.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCallView(contactDetails.getMobileNo());
            }
        });

        voucher.whatsupNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsup(contactDetails.getWhatsAppNo());
            }
        });

        // Fonts are applied on every bind, including recycled rows.
        Utils.overrideFonts(mContext, convertView);

        return convertView;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is involved.
     */
    private void openCallView(String number) {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        mContext.startActivity(callIntent);
    }

    private void openWhatsup(String number) {
        // Only the com.whatsapp package name is checked.
        boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");
        if (isWhatsappInstalled) {
            try {
                Log.d("test", "whatsup number " + PhoneNumberUtils.stripSeparators(number));
                // stripSeparators keeps only dialable characters, so +1 (555) 010-2000 becomes
                // +15550102000 for the smsto: address.
                number = PhoneNumberUtils.stripSeparators(number);

                String text = "Hello ";

                // SENDTO with an smsto: URI, pinned to the com.whatsapp package, targets that app
                // directly instead of letting the system pick an SMS app, and carries the greeting
                // as sms_body.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                intent.putExtra("sms_body", text);
                intent.setPackage("com.whatsapp");
                mContext.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "it may be you dont have whats app", Toast.LENGTH_LONG)
                        .show();
            }
        } else {

            // When the app is absent, the user gets a short toast and is sent to the store listing
            // through a market: URI.
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(mContext, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
            mContext.startActivity(goToMarket);
        }
    }


    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, which
            // becomes false; the activities flag only affects what info is returned.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Holds the row's child views so getView can skip lookups on recycled rows.
     */
    private class HolderVoucher {

        private TextView voucher_heading_tv;
        private TextView grand_total_heading1_tv;
        private TextView contactNumber;
        private TextView whatsupNumber;
        private TextView ext;
        private TextView title;
        private TextView mobile;
        private LinearLayout linMobile;
        private LinearLayout linWhatsapp;


    }
}

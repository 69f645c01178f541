/*
 * Shows one row per Driver in a RecyclerView, with the driver's name, vehicle type and vehicle
 * number and a call button. onBindViewHolder decides for each row which views are visible. The
 * button listener is set once in each holder; it looks up the current row's driver by adapter
 * position and opens the phone dialer with that driver's number.
 */
package com.tech.android.driver_details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.android.R;
import com.tech.android.driver_details.setter.Driver;

import java.util.List;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.MyViewHolder> {

    /**
     * Backing list, read by position both when binding and when the call button is pressed;
     * getItemCount reports its size.
     */
    List<Driver> mDriverList;
    Context mContext;
    private String contactNumber;

    public DriverListAdapter(Context context, List<Driver> driverList) {
        mDriverList = driverList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_driver, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Driver driver = mDriverList.get(position);
        holder.driverName.setText(driver.getDriverName());
        // A null vehicle number, or one of three characters or fewer, hides this view.
        if (driver.getVehicalNo()!= null && driver.getVehicalNo().length()>3) {
            holder.vehicleNumber.setText(driver.getVehicalNo());
            holder.vehicleNumber.setVisibility(View.VISIBLE);
        } else holder.vehicleNumber.setVisibility(View.GONE);
        holder.vehicleType.setText(driver.getVehicalType());
        // This field is overwritten on every bind, so it holds the number of the most recently
        // bound row; the click handler reads the number from the list instead.
        contactNumber = driver.getContactNumber();
        // Rows without a contact number hide the call button. The else branch resets it to VISIBLE
        // because a recycled holder may still carry GONE from an earlier row.
        if (contactNumber == null) {
            holder.driverContact.setVisibility(View.GONE);
        } else holder.driverContact.setVisibility(View.VISIBLE);
    }

    private void openCallView(String number) {
        Intent phone = new Intent();
        phone.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so "12345" becomes
        // "tel:12345" and the user still places the call.
        phone.setData(Uri.parse("tel:" + number));
        mContext.startActivity(phone);
    }

    @Override
    public int getItemCount() {
        return mDriverList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView userType;
        private TextView driverName, vehicleType, vehicleNumber;
        private Button driverContact;

        public MyViewHolder(View view) {
            super(view);
            userType = view.findViewById(R.id.userType);
            driverName = view.findViewById(R.id.driverName);
            vehicleType = view.findViewById(R.id.vehicleType);
            vehicleNumber = view.findViewById(R.id.vehicleNumber);

            driverContact = view.findViewById(R.id.btn_driver_contact);
            // The listener is attached once per holder rather than on each bind, which is why it
            // resolves the row at click time.
            driverContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dial the number of the driver shown in this row
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the row has been removed or the data changed
                    // before layout caught up, and the click is then ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        String number = mDriverList.get(position).getContactNumber();
                        if (number != null) {
                            openCallView(number);
                        }
                    }
                }
            });
        }
    }
}

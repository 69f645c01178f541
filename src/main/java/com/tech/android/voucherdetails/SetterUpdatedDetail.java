package com.tech.android.voucherdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Current status of one booking, as the server reports it when a group is expanded.
 */
public class SetterUpdatedDetail {

    @Expose
    @SerializedName("BookingId")
    private int bookingId;
    @Expose
    @SerializedName("BookingStatus")
    private String bookingStatus;
    @Expose
    @SerializedName("IsDriverAssigned")
    private int isDriverAssigned;

    public int getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public int getIsDriverAssigned() {
        return isDriverAssigned;
    }
}

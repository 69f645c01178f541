/*
 * A Gson model of one ticket-count entry, holding a ticket number, an expiry string and the
 * booking ids it belongs to; BookingDetails and TourDetails each keep lists of it.
 */
package com.tech.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketCountList {

    /**
     * This is an int, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("NoOfTicket")
    private int noOfTicket;

    /**
     * The value is kept as the raw string from the JSON; nothing here parses it.
     */
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;

    @Expose
    @SerializedName("OfflineBookingId")
    private int offlineBookingId;

    @Expose
    @SerializedName("BookingId")
    private int bookingId;

    public int getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(int noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getOfflineBookingId() {
        return offlineBookingId;
    }

    public void setOfflineBookingId(int offlineBookingId) {
        this.offlineBookingId = offlineBookingId;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }
}

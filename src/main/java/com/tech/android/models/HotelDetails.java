/*
 * Gson-bound hotel booking record built from the server's JSON, with one getter per field and a
 * date-based compareTo so a list of hotels can be sorted with Collections.sort. The dates stay as
 * strings and are parsed only when two entries are compared.
 */
package com.tech.android.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.utils.RaynaUtils;

import java.util.Date;

/**
 * Hotel service entry whose natural order is by check-in date, like TourDetails by travel date.
 */
public class HotelDetails extends CommonDetails implements Comparable<HotelDetails> {

    @Expose
    @SerializedName("HotelName")
    private String hotelName;
    @Expose
    @SerializedName("RoomType")
    private String roomType;
    @Expose
    @SerializedName("CheckInDate")
    private String checkInDate;
    @Expose
    @SerializedName("CheckOutDate")
    private String checkOutDate;
    /**
     * Stays 0 when the key is missing from the JSON, since Gson leaves absent primitive fields at
     * their default.
     */
    @Expose
    @SerializedName("BookingHotelDetailsId")
    private int bookingHotelDetailsId;
    @Expose
    @SerializedName("SupplierName")
    private String supplierName;
    @Expose
    @SerializedName("SupplierRefNo")
    private String supplierRefNo;
    @Expose
    @SerializedName("HotelAddress")
    private String hotelAddress;
    @Expose
    @SerializedName("HotelContact")
    private String hotelContact;
    /**
     * Coordinates are kept as the strings the server sends; any numeric use has to parse them
     * first.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("StarCategory")
    private String starCategory;

    public String getHotelName() {
        return hotelName;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public int getBookingHotelDetailsId() {
        return bookingHotelDetailsId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierRefNo() {
        return supplierRefNo;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelContact() {
        return hotelContact;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStarCategory() {
        return starCategory;
    }

    /**
     * Orders hotels by CheckInDate parsed with FORMAT1, earliest first.
     */
    @Override
    public int compareTo(@NonNull HotelDetails hotelDetails) {
        // Both check-in strings are parsed again on every comparison, so a sort parses two dates
        // per comparison it makes.
        Date date1 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, getCheckInDate());
        Date date2 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, hotelDetails.getCheckInDate());
        // Date.compareTo is negative when this check-in is earlier, zero when equal and positive
        // when later, so the earlier hotel sorts first; equal dates keep their list order because
        // Collections.sort is stable.
        return date1.compareTo(date2);
    }
}

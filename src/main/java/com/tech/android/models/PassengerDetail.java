/*
 * Gson-bound passenger record with read-only getters for its ids, name and age.
 */
package com.tech.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One passenger of a booking; BookingId or OfflineBookingId ties it to a service.
 */
public class PassengerDetail {

    /**
     * Both ids are ints, so a key missing from the JSON leaves 0 rather than null.
     */
    @Expose
    @SerializedName("BookingId")
    private int bookingId;
    @Expose
    @SerializedName("OfflineBookingId")
    private int offlineBookingId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Age is also an int: a missing value reads as 0, not as unknown.
     */
    @Expose
    @SerializedName("Age")
    private int age;

    public int getBookingId() {
        return bookingId;
    }

    public int getOfflineBookingId() {
        return offlineBookingId;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }
}

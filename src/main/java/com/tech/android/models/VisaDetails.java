/*
 * Gson-bound visa booking record with its passenger list and getters; compareTo parses the
 * TravelDate strings so visa entries can be sorted chronologically.
 */
package com.tech.android.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.utils.RaynaUtils;

import java.util.Date;
import java.util.List;

/**
 * Visa service entry whose natural order is by travel date.
 */
public class VisaDetails extends CommonDetails implements Comparable<VisaDetails> {

    @Expose
    @SerializedName("VisaName")
    private String visaName;
    @Expose
    @SerializedName("TravelDate")
    private String travelDate;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("VisaType")
    private String visaType;
    /**
     * Processing time and type are plain text as sent; nothing here interprets them.
     */
    @Expose
    @SerializedName("ProcessingTime")
    private String processingTime;
    @Expose
    @SerializedName("ProcessingType")
    private String processingType;
    /**
     * Null unless the JSON carries a PassengerDetails array, so callers must check before
     * iterating; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("PassengerDetails")
    private List<PassengerDetail> passengerDetails = null;

    public String getVisaName() {
        return visaName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public String getName() {
        return name;
    }

    public String getVisaType() {
        return visaType;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public String getProcessingType() {
        return processingType;
    }

    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }

    /**
     * Orders visas by TravelDate parsed with FORMAT1, earliest first.
     */
    @Override
    public int compareTo(@NonNull VisaDetails visaDetails) {
        // Both travel-date strings are parsed again on each comparison, with the same FORMAT1
        // pattern hotels use for check-in.
        Date date1 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, getTravelDate());
        Date date2 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, visaDetails.getTravelDate());
        // A negative result puts this visa first, so sorting leaves the earliest travel date at
        // index 0.
        return date1.compareTo(date2);
    }
}

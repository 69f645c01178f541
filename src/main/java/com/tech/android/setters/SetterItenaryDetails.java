/*
 * Holds one itinerary record read by Gson. Each private field is tied by @SerializedName to a
 * capitalised JSON key (for example "InvoiceNumber" to invoiceNumber) and marked @Expose, so it is
 * kept even when Gson is built to skip fields without that annotation. The getters and setters
 * only read and write the fields. Implementing Serializable lets instances be put in an Intent or
 * Bundle as Serializable extras.
 */
package com.tech.android.setters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetterItenaryDetails implements Serializable {

    /**
     * Boxed Integer, so a key missing from the JSON leaves null rather than 0.
     */
    @SerializedName("InvoiceNumber")
    @Expose
    private Integer invoiceNumber;
    @SerializedName("ReferenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("TourName")
    @Expose
    private String tourName;
    /**
     * Kept as the string sent in the JSON; no date parsing happens here.
     */
    @SerializedName("TravelDate")
    @Expose
    private String travelDate;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Also kept as raw text, with no time format enforced.
     */
    @SerializedName("TourStartTime")
    @Expose
    private String tourStartTime;
    @SerializedName("Pickup")
    @Expose
    private String pickup;
    @SerializedName("Inclusion")
    @Expose
    private String inclusion;
    /**
     * An Integer field, so a fractional JSON value such as 1250.5 makes Gson throw a
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("TotalAmount")
    @Expose
    private Integer totalAmount;

    public Integer getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Integer invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTourStartTime() {
        return tourStartTime;
    }

    public void setTourStartTime(String tourStartTime) {
        this.tourStartTime = tourStartTime;
    }

    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public String getInclusion() {
        return inclusion;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    /**
     * Plain assignment with no checks, so null or negative amounts are stored as given.
     */
    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }
}

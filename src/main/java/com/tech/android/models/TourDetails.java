/*
 * A Gson model of one tour within a booking, adding tour-specific strings, numeric flags and a
 * ticket-count list to the fields of CommonDetails. Apart from the accessors, its only behavior is
 * compareTo. compareTo orders tours by TravelDate after parsing it with RaynaUtils, so sorting a
 * list of tours puts them in travel-date order. All other methods just store or return fields.
 */
package com.tech.android.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.utils.RaynaUtils;

import java.util.Date;
import java.util.List;

public class TourDetails extends CommonDetails implements Comparable<TourDetails>, Cloneable {

    @Expose
    @SerializedName("TicketType")
    private String ticketType;

    @Expose
    @SerializedName("TourName")
    private String tourName;

    @Expose
    @SerializedName("Duration")
    private String duration;

    @Expose
    @SerializedName("ComboId")
    private int comboId;

    @Expose
    @SerializedName("ComboName")
    private String comboName;

    @Expose
    @SerializedName("TourType")
    private String tourType;

    @Expose
    @SerializedName("TourStartTime")
    private String tourStartTime;

    @Expose
    @SerializedName("TransferType")
    private String transferType;

    @Expose
    @SerializedName("SupplierType")
    private String supplierType;

    /**
     * TravelDate is stored as text and parsed only when tours are compared. compareTo reads it
     * with the FORMAT1 pattern of RaynaUtils, so the sort order depends on the value being in that
     * format.
     */
    @Expose
    @SerializedName("TravelDate")
    private String travelDate;

    @Expose
    @SerializedName("IsPredefine")
    private String isPredefine;

    @Expose
    @SerializedName("BarcodeImageUrl")
    private String barcodeImageUrl;

    /**
     * This flag, like TicketNotAvialabel, IsDriverAssigned, Isgenraltypeticket and
     * IsTicketDownloded, is an int that holds the JSON number directly and defaults to 0 when the
     * key is absent.
     */
    @Expose
    @SerializedName("BarcodeType")
    private int barcodeType;

    @Expose
    @SerializedName("TicketNotAvialabel")
    private int ticketNotAvialabel;

    /**
     * The field is a primitive but is exposed through boxed Boolean accessors. The setter unboxes
     * its argument, so passing null throws a NullPointerException.
     */
    @Expose
    @SerializedName("IsXMLSupplier")
    private boolean isXMLSupplier;

    @Expose
    @SerializedName("IsDriverAssigned")
    private int isDriverAssigned;

    @Expose
    @SerializedName("Isgenraltypeticket")
    private int isgenraltypeticket;

    @Expose
    @SerializedName("IsTicketDownloded")
    private int isTicketDownloded;

    @Expose
    @SerializedName("Pickup")
    private String pickup;
    /**
     * These are the tour-level ticket counts, kept apart from the booking-level list on
     * BookingDetails under the same key; Gson leaves the list null when the key is missing.
     */
    @Expose
    @SerializedName("TicketCountList")
    private List<TicketCountList> ticketCountList = null;

    public String getBarcodeImageUrl() {
        return barcodeImageUrl;
    }

    public void setBarcodeImageUrl(String barcodeImageUrl) {
        this.barcodeImageUrl = barcodeImageUrl;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public int getIsDriverAssigned() {
        return isDriverAssigned;
    }

    public void setIsDriverAssigned(int isDriverAssigned) {
        this.isDriverAssigned = isDriverAssigned;
    }

    public int getIsgenraltypeticket() {
        return isgenraltypeticket;
    }

    public void setIsgenraltypeticket(int isgenraltypeticket) {
        this.isgenraltypeticket = isgenraltypeticket;
    }

    public int getIsTicketDownloded() {
        return isTicketDownloded;
    }

    public void setIsTicketDownloded(int isTicketDownloded) {
        this.isTicketDownloded = isTicketDownloded;
    }

    /**
     * Boxes the primitive field, so this never returns null even though the return type allows it.
     */
    public Boolean getXMLSupplier() {
        return isXMLSupplier;
    }

    public void setXMLSupplier(Boolean XMLSupplier) {
        isXMLSupplier = XMLSupplier;
    }


    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getTourType() {
        return tourType;
    }

    public void setTourType(String tourType) {
        this.tourType = tourType;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this tour.
     */
    public List<TicketCountList> getTicketCountList() {
        return ticketCountList;
    }

    public void setTicketCountList(List<TicketCountList> ticketCountList) {
        this.ticketCountList = ticketCountList;
    }

    public String getIsPredefine() {
        return isPredefine;
    }

    public void setIsPredefine(String isPredefine) {
        this.isPredefine = isPredefine;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTourStartTime() {
        return tourStartTime;
    }

    public void setTourStartTime(String tourStartTime) {
        this.tourStartTime = tourStartTime;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public int getTicketNotAvialabel() {
        return ticketNotAvialabel;
    }

    public void setTicketNotAvialabel(int ticketNotAvialabel) {
        this.ticketNotAvialabel = ticketNotAvialabel;
    }

    /**
     * Parses both travel dates with the same format and returns the result of Date.compareTo. The
     * result is negative when this tour is earlier, 0 for the same instant and positive when it is
     * later. For example, sorting three tours with this comparison puts the one with the earliest
     * travel date first.
     */
    @Override
    public int compareTo(@NonNull TourDetails tourDetails) {
        Date date1 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, getTravelDate());
        Date date2 = RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1, tourDetails.getTravelDate());
        // Both parsed dates must be non-null: the call is made on the first, and Date.compareTo
        // dereferences the second.
        return date1.compareTo(date2);
    }
}

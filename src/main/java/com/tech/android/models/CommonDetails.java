/*
 * A Gson base model holding the passenger counts, identifiers, status and notes shared by bookable
 * services. TourDetails extends it, so a tour object is read with these keys plus its own. Every
 * member is a plain field with a getter and setter, and none of them checks its value.
 */
package com.tech.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonDetails {

    /**
     * The counts are primitive ints, so a key absent from the JSON reads as 0 rather than null.
     * The same applies to children, infant and both booking ids.
     */
    @Expose
    @SerializedName("Adult")
    private int adult;

    @Expose
    @SerializedName("Children")
    private int children;

    @Expose
    @SerializedName("Infant")
    private int infant;

    /**
     * Two separate ids are kept here, BookingId and OfflineBookingId; TicketCountList carries the
     * same pair of keys.
     */
    @Expose
    @SerializedName("BookingId")
    private int bookingId;

    @Expose
    @SerializedName("AgentVoucherNo")
    private String agentVoucherNo;

    @Expose
    @SerializedName("ServiceName")
    private String serviceName;

    @Expose
    @SerializedName("ImportantInfo")
    private String importantInfo;

    /**
     * The status arrives as free text; no value is checked or mapped here.
     */
    @Expose
    @SerializedName("BookingStatus")
    private String bookingStatus;

    @Expose
    @SerializedName("OfflineBookingId")
    private int offlineBookingId;

    /**
     * BookingDetails has a field with the same key. The two are independent fields, and nothing
     * here keeps them equal.
     */
    @Expose
    @SerializedName("ShoppingTransactionNumber")
    private String shoppingTransactionNumber;

    public String getAgentVoucherNo() {
        return agentVoucherNo;
    }

    public void setAgentVoucherNo(String agentVoucherNo) {
        this.agentVoucherNo = agentVoucherNo;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public int getInfant() {
        return infant;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getImportantInfo() {
        return importantInfo;
    }

    public void setImportantInfo(String importantInfo) {
        this.importantInfo = importantInfo;
    }

    public String getShoppingTransactionNumber() {
        return shoppingTransactionNumber;
    }

    public void setShoppingTransactionNumber(String shoppingTransactionNumber) {
        this.shoppingTransactionNumber = shoppingTransactionNumber;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getOfflineBookingId() {
        return offlineBookingId;
    }

    public void setOfflineBookingId(int offlineBookingId) {
        this.offlineBookingId = offlineBookingId;
    }
}

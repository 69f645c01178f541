/*
 * A Gson model of one booking, holding top-level contact and reference strings plus separate lists
 * of hotel, tour, visa, ticket-count and passenger entries. Each list is deserialized element by
 * element into its own model type. The accessors only store and return references, so the object
 * holds no derived state and any field may be left unset.
 */
package com.tech.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetails {

    @Expose
    @SerializedName("BookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("Nationality")
    private String nationality;
    @Expose
    @SerializedName("PassengerName")
    private String passengerName;
    @Expose
    @SerializedName("ReferenceNo")
    private String referenceNo;
    @Expose
    @SerializedName("SpecialRequest")
    private String specialRequest;
    /**
     * The explicit null is the same as the default. Gson leaves a list null when its key is
     * missing from the JSON, so callers must check each list before iterating it.
     */
    @Expose
    @SerializedName("TicketCountList")
    private List<TicketCountList> ticketCountList = null;
    @Expose
    @SerializedName("HotelList")
    private List<HotelDetails> hotelList = null;
    @Expose
    @SerializedName("TourList")
    private List<TourDetails> tourList = null;
    @Expose
    @SerializedName("VisaList")
    private List<VisaDetails> visaList = null;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("ShoppingTransactionNumber")
    private String shoppingTransactionNumber;
    /**
     * This is an int rather than a boolean, so it holds the numeric JSON value as it arrives; a
     * missing key leaves it at 0.
     */
    @Expose
    @SerializedName("isOnlineBooking")
    private int isOnlineBooking;

    /**
     * The Java name differs from the JSON key: this list is read from and written to
     * "HotelPassengerList".
     */
    @Expose
    @SerializedName("HotelPassengerList")
    private List<PassengerDetail> passengerDetails = null;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this object; every list getter in this class behaves the same way.
     */
    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(List<PassengerDetail> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    public List<HotelDetails> getHotelList() {
        return hotelList;
    }

    public void setHotelList(List<HotelDetails> hotelList) {
        this.hotelList = hotelList;
    }

    public List<TourDetails> getTourList() {
        return tourList;
    }

    public void setTourList(List<TourDetails> tourList) {
        this.tourList = tourList;
    }

    public List<VisaDetails> getVisaList() {
        return visaList;
    }

    public void setVisaList(List<VisaDetails> visaList) {
        this.visaList = visaList;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * CommonDetails has a field with the same key, so a tour entry can carry its own value
     * alongside this booking-level one. Nothing here keeps the two equal.
     */
    public String getShoppingTransactionNumber() {
        return shoppingTransactionNumber;
    }

    public void setShoppingTransactionNumber(String shoppingTransactionNumber) {
        this.shoppingTransactionNumber = shoppingTransactionNumber;
    }

    public int getIsOnlineBooking() {
        return isOnlineBooking;
    }

    public void setIsOnlineBooking(int isOnlineBooking) {
        this.isOnlineBooking = isOnlineBooking;
    }

    /**
     * These are the booking-level ticket counts; TourDetails keeps a separate list under the same
     * key for each tour.
     */
    public List<TicketCountList> getTicketCountList() {
        return ticketCountList;
    }

    public void setTicketCountList(List<TicketCountList> ticketCountList) {
        this.ticketCountList = ticketCountList;
    }
}

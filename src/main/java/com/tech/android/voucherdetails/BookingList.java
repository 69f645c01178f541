/*
 * Holds one booking as Gson builds it from a JSON response: each @SerializedName picks the key a
 * field is filled from, and every field has a plain getter and setter that read or replace it
 * without checks. Bookings compare by travel date, which compareTo parses from text through
 * RaynaUtils with FORMAT1, so a list of bookings can be sorted directly. Ticket counts arrive as a
 * nested list of TicketCountList1 entries. The mTime calendar has no JSON annotations and is
 * filled by callers through setmTime.
 */
package com.tech.android.voucherdetails;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.utils.RaynaUtils;

import java.util.Calendar;
import java.util.List;

/**
 * The natural ordering comes from compareTo below, so Collections.sort can order bookings without
 * a separate Comparator; equals and hashCode are not overridden, so two distinct bookings with the
 * same travel date compare as 0 yet stay unequal, and a TreeSet of bookings would keep only one of
 * them.
 */
public class BookingList implements Comparable<BookingList> {
    @SerializedName("BookingId")

    @Expose
    private int bookingId;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("Id")
    @Expose
     private int id;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    /**
     * Kept as raw text; compareTo parses it with FORMAT1 on every comparison, so the server's text
     * must match the layout FORMAT1 expects for sorting to work.
     */
    @SerializedName("TravelDate")
    @Expose
    private String travelDate;

    @SerializedName("AgentVoucherNo")
    @Expose
    private String agentVoucherNo;

    @SerializedName("CheckOutDate")
    @Expose
    private String checkOutDate;

    @SerializedName("TransferType")
    @Expose
    private String transferType;

    /**
     * A primitive double, so a missing or JSON-null TotalAmount leaves 0.0 rather than null.
     */
    @SerializedName("TotalAmount")

    @Expose
    private double totalAmount;

    @SerializedName("TourStartTime")
    @Expose
    private String tourStartTime;

    @SerializedName("Pickup")
    @Expose
    private String pickup;

    @SerializedName("RoomType")
    @Expose
    private String roomType;

    @SerializedName("ComboId")
    @Expose
    private int comboId;

    @SerializedName("BookingStatus")
    @Expose
    private String bookingStatus;

    /**
     * Also a primitive defaulting to 0.0, while RefundableAmount below is kept as a String and
     * must be parsed before any arithmetic with it.
     */
    @SerializedName("CancellationAmount")
    @Expose
    private double cancellationAmount;


    @SerializedName("RefundableAmount")
    @Expose
    private String refundableAmount;

    @SerializedName("Provider")
    @Expose
    private String provider;


    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    @SerializedName("ImportantInfo")
    @Expose
    private String importantInfo;

    /**
     * Like Ispaymentverified, Isgenraltypeticket, TicketNotAvialabel and IsDriverAssigned, this
     * int holds whatever number the server sends, with no range check here, and is 0 when the key
     * is absent.
     */
    @SerializedName("IsTicketDownloded")
    @Expose
    private int isTicketDownloded;

    /**
     * A boxed Boolean, unlike the int flags around it, so it stays null when the key is absent.
     */
    @SerializedName("IsXMLSupplier")
    @Expose
    private Boolean isXMLSupplier;

    @SerializedName("Ispaymentverified")
    @Expose
    private int ispaymentverified;

    @SerializedName("BarcodeType")
    @Expose
    private int barcodeType;

    Calendar mTime;

    @SerializedName("BarcodeImageUrl")
    @Expose
    private String barcodeImageUrl;


    @SerializedName("TicketType")
    @Expose
    private String ticketType;


    @SerializedName("IsPredefine")
    @Expose
    private String isPredefine;

    /**
     * The nested JSON array is mapped element by element into TicketCountList1; when the key is
     * absent the field is null, not an empty list.
     */
    @SerializedName("TicketCountList")
    @Expose
    private List<TicketCountList1> TicketCountList;

    @SerializedName("Isgenraltypeticket")
    @Expose
    private int isgenraltypeticket;

    @SerializedName("EssentialInformation")
    @Expose
    private String essentialInformation;

    @SerializedName("OperationsDetails")
    @Expose
    private String operationsDetails;
    @SerializedName("HotelAddress")
    @Expose
    private String hotelAddress;
    /**
     * Both coordinates are stored as unparsed text, so a caller needing numbers must parse them
     * and deal with empty or malformed values itself.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("TelePhoneNo")
    @Expose
    private String telePhoneNo;
    @SerializedName("StarCategory")
    @Expose
private int starCategory;




    @SerializedName("TicketNotAvialabel")
    @Expose
    private int TicketNotAvialabel;
    @SerializedName("IsDriverAssigned")
    @Expose
    private int IsDriverAssigned;




    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    /**
     * Same boxing as getTotalAmount: never null here, while setCancellationAmount throws on a null
     * argument.
     */
    public Double getCancellationAmount() {
        return cancellationAmount;
    }

    public void setCancellationAmount(Double cancellationAmount) {
        this.cancellationAmount = cancellationAmount;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getImportantInfo() {
        return importantInfo;
    }

    public void setImportantInfo(String importantInfo) {
        this.importantInfo = importantInfo;
    }

    public int getIsTicketDownloded() {
        return isTicketDownloded;
    }

    public void setIsTicketDownloded(int isTicketDownloded) {
        this.isTicketDownloded = isTicketDownloded;
    }

    /**
     * Returns the boxed field as stored, so it can be null and must be checked before use in a
     * condition, since unboxing null throws NullPointerException.
     */
    public Boolean getXMLSupplier() {
        return isXMLSupplier;
    }

    public void setXMLSupplier(Boolean XMLSupplier) {
        isXMLSupplier = XMLSupplier;
    }

    public String getAgentVoucherNo() {
        return agentVoucherNo;
    }

    public void setAgentVoucherNo(String agentVoucherNo) {
        this.agentVoucherNo = agentVoucherNo;
    }

    public int getIspaymentverified() {
        return ispaymentverified;
    }

    public void setIspaymentverified(int ispaymentverified) {
        this.ispaymentverified = ispaymentverified;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }

    public Calendar getmTime() {
        return mTime;
    }

    public void setmTime(Calendar mTime) {
        this.mTime = mTime;
    }

    public String getBarcodeImageUrl() {
        return barcodeImageUrl;
    }

    public void setBarcodeImageUrl(String barcodeImageUrl) {
        this.barcodeImageUrl = barcodeImageUrl;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getIsPredefine() {
        return isPredefine;
    }

    public void setIsPredefine(String isPredefine) {
        this.isPredefine = isPredefine;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * booking.
     */
    public List<TicketCountList1> getTicketCountList() {
        return TicketCountList;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list are seen
     * through getTicketCountList.
     */
    public void setTicketCountList(List<TicketCountList1> ticketCountList) {
        TicketCountList = ticketCountList;
    }

    public int getIsgenraltypeticket() {
        return isgenraltypeticket;
    }

    public void setIsgenraltypeticket(int isgenraltypeticket) {
        this.isgenraltypeticket = isgenraltypeticket;
    }

    public String getEssentialInformation() {
        return essentialInformation;
    }

    public void setEssentialInformation(String essentialInformation) {
        this.essentialInformation = essentialInformation;
    }

    public String getOperationsDetails() {
        return operationsDetails;
    }

    public void setOperationsDetails(String operationsDetails) {
        this.operationsDetails = operationsDetails;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTelePhoneNo() {
        return telePhoneNo;
    }

    public void setTelePhoneNo(String telePhoneNo) {
        this.telePhoneNo = telePhoneNo;
    }

    public int getStarCategory() {
        return starCategory;
    }

    public void setStarCategory(int starCategory) {
        this.starCategory = starCategory;
    }

    public int getTicketNotAvialabel() {
        return TicketNotAvialabel;
    }

    public void setTicketNotAvialabel(int ticketNotAvialabel) {
        TicketNotAvialabel = ticketNotAvialabel;
    }

    public int getIsDriverAssigned() {
        return IsDriverAssigned;
    }

    public void setIsDriverAssigned(int IsDriverAssigned) {
        this.IsDriverAssigned = IsDriverAssigned;
    }

    /**
     * Both travel dates are parsed afresh on each call and the parsed values' own compareTo
     * decides the result, so a booking on an earlier day yields a negative number and sorts before
     * one on a later day, while equal days yield 0 and keep no set order between them.
     */
    @Override
    public int compareTo(@NonNull BookingList o) {
        // Orders bookings by travel date, earliest first
        return RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1,
            getTravelDate()).compareTo(RaynaUtils.getParseDate(RaynaUtils.DATE_FORMAT.FORMAT1,
            o.getTravelDate()));
    }

}

/*
 * Holds the current booking state that screens share within one process, including the raw booking
 * and voucher JSON, the service maps, and the user's current selection. getInstance creates the
 * single instance on its first call and returns that same object afterwards. Setters store the
 * given references as they are, so a caller that changes a map or list later also changes what
 * other screens read.
 */
package com.tech.android.home.model;

import com.tech.android.voucherdetails.BookingList;

import java.util.List;
import java.util.Map;

public class DataModel {
    /**
     * Created lazily by getInstance and kept for as long as the class stays loaded.
     */
    private static DataModel dataModel;
    /**
     * Raw JSON that HomeActivity parses with Gson. It is null until something sets it.
     */
    private String bookingDetails;

    /**
     * Service type key such as Hotel, Tour or Visa, set by HomeActivity when a row is tapped.
     */
    private String selectedKey;
    private Object selectedBookingDetail;

    private String voucherDetails;
    /**
     * Set by HomeActivity only when at least one service has items. Each list is sorted and keeps
     * every tour, including later tours of a combo.
     */
    private Map<String, List<Object>> serviceListMap;    // Overall booking details available services
    private Map<String,List<BookingList>> serviceBookingMap;
    /**
     * Defaults to 0 until a position is set.
     */
    private int voucherDetailsPosition;

    public static DataModel getInstance() {
        if (dataModel == null) {
            dataModel = new DataModel();
        }
        return dataModel;
    }

    public String getBookingDetails() {
        return this.bookingDetails;
    }

    public void setBookingDetails(String bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public String getVoucherDetails() {
        return this.voucherDetails;
    }

    public void setVoucherDetails(String voucherDetails) {
        this.voucherDetails = voucherDetails;
    }

    public Object getSelectedBookingDetail() {
        return this.selectedBookingDetail;
    }

    public void setSelectedBookingDetail(Object selectedBookingDetail) {
        this.selectedBookingDetail = selectedBookingDetail;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public String getSelectedKey() {
        return this.selectedKey;
    }

    public Map<String,List<Object>> getServiceListMap() {
        return serviceListMap;
    }

    public void setServiceListMap(Map<String, List<Object>> serviceListMap) {
        this.serviceListMap = serviceListMap;
    }

    public Map<String,List<BookingList>> getServiceBookingMap() {
        return serviceBookingMap;
    }

    public void setServiceBookingMap(Map<String,List<BookingList>> serviceBookingMap) {
        this.serviceBookingMap = serviceBookingMap;
    }

    public int getSelectedVoucherPosition() {
        return voucherDetailsPosition;
    }

    public void setSelectedVoucherPosition(int voucherDetailsPosition) {
        this.voucherDetailsPosition = voucherDetailsPosition;
    }
}

/*
 * Holds one entry of a booking's ticket count list as Gson maps it from JSON: a ticket count and
 * an expiry date kept as text. The count is a boxed Integer, so it is null when NoOfTicket is
 * absent.
 */
package com.tech.android.voucherdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketCountList1 {
    @SerializedName("NoOfTicket")
    @Expose
    private Integer noOfTicket;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


}

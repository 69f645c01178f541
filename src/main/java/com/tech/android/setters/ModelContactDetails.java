/*
 * Gson-bound support contact with a title and several phone fields, all held as read-only strings.
 */
package com.tech.android.setters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Support contact of a booking. A number given as "-" is not shown.
 */
public class ModelContactDetails {

    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Every number is a string, so placeholder values and any spacing or symbols pass through
     * exactly as the server sends them.
     */
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    @Expose
    @SerializedName("WhatsAppNo")
    private String whatsAppNo;
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;
    /**
     * Ext is text too, so a missing extension is null, never 0.
     */
    @Expose
    @SerializedName("Ext")
    private String ext;

    public String getTitle() {
        return title;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getExt() {
        return ext;
    }
}

/*
 * Read-only driver record that Gson fills from each element of the driver-details reply; the
 * serialized names must match the server's JSON keys exactly, spelling included.
 */
package com.tech.android.driver_details.setter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

    @Expose
    @SerializedName("DriverName")
    private String driverName;
    @Expose
    @SerializedName("VehicalNo")
    private String vehicalNo;
    @Expose
    @SerializedName("VehicalType")
    private String vehicalType;
    /**
     * Kept as a string, so any leading plus sign or zeros in the number survive.
     */
    @Expose
    @SerializedName("ContactNumber")
    private String contactNumber;

    public String getDriverName() {
        return driverName;
    }

    public String getVehicalNo() {
        return vehicalNo;
    }

    public String getVehicalType() {
        return vehicalType;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}

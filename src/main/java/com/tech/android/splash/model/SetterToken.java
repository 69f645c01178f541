/*
 * Request body for the token call; Gson maps its fields to the JSON keys named in @SerializedName.
 */
package com.tech.android.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetterToken {
    @SerializedName("Apptype")
    @Expose
    private String Apptype;

    @SerializedName("Appversion")
    @Expose
    private String Appversion;

    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    /**
     * The splash screen never sets this field, so it stays null and Gson's default settings omit
     * it.
     */
    @SerializedName("ServiceName")
    @Expose
    private String ServiceName;

    public String getApptype() {
        return Apptype;
    }

    public void setApptype(String apptype) {
        Apptype = apptype;
    }

    public String getAppversion() {
        return Appversion;
    }

    public void setAppversion(String appversion) {
        Appversion = appversion;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }
}

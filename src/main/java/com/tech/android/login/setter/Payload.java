/*
 * Login request body that Gson writes under the UserName and Password keys; it has only setters
 * because Gson reads the fields directly when serializing.
 */
package com.tech.android.login.setter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login credentials: the booking reference and its password.
 */
public class Payload {

    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Gson target for a push message's Extra field, exposing the FirstName and LastName values
 * read-only; a missing key leaves null.
 */
package com.tech.android.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Extra" data field of a push message.
 */
public class NotificationResponsePojo {

    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}

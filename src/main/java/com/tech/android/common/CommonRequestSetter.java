/*
 * Carries the same "token" and "APIName" keys as CommonPayload but has no "payload" key. Gson
 * works on fields, so the getaPIName/setaPIName spelling leaves the key as "APIName".
 */
package com.tech.android.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequestSetter {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("APIName")
    @Expose
    private String aPIName;


    public String getaPIName() {
        return aPIName;
    }

    public void setaPIName(String aPIName) {
        this.aPIName = aPIName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

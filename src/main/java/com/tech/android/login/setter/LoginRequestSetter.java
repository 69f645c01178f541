/*
 * Adds a Payload object, written by Gson under the JSON key "payload", to whatever fields
 * CommonRequestSetter contributes to the request.
 */
package com.tech.android.login.setter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.common.CommonRequestSetter;

public class LoginRequestSetter extends CommonRequestSetter {

    @Expose
    @SerializedName("payload")
    private Payload loginPayload;

    public Payload getLoginPayload() {
        return loginPayload;
    }

    public void setLoginPayload(Payload loginPayload) {
        this.loginPayload = loginPayload;
    }
}

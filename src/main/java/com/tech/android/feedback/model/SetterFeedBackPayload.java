/*
 * Wraps one ActivityFeedBackObject under the JSON key "payload" in a request type that extends
 * CommonRequestSetter, so Gson writes the feedback as a nested object beside whatever that base
 * class serializes.
 */
package com.tech.android.feedback.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tech.android.common.CommonRequestSetter;

@SuppressWarnings("JavaDoc")
public class SetterFeedBackPayload extends CommonRequestSetter {
    /**
     * feedback payload data
     */
    @Expose
    @SerializedName("payload")
    private ActivityFeedBackObject payload;

    /**
     * @return The payload
     */
    public ActivityFeedBackObject getPayload() {
        return payload;
    }

    /**
     * @param payload The payload
     */
    public void setPayload(ActivityFeedBackObject payload) {
        this.payload = payload;
    }
}

/*
 * Request envelope that Gson maps to a JSON object with the keys "token", "APIName" and "payload",
 * the last holding a nested Payload object. Gson reads the fields directly, so the accessor names
 * do not affect the keys.
 */
package com.tech.android.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonPayload {

	@SerializedName("token")
	@Expose
	private String token;
	@SerializedName("APIName")
	@Expose
	private String apiname;
	@SerializedName("payload")
	@Expose
	private Payload payload;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getApiname() {
		return apiname;
	}

	public void setApiname(String apiname) {
		this.apiname = apiname;
	}

	public Payload getPayload() {
		return payload;
	}

	public void setPayload(Payload payload) {
		this.payload = payload;
	}
}

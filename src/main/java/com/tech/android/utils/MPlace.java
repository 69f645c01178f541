/*
 * Mutable pair of a place id and its display text, both set after construction and null until
 * then.
 */
package com.tech.android.utils;

/**
 * One place suggestion of GooglePlaceAutoAdapter.
 */
public class MPlace {

    private String placeId;
    private String placeText;

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceText() {
        return placeText;
    }

    public void setPlaceText(String placeText) {
        this.placeText = placeText;
    }
}

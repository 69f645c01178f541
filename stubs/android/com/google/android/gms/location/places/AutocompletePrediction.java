/*
 * Stand-in for the Places API's AutocompletePrediction (see Places here): one suggested place.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The stand-in applies no style to the matched part.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}

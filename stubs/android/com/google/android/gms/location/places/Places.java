/*
 * Stand-in for the Places API of play-services (com.google.android.gms.location.places), which no
 * registry here serves. Its GeoDataClient answers autocomplete queries from a small list of places
 * that it ships, through the real Task of play-services-tasks.
 */
package com.google.android.gms.location.places;

import android.content.Context;

public class Places {

    /**
     * The options are not used by the stand-in.
     */
    public static GeoDataClient getGeoDataClient(Context context, Object options) {
        return new GeoDataClient();
    }
}

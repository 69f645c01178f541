/*
 * Stand-in for the Places API's GeoDataClient (see Places here): predictions come from the place
 * list below, matched by the typed text and the filter's country code and type filter.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {

    /**
     * Place id, name, ISO country code and type filter of each place the stand-in knows: 34 an
     * establishment, 4 a region, 2 an address. A query's type filter 0 takes every type.
     */
    private static final String[][] PLACES = {
            {"ae-dxb-burj-khalifa", "Burj Khalifa, Downtown Dubai, Dubai", "AE", "34"},
            {"ae-dxb-mall", "The Dubai Mall, Downtown Dubai, Dubai", "AE", "34"},
            {"ae-dxb-marina", "Dubai Marina, Dubai", "AE", "4"},
            {"ae-dxb-airport", "Dubai International Airport, Dubai", "AE", "34"},
            {"ae-auh-grand-mosque", "Sheikh Zayed Grand Mosque, Abu Dhabi", "AE", "34"},
            {"ae-auh-corniche", "Corniche Road, Abu Dhabi", "AE", "2"},
            {"ae-shj-central-souq", "Central Souq, Sharjah", "AE", "34"},
            {"om-mct-grand-mosque", "Sultan Qaboos Grand Mosque, Muscat", "OM", "34"},
            {"gb-lon-eye", "London Eye, London", "GB", "34"},
            {"sg-marina-bay", "Marina Bay Sands, Singapore", "SG", "34"},
    };

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, Object bounds,
                                                                                 AutocompleteFilter filter) {
        String text = query.toLowerCase(Locale.ENGLISH);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (final String[] place : PLACES) {
            boolean inCountry = filter == null || filter.getCountry() == null || filter.getCountry().isEmpty()
                    || filter.getCountry().equalsIgnoreCase(place[2]);
            boolean ofType = filter == null || filter.getTypeFilter() == 0
                    || filter.getTypeFilter() == Integer.parseInt(place[3]);
            if (inCountry && ofType && place[1].toLowerCase(Locale.ENGLISH).contains(text)) {
                predictions.add(new AutocompletePrediction(place[0], place[1]));
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }
}

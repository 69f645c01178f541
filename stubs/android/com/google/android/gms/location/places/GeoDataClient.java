/*
 * Stand-in for the Places API's GeoDataClient (see Places here): predictions come from the place
 * list below, matched by the typed text and the filter's country code.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {

    /** Place id, name and ISO country code of each place the stand-in knows. */
    private static final String[][] PLACES = {
            {"ae-dxb-burj-khalifa", "Burj Khalifa, Downtown Dubai, Dubai", "AE"},
            {"ae-dxb-mall", "The Dubai Mall, Downtown Dubai, Dubai", "AE"},
            {"ae-dxb-marina", "Dubai Marina, Dubai", "AE"},
            {"ae-dxb-airport", "Dubai International Airport, Dubai", "AE"},
            {"ae-auh-grand-mosque", "Sheikh Zayed Grand Mosque, Abu Dhabi", "AE"},
            {"ae-auh-corniche", "Corniche Road, Abu Dhabi", "AE"},
            {"ae-shj-central-souq", "Central Souq, Sharjah", "AE"},
            {"om-mct-grand-mosque", "Sultan Qaboos Grand Mosque, Muscat", "OM"},
            {"gb-lon-eye", "London Eye, London", "GB"},
            {"sg-marina-bay", "Marina Bay Sands, Singapore", "SG"},
    };

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, Object bounds,
                                                                                 AutocompleteFilter filter) {
        String text = query.toLowerCase(Locale.ENGLISH);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (final String[] place : PLACES) {
            boolean inCountry = filter == null || filter.getCountry() == null || filter.getCountry().isEmpty()
                    || filter.getCountry().equalsIgnoreCase(place[2]);
            if (inCountry && place[1].toLowerCase(Locale.ENGLISH).contains(text)) {
                predictions.add(new AutocompletePrediction(place[0], place[1]));
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }
}

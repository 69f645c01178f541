/*
 * Supplies place suggestions to a drop-down text field. Its filter sends the typed text to the
 * Play services geo data client, limited to one place type and one country, and turns each
 * prediction into an MPlace holding the id and full text. Filtering runs on the Filter worker
 * thread, which blocks until the prediction task's completion listener signals through a shared
 * flag and lock. The finished list goes to publishResults, which replaces dataList. getCount,
 * getItem and getView all read that list to build the one-line rows.
 */
package com.tech.android.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GooglePlaceAutoAdapter extends ArrayAdapter {
    public static final String TAG = "GooglePlaceAutoAdapter";
    /**
     * Holds the rows shown. It stays null until the first filter result is published, which is why
     * getCount treats null as zero rows.
     */
    private List<MPlace> dataList;
    private Context mContext;
    /**
     * Place type code passed unchanged to the autocomplete type filter.
     */
    private int placeType;
    private GeoDataClient geoDataClient;
    private String countyCode; // Country Code

    public GooglePlaceAutoAdapter(Context context, int autoCompleteType, String countryName) {
        // The empty list given to the superclass is never filled; rows come from dataList, which
        // the overridden count, item and view methods use instead.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList());
        mContext = context;
        placeType = autoCompleteType;
        geoDataClient = Places.getGeoDataClient(mContext, null);
        // Resolved once here, so searching another country needs a new adapter.
        countyCode = getCountryCodeFromName(countryName);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MPlace getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public View getView(final int pos, View convertView, @NonNull ViewGroup parent) {
        View view = null;
        // Reuses a recycled row when the list provides one, and inflates the standard one-line
        // layout only otherwise.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        } else {
            view = convertView;
        }

        TextView tv = view.findViewById(android.R.id.text1);
        tv.setText(dataList.get(pos).getPlaceText());

        return view;
    }


    /**
     * Scans every ISO country code and returns the first whose display name, in the device's
     * default locale, equals the given name exactly. A name spelled in another language or with
     * different case finds no match, and the empty string is returned.
     */
    public String getCountryCodeFromName(String countryName) {
        for (String cc : Locale.getISOCountries()) {
            Locale l = new Locale("", cc);
            if (l.getDisplayCountry().equals(countryName)) {
                return cc;
            }
        }
        return "";
    }

    /**
     * A single filter instance is kept, so every call to getFilter returns the same object and its
     * lock state.
     */
    private CustomAutoCompleteFilter listFilter = new CustomAutoCompleteFilter();


    @Override
    @NonNull
    public Filter getFilter() {
        return listFilter;
    }


    public class CustomAutoCompleteFilter extends Filter {

        private Object lock = new Object();
        private Object lockTwo = new Object();

        /**
         * Set by the completion listener and waited on by performFiltering. It is reset to false
         * at the start of each pass so that an earlier result cannot release the wait.
         */
        private boolean placeResults = false;

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            FilterResults filterResults = new FilterResults();

            placeResults = false;

            final List<MPlace> placesList = new ArrayList<>();

            if (chars != null && chars.length() != 0) {

                // The query is lower-cased before it is sent, so typed capitals do not change the
                // request.
                Task<AutocompletePredictionBufferResponse> fp = getAutoCompletePlaces(chars.toString().toLowerCase());

                // The listener fills placesList, which this thread reads only after the wait below
                // ends. With no executor given, Play services runs the listener on the main
                // thread, so the blocking wait must stay off the main thread.
                fp.addOnCompleteListener(new OnCompleteListener<AutocompletePredictionBufferResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<AutocompletePredictionBufferResponse> task) {

                        if (task.isSuccessful()) {

                            Log.d(TAG, "Auto complete prediction successful");

                            AutocompletePredictionBufferResponse response = task.getResult();
                            MPlace mPlace;
                            // Each prediction is copied into a plain MPlace before the buffer is
                            // released, so the list stays usable after release.
                            for (AutocompletePrediction prediction : response) {
                                mPlace = new MPlace();
                                mPlace.setPlaceId(prediction.getPlaceId());
                                mPlace.setPlaceText(prediction.getFullText(null).toString());
                                placesList.add(mPlace);
                            }
                            response.release();

                            Log.d(TAG, "Auto complete predictions size " + placesList.size());


                        } else {
                            Log.d(TAG, "Auto complete prediction unsuccessful");

                        }

                        // Signals even when the task failed, so the waiting thread always resumes
                        // and then publishes whatever the list holds, possibly nothing.
                        synchronized (lockTwo) {
                            placeResults = true;
                            lockTwo.notifyAll();
                        }
                    }
                });

                // Block the filtering thread until the predictions arrive
                synchronized (lockTwo) {
                    // The flag is read and set under the lock, so a result that arrives before
                    // this thread waits is not missed; it is checked again after each wake-up.
                    while (!placeResults) {
                        try {
                            lockTwo.wait();
                        } catch (InterruptedException ex) {

                        }
                    }
                }


                // Assign the data to the FilterResults
                filterResults.values = placesList;
                filterResults.count = placesList.size();

                Log.d(TAG, "Autocomplete predictions size after wait" + filterResults.count);
            } else {
                // Empty or null input skips the request and yields an empty list with count zero.
                synchronized (lock) {
                    filterResults.values = new ArrayList<MPlace>();
                    filterResults.count = 0;
                }

            }


            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {

            //set data target
            if (results.values != null) {
                // Filter runs this on the main thread, so replacing dataList here does not race
                // with getView.
                dataList = (ArrayList<MPlace>) results.values;
            } else {
                dataList = null;
            }


            // A zero count, whether from empty input, a failed task or no predictions, invalidates
            // the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }


        private Task<AutocompletePredictionBufferResponse> getAutoCompletePlaces(String constraint) {


            AutocompleteFilter.Builder filterBuilder = new AutocompleteFilter.Builder().setTypeFilter(placeType);
            AutocompleteFilter autocompleteFilter = filterBuilder
                    .setCountry(countyCode)
                    .build();

            // The null bounds argument leaves the search without a location bias; only the type
            // and country filter narrow it.
            return geoDataClient.getAutocompletePredictions(constraint, null, autocompleteFilter);
        }

    }

}

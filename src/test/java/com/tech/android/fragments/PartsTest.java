/*
 * Checks two pieces shown inside other screens: the itinerary fragment, hosted on its own in a
 * bare FragmentActivity, and the place autocomplete adapter. hosted commits the fragment with
 * commitNow, so its views exist when it returns. texts flattens every TextView under a group into
 * a list in child order, so inclusion rows can be compared as plain strings. places runs the
 * adapter's filter on its own thread and waits until the filter's completion listener fires, then
 * reads the items the adapter holds.
 */
package com.tech.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.android.AppTestSupport;
import com.tech.android.R;
import com.tech.android.setters.SetterItenaryDetails;
import com.tech.android.utils.GooglePlaceAutoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PartsTest extends AppTestSupport {

    /**
     * Recurses into nested groups and skips any child that is neither a TextView nor a ViewGroup.
     * The result keeps child order, and the exact-list assertion in the labelled-parts test
     * depends on that order.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) child));
            }
        }
        return texts;
    }

    private static View hosted(SetterItenaryDetails details) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentItenary.newInstance(details)).commitNow();
        // The fragment is reached through the root of one of its views. That root contains the
        // whole content frame, so lookups by id find every field the fragment shows.
        return host.findViewById(R.id.linLayInclusion).getRootView();
    }

    private static SetterItenaryDetails details(String inclusion) {
        SetterItenaryDetails details = new SetterItenaryDetails();
        details.setReferenceNo("MTC-1001");
        // Given as an ISO timestamp; the fragment is expected to show it as day/month/year, so
        // 2027-01-15T15:00:00 becomes 15/01/2027.
        details.setTravelDate("2027-01-15T15:00:00");
        details.setDuration("6 Hours");
        details.setTourStartTime("15:00");
        details.setPickup("Desert Palm Resort lobby");
        details.setInclusion(inclusion);
        return details;
    }

    @Test
    public void itineraryFragmentShowsTheDetailsAndPlainInclusions() {
        View root = hosted(details("Hotel pickup@@@@@BBQ dinner@@@@@Camel ride"));
        assertEquals("MTC-1001", text(root, R.id.txtInvoiceDetailRefNo));
        assertEquals("15/01/2027", text(root, R.id.txtInvoiceDetailTravelDate));
        assertEquals("6 Hours", text(root, R.id.txtInvoiceDetailDuration));
        assertEquals("15:00", text(root, R.id.txtInvoiceDetailTourTim));
        assertEquals("Desert Palm Resort lobby", text(root, R.id.txtInvoiceDetailPickUp));
        List<String> inclusions = texts((LinearLayout) root.findViewById(R.id.linLayInclusion));
        // Each bullet is its own TextView, so bullets are filtered out before counting. The string
        // has two five-@ separators, which gives the three entries expected here.
        assertEquals(3, inclusions.stream().filter(t -> !t.equals("\u2022")).count());
        assertTrue(inclusions.containsAll(List.of("Hotel pickup", "BBQ dinner", "Camel ride")));
    }

    @Test
    public void aSingleInclusionWithPartsShowsAtMostTwoLabelledParts() {
        View root = hosted(details("Meals: Dinner@@@Drinks: Soft drinks@@@Extras: Henna"));
        List<String> inclusions = texts((LinearLayout) root.findViewById(R.id.linLayInclusion));
        // Three-@ separators mark labelled parts. Three parts are given, but only the first two
        // are expected, each shown as label, bullet, value.
        assertEquals(List.of("Meals:", "\u2022", "Dinner", "Drinks:", "\u2022", "Soft drinks"), inclusions);
    }

    private static List<String> places(GooglePlaceAutoAdapter adapter, String typed) {
        // The filter runs on a worker thread, as Filter does on a device; the predictions' listener
        // runs on the main looper.
        List<Integer> done = new CopyOnWriteArrayList<>();
        // The second argument is a FilterListener. It records the result count in done, which is a
        // thread-safe list because the listener and the waiting test run on different threads.
        new Thread(() -> adapter.getFilter().filter(typed, done::add)).start();
        // Only waits until the listener has fired; the count it recorded is not used.
        waitFor(() -> !done.isEmpty());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(adapter.getItem(i).getPlaceText());
        }
        return texts;
    }

    @Test
    public void placeAdapterListsMatchingPlacesOfTheCountry() {
        GooglePlaceAutoAdapter adapter = new GooglePlaceAutoAdapter(app, 0, "United Arab Emirates");
        List<String> found = places(adapter, "Grand Mosque");
        assertEquals(List.of("Sheikh Zayed Grand Mosque, Abu Dhabi"), found);
        // Matching is expected to ignore case, since an upper-case query still finds four places.
        assertEquals(4, places(adapter, "DUBAI").size());
        // An empty query must return no predictions rather than every place.
        assertTrue(places(adapter, "").isEmpty());
        // The type filter for regions (4) leaves the landmarks out.
        assertEquals(List.of("Dubai Marina, Dubai"), places(new GooglePlaceAutoAdapter(app, 4, "United Arab Emirates"), "Dubai"));
    }
}

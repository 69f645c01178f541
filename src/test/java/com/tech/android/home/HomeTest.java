/*
 * Exercises the Home screen of a signed-in booking and the screens reachable from it: the service
 * list, drawer, header links, notification badge, back dialog, Contact Us, live-support chat and
 * the start screen. Tests build activities with Robolectric and check navigation by reading,
 * through started, the next intent the launching activity recorded. serviceLines turns the Home
 * list into a map from each service key to the text its row shows, so content can be checked per
 * service whatever the row order. Server traffic is checked through the recorded calls' API names
 * and payloads.
 */
package com.tech.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tech.android.ActivityConnectionFailed;
import com.tech.android.AppTestSupport;
import com.tech.android.MainActivity;
import com.tech.android.R;
import com.tech.android.chat.ChatActivity;
import com.tech.android.contact_us.ActivityContactUs;
import com.tech.android.feedback.ActivityFeedBack;
import com.tech.android.home.model.DataModel;
import com.tech.android.itinery.ItineraryActivity;
import com.tech.android.login.ActivityLogin;
import com.tech.android.notification.NotificationActivity;
import com.tech.android.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    private HomeActivity home() throws Exception {
        loggedInAs("MTC-1001", "pass1001");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        // Takes the next recorded intent off the queue, so each click needs its own call. If
        // nothing was started, getNextStartedActivity returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The home list's lines by service key. */
    private static Map<String, String> serviceLines(HomeActivity home) {
        ListView list = home.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        Map<String, String> lines = new HashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items are the service key strings. Each row is inflated fresh with a null
            // convertView, and its checkin text becomes the line for that key.
            lines.put((String) adapter.getItem(i), text(adapter.getView(i, null, list), R.id.checkin));
        }
        return lines;
    }

    @Test
    public void listsTheBookedServicesWithTheBookingInTitleAndDrawer() throws Exception {
        HomeActivity home = home();
        Map<String, String> lines = serviceLines(home);
        // Three services are expected, so three distinct keys.
        assertEquals(3, lines.size());
        assertTrue(lines.get("Hotel").startsWith("1. Marina View Hotel\nDeluxe Room\nCheck in : 10-Jan-2027\nCheck out : 13-Jan-2027"));
        assertTrue(lines.get("Visa").startsWith("UAE 30 Days Tourist Visa\nTravel Date : 09-Jan-2027"));
        String tours = lines.get("Tour");
        // When the first and last index match, the combo title appears exactly once in the tour
        // line.
        assertEquals(tours.indexOf("Combo Tour - Dubai Explorer Combo"), tours.lastIndexOf("Combo Tour - Dubai Explorer Combo"));
        assertTrue(tours.contains("Tour - Burj Khalifa At The Top\nTravel Date : 12-Jan-2027"));
        assertFalse(tours.contains("Dubai Frame"));

        assertEquals("MTC-1001", home.getTitle().toString());
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("John Smith", text(header, R.id.header_uName));
        assertEquals("MTC-1001", text(header, R.id.header_refNumber));
    }

    @Test
    public void aComboWithAnotherTourBetweenItsToursIsListedOnce() throws Exception {
        loggedInAs("MTC-2001", "pass2001");
        String tours = serviceLines(Robolectric.buildActivity(HomeActivity.class).setup().get()).get("Tour");
        // The entries are numbered 1 and 2 with a blank line between them. trim makes the
        // comparison ignore whitespace around the whole block.
        assertEquals("1. Combo Tour - Abu Dhabi Combo\nTravel Date : 02-Feb-2027\n\n"
                + "2. Tour - Dhow Cruise Dubai Creek\nTravel Date : 02-Feb-2027", tours.trim());
    }

    @Test
    public void tappingAServiceOpensItsItinerary() throws Exception {
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Visa".equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, 0);
            }
        }
        assertEquals(ItineraryActivity.class.getName(), started(home));
        // Besides starting the itinerary, the tap stores the chosen key in the shared DataModel
        // singleton.
        assertEquals("Visa", DataModel.getInstance().getSelectedKey());
    }

    @Test
    public void drawerMenuOpensContactUsFeedbackAndLogsOut() throws Exception {
        HomeActivity home = home();
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        assertEquals(ActivityContactUs.class.getName(), started(home));
        navigation.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        assertEquals(ActivityFeedBack.class.getName(), started(home));

        // Sets the login flag just before logging out, so the check below shows that logout
        // cleared it, not that it was already false.
        Pref.getInstance(app).setUserIsLogin(true);
        navigation.getMenu().performIdentifierAction(R.id.navLogOut, 0);
        assertEquals(ActivityLogin.class.getName(), started(home));
        assertFalse(Pref.getInstance(app).getUserIsLogin());
        // Logging out finishes Home as well as starting the login screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void headerLinksAndLiveSupportButton() throws Exception {
        HomeActivity home = home();
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.nav_contact_us).performClick();
        assertEquals(ActivityContactUs.class.getName(), started(home));
        home.findViewById(R.id.fab).performClick();
        assertEquals(ChatActivity.class.getName(), started(home));
        header.findViewById(R.id.nav_logout).performClick();
        assertEquals(ActivityLogin.class.getName(), started(home));
    }

    @Test
    public void notificationBadgeShowsTheStoredCountAndOpensTheList() throws Exception {
        // Two increments are stored before Home starts, so the badge must read the stored count
        // when it is created.
        Pref.getInstance(app).addNotificationCount();
        Pref.getInstance(app).addNotificationCount();
        HomeActivity home = home();
        // The toolbar item may not exist yet when setup returns, so the test waits for it before
        // reading it.
        waitFor(() -> ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings) != null);
        MenuItem item = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);
        assertTrue(item.isVisible());
        View badge = MenuItemCompat.getActionView(item);
        assertEquals("2", text(badge, R.id.hotlist_hot));
        assertEquals(View.VISIBLE, badge.findViewById(R.id.hotlist_hot).getVisibility());
        // The click goes to the badge's action view, not to the menu item, so the listener has to
        // be on that view for the notification list to open.
        badge.performClick();
        assertEquals(NotificationActivity.class.getName(), started(home));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = home();
        // Back does not leave at once. It shows a confirmation dialog, and cancelling that dialog
        // must keep Home alive.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogButtonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void contactUsShowsTheSupportContactOfTheBooking() throws Exception {
        // Only signs in and builds Home. Contact Us then sends the signed-in reference, MTC-1001,
        // as RTNo.
        home();
        ActivityContactUs contact = Robolectric.buildActivity(ActivityContactUs.class).setup().get();
        ListView list = contact.findViewById(R.id.listView);
        // The list adapter is set only after the support request returns, so its presence marks
        // the end of the load.
        waitFor(() -> list.getAdapter() != null);
        assertEquals("customersupportdatamtc", server.calls.get(0).apiName);
        assertEquals("MTC-1001", server.calls.get(0).payload.get("RTNo").getAsString());
        assertEquals("John Smith", text(contact.getWindow().getDecorView(), R.id.header_uName));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("24x7 Customer Support", text(row, R.id.txtContactUsLabel));
        assertEquals("Ext - 204", text(row, R.id.txtExt));
        assertEquals(View.GONE, row.findViewById(R.id.linLayMobile).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linLayWhatsApp).getVisibility());
        // Tapping the phone number opens the dialer with ACTION_DIAL and a tel: URI, which needs
        // no call permission.
        row.findViewById(R.id.txtContactUsPhone).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 555 0100", dial.getData().toString());
    }

    @Test
    public void chatLoadsTheLiveSupportPageOrReportsNoConnection() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        WebView web = chat.findViewById(R.id.webView1);
        assertEquals(app.getString(R.string.chatappUrl), shadowOf(web).getLastLoadedUrl());
        Dialog wait = ShadowDialog.getLatestDialog();
        // A wait dialog is already showing once setup has started the load.
        assertTrue(wait.isShowing());
        // The page redirects while it loads; only the redirect target reports that it finished.
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = app.getString(R.string.chatappUrl);
        client.onPageStarted(web, page, null);
        // onPageFinished is never sent for the original URL in this sequence, so closing the wait
        // dialog must not depend on it.
        client.shouldOverrideUrlLoading(web, page + "?agent=1");
        client.onPageStarted(web, page + "?agent=1", null);
        client.onPageFinished(web, page + "?agent=1");
        assertFalse(wait.isShowing());

        // A null active network makes the device look offline. The next chat screen must then
        // start the connection-failed screen instead of loading the page.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChatActivity offline = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Intent failed = shadowOf(offline).getNextStartedActivity();
        assertEquals(ActivityConnectionFailed.class.getName(), failed.getComponent().getClassName());
        // 0 is the default returned when the extra is missing, so reading 2 proves the extra was
        // set.
        assertEquals(2, failed.getIntExtra("responseCode", 0));
    }

    @Test
    public void mainActivityOpensLiveSupportAndContactUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relayLiveSupport).performClick();
        assertEquals(ChatActivity.class.getName(), started(main));
        // ButterKnife's click debouncing lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.relayContactUs).performClick();
        assertEquals(ActivityContactUs.class.getName(), started(main));
    }
}

/*
 * Shows the home screen for one booking. initView parses the booking JSON held in the DataModel
 * singleton, saves the reference number and lead passenger to Pref, and builds a map from service
 * type to sorted items, which feeds the list adapter. Tapping a row stores that row's key in
 * DataModel and opens the itinerary screen. The drawer, its header links and the toolbar badge
 * open the contact, feedback, login, chat and notification screens. Back press first closes an
 * open drawer and otherwise asks before quitting.
 */
package com.tech.android.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tech.android.R;
import com.tech.android.adapters.HomeListAdapter;
import com.tech.android.chat.ChatActivity;
import com.tech.android.contact_us.ActivityContactUs;
import com.tech.android.feedback.ActivityFeedBack;
import com.tech.android.home.model.DataModel;
import com.tech.android.itinery.ItineraryActivity;
import com.tech.android.login.ActivityLogin;
import com.tech.android.models.BookingDetails;
import com.tech.android.models.TourDetails;
import com.tech.android.notification.NotificationActivity;
import com.tech.android.pref.Pref;
import com.tech.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Implements both listeners so that header views go to onClick and drawer menu items go to
 * onNavigationItemSelected.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;
    TextView notifCount;
    /**
     * Holds the last value passed to setNotifCount, while the badge text is always read again from
     * Pref when the menu is built.
     */
    private int mNotifCount;
    /**
     * Shared by gotoContactUs and gotoFeedback, and each call replaces it.
     */
    private Intent intent;
    private Pref pref;
    /**
     * Both fields are filled by initView from the booking JSON and stay null if parsing throws
     * before they are set.
     */
    private String bookingRefNumber;
    private String leadPassenger;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.pref = Pref.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before setTitle and setNavigationData, because both read the two fields it
        // sets.
        initView();
        setTitle(bookingRefNumber);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLiveSupport();
            }
        });
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Makes the toolbar's drawer indicator match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        setNavigationData(navigationView);
        Utils.overrideFonts(this, navigationView);
        Utils.overrideFonts(this,findViewById(android.R.id.content));

    }

    private void gotoContactUs() {
        this.intent = new Intent(this, ActivityContactUs.class);
        startActivity(this.intent);
    }

    private void initView() {
        listView = findViewById(R.id.listView);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing booking makes the following calls
        // throw, and the catch then leaves the list with no adapter.
        String bookingJson = DataModel.getInstance().getBookingDetails();
        try {
            BookingDetails bookingDetails = gson.fromJson(bookingJson, BookingDetails.class);
            bookingRefNumber = bookingDetails.getReferenceNo();
            leadPassenger = bookingDetails.getPassengerName();
            pref.setRtNumber(bookingRefNumber);
            pref.setLeadPaxName(leadPassenger);
            // Keys can only be Hotel, Tour and Visa, and each is added only when its list is
            // non-empty.
            Map<String, List<Object>> serviceMap = new HashMap<>();
            if (bookingDetails.getHotelList() != null && bookingDetails.getHotelList().size() > 0) {
                // Sorts the booking's own list in place by its element type's natural order before
                // copying it, so the first tour of a combo is decided by that order.
                Collections.sort(bookingDetails.getHotelList());
                List<Object> hotelList = new ArrayList<>();
                hotelList.addAll(bookingDetails.getHotelList());
                serviceMap.put("Hotel", hotelList);
            }
            if (bookingDetails.getTourList() != null && bookingDetails.getTourList().size() > 0) {
                Collections.sort(bookingDetails.getTourList());
                List<Object> tourList = new ArrayList<>();
                tourList.addAll(bookingDetails.getTourList());
                serviceMap.put("Tour", tourList);

            }
            if (bookingDetails.getVisaList() != null && bookingDetails.getVisaList().size() > 0) {
                Collections.sort(bookingDetails.getVisaList());
                List<Object> visaList = new ArrayList<>();
                visaList.addAll(bookingDetails.getVisaList());
                serviceMap.put("Visa", visaList);
            }
            // When no service has items, neither DataModel nor the list view is updated.
            if (serviceMap.size() > 0) {
                DataModel.getInstance().setServiceListMap(serviceMap);
                Map<String, List<Object>> listMap = new HashMap<>();
                if (serviceMap.containsKey("Tour")) {
                    List<Object> tourDetailsList = serviceMap.get("Tour");
                    // Works on a separate list, so removals leave the Tour list in serviceMap, and
                    // so in DataModel, unchanged. A combo keeps its first tour; its later tours go.
                    List<Object> collect = tourDetailsList.stream()
                            .collect(Collectors.toList());
                    // Example: with combo ids [0, 5, 5, 7, 5], i = 1 removes the tours at 2 and 4,
                    // leaving [0, 5, 7]; a combo id of 0 or less is never merged.
                    for (int i = 0; i < collect.size(); i++) {
                        TourDetails tourDetails = (TourDetails) collect.get(i);
                        if (tourDetails.getComboId() > 0) {
                            for (int j = i + 1; j < collect.size(); j++) {
                                if (((TourDetails) collect.get(j)).getComboId() == tourDetails.getComboId()) {
                                    // The j-- cancels the loop's j++, so the element that slides
                                    // into slot j after the removal is checked as well.
                                    collect.remove(j--);
                                }
                            }
                        }
                    }
                    listMap.put("Tour",collect);
                }
                // Adds the other service types unfiltered. listMap is a HashMap, so it gives its
                // keys no fixed order.
                Set<String> keySet = serviceMap.keySet();
                for (String str:keySet){
                    if (!str.equals("Tour")){
                        listMap.put(str,serviceMap.get(str));
                    }
                }
                HomeListAdapter homeAdapter = new HomeListAdapter(this, listMap);
                listView.setAdapter(homeAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The adapter's item here is a String key, which is handed on as the
                        // selected service.
                        gotoItineraryDetails(((HomeListAdapter) adapterView.getAdapter()).getItem(i));
                    }
                });
            }
        } catch (Exception e) {
            // Any parse or cast failure is only logged, so the screen still opens with an empty
            // list.
            Log.e("test", "initView " + e.toString());
            e.printStackTrace();
        }
    }

    private void gotoItineraryDetails(String key) {
        // Stored before startActivity, so the key is already in the shared singleton when the
        // itinerary screen starts.
        DataModel.getInstance().setSelectedKey(key);
        startActivity(new Intent(this, ItineraryActivity.class));
    }

    private void gotoLiveSupport() {
        startActivity(new Intent(this,ChatActivity.class));
    }

    private void setNavigationData(NavigationView navigationView) {
        // Only the first header view is used. It holds the name, the reference number and the two
        // link views.
        View headerLayout = navigationView.getHeaderView(0);
        for (int i=0;i<navigationView.getMenu().size();i++){
            // Menu items that have no action view pass null here.
            Utils.overrideFonts(this,navigationView.getMenu().getItem(i).getActionView());
        }
        Utils.overrideFonts(this,headerLayout);

        TextView userName = headerLayout.findViewById(R.id.header_uName);
        TextView rtNumber = headerLayout.findViewById(R.id.header_refNumber);
        TextView contactUs = headerLayout.findViewById(R.id.nav_contact_us);
        TextView logout = headerLayout.findViewById(R.id.nav_logout);

        contactUs.setOnClickListener(this);
        logout.setOnClickListener(this);
        // Shows the values from initView, which are null if parsing failed.
        userName.setText(leadPassenger);
        rtNumber.setText(bookingRefNumber);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, so the exit dialog appears only once the drawer is
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    public void showExitDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogBox = inflater.inflate(R.layout.custom_dialog, null);
        Utils.overrideFonts(this,dialogBox);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBox);
        // Not cancelable, so back press and outside taps are ignored, and only the two buttons
        // close it.
        dialog.setCancelable(false);
        // Clears the default window background so the inflated layout's own background is what
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout ok = dialog.findViewById(R.id.dialogButtonOK);
        LinearLayout exit = dialog.findViewById(R.id.dialogButtonCancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process, not just this activity.
                System.exit(0);
                dialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_contact) {
            gotoContactUs();
        } else if (id == R.id.nav_visa) {

        } else if (id == R.id.nav_activity) {

        } else if (id == R.id.nav_feedback) {
            gotoFeedback();

        } else if (id == R.id.navLogOut) {
            gotoLogin();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }

    private void gotoLogin() {
        // finish takes this screen off the back stack, so going back from login does not return
        // here. The login flag is cleared before the login screen starts.
        finish();
        Pref.getInstance(this).setUserIsLogin(false);
        startActivity(new Intent(this, ActivityLogin.class));
    }

    private void gotoFeedback() {
        this.intent = new Intent(this, ActivityFeedBack.class);
        startActivity(this.intent);
    }

    @Override
    public void onClick(View view) {
        // Handles only the two header links, and the drawer is closed afterwards in every case.
        switch (view.getId()) {
            case R.id.nav_contact_us:
                gotoContactUs();
                break;
            case R.id.nav_logout:
                gotoLogin();
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items from piling up when supportInvalidateOptionsMenu runs this
        // method again.
        menu.clear();
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem notifItem = menu.findItem(R.id.action_settings);
        notifItem.setVisible(true);
        // The custom action view takes taps on the item, so its own listener below handles them.
        MenuItemCompat.setActionView(notifItem, R.layout.action_bar_notifitcation_icon);
        View notifiCount = MenuItemCompat.getActionView(notifItem);
        Utils.overrideFonts(this,notifiCount);
        notifCount = notifiCount.findViewById(R.id.hotlist_hot);
        mNotifCount = Pref.getInstance(this).getNotificationCount();
        // A count of zero or less hides the badge instead of showing 0.
        if (mNotifCount > 0) {
            notifCount.setText(String.valueOf(mNotifCount));
            notifCount.setVisibility(View.VISIBLE);
        } else {
            notifCount.setVisibility(View.GONE);
        }
        notifiCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoNotificationDetails();
                // Triggers a menu rebuild, which reads the count from Pref again.
                setNotifCount(0);
            }
        });
        return true;
    }

    private void setNotifCount(int count) {
        mNotifCount = count;
        // Makes the framework call onCreateOptionsMenu again, which redraws the badge.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reached when the item is selected through the menu system rather than through its action
        // view.
        if (id == R.id.action_settings) {
            gotoNotificationDetails();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void gotoNotificationDetails() {
        startActivity(new Intent(this, NotificationActivity.class));
    }
}

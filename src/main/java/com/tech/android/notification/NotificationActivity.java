/*
 * Shows the notifications stored on the device as a list. In initView it reads the JSON string
 * kept by Pref, turns it into SetterNotification objects with Gson, and hands them to a
 * NotificationListAdapter on the ListView. Between onResume and onPause it listens for local
 * "pushNotification" broadcasts, which FCMessagingService sends while the app is in the
 * foreground, and logs their "message" extra. The list is built only once, in onCreate, and the
 * receiver does not touch it.
 */
package com.tech.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.android.MainActivity;
import com.tech.android.R;
import com.tech.android.adapters.NotificationListAdapter;
import com.tech.android.pref.Pref;
import com.tech.android.setters.SetterNotification;
import com.tech.android.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    private ListView listview;
    private LinearLayout emptyView;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The layout must be inflated first, because initView looks up listView and empty_view
        // inside it.
        initView();
        setTitle("Trip Notification");
        // Runs after initView, so the fonts are applied to views already in the content tree.
        Utils.overrideFonts(this, findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("pushNotification");
        // A new receiver is made on each resume and kept in mReceiver, so onPause unregisters the
        // same instance it registered.
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String newMessage = intent.getStringExtra("message");
                Log.i(MainActivity.class.getSimpleName(), newMessage);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts are only handled while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initView() {
        listview = findViewById(R.id.listView);
        emptyView = findViewById(R.id.empty_view);

        String value = Pref.getInstance(getBaseContext()).getNotificationList();
        List<SetterNotification> notification;

        Gson gson = new Gson();
        // Pref returns "" when nothing has been stored yet, so a first run gets an empty list
        // instead of a Gson parse.
        if (value.equals("")) {
            notification = new ArrayList<>();
        } else {
            // A TypeToken is needed because the generic type ArrayList<SetterNotification> is
            // erased at runtime and Gson could not otherwise build the element objects.
            Type notificationList = new TypeToken<ArrayList<SetterNotification>>() {
            }.getType();
            notification = gson.fromJson(value, notificationList);
        }

        NotificationListAdapter adapter = new NotificationListAdapter(this, notification);
        listview.setAdapter(adapter);
        // When the adapter has no items, the ListView hides itself and shows emptyView.
        listview.setEmptyView(emptyView);
    }
}

/*
 * Shows the drivers of one booking in a vertical list. onCreate posts the serialized request from
 * the "payload" extra to the offline API URL through ThreadGetResponsePost. HandlerDriverDetails
 * then reads the reply text from msg.obj, turns the JSON array into Driver objects and sets the
 * list adapter. The handler fills the recyclerView field, so that field must be set before the
 * request starts.
 */
package com.tech.android.driver_details;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.android.R;
import com.tech.android.driver_details.setter.Driver;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.Utils;

import java.util.List;

/**
 * Lists the drivers of one booking. The request, already serialized, arrives as the "payload"
 * extra.
 */
public class LocationActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setTitle("Driver Details");
        recyclerView = findViewById(R.id.recyclerDrivers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Utils.overrideFonts(this, findViewById(android.R.id.content));

        String url = getResources().getString(R.string.mtc_offline_url);
        new ThreadGetResponsePost(this, new HandlerDriverDetails(), url,
                getIntent().getStringExtra("payload"), true).execute();
    }

    private class HandlerDriverDetails extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            try {
                // A TypeToken is needed because the element type of List is erased at run time;
                // without it Gson would build maps, not Driver objects.
                List<Driver> drivers = new Gson().fromJson(response, new TypeToken<List<Driver>>() {
                }.getType());
                // Gson returns null for a null or empty reply, which leaves the list empty;
                // malformed JSON throws and is only logged below.
                if (drivers != null) {
                    recyclerView.setAdapter(new DriverListAdapter(LocationActivity.this, drivers));
                }
            } catch (Exception e) {
                Log.d("test", "driver details " + e.toString());
            }
        }
    }
}

/*
 * Builds the contact-us screen. onCreate sends a support-data request for the stored reference
 * number, then fills the header from stored preferences. A handler later turns the JSON reply into
 * a one-row list. The token and reference number are read from pref when the request is built, and
 * ThreadGetResponsePost is handed the handler that receives the reply.
 */
package com.tech.android.contact_us;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tech.android.R;
import com.tech.android.adapters.ContactUsListAdapter;
import com.tech.android.common.CommonPayload;
import com.tech.android.common.Payload;
import com.tech.android.pref.Pref;
import com.tech.android.setters.ModelContactDetails;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityContactUs extends AppCompatActivity {

     /**
      * Preference store that supplies the token, reference number and lead passenger name used by
      * the request and the header.
      */
     Pref pref = Pref.getInstance(this);
     private ListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_contact_us);
        setTitle("Contact Us");
        // The request goes out before initViews assigns listView. Replies reach
        // HandlerContactResponse, which was created on the main thread, so they are handled only
        // after onCreate returns and listView is set.
        getMyContactList();
        initViews();
        Utils.overrideFonts(this, findViewById(android.R.id.content));

    }

    /**
     * Requests the customer support contact data for the current reference number.
     */
    private void getMyContactList(){
        String url = getResources().getString(R.string.mtc_offline_url);

        CommonPayload commonPayload = new CommonPayload();
        commonPayload.setApiname("customersupportdatamtc");
        commonPayload.setToken(pref.getToken());
        Payload payload = new Payload();
        payload.setrTNo(pref.getRtNumber());
        commonPayload.setPayload(payload);

        Gson gson = new Gson();
        // Serialises the wrapper into the POST body, with the reference number nested under
        // payload next to apiname and token.
        String body = gson.toJson(commonPayload);

        new ThreadGetResponsePost(this,
                new HandlerContactResponse(), url, body, true).execute();
    }

    private class HandlerContactResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply is cast from msg.obj to a String and parsed as one ModelContactDetails, so
            // the adapter receives a one-element list.
            String responce = (String) msg.obj;
            try {
                Gson gson = new Gson();
                List<ModelContactDetails> modelContactDetailsList = new ArrayList<>();
                ModelContactDetails modelContactDetails = gson.fromJson(responce, ModelContactDetails.class);
                modelContactDetailsList.add(modelContactDetails);

                ContactUsListAdapter contactUsAdapter = new ContactUsListAdapter(ActivityContactUs.this, modelContactDetailsList);
                listView.setAdapter(contactUsAdapter);
            } catch (Exception e) {
                Log.d("Test", e.toString());
            }
        }
    }

    private void initViews() {
        listView = findViewById(R.id.listView);

        TextView userName = findViewById(R.id.header_uName);
        TextView setRtNumber = findViewById(R.id.header_refNumber);

        setRtNumber.setText(pref.getRtNumber());
        userName.setText(pref.getLeadPaxName());
    }
}

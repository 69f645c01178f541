/*
 * Collects a feedback form and posts it to the common API endpoint. sendFeedback checks only the
 * email. It copies the text fields, ratings and checkboxes into an ActivityFeedBackObject, wraps
 * that with the stored token and the "SaveFeedback" API name, and sends it as JSON through
 * ThreadGetResponsePost. HandlerFeedBackResponse reads the reply from msg.obj, shows its Message
 * as a toast, and finishes the screen only when Status is 0.
 */
package com.tech.android.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tech.android.R;
import com.tech.android.feedback.model.ActivityFeedBackObject;
import com.tech.android.feedback.model.SetterFeedBackPayload;
import com.tech.android.pref.Pref;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form, opened from the home drawer. It posts the form to the API server and closes once
 * the server has taken it.
 */
public class ActivityFeedBack extends AppCompatActivity {

    private EditText edtName, edtEmail, edtMobile, edtFeedback;
    private RatingBar ratingOverall, ratingHelpful, ratingEaseOfUse, ratingDesign;
    private CheckBox chkTour, chkHoliday, chkVisa, chkHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("Feedback");
        initViews();
        Utils.overrideFonts(this, findViewById(android.R.id.content));
    }

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout; the
     * submit button is the only way into sendFeedback.
     */
    private void initViews() {
        edtName = findViewById(R.id.edtFeedbackName);
        edtEmail = findViewById(R.id.edtFeedbackEmail);
        edtMobile = findViewById(R.id.edtFeedbackMobile);
        edtFeedback = findViewById(R.id.edtFeedbackText);
        ratingOverall = findViewById(R.id.ratingOverall);
        ratingHelpful = findViewById(R.id.ratingHelpful);
        ratingEaseOfUse = findViewById(R.id.ratingEaseOfUse);
        ratingDesign = findViewById(R.id.ratingDesign);
        chkTour = findViewById(R.id.chkTour);
        chkHoliday = findViewById(R.id.chkHoliday);
        chkVisa = findViewById(R.id.chkVisa);
        chkHotel = findViewById(R.id.chkHotel);

        findViewById(R.id.btnFeedbackSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        String email = edtEmail.getText().toString().trim();
        // An invalid email stops the send: the error and focus go to the email field and nothing
        // is posted; name, mobile and feedback text may be empty.
        if (!RaynaUtils.isValidEmail(email)) {
            edtEmail.setError("Please enter valid email id");
            edtEmail.requestFocus();
            return;
        }
        ActivityFeedBackObject feedBack = new ActivityFeedBackObject();
        feedBack.setUserName(edtName.getText().toString().trim());
        feedBack.setEmailId(email);
        feedBack.setMobileNumber(edtMobile.getText().toString().trim());
        feedBack.setFeedBackText(edtFeedback.getText().toString().trim());
        // The float rating is truncated, not rounded: a rating of 3.5 is sent as 3.
        feedBack.setOverallExperience((int) ratingOverall.getRating());
        feedBack.setHelpFullRating((int) ratingHelpful.getRating());
        feedBack.setEasyOfUseRating((int) ratingEaseOfUse.getRating());
        feedBack.setDesignRating((int) ratingDesign.getRating());
        // Each checkbox is sent as 1 when checked and 0 otherwise.
        feedBack.setIsTourSelected(chkTour.isChecked() ? 1 : 0);
        feedBack.setIsHolidaySelected(chkHoliday.isChecked() ? 1 : 0);
        feedBack.setIsVisaSelected(chkVisa.isChecked() ? 1 : 0);
        feedBack.setIsHotelSelected(chkHotel.isChecked() ? 1 : 0);

        SetterFeedBackPayload payload = new SetterFeedBackPayload();
        // The token is read from Pref each time the form is sent.
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setaPIName("SaveFeedback");
        payload.setPayload(feedBack);

        String url = getResources().getString(R.string.urlCommonAPIWeb);
        new ThreadGetResponsePost(this, new HandlerFeedBackResponse(), url, new Gson().toJson(payload), true).execute();
    }

    private class HandlerFeedBackResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            // A null reply shows nothing and keeps the form open, so the user can press submit
            // again.
            if (response == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                Toast.makeText(ActivityFeedBack.this, jsonObject.optString("Message"), Toast.LENGTH_LONG).show();
                // Status defaults to 1 when absent, so a reply without it keeps the screen open;
                // for example Status 0 closes it, while Status 1 leaves it open after the toast.
                if (jsonObject.optInt("Status", 1) == 0) {
                    finish();
                }
            } catch (JSONException e) {
                // A reply that is not a JSON object is only printed; no toast is shown.
                e.printStackTrace();
            }
        }
    }
}

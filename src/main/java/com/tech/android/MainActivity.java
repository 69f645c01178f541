/*
 * Home screen for a logged-in user with two tappable rows, one opening the chat screen and one
 * opening the contact-us screen.
 */
package com.tech.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.android.chat.ChatActivity;
import com.tech.android.contact_us.ActivityContactUs;
import com.tech.android.utils.Utils;

/**
 * Screen opened by the splash for a user who is already logged in: live support and contact us.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView so the inflated text views exist to receive the app font.
        Utils.overrideFonts(this, findViewById(android.R.id.content));
        // Wires the @OnClick methods below to their rows; without it taps do nothing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.relayLiveSupport)
    void liveSupport() {
        startActivity(new Intent(this, ChatActivity.class));
    }

    @OnClick(R.id.relayContactUs)
    void showContactUs() {
        startActivity(new Intent(this, ActivityContactUs.class));
    }
}

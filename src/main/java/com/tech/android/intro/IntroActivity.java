/*
 * Single-button walkthrough screen; tapping done marks the walkthrough as seen and moves to the
 * login screen.
 */
package com.tech.android.intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tech.android.R;
import com.tech.android.login.ActivityLogin;
import com.tech.android.pref.Pref;
import com.tech.android.utils.Utils;

/**
 * Walkthrough shown before the first login. Finishing it stores the walkthrough flag, so the login
 * screen stays from then on.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Utils.overrideFonts(this, findViewById(android.R.id.content));
        findViewById(R.id.btnIntroDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishIntro();
            }
        });
    }

    private void finishIntro() {
        // The flag is saved before leaving, so it is stored even if the login screen is closed at
        // once.
        Pref.getInstance(this).setIsUserWalkThrough(true);
        startActivity(new Intent(this, ActivityLogin.class));
        // Finishing removes the walkthrough from the back stack, so Back on the login screen does
        // not return here.
        finish();
    }
}

/*
 * Shows an error screen chosen by the integer extra responseCode: a connection panel, a
 * missing-token message, or a generic message, each with its own title. onCreate reads the code
 * and restyles the fonts, then initViews picks the panel and wires the try-again button, which
 * just closes the screen.
 */
package com.tech.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.android.utils.Utils;

public class ActivityConnectionFailed extends AppCompatActivity {

    /**
     * Stays 2, the connection-failure case, when the intent carries no extras.
     */
    int value = 2;
    LinearLayout nullLayout,connectionLayout;
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_connection_failed);

        if (getIntent().getExtras() != null){
            // getInt yields 0 when extras exist but lack this key, so such a launch lands in the
            // default branch.
            value = getIntent().getExtras().getInt("responseCode");
        }
        Utils.overrideFonts(this, findViewById(android.R.id.content));
        initViews();

    }

    private void initViews() {
        nullLayout = findViewById(R.id.null_layout);
        connectionLayout = findViewById(R.id.internet_layout);
        tvMessage = findViewById(R.id.tv_message);

        switch (value){
            case 2:
                setTitle("Connection Failed");
                connectionLayout.setVisibility(View.VISIBLE);
                break;

            case 101:
                setTitle("Token Not Found");
                nullLayout.setVisibility(View.VISIBLE);
                tvMessage.setText("Your app token is not found, Please contact to Administrator");
                break;

                default:
                    setTitle("Oops..");
                    tvMessage.setText("Something wents wrong, please try again later");
                    nullLayout.setVisibility(View.VISIBLE);
                    break;
        }

        findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whatever screen started this one; no retry happens here.
                finish();
            }
        });




    }
}

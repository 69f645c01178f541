/*
 * Splash screen that requests a session token on start, saves the returned token and agent id, and
 * three seconds after a valid reply shows a forced-update dialog or a disabled-app dialog, or else
 * opens the main or login screen. getToken builds a JSON payload from SetterToken and hands it to
 * ThreadGetResponsePost, whose result reaches HandlerGetTokenResponse on the main thread as a
 * Message. The handler sets the two flags read by the delayed runnable. On a failed call it bumps
 * retryCount, so that onResume can repeat the request when the user comes back from the
 * connection-failed screen.
 */
package com.tech.android.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tech.android.ActivityConnectionFailed;
import com.tech.android.MainActivity;
import com.tech.android.R;
import com.tech.android.login.ActivityLogin;
import com.tech.android.pref.Pref;
import com.tech.android.splash.model.SetterToken;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.ShowDialogInterface;
import com.tech.android.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplash extends AppCompatActivity{

    private String TAG = ActivitySplash.class.getSimpleName();

    /**
     * Both flags only ever go from false to true; the handler sets them and the delayed runnable
     * reads them, with the forced update checked first.
     */
    private boolean isTempOff = false;
    private boolean isForceFullyUpdate = false;
    /**
     * Failed token calls are counted from -1, so the onResume that follows onCreate sends no
     * second request; the first failure makes it 0, which enables retries.
     */
    private int retryCount = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_splash);
        Utils.applySequentAnimation(this, findViewById(android.R.id.content));

        // The request starts before the views are bound, and its reply arrives later through the
        // handler.
        getToken();

        Log.d(TAG, "FCM Token :" + Pref.getInstance(getApplicationContext()).getFCMToken());

        ButterKnife.bind(this);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // From -1, failures raise the count to 0, 1 and 2, and each is followed by a retry on
        // resume; the fourth failure makes it 3, after which only the toast shows, so at most
        // three retries follow the call from onCreate.
        if(retryCount > -1 && retryCount < 3)
        {
            Log.d("test", "retry, something went wrong");
            getToken();
        }
        else if (retryCount>=3)
        {
           Toast.makeText(this, "Somethings went wrong, Please contact to admin", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Serializes fixed credentials, app type and version to JSON; ServiceName stays null, so the
     * default Gson leaves it out of the payload.
     */
    public void getToken()
    {
        String urlGetToken = getResources().getString(R.string.urlGetTokenWeb);
        SetterToken setterToken = new SetterToken();

        setterToken.setUserName("YOUR_API_USERNAME");
        setterToken.setPassword("YOUR_API_PASSWORD");
        setterToken.setApptype("android");
        setterToken.setAppversion("7");

        Gson gson = new Gson();
        String payload = gson.toJson(setterToken);

        // When the stored agent id is "0", the five-argument constructor is used, which shows a
        // blocking wait dialog; any other id runs the request without it.
        if(!Pref.getInstance(ActivitySplash.this).getAgentId().equals("0")) {
            new ThreadGetResponsePost(ActivitySplash.this, new HandlerGetTokenResponse(), urlGetToken, payload).execute();
        }
        else
        {
            new ThreadGetResponsePost(ActivitySplash.this, new HandlerGetTokenResponse(), urlGetToken, payload, true).execute();
        }
    }



    public class HandlerGetTokenResponse extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A null reply means the call failed, and the task has already opened the
            // connection-failed screen with code 1; a host failure arrives as the text
            // HostException, which fails JSON parsing and is counted in the catch.
            String response = (String) msg.obj;

            if(response != null)
            {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // getString and getInt throw JSONException when a key is missing or has the
                    // wrong type, so a reply lacking any of these keys is handled as a failure.
                    String token = jsonObject.getString("Token");
                    String agentId = jsonObject.getString("AgentId");
                    // Required field; a missing value aborts parsing
                    jsonObject.getInt("IsMoEngage");

                    // Agent id "0" from the server is a rejection: the id is reset and the
                    // connection-failed screen opens with code 101, yet the delayed runnable still
                    // runs; it finds the id "0" and opens no screen unless a flag was set earlier.
                    if(!agentId.equals("0")) {
                        Pref.getInstance(ActivitySplash.this).setToken(token);
                        Pref.getInstance(ActivitySplash.this).setAgentId(agentId);
                        // These keys are read only on this branch, and a missing one throws after
                        // the token and agent id are already saved.
                        Integer isForceFullyUpdate = jsonObject.getInt("isForceFullyUpdate");
                        Integer isTempOff = jsonObject.getInt("isTempOff");


                        if(isForceFullyUpdate == 1) {
                            ActivitySplash.this.isForceFullyUpdate = true;
                        }

                        if(isTempOff == 1) {
                            ActivitySplash.this.isTempOff = true;
                        }
                    }
                    else
                    {
                        Pref.getInstance(ActivitySplash.this).setAgentId("0");

                        Intent intent = new Intent(ActivitySplash.this, ActivityConnectionFailed.class);
                        intent.putExtra("responseCode", 101);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a token reply: counted as a failed call, with no move on a stale token.
                    retryCount++;
                    return;
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("test", "in splash handler");

                        if (isForceFullyUpdate) {

                            // The positive button opens the store listing and falls back to the
                            // web page when no app handles the market scheme; both buttons then
                            // finish this activity and those below it with the same affinity.
                            RaynaUtils.showDialog(ActivitySplash.this, "App Update", "Upgrade your App to Experience new Features with Example Travel.", "update", "Exit"
                                    , false, true, true, true, true, false, new ShowDialogInterface() {
                                        @Override
                                        public void OnClickListner(String type, Dialog dialog) {
                                            if (type.equalsIgnoreCase("positive")) {
                                                try {
                                                    ActivitySplash.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                                                } catch (ActivityNotFoundException e) {
                                                    ActivitySplash.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                                                }

                                                ActivitySplash.this.finishAffinity();
                                            } else {
                                                ActivitySplash.this.finishAffinity();
                                                dialog.dismiss();
                                            }
                                        }
                                    });

                        } else if (isTempOff) {

                            RaynaUtils.showDialog(ActivitySplash.this, "App Disabled", getString(R.string.app_name) + " is currently disabled. Come back Later", "Exit", ""
                                    , false, true, true, true, false, false, new ShowDialogInterface() {
                                        @Override
                                        public void OnClickListner(String type, Dialog dialog) {
                                            if (type.equalsIgnoreCase("positive")) {
                                                ActivitySplash.this.finishAffinity();
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        } else {
                            if(!Pref.getInstance(ActivitySplash.this).getAgentId().equals("0")) {

                                // Finishing before the next screen starts keeps the splash out of
                                // the back stack.
                                ActivitySplash.this.finish();

                                if(Pref.getInstance(ActivitySplash.this).getUserIsLogin()) {
                                    Intent intent = new Intent(ActivitySplash.this, MainActivity.class);
                                    startActivity(intent);

                                    ActivitySplash.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }
                                else {
                                    Intent intent = new Intent(ActivitySplash.this, ActivityLogin.class);
                                    startActivity(intent);

                                    ActivitySplash.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }
                            }
                        }
                    }
                }, 3000L);
            }
            else
            {
                retryCount++;
            }
        }
    }

}

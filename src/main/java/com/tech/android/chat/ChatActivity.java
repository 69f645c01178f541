package com.tech.android.chat;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tech.android.R;
import com.tech.android.utils.Utils;

/**
 * Hosts the live-support chat page in a WebView and keeps a blocking progress dialog up until the
 * page, including any redirects, has finished loading.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * True while no page load is running. It is cleared when a load starts or when a link is
     * followed inside the WebView.
     */
    private  boolean loadingFinished = true;
    /**
     * Set when a new URL is followed before the previous load finished, so an onPageFinished of the
     * left page, before the new one starts, counts as an intermediate hop.
     */
    private  boolean redirect = false;
    private ProgressDialog progressDoalog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Utils.overrideFonts(this,findViewById(android.R.id.content));
        setTitle("Live Support");
        // Without a connection the chat page is never requested and the connection-failed screen
        // opens instead.
        if (Utils.isInternet(ChatActivity.this)) {
            final WebView myWebView = findViewById(R.id.webView1);
            progressDoalog = new ProgressDialog(this);
            progressDoalog.setIndeterminate(true);
            // The user cannot cancel the dialog; it is dismissed in onPageFinished, or with the screen.
            progressDoalog.setCancelable(false);
            progressDoalog.setCanceledOnTouchOutside(false);
            progressDoalog.setMessage("Please Wait...");
            progressDoalog.show();

            myWebView.getSettings().setLoadsImagesAutomatically(true);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.clearHistory();
            myWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!loadingFinished) {
                        redirect = true;
                    }

                    loadingFinished = false;
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loadingFinished = false;
                    redirect = false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!redirect) {
                        loadingFinished = true;
                    }
                    if (loadingFinished && !redirect) {
                        //HIDE LOADING IT HAS FINISHED
                        progressDoalog.dismiss();
                    } else {
                        // Clearing the flag lets the finish event of the redirect target dismiss
                        // the dialog.
                        redirect = false;
                    }
                    Log.d("test", "Finished");
                }
            });
            myWebView.loadUrl(getString(R.string.chatappUrl));
        }else {
            Utils.showConncectionFailedActivity(ChatActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDoalog != null) {
            progressDoalog.dismiss();
        }
        super.onDestroy();
    }



}

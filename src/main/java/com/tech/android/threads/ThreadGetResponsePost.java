/*
 * Background task that POSTs a cleaned JSON payload to a URL and hands the response body back on
 * the main thread. The constructors clean the payload; the five-argument form also shows a
 * full-screen, non-cancelable wait dialog at once, which onPostExecute dismisses. doInBackground
 * returns the body text, the marker HostException for an unknown host, or null for any other I/O
 * failure. onPostExecute opens the connection-failed screen for the last two, then passes the
 * result to the OnTaskCompleted callback if one is set, otherwise to the Handler as msg.obj.
 */
package com.tech.android.threads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import com.tech.android.ActivityConnectionFailed;
import com.tech.android.R;
import com.tech.android.threads.callback.OnTaskCompleted;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.commons.lang3.StringEscapeUtils;

public class ThreadGetResponsePost extends AsyncTask <Object, Object, String>
{
    private String API_POINT = "http://webapi.company.example";


    private Handler handler;
    private Context context;
    private String mUrl, payload;
    private Dialog dialog = null;
    private boolean showDialog = false;

    /**
     * Timing for the response-time log: the start is set in onPreExecute and the end in
     * onPostExecute.
     */
    long lStartTime, lEndTime, lOutputTime;
    private OnTaskCompleted onTaskCompleted;


    public ThreadGetResponsePost(Context context, Handler handler, String mUrl, String payload)
    {
        this.context    = context;
        this.handler    = handler;
        this.mUrl       = mUrl;
        // Unescapes HTML entities, then drops every character outside printable ASCII 0x20–0x7E,
        // so "&amp;" becomes "&" while tabs, newlines and letters such as é are removed; this also
        // keeps writeBytes, which sends only each char's low byte, lossless.
        this.payload = StringEscapeUtils.unescapeHtml4(payload).replaceAll("[^\\x20-\\x7e]", "");
    }

    public ThreadGetResponsePost(Context context, Handler handler, String mUrl, String payload, boolean showDialog)
    {
        this.context    = context;
        this.handler    = handler;
        this.mUrl       = mUrl;
        this.payload = StringEscapeUtils.unescapeHtml4(payload).replaceAll("[^\\x20-\\x7e]", "");
        this.showDialog = showDialog;

        // The dialog is shown from the constructor, so the task must be created on the UI thread
        // with an activity context.
        showDialog();
    }

    private void showDialog()
    {
        dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.please_wait_layout);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        lStartTime = System.currentTimeMillis();

        Log.d("test", "on pre execute");
        Log.d("test", "url: "+mUrl);
        Log.d("test", "payload: : "+payload.length()+" chars");
    }

    @Override
    protected String doInBackground(Object... params) {

        URL url;
        HttpURLConnection conn = null;

        try {

            url = new URL(mUrl);
            conn = (HttpURLConnection)url.openConnection();

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(payload);

            wr.flush();
            wr.close();

            // getInputStream below throws IOException for error statuses of 400 and above, so such
            // replies end as null.
            int code = conn.getResponseCode();

            Log.d("test", "response code: "+ code);

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;

            // Read Server Response
            while((line = reader.readLine()) != null)
            {
                // Append server response in string
                sb.append(line + "\n");
            }
            reader.close();
            // Each line gets a trailing newline, so a non-empty body always ends with one.
            return sb.toString();

        }
        catch (UnknownHostException e){
            e.printStackTrace();
            // Marker string checked in onPostExecute; a receiver that parses JSON sees it as an
            // invalid reply.
            return "HostException";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        lEndTime = System.currentTimeMillis();

        if(showDialog)
        {
            if (dialog != null)
                dialog.dismiss();
        }

        Log.d("test", "on post execute:");
        Log.d("test", "response: "+(response == null ? "null" : response.length()+" chars"));

        // The failure screens open first, and the result is still delivered afterwards, so
        // receivers must handle null and HostException themselves.
        if(response == null)
        {
            Intent intent = new Intent(context, ActivityConnectionFailed.class);
            intent.putExtra("responseCode", 1);
            context.startActivity(intent);
        }
        else if (response.equals("HostException"))
        {
            Intent intent = new Intent(context, ActivityConnectionFailed.class);
            intent.putExtra("responseCode", 2);
            context.startActivity(intent);
        }

        if (onTaskCompleted != null) {
            onTaskCompleted.onTaskCompleted(response);
        } else {
            Message msg = new Message();
            msg.obj = response;
            handler.sendMessage(msg);
        }

        lOutputTime = lEndTime - lStartTime;

        // Integer division truncates, so 2500 ms logs as 2 seconds.
        Log.d("Test", "Response Time : " + lOutputTime / 1000 + " Second");

    }
}

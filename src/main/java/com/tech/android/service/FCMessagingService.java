/*
 * Handles incoming Firebase Cloud Messaging messages. For a data payload it reads Title and Body
 * into fields and parses Extra as JSON into a NotificationResponsePojo, then calls
 * sendNotification. If the app is in the foreground, sendNotification broadcasts the message
 * locally and plays a sound. Otherwise it posts a tray notification that opens
 * NotificationActivity. In both cases it appends the title, body and current time to the JSON list
 * in Pref and increments the stored count. The title and message fields are set in
 * onMessageReceived and read later by sendNotification, so they must be assigned before it is
 * called.
 */
package com.tech.android.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.android.R;
import com.tech.android.notification.NotificationActivity;
import com.tech.android.pref.Pref;
import com.tech.android.setters.SetterNotification;
import com.tech.android.utils.NotificationUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FCMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    /**
     * Replaced with a new NotificationUtils each time a tray notification is shown.
     */
    private NotificationUtils notificationUtils;
    /**
     * Holds the last payload's Title and Body; sendNotification reads these fields, not its
     * argument, for the text it shows and stores.
     */
    String title;
    String message;
    long time;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                Log.d(TAG, "Message Data Payload: " + remoteMessage.getData().toString());

                Log.d(TAG, "Title: " + remoteMessage.getData().get("Title"));
                Log.d(TAG, "Body: " + remoteMessage.getData().get("Body"));
                Log.d(TAG, "Message: " + remoteMessage.getData().get("Extra"));
                Log.d(TAG, "Time: " + remoteMessage.getData().get("Time"));

                title = remoteMessage.getData().get("Title");
                message = remoteMessage.getData().get("Body");
                String time = remoteMessage.getData().get("time");
                String strMessage = remoteMessage.getData().get("Extra");
                Gson gson = new Gson();
                // Gson returns null when Extra is absent, which the null check in sendNotification
                // allows for. Malformed JSON throws, and the catch below stops the message from
                // being shown or stored.
                NotificationResponsePojo responsePojo = gson.fromJson(strMessage, NotificationResponsePojo.class);
                sendNotification(responsePojo);

            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

    }

    private void sendNotification(NotificationResponsePojo pojo) {
        long when = System.currentTimeMillis();
        // The 12-hour pattern "hh mm a" turns 14:05 into "02 05 PM".
        String time = new SimpleDateFormat("hh mm a").format(new Date());

        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.custom_notification);

        // set data in custom layout
        remoteViews.setImageViewResource(R.id.image, R.drawable.app_logo);
        // With no Extra JSON, the title view in the custom layout is left without text.
        if (pojo != null) {
            remoteViews.setTextViewText(R.id.txt_Title, pojo.getFirstName() + " " + pojo.getLastName());
        }
        remoteViews.setTextViewText(R.id.txt_Time, time);


        // app is in foreground, broadcast the message inside the app
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent intent = new Intent("pushNotification");
            // NotificationActivity's receiver reads this "message" extra while it is resumed.
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(
                    getApplicationContext());
            notificationUtils.playNotificationSound();

        } else {
            // app is in background, show the notification in notification tray
            Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
            intent.putExtra("message", message);

            // Passes null as the image URL, so only the title and message are supplied.
            showNotificationMessage(getApplicationContext(), title, message, null, intent);
        }

        // Runs after either branch, so every handled data message is saved, using the current time
        // in milliseconds.
        addToNotification(getApplicationContext(), title, message, Calendar.getInstance().getTimeInMillis());
    }

    private void showNotificationMessage(Context context, String title, String message, String imageUrl, Intent intent) {

        notificationUtils = new NotificationUtils(context);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // makes NotificationActivity the root of a fresh task when it is opened.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationUtils.showNotificationMessage(title, message, imageUrl, intent);
    }

    /**
     * Same as showNotificationMessage, but also passes a timestamp string on to NotificationUtils.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String imageUrl, Intent intent, String timestamp) {

        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, imageUrl, intent, timestamp);
    }

    private void addToNotification(Context context, String title, String description, long time) {
        String values = Pref.getInstance(context).getNotificationList();
        // The count is incremented before the list is read, changed and written back; the two
        // values are stored under separate keys.
        Pref.getInstance(context).addNotificationCount();

        List<SetterNotification> list;
        Gson gson = new Gson();
        // "" is Pref's default, meaning no list has been stored yet.
        if (values.equals("")) {
            list = new ArrayList<>();
        } else {
            Type notificationList = new TypeToken<ArrayList<SetterNotification>>() {
            }.getType();
            list = gson.fromJson(values, notificationList);
        }

        SetterNotification notification = new SetterNotification();
        notification.setTitle(title);
        notification.setDescription(description);
        notification.setTime(time);
        // New entries go at the end, so the stored list runs from oldest to newest.
        list.add(notification);
        // Writes back the whole list as JSON; getBaseContext reaches the same Pref instance as the
        // context used above.
        Pref.getInstance(getBaseContext()).setNotificationList(gson.toJson(list));

    }

}

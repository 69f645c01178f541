/*
 * Posts push messages as a system notification and plays the default notification sound through a
 * context given at construction. isAppIsInBackground is static and reads the running processes
 * without that context. showNotificationMessage creates the channel on Android O and later, wraps
 * the given intent in a PendingIntent and posts under one fixed id, so each message replaces the
 * last.
 */
package com.tech.android.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tech.android.R;

/**
 * Posts push messages to the notification tray and plays the notification sound.
 */
public class NotificationUtils {

    /**
     * The same id is used to create the channel and to build the notification; on Android O and
     * later they must match or the notification is not posted.
     */
    private static final String CHANNEL_ID = "trip_notifications";
    /**
     * One fixed id means a new notification replaces the one still shown instead of stacking.
     */
    private static final int NOTIFICATION_ID = 100;
    private Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * True unless one of the app's processes runs in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, which is treated as background.
        if (activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                // Only foreground-importance processes are checked; this package's name in any of
                // their package lists means the app is in front.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.pkgList != null) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // A device with no default notification sound yields null here, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void showNotificationMessage(String title, String message, String imageUrl, Intent intent) {
        showNotificationMessage(title, message, imageUrl, intent, null);
    }

    /**
     * Tapping the notification opens the given intent. No image is fetched for imageUrl; a
     * timestamp, when given, is shown beside the message.
     */
    public void showNotificationMessage(String title, String message, String imageUrl, Intent intent, String timeStamp) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so repeating this on
            // every message adds no second channel.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}

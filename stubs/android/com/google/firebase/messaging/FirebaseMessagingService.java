/*
 * Stand-in for the Firebase Cloud Messaging client's service. The served firebase-messaging
 * releases need AndroidX and cannot live beside play-services 16. This service does the host's
 * part: the intent that delivers a message (action com.google.firebase.MESSAGING_EVENT) is turned
 * into a RemoteMessage and handed to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stand-in for the Firebase Cloud Messaging client's RemoteMessage (see FirebaseMessagingService
 * here). It reads a delivered message from the intent's extras: "from" is the sender, keys that
 * start with "gcm.notification." make up the notification, and every other text extra is data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String) || key.equals("from")) {
                continue;
            }
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                if (key.equals(NOTIFICATION_PREFIX + "body")) {
                    notification = new Notification((String) value);
                }
            } else {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

/*
 * Mutable holder for one stored push message: title, description and a long time value used for
 * ordering.
 */
package com.tech.android.setters;

import android.support.annotation.NonNull;

/**
 * A received push message as stored in Pref's notification list. Sorting puts the newest first.
 */
public class SetterNotification implements Comparable<SetterNotification> {

    private String title;
    private String description;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(@NonNull SetterNotification notification) {
        // The arguments are swapped to sort descending: with this.time 100 and the other's 200,
        // Long.compare(200, 100) is positive, so the newer one comes first.
        return Long.compare(notification.time, time);
    }
}

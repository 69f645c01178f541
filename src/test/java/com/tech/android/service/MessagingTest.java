/*
 * Robolectric tests of push and SMS handling: an FCM message is handed to FCMessagingService and,
 * depending on whether the app process is in the foreground, becomes either a system notification
 * or a local broadcast, while either way it is counted in Pref. The notification screen is checked
 * against a list written straight into Pref, and an SMS broadcast built from a raw PDU must reach
 * the listener set on the application. Helpers build the push intent, run the service and idle the
 * main looper, fake the running-process list, and read posted notifications; each test sets the
 * foreground state before delivering.
 */
package com.tech.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.android.internal.telephony.GsmAlphabet;
import com.google.gson.Gson;
import com.tech.android.AppTestSupport;
import com.tech.android.MtcApplication;
import com.tech.android.R;
import com.tech.android.notification.NotificationActivity;
import com.tech.android.pref.Pref;
import com.tech.android.setters.SetterNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest extends AppTestSupport {

    /**
     * The action is the one FCM delivers to a messaging service; Title and Body are always set,
     * Extra only when non-null, so a test can deliver a push without it.
     */
    private static Intent push(String title, String body, String extra) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234567890")
                .putExtra("Title", title).putExtra("Body", body);
        return extra == null ? message : message.putExtra("Extra", extra);
    }

    /**
     * create() and startCommand(0, 1) hand the intent to the service; idling the main looper then
     * runs posted work so notifications and broadcasts exist before the asserts.
     */
    private void deliver(Intent message) {
        Robolectric.buildService(FCMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True gives one process named after the package with foreground importance; false gives an
     * empty list, so the app has no foreground process.
     */
    private void appInForeground(boolean foreground) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        if (foreground) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1,
                    new String[]{app.getPackageName()});
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            processes.add(process);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /**
     * Every notification posted through the NotificationManager, as recorded by its shadow.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static final String EXTRA = "{\"FirstName\":\"John\",\"LastName\":\"Smith\"}";

    @Test
    public void inTheBackgroundAPushIsStoredCountedAndNotified() {
        appInForeground(false);
        deliver(push("Pickup time", "Your pickup is at 15:00", EXTRA));
        // The stored list is a JSON array in Pref, read back as SetterNotification objects.
        SetterNotification[] stored = new Gson().fromJson(Pref.getInstance(app).getNotificationList(), SetterNotification[].class);
        assertEquals(1, stored.length);
        assertEquals("Pickup time", stored[0].getTitle());
        assertEquals("Your pickup is at 15:00", stored[0].getDescription());
        // The stored time is in milliseconds and within a minute of now, so it is taken at
        // delivery.
        assertTrue(System.currentTimeMillis() - stored[0].getTime() < 60000);
        assertEquals(1, Pref.getInstance(app).getNotificationCount());

        assertEquals(1, posted().size());
        // Tapping the notification opens NotificationActivity, read from the PendingIntent's saved
        // intent.
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void inTheForegroundItIsBroadcastInsideTheApp() {
        appInForeground(true);
        List<String> received = new ArrayList<>();
        // A local receiver for "pushNotification" collects the message extra of each broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));
        deliver(push("Pickup time", "Your pickup is at 15:00", EXTRA));
        assertEquals(Collections.singletonList("Your pickup is at 15:00"), received);
        // In the foreground nothing is posted to the tray, yet the count still rises to 1.
        assertTrue(posted().isEmpty());
        assertEquals(1, Pref.getInstance(app).getNotificationCount());
    }

    @Test
    public void aPushWithoutExtraIsStillStoredAndNotified() {
        appInForeground(false);
        // Delivered without an Extra, the push is still stored, counted and posted.
        deliver(push("Pickup time", "Your pickup is at 15:00", null));
        assertEquals(1, Pref.getInstance(app).getNotificationCount());
        assertEquals(1, posted().size());
    }

    @Test
    public void notificationListShowsTheNewestFirstOrItsEmptyView() {
        // With no stored list, the empty view is shown.
        NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());

        SetterNotification older = new SetterNotification();
        older.setTitle("Voucher ready");
        // The two times are 90,000,000 ms (25 hours) apart; the list is stored oldest first.
        older.setTime(1798700000000L);
        SetterNotification newer = new SetterNotification();
        newer.setTitle("Pickup time");
        newer.setTime(1798790000000L);
        Pref.getInstance(app).setNotificationList(new Gson().toJson(Arrays.asList(older, newer)));
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        // A null convertView makes the adapter build a fresh row; row 0 is the newer item, so the
        // screen does not keep the stored order.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Pickup time", text(first, R.id.title));
        // The expected text is formatted with the same English-locale patterns, giving a
        // day-month-year date and a 12-hour time with AM/PM.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(newer.getTime()), text(first, R.id.txtDateView));
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(newer.getTime()), text(first, R.id.time));
        assertEquals("Voucher ready", text(list.getAdapter().getView(1, null, list), R.id.title));
    }

    /** A real SMS-DELIVER PDU, 7-bit text, as the radio hands it to the system. */
    private static byte[] deliverPdu(String from, String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x91);
        // An odd-length number is padded with F to fill its last byte.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each digit pair is written swapped: for "971505550101", 12 digits and so no padding,
            // "97" becomes 0x79.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x00);
        byte[] timestamp = {0x62, 0x21, 0x71, 0x21, 0x30, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        // The packed 7-bit user data goes last, after the fixed header bytes.
        byte[] userData = GsmAlphabet.stringToGsm7BitPacked(text);
        pdu.write(userData, 0, userData.length);
        return pdu.toByteArray();
    }

    @Test
    public void anIncomingSmsReachesTheListenerSetThroughTheApplication() throws Exception {
        List<String> received = new ArrayList<>();
        ((MtcApplication) app).setSmsListener(received::add);
        // The broadcast carries the PDU array under "pdus" and the "3gpp" format, as SMS_RECEIVED
        // broadcasts do.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("971505550101", "Your OTP is 482913")})
                .putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        // Idling the main looper delivers the broadcast to its receivers before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Your OTP is 482913"), received);
    }
}

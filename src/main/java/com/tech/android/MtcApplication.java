/*
 * Loads extra dex files first, then registers one SMS-received receiver for the whole process.
 * Screens attach a listener through setSmsListener, which relies on onCreate having already built
 * the receiver.
 */
package com.tech.android;

import android.content.Context;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.tech.android.utils.SmsBroadcastReceiver;

public class MtcApplication extends MultiDexApplication {
    private SmsBroadcastReceiver smsBroadcastReceiver;

    @Override
    public void onCreate() {
        super.onCreate();

        smsBroadcastReceiver = new SmsBroadcastReceiver();
        registerReceiver(smsBroadcastReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    public void setSmsListener(SmsBroadcastReceiver.SmsListener smsListener) {
        smsBroadcastReceiver.setListener(smsListener);
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex must install before the superclass call so that classes in secondary dex files
        // can load.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(smsBroadcastReceiver);
        super.onTerminate();
    }
}

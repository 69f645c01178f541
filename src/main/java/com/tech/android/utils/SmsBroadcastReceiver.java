package com.tech.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Receives SMS_RECEIVED and hands the message text to the listener that MtcApplication sets.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        // A long message arrives in several parts; they are joined into one text.
        StringBuilder text = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }
        listener.messageReceived(text.toString());
    }

    public interface SmsListener {
        void messageReceived(String messageText);
    }
}

// Stand-in for the maker's passport SDK (utils): reads the verify code out of an incoming SMS.
package com.xiaomi.passport.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountSmsVerifyCodeReceiver extends BroadcastReceiver {
    public interface OnVerifyCodeReceivedListener {
        void onVerifyCodeReceived(String sender, String code);
    }

    private static final Pattern CODE = Pattern.compile("\\b(\\d{4,8})\\b");
    private final OnVerifyCodeReceivedListener listener;

    public AccountSmsVerifyCodeReceiver(OnVerifyCodeReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            Matcher m = CODE.matcher(String.valueOf(message.getMessageBody()));
            if (m.find()) {
                listener.onVerifyCodeReceived(message.getOriginatingAddress(), m.group(1));
                return;
            }
        }
    }
}

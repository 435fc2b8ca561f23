/*
 * Listens for incoming SMS broadcasts and takes the first message in the intent. When that
 * message's sender address contains the expected sender name, it cuts a fixed-position code out of
 * the body and rebroadcasts it in-process with LocalBroadcastManager. Any exception along the way,
 * such as a short body or missing PDUs, is caught and dropped, and then nothing is sent.
 */
package com.lanlalia.atleticodekolkata.Recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

public class OtpSmsReceiver extends BroadcastReceiver {

    private static final String TAG = OtpSmsReceiver.class.getSimpleName();
    private static final String PDUS = "pdus";
    /**
     * Returns the six characters at indexes 27 through 32. A body shorter than 33 characters
     * throws StringIndexOutOfBoundsException, which onReceive swallows.
     */
    public static String getVerificationCode(String message) {
        // The code sits at a fixed position in the sender's message
        String code = message.substring(27, 33);
        return code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final Bundle bundle = intent.getExtras();
        try {
            if (bundle != null) {
                final Object[] pdusObj = (Object[]) bundle.get(PDUS);
                SmsMessage currentMessage = null;

                // From KitKat on, the platform helper parses the intent; earlier versions decode
                // the raw first PDU. Either way only the first part of a multi-part message is
                // read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    SmsMessage[] msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                    currentMessage = msgs[0];
                } else {
                    currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[0]);
                }
                String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                String message = currentMessage.getDisplayMessageBody();
                // The sender check is a substring match on the display address, so any sender
                // whose address contains the name passes.
                if (phoneNumber.contains("EWARDS")){
                    String verificationCode= getVerificationCode(message);
                    Intent sendIntent=new Intent("");
                    sendIntent.putExtra("",verificationCode);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
                }
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Feeds hand-built SMS broadcasts to the register screen and checks which messages fill its code
 * field. septets and pdu assemble a raw SMS-DELIVER PDU in the 3gpp format. receiveSms broadcasts
 * that PDU and idles the main looper, so the receiver has run before the assertions. openRegister
 * grants READ_SMS first; the last test shows the screen asks for it when it is missing.
 */
package com.lanlalia.atleticodekolkata;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SmsCodeTest extends AppTestCase {

    private static final String MESSAGE = "Your sign in code for club 493817 is valid for ten minutes.";

    /** Packs text into the 7-bit GSM alphabet, which matches ASCII for letters, digits and spaces. */
    private static byte[] septets(String text) {
        // Seven bits per character, rounded up to whole bytes. For example, 9 characters take 63
        // bits, and (63 + 7) / 8 gives 8 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            // Character i starts at bit 7 * i. The byte cast keeps only the bits that fit in the
            // starting byte.
            int bit = i * 7;
            packed[bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
            // From offset 2 upward the top bits spill into the next byte. For example, i = 2
            // starts at bit 14, offset 6, so its two low bits go into byte 1 and the other five
            // into byte 2, shifted right by 2.
            if (bit % 8 > 1) {
                packed[bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
            }
        }
        return packed;
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender. */
    private static byte[] pdu(String sender, String message) {
        byte[] address = septets(sender);
        byte[] body = septets(message);
        // Four header bytes and the packed address come first. Then ten bytes for protocol id,
        // coding scheme, the seven-byte timestamp and the length, then the packed body.
        byte[] pdu = new byte[4 + address.length + 10 + body.length];
        int i = 0;
        // A zero first byte means no service-centre address comes before the message.
        pdu[i++] = 0;
        pdu[i++] = 0x04;
        // The address length counts semi-octets of the packed sender. For example, 9 characters
        // give (63 + 3) / 4 = 16, matching the 8 packed bytes.
        pdu[i++] = (byte) ((sender.length() * 7 + 3) / 4);
        // 0xD0 marks the sender as an alphanumeric address packed in the 7-bit alphabet.
        pdu[i++] = (byte) 0xD0;
        System.arraycopy(address, 0, pdu, i, address.length);
        // Skips two zero bytes, for protocol id and data coding scheme. A zero coding scheme
        // selects the 7-bit default alphabet.
        i += address.length + 2;
        byte[] timestamp = {0x62, 0x21, (byte) 0x81, 0x21, 0x43, 0x65, 0x00};
        System.arraycopy(timestamp, 0, pdu, i, timestamp.length);
        i += timestamp.length;
        // The user data length counts septets, which here means characters, not bytes.
        pdu[i++] = (byte) message.length();
        System.arraycopy(body, 0, pdu, i, body.length);
        return pdu;
    }

    private static void receiveSms(String sender, String message) {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Extras follow the platform SMS broadcast, a pdus array plus its format, so the message
        // can be decoded from it.
        sms.putExtra("pdus", new Object[]{pdu(sender, message)});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView openRegister() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        return Robolectric.buildActivity(RegisterActivity.class).setup().get().findViewById(R.id.otp_text);
    }

    @Test
    public void codeFromAnEwardsSenderShowsInRegisterScreen() {
        TextView otpText = openRegister();
        receiveSms("AD-EWARDS", MESSAGE);
        // The six-digit code from the message lands in the code field.
        assertEquals("493817", otpText.getText().toString());
    }

    @Test
    public void messagesFromOtherSendersOrTooShortAreIgnored() {
        TextView otpText = openRegister();
        receiveSms("AD-BANKS", MESSAGE);
        receiveSms("AD-EWARDS", "Code: 123");
        // Neither a different sender nor a short message with a three-digit code changes the
        // field.
        assertEquals("", otpText.getText().toString());
    }

    @Test
    public void withoutSmsPermissionRegisterAsksForIt() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_SMS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}

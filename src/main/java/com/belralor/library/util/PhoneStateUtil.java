/*
 * Checks external storage and opens the dialer or the SMS app through intents.
 */
package com.belralor.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

public class PhoneStateUtil {

    public static boolean extStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite();
    }

    public static void dial(Context c, String phoneNum) {

        // ACTION_VIEW with a tel: URI shows the number in the dialer rather than placing the call.
        Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNum));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(c instanceof Activity)) {
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(callIntent);
    }

    public static void sendSMS(Context c, String number, String message) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        // sms_body pre-fills the message text in the SMS app.
        sendIntent.putExtra("sms_body", message);
        c.startActivity(sendIntent);
    }
}

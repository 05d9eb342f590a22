package app.util3;

import android.content.Context;

import com.belralor.library.util.PhoneStateUtil;
import com.belralor.taxidriver.R;

/** Dialler, SMS and storage helpers; see {@link PhoneStateUtil}. */
public class PhoneUtils extends PhoneStateUtil {

    /** Opens the dialler with the number filled in. */
    public static void dialNumber(Context context, String phoneNum) {
        dial(context, phoneNum);
    }

    /** Opens the dialler with the customer service hotline (string customer_service_hotline). */
    public static void callHotline(Context context) {
        dial(context, context.getString(R.string.customer_service_hotline));
    }

    public static void sendSms(Context context, String number, String message) {
        sendSMS(context, number, message);
    }

    public static boolean isExternalStorageMounted() {
        return extStorageReady();
    }
}

/*
 * Hands a log-recall intent to the matching background service for the device's Android version.
 * The caller fills the intent, using the action and extra keys defined here, and passes it in.
 */
package app.logs.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belralor.taxidriver.push.uploadLogs.DiDaIntentService;
import com.belralor.taxidriver.push.uploadLogs.DiDaJobIntentService;

public class LogRecallHelper {
    public static final String ACTION_LOG_RECALL = "com.belralor.booking.service.logs.recall";
    public static final String EXTRA_LOG_DATE = "LOG_DATE";
    public static final String EXTRA_LOG_SIZE = "LOG_SIZE";
    public static final String EXTRA_LOG_ID = "LOG_ID";
    public static final String EXTRA_NET_WORK_TYPE = "NET_WORK_TYPE";

    public static void startLogService(Context context, Intent recalLoglIntent) {
        // Android 8.0 (API 26) and newer enqueue the work through the job service. Older versions
        // set the legacy service class on the intent and start it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //使用JobIntentService
            DiDaJobIntentService.startWork(context, recalLoglIntent);
        } else {
            //旧的IntentService
            recalLoglIntent.setClass(context, DiDaIntentService.class);
            context.startService(recalLoglIntent);
        }
    }
}

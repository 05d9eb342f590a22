/*
 * Background worker that handles only the log-recall action: it reads the size, date, network type
 * and id extras and passes them to a new LogUploader, while other actions and a null Intent do
 * nothing.
 */
package com.belralor.taxidriver.push.uploadLogs;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import app.logs.upload.LogUploader;

public class DiDaIntentService extends IntentService {

    public static final String TAG = "DiDaIntentService";
    public static final int MAX_RETRIES = 3;

    public DiDaIntentService() {
        super(TAG);

    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent != null) {
            try {
                final String action = intent.getAction();
                if ("com.belralor.booking.service.logs.recall".equals(action)) {
                    // Missing extras default to size 0 and network type 1, and a missing date or
                    // id arrives as null.
                    int recallSize = intent.getIntExtra("LOG_SIZE", 0);
                    String date = intent.getStringExtra("LOG_DATE");
                    int type = intent.getIntExtra("NET_WORK_TYPE", 1);
                    String recallId = intent.getStringExtra("LOG_ID");

                    LogUploader logUploader = new LogUploader();
                    logUploader.uploadLogs(recallSize, date, type, recallId);
                }
            } catch (Exception e) {
                Log.e(TAG, "Log recall upload failed", e);
            }
        }
    }

}

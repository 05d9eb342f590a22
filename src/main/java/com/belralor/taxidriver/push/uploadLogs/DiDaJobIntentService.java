/*
 * Runs the same log-recall upload as DiDaIntentService but through JobIntentService: callers
 * enqueue an Intent with startWork, and onHandleWork passes its extras to a new LogUploader,
 * logging any failure.
 */
package com.belralor.taxidriver.push.uploadLogs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.logs.upload.LogUploader;

/**
 * 上传日志服务
 */
public class DiDaJobIntentService extends JobIntentService {

    /**
     * JobIntentService expects one fixed job id for all work enqueued for this class.
     */
    public static final int JOB_ID = 1234;

    /**
     * Only queues the work; the upload runs later in onHandleWork on a background thread.
     */
    public static void startWork(Context context, Intent work) {
        enqueueWork(context, DiDaJobIntentService.class, JOB_ID, work);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        final String action = intent.getAction();
        if ("com.belralor.booking.service.logs.recall".equals(action)) {
            try {
                // Defaults match DiDaIntentService: size 0 and network type 1, null for a missing
                // date or id.
                int recallSize = intent.getIntExtra("LOG_SIZE", 0);
                String date = intent.getStringExtra("LOG_DATE");
                int type = intent.getIntExtra("NET_WORK_TYPE", 1);
                String recallId = intent.getStringExtra("LOG_ID");

                LogUploader logUploader = new LogUploader();
                logUploader.uploadLogs(recallSize, date, type, recallId);
            } catch (Exception e) {
                Log.e("DiDaJobIntentService", "upload logs failed", e);
            }
        }
    }
}

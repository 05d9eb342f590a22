package com.belralor.taxidriver.setting.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.message.MessageBus;
import app.util3.FileUtils2;

/**
 * Downloads the new APK ("url") into the download folder as "fileName".apk, posts message 701
 * with total_size/done_size while it runs, and opens the installer when the file is complete.
 */
public class DownloadService extends Service {

    /** True while a download runs; the update page shows a toast instead of starting another. */
    public static volatile boolean r;

    public static final int MSG_PROGRESS = 701;
    /** Keys of the progress bundle (the update pages read the same names). */
    public static final String KEY_TOTAL_SIZE = "total_size";
    public static final String KEY_DONE_SIZE = "done_size";
    /** The app's file provider (its paths: res/xml/update_file_paths.xml). */
    public static final String AUTHORITY = "com.belralor.taxidriver.provier";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        final String fileName = intent == null ? null : intent.getStringExtra("fileName");
        if (r || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        r = true;
        new Thread(() -> {
            File apk = download(url, fileName);
            r = false;
            if (apk != null) {
                install(apk);
            }
            stopSelf(startId);
        }, "apk-download").start();
        return START_NOT_STICKY;
    }

    /** Returns the finished file, or null when the download failed or was cut short. */
    public File download(String url, String fileName) {
        File dir = new File(FileUtils2.getAppCacheDir() + "/downloads/");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File temp = new File(dir, fileName + ".tmp");
        File apk = new File(dir, fileName + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            int total = conn.getContentLength();
            int done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                postProgress(total, done);
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    postProgress(total, done);
                }
            }
            if (total > 0 && done != total) {
                return null;
            }
            return temp.renameTo(apk) ? apk : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postProgress(int total, int done) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TOTAL_SIZE, total);
        bundle.putInt(KEY_DONE_SIZE, done);
        MessageBus.getInstance().post(MSG_PROGRESS, bundle);
    }

    private void install(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, AUTHORITY, apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
    }
}

package com.caltavex.hollyphonesdk_a.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;

import com.caltavex.hollyphonesdk_a.view.PhoneFloatView;

import app.helper.AppHelper;

/**
 * Runs while a HollyPhone call is connected: RtcManager starts it when the first remote user joins
 * and stops it when the channel is left. It shows the floating call view over other apps when the
 * overlay permission is granted.
 */
public class HollyPhoneService extends Service {

    public PhoneFloatView floatView;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            floatView = new PhoneFloatView(this);
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(floatView, AppHelper.createFloatLayoutParams());
        }
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Watches whether any of the app's activities are started and whether the screen is on, and turns
 * those changes into start/stop and resume/pause calls on an optional LifecycleListener. Each
 * constructor registers the object both as a broadcast receiver and as activity lifecycle
 * callbacks, so unregister must be called to detach it. The lifecycle callbacks and onReceive keep
 * activityCount and the 0/1 flags inBackground and screenOff current, which isInBackground and
 * isScreenOff read. Helper checks report GPS, location permission and airplane-mode state through
 * the same Application.
 */
package com.evterix.dordetec.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.location.callback.LifecycleListener;

public class SystemMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    public Application application;
    public LifecycleListener listener;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; reaching zero means
     * the app went to the background.
     */
    public int activityCount = 0;
    /**
     * Lets the very first activity start pass without calling listener.start(), so start only
     * signals a return from the background.
     */
    public boolean firstStart = true;
    /**
     * Set to 1 only when the last activity stops and 0 when one starts again, and in both cases
     * only while a listener is set.
     */
    public int inBackground = 0;
    public int screenOff = 0;

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public SystemMonitor(Application application) {
        this.application = application;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(this, intentFilter);
        application.registerActivityLifecycleCallbacks(this);
    }

    public SystemMonitor(Application application, LifecycleListener listener) {
        this.application = application;
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(this, intentFilter);
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isGpsEnabled() {
        if (application == null) {
            return false;
        }
        LocationManager locationManager
                = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Requires both coarse and fine location: a denied coarse permission fails at once, otherwise
     * the result depends on fine alone.
     */
    public boolean hasLocationPermission() {
        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public boolean hasBackgroundLocationPermission() {
        // Below Android Q there is no separate background-location permission, so it is treated as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isInBackground() {
        return inBackground == 1;
    }

    public boolean isAirplaneModeOn() {
        // Reads the setting with 0 as the default, so a missing value counts as airplane mode off.
        return Settings.System.getInt(application.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean isScreenOff() {
        return screenOff == 1;
    }

    /**
     * Unregistering a receiver that is no longer registered throws, so this should run once per
     * registration.
     */
    public void unregister() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.unregisterReceiver(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Trace: A starts (count 0→1, firstStart cleared, no start call); A stops (count 0, stop);
        // A starts again (count 0, so start runs, count 1).
        if (firstStart) {
            firstStart =  false;
        } else if (activityCount == 0) {
            if (listener != null)
            {
                inBackground = 0;
                listener.start();
            }
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Switching between activities stays above zero because the new activity starts before the
        // old one stops.
        activityCount--;
        if (activityCount == 0) {
            if (listener != null) {
                inBackground = 1;
                listener.stop();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screen-on resumes and screen-off pauses the listener, while screenOff records the last
        // state even with no listener set.
        if (intent == null) {
            return;
        }

        if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
            screenOff = 0;
            if (listener != null) {
                listener.resume();
            }
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
            screenOff = 1;
            if (listener != null) {
                listener.pause();
            }
        } else if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
        }
    }
}

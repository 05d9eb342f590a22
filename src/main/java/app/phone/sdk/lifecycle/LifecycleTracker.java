/*
 * The activity lifecycle callbacks drive two values: a weak reference to the last created or
 * resumed activity, and a count of started activities. The app counts as foreground while that
 * count is above zero. Both stay at their start values until register has run, and registering
 * again does nothing.
 */
package app.phone.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities for the phone SDK: the activity in front and whether the app is in
 * the foreground. Registered once by PhoneSdk.init.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final LifecycleTracker INSTANCE = new LifecycleTracker();

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    private boolean registered;
    private int started;
    /**
     * Weak, so the activity held here can still be collected; getTopActivity may then return null.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);

    public synchronized void register(Application application) {
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        return top.get();
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero: a stop with no counted start, such as for an activity started before
        // registration, cannot make the count negative.
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}

package com.belralor.library.base.android;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler: get() returns it, post(r) runs r on the main thread.
 */
public class UIHandler {
    private static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean post(Runnable runnable) {
        return get().post(runnable);
    }
}

/*
 * Lazily starts one background looper thread on first request and caches its looper in a static
 * field for later calls.
 */
package com.tencent.navix.core.common;

import android.os.HandlerThread;
import android.os.Looper;

import app.booster.TracedHandlerThread;
import app.booster.NamedThread;

/**
 * 懒加载创建的共享异步looper
 * */
public class AsyncLooper {
    public static Looper looper = null;

    public static synchronized Looper getLooper() {
        // Being synchronized, concurrent first calls start only one thread.
        if (looper == null) {
            HandlerThread thread = new TracedHandlerThread("nav_async", "\u200bcom.tencent.navix.core.common.e");
            NamedThread.withPrefix(thread, "\u200bcom.tencent.navix.core.common.e").start();
            looper = thread.getLooper();
        }
        return looper;
    }
}

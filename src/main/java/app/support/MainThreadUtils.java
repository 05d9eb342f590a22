/*
 * Lazily creates one Handler bound to the main Looper and posts runnables through it, either at
 * once or after a delay, and also checks whether the caller is on the main thread.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具类
 */
public class MainThreadUtils {

    public volatile static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // Uses double-checked locking on the class; volatile on the field makes the new
            // Handler visible to other threads once it is assigned.
            synchronized (MainThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * 判断当前线程是不是主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 运行在主线程
     */
    public static void runOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * 运行在主线程，延时时间 delayMillis 毫秒
     */
    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }
}

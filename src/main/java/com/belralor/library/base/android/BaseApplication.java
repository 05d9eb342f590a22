/*
 * Base Application that sets up shared state and lifecycle tracking only in the main UI process,
 * and keeps static, process-wide records of activities. onCreate checks isMainProcess, then stores
 * the static context, calls the subclass hook initDidaLib and registers AppLifecycleCallbacks; in
 * any other process none of this runs, so getContext returns null there. Activities are held as
 * weak references, added by recordActivity, trimmed by removeActivity and finished by
 * finishAllActivityAndExit before it kills the process. isAppBackground and isAppAlive read the
 * two static counters, which nothing in this class changes.
 */
package com.belralor.library.base.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.belralor.library.base.android.AppLifecycleCallbacks;
import app.pool.factory.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseApplication extends Application {
    public static final String APP_BROUGHT_TO_FRONT = "app_brought_to_front";
    public static final String APP_TO_BACKGROUND = "app_to_background";
    public static final String EVENT_SJD_BACKGROUND = "sjd_background";
    public static final String EVENT_SJD_FOREGROUND = "sjd_foreground";

    /**
     * Read by isAppBackground; 0 means no activity is counted.
     */
    public static int activityCount;//Activity的数量
    public static int aliveActivityCount;//存活Activity的数量

    public static Application context;
    /**
     * Weak references let recorded activities be garbage collected; cleared entries stay in the
     * list until removeActivity walks past them.
     */
    public static List<WeakReference<Activity>> activityWeakReferences = new ArrayList<>();

    public boolean isFirstOpenApp = true;

    public static Application getContext() {
        return context;
    }

    /**
     * Subclass hook run from onCreate, in the main process only, after context has been set.
     */
    public abstract void initDidaLib();

    public abstract boolean isMainActivityAlive();

    public abstract void startHomeActivity();

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip all setup, leaving context null and no lifecycle callbacks
        // registered.
        if (isMainProcess(this)) {
            context = this;
            initDidaLib();
            registerLifeCallback();
        }
    }

    private void registerLifeCallback() {
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }

    /**
     * Finishes each activity still reachable through the list, then kills the current process, so
     * code after this call should not be expected to run. The list itself is not cleared first.
     */
    public static void finishAllActivityAndExit() {
        for (WeakReference<Activity> activityWeakReference : activityWeakReferences) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }

        Process.killProcess(Process.myPid());
    }

    public static void recordActivity(Activity activity) {
        activityWeakReferences.add(new WeakReference<>(activity));
    }

    /**
     * Walks the list, dropping entries whose activity was collected, until one equals the given
     * activity. That entry is cleared and removed directly from the list. The loop then breaks at
     * once, so the iterator is never advanced after that direct removal. Entries after the match
     * are not checked.
     */
    public static void removeActivity(Activity activity) {
        for (Iterator iterator = activityWeakReferences.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> activityWeakReference = (WeakReference<Activity>) iterator.next();
            if (activityWeakReference.get() == null) {
                iterator.remove();
            } else {
                if (activityWeakReference.get().equals(activity)) {
                    activityWeakReference.clear();
                    activityWeakReferences.remove(activityWeakReference);
                    break;
                }
            }
        }
    }

    /**
     * 当前App是否处于后台
     */
    public static boolean isAppBackground() {
        // A count of 0 is treated as background, including before any activity has started.
        return activityCount == 0;
    }

    /**
     * 当前app任意activity存活
     */
    public static boolean isAppAlive() {
        return aliveActivityCount != 0;
    }

    /**
     * 判断是不是UI主进程
     */
    public static boolean isMainProcess(Context context) {
        // Returns false for a null context or when the system gives no process list. A match needs
        // both this pid and a process name equal to the package name, the default name of the main
        // process; a process such as the package name plus ":channel" fails the name test.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return false;
            }

            String mainProcessName = context.getPackageName();
            int myPid = Process.myPid();
            for (RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断当前的进程是否为channel进程
     *
     * @param context 上下文
     * @return 是否为channel进程
     */
    public static boolean isUmengChannelProcess(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            int myPid = Process.myPid();
            if (processInfos == null) {
                return false;
            }

            for (RunningAppProcessInfo processInfo : processInfos) {
                // Logs the name of every listed process, not only the current one.
                LogUtil.log(processInfo.processName);
                if (processInfo.pid == myPid) {
                    // The pid check limits this to the current process, and only this exact
                    // process name counts.
                    if ("com.belralor.taxidriver:channel".equals(processInfo.processName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取当前进程名
     */
    public static String getCurProcessName(Context context) {
        // Returns null for a null context, a missing process list, or when no entry has this pid.
        if (context == null) {
            return null;
        }

        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        if (appProcessList == null) {
            return null;
        }

        int myPid = Process.myPid();
        for (RunningAppProcessInfo appProcess : appProcessList) {
            if (appProcess.pid == myPid) {
                return appProcess.processName;
            }
        }

        return null;
    }
}

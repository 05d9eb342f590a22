/*
 * Wraps android.util.Log so that logging can be switched off globally by init and empty messages
 * are dropped. Overloads without a tag derive one from the calling class.
 */
package com.belralor.library.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志统一处理类
 */
public class LogUtil {

    /**
     * Logging stays on until init passes false.
     */
    private static boolean isEnable = true;

    public static void init(boolean isAllowLog) {
        isEnable = isAllowLog;
    }

    /**
     * debug
     */
    public static void d(String log) {
        // Null or empty messages are skipped, as is everything while logging is disabled.
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.d(getTag(), log);
    }

    /**
     * debug
     */
    public static void d(String tag, String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.d(tag, log);
    }

    /**
     * verbose
     */
    public static void v(String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.v(getTag(), log);
    }

    /**
     * verbose
     */
    public static void v(String tag, String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.v(tag, log);
    }

    /**
     * info
     */
    public static void i(String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.i(getTag(), log);
    }

    /**
     * info
     */
    public static void i(String tag, String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.i(tag, log);
    }

    /**
     * warn
     */
    public static void w(String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.w(getTag(), log);
    }

    /**
     * warn
     */
    public static void w(String tag, String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.w(tag, log);
    }

    /**
     * error
     */
    public static void e(String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.e(getTag(), log);
    }

    /**
     * error
     */
    public static void e(String tag, String log) {
        if (!isEnable || TextUtils.isEmpty(log)) {
            return;
        }
        Log.e(tag, log);
    }

    /**
     * 获取调用日志类的Tag名称
     *
     * @return 调用者的简单类名
     */
    private static String getTag() {
        // Builds a stack trace on each call, so untagged logging costs more than the tagged
        // overloads.
        StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
        Class<?> tempClazz;
        String tag = "";
        // Frame 0 is getTag and frame 1 is the LogUtil method that called it, so the scan starts
        // at frame 2, the code that called LogUtil. Fewer frames leave the tag empty.
        for (int i = 2; i < traces.length; i++) {
            tempClazz = traces[i].getClass();
            if (!tempClazz.equals(LogUtil.class)) {
                tag = traces[i].getClassName();
                // Keeps only the simple class name: com.example.ui.MainActivity becomes
                // MainActivity, and a nested class keeps its $ part, as in Outer$Inner.
                tag = tag.substring(tag.lastIndexOf('.') + 1);
                break;
            }
        }
        return tag;
    }


}

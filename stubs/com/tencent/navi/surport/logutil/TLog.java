// Stand-in for the Tencent navigation SDK's TLog: its log, written to android.util.Log.
package com.tencent.navi.surport.logutil;

import android.util.Log;

public final class TLog {

    private TLog() {
    }

    public static void d(String tag, int level, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, int level, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, int level, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, int level, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}

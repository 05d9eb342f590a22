// Stand-in for the Umeng crash SDK (not served by any registry): holds the registered callback
// and asks it for the extra text when a crash report is built.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void registerUMCrashCallback(UMCrashCallback cb) {
        callback = cb;
    }

    /** The text the registered callback gives for a report now, or null. */
    public static String buildExtra() {
        return callback == null ? null : callback.onCallback();
    }
}

// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by any registry): events and
// page changes go to AnalyticsLog in memory; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * Records events and page changes in AnalyticsLog instead of sending them as the Umeng SDK does;
 * setPageCollectionMode and setCatchUncaughtExceptions only store a value, with no effect on page
 * collection or crash capture.
 */
public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;
    private static boolean catchUncaughtExceptions = true;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static boolean isCatchUncaughtExceptions() {
        return catchUncaughtExceptions;
    }

    public static void onResume(Context context) {
        AnalyticsLog.page("resume:" + (context == null ? "null" : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        AnalyticsLog.page("pause:" + (context == null ? "null" : context.getClass().getSimpleName()));
    }

    public static void onEvent(Context context, String eventId) {
        AnalyticsLog.add("umeng", eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        AnalyticsLog.add("umeng", eventId, Collections.singletonMap("label", label));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        AnalyticsLog.add("umeng", eventId, params);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        AnalyticsLog.add("umeng", eventId, params);
    }

    public static void onKillProcess(Context context) {
        AnalyticsLog.page("kill");
    }
}

// Stand-in for the TalkingData analytics SDK's TCAgent (not served by any registry): events and
// pages go to the in-memory AnalyticsLog; nothing is sent.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.AnalyticsLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Every call here only appends to AnalyticsLog and ignores its Context; the TalkingData SDK sends
 * these events and page visits to its servers.
 */
public class TCAgent {

    public static void onEvent(Context context, String eventId) {
        AnalyticsLog.add("talkingdata", eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, Object> p = new HashMap<>();
        p.put("label", label);
        AnalyticsLog.add("talkingdata", eventId, p);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        Map<String, Object> p = new HashMap<>();
        if (params != null) p.putAll(params);
        p.put("label", label);
        AnalyticsLog.add("talkingdata", eventId, p);
    }

    public static void onResume(Activity activity) {
        AnalyticsLog.page("td-resume:" + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        AnalyticsLog.page("td-pause:" + activity.getClass().getSimpleName());
    }

    public static void onPageStart(Context context, String name) {
        AnalyticsLog.page("td-start:" + name);
    }

    public static void onPageEnd(Context context, String name) {
        AnalyticsLog.page("td-end:" + name);
    }
}

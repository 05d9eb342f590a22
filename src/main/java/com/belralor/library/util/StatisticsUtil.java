/*
 * Sends analytics events to both Umeng (MobclickAgent) and TalkingData (TCAgent), while page and
 * activity timing goes to TalkingData only.
 */
package com.belralor.library.util;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟和TalkingData统计
 */
public class StatisticsUtil {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        TCAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
        TCAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> m) {
        MobclickAgent.onEvent(context, eventId, m);
        // TalkingData's call takes an event id and a label; the event id is passed as both here.
        TCAgent.onEvent(context, eventId, eventId, m);
    }

    public static void onResume(Context context) {
        // Non-Activity contexts are ignored, so call this from an Activity and pair it with
        // onPause of the same kind.
        if (context instanceof Activity) {
            TCAgent.onResume((Activity) context);
        }
    }

    public static void onResume(Context context, String activityName) {
        // Named page start; pair it with the onPause overload that takes the same name.
        TCAgent.onPageStart(context, activityName);
    }

    public static void onPause(Context context) {
        if (context instanceof Activity) {
            TCAgent.onPause((Activity) context);
        }
    }

    public static void onPause(Context context, String activityName) {
        TCAgent.onPageEnd(context, activityName);
    }
}

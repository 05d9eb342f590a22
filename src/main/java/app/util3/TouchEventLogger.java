package app.util3;

import android.content.Context;
import android.view.MotionEvent;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Hands the app's tracking events and touch records to the analytics SDK. */
public class TouchEventLogger {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, eventId, params == null ? new HashMap<>() : params);
    }

    /** One touch: where it went down and up and how long it lasted (ms). */
    public static void recordTouchEvent(Context context, String eventId, long duration, MotionEvent down, MotionEvent up) {
        Map<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        if (down != null) {
            params.put("down_x", down.getRawX());
            params.put("down_y", down.getRawY());
        }
        if (up != null) {
            params.put("up_x", up.getRawX());
            params.put("up_y", up.getRawY());
        }
        onEvent(context, eventId, params);
    }
}

package app.main.core.keepalive.floatview.listener;

import android.view.MotionEvent;
import android.view.View;

import dida.log.AppLog;

/**
 * 日志打印
 */

public final class FloatViewLogger {

    /**
     * Each method writes one fixed event name, one per FloatViewListener callback, so a log line
     * shows which callback ran but holds no view or event details.
     */
    public static void logCreatedResult(FloatViewListener floatListener, boolean isCreated, String tag, View floatView) {
        // The cast binds the call to the Object-typed logObject signature.
        AppLog.logObject((Object) "createdResult");
    }

    public static void logHide(FloatViewListener floatListener, View view) {
        AppLog.logObject((Object) "hide");
    }

    public static void logShow(FloatViewListener floatListener, View view) {
        AppLog.logObject((Object) "show");
    }

    public static void logDismiss(FloatViewListener floatListener) {
        AppLog.logObject((Object) "dismiss");
    }

    public static void logTouchEvent(FloatViewListener floatListener, View view, MotionEvent event) {
        AppLog.logObject((Object) "touchEvent");
    }

    public static void logDrag(FloatViewListener floatListener, View view, MotionEvent event) {
        AppLog.logObject((Object) "drag");
    }

    public static void logDragEnd(FloatViewListener floatListener, View view) {
        AppLog.logObject((Object) "dragEnd");
    }
}

/*
 * Static logging hooks for float view creation, show, hide, dismiss, touch and drag events. Each
 * method writes only a fixed event-name string through AppLog.logObject. The listener, views, tag,
 * flag and motion event arguments are never read.
 */
package app.main.core.keepalive.floatview.listener;

import android.view.MotionEvent;
import android.view.View;

import dida.log.AppLog;

/**
 * 日志打印
 */

public final class FloatViewLogger {

    /**
     * isCreated is not logged, so a successful creation and a failed one write the same entry.
     */
    public static void logCreatedResult(FloatViewListener floatListener, boolean isCreated, String tag, View floatView) {
        AppLog.logObject("createdResult");
    }

    public static void logHide(FloatViewListener floatListener, View view) {
        AppLog.logObject("hide");
    }

    public static void logShow(FloatViewListener floatListener, View view) {
        AppLog.logObject("show");
    }

    public static void logDismiss(FloatViewListener floatListener) {
        AppLog.logObject("dismiss");
    }

    public static void logTouchEvent(FloatViewListener floatListener, View view, MotionEvent event) {
        AppLog.logObject("touchEvent");
    }

    public static void logDrag(FloatViewListener floatListener, View view, MotionEvent event) {
        AppLog.logObject("drag");
    }

    public static void logDragEnd(FloatViewListener floatListener, View view) {
        AppLog.logObject("dragEnd");
    }
}

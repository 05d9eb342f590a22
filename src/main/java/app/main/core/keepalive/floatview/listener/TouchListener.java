/*
 * Callback that receives a single MotionEvent from a touch.
 */
package app.main.core.keepalive.floatview.listener;

import android.view.MotionEvent;

/**
 * 浮窗touch监听器
 */

public interface TouchListener {
    void onTouch(MotionEvent event);
}

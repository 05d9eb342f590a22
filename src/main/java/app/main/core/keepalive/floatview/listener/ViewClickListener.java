/*
 * Callback taking a clicked View; FloatViewParams stores one as its click listener.
 */
package app.main.core.keepalive.floatview.listener;

import android.view.View;

/**
 * 浮窗点击监听
 */

public interface ViewClickListener {
    void onClick(View view);
}

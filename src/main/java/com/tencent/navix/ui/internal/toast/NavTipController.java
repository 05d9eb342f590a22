/*
 * Keeps at most one tip window. Each show dismisses the previous window and builds and shows a new
 * TipPopupWindow, unless setEnabled(false) has turned tips off. dismiss closes the current window
 * only when it reports that it is showing.
 */
package com.tencent.navix.ui.internal.toast;

import android.content.Context;

import com.tencent.navix.api.model.NavDayNightStatus;

/**
 * 导航类型tip管理
 */
public class NavTipController {
    public TipPopupWindow tipWindow;
    public static final String LOG_TAG = "[navTips]";
    public boolean enabled = true;

    public void show(Context mContext, int iconId, String text, NavDayNightStatus uiStyle) {
        if (!enabled) {
            return;
        }
        // Always passes false for animation, so the popup's animation style is never set on this
        // path.
        showWindow(mContext, iconId, text, false, uiStyle);
    }

    public void dismiss() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    /**
     * Returns this so calls can be chained; disabling does not close a tip that is already
     * showing.
     */
    public NavTipController setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 显示Window
     */
    private void showWindow(Context mContext, int iconId, String text, boolean anima, NavDayNightStatus uiStyle) {
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
        // Failures while building or showing are ignored; tipWindow may then refer to a window
        // that never appeared.
        try {
            tipWindow = new TipPopupWindow(mContext, text, iconId, anima, uiStyle);
            tipWindow.show();
        } catch (Exception e) {}
    }
}

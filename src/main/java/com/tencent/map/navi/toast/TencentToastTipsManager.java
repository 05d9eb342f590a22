/*
 * Keeps at most one TipsWindow in the tips field. Each show dismisses the previous window before
 * it builds and shows a new one, and hideTips dismisses the window only while it is still showing.
 * Any exception from building or showing is logged, not thrown.
 */
package com.tencent.map.navi.toast;

import android.content.Context;
import android.widget.PopupWindow;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.navi.surport.logutil.TLog;

/**
 * 内部使用的Tips接口, 负责Tips的显示与隐藏
 */
public class TencentToastTipsManager {
    public TipsWindow tips;

    public void hideTips() {
        if (tips != null && tips.isShowing()) {
            tips.dismiss();
        }
    }

    public void showTips(Context context, int showDuration, String tipsStr, DayNightMode dayNightMode) {
        showTipsInternal(context, showDuration, tipsStr, false, dayNightMode);
    }

    private void showTipsInternal(Context context, int showDuration, String tipsStr, boolean autoHide, DayNightMode dayNightMode) {
        if (tips != null) {
            tips.dismiss();
        }

        try {
            // If the constructor throws, tips still holds the old, already dismissed window.
            tips = new TipsWindow(context, tipsStr, showDuration, autoHide, dayNightMode);
            tips.show();
        } catch (Exception e) {
            TLog.e("[navTips]", 1, "showTips err : " + e.getMessage());
        }
    }
}

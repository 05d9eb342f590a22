// Stand-in for the Tencent navigation SDK's TipsWindow: a one-line tip shown at the bottom of the screen in the
// SDK's IconWithTextView (day or night colours), hidden after the given time when auto-hide is on.
package com.tencent.map.navi.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.map.navi.car.DayNightMode;

public class TipsWindow extends PopupWindow {

    private final Context context;
    private final int showDuration;
    private final boolean autoHide;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TipsWindow(Context context, String text, int showDuration, boolean autoHide, DayNightMode dayNightMode) {
        this.context = context;
        this.showDuration = showDuration;
        this.autoHide = autoHide;
        boolean night = dayNightMode == DayNightMode.NIGHT_MODE;
        IconWithTextView view = new IconWithTextView(context);
        view.setBackgroundColor(night ? Color.rgb(0x2B, 0x2F, 0x3A) : Color.WHITE);
        UiStyle style = new UiStyle();
        style.tipsText = text;
        style.textColor = night ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33);
        view.setUiStyle(style);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(false);
    }

    public void show() {
        View anchor = getContentView();
        if (context instanceof Activity) {
            anchor = ((Activity) context).getWindow().getDecorView();
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (autoHide && showDuration > 0) {
            handler.postDelayed(this::dismiss, showDuration);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    /** Look of a tip: optional icon (resource id > 0) and its size, text, text size (0: default) and colour. */
    public static class UiStyle {
        public int iconResId;
        public int iconWidth;
        public int iconHeight;
        public int minHeight;
        public int textMargin;
        public int textSize;
        public int textColor;
        public String tipsText;

        public int getIconResId() {
            return iconResId;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public int getTextMargin() {
            return textMargin;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public String getTipsText() {
            return tipsText;
        }
    }
}

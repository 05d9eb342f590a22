/*
 * Shows a full-width popup at the bottom of the screen holding a NavIconWithTextView. Its look
 * comes from TipStyleFactory, chosen by styleType and the day/night status. The whole view is
 * built in the constructor, so show only positions it and starts a 3-second auto-dismiss. The
 * isShowing flag is shared by show, the tap handler and the timer, so each path dismisses at most
 * once. TipStyle is a mutable value holder whose setters return itself for chaining.
 */
package com.tencent.navix.ui.internal.toast;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.publish.R;

/**
 * tips弹窗
 */
public class TipPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    public View contentView;
    public boolean animationEnabled;
    public Context context;
    public String text;
    /**
     * Passed to TipStyleFactory to pick the style; NavTipController supplies its icon id here.
     */
    public int styleType;

    /**
     * Defaults to the day style with no animation.
     */
    public TipPopupWindow(Context context, String text, int styleType) {
        this(context, text, styleType, false, NavDayNightStatus.DAY);
    }

    public TipPopupWindow(Context context, String text, int styleType, boolean isAnimation,
                          NavDayNightStatus status) {
        this.context = context;
        this.text = text;
        this.animationEnabled = isAnimation;
        this.styleType = styleType;
        initView(status);
    }

    private void initView(NavDayNightStatus uiStyle) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied; width and height come from the setWidth and setHeight calls below.
        contentView = LayoutInflater.from(context).inflate(R.layout.navix_ui_toast_window_layout, null);
        // The text given to the constructor replaces any text the factory put on the style.
        TipStyle style = TipStyleFactory.create(context, styleType, uiStyle).setText(text);
        contentView.findViewById(R.id.request_view_layout).setBackgroundResource(style.getBackgroundResId());
        NavIconWithTextView tipsView = contentView.findViewById(R.id.tips_view);
        tipsView.setUiStyle(style);

        // Tapping this layout closes the tip early; clearing the flag first makes the pending
        // timer skip its own dismiss.
        contentView.findViewById(R.id.result_window_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing) {
                    isShowing = false;
                    dismiss();
                }
            }
        });

        setContentView(contentView);
        // Spans the screen width, and its height follows the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(false);

        // Only a window built with animation enabled gets the animation style.
        if (animationEnabled) {
            this.setAnimationStyle(R.style.navi_report_popup_window_anim);
        }
    }

    /**
     * A separate flag from PopupWindow.isShowing(); NavTipController.dismiss checks the library
     * method, while show and the timers check this field.
     */
    public boolean isShowing;

    @Override
    public void onDismiss() {
        isShowing = false;
    }

    /**
     * 显示提示窗口
     */
    public void show() {
        // A second show while the flag is set is ignored, so no extra timer is posted.
        if (this.isShowing) {
            return;
        }
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        isShowing = true;
        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing) {
                    isShowing = false;
                    dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Sizes are used as pixels by NavIconWithTextView; colour is a packed ARGB int passed to
     * Paint.setColor.
     */
    public static class TipStyle {

        // 背景图
        public int backgroundResId;

        /**
         * The view treats 0 or a negative id as having no icon and uses a fixed 18dp height
         * instead.
         */
        public int iconResId;

        public int minHeight;

        public int textColor;

        /**
         * The view uses a value of 0 or less as 16dp and reduces it by 1dp for texts of 18 or more
         * characters.
         */
        public int textSize;

        public int iconWidth;

        public int iconHeight;

        /**
         * Space between icon and text; wrap_content width adds it twice.
         */
        public int gap;

        public String text;

        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getBackgroundResId() {
            return backgroundResId;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public int getTextSize() {
            return textSize;
        }

        public TipStyle setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public int getGap() {
            return gap;
        }

        public TipStyle setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public TipStyle setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public TipStyle setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public TipStyle setBackgroundResId(int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        public TipStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TipStyle setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }


        public TipStyle setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public String getText() {
            return text;
        }

        public TipStyle setText(String text) {
            this.text = text;
            return this;
        }
    }
}

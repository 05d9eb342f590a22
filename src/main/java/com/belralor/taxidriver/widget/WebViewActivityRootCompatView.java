/*
 * LinearLayout root that turns system-window insets into padding on every side except the top,
 * because fitSystemWindows sets the top inset to 0 before the default handling runs.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class WebViewActivityRootCompatView extends LinearLayout {
    public WebViewActivityRootCompatView(Context context) {
        super(context);
        // 1. 允许处理 WindowInsets
        setFitsSystemWindows(true);
    }

    public WebViewActivityRootCompatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 1. 允许处理 WindowInsets
        setFitsSystemWindows(true);
    }

    public WebViewActivityRootCompatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 1. 允许处理 WindowInsets
        setFitsSystemWindows(true);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // 2. 消费空间：将顶部边距强制设为 0，告诉系统“上面的空间我已经用了，别再给我加边距了”
        insets.top = 0;
        // The base call applies what is left of the insets as padding, so only the left, right and
        // bottom can gain inset padding.
        return super.fitSystemWindows(insets);
    }
}

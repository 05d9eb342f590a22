/*
 * RelativeLayout whose shown state combines an enable flag with the last requested visibility:
 * disabled means GONE, enabled means the stored request. Calling enable re-applies that stored
 * request through setVisibility, so toggling the flag never loses it.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableRelativeLayout extends RelativeLayout implements Enableable {

    public boolean enabled = true;
    /**
     * Requested rather than applied visibility, read once right after the superclass constructor
     * returns.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableRelativeLayout(Context context) {
        super(context);
    }

    public SimpleConfigurableRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void enable(boolean enabled) {
        this.enabled = enabled;
        // 重新设置并修正保存的状态
        setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // The request is saved before the check, so a VISIBLE sent while disabled is applied as
        // GONE and shown later on enable(true).
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

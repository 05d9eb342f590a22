/*
 * FrameLayout that hides itself as GONE while disabled and otherwise applies the last requested
 * visibility, which it keeps so re-enabling restores it. enable only flips the flag and re-applies
 * the stored value through the overridden setVisibility.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableFrameLayout extends FrameLayout implements Enableable {

    public boolean enabled = true;
    /**
     * Requested visibility, not necessarily the applied one; starts as the visibility present
     * after the superclass constructor.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableFrameLayout(Context context) {
        super(context);
    }

    public SimpleConfigurableFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Disabled wins over any request, e.g. INVISIBLE requested while disabled is applied as
        // GONE.
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

/*
 * LinearLayout with an enable switch over its visibility: disabled forces GONE, enabled applies
 * the requested value. The requested value is always stored, and enable re-runs setVisibility with
 * it so a flag change takes effect at once.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableLinearLayout extends LinearLayout implements Enableable {

    public boolean enabled = true;
    /**
     * Last visibility asked for by callers, seeded from the view's state right after construction
     * of the superclass.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableLinearLayout(Context context) {
        super(context);
    }

    public SimpleConfigurableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Disabled overrides the request: after enable(false), any value is applied as GONE until
        // enable(true) restores the stored one.
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

/*
 * ConstraintLayout whose visibility is gated by an enable flag: while disabled it stays GONE, and
 * the last requested visibility is kept so enabling restores it. Both enable and external
 * visibility changes go through the overridden setVisibility, which applies the gate.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableConstraintLayout extends ConstraintLayout implements Enableable {

    public boolean enabled = true;
    /**
     * Last requested visibility, first read right after the superclass constructor returns.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableConstraintLayout(Context context) {
        super(context);
    }

    public SimpleConfigurableConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // The request is recorded even while disabled: setVisibility(VISIBLE) then stays GONE
        // until enable(true) shows it.
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

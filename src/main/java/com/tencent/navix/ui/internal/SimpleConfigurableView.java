/*
 * Plain View that is forced GONE while its enable flag is false and otherwise shows the last
 * visibility requested. setVisibility always records the request, and enable re-runs it so the
 * flag change applies immediately.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableView extends View implements Enableable {

    public boolean enable = true;
    /**
     * Requested visibility kept across disable and enable, first read after the superclass
     * constructor returns.
     */
    public int actualVisibility = getVisibility();

    public SimpleConfigurableView(Context context) {
        super(context);
    }

    public SimpleConfigurableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void enable(boolean enable) {
        this.enable = enable;
        // 重新设置并修正当前可见性
        setVisibility(actualVisibility);
    }

    @Override
    public void setVisibility(int visibility) {
        actualVisibility = visibility;
        // Gate applied after recording: a VISIBLE request while disabled is applied as GONE and
        // shown once enable(true) runs.
        if (!enable) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

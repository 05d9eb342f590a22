/*
 * TextView that stays GONE while disabled and otherwise shows the last requested visibility, which
 * setVisibility always stores. enable updates the flag and re-applies the stored value through the
 * same setVisibility.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableTextView extends TextView implements Enableable {

    public boolean enabled = true;
    /**
     * Requested visibility, starting from the view's state right after the superclass constructor.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableTextView(Context context) {
        super(context);
    }

    public SimpleConfigurableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // While disabled every request becomes GONE; the saved value returns on enable(true), e.g.
        // INVISIBLE stays remembered.
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

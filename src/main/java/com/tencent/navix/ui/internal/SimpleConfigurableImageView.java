/*
 * ImageView whose applied visibility is the requested one only while enabled, and GONE while
 * disabled. The requested value is stored on every setVisibility call, so enable(true) brings back
 * whatever was last asked for.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 简单的显示、隐藏组件
 */
public class SimpleConfigurableImageView extends ImageView implements Enableable {

    public boolean enabled = true;
    /**
     * Holds the caller's requested visibility, initialised from the state left by the superclass
     * constructor.
     */
    public int visibility = getVisibility();

    public SimpleConfigurableImageView(Context context) {
        super(context);
    }

    public SimpleConfigurableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleConfigurableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Stores first, then gates: enable(false) followed by setVisibility(VISIBLE) keeps the
        // image GONE but remembers VISIBLE.
        if (!this.enabled) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }
}

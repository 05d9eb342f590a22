/*
 * SwitchCompat whose switch width comes from a styled attribute, 54 dp by default. Every
 * constructor reads the width once, and after each measure pass it is written into SwitchCompat's
 * private mSwitchWidth field by reflection.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;

import java.lang.reflect.Field;

/**
 * 可以自定义宽度的SwitchCompat
 */

public final class CustomWidthSwitchCompat extends SwitchCompat {
    public static final float DEFAULT_WIDTH = 54.0f;

    public int mSwitchWidth;

    public CustomWidthSwitchCompat(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CustomWidthSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CustomWidthSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomWidthSwitchCompat);
        // Index 0 of R.styleable.CustomWidthSwitchCompat, in pixels; with null attrs the default
        // applies.
        mSwitchWidth = a.getDimensionPixelSize(0,
                DensityUtils.dp2px(context, DEFAULT_WIDTH));
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, so the width it computed is overwritten afterwards; the measured
        // dimensions super set are not changed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Field field;
        try {
            // 通过反射覆盖SwitchCompat内部的开关宽度
            field = SwitchCompat.class.getDeclaredField("mSwitchWidth");
            field.setAccessible(true);
            field.setInt(this, mSwitchWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}

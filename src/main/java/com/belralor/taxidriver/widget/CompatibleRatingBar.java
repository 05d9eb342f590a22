/*
 * A rating bar whose three constructors all funnel into the three-argument one, with null
 * attributes and a default style of 0. Only on Android 7.0 (API 24) it uses reflection to set
 * AbsSeekBar's private touch-progress offset to 0.6. On other versions the inherited behavior is
 * left untouched.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import java.lang.reflect.Field;

/**
 * 适配7.0手机，RatingBar
 */
public class CompatibleRatingBar extends AppCompatRatingBar {
    public CompatibleRatingBar(Context context) {
        this(context, null);
    }

    public CompatibleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatibleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The reflection runs only on this one API level. If the field is missing or inaccessible,
        // the stack trace is printed and the bar keeps its default offset.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            try {
                Field field = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                field.setAccessible(true);
                field.set(this, 0.6f);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}

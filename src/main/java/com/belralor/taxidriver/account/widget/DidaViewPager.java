package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's ViewPager, used from layouts (medal detail, messages, ride lists, ads). */
public class DidaViewPager extends ViewPager {
    public DidaViewPager(Context context) {
        super(context);
    }

    public DidaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.belralor.taxidriver.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The slide-to-advance button of the in-order panel; its track and slider are the two views of
 * layout_order_process.
 */
public class OrderProcessButton extends FrameLayout {
    public OrderProcessButton(Context context) {
        this(context, null);
    }

    public OrderProcessButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.belralor.taxidriver.R.layout.layout_order_process, this);
    }
}

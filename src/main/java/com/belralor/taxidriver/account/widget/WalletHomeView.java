/*
 * A LinearLayout subclass with no behaviour of its own; its three constructors only pass their
 * arguments to the matching LinearLayout constructors, so it can be built in code or inflated from
 * a layout.
 */
package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class WalletHomeView extends LinearLayout {
    public WalletHomeView(Context context) {
        super(context);
    }

    public WalletHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletHomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

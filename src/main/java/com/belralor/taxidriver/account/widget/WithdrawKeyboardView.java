/*
 * Adds no behaviour to KeyboardView, and both constructors take attributes, which is what layout
 * inflation supplies.
 */
package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 提现金额数字键盘: the KeyboardView that WithdrawKeyboardHelper fills with keyboard_withdraw /
 * keyboard_withdraw_unable.
 */
public class WithdrawKeyboardView extends KeyboardView {

    /**
     * Inflating the view from XML calls this two-argument constructor.
     */
    public WithdrawKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithdrawKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

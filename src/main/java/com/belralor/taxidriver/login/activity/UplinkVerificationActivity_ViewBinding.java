/*
 * Binds UplinkVerificationActivity's title and bottom navigation bar for ButterKnife.bind,
 * searching the decor view unless another root is given; unbind clears both fields and may run
 * only once.
 */
package com.belralor.taxidriver.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import butterknife.internal.Utils;

public class UplinkVerificationActivity_ViewBinding implements Unbinder {
    public UplinkVerificationActivity target;

    @UiThread
    public UplinkVerificationActivity_ViewBinding(UplinkVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UplinkVerificationActivity_ViewBinding(UplinkVerificationActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, with the field name in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UplinkVerificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call fails the check above and
        // throws.
        this.target = null;

        target.title = null;
        target.globalBottomNavigationBar = null;
    }
}

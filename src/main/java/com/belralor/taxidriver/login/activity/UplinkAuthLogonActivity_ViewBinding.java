/*
 * Connects UplinkAuthLogonActivity's three @BindView fields to views in its layout and clears them
 * again; ButterKnife.bind uses this class for that activity. Binding looks up each id in the decor
 * view, or in a given root, and casts the view; unbind sets the fields to null and may run only
 * once.
 */
package com.belralor.taxidriver.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CodeEditText;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import butterknife.internal.Utils;

public class UplinkAuthLogonActivity_ViewBinding implements Unbinder {
    public UplinkAuthLogonActivity target;

    @UiThread
    public UplinkAuthLogonActivity_ViewBinding(UplinkAuthLogonActivity target) {
        // Without an explicit root, lookups search the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UplinkAuthLogonActivity_ViewBinding(UplinkAuthLogonActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and the message
        // names the field.
        target.autoEditCode = Utils.findRequiredViewAsType(source, R.id.autoEditCode, "field 'autoEditCode'", CodeEditText.class);
        target.tv_sendtophone = Utils.findRequiredViewAsType(source, R.id.tv_sendtophone, "field 'tv_sendtophone'", TextView.class);
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UplinkAuthLogonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.autoEditCode = null;
        target.tv_sendtophone = null;
        target.globalBottomNavigationBar = null;
    }
}

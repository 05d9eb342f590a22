/*
 * Connects the four annotated view fields of DriverCertifyInfoActivity to views found by id under
 * a root view, and sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.belralor.taxidriver.verify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public final class DriverCertifyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public DriverCertifyInfoActivity target;

    @UiThread
    public DriverCertifyInfoActivity_ViewBinding(DriverCertifyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverCertifyInfoActivity_ViewBinding(DriverCertifyInfoActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the field description string
        // appears in that error message.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CommonToolBar.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    }

    @Override
    public void unbind() {
        DriverCertifyInfoActivity target = this.target;
        // A second unbind fails instead of clearing fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBg = null;
        target.ctb = null;
        target.tvSubTitle = null;
        target.globalBottomNavigationBar = null;
    }
}

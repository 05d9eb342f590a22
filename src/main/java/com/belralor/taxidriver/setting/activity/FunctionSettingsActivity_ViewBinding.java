/*
 * Binds FunctionSettingsActivity's five annotated view fields by id and clears them again. The
 * one-argument constructor searches from the window's decor view; each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the view is missing or of another type and names
 * the field in its message. unbind nulls every bound field and the target, so a second call throws
 * IllegalStateException.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import butterknife.internal.Utils;

public class FunctionSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    public FunctionSettingsActivity target;

    @UiThread
    public FunctionSettingsActivity_ViewBinding(FunctionSettingsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionSettingsActivity_ViewBinding(FunctionSettingsActivity target, View source) {
        this.target = target;

        target.ll_day_and_night = Utils.findRequiredViewAsType(source, R.id.ll_day_and_night, "field 'll_day_and_night'", ViewGroup.class);
        target.tv_day_and_night = Utils.findRequiredViewAsType(source, R.id.tv_day_and_night, "field 'tv_day_and_night'", TextView.class);
        target.scAutoNav = Utils.findRequiredViewAsType(source, R.id.sc_auto_nav, "field 'scAutoNav'", ImageView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionSettingsActivity target = this.target;
        // Guards against unbinding twice, since the target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_day_and_night = null;
        target.tv_day_and_night = null;
        target.scAutoNav = null;
        target.ivTopBg = null;
        target.globalBottomNavigationBar = null;
    }
}

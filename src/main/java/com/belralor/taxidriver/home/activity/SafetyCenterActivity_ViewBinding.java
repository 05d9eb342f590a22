/*
 * Binds SafetyCenterActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it has to run after setContentView. Every lookup is a required one, so a missing or
 * wrongly typed view fails at bind time rather than later.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.home.widget.SecurityCenterBanner;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import butterknife.internal.Utils;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings have been cleared.
     */
    public SafetyCenterActivity target;

    @UiThread
    public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target, View source) {
        this.target = target;

        // Each quoted description names the field in the error raised when its view is missing or
        // has the wrong type.
        target.safetyTitleBar = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'safetyTitleBar'", CommonToolBar.class);
        target.centerBanner = Utils.findRequiredViewAsType(source, R.id.centerBanner, "field 'centerBanner'", SecurityCenterBanner.class);
        target.clSafetyContacts = Utils.findRequiredViewAsType(source, R.id.cl_safety_contacts, "field 'clSafetyContacts'", ConstraintLayout.class);
        target.clSafetyEmergency = Utils.findRequiredViewAsType(source, R.id.cl_safety_emergency, "field 'clSafetyEmergency'", ConstraintLayout.class);
        target.clSafetySpecialline = Utils.findRequiredViewAsType(source, R.id.cl_safety_specialline, "field 'clSafetySpecialline'", ConstraintLayout.class);
        target.noSafetyContact = Utils.findRequiredViewAsType(source, R.id.no_safety_contact, "field 'noSafetyContact'", TextView.class);
        target.noSaftyEmergency = Utils.findRequiredViewAsType(source, R.id.no_safety_emergency, "field 'noSaftyEmergency'", TextView.class);
        // These two lookups skip the type cast because their fields are declared as plain View.
        target.clPhoneProtect = Utils.findRequiredView(source, R.id.clPhoneProtect, "field 'clPhoneProtect'");
        target.tvPhoneProtectLabel = Utils.findRequiredView(source, R.id.tvPhoneProtectLabel, "field 'tvPhoneProtectLabel'");
        target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafetyCenterActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.safetyTitleBar = null;
        target.centerBanner = null;
        target.clSafetyContacts = null;
        target.clSafetyEmergency = null;
        target.clSafetySpecialline = null;
        target.noSafetyContact = null;
        target.noSaftyEmergency = null;
        target.clPhoneProtect = null;
        target.tvPhoneProtectLabel = null;
        target.globalBottomNavigationBar = null;
    }
}

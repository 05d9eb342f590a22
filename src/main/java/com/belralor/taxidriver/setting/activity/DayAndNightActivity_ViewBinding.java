/*
 * Binds the seven views of DayAndNightActivity by id: three option rows, their three check icons
 * and a back icon. It does this once in the constructor and nulls every bound field again in
 * unbind, following ButterKnife's Unbinder pattern. The one-argument constructor uses the window's
 * decor view as the search root, so the activity's layout must already be set.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

public class DayAndNightActivity_ViewBinding implements Unbinder {
  public DayAndNightActivity target;

  @UiThread
  public DayAndNightActivity_ViewBinding(DayAndNightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayAndNightActivity_ViewBinding(DayAndNightActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the named class, so a
    // layout change that drops any of these ids fails at bind time.
    target.alwaysDayLight = Utils.findRequiredViewAsType(source, R.id.always_daylight, "field 'alwaysDayLight'", RelativeLayout.class);
    target.alwaysNight = Utils.findRequiredViewAsType(source, R.id.always_night, "field 'alwaysNight'", RelativeLayout.class);
    target.alwaysAuto = Utils.findRequiredViewAsType(source, R.id.always_auto, "field 'alwaysAuto'", RelativeLayout.class);
    target.dayCheckIcon = Utils.findRequiredViewAsType(source, R.id.day_check_icon, "field 'dayCheckIcon'", ImageView.class);
    target.nightCheckIcon = Utils.findRequiredViewAsType(source, R.id.night_check_icon, "field 'nightCheckIcon'", ImageView.class);
    target.autoCheckIcon = Utils.findRequiredViewAsType(source, R.id.auto_check_icon, "field 'autoCheckIcon'", ImageView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayAndNightActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so its code must not use them after unbind.
    target.alwaysDayLight = null;
    target.alwaysNight = null;
    target.alwaysAuto = null;
    target.dayCheckIcon = null;
    target.nightCheckIcon = null;
    target.autoCheckIcon = null;
    target.goBack = null;
  }
}

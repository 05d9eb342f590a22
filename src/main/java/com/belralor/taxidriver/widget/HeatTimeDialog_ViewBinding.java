/*
 * Fills HeatTimeDialog's three view fields by id from a view tree and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so it must run after
 * setContentView. The lookups are required: a missing view, or one of the wrong type for flTime or
 * pick, throws instead of leaving the field null, and a second unbind throws too.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.google.android.flexbox.FlexboxLayout;

import butterknife.internal.Utils;

public class HeatTimeDialog_ViewBinding implements Unbinder {
  public HeatTimeDialog target;

  @UiThread
  public HeatTimeDialog_ViewBinding(HeatTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatTimeDialog_ViewBinding(HeatTimeDialog target, View source) {
    this.target = target;

    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FlexboxLayout.class);
    target.pick = Utils.findRequiredViewAsType(source, R.id.pick, "field 'pick'", TextView.class);
    target.viewOutBound = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTime = null;
    target.pick = null;
    target.viewOutBound = null;
  }
}

/*
 * Assigns the dialog's two wheels, two text buttons and outer area to its fields by looking up
 * their ids in a source view, and unbind sets them back to null. The one-argument constructor uses
 * the dialog window's decor view as the source.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class DatePicekerDialog_ViewBinding implements Unbinder {
  public DatePicekerDialog target;

  @UiThread
  public DatePicekerDialog_ViewBinding(DatePicekerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePicekerDialog_ViewBinding(DatePicekerDialog target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView* helpers throw when an id is absent or has the wrong type, so
    // a layout missing any of these views fails here.
    target.wheelViewYear = Utils.findRequiredViewAsType(source, R.id.w_year, "field 'wheelViewYear'", VerticalWheelView.class);
    target.wheelViewMonth = Utils.findRequiredViewAsType(source, R.id.w_month, "field 'wheelViewMonth'", VerticalWheelView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.pick = Utils.findRequiredViewAsType(source, R.id.pick, "field 'pick'", TextView.class);
    target.outBound = Utils.findRequiredView(source, R.id.view_out_bound, "field 'outBound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePicekerDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelViewYear = null;
    target.wheelViewMonth = null;
    target.cancle = null;
    target.pick = null;
    target.outBound = null;
  }
}

/*
 * Assigns the dialog's seven view fields by looking up each id under a source view, type-checking
 * each one. A missing or mistyped view fails with a message naming the field. The one-argument
 * constructor uses the dialog window's decor view as the source, so the dialog's content view
 * should already be set. unbind nulls the same fields and allows only one call.
 */
package com.belralor.taxidriver.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class BaseDatePickerDialog_ViewBinding implements Unbinder {
  public BaseDatePickerDialog target;

  @UiThread
  public BaseDatePickerDialog_ViewBinding(BaseDatePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDatePickerDialog_ViewBinding(BaseDatePickerDialog target, View source) {
    this.target = target;

    target.wheelViewYear = Utils.findRequiredViewAsType(source, R.id.w_year, "field 'wheelViewYear'", VerticalWheelView.class);
    target.wheelViewMonth = Utils.findRequiredViewAsType(source, R.id.w_month, "field 'wheelViewMonth'", VerticalWheelView.class);
    target.wheelViewDay = Utils.findRequiredViewAsType(source, R.id.w_day, "field 'wheelViewDay'", VerticalWheelView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'tvCancel'", TextView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.pick, "field 'tvPick'", TextView.class);
    target.outBound = Utils.findRequiredView(source, R.id.view_out_bound, "field 'outBound'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDatePickerDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.wheelViewYear = null;
    target.wheelViewMonth = null;
    target.wheelViewDay = null;
    target.tvCancel = null;
    target.tvPick = null;
    target.outBound = null;
    target.tvTitle = null;
  }
}

/*
 * Binds seven views of an OrderCallPoliceActivity to its public fields by resource id, and clears
 * those fields again in unbind. The one-argument constructor uses the window's decor view as the
 * lookup root and delegates to the two-argument constructor. That constructor stores the target
 * and fills every field. unbind may then run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.belralor.taxidriver.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class OrderCallPoliceActivity_ViewBinding implements Unbinder {
  public OrderCallPoliceActivity target;

  @UiThread
  public OrderCallPoliceActivity_ViewBinding(OrderCallPoliceActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the
    // activity's full view tree. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCallPoliceActivity_ViewBinding(OrderCallPoliceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another class. A layout that drops one of these ids therefore breaks binding here, at
    // construction.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_companyInfo, "field 'tvCompanyInfo'", TextView.class);
    target.llCallPolice = Utils.findRequiredViewAsType(source, R.id.ll_call_police, "field 'llCallPolice'", LinearLayout.class);
    target.llCallSafety = Utils.findRequiredViewAsType(source, R.id.ll_call_safety, "field 'llCallSafety'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCallPoliceActivity target = this.target;
    // Because this.target is nulled right after this check, a repeated unbind call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPosition = null;
    target.tvCarNum = null;
    target.tvName = null;
    target.tvCompanyInfo = null;
    target.llCallPolice = null;
    target.llCallSafety = null;
  }
}

/*
 * Implements ButterKnife's Unbinder for FeeDetailDialog. The constructor looks up each of the
 * eight bound views by id under a source view and assigns it to the dialog's matching public
 * field, and unbind clears those fields again. findRequiredViewAsType throws with the field named
 * when an id is missing or has the wrong type, so the source layout must supply every one of them.
 */
package com.belralor.taxidriver.order.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public class FeeDetailDialog_ViewBinding implements Unbinder {
  public FeeDetailDialog target;

  @UiThread
  public FeeDetailDialog_ViewBinding(FeeDetailDialog target) {
    // Without an explicit source, the lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeDetailDialog_ViewBinding(FeeDetailDialog target, View source) {
    this.target = target;

    target.lvOnlineFee = Utils.findRequiredViewAsType(source, R.id.lv_online_fee, "field 'lvOnlineFee'", ListView.class);
    target.tvOnlineFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_online_fee_total, "field 'tvOnlineFeeTotal'", TextView.class);
    target.llOnlineFee = Utils.findRequiredViewAsType(source, R.id.ll_online_fee, "field 'llOnlineFee'", LinearLayout.class);
    target.lvServiceFee = Utils.findRequiredViewAsType(source, R.id.lv_service_fee, "field 'lvServiceFee'", ListView.class);
    target.tvServiceFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_total, "field 'tvServiceFeeTotal'", TextView.class);
    target.llServiceFee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'llServiceFee'", LinearLayout.class);
    target.tvCostDetails = Utils.findRequiredViewAsType(source, R.id.tv_cost_details, "field 'tvCostDetails'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the dialog's references to the bound views.
    target.lvOnlineFee = null;
    target.tvOnlineFeeTotal = null;
    target.llOnlineFee = null;
    target.lvServiceFee = null;
    target.tvServiceFeeTotal = null;
    target.llServiceFee = null;
    target.tvCostDetails = null;
    target.toolBar = null;
  }
}

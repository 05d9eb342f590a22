/*
 * Assigns the fragment's eight bound view fields from the inflated layout and implements Unbinder,
 * so unbind can null them again.
 */
package com.belralor.taxidriver.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.order.widget.OrderDetailBottomView;
import com.belralor.taxidriver.order.widget.OrderDetailItemView;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  public OrderInfoFragment target;

  @UiThread
  public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
    this.target = target;

    target.viewOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_order_detail, "field 'viewOrderDetail'", OrderDetailItemView.class);
    target.viewOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.view_order_detail_bottom, "field 'viewOrderDetailBottom'", OrderDetailBottomView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", CommonToolBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // softView keeps the plain View type, so no cast check applies to it.
    target.softView = Utils.findRequiredView(source, R.id.soft_view, "field 'softView'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.nestedview, "field 'llContainer'", NestedScrollView.class);
    target.tvBuChang = Utils.findRequiredViewAsType(source, R.id.tv_buchang, "field 'tvBuChang'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRoot'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields read null until the next bind.
    target.viewOrderDetail = null;
    target.viewOrderDetailBottom = null;
    target.toolBar = null;
    target.tvTips = null;
    target.softView = null;
    target.llContainer = null;
    target.tvBuChang = null;
    target.llRoot = null;
  }
}

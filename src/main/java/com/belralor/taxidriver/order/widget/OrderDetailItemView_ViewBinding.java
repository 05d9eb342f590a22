/*
 * Connects OrderDetailItemView's fields and click targets to the views of its inflated layout, and
 * later undoes that link. The constructor looks up each id in source, assigns typed views into the
 * target's fields, and attaches a listener object to seven clickable views, keeping those views in
 * its own fields. unbind clears the target's fields and detaches the listeners, and it can succeed
 * only once per binding.
 */
package com.belralor.taxidriver.order.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import shared.core.driver.order.widget.GoPayClickListener;
import shared.core.driver.order.widget.MessageClickListener;
import shared.core.driver.order.widget.ModifyMoneyClickListener;
import shared.core.driver.order.widget.PayOfflineClickListener;
import shared.core.driver.order.widget.PhoneClickListener;
import shared.core.driver.order.widget.RemindMoneyClickListener;
import shared.core.driver.order.widget.RootClickListener;

import com.belralor.taxidriver.R;

public class OrderDetailItemView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; once it is null the bindings are gone and another unbind throws.
   */
  public OrderDetailItemView target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including fl_message and
   * root_ll, which have no field in the target.
   */
  public View viewGoPay;

  public View viewPayOffline;

  public View viewModifyMoney;

  public View viewMessage;

  public View viewRemindMoney;

  public View viewPhone;

  public View viewRoot;

  @UiThread
  public OrderDetailItemView_ViewBinding(OrderDetailItemView target) {
    // Binds against the target itself, which fits a view that inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public OrderDetailItemView_ViewBinding(final OrderDetailItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has the wrong type; the
    // description string names the field in that error.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_fee_extra, "field 'tvOrderFee'", TextView.class);
    target.tvOrderFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_fee_total, "field 'tvOrderFeeTotal'", TextView.class);
    // Views that are both a field and a click target are found once, cast separately, and given a
    // listener built from this binding and the target; the description names onViewClicked as the
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new GoPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_offline, "field 'tvPayOffline' and method 'onViewClicked'");
    target.tvPayOffline = Utils.castView(view, R.id.tv_pay_offline, "field 'tvPayOffline'", TextView.class);
    viewPayOffline = view;
    view.setOnClickListener(new PayOfflineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_modify_money, "field 'tvModifyMoney' and method 'onViewClicked'");
    target.tvModifyMoney = Utils.castView(view, R.id.tv_modify_money, "field 'tvModifyMoney'", TextView.class);
    viewModifyMoney = view;
    view.setOnClickListener(new ModifyMoneyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new PhoneClickListener(this, target));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRideInfo = Utils.findRequiredViewAsType(source, R.id.ll_ride_info, "field 'llRideInfo'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
    target.llOtherFee = Utils.findRequiredViewAsType(source, R.id.ll_other_fee, "field 'llOtherFee'", LinearLayout.class);
    target.orderLine2 = Utils.findRequiredView(source, R.id.order_line2, "field 'orderLine2'");
    view = Utils.findRequiredView(source, R.id.tv_remind_money, "field 'tvRemindMoney' and method 'onViewClicked'");
    target.tvRemindMoney = Utils.castView(view, R.id.tv_remind_money, "field 'tvRemindMoney'", TextView.class);
    viewRemindMoney = view;
    view.setOnClickListener(new RemindMoneyClickListener(this, target));
    target.rlOrderPayEdit = Utils.findRequiredViewAsType(source, R.id.rl_order_pay_edit, "field 'rlOrderPayEdit'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_pay_input, "field 'llInput'", InputLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llInfo'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    // These two ids have no field in the target; only the listener and the reference kept for
    // unbind are set.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.root_ll, "method 'onViewClicked'");
    viewRoot = view;
    view.setOnClickListener(new RootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailItemView target = this.target;
    // Clearing this.target before anything else makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 bound fields go back to null, so the view must not touch them after unbind.
    target.ivMessage = null;
    target.tvUnreadCount = null;
    target.tvOrderFee = null;
    target.tvOrderFeeTotal = null;
    target.tvGoPay = null;
    target.tvPayOffline = null;
    target.tvModifyMoney = null;
    target.ivPhone = null;
    target.tvName = null;
    target.llRideInfo = null;
    target.tvOrderTime = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.orderLine = null;
    target.llOtherFee = null;
    target.orderLine2 = null;
    target.tvRemindMoney = null;
    target.rlOrderPayEdit = null;
    target.llInput = null;
    target.llInfo = null;
    target.tvHint = null;
    target.tvHint2 = null;

    // Each listener is removed before the reference is dropped, so these views no longer call into
    // the old target.
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewPayOffline.setOnClickListener(null);
    viewPayOffline = null;
    viewModifyMoney.setOnClickListener(null);
    viewModifyMoney = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewRemindMoney.setOnClickListener(null);
    viewRemindMoney = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}

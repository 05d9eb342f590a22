/*
 * Connects PaymentActivity's layout to its fields and sends clicks on the pay button, both channel
 * rows and the back button to onViewClicked. The constructors look up each view once and keep the
 * clickable ones, and unbind clears both the activity's fields and those listeners.
 */
package com.belralor.taxidriver.account.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity target;

  public View viewTvPay;

  public View viewRlPaymentWechat;

  public View viewRlPaymentAlipay;

  public View viewTitleBack;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these views fails while binding.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept in viewTvPay
    // so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // A debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbWechatPayment = Utils.findRequiredViewAsType(source, R.id.rb_wechat_payment, "field 'rbWechatPayment'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_wechat, "field 'rlPaymentWechat' and method 'onViewClicked'");
    target.rlPaymentWechat = Utils.castView(view, R.id.rl_payment_wechat, "field 'rlPaymentWechat'", RelativeLayout.class);
    viewRlPaymentWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbAlipayPayment = Utils.findRequiredViewAsType(source, R.id.rb_alipay_payment, "field 'rbAlipayPayment'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_alipay, "field 'rlPaymentAlipay' and method 'onViewClicked'");
    target.rlPaymentAlipay = Utils.castView(view, R.id.rl_payment_alipay, "field 'rlPaymentAlipay'", RelativeLayout.class);
    viewRlPaymentAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsvPaymentNormal = Utils.findRequiredViewAsType(source, R.id.nsv_payment_normal, "field 'nsvPaymentNormal'", NestedScrollView.class);
    target.vsPayment = Utils.findRequiredViewAsType(source, R.id.vs_payment, "field 'vsPayment'", ViewStub.class);
    // The back button has no field in the activity; it is kept only in viewTitleBack so its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because target has already been cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvPaymentMoney = null;
    target.tvPay = null;
    target.rbWechatPayment = null;
    target.rlPaymentWechat = null;
    target.rbAlipayPayment = null;
    target.rlPaymentAlipay = null;
    target.nsvPaymentNormal = null;
    target.vsPayment = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewRlPaymentWechat.setOnClickListener(null);
    viewRlPaymentWechat = null;
    viewRlPaymentAlipay.setOnClickListener(null);
    viewRlPaymentAlipay = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

/*
 * Binds PaymentResultActivity's fields to views in its layout and wires up the back button, so the
 * caller can release them later. The constructor finds four view stubs, a title label and the back
 * view under one root view and stores each on the activity. unbind reverses all of it and may run
 * only once after construction.
 */
package com.belralor.taxidriver.account.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
    public PaymentResultActivity target;
    public View viewTitleBack;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's inflated content.
     */
    @UiThread
    public PaymentResultActivity_ViewBinding(PaymentResultActivity paymentResultActivity) {
        this(paymentResultActivity, paymentResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public PaymentResultActivity_ViewBinding(final PaymentResultActivity paymentResultActivity, View view) {
        this.target = paymentResultActivity;
        paymentResultActivity.vsPaymentResult = Utils.findRequiredViewAsType(view, R.id.vs_payment_result, "field 'vsPaymentResult'", ViewStub.class);
        paymentResultActivity.vsPaymentTimeout = Utils.findRequiredViewAsType(view, R.id.vs_payment_timeout, "field 'vsPaymentTimeout'", ViewStub.class);
        paymentResultActivity.vsPaymentSuccess = Utils.findRequiredViewAsType(view, R.id.vs_payment_success, "field 'vsPaymentSuccess'", ViewStub.class);
        paymentResultActivity.vsPaymentFail = Utils.findRequiredViewAsType(view, R.id.vs_payment_fail, "field 'vsPaymentFail'", ViewStub.class);
        paymentResultActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
        // The back view is kept on this binding rather than the activity because unbind needs it
        // to detach the click listener.
        View titleBack = Utils.findRequiredView(view, R.id.title_back, "method 'onViewClicked'");
        this.viewTitleBack = titleBack;
        // ButterKnife's debouncing listener ignores clicks that come in while an earlier one is
        // still pending, so a quick double tap calls onViewClicked once.
        titleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentResultActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        PaymentResultActivity paymentResultActivity = this.target;
        if (paymentResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paymentResultActivity.vsPaymentResult = null;
        paymentResultActivity.vsPaymentTimeout = null;
        paymentResultActivity.vsPaymentSuccess = null;
        paymentResultActivity.vsPaymentFail = null;
        paymentResultActivity.titleName = null;
        // Removing the listener ends the anonymous class's hold on the activity before the view
        // reference is dropped.
        this.viewTitleBack.setOnClickListener(null);
        this.viewTitleBack = null;
    }
}

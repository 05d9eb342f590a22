/*
 * Binds HistoryOrderStatusDialog's fields to the views of its layout and wires each clickable view
 * to a listener object built from this binding and the dialog. ButterKnife.bind in the dialog's
 * onCreate creates this binding through the two-argument constructor. The four item views and
 * view_out_bound are also kept in fields here, so unbind can detach their click listeners. unbind
 * clears the dialog's fields first, then those listeners, and may run only once.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.module.driver.home.dialog.callback.AllStatusClickListener;
import app.module.driver.home.dialog.callback.InvalidStatusClickListener;
import app.module.driver.home.dialog.callback.OfflinePayClickListener;
import app.module.driver.home.dialog.callback.OnlinePayClickListener;
import app.module.driver.home.dialog.callback.ViewOutBoundClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class HistoryOrderStatusDialog_ViewBinding implements Unbinder {
    public HistoryOrderStatusDialog target;

    public View viewOutBoundView;
    public View allStatusView;
    public View onlinePayView;
    public View offlinePayView;
    public View invalidView;

    @UiThread
    public HistoryOrderStatusDialog_ViewBinding(HistoryOrderStatusDialog target) {
        // Searches the dialog's window decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryOrderStatusDialog_ViewBinding(HistoryOrderStatusDialog target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, stored both on the dialog and here, then given its
        // listener. The description string names both the field and the method in the error thrown
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound' and method 'onViewClicked'");
        target.viewOutBound = view;
        viewOutBoundView = view;
        view.setOnClickListener(new ViewOutBoundClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_all_status, "field 'itemAllStatus' and method 'onViewClicked'");
        // castView throws if the view under this id is not an OrderSingleItemView. The same check
        // applies to the other three items.
        target.itemAllStatus = Utils.castView(view, R.id.item_all_status, "field 'itemAllStatus'", OrderSingleItemView.class);
        allStatusView = view;
        view.setOnClickListener(new AllStatusClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_online_pay, "field 'itemOnlinePay' and method 'onViewClicked'");
        target.itemOnlinePay = Utils.castView(view, R.id.item_online_pay, "field 'itemOnlinePay'", OrderSingleItemView.class);
        onlinePayView = view;
        view.setOnClickListener(new OnlinePayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_offline_pay, "field 'itemOfflinePay' and method 'onViewClicked'");
        target.itemOfflinePay = Utils.castView(view, R.id.item_offline_pay, "field 'itemOfflinePay'", OrderSingleItemView.class);
        offlinePayView = view;
        view.setOnClickListener(new OfflinePayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_invalid, "field 'iteminvalid' and method 'onViewClicked'");
        target.iteminvalid = Utils.castView(view, R.id.item_invalid, "field 'iteminvalid'", OrderSingleItemView.class);
        invalidView = view;
        view.setOnClickListener(new InvalidStatusClickListener(this, target));
        // multiSortGroup gets no click listener, so unbind only nulls its dialog field.
        target.multiSortGroup = Utils.findRequiredViewAsType(source, R.id.multi_sort_group, "field 'multiSortGroup'", MultiRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderStatusDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw above instead of clearing twice.
        this.target = null;

        target.viewOutBound = null;
        target.itemAllStatus = null;
        target.itemOnlinePay = null;
        target.itemOfflinePay = null;
        target.iteminvalid = null;
        target.multiSortGroup = null;

        // Removing each click listener drops the objects built with this binding and the dialog,
        // so a tap after unbind runs none of them.
        viewOutBoundView.setOnClickListener(null);
        viewOutBoundView = null;
        allStatusView.setOnClickListener(null);
        allStatusView = null;
        onlinePayView.setOnClickListener(null);
        onlinePayView = null;
        offlinePayView.setOnClickListener(null);
        offlinePayView = null;

        invalidView.setOnClickListener(null);
        invalidView = null;
    }
}

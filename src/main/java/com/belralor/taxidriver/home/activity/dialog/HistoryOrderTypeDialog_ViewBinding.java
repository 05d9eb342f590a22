/*
 * Connects HistoryOrderTypeDialog's bound fields to its layout and gives each of the four
 * clickable views a listener made from this binding and the dialog. The dialog's ButterKnife.bind
 * call reaches the two-argument constructor. Those four views are also remembered here so unbind
 * can strip their listeners after nulling the dialog's fields. A second unbind throws.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.module.driver.home.dialog.callback.AllTypeClickListener;
import app.module.driver.home.dialog.callback.OnlineOrderClickListener;
import app.module.driver.home.dialog.callback.ViewOutBoundTypeClickListener;
import app.module.driver.home.dialog.callback.WisdomCodeClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class HistoryOrderTypeDialog_ViewBinding implements Unbinder {
    public HistoryOrderTypeDialog target;

    public View viewOutBoundView;
    public View allTypeView;
    public View onlineOrderView;
    public View wisdomCodeView;

    @UiThread
    public HistoryOrderTypeDialog_ViewBinding(HistoryOrderTypeDialog target) {
        // Needs the dialog's content to be set already, since it searches the window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryOrderTypeDialog_ViewBinding(HistoryOrderTypeDialog target, View source) {
        this.target = target;

        View view;
        // Every clickable view is looked up once, kept on both the dialog and this binding, and
        // given its listener. A missing id throws an error carrying the quoted field and method
        // names.
        view = Utils.findRequiredView(source, R.id.view_out_bound, "field 'viewOutBound' and method 'onViewClicked'");
        target.viewOutBound = view;
        viewOutBoundView = view;
        view.setOnClickListener(new ViewOutBoundTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_all_type, "field 'itemAllType' and method 'onViewClicked'");
        // Throws unless the view under this id is an OrderSingleItemView.
        target.itemAllType = Utils.castView(view, R.id.item_all_type, "field 'itemAllType'", OrderSingleItemView.class);
        allTypeView = view;
        view.setOnClickListener(new AllTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_online_order, "field 'itemOnlineOrder' and method 'onViewClicked'");
        target.itemOnlineOrder = Utils.castView(view, R.id.item_online_order, "field 'itemOnlineOrder'", OrderSingleItemView.class);
        onlineOrderView = view;
        view.setOnClickListener(new OnlineOrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_wisdom_code, "field 'itemWisdomCode' and method 'onViewClicked'");
        target.itemWisdomCode = Utils.castView(view, R.id.item_wisdom_code, "field 'itemWisdomCode'", OrderSingleItemView.class);
        wisdomCodeView = view;
        view.setOnClickListener(new WisdomCodeClickListener(this, target));
        // multiTypeGroup is bound by type only and has no click listener to remove later.
        target.multiTypeGroup = Utils.findRequiredViewAsType(source, R.id.multi_type_group, "field 'multiTypeGroup'", MultiRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a repeated unbind stops at the check above.
        this.target = null;

        target.viewOutBound = null;
        target.itemAllType = null;
        target.itemOnlineOrder = null;
        target.itemWisdomCode = null;
        target.multiTypeGroup = null;

        // After these listener removals, taps on the four views no longer reach the listener
        // objects created in the constructor.
        viewOutBoundView.setOnClickListener(null);
        viewOutBoundView = null;
        allTypeView.setOnClickListener(null);
        allTypeView = null;
        onlineOrderView.setOnClickListener(null);
        onlineOrderView = null;
        wisdomCodeView.setOnClickListener(null);
        wisdomCodeView = null;
    }
}

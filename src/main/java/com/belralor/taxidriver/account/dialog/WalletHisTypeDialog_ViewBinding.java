/*
 * Connects the dialog's layout views to its fields and click handling. The constructor looks up
 * each required view by id, stores it on the dialog, and attaches a click listener object built
 * with both this binding and the dialog. The binding keeps its own references to the clickable
 * views, so unbind can detach their listeners and clear the dialog's fields. Unbind may run only
 * once per binding.
 */
package com.belralor.taxidriver.account.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.common.taxi.account.dialog.AllTypeClickListener;
import app.common.taxi.account.dialog.IncomeClickListener;
import app.common.taxi.account.dialog.ExpendClickListener;
import app.common.taxi.account.dialog.OutBoundClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

public class WalletHisTypeDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    public WalletHisTypeDialog target;

    public View itemAllView;
    public View itemIncomeView;
    public View itemExpendView;
    public View outBoundView;

    @UiThread
    public WalletHisTypeDialog_ViewBinding(WalletHisTypeDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set, as WalletHisTypeDialog.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletHisTypeDialog_ViewBinding(final WalletHisTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this text when the id is
        // absent; castView does the same if the view is not an OrderSingleItemView.
        view = Utils.findRequiredView(source, R.id.item_all, "field 'itemAllType' and method 'onViewClicked'");
        target.itemAllType = Utils.castView(view, R.id.item_all, "field 'itemAllType'", OrderSingleItemView.class);
        itemAllView = view;
        view.setOnClickListener(new AllTypeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_income, "field 'itemIncome' and method 'onViewClicked'");
        target.itemIncome = Utils.castView(view, R.id.item_income, "field 'itemIncome'", OrderSingleItemView.class);
        itemIncomeView = view;
        view.setOnClickListener(new IncomeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_expend, "field 'itemExpend' and method 'onViewClicked'");
        target.itemExpend = Utils.castView(view, R.id.item_expend, "field 'itemExpend'", OrderSingleItemView.class);
        itemExpendView = view;
        view.setOnClickListener(new ExpendClickListener(this, target));

        // multi_type_group is only stored on the dialog; it gets no click listener here.
        target.multiTypeGroup = Utils.findRequiredViewAsType(source, R.id.multi_type_group, "field 'multiTypeGroup'", MultiRadioGroup.class);

        // view_out_bound has no field on the dialog; it is kept in outBoundView only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.view_out_bound, "method 'onViewClicked'");
        outBoundView = view;
        view.setOnClickListener(new OutBoundClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletHisTypeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call throws instead of reaching the views already set
        // to null.
        this.target = null;

        target.itemAllType = null;
        target.itemIncome = null;
        target.itemExpend = null;
        target.multiTypeGroup = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // listener objects built with this binding and the dialog.
        itemAllView.setOnClickListener(null);
        itemAllView = null;
        itemIncomeView.setOnClickListener(null);
        itemIncomeView = null;
        itemExpendView.setOnClickListener(null);
        itemExpendView = null;
        outBoundView.setOnClickListener(null);
        outBoundView = null;
    }
}

/*
 * Wires an OrderSortDialog to its layout: the constructor looks up each required view by id and
 * stores typed references in the dialog's public fields. It also attaches a click listener to
 * three sort rows and an outer area, and each listener gets both this binding and the dialog. The
 * clickable views are also kept in this binding, so that unbind can detach their listeners and
 * drop every reference it set. After unbind, the binding is spent.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.core.driver.home.activity.dialog.CommonSortClickListener;
import app.core.driver.home.activity.dialog.LongSortClickListener;
import app.core.driver.home.activity.dialog.NearestSortClickListener;
import app.core.driver.home.activity.dialog.OutBoundClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;

public class OrderSortDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    public OrderSortDialog target;
    /**
     * Clickable views are kept here only so unbind can remove their listeners; the out-of-bounds
     * area has no field on the dialog, so this binding is its only holder.
     */
    public View commonSortView;
    public View nearestSortView;
    public View longSortView;
    public View outBoundView;

    @UiThread
    public OrderSortDialog_ViewBinding(OrderSortDialog dialog) {
        // Uses the dialog window's decor view as the root to search, so the dialog's content must
        // already be set or the lookups fail.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public OrderSortDialog_ViewBinding(final OrderSortDialog target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent or the view has a
        // different type; the quoted text only feeds that message.
        target.tvCommonSort = Utils.findRequiredViewAsType(source, R.id.tv_common_sort, "field 'tvCommonSort'", TextView.class);
        target.rbCommonSort = Utils.findRequiredViewAsType(source, R.id.rb_common_sort, "field 'rbCommonSort'", RadioButton.class);
        target.tvNearestSort = Utils.findRequiredViewAsType(source, R.id.tv_nearest_sort, "field 'tvNearestSort'", TextView.class);
        target.rbNearestSort = Utils.findRequiredViewAsType(source, R.id.rb_nearest_sort, "field 'rbNearestSort'", RadioButton.class);
        target.tvLongestSort = Utils.findRequiredViewAsType(source, R.id.tv_longest_sort, "field 'tvLongestSort'", TextView.class);
        target.rbLongestSort = Utils.findRequiredViewAsType(source, R.id.rb_longest_sort, "field 'rbLongestSort'", RadioButton.class);
        target.multiSortGroup = Utils.findRequiredViewAsType(source, R.id.multi_sort_group, "field 'multiSortGroup'", MultiRadioGroup.class);
        // The common sort row is both a field and a click target, so it is found once as a plain
        // View, then cast for the field and kept here for unbinding.
        View view = Utils.findRequiredView(source, R.id.cl_common_sort, "field 'clCommonSort' and method 'onViewClicked'");
        target.clCommonSort = Utils.castView(view, R.id.cl_common_sort, "field 'clCommonSort'", ConstraintLayout.class);
        this.commonSortView = view;
        view.setOnClickListener(new CommonSortClickListener(this, target));
        View view1 = Utils.findRequiredView(source, R.id.cl_nearest_sort, "field 'clNearestSort' and method 'onViewClicked'");
        target.clNearestSort = Utils.castView(view1, R.id.cl_nearest_sort, "field 'clNearestSort'", ConstraintLayout.class);
        this.nearestSortView = view1;
        view1.setOnClickListener(new NearestSortClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.cl_long_sort, "field 'clLongSort' and method 'onViewClicked'");
        target.clLongSort = Utils.castView(view2, R.id.cl_long_sort, "field 'clLongSort'", ConstraintLayout.class);
        this.longSortView = view2;
        view2.setOnClickListener(new LongSortClickListener(this, target));
        // The outside area is only a click target, so it is not stored on the dialog.
        View view3 = Utils.findRequiredView(source, R.id.view_out_bound, "method 'onViewClicked'");
        this.outBoundView = view3;
        view3.setOnClickListener(new OutBoundClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSortDialog target = this.target;
        if (target == null) {
            // A second unbind has nothing left to clear, so it fails here before touching any
            // field.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvCommonSort = null;
        target.rbCommonSort = null;
        target.tvNearestSort = null;
        target.rbNearestSort = null;
        target.tvLongestSort = null;
        target.rbLongestSort = null;
        target.multiSortGroup = null;
        target.clCommonSort = null;
        target.clNearestSort = null;
        target.clLongSort = null;
        // Listeners are removed before the view fields are nulled, since those fields are the only
        // way to reach the views afterwards.
        this.commonSortView.setOnClickListener(null);
        this.commonSortView = null;
        this.nearestSortView.setOnClickListener(null);
        this.nearestSortView = null;
        this.longSortView.setOnClickListener(null);
        this.longSortView = null;
        this.outBoundView.setOnClickListener(null);
        this.outBoundView = null;
    }
}

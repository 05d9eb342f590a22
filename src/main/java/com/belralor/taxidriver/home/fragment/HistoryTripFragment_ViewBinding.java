/*
 * Fills the six view fields of a HistoryTripFragment from its inflated layout and nulls them again
 * in unbind. Each lookup throws an exception naming the field if its id is missing or the view has
 * another type, so the layout must contain all six. Unlike the dialog bindings, there is no
 * single-argument constructor, so the caller passes the root view. Unbind may run only once.
 */
package com.belralor.taxidriver.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public class HistoryTripFragment_ViewBinding implements Unbinder {
    public HistoryTripFragment target;

    @UiThread
    public HistoryTripFragment_ViewBinding(HistoryTripFragment target, View source) {
        this.target = target;
        target.rvTripList = Utils.findRequiredViewAsType(source, R.id.rv_trip_list, "field 'rvTripList'", PullLoadMoreRecyclerView.class);
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", NoDataLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTripFragment target = this.target;
        if (target == null) {
            // A second call finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the fields are reset.
        this.target = null;
        target.rvTripList = null;
        target.swLayout = null;
        target.layoutNoData = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvMonth = null;
    }
}

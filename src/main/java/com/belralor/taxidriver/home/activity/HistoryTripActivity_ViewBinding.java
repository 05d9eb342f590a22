/*
 * ButterKnife binding for HistoryTripActivity that fills its six @BindView fields from views found
 * by id and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument one accepts any root view. Each lookup uses findRequiredViewAsType,
 * which throws, naming the quoted field, when the id is absent or the view has another type.
 */
package com.belralor.taxidriver.home.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public class HistoryTripActivity_ViewBinding implements Unbinder {
    private HistoryTripActivity target;

    @UiThread
    public HistoryTripActivity_ViewBinding(HistoryTripActivity target) {
        // getDecorView only holds the layout after setContentView, which is why
        // HistoryTripActivity calls ButterKnife.bind after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryTripActivity_ViewBinding(HistoryTripActivity target, View source) {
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
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of repeating the work.
        HistoryTripActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to these views; code using them after
        // unbind would hit null.
        target.rvTripList = null;
        target.swLayout = null;
        target.layoutNoData = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvMonth = null;
    }
}

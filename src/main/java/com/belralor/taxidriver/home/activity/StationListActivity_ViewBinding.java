/*
 * Looks up the station list and the no-data layout of StationListActivity by id, assigns them to
 * its fields, and clears them on unbind.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataLayout;

import butterknife.internal.Utils;

/**
 * 场站列表
 */
public class StationListActivity_ViewBinding implements Unbinder {
    public StationListActivity target;

    @UiThread
    public StationListActivity_ViewBinding(StationListActivity target) {
        // Searches from the window's decor view, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationListActivity_ViewBinding(StationListActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, naming the field in the
        // message.
        target.stationListView = Utils.findRequiredViewAsType(source, R.id.station_list, "field 'stationListView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", NoDataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null; otherwise both fields are nulled.
        StationListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stationListView = null;
        target.noDataLayout = null;
    }
}

package com.belralor.taxidriver.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

/**
 * Fills the heat map fragment's bound fields from its inflated view; the fragment sets its
 * listeners itself.
 */
public class ThermodynamicChartMapFragment_ViewBinding implements Unbinder {
    public ThermodynamicChartMapFragment target;

    @UiThread
    public ThermodynamicChartMapFragment_ViewBinding(ThermodynamicChartMapFragment target, View source) {
        this.target = target;
        target.mapFrameLayout = Utils.findRequiredViewAsType(source, R.id.thermodynamic_map_container, "field 'mapFrameLayout'", FrameLayout.class);
        target.eta_bubble = Utils.findRequiredViewAsType(source, R.id.eta_bubble, "field 'eta_bubble'", LinearLayout.class);
        target.ll_destination = Utils.findRequiredViewAsType(source, R.id.img_destination, "field 'll_destination'", LinearLayout.class);
        target.start_nav = Utils.findRequiredViewAsType(source, R.id.start_nav, "field 'start_nav'", TextView.class);
        target.tv_end_distance = Utils.findRequiredViewAsType(source, R.id.tv_end_distance, "field 'tv_end_distance'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.under_img = Utils.findRequiredViewAsType(source, R.id.img_destination_under, "field 'under_img'", ImageView.class);
        target.up_img = Utils.findRequiredViewAsType(source, R.id.img_destination_up, "field 'up_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermodynamicChartMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mapFrameLayout = null;
        target.eta_bubble = null;
        target.ll_destination = null;
        target.start_nav = null;
        target.tv_end_distance = null;
        target.tv_end_time = null;
        target.under_img = null;
        target.up_img = null;
    }
}

/*
 * Binds the views of the thermodynamic chart screen's layout to the matching fields of
 * ThermodynamicChartActivity, and clears those fields again on unbind. The constructor looks up
 * each of 17 views by id, either in the whole window or under a given root view. It checks each
 * view's type and stores it on the target. unbind clears the target reference first, so calling it
 * a second time throws. It then sets every bound field to null.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.BarGraphView;
import com.belralor.taxidriver.widget.NoDataLayout;
import com.belralor.taxidriver.widget.RollView;

import butterknife.internal.Utils;

public class ThermodynamicChartActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity for unbind. Null means unbind has already run.
   */
  public ThermodynamicChartActivity target;

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target, View source) {
    this.target = target;

    // Each Butterknife lookup throws if the id is not found under source or the view has the wrong
    // type. The quoted description names the field in that error.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imageBack'", ImageView.class);
    target.llStationInformation = Utils.findRequiredViewAsType(source, R.id.ll_station_information, "field 'llStationInformation'", RelativeLayout.class);
    target.imageTraffic = Utils.findRequiredViewAsType(source, R.id.image_traffic, "field 'imageTraffic'", ImageView.class);
    target.imageOverView = Utils.findRequiredViewAsType(source, R.id.image_overView, "field 'imageOverView'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvThermoStatus = Utils.findRequiredViewAsType(source, R.id.tv_thermo_status, "field 'tvThermoStatus'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvPredictRideNum = Utils.findRequiredViewAsType(source, R.id.tv_predict_ride_num, "field 'tvPredictRideNum'", TextView.class);
    target.tvEmptyTaxiNum = Utils.findRequiredViewAsType(source, R.id.tv_empty_taxi_num, "field 'tvEmptyTaxiNum'", TextView.class);
    target.tvAvgRidePrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_ride_price, "field 'tvAvgRidePrice'", TextView.class);
    target.tvThermoPredict = Utils.findRequiredViewAsType(source, R.id.tv_thermo_predict, "field 'tvThermoPredict'", TextView.class);
    target.barGraphView = Utils.findRequiredViewAsType(source, R.id.barGraphView, "field 'barGraphView'", BarGraphView.class);
    target.stationRollView = Utils.findRequiredViewAsType(source, R.id.station_rollView, "field 'stationRollView'", RollView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", NoDataLayout.class);
    target.layoutNetData = Utils.findRequiredViewAsType(source, R.id.layout_net_data, "field 'layoutNetData'", ConstraintLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvHeavyNum = Utils.findRequiredViewAsType(source, R.id.tv_heavy_num, "field 'tvHeavyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermodynamicChartActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so an exception partway through
    // still leaves the binding marked as cleared.
    this.target = null;

    // Setting the fields to null stops the activity from holding on to views after unbind.
    target.imageBack = null;
    target.llStationInformation = null;
    target.imageTraffic = null;
    target.imageOverView = null;
    target.tvAddress = null;
    target.tvThermoStatus = null;
    target.tvRefresh = null;
    target.tvPredictRideNum = null;
    target.tvEmptyTaxiNum = null;
    target.tvAvgRidePrice = null;
    target.tvThermoPredict = null;
    target.barGraphView = null;
    target.stationRollView = null;
    target.noDataLayout = null;
    target.layoutNetData = null;
    target.tvOrder = null;
    target.tvHeavyNum = null;
  }
}

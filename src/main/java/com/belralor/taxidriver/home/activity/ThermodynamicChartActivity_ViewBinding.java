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

import f.c.f_2;

/**
 * Binds the view fields of ThermodynamicChartActivity to views in its layout and clears them again
 * in unbind.
 */
public class ThermodynamicChartActivity_ViewBinding implements Unbinder {
  public ThermodynamicChartActivity target;

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target) {
    // The window's decor view is used as source, so the activity's content layout has to be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermodynamicChartActivity_ViewBinding(ThermodynamicChartActivity target, View source) {
    this.target = target;

    // The string names the target field. Every field assigned here must also be nulled in unbind,
    // so adding a binding means adding a line in both places.
    target.imageBack = f_2.c(source, R.id.img_back, "field 'imageBack'", ImageView.class);
    target.llStationInformation = f_2.c(source, R.id.ll_station_information, "field 'llStationInformation'", RelativeLayout.class);
    target.imageTraffic = f_2.c(source, R.id.image_traffic, "field 'imageTraffic'", ImageView.class);
    target.imageOverView = f_2.c(source, R.id.image_overView, "field 'imageOverView'", ImageView.class);
    target.tvAddress = f_2.c(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvThermoStatus = f_2.c(source, R.id.tv_thermo_status, "field 'tvThermoStatus'", TextView.class);
    target.tvRefresh = f_2.c(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvPredictRideNum = f_2.c(source, R.id.tv_predict_ride_num, "field 'tvPredictRideNum'", TextView.class);
    target.tvEmptyTaxiNum = f_2.c(source, R.id.tv_empty_taxi_num, "field 'tvEmptyTaxiNum'", TextView.class);
    target.tvAvgRidePrice = f_2.c(source, R.id.tv_avg_ride_price, "field 'tvAvgRidePrice'", TextView.class);
    target.tvThermoPredict = f_2.c(source, R.id.tv_thermo_predict, "field 'tvThermoPredict'", TextView.class);
    target.barGraphView = f_2.c(source, R.id.barGraphView, "field 'barGraphView'", BarGraphView.class);
    target.stationRollView = f_2.c(source, R.id.station_rollView, "field 'stationRollView'", RollView.class);
    target.noDataLayout = f_2.c(source, R.id.layout_no_data, "field 'noDataLayout'", NoDataLayout.class);
    target.layoutNetData = f_2.c(source, R.id.layout_net_data, "field 'layoutNetData'", ConstraintLayout.class);
    target.tvOrder = f_2.c(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvHeavyNum = f_2.c(source, R.id.tv_heavy_num, "field 'tvHeavyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws instead of running twice.
    ThermodynamicChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

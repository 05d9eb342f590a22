/*
 * Shows one taxi ride, or a pair of rides, as a full-screen offer that the driver can bid on or
 * refuse within a time limit. onCreate reads the ride entity from the intent, registers the
 * activity with MonitorOrderManager and wires the views. It waits for the map to load, then has
 * handleMap request driving routes; each returned polyline is collected in overlayOptionsList and
 * the whole overlay is redrawn. On the first onResume the bid button is disabled for DISABLE_TIME
 * ms, after which a COUNT_DOWN_TIME-second countdown runs on the shared handler, and reaching zero
 * dismisses the offer as a passive refusal. dismiss and bidOrder clear the manager's reference,
 * finish, and report to the callback given through setCallback.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.util.DisplayUtil;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderLayoutBinding;
import com.belralor.taxidriver.home.MonitorOrderManager;
import com.belralor.taxidriver.home.callback.MonitorOrderCallback;
import com.belralor.taxidriver.map.CustomRouteOverlay;
import com.belralor.taxidriver.map.MapCallback;
import com.belralor.taxidriver.map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public class MonitorOrderActivity extends BaseActivity {

    private static final String EXTRA_TAXI_RIDE_ITEM = "extra_taxi_ride_item";

    /**
     * Milliseconds the bid button stays disabled before the countdown begins.
     */
    private static final int DISABLE_TIME = 2000;
    /**
     * Number of one-second countdown ticks before the offer closes on its own.
     */
    private static final int COUNT_DOWN_TIME = 23;

    // Data
    private TaxiRideItemEntity taxiRideItemEntity;
    /**
     * Measured once, on the first layout pass, and used as the distance the order panel slides up
     * to reveal the map.
     */
    private int containerHeight;
    private boolean isMapShown;
    /**
     * Keeps checkExtraInfo and disableBid to the first resume, so returning from a pause does not
     * restart the countdown.
     */
    private boolean firstResume = true;
    private MonitorOrderCallback callback;
    MapView mapView;
    public static void start(Context context, TaxiRideItemEntity taxiRideItemEntity) {
        Intent it = new Intent(context, MonitorOrderActivity.class);
        // The entity is read back with getSerializableExtra in onCreate.
        it.putExtra(EXTRA_TAXI_RIDE_ITEM, taxiRideItemEntity);
        context.startActivity(it);
    }

    public void setCallback(MonitorOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismiss and bidOrder set this reference back to null when the offer closes.
        MonitorOrderManager.getInstance().setMonitorOrderActivity(this);

        MonitorOrderLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_monitor_order);
        Intent it = getIntent();
        if (it != null) {
            taxiRideItemEntity = (TaxiRideItemEntity) it.getSerializableExtra(EXTRA_TAXI_RIDE_ITEM);
        }
        if (taxiRideItemEntity != null) {
            binding.setEntity(taxiRideItemEntity);
        }

        handler = new Handler();
        binding.flRoot.setBackgroundResource(0);
        mapView = binding.map;
        MapHelper.initMapView(mapView);
        customRouteOverlay = new CustomRouteOverlay(mapView.getMap());
        // Markers and routes are only added once the map reports that it has loaded.
        mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                handleMap();
            }
        });
        tvBidOrder = binding.tvBidOrder;
        ivClose = binding.ivClose;
        tvPriceText = binding.tvPriceText;
        tvNoPassengerExtraInfo = binding.tvNoPassengerInfoPlace;
        tvExtraInfo = binding.tvExtraInfo;
        tvAnotherExtraInfo = binding.tvAnotherExtraInfo;
        tvMapAction = binding.tvMapAction;
        llOrderContainer = binding.llOrderContainer;
        flContainer = binding.flContainer;
        lineView = binding.viewLine;
        // The height is read on the first global layout and the listener is then removed, so later
        // layout passes do not change it; until that pass containerHeight is 0, and showOrHideMap
        // would slide by nothing.
        flContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerHeight = flContainer.getHeight();
                flContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        tvBidOrder.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        tvMapAction.setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            checkExtraInfo();
            disableBid();
        }
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * One listener serves all three clickable views and dispatches on the view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    // true marks a refusal by the driver, as opposed to dismiss(false) when the
                    // countdown runs out.
                    dismiss(true);
                    break;
                case R.id.tv_map_action:
                    showOrHideMap();
                    break;
                case R.id.tv_bid_order:
                    bidOrder();
                    break;
            }
        }
    };

    /**
     * For a double ride the hint appears only when both rides lack extra info, with a small icon
     * on the left and 35dp padding; for a single ride it appears when the focus ride lacks it,
     * with a large icon on top and 9dp padding. Without an entity nothing changes.
     */
    private void checkExtraInfo() {
        if (taxiRideItemEntity != null) {
            if (taxiRideItemEntity.isDoubleRide()) {
                if (TextUtils.isEmpty(taxiRideItemEntity.getExtraInfo(taxiRideItemEntity.focus_taxi_ride))
                        && TextUtils.isEmpty(taxiRideItemEntity.getExtraInfo(taxiRideItemEntity.another_taxi_ride))) {
                    tvNoPassengerExtraInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_passenger_extra_info_small,
                            0, 0, 0);
                    tvNoPassengerExtraInfo.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 35));
                    tvNoPassengerExtraInfo.setVisibility(View.VISIBLE);
                } else {
                    tvNoPassengerExtraInfo.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(taxiRideItemEntity.getExtraInfo(taxiRideItemEntity.focus_taxi_ride))) {
                    tvNoPassengerExtraInfo.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.img_no_passenger_extra_info_big, 0, 0);
                    tvNoPassengerExtraInfo.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 9));
                    tvNoPassengerExtraInfo.setVisibility(View.VISIBLE);
                } else {
                    tvNoPassengerExtraInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The direction is chosen before the flag flips, so the first call (isMapShown false) slides
     * the panel up by containerHeight, and the next slides it back to 0.
     */
    private void showOrHideMap() {
        if (isMapShown) {
            llOrderContainer.animate().translationY(0).start();
        } else {
            llOrderContainer.animate().translationY(-containerHeight).start();
        }
        isMapShown = !isMapShown;
        // The label and the divider line follow the new state.
        tvMapAction.setText(isMapShown ? "收起地图" : "展开地图");
        lineView.setVisibility(isMapShown ? View.GONE : View.VISIBLE);
    }

    View lineView;

    /**
     * Example: the button is disabled for 2000 ms, after which startCountDown re-enables it and
     * begins counting from 23.
     */
    private void disableBid() {
        tvBidOrder.setText("抢单");
        tvBidOrder.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountDown();
            }
        }, DISABLE_TIME);
    }

    private void startCountDown() {
        tvBidOrder.setEnabled(true);
        countDown = COUNT_DOWN_TIME;
        // The first tick is posted with no delay, so the label changes at once.
        handler.post(countDownTask);
    }

    /**
     * Pending handler tasks are removed before finishing, so a queued countdown tick cannot call
     * dismiss a second time.
     */
    private void dismiss(boolean isActive) {
        MonitorOrderManager.getInstance().stopPlay();
        handler.removeCallbacksAndMessages(null);
        MonitorOrderManager.getInstance().setMonitorOrderActivity(null);
        finish();
        if (callback != null) {
            callback.onRefuse(isActive);
        }
    }

    private void bidOrder() {
        MonitorOrderManager.getInstance().setMonitorOrderActivity(null);
        finish();
        if (callback != null) {
            // A single ride has no other ride, so 0 is sent as the second id.
            callback.onBid(taxiRideItemEntity.focus_taxi_ride.taxi_ride_id, taxiRideItemEntity.another_taxi_ride == null ? 0 : taxiRideItemEntity.another_taxi_ride.taxi_ride_id);
        }
    }

    public long getDataId() {
        // Returns 0 when no entity was passed in.
        return taxiRideItemEntity != null ? taxiRideItemEntity.focus_taxi_ride.taxi_ride_id : 0;
    }

    /**
     * The entity is updated first; the text goes to the focus row when dataId matches the focus
     * ride, and to the other ride's row otherwise.
     */
    public void update(long dataId, int rideDeposit) {
        tvNoPassengerExtraInfo.setVisibility(View.GONE);
        taxiRideItemEntity.update(dataId, rideDeposit);
        if (taxiRideItemEntity.focus_taxi_ride.taxi_ride_id == dataId) {
            tvExtraInfo.setVisibility(View.VISIBLE);
            tvExtraInfo.setText(taxiRideItemEntity.getFocusExtraInfo());
        } else {
            tvAnotherExtraInfo.setVisibility(View.VISIBLE);
            tvAnotherExtraInfo.setText(taxiRideItemEntity.getAnotherExtraInfo());
        }
    }

    /**
     * A double ride gives three route legs: start to the other ride's pickup (secondLatLng), then
     * to fourLatLng, then to firstLatLng. focus_arrive_first == 1 makes the focus ride's
     * destination firstLatLng; any other value makes it fourLatLng.
     */
    private void handleMap() {
        LatLng firstLatLng, secondLatLng = null, fourLatLng = null;
        LatLng startLatLng = taxiRideItemEntity.focus_taxi_ride.from_poi.toLatLng();
        overlayOptionsList.add(MapHelper.addMark(startLatLng, R.drawable.icon_start_point));
        if (taxiRideItemEntity.isDoubleRide()) {
            if (taxiRideItemEntity.focus_arrive_first == 1) {
                firstLatLng = taxiRideItemEntity.focus_taxi_ride.to_poi.toLatLng();
                fourLatLng = taxiRideItemEntity.another_taxi_ride.to_poi.toLatLng();
            } else {
                firstLatLng = taxiRideItemEntity.another_taxi_ride.to_poi.toLatLng();
                fourLatLng = taxiRideItemEntity.focus_taxi_ride.to_poi.toLatLng();
            }
            secondLatLng = taxiRideItemEntity.another_taxi_ride.from_poi.toLatLng();
        } else {
            firstLatLng = taxiRideItemEntity.focus_taxi_ride.to_poi.toLatLng();
        }

        overlayOptionsList.add(MapHelper.addMark(startLatLng, R.drawable.icon_start_point, 11));
        overlayOptionsList.add(MapHelper.addMark(firstLatLng, R.drawable.icon_end_point, 11));
        // Both points are set only in the double-ride branch, so a single ride takes the else path
        // with one leg.
        if (secondLatLng != null && fourLatLng != null) {
            overlayOptionsList.add(MapHelper.addMark(secondLatLng, R.drawable.icon_past_point));
            overlayOptionsList.add(MapHelper.addMark(fourLatLng, R.drawable.icon_past_point));
            // The three requests are independent; each answer adds its polyline and redraws, so
            // legs appear in whatever order they return.
            MapHelper.requestDrivingRoute(startLatLng, secondLatLng, mapCallback);
            MapHelper.requestDrivingRoute(secondLatLng, fourLatLng, mapCallback);
            MapHelper.requestDrivingRoute(fourLatLng, firstLatLng, mapCallback);
        } else {
            MapHelper.requestDrivingRoute(startLatLng, firstLatLng, mapCallback);
        }
    }

    private void addOverLayout() {
        // The full list is handed over each time, and zoomToSpan then fits the camera to
        // everything drawn so far.
        customRouteOverlay.setOptionses(overlayOptionsList);
        customRouteOverlay.addToMap();
        customRouteOverlay.zoomToSpan();
    }

    TextView tvBidOrder;
    ImageView ivClose;
    FrameLayout flContainer;
    LinearLayout llOrderContainer;
    TextView tvPriceText;
    TextView tvExtraInfo;
    TextView tvNoPassengerExtraInfo;
    TextView tvAnotherExtraInfo;
    TextView tvMapAction;

    private List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    private CustomRouteOverlay customRouteOverlay;
    private Handler handler;
    private int countDown;

    /**
     * With countDown at 23 the label shows 23 down to 1, one second apart; the next run finds 0
     * and calls dismiss(false).
     */
    Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            if (countDown >= 1) {
                tvBidOrder.setText("抢单 " + countDown + "s");
                countDown--;
                handler.postDelayed(this, 1000);
            } else {
                dismiss(false);
            }
        }
    };

    MapCallback mapCallback = new MapCallback() {

        @Override
        public void onGetDrivingRoute(PolylineOptions polygonOptions) {
            // Polylines join the markers in the same list, so every redraw includes all legs
            // received so far.
            overlayOptionsList.add(polygonOptions);
            addOverLayout();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through finish, so each one plays the bottom slide animation.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Back counts as an active refusal, the same as the close icon.
        dismiss(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the delayed start and any pending countdown tick so neither runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}

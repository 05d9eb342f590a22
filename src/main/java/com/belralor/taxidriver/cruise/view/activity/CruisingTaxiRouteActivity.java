/*
 * Shows the cruise route screen. start() packs a radius and two route responses into the Intent,
 * and onCreate reads them back in initData. After a 400 ms delay, applyRouteData pushes the data
 * into the inherited viewModel, or reports a load failure, and then begins order listening.
 * MessageBus messages can clear the map route, focus a ride on the map, or, only while the page is
 * resumed, show a dialog asking to leave cruising. onDestroy unregisters from the bus and stops
 * on-air bidding when OrderMonitor reports it is monitoring.
 */
package com.belralor.taxidriver.cruise.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.cruise.model.AroundRouteInfoResp;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;
import com.belralor.taxidriver.databinding.ActivityCruisingTaxiRouteBinding;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.ui.click.ThrottledClickListener;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.support.MainThreadUtils;
import app.util3.ToastUtils;
import app.dispatch.DispatchManager;
import app.driver.util.OrderMonitor;
import app.common.LocationSdk;
import app.location.LocationProvider;

/**
 * 巡游路线页面
 */
public final class CruisingTaxiRouteActivity extends CruisingTaxiBaseActivity {

    /**
     * start() writes these keys and initData() reads them, so the two sides must use the same
     * strings.
     */
    public static final String EXTRA_RADIUS = "radius";
    public static final String EXTRA_CRUISE_ROUTE_INFO = "cruise_route_info";
    public static final String EXTRA_AROUND_ROUTE_INFO = "around_route_info";

    //页面ID
    public static final String STAY_TIME_ROUTE_PAGE = "sjd_stay_time_route";

    /**
     * Delay in milliseconds before applyRouteData runs, passed to runOnMainThreadDelayed in
     * initData.
     */
    public static final long DELAY_TIME = 400L;

    /**
     * Assigned in onCreate before initListener runs, because initListener reads binding.tvBack and
     * binding.tvRefresh.
     */
    public ActivityCruisingTaxiRouteBinding binding;
    //推荐巡游的半径
    public int radius = 2;
    /**
     * Null when the extra is absent; applyRouteData uses the two routes only if both are non-null.
     */
    @Nullable
    public CruiseRouteInfoResp cruiseRouteInfo;
    @Nullable
    public AroundRouteInfoResp aroundRouteInfo;
    /**
     * Fetched lazily by isGpsDisabled on first use and kept for later calls.
     */
    public LocationManager locationManager;
    //onResume记录
    public boolean resumed;

    //点击监听
    @SuppressLint("NonConstantResourceId")
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // Dispatches by view id; a click from any view other than the two handled ids does
            // nothing.
            switch (v.getId()) {
                case R.id.tv_back:
                    finishWithAnimation();
                    break;
                case R.id.tv_refresh:
                    onLoadFailed("\u5df2\u91cd\u65b0\u89c4\u5212\u8def\u7ebf");
                    break;
            }
        }
    };

    //订阅消息
    @Subscribe(msgs = {105, 106, 107})
    public final MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            // Only the types listed in @Subscribe are expected here; any other type falls to the
            // default branch and is ignored.
            switch (message.type) {
                case 106:
                    clearMapRoute();
                    break;
                // The payload is cast without a check, so it must be a TaxiRideItemEntity or null;
                // focusOnRide rejects null.
                case 105:
                    //在地图上显示派单
                    focusOnRide((TaxiRideItemEntity) message.payload);
                    break;
                case 107:
                    // resumed is false from onPause until the next onResume, so while the page is
                    // in the background this message is dropped, not queued.
                    if (!resumed) {//如果在后台，就不显示了
                        return;
                    }
                    notifyOffDuty();
                    break;
                default:
                    break;
            }
        }
    };

    /*--------------------------------------------------方法-----------------------------------------------------*/

    /**
     * 启动Activity
     *
     * @param activity      Context
     * @param radius        推荐巡游的半径
     * @param cruiseRouteInfo     规划的路线信息
     * @param aroundRouteInfo 周边路线信息
     */
    public static void start(BaseActivity activity,
                             int radius,
                             @Nullable CruiseRouteInfoResp cruiseRouteInfo,
                             @Nullable AroundRouteInfoResp aroundRouteInfo) {
        // initData reads the route objects back with getSerializableExtra, so both route types
        // must travel as Serializable extras.
        final Intent intent = new Intent(activity, CruisingTaxiRouteActivity.class);
        intent.putExtra(EXTRA_RADIUS, radius);
        intent.putExtra(EXTRA_CRUISE_ROUTE_INFO, cruiseRouteInfo);
        intent.putExtra(EXTRA_AROUND_ROUTE_INFO, aroundRouteInfo);
        activity.startActivityWithAnim(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before initData and initListener, which both depend on the layout
        // being set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cruising_taxi_route);
        MessageBus.getInstance().register(this);
        initData();
        initListener();
    }

    /**
     * 初始化参数
     */
    @Override
    public void initData() {
        super.initData();
        final Intent intent = getIntent();
        if (intent != null) {
            // The fallback of 2 matches the field's initial value, so a missing extra leaves the
            // radius unchanged.
            radius = intent.getIntExtra(EXTRA_RADIUS, 2);
            // A missing extra yields null here, and applyRouteData treats a null on either
            // route as a load failure.
            cruiseRouteInfo = (CruiseRouteInfoResp) intent.getSerializableExtra(EXTRA_CRUISE_ROUTE_INFO);
            aroundRouteInfo = (AroundRouteInfoResp) intent.getSerializableExtra(EXTRA_AROUND_ROUTE_INFO);
        }
        final CruisingTaxiRouteActivity activity = this;
        // The isDestroyed check matters if the activity is destroyed within the 400 ms delay;
        // without it, applyRouteData would touch the viewModel and observe with a dead lifecycle
        // owner.
        MainThreadUtils.runOnMainThreadDelayed(() -> {
            if (!activity.isDestroyed()) {
                activity.applyRouteData();
            }
        }, DELAY_TIME);
    }

    /**
     * 将路线数据交给ViewModel，缺少数据时按加载失败处理
     */
    private void applyRouteData() {
        // The radius is set before the null check, so it applies even when the route data is
        // missing.
        viewModel.setSearchRadius(radius);
        if (cruiseRouteInfo != null && aroundRouteInfo != null) {
            viewModel.getCruiseRouteInfo().setValue(cruiseRouteInfo);
            viewModel.getAroundRouteInfo().setValue(aroundRouteInfo);
        } else {
            onLoadFailed(null);
        }
        // This call is reached in both branches, so order listening starts even after a load
        // failure.
        startOrderListening();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvBack.setOnClickListener(clickListener);
        binding.tvRefresh.setOnClickListener(clickListener);
    }

    @Override
    public String getStayEventName() {
        return STAY_TIME_ROUTE_PAGE;
    }

    private void clearMapRoute() {
        // The map is cleared only when a fragment exists and its view is alive; otherwise the
        // message is a no-op.
        if (mapFragment != null && mapFragment.isViewAlive()) {
            mapFragment.clearSelection();
            mapFragment.clearRoutes();
        }
    }

    /**
     * 当前前台页面是否为本页面
     */
    public static boolean isOnTop() {
        // Compares the application's current top activity by type, so any instance of this page
        // counts.
        final Activity activity = LiteApplication.getTopActivity();
        return activity instanceof CruisingTaxiRouteActivity;
    }

    /**
     * 检测到扣表后，提示是否已接到乘客并退出巡游模式
     */
    private void notifyOffDuty() {
        // While a dialog is already showing, a repeated message is dropped instead of stacking
        // another dialog.
        if (isProgressDialogShowing()) {
            return;
        }
        // Only the positive button gets a handler here, and it finishes the page; the other button
        // has no action set in this method.
        getProgressDialog()
                .setContent("\u7cfb\u7edf\u68c0\u6d4b\u5230\u60a8\u5df2\u6263\u8868\uff0c\u662f\u5426\u5df2\u63a5\u5230\u4e58\u5ba2\uff0c\u5e76\u9000\u51fa\u5de1\u6e38\u6a21\u5f0f\u3002", "", "\u672a\u63a5\u5230", "\u5df2\u63a5\u5230")
                .setOnPositiveClick(this::finishWithAnimation)
                .show();
    }

    /*--------------------------------------------------页面处理-----------------------------------------------------*/

    /**
     * 根据听单状态显示提示
     */
    private void startOrderListening() {
        // Each bid status update shows a tip: the first text when the response is non-null, the
        // second when it is null.
        viewModel.getBidStatus().observe(this, resp -> showRouteTip(resp != null));
        // If listening is already active, this shows the tip and skips starting a new bid.
        if (DispatchManager.getInstance().isListeningOrder()) {
            showRouteTip(true);
            return;
        }

        // Listening starts only with a known last location and isGpsDisabled() false, meaning
        // location is usable; otherwise only the tip shows.
        if (LocationProvider.getInstance().getLastLocation() != null && !isGpsDisabled()) {
            viewModel.startBiddingOnAir();
        } else {
            showRouteTip(false);
        }
    }

    /**
     * GPS是否未开启
     */
    private boolean isGpsDisabled() {
        // With mock location enabled, GPS counts as on, so listening can start without a real GPS
        // provider.
        if (LocationSdk.getInstance().isMockLocationEnabled()) {
            return false;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // If the system returns no LocationManager, GPS is treated as disabled.
        if (locationManager == null) {
            return true;
        }
        final boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return !isOpen;
    }

    private void showRouteTip(boolean hasRouteTip) {
        // Picks one of two fixed texts by the flag; true gives the first string.
        final String tip = hasRouteTip ? "\u63d0\u4f9b\u6700\u4f18\u8def\u7ebf\uff0c\u7f51\u7ea6\u8ba2\u5355\u540c\u65f6\u542c" : "\u5df2\u89c4\u5212\u6700\u4f73\u5de1\u6e38\u8def\u7ebf";
        ToastUtils.showShortToast(tip);
    }

    /**
     * 在地图上显示订单
     */
    private void focusOnRide(@Nullable TaxiRideItemEntity rideItem) {
        if (isInvalidRideItem(rideItem)) {
            return;
        }

        if (mapFragment == null || !mapFragment.isViewAlive()) {
            return;
        }

        // isInvalidRideItem has already ensured that focus_taxi_ride and from_poi are non-null and
        // that the id is at least 0.
        final OnAirTaxiRideEntity taxiRide = rideItem.focus_taxi_ride;
        mapFragment.setSelectedId(taxiRide.taxi_ride_id);
        mapFragment.drawRouteTo(taxiRide.from_poi.getLatLng());
    }

    private boolean isInvalidRideItem(@Nullable TaxiRideItemEntity rideItem) {
        // A ride is rejected if any check fails. For example, taxi_ride_id -1 is rejected while 0
        // passes, and a non-real-time item is rejected even when it has a valid ride.
        return rideItem == null || !rideItem.isRealTime() ||
                rideItem.focus_taxi_ride == null || rideItem.focus_taxi_ride.taxi_ride_id < 0 ||
                rideItem.focus_taxi_ride.from_poi == null;
    }

    /*--------------------------------------------------重置-----------------------------------------------------*/

    /**
     * 释放资源
     */
    private void releaseRouteData() {
        // Bidding is stopped only when OrderMonitor reports it is monitoring; otherwise nothing is
        // released.
        if (OrderMonitor.isMonitoring()) {
            viewModel.stopBiddingOnAir();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
        releaseRouteData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so that the off-duty dialog is suppressed while the page is hidden.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}

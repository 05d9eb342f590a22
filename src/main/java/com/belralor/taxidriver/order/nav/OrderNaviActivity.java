/*
 * Opens turn-by-turn driving navigation for one taxi order and keeps its destination and map
 * marker in step with the ride. The start point comes from the current device location and the end
 * point from the ride detail fetched through the order view model. onCreate reads the order id and
 * end point from the intent, starts the ride-detail fetch, sets up the navigator and map layers,
 * and registers for bus messages. Each ride-detail update can re-plan the route and redraws the
 * single point marker. The navigator and map layers are shared by the lifecycle callbacks, and
 * onDestroy releases what onCreate set up.
 */
package com.belralor.taxidriver.order.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.evterix.dordetec.entity.LatLng;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiRideDetailResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.viewmodel.OrderViewModel;
import com.belralor.taxidriver.widget.PoiTextViewPro;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.layer.NavigatorViewStub;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.tts.DefaultTTSPlayer;
import com.tencent.navix.ui.NavigatorLayerViewDrive;
import com.tencent.navix.ui.api.config.UIComponentConfig;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.udid.DidaUuid;
import app.common.LocationSdk;
import app.location.LocationProvider;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.dispatch.DispatchManager;
import app.util3.DensityUtils;

import java.util.List;

public class OrderNaviActivity extends DidaBaseActivity {
    public NavigatorDrive navigator;
    public NavigatorLayerRootDrive navigatorLayerRoot;
    public NavigatorLayerViewDrive navigatorLayerView;
    /**
     * End point passed in through the intent; planRoute compares it with the ride's target to
     * decide whether the route must be re-planned.
     */
    public LatLng endLatLng;

    public long orderId;
    public OrderViewModel orderViewModel;

    /**
     * Builds the launch intent. The "id" and "end" keys must match the ones read back in onCreate.
     */
    public static void start(Context content, long orderId, LatLng end) {
        Intent intent = new Intent(content, OrderNaviActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("end", (Parcelable) end);
        content.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            // A missing id leaves orderId at 0, and loadOrder then skips the ride fetch, so no
            // route is ever planned.
            orderId = intent.getLongExtra("id", 0);
            endLatLng = intent.getParcelableExtra("end");
        }

        setContentView(R.layout.tencent_activity_navi);
        // Paired with stopNavigation in onDestroy.
        DispatchManager.getInstance().startNavigation();

        // loadOrder runs before initNavigator creates navigator and the map layers.
        // LiveData delivers to the observer only once the activity is started, so planRoute and
        // showPoiMarker see those fields set.
        loadOrder();
        initNavigator();

        // Paired with unregister in onDestroy; until then messageListener gets the subscribed
        // message types.
        MessageBus.getInstance().register(this);

    }

    private void loadOrder() {
        if (orderId == 0) {
            return;
        }
        // The view model is scoped to this activity, and the observer below is tied to this
        // activity's lifecycle, so updates stop when it is destroyed.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Every ride-detail update re-plans the route when needed and redraws the marker; a null
        // response is ignored.
        orderViewModel.getRideDetail().observe(this, detailResp -> {
            if (null == detailResp) {
                return;
            }
            planRoute(detailResp);

            showPoiMarker(detailResp.taxi_ride);
        });

        orderViewModel.fetchRideDetail(orderId);
    }

    public TencentLocationManager locationManager = null;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void planRoute(TaxiRideDetailResp detailResp) {
        if(detailResp.getTaxi_ride() == null
                || detailResp.getTaxi_ride() == null) return;
        com.belralor.taxidriver.entity.MapPointEntity toLocation = null;


        // Status 2 routes to the ride's from_poi and status 4 to its to_poi. Any other status
        // leaves toLocation null, so the method returns without planning.
        if(detailResp.getTaxi_ride().status == 2) {
            toLocation = detailResp.getTaxi_ride().from_poi;
        } else if(detailResp.getTaxi_ride().status == 4) {
            toLocation = detailResp.getTaxi_ride().to_poi;
        }
        if(toLocation == null || toLocation.getLatLng() == null) return;

        // Example: endLatLng (30.0, 120.0) and target (30.0, 120.1) differ in lng, so endChange is
        // true. If the intent gave no end point, endChange stays false and a route is planned only
        // when nothing is being navigated yet.
        boolean endChange = false;

        if(endLatLng != null) {
            if(endLatLng.lat != toLocation.getLatLng().lat ||
                    endLatLng.lng != toLocation.getLatLng().lng) {
                endChange = true;
            }
        }

        // Avoids restarting guidance on every detail update. A new route is requested only when
        // idle or when the target moved.
        if(!navigator.isNavigating() || endChange) {
            // Without a current location there is no start point. The method returns here, before
            // the voice settings below are applied.
            if(LocationProvider.getInstance() == null || LocationProvider.getInstance().getLocation() == null)
                return;
            // getTX() converts the app's LatLng into the map SDK's coordinate type that
            // NavSearchPoint is built from.
            NavSearchPoint navFrom = new NavSearchPoint(LocationProvider.getInstance().getLocation().getLatLng().getTX().latitude,
                    LocationProvider.getInstance().getLocation().getLatLng().getTX().longitude
            );
            NavSearchPoint navTo = new NavSearchPoint(toLocation.getLatLng().getTX().latitude,
                    toLocation.getLatLng().getTX().getLongitude()
            );


            RoutePlanRequester requester = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                    .start(navFrom).end(navTo).build();


            //算路成功后重新开始导航
            if (navigator.isNavigating()) {
                // The running guidance is stopped before the new request. If the request then
                // fails, navigation stays stopped.
                navigator.stopNavigation();
            }

            // The callback ignores errors, null plans and plans with no routes, leaving the
            // navigator idle in those cases.
            navigator.searchRoute(requester, (DriveRoutePlanRequestCallback) (navRoutePlan, error) -> {
                if (error != null) {
                    return;
                }
                if (navRoutePlan == null) {
                    return;
                }
                List<NavDriveRoute> routeData = navRoutePlan.getRouteDatas();
                if (routeData == null || routeData.size() <= 0) {

                    return;
                }

                //开启模拟导航
                if (LocationSdk.getInstance().isMockLocationEnabled()) {
                    // With mock location enabled, the simulator drives the position along the
                    // route at the configured speed instead of using real fixes.
                    navigator.simulator().setConfig(
                            SimulatorConfig.builder(SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE).setSimulateSpeed(55).build()
                    ).setEnable(true);
                }
                //开始导航（通过算路成功的回调的路线Id）
                navigator.startNavigation(navRoutePlan.getRouteDatas().get(0).getRouteId());
            });
        }

        // Voice mode and player are set on every call that gets this far, whether or not a new
        // route was requested.
        navigator.setTTSMode(NavTTSMode.MODE_TTS_NORMAL);
        navigator.setTTSPlayer(new DefaultTTSPlayer());
    }

    private void initNavigator() {
        final String deviceId = DidaUuid.getInstance().getUdid();

        // The navigator is initialised with privacy consent already set and the app's device id;
        // initialisation must come before the navigator instance is requested below.
        NavigatorConfig navigatorConfig = NavigatorConfig.builder()
                .setUserAgreedPrivacy(true)
                .setDeviceId(deviceId)
                .experiment()
                .setUseSharedMap(true)
                .build();

        //初始化导航sdk
        NavigatorZygote.with(this)
                .init(navigatorConfig);

        //创建导航实例
        navigator = NavigatorZygote.with(getApplicationContext()).navigator(NavigatorDrive.class);

        //==========================================地图View布局========================================
        //地图layout
        NavigatorViewStub stub = findViewById(R.id.navigator_view_stub);
        //设置需要加载的地图View的导航模式的类型
        stub.setTravelMode(NavRouteReqParam.TravelMode.TravelModeDriving);
        //加载地图View
        stub.inflate();
        //获取地图View的根布局
        navigatorLayerRoot = (NavigatorLayerRootDrive) stub.getNavigatorView();

        //==========================================UI布局========================================
        //UI Layout
        navigatorLayerView = new NavigatorLayerViewDrive(this);
        // The UI layer sits on the map root view. It must be added before bindView so that the
        // navigator drives both.
        navigatorLayerRoot.addViewLayer(navigatorLayerView);

        //==========================================观察者注册========================================
        //注册NavigatorDrive服务对象的observer

        navigator.bindView(this.navigatorLayerRoot);

        // navigatorObserver is a field initialised before onCreate, so it exists by the time it is
        // registered here; onDestroy unregisters it.
        navigator.registerObserver(navigatorObserver);

        //==========================================UI配置========================================
        //调整Layer上UI组件的显示
        navigatorLayerView.setUIComponentConfig(UIComponentConfig.builder()
                .setComponentVisibility(UIComponentConfig.UIComponent.TTS_MUTE_SWITCH_VIEW, false)
                .build());

        //语音广播
        navigator.setTTSMode(NavTTSMode.MODE_TTS_NORMAL);

        // Moves the map logo clear of other UI. The 80 dp and 16 dp margins are converted to
        // pixels for the screen density.
        navigatorLayerRoot.getMapApi().getUiSettings().setLogoPositionWithMargin(0, 0,
                DensityUtils.dp2px(TaxiDriverApplication.getContext(),80),
                DensityUtils.dp2px(TaxiDriverApplication.getContext(),16),
                0
        );

    }

    @Override
    public void onDestroy() {
        // Teardown undoes the setup from initNavigator. Voice is silenced first so no
        // prompt plays while the views are released.
        navigator.setTTSMode(NavTTSMode.MODE_TTS_SILENT);
        navigatorLayerRoot.onDestroy();
        navigator.unregisterObserver(navigatorObserver);
        navigatorLayerRoot.removeViewLayer(navigatorLayerView);

        navigator.unbindView(navigatorLayerRoot);

        // Ends the dispatch navigation state started in onCreate.
        DispatchManager.getInstance().stopNavigation();

        MessageBus.getInstance().unregister(this);

        super.onDestroy();
    }



    @Override
    public void onPause() {
        // Forwards the pause to the map view and lets the screen turn off again while the activity
        // is hidden.
        navigatorLayerRoot.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onResume() {
        //地图的生命周期管理接口
        navigatorLayerRoot.onResume();
        // Keeps the screen on while the activity is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // The exit-confirm view belongs to the navigation UI layer and may be absent, hence the
        // null check.
        View view = getWindow().getDecorView().findViewById(R.id.navix_ui_bottom_exit_confirm);
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // This listener returns true, so it consumes touches on the exit view. Any touch on
            // it, starting with the initial press, finishes the activity.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    finish();
                    return true;
                }
            });
        }


        super.onResume();
    }

    @Override
    public void onStart() {
        // Map lifecycle calls are forwarded in the same order as the activity's own callbacks.
        navigatorLayerRoot.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        navigatorLayerRoot.onStop();
        super.onStop();
    }

    /**
     * Shared by initNavigator and onDestroy, which register and unregister it.
     */
    public final SimpleNavigatorDriveObserver navigatorObserver = new SimpleNavigatorDriveObserver() {

        @Override
        public void onWillArriveDestination() {
            super.onWillArriveDestination();

            // When the destination is near, guidance is stopped and the screen closed without
            // waiting for actual arrival.
            if (navigator != null) {
                navigator.stopNavigation();
            }
            finish();
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
        }

    };

    private boolean dismissWaitingDialog() {
        return true;
    }

    /**
     * Static bridges used by messageListener to reach this instance's marker and order id.
     */
    public static void updateRide(OrderNaviActivity orderNaviActivity, TaxiRideEntity data) {
        orderNaviActivity.showPoiMarker(data);
    }

    public static long getOrderId(OrderNaviActivity orderNaviActivity) {
        return orderNaviActivity.orderId;
    }
    /**
     * Holds the only marker this screen draws. showPoiMarker removes the old one before adding a
     * new one, so at most one is on the map.
     */
    public Marker poiMarker;
    private void showPoiMarker(TaxiRideEntity ride) {
        // Returns early until the map layers exist, since both are needed to draw the marker.
        if (null == ride || null == navigatorLayerView || null == navigatorLayerRoot) {
            return;
        }

        PoiTextViewPro poiTextViewPro = new PoiTextViewPro(this, null);
        LatLng drawPoint = null;

        // Statuses below 4 mark the from_poi with the start icon; 4 and above mark the to_poi with
        // the end icon. A point without coordinates draws nothing and keeps the old marker.
        if (ride.status < 4) {
            if (null == ride.from_poi || null == ride.from_poi.getLatLng()) {
                return;
            }
            poiTextViewPro.setPoiInfo(ride.from_poi.getShortAddress(), R.drawable.icon_start_point);
            drawPoint = ride.getFrom_poi().getLatLng();
        } else {
            if (null == ride.to_poi || null == ride.to_poi.getLatLng()) {
                return;
            }
            poiTextViewPro.setPoiInfo(ride.to_poi.getShortAddress(), R.drawable.icon_end_point);
            drawPoint =  ride.getTo_poi().getLatLng();
        }

        if (null != poiMarker) {
            poiMarker.remove();
        }

        // Anchor (0.5, 0.55) centres the icon horizontally and places the point just below its
        // vertical middle. zIndex 10 lifts it above lower map layers.
        poiMarker = navigatorLayerRoot.getMapApi().addMarker(new MarkerOptions()
                .zIndex(10)
                .anchor(0.5f, 0.55f)
                .icon(BitmapDescriptorFactory.fromView(poiTextViewPro))
                .draggable(false)
                .position(drawPoint.getTX())
                .flat(false)
                .infoWindowEnable(false)
        );
    }

    // 601 carries an updated ride; the other types carry the id of a ride that no longer needs navigation
    @Subscribe(
            msgs = {
                    601,
                    501,
                    502,
                    1003,
                    1002,
                    507
            }
    )
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message2) {
            switch (message2.type) {
                case 601:
                    // A ride update applies only when its taxi_ride_id matches this screen's
                    // order; other rides are ignored.
                    if (message2.payload instanceof TaxiRideEntity) {
                        if (getOrderId(OrderNaviActivity.this) == ((TaxiRideEntity) message2.payload).taxi_ride_id) {
                            updateRide(OrderNaviActivity.this, (TaxiRideEntity) message2.payload);
                        }
                    }
                    break;
                case 501:
                case 502:
                case 1003:
                case 1002:
                case 507:
                    // The payload is cast to Long and compared with orderId; a match closes the
                    // navigation screen.
                    if (((Long)message2.payload).longValue() == getOrderId(OrderNaviActivity.this)) {
                        finish();
                    }
                    break;

            }
        }
    };

}

/*
 * Hosts the in-app car navigation screen for one taxi ride, using the Tencent navigation SDK.
 * onCreate inflates the layout, wires the shared car navi manager to the navi view, reads the ride
 * id from the intent and loads that ride so its pickup or drop-off point can be pinned on the map.
 * Bus messages carrying the same ride id either redraw that pin or close the screen. Every
 * lifecycle callback is forwarded to the navi view. The screen is kept awake only while it is in
 * the foreground.
 */
package com.belralor.taxidriver.order.nav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.viewmodel.OrderViewModel;
import com.belralor.taxidriver.widget.PoiTextViewPro;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.navi.DayNightModeChangeCallback;
import com.tencent.map.navi.NaviMapActionCallback;
import com.tencent.map.navi.NaviModeChangeCallback;
import com.tencent.map.navi.TencentNaviAdapter;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import core.common.app.voice.VoicePlayer;
import core.common.base.message.BusMessage;
import core.common.base.message.MessageCenter;
import core.common.base.message.MessageListener;
import core.common.base.message.MessageSubscribe;
import core.common.base.storage.PreferenceStore;
import core.common.base.theme.NightModeHelper;
import core.map.navi.sdk.manager.MapSdkManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry is through start(), which passes the ride id under the "id" extra that onCreate reads
 * back.
 */
public class TencentNaviActivity extends DidaBaseActivity {

    public TencentLocationManager locationManager = null;

    /**
     * Looked up from the layout in initNaviView, so it is null until onCreate has set the content
     * view; lifecycle methods null-check it for that reason.
     */
    public WorkaroundCarNaviView naviView;

    /**
     * Taken from MapSdkManager's navi helper rather than created here, so the same manager may
     * outlive this screen; onDestroy detaches the view from it.
     */
    public TencentCarNaviManager naviManager;

    /**
     * Stays 0 when the intent has no "id" extra, and loadRide treats 0 as no ride to load.
     */
    public long rideId;

    public OrderViewModel orderViewModel;

    /**
     * The one ride pin on the map; showRideMarker removes it before adding a new one, so redraws
     * never stack pins.
     */
    public Marker marker;

    /**
     * Registered with MessageCenter at the end of onCreate and unregistered in onDestroy, so
     * messages arrive only between those calls.
     */
    @MessageSubscribe(msgs = {601, 501, 502, 1003, 507})
    public MessageListener eventListener = new MessageListener() {
        @Override
        public void onMessage(BusMessage event) {
            // 601 redraws the marker of this ride; the other messages for this ride close the navigation
            switch (event.what) {
                case 601:
                    // Both the type check and the id match are needed, so updates for other rides,
                    // or payloads of another type, leave the pin alone.
                    if (event.data instanceof TaxiRideEntity && rideId == ((TaxiRideEntity) event.data).taxi_ride_id) {
                        showRideMarker((TaxiRideEntity) event.data);
                    }
                    break;
                case 501:
                case 502:
                case 507:
                case 1003:
                    // These codes expect event.data to be a boxed Long holding a ride id; it is
                    // unboxed and compared with this screen's ride, so messages for other rides
                    // are ignored.
                    if ((Long) event.data == rideId) {
                        finish();
                    }
                    break;
            }
        }
    };

    public TencentRouteSearchCallback routeSearchCallback = new TencentRouteSearchCallback() {
        @Override
        public void onCalcRouteSuccess(CalcRouteResult calcRouteResult) {
            // 路线规划成功
        }

        @Override
        public void onCalcRouteFailure(CalcRouteResult calcRouteResult) {
            // 路线规划失败
        }

        @Override
        public void onRouteSearchSuccess(ArrayList<RouteData> arrayList) {
            // 路线搜索成功
            if (isNavigationAllowed()) {
                try {
                    // 启动导航, 方法里面的整数参数为选中的要导航的路线（比如arrayList的第0项路线）
                    naviManager.startNavi(0);
                } catch (Exception e) {
                    // A failing startNavi is only printed, and the screen stays on the route
                    // overview without navigating.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRouteSearchFailure(int errorCode, String reason) {
            // 路线搜索失败
        }

    };

    public TencentNaviCallback naviCallback = new TencentNaviCallback() {
        @Override
        public void onStartNavi() {
            // 开始导航了
        }

        @Override
        public void onStopNavi() {
            // 结束导航了
        }

        @Override
        public void onArrivedDestination() {
            // 到达目的地
        }

        @Override
        public void onPassedWayPoint(int passPointCount) {
            // 顺序经过了第n的途经点, 其中n就是passPointCount
        }

        @Override
        public void onOffRoute() {
            // 导航过程中偏航
        }

        @Override
        public void onRecalculateRouteStarted(int i) {
            // 开始重新算路
        }

        @Override
        public void onRecalculateSuccess(CalcRouteResult calcRouteResult) {
            // 重新算路成功
        }

        @Override
        public void onRecalculateFailure(CalcRouteResult calcRouteResult) {
            // 重新算路失败
        }

        @Override
        public void onRecalculateRouteFailure(int errorCode, int routeId, String reason) {
            // 重新搜索失败
        }

        @Override
        public void onRecalculateRouteSuccess(int i, ArrayList<RouteData> arrayList) {
            // 重新搜索成功
        }

        @Override
        public void onRecalculateRouteSuccessInFence(int i) {
            // 在电子路线围栏内，重新查询成功，i为关联点id
        }

        @Override
        public void onRecalculateRouteCanceled() {
            // 取消重算
        }

        @Override
        public int onVoiceBroadcast(NaviTts naviTts) {
            // 导航播报语音
            return 0;
        }

        @Override
        public void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {
            // 当前所处路段切换时（包括从主路进入辅路，从辅路回到主路）通知导航状态
        }

        @Override
        public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
            // 更新导航道路信息
        }

        @Override
        public void onFollowRouteClick(String str, ArrayList<LatLng> pointList) {
            // 某条规划路线被点击时回调
        }

        @Override
        public void onUpdateRoadType(int roadtype) {
            // 当前道路类型
        }
    };

    private void initNaviView() {
        // The manager must exist before addNaviView and the adapter calls below, and naviView must
        // be found after setContentView or it would be null.
        naviManager = MapSdkManager.getInstance().getNaviHelper().getCarNaviManager();
        naviView = findViewById(R.id.carnaviview);

        naviManager.addNaviView(naviView);
        // The SDK's own speech is turned off, and the adapter below hands each prompt's text to
        // VoicePlayer, so navigation speech shares the app's voice channel.
        naviManager.setInternalTtsEnabled(false);
        naviManager.setNaviAdapter(new TencentNaviAdapter() {
            @Override
            public int getVoiceBroadState(NaviTts naviTts) {
                VoicePlayer.getInstance().speak(naviTts.getText());
                // Returns 1 after passing the text on to VoicePlayer.
                return 1;
            }



        });

        final CustomizedIcons customizedIcons = new CustomizedIcons();

        Bitmap carIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_taxi_arrow);
        // The same arrow drawable serves for both normal and weak GPS, so the car icon does not
        // change when the signal degrades.
        Bitmap carIconForWeakGps = BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_taxi_arrow);
        Bitmap compassIconForDay = BitmapFactory.decodeResource(getResources(), R.drawable.navi_location_compass_nav);
        Bitmap compassIconForNight = BitmapFactory.decodeResource(getResources(), R.drawable.navi_location_compass_nav_night);


        customizedIcons.carIcon = carIcon;
        customizedIcons.carIconForWeakGps = carIconForWeakGps;
        customizedIcons.compassIconForDay = compassIconForDay;
        customizedIcons.compassIconForNight = compassIconForNight;

        naviView.setCustomizedIcons(customizedIcons);

        // Start and end markers are configured with the transparent drawable, so only the pin
        // placed by showRideMarker marks the ride's point.
        Bitmap startMarker = BitmapFactory.decodeResource(getResources(), R.drawable.transparent);
        Bitmap endMarker = BitmapFactory.decodeResource(getResources(), R.drawable.transparent);
        naviView.configEndPointMarkerpresentation(startMarker, endMarker);

        // Runs after the icons are set because it relies on naviView already being attached to the
        // manager.
        setupNaviPanel();


        naviView.setNaviMapActionCallback(new NaviMapActionCallback() {

            @Override
            public void onFollowRouteClick(Route route) {
                // A click without a usable route id is ignored rather than sent to the manager.
                if (route == null || route.getRouteId() == null || route.getRouteId().isEmpty()) {
                    return;
                }
                naviManager.changeToFollowedRoute(route.getRouteId()); // 方法里面的字符串参数为被点击的规划路线的id
                // The chosen id is also stored on the shared navi helper, so other users of
                // MapSdkManager see the same followed route.
                MapSdkManager.getInstance().getNaviHelper().setFollowedRoute(route.getRouteId());
            }
        });
    }

    /**
     * Searches a car route from fixed start and end points through two fixed waypoints, avoiding
     * highways, and reports to routeSearchCallback, whose success handler starts navigation on the
     * first returned route.
     */
    private void searchRoute() {
        // 起点
        NaviPoi start = new NaviPoi(39.98411, 116.30759);
        // 终点
        NaviPoi end = new NaviPoi(39.994868, 116.406058);
        // 途经点
        ArrayList<NaviPoi> waypoints = new ArrayList<NaviPoi>();
        waypoints.add(new NaviPoi(39.994169, 116.381199));
        waypoints.add(new NaviPoi(39.994926, 116.394138));
        // 配置路线搜索参数
        CarRouteSearchOptions options = CarRouteSearchOptions
                .create()
                .avoidHighway(true);
        // An exception from searchRoute is printed, and no callback follows for that search.
        try {
            // 搜索路线
            naviManager.searchRoute(start, end, waypoints, options, routeSearchCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRide() {
        // With no ride id there is no detail to fetch and no pin to draw.
        if (rideId == 0) {
            return;
        }
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // The observer is tied to this activity's lifecycle; a null response is skipped, otherwise
        // the ride's pin is drawn from resp.taxi_ride.
        orderViewModel.getRideDetail().observe(this, resp -> {
            if (resp == null) {
                return;
            }
            showRideMarker(resp.taxi_ride);
        });
        // The fetch is started after observing, so the observer is already in place when the
        // detail arrives.
        orderViewModel.fetchRideDetail(rideId);
    }


    private void setupNaviPanel() {
        boolean isNightMode = NightModeHelper.getInstance().isNightMode();
        // The starting day or night style follows the app-wide night mode, not the SDK's own
        // setting.
        naviView.setDayNightMode(isNightMode ? DayNightMode.NIGHT_MODE : DayNightMode.DAY_MODE);
        String mode = PreferenceStore.getInstance().getString("sp_tencent_navi_mode", "");
        // An empty stored value leaves the SDK's default mode; a stored name that is not a
        // NaviMode constant makes valueOf throw, and the empty catch keeps the default.
        if (!TextUtils.isEmpty(mode)) {
            try {
                naviView.setNaviMode(NaviMode.valueOf(mode));
            } catch (Exception e) {
            }
        }

        naviView.setShowODLine(true);
        // showNaviInfoPanel returns the panel it shows, and the back listener and config are
        // applied to that instance.
        CarNaviInfoPanel panel = naviView.showNaviInfoPanel();
        panel.setOnNaviInfoListener(new CarNaviInfoPanel.OnNaviInfoListener() {
            @Override
            public void onBackClick() {
                // The panel's back button closes the screen; onDestroy then detaches the view and
                // ends VoicePlayer's navi mode.
                finish();
            }

        });
        CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
        // The TTS control is hidden from the panel, matching the SDK speech turned off in
        // initNaviView.
        config.setTtsViewEnable(false);

        panel.setNaviInfoPanelConfig(config);

        naviView.setDayNightModeChangeCallback(new DayNightModeChangeCallback() {
            @Override
            public void onDayNightModeChanged(boolean isDayMode) {   // 日夜间状态发生变化时回调
                PreferenceStore.getInstance().putBoolean("sp_tencent_night_mode", isDayMode);
            }
        });

        naviView.setNaviModeChangeCallback(new NaviModeChangeCallback() {
            @Override
            public void onNaviModeChanged(final NaviMode naviMode) {
                // The mode is saved by its enum name, the same form setupNaviPanel parses with
                // valueOf on the next launch.
                PreferenceStore.getInstance().putString("sp_tencent_navi_mode", naviMode.name());
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tencent_activity_navi);
        // Paired with exitNaviMode in onDestroy.
        VoicePlayer.getInstance().enterNaviMode();
        // Must run before loadRide, because showRideMarker draws only when naviView is set.
        initNaviView();
        Intent intent = getIntent();
        if (intent != null) {
            rideId = intent.getLongExtra("id", 0);
        }
        loadRide();


        // Registration comes last, so a message can't reach showRideMarker before the navi view
        // exists.
        MessageCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        VoicePlayer.getInstance().exitNaviMode();
        MessageCenter.getInstance().unregister(this);
        // The view is detached from the shared manager before it is destroyed.
        if (naviManager != null && naviView != null) {
            naviManager.removeNaviView(naviView);
        }
        if (naviView != null) {
            naviView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (naviView != null) {
            naviView.onPause();
        }
        // Clearing the flag here and adding it in onResume keeps the screen awake only while the
        // screen is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        if (naviView != null) {
            naviView.onResume();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (naviView != null) {
            naviView.onStart();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (naviView != null) {
            naviView.onStop();
        }
        super.onStop();
    }


    /**
     * Packs the ride id and destination into the intent; the destination is written as a
     * Serializable extra under "end".
     */
    public static void start(Context context, long rideId, com.evterix.dordetec.entity.LatLng destination) {
        Intent intent = new Intent(context, TencentNaviActivity.class);
        intent.putExtra("id", rideId);
        intent.putExtra("end", (Serializable) destination);
        context.startActivity(intent);
    }


    /**
     * Walks the tree depth first, adding each child and then all of its descendants, so a layout
     * of A holding B and C, with B holding D, gives B, D, C. The parent itself is never included,
     * and a plain View gives an empty list.
     */
    private List<View> collectChildViews(View parent) {
        List<View> views = new ArrayList<>();

        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                views.add(child);
                views.addAll(collectChildViews(child));
            }
        }

        return views;
    }

    private void showRideMarker(TaxiRideEntity ride) {
        if (naviView != null) {
            PoiTextViewPro poiView = new PoiTextViewPro(this, null);
            com.evterix.dordetec.entity.LatLng poiLatLng = null;
            // The status chooses the point: below 4 the pickup address and start icon are used,
            // otherwise the destination and end icon. For example, status 3 pins from_poi and
            // status 4 pins to_poi.
            if (ride.status < 4) {
                poiView.setPoiInfo(ride.from_poi.getShortAddress(), R.drawable.icon_start_point);
                poiLatLng = ride.getFrom_poi().getLatLng();
            } else {
                poiView.setPoiInfo(ride.to_poi.getShortAddress(), R.drawable.icon_end_point);
                poiLatLng = ride.getTo_poi().getLatLng();
            }
            if (marker != null) {
                marker.remove();
            }
            // fromView turns the PoiTextViewPro into the marker bitmap. The anchor is centered
            // horizontally and sits just below the vertical middle, and zIndex 10 sets its
            // stacking order among map overlays.
            marker = naviView.getMap().addMarker(new MarkerOptions()
                    .zIndex(10)
                    .anchor(0.5f, 0.55f)
                    .icon(BitmapDescriptorFactory.fromView(poiView))
                    .draggable(false)
                    .position(poiLatLng.getTX())
                    .flat(false)
                    .infoWindowEnable(false));
        }
    }

    public static GpsLocation toGpsLocation(TencentLocation location) {
        // A null location gives null, so callers must check for it.
        if (location == null) {
            return null;
        }
        GpsLocation l = new GpsLocation();
        // Bearing becomes the GpsLocation direction and speed becomes its velocity. The other
        // fields are copied under matching names.
        l.setDirection(location.getBearing());
        l.setAccuracy(location.getAccuracy());
        l.setLatitude(location.getLatitude());
        l.setLongitude(location.getLongitude());
        l.setAltitude(location.getAltitude());
        l.setProvider(location.getProvider());
        l.setVelocity(location.getSpeed());
        l.setTime(location.getTime());
        return l;
    }

    private boolean isNavigationAllowed() {
        return true;
    }
}

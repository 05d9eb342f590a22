/*
 * Opens a turn-by-turn driving navigation screen between two points passed in the intent, using
 * the Tencent navigation SDK. onCreate notifies DispatchManager, reads both points, then calls
 * initNavigator before planRouteAndNavigate, because the second relies on the navigator and view
 * the first creates. The route search runs the first returned route, in simulation along the route
 * when mock location is on. The screen closes itself when navigation stops, the destination is
 * about to be reached, or planning fails. The other lifecycle callbacks forward to the navigator
 * view, and onDestroy undoes the setup and tells DispatchManager navigation has stopped.
 */
package com.belralor.taxidriver.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.LatLng;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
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

import app.udid.DidaUuid;
import app.common.LocationSdk;
import app.util3.DensityUtils;
import app.ad.util.IntentFlags;
import app.dispatch.DispatchManager;

import java.util.List;

/**
 * 说明：腾讯导航
 */
public class TencentNaviActivity extends BaseActivity  {
    public final static String NAVISDK_TAG = "navisdk";
    public NavigatorDrive navigator;
    public NavigatorLayerRootDrive navigatorView;
    public NavigatorLayerViewDrive layerView;

    public LatLng startPoint;
    public LatLng endPoint;
    public TencentLocationManager locationManager = null;

    // 导航进度接收器
    public final SimpleNavigatorDriveObserver observer = new SimpleNavigatorDriveObserver() {
        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            finish();
        }

        @Override
        public void onWillArriveDestination() {
            super.onWillArriveDestination();
            // The navigator is stopped before finishing so guidance ends as the screen closes.
            if (null != navigator) {
                navigator.stopNavigation();
            }
            finish();
        }

    };

    /**
     * The casts pick the Parcelable overload of putExtra, so onCreate can read both points back
     * with getParcelableExtra under the same "start" and "end" keys.
     */
    public static void start(Context mContext, LatLng start, LatLng end) {
        Intent intent = new Intent(mContext, TencentNaviActivity.class);
        intent.putExtra("start", (Parcelable) start);
        intent.putExtra("end", (Parcelable) end);
        IntentFlags.addNewTaskFlag(intent, mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tencent_activity_navi);
        // Runs before the intent check, so DispatchManager is told navigation started even if no
        // points arrive; onDestroy makes the matching stopNavigation call.
        DispatchManager.getInstance().startNavigation();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        startPoint = intent.getParcelableExtra("start");
        endPoint = intent.getParcelableExtra("end");
        initNavigator();
        planRouteAndNavigate();
    }

    private boolean updateNightMode() {
        return true;
    }

    /**
     * 初始化导航SDK与导航视图
     */
    private void initNavigator() {
        // 1.初始化SDK配置.
        NavigatorConfig navigatorConfig = NavigatorConfig.builder()
                    // 用户需要同意隐私政策
                .setUserAgreedPrivacy(true)
                    // 设置设备ID
                .setDeviceId(DidaUuid.getInstance().getUdid())
                .experiment()
                    // 不使用共享地图
                .setUseSharedMap(false)
                .build();
        // The SDK is initialised with this activity, while the navigator itself is then obtained
        // through the application context.
        NavigatorZygote.with(this)
                    .init(navigatorConfig);
        navigator = NavigatorZygote.with(getApplicationContext()).navigator(NavigatorDrive.class);

        // The travel mode is set on the stub before inflate, so the inflated view is built for
        // driving.
        NavigatorViewStub viewStub = findViewById(R.id.navigator_view_stub);
        // 1.设置规划线路的类型为驾车.
        viewStub.setTravelMode(NavRouteReqParam.TravelMode.TravelModeDriving);
        // 2.加载导航视图.
        viewStub.inflate();
        navigatorView = viewStub.getNavigatorView();
        // The drive layer is added to the root view before the navigator is bound, so the bound
        // view already carries the navigation UI.
        layerView = new NavigatorLayerViewDrive(TencentNaviActivity.this);
        navigatorView.addViewLayer(layerView);
        navigator.bindView(navigatorView);
        // 3.将导航进度接收器注册进导航进程，用于接收导航进度的回调.
        navigator.registerObserver(observer);
        // 4.设置ui组件的展示情况.
        layerView.setUIComponentConfig(
                UIComponentConfig.builder()
                        .setComponentVisibility(
                                UIComponentConfig.UIComponent.TTS_MUTE_SWITCH_VIEW,
                                false
                        )
                        .build()
        );
        //5.设置腾讯logo位置信息、左下角
        navigatorView.getMapApi().getUiSettings().setLogoPositionWithMargin(0,0, DensityUtils.dp2px(TaxiDriverApplication.getContext(),80),DensityUtils.dp2px(TaxiDriverApplication.getContext(),16),0);
    }

    /**
     * 规划路线并开始导航
     */
    private void planRouteAndNavigate() {
        // With either point missing, no route is requested and the TTS settings at the end of this
        // method are not applied.
        if (startPoint == null || endPoint == null) {
            return;
        }
        // Each search point takes its latitude and longitude from the getTX() result of the
        // incoming point.
        NavSearchPoint start = new NavSearchPoint(startPoint.getTX().latitude, startPoint.getTX().getLongitude());
        NavSearchPoint end = new NavSearchPoint(endPoint.getTX().latitude, endPoint.getTX().getLongitude());
        // 1.创建路线规划条件.
        RoutePlanRequester request = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(start)
                .end(end)
                .build();

        // 2.规划路线.
        navigator.searchRoute(request, (DriveRoutePlanRequestCallback) (plan, error) -> {
            // A failed search or an empty plan closes this screen, since navigation cannot start.
            if (error != null) {
                finish();
                return;
            }

            if (plan == null) {
                finish();
                return;
            }
            // 3.获取routeId,开始导航
            List<NavDriveRoute> routlist = plan.getRouteDatas();
            // Only the first route is used; if the plan has no routes the callback does nothing
            // and the screen stays open.
            if (routlist != null && routlist.size() > 0) {
                // When mock location is on, the simulator replays positions along the planned
                // route at speed 55 instead of using real positions.
                Boolean ismock = LocationSdk.getInstance().isMockLocationEnabled();
                if (ismock) {
                    navigator.simulator().setConfig(
                            SimulatorConfig.builder(SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE).setSimulateSpeed(55).build()
                    ).setEnable(true);

                }
                //start navi
                navigator.startNavigation(plan.getRouteDatas().get(0).getRouteId());

            }
        });
        // These run right after searchRoute is called, whatever the search result turns out to be.
        navigator.setTTSMode(NavTTSMode.MODE_TTS_NORMAL);
        navigator.setTTSPlayer(new DefaultTTSPlayer());
    }

    @Override
    public void onDestroy() {
        // Teardown reverses initNavigator: destroy the view, unregister the observer, remove the
        // layer, unbind the view, then notify DispatchManager before super.onDestroy.
        if(navigator != null) {
            navigator.stopNavigation();
        }
        navigatorView.onDestroy();
        navigator.unregisterObserver(observer);
        navigatorView.removeViewLayer(layerView);
        navigator.unbindView(navigatorView);
        navigator.stopNavigation();
        DispatchManager.getInstance().stopNavigation();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        navigatorView.onPause();
        // The screen is kept on only between onResume and onPause, so it may sleep once the
        // activity is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onResume() {
        navigatorView.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    @Override
    public void onStart() {
        // Each lifecycle step is forwarded to the navigator view, which needs them to drive its
        // map.
        navigatorView.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        navigatorView.onStop();
        super.onStop();
    }

}

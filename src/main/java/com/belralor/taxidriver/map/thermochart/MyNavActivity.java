package com.belralor.taxidriver.map.thermochart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import shared.modules.business.event.ObserverRegistry;
import shared.modules.driver.core.NaviStateManager;
import shared.modules.driver.map.navi.NaviGuideListener;
import shared.modules.driver.map.navi.RoutePlanHandler;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.impl.BNRoutePlanNode;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import java.util.ArrayList;

/**
 * Hosts the Baidu route guidance screen. Every lifecycle callback is forwarded to the guide
 * manager. Navigation state start and stop are paired between onCreate and onDestroy.
 */
public class MyNavActivity extends DidaBaseActivity {
    public static final String TAG = "MapFragment";

    public boolean launched = false;

    public RelativeLayout naviContainer;

    public boolean navigating = false;

    @Override
    public boolean isNavFullScreen() {
        return false;
    }

    /**
     * 诱导监听器
     */
    public IBNRouteGuideManager.OnNavigationListener navigationListener = new NaviGuideListener(this);

    public IBNRouteGuideManager.NaviAddViewCallback addViewCallback = null;

    public Handler handler = new RoutePlanHandler(this, Looper.getMainLooper());

    /**
     * Static accessors over the navigating flag and the route-plan handler.
     */
    public static boolean isNavigating(MyNavActivity activity) {
        return activity.navigating;
    }

    public static Handler getHandler(MyNavActivity activity) {
        return activity.handler;
    }

    @Override
    public void finish() {
        // After finishing, the guide manager gets a back event. If the top activity is an order
        // screen waiting for navigation, control returns to the order.
        super.finish();
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        DidaBaseActivity activity = DidaBaseActivity.getTopActivity();
        if (activity != null && activity instanceof OrderInfoActivity && ((OrderInfoActivity) activity).isOutRideAbsent()) {
            returnToOrder();
        }
    }

    /**
     * super is not called, so the back key does not finish this activity itself; the guide manager
     * receives the event instead.
     */
    @Override
    public void onBackPressed() {
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launched = false;

        // Paired with onNaviStop in onDestroy.
        NaviStateManager.getInstance().onNaviStart();

        //启动算路
        BNRoutePlanNode startNode = (BNRoutePlanNode) getIntent().getSerializableExtra("start");
        // The "start" and "end" keys must match those written by startNavigation; a missing extra
        // yields null.
        BNRoutePlanNode endNode = (BNRoutePlanNode) getIntent().getSerializableExtra("end");
        ArrayList<BNRoutePlanNode> list = new ArrayList<>(2);
        list.add(startNode);
        list.add(endNode);
        LogUtil.OUT_LOGGABLE = false;
        // The route-plan result is delivered to handler, which runs on the main looper.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(
                list,
                1,
                null,
                handler);

        // Unregistered in onDestroy.
        ObserverRegistry.getInstance().register(this);
        naviContainer = new RelativeLayout(this);
        //启动导航UI界面
        if (shared.modules.base.theme.ThemeSettings.getInstance().isNightMode()) {
            // 夜间模式
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(3);
        } else {
            // 日间模式
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(2);
        }
        BaiduNaviManagerFactory.getRouteGuideManager().onCreate(this, navigationListener);
        //添加地图视图
        View mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        if (mapView != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // map view is detached from any earlier container first. The same applies to naviView
            // below.
            ViewGroup vp = (ViewGroup) mapView.getParent();
            if (vp != null) {
                vp.removeView(mapView);
            }
        }
        if (mapView != null) {
            naviContainer.addView(mapView);
        }
        //添加导航视图
        View naviView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(this, navigationListener, addViewCallback);
        if (naviView != null) {
            if (naviView.getParent() != null) {
                ViewGroup vp = (ViewGroup) naviView.getParent();
                vp.removeView(naviView);
            }
            naviContainer.addView(naviView);
        }
        //设置全览模式边距
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMarginSize(
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(160),
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(100));
        if (naviContainer != null) {
            setContentView(naviContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverRegistry.getInstance().unregister(this);
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(true);
        NaviStateManager.getInstance().onNaviStop();
        // Drops pending route-plan messages so none reach the handler after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen settings are applied before guidance resumes.
        applyScreenSettings();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setCarIconOffsetForNavi(0, -300);
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setNavigating(MyNavActivity activity, boolean navigating) {
        activity.navigating = navigating;
        return activity.navigating;
    }

    /**
     * Builds the intent that onCreate reads; both nodes travel as Serializable extras.
     */
    public static void startNavigation(BaseActivity activity, BNRoutePlanNode startNode, BNRoutePlanNode endNode) {
        Log.i(TAG, "start: ");
        Intent intent = new Intent(activity, MyNavActivity.class);
        intent.putExtra("start", startNode);
        intent.putExtra("end", endNode);
        activity.openActivity(intent);
    }
}

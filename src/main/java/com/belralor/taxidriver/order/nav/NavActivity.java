/*
 * Runs turn-by-turn navigation from the last known location to a destination given in the intent.
 * It asks the SDK to plan the route and passes the result to a RoutePlanHandler on the main
 * looper. The content is a RelativeLayout that stacks the shared map view under the guidance view,
 * and each lifecycle callback goes on to the route guide manager. NavGuideListener,
 * RoutePlanHandler and NavMessageHandler reach the order id, closing flag, handler and close-event
 * report through static accessors. Voice guidance runs from onCreate to onDestroy.
 */
package com.belralor.taxidriver.order.nav;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import core.app.business.message.MessageBus;
import core.app.business.message.MessageHandler;
import core.app.business.message.MessageSubscriber;
import core.app.business.util.EventUtil;
import core.app.driver.module.nav.NavGuideListener;
import core.app.driver.module.nav.NavMessageHandler;
import core.app.driver.module.nav.RoutePlanHandler;
import core.app.driver.voice.NaviVoiceManager;
import core.common.base.location.LocationProvider;
import core.common.base.map.view.MapViewHolder;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.impl.BNRoutePlanNode;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 百度导航
 */
public class NavActivity extends DidaBaseActivity {

    public static final String TAG = "NavActivity";
    public RelativeLayout rootLayout;
    /**
     * Built when the activity is constructed, before onCreate, and handed to the guide manager's
     * onCreate there.
     */
    public IBNRouteGuideManager.OnNavigationListener navigationListener = new NavGuideListener(this);
    public IBNRouteGuideManager.NaviAddViewCallback addViewCallback = null;
    /**
     * Both come from intent extras at the end of onCreate and default to 0 when missing.
     */
    public long orderId;
    public int status;
    public boolean routeReady = false;
    /**
     * Read and written only through the static isClosing and setClosing accessors.
     */
    public boolean closing = false;

    /**
     * The extra keys "id", "aim" and "status" must match the ones read in onCreate.
     */
    public static void start(BaseActivity context, long orderId, int status, MapPointEntity mapPointEntity) {
        Intent intent = new Intent(context, NavActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("aim", mapPointEntity);
        intent.putExtra("status", status);
        context.launchActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeReady = false;
        // Paired with stopNavi in onDestroy.
        NaviVoiceManager.getInstance().startNavi();
        // 获取传递的目的地点，出发点使用当前定位
        MapPointEntity mEndAddr = getIntent().getParcelableExtra("aim");
        // The start point is the last known location; without one the screen closes. A null
        // "aim" extra throws a NullPointerException here in onCreate.
        DDLocation lastLocation = LocationProvider.getInstance().getLastLocation();
        if (lastLocation == null) {
            // This runs the overridden finish below, including its guide-manager and top-activity
            // checks.
            finish();
            return;
        }
        // Both nodes use BD09LL coordinates. The destination's coordinates are parsed from
        // strings, and the start node's come as doubles from the location.
        BNRoutePlanNode sNode = toRoutePlanNode(lastLocation);
        BNRoutePlanNode eNode = toRoutePlanNode(mEndAddr);
        // 　路径规划
        ArrayList<BNRoutePlanNode> list = new ArrayList<>(2);
        // 注意添加顺序 第一添加起点
        list.add(sNode);
        // 第二个添加终点
        list.add(eNode);
        // 规划线路
        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(list, 1, null, handler);
        // Registers the annotated messageHandler field; onDestroy unregisters it.
        MessageBus.getInstance().register(this);
        // 创建布局
        rootLayout = new RelativeLayout(this);
        //地图
        View mapView = MapViewHolder.getInstance().getMapView();
        if (mapView != null) {
            // Added first, so the navigation view added next is drawn on top of the map.
            rootLayout.addView(mapView);
        }
        // 导航控件
        View naviView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(this, navigationListener, addViewCallback);
        if (naviView != null) {
            // 将导航View添加到窗口中
            if (naviView.getParent() != null) {
                ((ViewGroup) naviView.getParent()).removeView(naviView);
            }
            rootLayout.addView(naviView);
        }
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMarginSize(
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(160),
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(100)
        );
        if (null != rootLayout) {
            setContentView(rootLayout);
        }

        // Read after the route request, so the handler only sees these values once onCreate has
        // returned.
        orderId = getIntent().getLongExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
    }
    // 路径规划结果处理
    public Handler handler = new RoutePlanHandler(this, Looper.getMainLooper());

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish. It tells the guide manager to back out without a confirmation
        // flag.
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        DidaBaseActivity mCurrentActivity = DidaBaseActivity.getTopActivity();
        if (mCurrentActivity != null) {
            if (mCurrentActivity instanceof OrderInfoActivity) {
                // returnToOrder runs only when the top activity is an OrderInfoActivity whose
                // isOutRideAbsent returns true.
                if (((OrderInfoActivity) mCurrentActivity).isOutRideAbsent()) {
                    returnToOrder();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish the activity here; only the guide
        // manager is told.
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setCarIconOffsetForNavi(0, -300);
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window state is refreshed before the guide manager resumes.
        refreshWindowState();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
        // 退出导航
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(true);
        // Voice stops after the guide manager is destroyed, which ends what onCreate started.
        NaviVoiceManager.getInstance().stopNavi();
    }

    @Override
    public boolean isGlobalDialogEnabled() {
        return false;
    }

    private BNRoutePlanNode toRoutePlanNode(MapPointEntity mapPointEntity) {
        // Longitude comes before latitude. The strings go through Double.parseDouble, so "116.40"
        // becomes 116.4, and a non-numeric value throws NumberFormatException.
        return new BNRoutePlanNode(Double.parseDouble(mapPointEntity.longitude), Double.parseDouble(mapPointEntity.latitude),
                mapPointEntity.short_address, mapPointEntity.long_address, BNRoutePlanNode.CoordinateType.BD09LL);
    }

    private BNRoutePlanNode toRoutePlanNode(DDLocation ddLocation) {
        // The start node has empty short and long names, since only coordinates are known.
        return new BNRoutePlanNode(ddLocation.getLng(), ddLocation.getLat(), "", "", BNRoutePlanNode.CoordinateType.BD09LL);
    }
    /**
     * order_id is always sent. type is 1 for status 2, 2 for status 3 or 4, and absent for any
     * other status, e.g. status 0 sends only order_id.
     */
    private void reportCloseEvent() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", orderId);
            if (status == 2) {
                map.put("type", 1);
            }
            if (status == 3 || status == 4) {
                map.put("type", 2);
            }
            // The cast to BaseActivity gives access to its context field.
            EventUtil.onEvent(((BaseActivity) this).context, "sjd_driver_click_close_navigation", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 供导航监听器和路径规划处理器访问
    public static void notifyCloseEvent(NavActivity activity) {
        activity.reportCloseEvent();
    }

    public static boolean isClosing(NavActivity activity) {
        return activity.closing;
    }

    public static Handler getRoutePlanHandler(NavActivity activity) {
        return activity.handler;
    }

    public static long getOrderId(NavActivity activity) {
        return activity.orderId;
    }

    /**
     * Returns the value it just stored, like setExitRequested in the fragment.
     */
    public static boolean setClosing(NavActivity activity, boolean closing) {
        activity.closing = closing;
        return closing;
    }

    /**
     * The annotation lists message ids 501 and 502 for this handler, which register in onCreate
     * enrolls on the bus.
     */
    @MessageSubscriber(msgs = {501, 502})
    public MessageHandler messageHandler = new NavMessageHandler(this);

}

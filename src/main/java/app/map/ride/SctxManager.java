/*
 * Coordinates ride route sharing for one app-wide instance: init builds the route planner, ride
 * manager and tracker and registers this object as the planner's NaviLocationListener. Each route,
 * location, data, status and failure callback is passed to the registered listeners in order.
 * Alongside that, route changes produce throttled ETA events, route successes and failures produce
 * analytics events through LocationSdk, and failures schedule a replan on a main-thread Handler.
 * serviceType picks the event names and keys, and the ride's SDK decides whether points are
 * converted from GAODE to BAIDU before being serialized with Gson.
 */
package app.map.ride;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.entity.RoutePlanPath;
import com.evterix.dordetec.entity.RoutePlanSetting;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.google.gson.Gson;

import app.common.LocationSdk;
import app.location.LocationProvider;
import app.sctx.net.RideStore;
import app.location.provider.LocationSource;
import app.ride.listener.NaviLocationListener;
import app.ride.listener.RouteEventListener;
import app.ride.report.DriverSctxManager;
import app.ride.report.InfoReporter;
import h.f.d.i.e.h.navigation.RouteReportListener;
import app.nav.walk.ThreadManager;

import com.belralor.taxidriver.entity.MapPointEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户端在SCTX上的业务控制类
 */
public class SctxManager implements NaviLocationListener {

    /**
     * 单例的持有类
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first get();
         * class initialization runs once per class loader, so every getInstance call returns this
         * same object.
         */
        public static final SctxManager INSTANCE = new SctxManager();

        public static SctxManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * Does nothing; all collaborators are created in init, so fields such as rideManager and
     * routeTracker stay null until init runs.
     */
    public SctxManager() {

    }

    /**
     * 获取单例
     *
     * @return
     */
    public static SctxManager getInstance() {
        return SctxManager.InstanceHolder.get();
    }

    public SctxViewConfig resourceProvider;
    public RouteEventListener mapController;
    public DriverSctxManager routePlanner;
    public SctxOrderManager rideManager;
    public MapOptions reportConfig;
    public RoutePlanSetting routePlanSetting;
    public Activity activity;
    public Rect bounds = new Rect();
    public RideMapManager rideRoute;
    public InfoReporter routeTracker;
    public String startText = "";
    public String endText = "";
    /**
     * Consecutive route plan failures since the last success; onSegmentChanged uses it to choose
     * the retry delay and onRideStatus sets it back to 0.
     */
    public int routeFailCount = 0;
    public int serviceType = 0;
    public static final int MSG_ROUTE_RETRY = 129;
    /**
     * Per ride id count of onRouteChanged callbacks while the ride status is 3; once a count
     * exceeds 5, the default ETA report period for that ride grows to 60 s.
     */
    public final HashMap<String, Integer> rideStageCounts = new HashMap<>();

    /**
     * Time in ms of the last ETA event, shared by status 1 and status 3 reporting; 0 lets the next
     * eligible callback report at once.
     */
    public long lastEtaReportTime = 0L;
    public static final int DEFAULT_PERIOD = 10;

    /**
     * Bound to the main looper, so retries run on the main thread; a MSG_ROUTE_RETRY asks the ride
     * manager to replan and does nothing before init has created rideManager.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ROUTE_RETRY) {
                SctxOrderManager manager = SctxManager.this.rideManager;
                if (manager != null) {
                    manager.shouldReplanRoute();
                }
            }
        }
    };
    /**
     * Created lazily by reportRouteLog and reportChooseRoute and reused afterwards.
     */
    public Gson gson;

    /**
     * 获取行程类
     *
     * @return
     */
    public SctxOrderManager getRideManager() {
        return rideManager;
    }


    /**
     * 初始化SCTX业务类
     *
     * @param context
     * @param mapEventListener
     */
    public void init(Activity context, RouteEventListener mapEventListener, SctxViewConfig resourceProvider, boolean navigationOnly) {
        // Must run before the ride and route methods: getActivePlanner, destroy and the report
        // builders read rideManager, routePlanner and routeTracker, which only this method sets.
        mapController = mapEventListener;
        this.resourceProvider = resourceProvider;
        activity = context;
        routeTracker = new InfoReporter();
        routePlanner = new DriverSctxManager(context, resourceProvider);
        // Registers this object as the planner's location listener, so the planner can call the
        // NaviLocationListener methods below, which pass each call on to listeners.
        routePlanner.setLocationListener(this);
        rideManager = new SctxOrderManager(this);
        logEvent(LogLevel.INFO, "SCTXManager init.");
    }


    /**
     * 设置资源
     *
     * @param resourceProvider
     */
    public void setResourceProvider(SctxViewConfig resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * 开始订单
     *
     * @param args
     * @param context
     */
    public RideMapManager startRide(SimpleRideInfo args, Activity context) {
        // Uses no extra map info and an empty Rect.
        return startRideWithInfo(args, null, context, new Rect());
    }

    public RideMapManager startRideWithInfo(SimpleRideInfo args, MapExtraInfo extraInfo, Activity context, Rect bounds) {
        // Each call replaces rideRoute, which getRouteInfo returns; the bounds parameter shadows
        // the bounds field and is not stored in it.
        rideRoute = new RideMapManager(args, extraInfo, context, bounds);
        return rideRoute;
    }

    public View getView() {
        return null;
    }


    public boolean isAvailable() {
        return true;
    }


    public void onPause() {
    }


    public void onResume() {
    }


    public void onDestroy() {
    }

    public void onFocusChanged(boolean hidden) {

    }

    /**
     * 销毁
     */

    public void destroy() {
        // Ends any ride first, then drops every registered listener and resets the tracker;
        // routeTracker exists only after init.
        if (rideManager != null) {
            rideManager.forceFinishRide();
        }
        listeners.clear();
        routeTracker.reset();
    }

    public ArrayList<NaviLocationListener> listeners = new ArrayList<>();


    public void setLocationProvider(LocationSource provider) {
        this.locationProvider = provider;
    }

    public LocationSource locationProvider;

    /**
     * 获取当前位置
     *
     * @return
     */
    public DDLocation getCurrentLocation() {
        // An injected provider wins; if it is missing or returns null, the shared
        // LocationProvider's location is used, which may itself be null.
        DDLocation ddLocation = locationProvider != null ? locationProvider.getLocation() : null;
        return ddLocation == null ? LocationProvider.getInstance().getLocation() : ddLocation;
    }

    public Bitmap getDriverBitmap() {
        if (activity != null && resourceProvider != null) {
            // Each call decodes a new Bitmap from the resource id; the result is null before init
            // or without a resource provider.
            return BitmapFactory.decodeResource(activity.getResources(), resourceProvider.getCarIcon());
        }
        return null;
    }


    public Bitmap getPassengerBitmap() {
        if (activity != null && resourceProvider != null) {
            return BitmapFactory.decodeResource(activity.getResources(), resourceProvider.getPassengerIcon());
        }
        return null;
    }


    public Bitmap getDestBitmap() {
        if (activity != null && resourceProvider != null) {
            return BitmapFactory.decodeResource(activity.getResources(), resourceProvider.getEndPointIcon());
        }
        return null;
    }

    public void addListener(NaviLocationListener listener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added twice and is notified once per callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NaviLocationListener listener) {
        listeners.remove(listener);
    }


    public boolean isNightMode() {
        return false;
    }


    @Override
    public void onRouteChanged(int distance, int duration, String title) {
        // Listeners hear every route change before any reporting, whatever the ride state.
        for (NaviLocationListener listener : listeners) {
            listener.onRouteChanged(distance, duration, title);
        }
        if (rideManager != null && rideManager.getCurrentRide() != null) {
            // Only DD rides push the remaining distance and duration to the tracker.
            if (rideManager.getCurrentRide().use_sdk == USE_SDK.DD && routeTracker != null) {
                routeTracker.updateRemaining(distance, duration);
            }
            // With no config or a tilt of 0 or less the default periods apply; otherwise tilt is
            // the report period in seconds.
            if (reportConfig == null || reportConfig.getTilt() <= 0) {
                long currentTick = System.currentTimeMillis();
                // Status 1 reports stage 1 at most once per 10 s: with the last report at 0, a
                // callback at 8000 ms sends nothing and one at 10001 ms sends the event.
                if (rideManager.getCurrentRide().status == 1 && currentTick - lastEtaReportTime > 10000) {
                    reportEtaCalc(duration, distance, 1);
                    lastEtaReportTime = currentTick;
                }
                if (rideManager.getCurrentRide().status == 3) {
                    Integer calcCount = rideStageCounts.get(rideManager.getCurrentRide().rideId);

                    int period = 10000;
                    // The count is read before it is incremented: calls 1 to 6 read null or 1 to 5
                    // and use 10 s, and from the 7th call on the read value is 6 or more, so the
                    // period is 60 s.
                    if (calcCount != null && calcCount > 5) {
                        period = 60000;
                    }

                    if (currentTick - lastEtaReportTime > period) {
                        reportEtaCalc(duration, distance, 2);
                        lastEtaReportTime = currentTick;
                    }

                    calcCount = calcCount != null ? calcCount + 1 : 1;
                    rideStageCounts.put(rideManager.getCurrentRide().rideId, calcCount);
                }
            } else {
                // For example tilt 5 gives 5000 ms. Status 1 reports once exactly the period has
                // passed (>=), status 3 only after it (>), and here the per-ride count is kept
                // without changing the period.
                int period = reportConfig.getTilt() * 1000;
                long currentTick = System.currentTimeMillis();
                if (rideManager.getCurrentRide().status == 1 && currentTick - lastEtaReportTime >= period) {
                    reportEtaCalc(duration, distance, 1);
                    lastEtaReportTime = currentTick;
                }
                if (rideManager.getCurrentRide().status == 3) {
                    if (currentTick - lastEtaReportTime > period) {
                        reportEtaCalc(duration, distance, 2);
                        lastEtaReportTime = currentTick;
                    }

                    Integer calcCount = rideStageCounts.get(rideManager.getCurrentRide().rideId);
                    calcCount = calcCount != null ? calcCount + 1 : 1;
                    rideStageCounts.put(rideManager.getCurrentRide().rideId, calcCount);
                }
            }
        }
    }

    /**
     * 插入模拟定位轨迹
     */
    public void insertMockTrace() {
        // Runs only with an Activity, mock location enabled and a current ride; statuses other
        // than 1 and 3 leave start and end null, so nothing is inserted.
        if (activity != null && LocationSdk.getInstance().isMockLocationEnabled() && getRideManager() != null && getRideManager().getCurrentRide() != null) {
            SimpleRideInfo rideInfo = getRideManager().getCurrentRide();
            IMapPoint start = null;
            IMapPoint end = null;
            if (rideInfo.status == 1) {
                DDLocation here = LocationProvider.getInstance().getLocation();
                // Status 1 traces from the device's current location to the ride's start point;
                // without a current location start stays null and nothing is written.
                MapPointEntity point = here == null ? null : new MapPointEntity();
                if (point != null) {
                    point.latitude = String.valueOf(here.getLat());
                    point.longitude = String.valueOf(here.getLng());
                    point.short_address = here.address;
                }
                start = point;
                end = rideInfo.getSingleStartPoint();
            } else if (rideInfo.status == 3) {
                start = rideInfo.getSingleStartPoint();
                end = rideInfo.getSingleEndPoint();
            }
            try {
                // Coordinates are held as text in the points, so parseDouble may throw; that and
                // any content resolver error are swallowed by the catch below.
                if (start != null && end != null) {
                    ContentValues values = new ContentValues();
                    values.put("startName", start.getShortAddress());
                    values.put("startLat", Double.parseDouble(start.getLatitude()));
                    values.put("startLng", Double.parseDouble(start.getLongitude()));
                    values.put("endName", end.getShortAddress());
                    values.put("endLat", Double.parseDouble(end.getLatitude()));
                    values.put("endLng", Double.parseDouble(end.getLongitude()));
                    // serviceType 1 selects the CARPOOL URI and any other value the TAXI one;
                    // deleteMockTrace uses the same split.
                    activity.getContentResolver().insert(Uri.parse(serviceType == 1 ? "content://mock-provider.example/CARPOOL_TRACE_MOCK" : "content://mock-provider.example/TAXI_TRACE_MOCK"), values);
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }


    /**
     * 删除模拟定位轨迹
     */
    public void deleteMockTrace() {
        // Deletes only when mock location is enabled and an Activity is set; resolver errors are
        // ignored.
        if (activity != null && LocationSdk.getInstance().isMockLocationEnabled()) {
            try {
                activity.getContentResolver().delete(Uri.parse(serviceType == 1 ? "content://mock-provider.example/CARPOOL_STOP_MOCK" : "content://mock-provider.example/TAXI_STOP_MOCK"), null, null);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * 重置ETA计时器
     */
    public void resetEtaTimer() {
        // Makes the next status 1 or status 3 route change report at once, since the time elapsed
        // since 0 exceeds every period used in onRouteChanged.
        this.lastEtaReportTime = 0L;
    }

    /**
     * rate carries the route duration and is sent as eta; type is the stage, 1 for status 1 rides
     * and 2 for status 3 rides as called from onRouteChanged. Any exception, including a missing
     * ride, is swallowed so the route callback goes on.
     */
    private void reportEtaCalc(int rate, int distance, int type) {
        try {
            SimpleRideInfo currentRide = rideManager.getCurrentRide();
            HashMap<String, Object> params = new HashMap<>();
            // The number from sdkToCode is sent as text.
            params.put("type", String.valueOf(sdkToCode(currentRide.use_sdk)));
            params.put("eta", String.valueOf(rate));
            params.put("distance", String.valueOf(distance));
            params.put("ride_id", currentRide.rideId);
            params.put("stage", String.valueOf(type));
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
            LocationSdk.getInstance().onEvent(serviceType == 0 ? "sjd_czc_sctx_calETA" : "ckd_service_sfc_driver_sctx_calETA", params);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDataChanged(Object t) {
        // Logs the same message whatever the data, then passes it to each listener in registration
        // order.
        logEvent(LogLevel.INFO, "SCTXManager arriveDest!");
        for (NaviLocationListener listener : listeners) {
            listener.onDataChanged(t);
        }
    }

    @Override
    public void onLocationChanged(NaviLocation location) {
        for (NaviLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onRideStatus(int from) {
        // Every success callback is logged before any filtering.
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager routeSuccess from:" + from);
        if (rideManager != null && rideManager.getCurrentRide() != null) {
            // GD rides ignore successes from source 0 and DD rides ignore those from source 2;
            // such calls return before the retry is cancelled, listeners are told or the failure
            // count is reset.
            if (rideManager.getCurrentRide().use_sdk == USE_SDK.GD && from == 0) {
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager return from = 0.");
                return;
            } else if (rideManager.getCurrentRide().use_sdk == USE_SDK.DD && from == 2) {
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager return from = 2");
                return;
            }
        }
        if (rideManager != null && rideManager.getCurrentRide() != null) {
            getInstance().logEvent(LogLevel.INFO, "SCTXManager receive route success event,from:" + from + ",current sdk:" + rideManager.getCurrentRide().use_sdk.name());
        }
        // Success cancels any pending replan retry, and resetting routeFailCount makes the next
        // failure wait 1 s again.
        handler.removeMessages(MSG_ROUTE_RETRY);
        for (NaviLocationListener listener : listeners) {
            listener.onRideStatus(from);
        }
        routeFailCount = 0;

        // The analytics reports run as a task on ThreadManager, so this callback does not wait for
        // them; their exceptions are caught in reportRouteStage.
        ThreadManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                reportRouteStage(from);
            }
        });
    }

    /**
     * Static, so shared by all instances; sent unchanged as plan_type in both success and failure
     * route events.
     */
    public static int planType = 10;

    private int sdkToCode(USE_SDK sdk) {
        // Starts at 4, so TX keeps 4 through its empty case; BD maps to 1, GD to 2 and any other
        // value to 0. A null sdk makes the switch throw NullPointerException, which
        // reportEtaCalc's catch absorbs.
        int code = 4;
        switch (sdk) {
            case BD:
                code = 1;
                break;
            case GD:
                code = 2;
                break;
            case TX:
                break;
            default:
                code = 0;
                break;
        }
        return code;
    }

    private int getBusinessStatus() {
        // Throws if rideManager or its current ride is null; the callers shown check this first or
        // catch the error.
        return rideManager.getCurrentRide().businessStatus;
    }

    private void reportRouteStage(int from) {
        if (rideManager == null || rideManager.getCurrentRide() == null) {
            return;
        }
        try {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 准备埋点上报.");
            // Runs first because it also updates lastPlanRideId or lastPlanRideIdLate for this
            // ride.
            reportRouteLog(from);
            // && binds tighter than ||, so this reads (status below 3 and serviceType 0) or
            // (serviceType 1 and status below 50). For example serviceType 1 with businessStatus
            // 40 reports the pickup route, serviceType 0 with businessStatus 5 the go route, and
            // any other serviceType always takes the go route.
            if (rideManager.getCurrentRide().businessStatus < 3 && serviceType == 0 || serviceType == 1 && rideManager.getCurrentRide().businessStatus < 50) {
                reportPickupRoute(from);
            } else {
                reportGoRoute(from);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 上报路线出错:" + e.toString());
        }
    }

    private static final String EVENT_REQUEST_ROUTE_TAXI = "sjd_czc_sctx_route";
    private static final String EVENT_REQUEST_ROUTE_SHARE = "ckd_service_sfc_driver_sctx_route";

    /**
     * Last ride ids that had a route event before and after the phase split; success reports and
     * failure reports share them, so a failure followed by a success on the same ride in one phase
     * sends route_type 1 for the success.
     */
    public String lastPlanRideId = "";
    public String lastPlanRideIdLate = "";

    private boolean useFullRoute() {
        // serviceType 0 always sends the full point list; other types send it only when a report
        // config exists and isVisible is true, and the compressed list otherwise.
        return serviceType == 0 || getReportConfig() != null && getReportConfig().isVisible();
    }


    /**
     * 上报算路成功埋点
     *
     * @param from
     */
    private void reportRouteLog(int from) {
        // Null when no planner is active, so no event is sent for a ride in status 4.
        SparseArray<RoutePlanPath> paths = getInstance().getRoutePlans();
        if (paths == null || paths.size() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", rideManager.getCurrentRide().rideId);
        params.put("type", from);
        params.put("code", 0);
        params.put("status", getBusinessStatus());
        params.put("msg", "type=" + from + ",code=" + 0 + ",msg=");
        // SparseArray keys are kept in ascending order, so keyAt(0) picks the plan with the
        // smallest key; its first and last points give start and end. An empty point list throws
        // here and is caught by reportRouteStage.
        RoutePlanPath selectedPath = paths.get(paths.keyAt(0));
        LatLng startPoint = selectedPath.getLatLngArrayList().get(0);
        LatLng endPoint = selectedPath.getLatLngArrayList().get(selectedPath.getLatLngArrayList().size() - 1);
        // Built by hand as a JSON array of two "lng,lat" strings, e.g.
        // ["116.3,39.9","116.5,40.0"].
        String startEnd = "[\"" + startPoint.lng + "," + startPoint.lat + "\",\"" + endPoint.lng + "," + endPoint.lat + "\"]";
        params.put("start_end", startEnd);
        // Source 1 sends start_end_bd equal to the unconverted start_end; other sources send the
        // getBD() coordinates.
        if (from != 1) {
            startEnd = "[\"" + startPoint.getBD().lng + "," + startPoint.getBD().lat + "\",\"" + endPoint.getBD().lng + "," + endPoint.getBD().lat + "\"]";
            params.put("start_end_bd", startEnd);
        } else {
            params.put("start_end_bd", startEnd);
        }

        if (gson == null) {
            gson = new Gson();
        }

        String routeJson;
        // BD rides serialize the full point list as it is; other SDKs convert each point from
        // GAODE to BAIDU, taking the full or compressed list as useFullRoute decides.
        if (rideManager.getCurrentRide().use_sdk == USE_SDK.BD) {
            routeJson = gson.toJson(selectedPath.getLatLngArrayList());
        } else {
            ArrayList<LatLng> route = new ArrayList<>();
            List<LatLng> routePoints = useFullRoute() ? selectedPath.getLatLngArrayList() : selectedPath.getCompressRouteList();
            for (LatLng point : routePoints) {
                route.add(LocationSdk.getInstance().convertCoordinate(point.lat, point.lng, TYPE.GAODE, TYPE.BAIDU));
            }
            routeJson = gson.toJson(route);
        }

        String eventName;
        if (serviceType == 0) {
            boolean isRelay = false;
            // route_type is 1 when the last route event in this phase was for the same ride id;
            // the pickup phase is businessStatus below 3 here and below 50 in the other branch,
            // and each phase remembers its last ride id separately.
            if (rideManager.getCurrentRide().businessStatus < 3) {
                if (lastPlanRideId.equals(rideManager.getCurrentRide().rideId)) {
                    isRelay = true;
                }
                lastPlanRideId = rideManager.getCurrentRide().rideId;
            } else {
                if (lastPlanRideIdLate.equals(rideManager.getCurrentRide().rideId)) {
                    isRelay = true;
                }
                lastPlanRideIdLate = rideManager.getCurrentRide().rideId;
            }

            params.put("route_type", isRelay ? 1 : 0);
            params.put("route_list", routeJson);
            params.put("plan_type", planType);
            params.put("length", selectedPath.getDistance());
            params.put("time", selectedPath.getTime());
            eventName = EVENT_REQUEST_ROUTE_TAXI;
        } else {
            boolean isRelay = false;
            if (rideManager.getCurrentRide().businessStatus < 50) {
                if (lastPlanRideId.equals(rideManager.getCurrentRide().rideId)) {
                    isRelay = true;
                }
                lastPlanRideId = rideManager.getCurrentRide().rideId;
            } else {
                if (lastPlanRideIdLate.equals(rideManager.getCurrentRide().rideId)) {
                    isRelay = true;
                }
                lastPlanRideIdLate = rideManager.getCurrentRide().rideId;
            }
            params.put("route_type", isRelay ? 1 : 0);
            params.put("plan_type", planType);
            params.put("length", selectedPath.getDistance());
            params.put("time", selectedPath.getTime());
            // Only this branch adds ride_only and sctxid from RideStore.
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
            // The same route JSON goes under route_list for the full list and route_brief for the
            // compressed one.
            if (useFullRoute()) {
                params.put("route_list", routeJson);
            } else {
                params.put("route_brief", routeJson);
            }
            eventName = EVENT_REQUEST_ROUTE_SHARE;
        }
        LocationSdk.getInstance().onEvent(eventName, params);
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 算路成功埋点上报完成.");
    }

    private static final String EVENT_PICKUP_ROUTE_TAXI = "sjd_driver_start_route";
    private static final String EVENT_PICKUP_ROUTE_SHARE = "ckd_service_sfc_driver_start_route";

    /**
     * 上报接乘客路线
     *
     * @param from
     */
    private void reportPickupRoute(int from) {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 准备上报接乘客埋点.");
        SparseArray<RoutePlanPath> paths = getInstance().getRoutePlans();
        if (paths == null || paths.size() == 0) {
            return;
        }

        // One array per plan in ascending key order, each built from the compressed points, with
        // non-BD points converted from GAODE to BAIDU; the result is a JSON array of arrays.
        ArrayList<List<LatLng>> routePaths = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            RoutePlanPath path = paths.get(paths.keyAt(i));
            ArrayList<LatLng> route = new ArrayList<>();
            if (rideManager.getCurrentRide().use_sdk == USE_SDK.BD) {
                route.addAll(path.getCompressRouteList());
            } else {
                for (LatLng point : path.getCompressRouteList()) {
                    route.add(LocationSdk.getInstance().convertCoordinate(point.lat, point.lng, TYPE.GAODE, TYPE.BAIDU));
                }
            }
            routePaths.add(route);
        }

        String routeJson = gson.toJson(routePaths);
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", rideManager.getCurrentRide().rideId);
        // Any source other than 1 sends type 1, so sources 0 and 2 both give 1.
        params.put("type", from != 1 ? 1 : 0);
        if (serviceType == 0) {
            params.put("route_list", routeJson);
        } else {
            params.put("route_brief", routeJson);
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
        }
        String eventName = serviceType == 0 ? EVENT_PICKUP_ROUTE_TAXI : EVENT_PICKUP_ROUTE_SHARE;
        LocationSdk.getInstance().onEvent(eventName, params);
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 接乘客埋点上报完成.");
    }


    private static final String EVENT_PASSENGER_ROUTE_TAXI = "sjd_driver_go_route";
    private static final String EVENT_PASSENGER_ROUTE_SHARE = "ckd_service_sfc_driver_go_route";

    /**
     * 上报送乘客路线
     *
     * @param from
     */
    private void reportGoRoute(int from) {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 准备上报送乘客埋点.");
        SparseArray<RoutePlanPath> paths = getInstance().getRoutePlans();
        // A null plan map throws NullPointerException in the loop, caught by reportRouteStage; an
        // empty map sends an empty JSON array.
        ArrayList<List<LatLng>> routePaths = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            RoutePlanPath path = paths.get(paths.keyAt(i));
            ArrayList<LatLng> route = new ArrayList<>();
            if (rideManager.getCurrentRide().use_sdk == USE_SDK.BD) {
                route.addAll(path.getCompressRouteList());
            } else {
                for (LatLng point : path.getCompressRouteList()) {
                    route.add(LocationSdk.getInstance().convertCoordinate(point.lat, point.lng, TYPE.GAODE, TYPE.BAIDU));
                }
            }
            routePaths.add(route);
        }

        String routeJson = gson.toJson(routePaths);
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", rideManager.getCurrentRide().rideId);
        // Same type rule and keys as the pickup report; only the event names differ.
        params.put("type", from != 1 ? 1 : 0);
        if (serviceType == 0) {
            params.put("route_list", routeJson);
        } else {
            params.put("route_brief", routeJson);
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
        }
        String eventName = serviceType == 0 ? EVENT_PASSENGER_ROUTE_TAXI : EVENT_PASSENGER_ROUTE_SHARE;
        LocationSdk.getInstance().onEvent(eventName, params);
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 送乘客埋点上报完成.");
    }

    private static final String EVENT_CHOOSE_ROUTE_TAXI = "sjd_driver_choose_route";
    private static final String EVENT_CHOOSE_ROUTE_SHARE = "ckd_service_sfc_driver_choose_route";

    private void reportChooseRoute(long routeId) {
        try {
            String routeIdText = String.valueOf(routeId);
            SparseArray<RoutePlanPath> paths = getInstance().getRoutePlans();
            RoutePlanPath currentSelectedPath = null;
            // Plans are matched by comparing the decimal text of routeId with each plan's id, and
            // the first match is taken; a null plan map throws and is caught below.
            for (int i = 0; i < paths.size(); i++) {
                RoutePlanPath path = paths.get(paths.keyAt(i));
                if (routeIdText.equals(path.getId())) {
                    currentSelectedPath = path;
                    break;
                }
            }

            HashMap<String, Object> params = new HashMap<>();

            // Returning here skips both the event and the completion log after the try block.
            if (currentSelectedPath == null || rideManager == null || rideManager.getCurrentRide() == null) {
                return;
            }

            if (gson == null) {
                gson = new Gson();
            }

            ArrayList<LatLng> route = new ArrayList<>();
            // Unlike the success report, points are converted from GAODE to BAIDU whatever the
            // ride's SDK.
            List<LatLng> routes = useFullRoute() ? currentSelectedPath.getLatLngArrayList() : currentSelectedPath.getCompressRouteList();
            for (LatLng point : routes) {
                route.add(LocationSdk.getInstance().convertCoordinate(point.lat, point.lng, TYPE.GAODE, TYPE.BAIDU));
            }

            String routeJson = gson.toJson(route);

            if (useFullRoute()) {
                params.put("route_list", routeJson);
            } else {
                params.put("route_brief", routeJson);
            }

            params.put("order_id", rideManager.getCurrentRide().rideId);

            // Here type is 1 for BD rides and 0 otherwise, not the source-based type of the other
            // reports.
            params.put("type", rideManager.getCurrentRide().use_sdk == USE_SDK.BD ? 1 : 0);
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
            String eventName = serviceType == 0 ? EVENT_CHOOSE_ROUTE_TAXI : EVENT_CHOOSE_ROUTE_SHARE;
            LocationSdk.getInstance().onEvent(eventName, params);
        } catch (Exception e) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 选择路线上报失败:" + e.toString());
        }
        // Logged after the event is sent and also after a caught failure, but not after the early
        // return.
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCTXManager 选择路线上报完成.");
    }

    /**
     * 设置上报的参数
     *
     * @param config
     */
    public void setMapOptions(MapOptions config) {
        this.reportConfig = config;
    }

    /**
     * 获取上报的参数
     *
     * @return
     */
    public MapOptions getReportConfig() {
        return reportConfig;
    }

    /**
     * 上报的轨迹
     *
     * @return
     */

    public InfoReporter getRouteTracker() {
        return routeTracker;
    }

    /**
     * 获取车牌号
     *
     * @return
     */
    public String getPlateNumber() {
        return reportConfig != null ? reportConfig.getTitle() : "";
    }

    public void setRoutePlanSetting(RoutePlanSetting planSetting) {
        this.routePlanSetting = planSetting;
    }

    public RoutePlanSetting getRoutePlanSetting() {
        return routePlanSetting;
    }

    public void setServiceType(int type) {
        serviceType = type;
    }

    @Override
    public void onSegmentChanged(int from, int status, String text) {
        for (NaviLocationListener listener : listeners) {
            listener.onSegmentChanged(from, status, text);
        }
        // Failures count up until onRideStatus resets the count; removing first means only one
        // MSG_ROUTE_RETRY waits at a time.
        routeFailCount++;
        handler.removeMessages(MSG_ROUTE_RETRY);
        getInstance().logEvent(LogLevel.ERROR, "route plan failed from " + from + " code= " + status + "  ," + text);
        // Source 0 failures schedule no retry. Otherwise the first failure retries after 1000 ms
        // and each later one after 10000 ms; three failures in a row wait 1 s, then 10 s, then 10
        // s, each delay restarting from the latest failure.
        if (from != 0) {
            handler.sendEmptyMessageDelayed(MSG_ROUTE_RETRY, routeFailCount == 1 ? 1000 : 10000);
        }

        if (rideManager != null && rideManager.getCurrentRide() != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("order_id", rideManager.getCurrentRide().rideId);
                params.put("type", from);
                params.put("code", status);
                params.put("status", getBusinessStatus());
                params.put("msg", "type=" + from + ",code=" + status + ",msg=" + text);
                // A failure sends the same keys as a success event, with empty route fields and
                // zero length and time.
                params.put("start_end", "");
                params.put("start_end_bd", "");
                if (serviceType == 0) {
                    params.put("route_list", "");
                } else {
                    params.put("route_brief", "");
                }
                boolean isRelay = false;
                // route_type is 1 when this ride already had a plan event in the same phase. The
                // phase split here is businessStatus 3 for serviceType 0 and 50 otherwise.
                if (rideManager.getCurrentRide().businessStatus < (serviceType == 0 ? 3 : 50)) {
                    if (lastPlanRideId.equals(rideManager.getCurrentRide().rideId)) {
                        isRelay = true;
                    }
                    lastPlanRideId = rideManager.getCurrentRide().rideId;
                } else {
                    if (lastPlanRideIdLate.equals(rideManager.getCurrentRide().rideId)) {
                        isRelay = true;
                    }
                    lastPlanRideIdLate = rideManager.getCurrentRide().rideId;
                }
                params.put("length", 0);
                params.put("time", 0);
                params.put("route_type", isRelay ? 1 : 0);
                params.put("plan_type", planType);
                params.put("ride_only", RideStore.getInstance().getRideId());
                params.put("sctxid", RideStore.getInstance().getDriverCid());
                // 1 when the config has a non-empty subtitle, 0 when there is no config or its
                // subtitle is empty.
                params.put("plate_limit_status", reportConfig == null || TextUtils.isEmpty(reportConfig.getSubtitle()) ? 0 : 1);

                String eventName = serviceType == 0 ? EVENT_REQUEST_ROUTE_TAXI : EVENT_REQUEST_ROUTE_SHARE;
                LocationSdk.getInstance().onEvent(eventName, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * 获取规划的路线
     *
     * @return
     */
    public SparseArray<RoutePlanPath> getRoutePlans() {
        // Null when getActivePlanner finds no current ride or a ride in status 4.
        DriverSctxManager manager = getActivePlanner();
        return manager != null ? manager.getRoutePaths() : null;
    }

    /**
     * 算路
     *
     * @return
     */
    public DriverSctxManager getRoutePlanner() {
        return routePlanner;
    }

    /**
     * 获取行程信息
     *
     * @return
     */
    public RideMapManager getRouteInfo() {
        return rideRoute;
    }


    public String getTaxiStatusText() {
        return reportConfig != null ? reportConfig.getStyle() : "";
    }

    /**
     * 选择路线并上报
     *
     * @param routeId
     */

    public void selectRoute(long routeId) {
        DriverSctxManager manager = getActivePlanner();
        if (manager != null) {
            // The planner's main route is switched by the id's text. The report runs even with no
            // active planner; it then gets no plan map, and the resulting error is caught and
            // logged inside reportChooseRoute.
            manager.switchMainRoute(String.valueOf(routeId));
        }
        reportChooseRoute(routeId);
    }


    public void addTrafficListener(RouteReportListener mTrafficListener) {
        // The tracker holds the traffic listeners, so before init these calls do nothing.
        if (routeTracker != null) {
            routeTracker.addListener(mTrafficListener);
        }
    }

    public void removeTrafficListener(RouteReportListener mTrafficListener) {
        if (routeTracker != null) {
            routeTracker.removeListener(mTrafficListener);
        }
    }

    /**
     * 写入日志
     */
    public void logEvent(LogLevel level, String message) {
        // All messages from this class are logged under the SCTX source.
        LocationSdk.getInstance().log(LogSource.SCTX, level, message);
    }

    /**
     * 根据行程状态获取算路SDK
     *
     * @return
     */
    private DriverSctxManager getActivePlanner() {
        SimpleRideInfo ride = getRideManager().getCurrentRide();
        // No ride or a ride in status 4 means no planner; getRideManager() must be non-null, which
        // holds once init has run.
        if (ride == null || ride.status == 4) {
            return null;
        }
        return routePlanner;
    }

    public SctxViewConfig getResourceProvider() {
        return resourceProvider;
    }

    /** Told of each position of the car as navigation moves it; none by default. */
    public interface CarLocationCallback {
        void onCarLocationChanged(com.evterix.dordetec.entity.LatLng latLng);
    }

    /**
     * Public field with no setter; callers assign it directly and read it through
     * getCarLocationCallback, and it stays null until assigned.
     */
    public CarLocationCallback carLocationCallback;

    public CarLocationCallback getCarLocationCallback() {
        return carLocationCallback;
    }
}

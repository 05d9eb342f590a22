/*
 * Runs the driver side of a ride map on top of a drive navigator. Order status changes become
 * route searches from the device's current location: to startPoint for statuses 1 and 2, and to
 * endPoint for status 3. routePlanCallback then draws traffic-coloured polylines, caches the route
 * paths on a worker thread and starts navigation. navigatorObserver turns each location fix into
 * car-marker moves, main-route switches and a background loop that erases the travelled part of
 * the main polyline. Fields such as mainRouteId, lastLocation, carMarker and routePolylines are
 * shared between the map callbacks and that erase thread. attachMapView must run before any
 * drawing, because drawing goes through mapView.
 */
package app.ride.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.RoutePlanPath;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.DiDaWayPointInfo;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.WayInfo;
import com.tencent.map.fusionlocation.TencentLocationAdapter;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavRouteSegment;
import com.tencent.navix.api.model.NavRouteTrafficItem;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.animation.MarkerTranslateAnimator;

import app.common.LocationSdk;
import app.ride.listener.NaviLocationListener;
import app.booster.NamedThread;
import app.location.LocationProvider;
import app.map.ride.RideListener;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import app.map.ride.SctxViewConfig;
import app.nav.walk.RouteColors;
import app.nav.walk.ThreadManager;
import app.route.RoutePlanner;
import app.sctx.net.RideStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DriverSctxManager implements RideListener, TencentMap.OnPolylineClickListener, RoutePlanner.RouteCallback<NavDriveRoute> {

    /**
     * Last padding given to moveCameraToBounds; fitRouteBounds reuses it and falls back to 50
     * pixels on each side while it is still null.
     */
    public Rect padding;
    public LocationApi locationApi;
    /**
     * Most recent navigator fix. It is set only at the end of onNavLocationInfoUpdate and supplies
     * the car start position, the erase index and the camera's current point.
     */
    public NavLocationInfo lastLocation;
    public MapView mapView = null;
    public NavigatorDrive navigator;
    public SctxViewConfig iconProvider;
    public NaviLocationListener progressListener;
    /**
     * Volatile because the erase thread reads it while map callbacks create, move and remove it.
     * It is created lazily in several places: plan results, reroutes, location fixes and
     * animateCarMarker.
     */
    public volatile Marker carMarker;
    /**
     * The single polyline drawn by drawMainRoute through the RouteCallback path. It is kept apart
     * from routePolylines, so the erase loop never touches it; finishOrder, destroy and
     * updateOrderStatus remove it.
     */
    public Polyline routeLine;
    public SctxOrderManager orderManager;
    /**
     * Time of the last showInfoWindow call, used to show the car's info window at most once every
     * 900 ms. Starting at -1 lets the first animated move show it at once.
     */
    public long lastInfoWindowTime = -1L;
    /**
     * Static, so every instance shares it. cacheRoutePaths rebuilds it keyed by route position
     * 0..n-1 in the plan, and getRoutePaths hands out this same object.
     */
    public static SparseArray<RoutePlanPath> routePathCache = new SparseArray<>();
    /**
     * Route id to drawn polyline. It is a concurrent map because the erase thread iterates its
     * keys while UI callbacks add, remove and clear entries.
     */
    public ConcurrentHashMap<String, Polyline> routePolylines = new ConcurrentHashMap<>();
    /**
     * Id of the route the navigator is following; empty until the first plan result or route
     * switch sets it.
     */
    public String mainRouteId = "";
    /**
     * trafficColors, trafficBorderColors and colorIndices are rebuilt for every polyline drawn, so
     * they hold the arrays of the last route drawn. startRouteErase only checks that they are
     * non-null, which means at least one route has been drawn.
     */
    public int[] trafficColors;
    public int[] trafficBorderColors;
    public int[] colorIndices;
    public static final String CACHE_KEY = "SP_DRIVER_CACHE_NAV_OFF_DATA";
    public String unusedText = "";
    public String pendingText = "";
    /**
     * Used as the routeCounters key after each plan or reroute result.
     */
    public volatile String pendingRouteId;
    public InfoReporter infoReporter;
    public String orderId;
    public NavSearchPoint startPoint;
    public NavSearchPoint endPoint;
    public SctxManager sctxFacade;
    /**
     * Background erase thread. startRouteErase creates a new one only when this is null or no
     * longer alive, so at most one erase loop started here runs at a time.
     */
    public Thread routeEraseThread;
    /**
     * Loop flag for eraseTask. The task sets it to true itself. onPause, finishOrder and destroy
     * set it to false, and so does startRouteErase when its preconditions fail, which lets the
     * next navigator update try again.
     */
    public volatile boolean eraseRunning = false;
    public MarkerTranslateAnimator markerAnimator;
    public Context context;
    /**
     * Last order status seen by updateOrderStatus; -1 until the first call. A change of status
     * clears routeCounters.
     */
    public int orderStatus = -1;
    /**
     * Destination of the most recent searchRoute call: startPoint for statuses 1 and 2, endPoint
     * for status 3.
     */
    public NavSearchPoint routeDestination;
    public NavSearchPoint currentPoint;
    /**
     * True between onResume and onPause or destroy. Car-marker creation, redraws and the erase
     * loop all wait for it.
     */
    public volatile boolean resumed = false;
    public static final int START_STATUS = 1;
    public static final int SECOND_STATUS = 2;

    public float minScale = 1.5F;
    public float maxScale = 3.0F;

    public long lastUpdateTime = 0;

    public volatile HashMap<String, Integer> routeCounters = new HashMap<>();
    /**
     * Routes drawn since the last plan result. addRouteLine appends to it, and the plan callbacks
     * and updateOrderStatus clear it.
     */
    public volatile List<NavDriveRoute> routeList = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * POI id sent with the route-calculation event. updateOrderStatus resets it and fills it from
     * the start and end points.
     */
    public String poiId = "";

    /**
     * The SctxManager singleton must already be available, because the reporter and facade come
     * from it before initNavigator builds the navigator.
     */
    public DriverSctxManager(Context context, SctxViewConfig viewConfig) {
        this.context = context;
        this.iconProvider = viewConfig;
        this.infoReporter = SctxManager.getInstance().getRouteTracker();
        this.sctxFacade = SctxManager.getInstance();
        initNavigator(context);
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager init success .");
    }

    /**
     * Multi-route is enabled from the start so searches can return alternatives. The observer is
     * registered once here and unregistered only in destroy. A persisted boolean flag can switch
     * the location adapter to mock GPS; any failure while reading it is printed and construction
     * continues.
     */
    private void initNavigator(Context context) {
        navigator = NavigatorZygote.with(context.getApplicationContext()).navigator(NavigatorDrive.class);
        navigator.setMultiRouteConfig(MultiRouteConfig.builder()
                .setMultiRouteEnable(true).build());
        navigator.registerObserver(navigatorObserver);
        // Location API of the same navigator instance, fetched after it is configured.
        locationApi = this.navigator.locationApi();
        if (LocationSdk.getInstance().getPersist() != null) {
            try {
                if (LocationSdk.getInstance().getPersist().getBoolean("dd_sctx_sys_mock")) {
                    TencentLocationAdapter.setMockGpsEnable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called before anything is drawn. A null view throws right away. getRealMapView is
     * cast to MapView, so the wrapper must hold that type. The info-window adapter returns the
     * provider's custom view for every marker, which is what the car marker's showInfoWindow
     * displays.
     */
    public void attachMapView(DordeTecView dordeTecView, SimpleRideInfo rideInfo) {
        if (dordeTecView == null) {
            throw new NullPointerException("mapView is null");
        }
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager attachMapView.");
        this.mapView = (MapView) dordeTecView.getRealMapView();
        this.mapView.getMap().setOnPolylineClickListener(this::onPolylineClick);
        // With getInfoWindow returning a full view, getInfoContents returning null is not used for
        // these markers.
        this.mapView.getMap().setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                if (DriverSctxManager.this.iconProvider != null) {
                    return DriverSctxManager.this.iconProvider.getCustomView();
                } else {
                    return null;
                }
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Finds the route whose polyline was clicked by comparing polyline ids, then makes that route
     * main and restarts navigation on it. For example, with routes [A, B] and a click on B's line,
     * index 1 is found; setMainRoute(B) and startNavigation(B) run and addRoutesToMap(routes, 1,
     * false) redraws only B. Nothing happens when no polylines are drawn or the id is not in the
     * navigator's list.
     */
    @Override
    public void onPolylineClick(Polyline polyline, LatLng latLng) {
        try {
            String clickedRouteId = null;

            if (!this.routePolylines.isEmpty()) {
                for (String routeId : routePolylines.keySet()) {
                    if (routePolylines.get(routeId) != null && routePolylines.get(routeId).getId().equals(polyline.getId())) {
                        clickedRouteId = routeId;
                        break;
                    }
                }
            } else {
                return;
            }
            // The clicked id must still be among the navigator's current routes; a polyline left
            // from an older plan is ignored.
            if (clickedRouteId != null && !clickedRouteId.isEmpty() && this.navigator != null) {
                List<NavDriveRoute> routes = new ArrayList<>();
                if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {

                    routes = this.navigator.getNavRouteDataInfo().getRouteList();
                }

                if (routes != null && !routes.isEmpty()) {
                    // The position is needed because addRoutesToMap takes an index into the same
                    // route list.
                    for (int i = 0; i < routes.size(); i++) {
                        if (routes.get(i).getRouteId().equals(clickedRouteId)) {
                            this.navigator.setMainRoute(clickedRouteId);
                            this.navigator.startNavigation(clickedRouteId);
                            this.clearRoutePolylines();
                            this.addRoutesToMap(routes, i, false);
                            return;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onPolylineClick  error: " + e.toString());
        }
    }

    /**
     * Adds points to the caller's list and fits the camera to them. With a known fix it adds the
     * car position plus the rest of the matched route from pointIdx; for example, pointIdx 120 on
     * a 200-point route adds points 120..199. Without a fix, or with no matched route, it adds the
     * whole first route. The padding is kept for fitRouteBounds.
     */
    public void moveCameraToBounds(ArrayList<LatLng> cameraLocList, Rect paddingRect, boolean animate) {
        if (paddingRect == null || this.mapView == null) {
            return;
        }
        // Stored before the route lookup so later plan results fit their bounds with the same
        // margins.
        this.padding = paddingRect;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<NavDriveRoute> routes = new ArrayList<>();
        if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {

            routes = this.navigator.getNavRouteDataInfo().getRouteList();

        }
        if (routes != null && !routes.isEmpty()) {
            if (this.lastLocation != null) {
                cameraLocList.add(new LatLng(this.lastLocation.getMainRouteLocation().getOrigLocation().getLatLng().latitude, this.lastLocation.getMainRouteLocation().getOrigLocation().getLatLng().longitude));//司机当前导航点
                boolean matchedRoute = false;
                
                for (int i = 0; i < routes.size(); i++) {
                    NavDriveRoute tencentRouteInfo = routes.get(i);
                    String routeTag = tencentRouteInfo.getRouteId();
                    if (this.lastLocation.getMainRouteLocation().routeId.equals(routeTag)) {
                        // subList runs from the current point index to the end of the route, so
                        // only the part still ahead is framed.
                        cameraLocList.addAll(tencentRouteInfo.getRoutePoints().subList(this.lastLocation.getMainRouteLocation().pointIdx, routes.get(i).getRoutePoints().size()));
                        matchedRoute = true;
                        break;
                    }
                }
                if (!matchedRoute) {
                    cameraLocList.addAll(routes.get(0).getRoutePoints());
                }
            } else {
                cameraLocList.addAll(routes.get(0).getRoutePoints());
            }
        }
        // A bounds box needs at least two points. With fewer, the camera stays where it is, but
        // the padding has already been saved.
        if (cameraLocList.size() < 2) {
            return;
        }
        boundsBuilder.include(cameraLocList);
        LatLngBounds bounds = boundsBuilder.build();
        // newLatLngBoundsRect takes its margins in the order left, right, top, bottom. The
        // animated move lasts 100 ms.
        if (animate) {
            this.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingRect.left, paddingRect.right, paddingRect.top, paddingRect.bottom), 100L, null);
        } else {
            this.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingRect.left, paddingRect.right, paddingRect.top, paddingRect.bottom));
        }
    }

    /**
     * Turns an order status into a navigator route search. Status 4 ends the order before any
     * other check. Other statuses need a current ride. They rebuild startPoint and endPoint from
     * the ride, apply route preferences from the report config, and search from the device
     * location to startPoint (1 or 2) or endPoint (3). Any other status updates the points and
     * currentPoint but starts no search.
     */
    @Override
    public void updateOrderStatus(String orderId, int newStatus) {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager updateOrderStatus ,status:" + newStatus);
        // Status 4 is handled even without an order manager or current ride, because it returns
        // before that check.
        if (newStatus == 4) {
            finishOrder(orderId, true);
            onRouteSwitched(this.mainRouteId, true);
            return;
        }
        if (getOrderManager() == null || getOrderManager().getCurrentRide() == null) {
            return;
        }
        this.orderId = orderId;
        // routeCounters survives repeated calls with the same status; routeList is cleared on
        // every call.
        if (this.orderStatus != newStatus) {
            this.routeCounters.clear();
        }
        this.routeList.clear();
        this.orderStatus = newStatus;
        IMapPoint startMapPoint;
        IMapPoint endMapPoint;
        poiId = "";
        startMapPoint = getOrderManager().getCurrentRide().getSingleStartPoint();
        endMapPoint = getOrderManager().getCurrentRide().getSingleEndPoint();

        // A point's UID becomes a POI id on the search point only when it is non-empty and its
        // UIDType is 2. poiId ends up with the end point's id when it has one, otherwise the start
        // point's. Event code 1 is logged only when the start uses a POI; code 2 is logged for
        // either form of end point.
        if (!getOrderManager().getCurrentRide().isCarSharing) {
            if (!TextUtils.isEmpty(startMapPoint.getUID()) && startMapPoint.getUIDType() == 2) {
                startPoint = new NavSearchPoint(
                        startMapPoint.getLatLng().getTX().latitude,
                        startMapPoint.getLatLng().getTX().longitude);
                startPoint.setPoiId(startMapPoint.getUID());
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager 起点使用 POI ，id:" + startPoint.getPoiId() + ",short address" + startMapPoint.getShortAddress());
                poiId = startMapPoint.getUID();
                logOrderStatus(1);
            } else {
                if (!TextUtils.isEmpty(startMapPoint.getUID()) && startMapPoint.getUIDType() == 2) {
                    poiId = startMapPoint.getUID();
                }
                startPoint = new NavSearchPoint(
                        startMapPoint.getLatLng().getTX().latitude,
                        startMapPoint.getLatLng().getTX().longitude);
            }

            if (!TextUtils.isEmpty(endMapPoint.getUID()) && endMapPoint.getUIDType() == 2) {
                poiId = endMapPoint.getUID();
                endPoint = new NavSearchPoint(
                        endMapPoint.getLatLng().getTX().latitude,
                        endMapPoint.getLatLng().getTX().longitude);
                endPoint.setPoiId(endMapPoint.getUID());
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager 终点使用 POI ，id:" + endPoint.getPoiId() + ",short address" + endMapPoint.getShortAddress());
                logOrderStatus(2);
            } else {
                if (!TextUtils.isEmpty(endMapPoint.getUID()) && endMapPoint.getUIDType() == 2) {
                    poiId = endMapPoint.getUID();
                }
                endPoint = new NavSearchPoint(
                        endMapPoint.getLatLng().getTX().latitude,
                        endMapPoint.getLatLng().getTX().longitude);
                logOrderStatus(2);
            }
        } else {
            // Car-sharing rides take the first entry of the order list, cast to DiDaWayPointInfo,
            // and use that one point as both start and end.
            DiDaWayPointInfo diDaWayPointInfo = (DiDaWayPointInfo) getOrderManager().getOrderList().get(0);
            IMapPoint mapPoint = diDaWayPointInfo.getMapPoint();
            startPoint = new NavSearchPoint(
                    mapPoint.getLatLng().getTX().latitude,
                    mapPoint.getLatLng().getTX().longitude);
            endPoint = startPoint;
        }

        // The reroute preference builder is filled by applyPreferences alongside the planner
        // options.
        DriveRoutePlanOptions.Builder options = DriveRoutePlanOptions.Companion.newBuilder();
        NavRerouteReqParam.SearchPreferenceParamBuilder searchPreferenceParamBuilder = NavRerouteReqParam.newBuilder(NavRerouteReqParam.SearchPreferenceParamBuilder.class);

        // Without a report config, the planner keeps its default preferences.
        if (SctxManager.getInstance().getReportConfig() != null) {
            applyPreferences(options, searchPreferenceParamBuilder, SctxManager.getInstance().getReportConfig().getMapType());
        }

        try {
            // While businessStatus is below 40 the search goes ahead, except for non-sharing rides
            // missing an end point. In every other case the routeLine from drawMainRoute is
            // removed before planning.
            if (startMapPoint != null && orderManager.getCurrentRide() != null && orderManager.getCurrentRide().businessStatus < 40) {
                if (!getOrderManager().getCurrentRide().isCarSharing && (startMapPoint == null || endMapPoint == null)) {
                    return;
                }
            } else if (routeLine != null && !routeLine.isRemoved() && routeLine.isVisible()) {
                routeLine.remove();
            }
            // The origin comes from LocationProvider rather than from the navigator, so a search
            // can start before any navigation fix has arrived.
            NavSearchPoint origin = new NavSearchPoint(
                    LocationProvider.getInstance().getLocation().getLatLng().getTX().latitude,
                    LocationProvider.getInstance().getLocation().getLatLng().getTX().longitude);
            this.currentPoint = origin;
            // Navigation is stopped first so the new plan can start a fresh session. Showing
            // multiple routes at navigation start is enabled only on this path.
            if (this.orderStatus == START_STATUS || this.orderStatus == SECOND_STATUS) {
                if (this.navigator.isNavigating()) {
                    this.navigator.stopNavigation();
                }
                this.routeDestination = this.startPoint;
                navigator.setMultiRouteConfig(MultiRouteConfig.builder()
                        .setMultiRouteEnable(true)
                        .setShowMultiRouteOnNavStart(true).build());
                DriveRoutePlanOptions.Builder builder = options;
                this.navigator.searchRoute(RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                                .options(builder.build())
                                .start(origin)
                                .end(this.startPoint)
                                .build()
                        , this.routePlanCallback);
                logNavStart(origin, this.startPoint);
            }
            // Status 3 keeps the multi-route config that was last set and searches to endPoint.
            if (this.orderStatus == 3) {
                if (this.navigator.isNavigating()) {
                    this.navigator.stopNavigation();
                }

                this.routeDestination = this.endPoint;
                DriveRoutePlanOptions.Builder builder = options;
                navigator.searchRoute(RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                                .options(builder.build())
                                .start(origin)
                                .end(this.endPoint)
                                .build()
                        , this.routePlanCallback);
                logNavStart(origin, this.endPoint);
            }


        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager updateOrderStatus  exception :" + e.toString());
        }
    }

    /**
     * The resumed flag is set after the map view resumes, so fixes arriving during resume may
     * still skip creating the marker.
     */
    public void onResume() {
        if (this.mapView != null) {
            this.mapView.onResume();
        }
        this.resumed = true;
    }

    /**
     * Removes the car marker and stops the erase loop, which exits after its current 150 ms sleep.
     * Navigation keeps running.
     */
    public void onPause() {
        removeCarMarker(this.carMarker);
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        // Clearing the flag lets the next navigator update start a new erase thread once the view
        // is resumed.
        this.eraseRunning = false;
        this.resumed = false;
    }

    /**
     * Tears down everything this class drew, stops the erase loop and navigation, and reports
     * status 4 to the reporter. It is also the first step of updateOrderStatus for status 4.
     */
    @Override
    public void finishOrder(String orderId, boolean keepSession) {
        removeCarMarker(this.carMarker);
        clearRoutePolylines();
        if (this.routeLine != null && !this.routeLine.isRemoved() && this.routeLine.isVisible()) {
            this.routeLine.remove();
        }
        this.eraseRunning = false;
        if (this.navigator != null) {
            this.navigator.stopNavigation();
        }
        if (this.infoReporter != null) {
            this.infoReporter.setRideStatus(4);
        }
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager finishOrder .");
    }

    public void setLocationListener(NaviLocationListener listener) {
        this.progressListener = listener;
    }

    /**
     * Acts on the carMarker field, not on its parameter. The field is nulled only when the marker
     * was visible and not yet removed; a hidden marker keeps its reference.
     */
    private void removeCarMarker(Marker marker) {
        if (this.carMarker != null && !this.carMarker.isRemoved() && this.carMarker.isVisible()) {
            this.carMarker.remove();
            this.carMarker = null;
        }
    }

    /**
     * Returns an empty list rather than null when the navigator or its route data is missing.
     */
    public List<NavDriveRoute> getNavRoutes() {
        List<NavDriveRoute> routes = new ArrayList<>();
        if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {
            routes = this.navigator.getNavRouteDataInfo().getRouteList();
        }
        return routes;
    }

    /**
     * Works only while navigating. The index found in navRoutes is used to pick from getRouteList,
     * so both lists must list routes in the same order. The chosen route becomes main, navigation
     * restarts on it, and every route is redrawn with the alternatives kept visible.
     */
    public void switchMainRoute(String routeId) {
        if (routeId != null && !routeId.isEmpty() && this.navigator != null && this.navigator.isNavigating()) {
            if (this.navigator.getNavRouteDataInfo() == null) {
                return;
            }
            List<NavDriveRoute> routes = new ArrayList<>();
            if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {

                routes = this.navigator.getNavRouteDataInfo().getRouteList();
            }
            // navRoutes is matched by id here because this is the list the navigator exposes for
            // its routes' raw data.
            List<NavDriveRouteData> navDriveRoutes = this.navigator.getNavRouteDataInfo().navRoutes;
            if (navDriveRoutes == null || navDriveRoutes.isEmpty()) {
                return;
            }
            for (int i = 0; i < navDriveRoutes.size(); i++) {
                NavDriveRouteData routeData = navDriveRoutes.get(i);
                if (routeData.getRouteId().equals(routeId)) {
                    this.navigator.setMainRoute(routeId);
                    this.navigator.startNavigation(routeId);
                    clearRoutePolylines();
                    this.addRoutesToMap(routes, i, true);
                    return;
                }
            }
        }
    }

    private void onRouteSwitched(String selectedRouteId, boolean showMarker) {
    }

    /**
     * False when the navigator failed to build, instead of throwing.
     */
    public boolean isNavigating() {
        return this.navigator != null && this.navigator.isNavigating();
    }

    public String getMainRouteId() {
        return this.mainRouteId;
    }

    @Override
    public void setRideId(String rideId) {
    }

    @Override
    public void setPoint(String orderId, IMapPoint point) {
    }

    /**
     * Moves the car marker to the newest fix, animated over duration * 1000; a duration of 1 gives
     * a 1000 ms animation. It does nothing when paused, without a fix or icon provider, or when
     * there are no points. The marker is created at the last fix if missing; otherwise it jumps to
     * points[0] before animating.
     */
    private void animateCarMarker(LatLng[] points, long duration, float rotation) {
        if (this.mapView == null || this.lastLocation == null || this.iconProvider == null || points == null || points.length <= 0 || !this.resumed) {
            return;
        }
        LatLng startLatLng = new LatLng(this.lastLocation.getMainRouteLocation().getOrigLocation().getLatLng().latitude, this.lastLocation.getMainRouteLocation().getOrigLocation().getLatLng().longitude);
        // A removed marker is replaced, not reused, because a removed marker cannot be shown
        // again.
        if (this.carMarker == null || this.carMarker.isRemoved()) {
            this.carMarker = this.mapView.getMap().addMarker(new MarkerOptions(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(this.iconProvider.getCarIcon()))
                    .zIndex(20)
                    .anchor(0.5f, 0.5f)
                    .rotation(this.lastLocation.getMainRouteLocation().getOrigLocation().getDirection()));
        } else {
            this.carMarker.setPosition(points[0]);
        }
        // Limits showInfoWindow to one call per 900 ms so frequent fixes do not reopen the window
        // each time.
        if (System.currentTimeMillis() - this.lastInfoWindowTime > 900) {
            this.carMarker.showInfoWindow();
            this.lastInfoWindowTime = System.currentTimeMillis();
        }
        // Zero or negative durations, such as a repeated timestamp, leave the marker placed
        // without animation.
        if (duration <= 0) {
            return;
        }
        // The previous animator is cancelled and ended before a new one is made, so two animators
        // never move the same marker.
        if (this.markerAnimator == null) {
            this.markerAnimator = new MarkerTranslateAnimator(this.carMarker, duration * 1000, points, true);
        } else {
            this.markerAnimator.cancelAnimation();
            this.markerAnimator.endAnimation();
            this.markerAnimator = new MarkerTranslateAnimator(this.carMarker, duration * 1000, points, true);
        }
        this.markerAnimator.startAnimation();
    }

    private void onLocationUpdated(NavLocationInfo locationInfo) {
    }

    /**
     * Pin-style anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate. The marker
     * is not kept in a field.
     */
    private void addStartMarker(double lat, double lng) {
        if (this.mapView != null && this.iconProvider != null) {
            LatLng position = new LatLng(lat, lng);
            this.mapView.getMap().addMarker(new MarkerOptions(position)
                    .icon(BitmapDescriptorFactory.fromResource(this.iconProvider.getStartPointIcon()))
                    .anchor(0.5f, 1.0f));
        }
    }

    private void addEndMarker(double lat, double lng) {
        if (this.mapView != null && this.iconProvider != null) {
            LatLng position = new LatLng(lat, lng);
            this.mapView.getMap().addMarker(new MarkerOptions(position)
                    .icon(BitmapDescriptorFactory.fromResource(this.iconProvider.getEndPointIcon()))
                    .anchor(0.5f, 1.0f));
        }
    }

    public void clearState() {
    }

    /**
     * Removes visible polylines from the map and then empties the map of ids. Lines already
     * removed or hidden are only dropped from the map of ids.
     */
    private void clearRoutePolylines() {
        if (!this.routePolylines.isEmpty()) {
            for (String routeId : routePolylines.keySet()) {
                if (routePolylines.get(routeId) != null) {
                    Polyline polyline = routePolylines.get(routeId);
                    if (!polyline.isRemoved() && polyline.isVisible()) {
                        routePolylines.get(routeId).remove();
                    }
                }
            }
            this.routePolylines.clear();
        }
    }

    /**
     * Redraws only the main route, without alternatives, and only while resumed and after a main
     * route id has been set.
     */
    private void redrawSelectedRoute() {

        if (!this.resumed) return;

        List<NavDriveRoute> routes = new ArrayList<>();
        if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {

            routes = this.navigator.getNavRouteDataInfo().getRouteList();
        }
        if (routes.isEmpty() || TextUtils.isEmpty(mainRouteId)) {
            return;
        }

        for (int i = 0; i < routes.size(); i++) {
            if (routes.get(i).getRouteId().equals(mainRouteId)) {
                clearRoutePolylines();
                addRoutesToMap(routes, i, false);
                break;
            }
        }
    }

    /**
     * Starts the erase loop once there is a fix, at least one drawn polyline, navigator routes and
     * colour arrays, and the view is resumed. If any of these is missing, eraseRunning is cleared
     * so a later update can try again. eraseTask itself sets the flag to true, so the liveness
     * check stops a second thread in the gap before it runs.
     */
    private void startRouteErase() {

        List<NavDriveRoute> routes = new ArrayList<>();
        if (this.navigator != null && this.navigator.getNavRouteDataInfo() != null) {

            routes = this.navigator.getNavRouteDataInfo().getRouteList();
        }

        if (this.lastLocation == null || routePolylines.isEmpty() || routes.isEmpty() || trafficColors == null || colorIndices == null || !this.resumed) {
            this.eraseRunning = false;
            return;
        }

        try {

            // The thread is created and started with the same name, through NamedThread's naming
            // helper.
            if (this.routeEraseThread == null || !this.routeEraseThread.isAlive()) {
                this.routeEraseThread = new NamedThread(this.eraseTask, "\u200bcom.evterix.dordetec.sctx.driver.dida.TencentSCTXManager");
                NamedThread.setThreadName(this.routeEraseThread,
                        "\u200bcom.evterix.dordetec.sctx.driver.dida.TencentSCTXManager").start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager erase route error: " + e.toString());
            return;
        }

    }

    // Keeps erasing the main route's polyline up to the car marker while erasing is enabled.
    public Runnable eraseTask = new Runnable() {
        @Override
        public void run() {
            // Set inside the thread, so callers may still see false for a moment after start();
            // startRouteErase's isAlive check covers that gap.
            eraseRunning = true;
            while (eraseRunning) {
                try {
                    List<NavDriveRoute> navRoutes = new ArrayList<>();

                    if (navigator != null && navigator.getNavRouteDataInfo() != null) {

                        navRoutes = navigator.getNavRouteDataInfo().getRouteList();
                    }

                    // Only the polyline whose id matches the latest fix's route is erased. The
                    // erase index is pointIdx, with 1 or less clamped to 0: pointIdx 57 erases up
                    // to point 57 and then to the marker's current position.
                    if (carMarker != null && carMarker.getPosition() != null) {
                        for (String routeId : routePolylines.keySet()) {
                            if (routeId.equals(lastLocation.getMainRouteLocation().routeId)) {
                                for (NavDriveRoute routeInfo : navRoutes) {
                                    if (routeInfo.getRouteId().equals(routeId) && carMarker != null) {
                                        routePolylines.get(routeId).eraseTo((lastLocation.getMainRouteLocation().pointIdx <= 1) ? 0 : lastLocation.getMainRouteLocation().pointIdx, carMarker.getPosition());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Polls about every 150 ms. Exceptions are caught per pass, so one bad pass,
                    // for example before the first fix, does not end the loop.
                    Thread.sleep(150L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * For a non-null plan it resets the selection, caches the paths, clears old polylines and
     * creates the car marker at the first route point when resumed. It then draws only the first
     * route, fits the camera to it, makes it main and logs the calculation. A null plan does
     * nothing here.
     */
    public DriveRoutePlanRequestCallback routePlanCallback = new DriveRoutePlanRequestCallback() {
        @Override
        public void onResultCallback(NavRoutePlan<NavDriveRoute> plan, NavError error) {
            if (plan != null) {
                try {
                    selectedIndex = 0;
                    // These are cleared before drawing because addRouteLine appends every drawn
                    // route to routeList.
                    routeCounters.clear();
                    routeList.clear();
                    List<NavDriveRoute> routes = plan.getRouteDatas();
                    cacheRoutePaths(routes);
                    clearRoutePolylines();
                    // The marker is placed at the first route point until the first navigation fix
                    // moves it.
                    if (resumed && (carMarker == null || carMarker.isRemoved())) {
                        carMarker = mapView.getMap().addMarker(new MarkerOptions(routes.get(0).getRoutePoints().get(0))
                                .icon(BitmapDescriptorFactory.fromResource(iconProvider.getCarIcon()))
                                .zIndex(20.0F)
                                .anchor(0.5f, 0.5f));
                    }
                    addRoutesToMap(routes, 0, false);
                    fitRouteBounds(routes.get(0));
                    LocationSdk.getInstance().isMockLocationEnabled();
                    mainRouteId = routes.get(0).getRouteId();
                    onRouteSwitched(mainRouteId, false);
                    routeCounters.put(pendingRouteId, 1);
                    // Error code -1 is logged when no error is given. The route time is multiplied
                    // by 60 before it is reported.
                    logRouteCalculation(error != null ? error.getErrorCode().asValue().intValue() : -1, 1, mainRouteId,
                            routes.get(0).getDistance(), routes.get(0).time * 60, "");
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onRouteSearchSuccess .");
                } catch (Exception e) {
                    e.printStackTrace();
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onRouteSearchSuccess ,error:" + e.toString());
                }
                // Runs outside the try block, so navigation still starts on the first route even
                // if drawing failed. When mock location is on, the simulator first runs along the
                // route at speed 55.
                List<NavDriveRoute> routes = plan.getRouteDatas();
                if (routes != null && routes.size() > 0) {
                    if (LocationSdk.getInstance().isMockLocationEnabled()) {
                        navigator.simulator()
                                .setConfig(SimulatorConfig.builder(SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE)
                                        .setSimulateSpeed(55).build())
                                .setEnable(true);
                    }
                    mainRouteId = plan.getRouteDatas().get(0).getRouteId();
                    navigator.startNavigation(mainRouteId);
                }
            }
        }
    };

    /**
     * Receives the navigator's callbacks: location fixes, drive data, rerouting and arrival. Each
     * handler catches its own exceptions, so a failure in one update does not reach the navigator.
     */
    public final SimpleNavigatorDriveObserver navigatorObserver = new SimpleNavigatorDriveObserver() {
        public String lastRouteId = "";

        // Ignores fixes without a route id. A fix on another known route switches the main route
        // and returns early, so that fix updates neither the marker nor lastLocation. Otherwise it
        // makes sure the erase loop runs, moves the car, notifies the car-location callback and
        // only then stores the fix, because animateCarMarker reads the previous fix as its start.
        @Override
        public void onNavLocationInfoUpdate(NavLocationInfo info) {
            super.onNavLocationInfoUpdate(info);
            if (info != null) {
                try {
                    if (info.getMainRouteLocation().routeId != null && !info.getMainRouteLocation().routeId.isEmpty()) {
                        if (infoReporter != null) {
                            infoReporter.setRouteInfo(info);
                        }
                        List<NavDriveRoute> routes = new ArrayList<>();
                        if (navigator != null && navigator.getNavRouteDataInfo() != null) {
                            routes = navigator.getNavRouteDataInfo().getRouteList();
                        }
                        // The navigator moved to another of the offered routes: make it the main one.
                        if (!info.getMainRouteLocation().routeId.equals(mainRouteId)) {
                            // The id must be among the navigator's current routes; an unknown id
                            // goes on to the normal marker update.
                            for (NavDriveRoute routeInfo : routes) {
                                if (routeInfo.getRouteId().equals(info.getMainRouteLocation().routeId)) {
                                    mainRouteId = info.getMainRouteLocation().routeId;
                                    switchMainRoute(mainRouteId);
                                    return;
                                }
                            }
                        }
                        if (!eraseRunning) {
                            startRouteErase();
                        }
                        // When the previous fix is on the same route, the car animates between the
                        // two positions over their timestamp difference. Otherwise, for example
                        // after a route switch, it is placed directly with no animation.
                        if (lastLocation != null && lastLocation.getMainRouteLocation().routeId
                                .equals(info.getMainRouteLocation().routeId)) {
                            LatLng[] points = {
                                    new LatLng(lastLocation.getMainRouteLocation().getOrigLocation().latLng.latitude,
                                            lastLocation.getMainRouteLocation().getOrigLocation().getLatLng().longitude),
                                    new LatLng(info.getMainRouteLocation().getOrigLocation().latLng.latitude,
                                            info.getMainRouteLocation().getOrigLocation().getLatLng().longitude)};
                            animateCarMarker(points,
                                    info.getMainRouteLocation().getOrigLocation().timestamp
                                            - lastLocation.getMainRouteLocation().getOrigLocation().timestamp,
                                    info.getMainRouteLocation().getOrigLocation().getDirection());
                        } else {
                            // Placing or creating the marker is skipped while paused, but
                            // lastLocation is still updated below.
                            LatLng position = new LatLng(info.getMainRouteLocation().getOrigLocation().latLng.latitude,
                                    info.getMainRouteLocation().getOrigLocation().getLatLng().longitude);
                            if (resumed) {
                                if (carMarker != null && !carMarker.isRemoved()) {
                                    carMarker.setPosition(position);
                                    carMarker.setRotation(info.getMainRouteLocation().getOrigLocation().getDirection());
                                } else {
                                    carMarker = mapView.getMap().addMarker(new MarkerOptions(position)
                                            .icon(BitmapDescriptorFactory.fromResource(iconProvider.getCarIcon()))
                                            .zIndex(20.0F)
                                            .position(position)
                                            .anchor(0.5f, 0.5f)
                                            .rotation(info.getMainRouteLocation().getOrigLocation().getDirection()));
                                }
                            }
                        }
                        // The position is copied into the app's own LatLng type before it is
                        // handed to the callback.
                        if (SctxManager.getInstance().getCarLocationCallback() != null) {
                            SctxManager.getInstance().getCarLocationCallback()
                                    .onCarLocationChanged(new com.evterix.dordetec.entity.LatLng(
                                            info.getMainRouteLocation().getOrigLocation().getLatLng().latitude,
                                            info.getMainRouteLocation().getOrigLocation().getLatLng().longitude));
                        }
                        lastLocation = info;
                        onLocationUpdated(lastLocation);
                    }
                } catch (Exception e) {
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onUpdateAttachedLocation  error: " + e.toString());
                }
            }
        }

        @Override
        public void onRerouteDidFail(int reason, NavError error) {
            super.onRerouteDidFail(reason, error);
        }

        // Only reason 1 is reported, as an off-route analytics event. Service type 0 chooses the
        // first event name and any other value chooses the second.
        @Override
        public void onStartRerouting(int reason) {
            super.onStartRerouting(reason);
            if (reason == 1) {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 4);
                    params.put("status", getOrderManager().getCurrentRide().businessStatus);
                    params.put("ride_only", RideStore.getInstance().getRideId());
                    params.put("sctxid", RideStore.getInstance().getDriverCid());
                    String eventName = SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_off_route"
                            : "ckd_service_sfc_driver_sctx_off_route";
                    LocationSdk.getInstance().onEvent(eventName, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Forwards "start" when the current ride's status is 1 and "end" when it is 3; other
        // statuses send nothing. Exceptions, such as a missing current ride, are swallowed.
        @Override
        public void onWillArriveDestination() {
            super.onWillArriveDestination();
            try {
                if (progressListener != null && getOrderManager() != null) {
                    if (getOrderManager().getCurrentRide().status == 1) {
                        progressListener.onDataChanged("start");
                    } else if (getOrderManager().getCurrentRide().status == 3) {
                        progressListener.onDataChanged("end");
                    }
                }
            } catch (Exception e) {
            }
        }

        // For data with a main route id, it reports the drive data, forwards remaining distance,
        // remaining time multiplied by 60 and the main route id to the listener, and restarts the
        // erase loop if it has stopped.
        @Override
        public void onNavDataInfoUpdate(NavDriveDataInfo info) {
            super.onNavDataInfoUpdate(info);
            if (info != null) {
                try {
                    if (info.getMainRouteData().routeId != null && !info.getMainRouteData().routeId.isEmpty()) {
                        if (infoReporter != null) {
                            infoReporter.reportDriveInfo(info, infoReporter.routeInfo);
                        }
                        if (progressListener != null) {
                            progressListener.onRouteChanged(info.mainRouteData.getRemainingDist(),
                                    info.getMainRouteData().getRemainingTime() * 60, info.mainRouteId);
                        }
                        if (!eraseRunning) {
                            startRouteErase();
                        }
                    }
                } catch (Exception e) {
                    LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onUpdateAttachedLocation  error: " + e.toString());
                }
            }
        }

        // Redraws after a reroute much like routePlanCallback, but keeps alternatives visible,
        // does not restart navigation and does not log a route calculation. The car marker is
        // created only when the field is null, not when it has only been removed.
        @Override
        public void onRerouteDidSucceed(int reason, NavDriveRoutePlan driveRoutePlan) {
            super.onRerouteDidSucceed(reason, driveRoutePlan);
            try {
                selectedIndex = 0;
                routeCounters.clear();
                routeList.clear();
                List<NavDriveRoute> routes = driveRoutePlan.getRouteDatas();
                cacheRoutePaths(routes);
                clearRoutePolylines();
                if (carMarker == null && resumed) {
                    carMarker = mapView.getMap().addMarker(new MarkerOptions(routes.get(0).getRoutePoints().get(0))
                            .icon(BitmapDescriptorFactory.fromResource(iconProvider.getCarIcon()))
                            .zIndex(20.0F)
                            .anchor(0.5f, 0.5f));
                }
                addRoutesToMap(routes, 0, true);
                fitRouteBounds(routes.get(0));
                LocationSdk.getInstance().isMockLocationEnabled();
                mainRouteId = routes.get(0).getRouteId();
                routeCounters.put(pendingRouteId, 1);
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onRouteSearchSuccess .");
            } catch (Exception e) {
                e.printStackTrace();
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager onRouteSearchSuccess ,error:" + e.toString());
            }
        }

        @Override
        public void onRouteRequestDidSucceed(NavDriveRoutePlan driveRoutePlan) {
            super.onRouteRequestDidSucceed(driveRoutePlan);
        }
    };

    /**
     * Draws the main route first and then, when keepOthers is set, every other route as an
     * alternative. The main route is sent to the reporter. An index out of range or any drawing
     * error is logged and leaves whatever was drawn so far.
     */
    private void addRoutesToMap(List<NavDriveRoute> routes, int mainRouteIndex, boolean keepOthers) {
        if (this.mapView != null && this.mapView.getMap() != null) {
            try {
                NavDriveRoute mainRoute = routes.get(mainRouteIndex);
                addRouteLine(mainRoute, true);
                if (keepOthers) {
                    for (int i = 0; i < routes.size(); i++) {
                        if (!(i == mainRouteIndex)) {
                            NavDriveRoute routeInfo = routes.get(i);
                            addRouteLine(routeInfo, false);
                        }
                    }
                }
                if (this.infoReporter != null) {
                    this.infoReporter.reportTencentRoute(mainRoute, "");
                }
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager addRoutes . ");
            } catch (Exception e) {
                LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager addRoutes ,error: " + e.toString());
            }
        }
    }

    /**
     * Replaces any existing polyline for this route id with a new traffic-coloured one and records
     * it in routePolylines and routeList. A main-route line is placed above the alternatives (z 15
     * against 10). When the driver is already on this route, the new line is erased to the car at
     * once so the travelled part is not shown again.
     */
    private void addRouteLine(NavDriveRoute routeData, boolean isMainRoute) {
        if (this.routePolylines != null && this.routePolylines.get(routeData.getRouteId()) != null) {
            Polyline existingLine = this.routePolylines.get(routeData.getRouteId());
            if (existingLine != null && !existingLine.isRemoved() && existingLine.isVisible()) {
                existingLine.remove();
            }
            this.routePolylines.remove(routeData.getRouteId());
        }
        // Each traffic item colours points from the current position up to, but not including, its
        // end index, and the last route point is always included. With 6 points and items [0,2)
        // and [2,5), the colours are a, a, b, b, b, b; colorIndices holds 0..5.
        List<NavRouteTrafficItem> trafficItems = routeData.getTrafficItems();
        int totalPoints = routeData.getRoutePoints().size();
        int itemCount = trafficItems.size();
        this.trafficColors = new int[totalPoints];
        this.colorIndices = new int[totalPoints];
        this.trafficBorderColors = new int[totalPoints];
        int colorIndex = 0;
        int currentPoint = 0;
        for (int i = 0; i < itemCount; i++) {
            int from = trafficItems.get(i).getFrom();
            // An item that starts before the previous item's end is clamped to that end, so no
            // point is coloured twice.
            if (from < currentPoint) {
                from = currentPoint;
            } else {
                currentPoint = from;
            }
            int to = trafficItems.get(i).getTo();
            int color = RouteColors.levelColor(trafficItems.get(i).getTrafficStatus().asValue(), isMainRoute);
            int borderColor = RouteColors.levelDarkColor(trafficItems.get(i).getTrafficStatus().asValue().intValue(), isMainRoute);
            for (int j = currentPoint; j < to || j == totalPoints - 1; j++) {
                this.trafficColors[colorIndex] = color;
                this.colorIndices[colorIndex] = colorIndex;
                this.trafficBorderColors[colorIndex] = borderColor;
                colorIndex++;
            }
            currentPoint = to;
        }
        // The erased part of the line is drawn in light grey, and the border width is added
        // outside the 35-pixel line.
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(routeData.getRoutePoints())
                .width(35.0F)
                .arrow(true)

                .colors(this.trafficColors, this.colorIndices)
                .borderColors(this.trafficBorderColors)
                .borderWidth(5.0F)
                .eraseColor(Color.parseColor("#dcdcdc"))
                .zIndex(isMainRoute ? 15 : 10);

        try {

            // addPolyline throws if the map view has not been attached; the catch logs it and the
            // route is left undrawn.
            Polyline newPolyline = this.mapView.getMap().addPolyline(polylineOptions);
            newPolyline.setEraseable(false);
            this.routePolylines.put(routeData.getRouteId(), newPolyline);
            if (isMainRoute && this.lastLocation != null && this.carMarker != null
                    && routeData.getRouteId().equals(this.lastLocation.getMainRouteLocation().routeId)) {
                newPolyline.eraseTo((lastLocation.getMainRouteLocation().pointIdx > 1) ? lastLocation.getMainRouteLocation().pointIdx : 0, carMarker.getPosition());
            }

            // Every drawn route is recorded in routeList, which the plan callbacks clear first.
            this.routeList.add(routeData);
        } catch (Exception e) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager addRouteLine ,error: " + e.toString());
        }
    }

    private boolean canReroute(NavSearchPoint startPoint, NavSearchPoint endPoint, int poiType, int status, String rideId, int originStatus) {
        return true;
    }

    /**
     * Key example with start 1.0,2.0 and end 3.0,4.0:
     * "1.0,2.0-3.0,4.0_poiType-status-rideId-rideOnly-originStatus" with those values filled in.
     * It returns an empty string on any exception, such as a missing current ride.
     */
    private String buildRouteKey(NavSearchPoint startPoint, NavSearchPoint endPoint, int poiType, int status, String rideId, int originStatus) {
        try {
            String rideOnly = SctxManager.getInstance().getRideManager().getCurrentRide().rideId;
            String startCoords = startPoint.getLatitude() + "," + startPoint.getLongitude();
            String endCoords = endPoint.getLatitude() + "," + endPoint.getLongitude();
            return startCoords + "-" + endCoords + "_" + poiType + "-" + status + "-" + rideId + "-" + rideOnly + "-" + originStatus;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Codes below 10 leave both builders untouched. Each code checked here sets the same four
     * flags on the planner and on the reroute builder; codes 13 and 18 set the same values, as do
     * 14 and 17. A code not checked, such as 11, changes nothing.
     */
    private void applyPreferences(DriveRoutePlanOptions.Builder plannerBuilder, NavRerouteReqParam.SearchPreferenceParamBuilder paramBuilder, int preference) {
        if (preference < 10) {
            return;
        }
        if (preference == 10) {
            plannerBuilder.avoidCongestion(false);
            plannerBuilder.avoidToll(false);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(true);
            paramBuilder.avoidTraffic(false);
            paramBuilder.avoidToll(false);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(true);
        }
        if (preference == 12) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(false);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(false);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(false);
        }
        if (preference == 14) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(true);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(true);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(false);
        }
        if (preference == 13) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(true);
            plannerBuilder.avoidHighway(true);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(true);
            paramBuilder.avoidHighway(true);
            paramBuilder.preferHighway(false);
        }
        if (preference == 15) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(false);
            plannerBuilder.avoidHighway(true);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(false);
            paramBuilder.avoidHighway(true);
            paramBuilder.preferHighway(false);
        }
        if (preference == 16) {
            plannerBuilder.avoidCongestion(false);
            plannerBuilder.avoidToll(true);
            plannerBuilder.avoidHighway(true);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(false);
            paramBuilder.avoidToll(true);
            paramBuilder.avoidHighway(true);
            paramBuilder.preferHighway(false);
        }
        if (preference == 17) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(true);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(true);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(false);
        }
        if (preference == 18) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(true);
            plannerBuilder.avoidHighway(true);
            plannerBuilder.preferHighway(false);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(true);
            paramBuilder.avoidHighway(true);
            paramBuilder.preferHighway(false);
        }
        if (preference == 20) {
            plannerBuilder.avoidCongestion(true);
            plannerBuilder.avoidToll(false);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(true);
            paramBuilder.avoidTraffic(true);
            paramBuilder.avoidToll(false);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(true);
        }
        if (preference == 19) {
            plannerBuilder.avoidCongestion(false);
            plannerBuilder.avoidToll(false);
            plannerBuilder.avoidHighway(false);
            plannerBuilder.preferHighway(true);
            paramBuilder.avoidTraffic(false);
            paramBuilder.avoidToll(false);
            paramBuilder.avoidHighway(false);
            paramBuilder.preferHighway(true);
        }
    }

    /**
     * A failed plan through RouteCallback is only logged; nothing drawn is changed.
     */
    @Override
    public void onError() {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager route plan failed.");
    }

    /**
     * Only the first route of the result is drawn, as the single routeLine.
     */
    @Override
    public void onSuccess(ArrayList<NavDriveRoute> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        NavDriveRoute routeInfo = result.get(0);
        if (routeInfo == null) {
            return;
        }
        drawMainRoute(routeInfo);
    }

    /**
     * Draws one route as routeLine, using the same per-point traffic colouring as addRouteLine in
     * main-route colours but at z 10. It replaces the previous routeLine and is not added to
     * routePolylines, so the erase loop leaves it alone. Errors while adding it, such as no map
     * view, are ignored.
     */
    private void drawMainRoute(NavDriveRoute tencentRouteInfo) {
        List<NavRouteTrafficItem> trafficItems = tencentRouteInfo.getTrafficItems();
        int totalPoints = tencentRouteInfo.getRoutePoints().size();
        int trafficCount = trafficItems.size();
        this.trafficColors = new int[totalPoints];
        this.colorIndices = new int[totalPoints];
        this.trafficBorderColors = new int[totalPoints];
        int colorIndex = 0;
        int currentPoint = 0;
        for (int i = 0; i < trafficCount; i++) {
            int from = trafficItems.get(i).getFrom();
            if (from < currentPoint) {
                from = currentPoint;
            } else {
                currentPoint = from;
            }
            int to = trafficItems.get(i).getTo();
            int color = RouteColors.levelColor(trafficItems.get(i).getTrafficStatus().asValue(), true);
            int borderColor = RouteColors.levelDarkColor(trafficItems.get(i).getTrafficStatus().asValue().intValue(), true);
            for (int j = currentPoint; j < to || j == totalPoints - 1; j++) {
                this.trafficColors[colorIndex] = color;
                this.colorIndices[colorIndex] = colorIndex;
                this.trafficBorderColors[colorIndex] = borderColor;
                colorIndex++;
            }
            currentPoint = to;
        }
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(tencentRouteInfo.getRoutePoints())
                .width(35.0F)
                .arrow(true)

                .colors(this.trafficColors, this.colorIndices)
                .borderColors(this.trafficBorderColors)
                .borderWidth(5.0F)
                .eraseColor(Color.parseColor("#dcdcdc"))
                .zIndex(10);

        try {
            if (this.routeLine != null && !this.routeLine.isRemoved() && this.routeLine.isVisible()) {
                this.routeLine.remove();
            }
            this.routeLine = this.mapView.getMap().addPolyline(polylineOptions);
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the static path cache on a ThreadManager task. The cache is cleared, then each
     * route is stored at its index with its full point list converted to the app's LatLng type. A
     * compressed list takes the point at the start of each segment; segments starting at 0, 14 and
     * 37 give three points. The facade is notified with status 4 once every route is stored.
     */
    private void cacheRoutePaths(List<NavDriveRoute> routeList) {
        try {

            if (routeList != null && !routeList.isEmpty()) {
                ThreadManager.getInstance().executeTask(new Runnable() {
                    @Override
                    public void run() {
                        routePathCache.clear();
                        synchronized (routePathCache) {

                            // 缓存下所有路径

                            for (int i = 0; i < routeList.size(); i++) {
                                NavDriveRoute routeInfo = routeList.get(i);
                                List<LatLng> routePoints = routeInfo.getRoutePoints();
                                ArrayList<com.evterix.dordetec.entity.LatLng> latLngList = new ArrayList<>();

                                int startIndex = 0;
                                for (LatLng point : routePoints) {
                                    latLngList.add(new com.evterix.dordetec.entity.LatLng(point.getLatitude(), point.getLongitude(), TYPE.TENCENT));
                                }
                                // The traffic-light count and the route time multiplied by 60 go
                                // into the cached path along with its id, tag, distance and
                                // points.
                                int trafficSize = routeInfo.getTrafficLights().size();
                                RoutePlanPath routePath = new RoutePlanPath(
                                        routeInfo.getRouteId(),
                                        routeInfo.getTag(),
                                        routeInfo.getDistance(),
                                        routeInfo.getTime() * 60, trafficSize, latLngList);
                                ArrayList<com.evterix.dordetec.entity.LatLng> synthesizeLatLngs = new ArrayList<>();

                                // Each segment's start index is looked up in the converted point
                                // list, so every start must lie inside the route's point range.
                                for (NavRouteSegment routeSegmentItem : routeInfo.getSegmentItems()) {
                                    startIndex = routeSegmentItem.getFrom();
                                    synthesizeLatLngs.add(latLngList.get(startIndex));
                                }
                                synthesizeLatLngs.size();
                                routePath.setCompressRouteList(synthesizeLatLngs);
                                routePathCache.put(i, routePath);
                            }
                            DriverSctxManager.this.sctxFacade.onRideStatus(4);
                        }
                    }
                });

            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the static cache itself, so callers see later rebuilds, including the clearing at
     * the start of each one.
     */
    @Override
    public SparseArray<RoutePlanPath> getRoutePaths() {
        return routePathCache;
    }

    /**
     * Sends one route-calculation event. Both the routeID and routeId keys carry the same id. Any
     * exception, such as a missing current ride, drops the event silently.
     */
    private void logRouteCalculation(int errorCode, int apiSource, String routeId, int totalDistance, int totalTime, String errorMessage) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tencent_type", apiSource);
            params.put("routeID", routeId);
            params.put("remainingDistance", totalDistance);
            params.put("remainingTime", totalTime);
            params.put("code", errorCode);
            params.put("message", errorMessage);
            params.put("sctxid", RideStore.getInstance().getDriverCid());
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("poiId", this.poiId);
            params.put("status", SctxManager.getInstance().getRideManager().getCurrentRide().businessStatus);
            params.put("routeId", routeId);
            LocationSdk.getInstance().onEvent("sjd_service_sfc_driver_sctx_calculating_route", params);
        } catch (Exception e) {

        }
    }

    /**
     * Reports which point used a POI: code 1 for the start, 2 for the end.
     */
    private void logOrderStatus(int statusCode) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", statusCode);
            params.put("type", "4");
            LocationSdk.getInstance().onEvent("sjd_czc_ddsctx_driver_nav", params);
        } catch (Exception e) {

        }
    }

    /**
     * POI ids are null for points built without one, and those nulls are sent as they are.
     */
    private void logNavStart(NavSearchPoint startPoint, NavSearchPoint endPoint) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("status", getOrderManager().getCurrentRide().businessStatus);
            params.put("ride_only", RideStore.getInstance().getRideId());
            params.put("sctxid", RideStore.getInstance().getDriverCid());
            params.put("start_lat", startPoint.getLatitude());
            params.put("start_lng", startPoint.getLongitude());
            params.put("start_poi_id", startPoint.getPoiId());
            params.put("end_lat", endPoint.getLatitude());
            params.put("end_lng", endPoint.getLongitude());
            params.put("end_poi_id", endPoint.getPoiId());
            LocationSdk.getInstance().onEvent("sjd_tx_driver_start_nav", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the erase loop, removes everything drawn, cancels the marker animation and unregisters
     * the observer. Exceptions are swallowed so teardown never throws.
     */
    public void destroy() {
        try {
            this.eraseRunning = false;
            this.resumed = false;
            clearRoutePolylines();
            if (this.routeLine != null && !this.routeLine.isRemoved() && this.routeLine.isVisible()) {
                this.routeLine.remove();
            }
            removeCarMarker(this.carMarker);
            if (this.markerAnimator != null) {
                this.markerAnimator.cancelAnimation();
                this.markerAnimator = null;
            }
            if (this.navigator != null) {
                this.navigator.unregisterObserver(navigatorObserver);
            }
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "TencentSCTXManager Destroy.");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Fetched lazily from the SctxManager singleton and kept, so later calls reuse the first
     * non-null manager.
     */
    private SctxOrderManager getOrderManager() {
        if (this.orderManager == null) {
            this.orderManager = SctxManager.getInstance().getRideManager();
        }
        return this.orderManager;
    }

    @Override
    public void finish() {

    }

    @Override
    public void onTick(long timeout) {

    }

    @Override
    public void addWayInfo(WayInfo wayInfo) {

    }

    /**
     * Fits the camera to the whole route without animation, using the saved padding or 50 pixels
     * on each side when none has been saved.
     */
    private void fitRouteBounds(NavDriveRoute tencentRouteInfo) {
        if (this.mapView == null) {
            return;
        }
        int left = this.padding != null ? this.padding.left : 50;
        int top = this.padding != null ? this.padding.top : 50;
        int right = this.padding != null ? this.padding.right : 50;
        int bottom = this.padding != null ? this.padding.bottom : 50;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> gpsPointList = tencentRouteInfo.getRoutePoints();

        boundsBuilder.include(gpsPointList);
        LatLngBounds bounds = boundsBuilder.build();
        this.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
    }
}

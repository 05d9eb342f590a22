/*
 * Drives ride navigation on top of the shared navigation manager: it reports itself as non-car
 * navigation of type 2 and builds a ride engine controller that calls back into this class. Route
 * searches and off-route recalculations each run in a background AsyncTask on the shared thread
 * pool, reading request data from fields set just before the task starts. Initial search results
 * are stored in routes and passed to the caller's callback through routeSearchListener.
 * Recalculated routes replace the active routes and are announced through walkRecalculateListener.
 * Each engine navigation update becomes a NavigationData with a turn icon for the registered data
 * listener.
 */
package com.tencent.map.navi.ride;

import navisdk.internal.core.engine.navi.ride.RideNaviController;
import navisdk.internal.core.state.NaviStateListener;
import navisdk.internal.core.util.NaviUtils;
import navisdk.internal.core.util.ThreadPools;
import navisdk.internal.core.util.TurnIconLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.engine.miscellaneous.NavigationInfo;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.ride.RouteSearchRequest;
import com.tencent.map.search.ride.RouteSearcher;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class TencentRideNaviManager extends TencentNaviManager {
    /**
     * Set by searchRoute only after the key check passes, then read by RouteSearchTask on a
     * background thread.
     */
    public NaviPoi startPoint;

    public NaviPoi endPoint;

    /**
     * Stored on every searchRoute call, even when the key check then fails. Used by the search
     * task and for the ride type of recalculation requests, and may be null.
     */
    public RideRouteSearchOptions searchOptions;

    /**
     * Holds at most one pending search. A new search cancels it, and it is cleared when it
     * finishes or when it is cancelled while still current.
     */
    public RouteSearchTask routeSearchTask;

    /**
     * Same single-pending rule as routeSearchTask, applied to off-route recalculations.
     */
    public RecalculateSearchTask recalculateTask;

    public RouteSearcher routeSearcher;

    /**
     * Replaced on each searchRoute call. While it is null, search results and failures are dropped
     * without notice.
     */
    public TencentRouteSearchCallback routeSearchCallback;

    /**
     * Built on the calling thread before RecalculateSearchTask starts and read in its
     * doInBackground. A newer recalculation overwrites it.
     */
    public RouteSearchRequest recalculateRequest;

    /**
     * Adapts search results to the caller's callback. Only the route data list, or the error code
     * and message, is passed on. The raw data bytes and taskId are dropped.
     */
    public RouteSearchListener routeSearchListener = new RouteSearchListener() {
        @Override
        public void onSearchFailure(int error, String errorMsg, int taskId) {
            if (routeSearchCallback != null) {
                routeSearchCallback.onRouteSearchFailure(error, errorMsg);
            }
        }

        @Override
        public void onSearchSuccess(ArrayList<RouteData> routeDataList, byte[] data, int taskId) {
            if (routeSearchCallback != null) {
                routeSearchCallback.onRouteSearchSuccess(routeDataList);
            }
        }
    };

    @Override
    public boolean isNonCarNavi() {
        return true;
    }

    @Override
    public int getNaviType() {
        // The same value 2 is passed to RideNaviController and as the last argument of
        // startNavigation.
        return 2;
    }

    public void addTencentNaviListener(TencentRideNaviListener listener) {
        super.addNaviListener(listener);
    }

    public void removeTencentNaviListener(TencentRideNaviListener tencentNaviListener) {
        super.removeNaviListener(tencentNaviListener);
    }

    /**
     * Sets navigation mode 3 and creates the searcher used by both search tasks. Location comes
     * from the fused location adapter.
     */
    public TencentRideNaviManager(Context context) {
        super(context);
        naviMode = 3;
        routeSearcher = new RouteSearcher(context);
        locationAdapter = FusionGeoLocationAdapter.getInstance(context);
    }

    @Override
    public void initNaviEngine() {
        if (searchOptions != null) {
            searchOptions.getType();
        }
        // A new controller is created on each call and this manager is registered as its engine
        // callback. Methods such as onMatchLocation depend on this having run first.
        rideNaviController = new RideNaviController(2);
        rideNaviController.getNaviEngine().init();
        rideNaviController.getNaviEngine().setCallback(this);
    }

    @Override
    public void updateLocation(GpsLocation gpsLocation, int errCode, String errMsg) {
        super.updateLocation(gpsLocation, errCode, errMsg);
    }

    @Override
    public void onUpdateNavData(NavigationInfo navigationInfo) {
        super.onUpdateNavData(navigationInfo);
        // The base class processes every update first. This class builds NavigationData only when
        // navState is not 3 and a current route exists.
        if (navState == 3) {
            return;
        }

        if (currentRoute == null) {
            return;
        }
        NavigationData navigationData = new NavigationData();
        navigationData.setCurrentRoadName(navigationInfo.getCurrentRoadName());
        navigationData.setNextRoadName(navigationInfo.getNextRoadName());
        navigationData.setDistanceToNextRoad(navigationInfo.getDistanceToNextRoad());
        navigationData.setLeftDistance(navigationInfo.getLeftDistance());
        navigationData.setLeftTime(navigationInfo.getLeftTime());
        navigationData.setCurrentSpeed(navigationInfo.getCurrentSpeed());

        Bitmap bitmap = null;
        // The turn type is mapped to an icon name and loaded through iconCache. If loading throws,
        // the error is logged and the data is still delivered without an icon.
        int type = navigationInfo.getTurnType();
        String turnName = NaviUtils.getTurnIconName(type);
        try {
            bitmap = TurnIconLoader.loadTurnIcon(context, turnName, iconCache);
        } catch (Exception e) {
            TLog.e("[navisdk_ride]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());

        }
        if (bitmap != null) {
            navigationData.setTurnIcon(bitmap);
        }
        if (navigationDataListener != null && currentRoute != null) {
            // Data is reported against the current route's id.
            navigationDataListener.onNavigationDataUpdate(currentRoute.getRouteId(), navigationData);
        }
    }

    @Override
    public void removeStateListener(NaviStateListener stateListener) {
        // Removal is ignored until initNaviEngine has created the controller.
        if (stateListener != null && rideNaviController != null) {
            super.removeStateListener(stateListener);
        }
    }

    @Override
    public void onMatchLocation(com.tencent.pangu.mapbase.common.MatchLocationInfo matchLocationInfo) {
        super.onMatchLocation(matchLocationInfo);
        // Forwards the matched position to the ride engine after base handling. This throws if
        // initNaviEngine was never called.
        rideNaviController.getNaviEngine().updateMatchLocation(matchLocationInfo);
    }

    public void startNavi(int routeIndex) throws Exception {
        // Passing false here and true in startSimulateNavi is the only difference between the two
        // starts.
        super.startNavigation(null, null, routeIndex, false, 2);
    }

    public void startSimulateNavi(int routeIndex) throws Exception {
        super.startNavigation(null, null, routeIndex, true, 2);
    }

    public void stopNavi() {
        super.stopNavigation();
    }

    public void updateGpsStatus(String status, int satellite, String ssid) {
        super.updateGpsState(status, satellite, ssid);
    }

    @Override
    public void onOffRoute() {
        TLog.d("[navisdk_ride]", 1, "onOffRoute");
        // Off-route events are ignored entirely, including base handling, unless navState is 1.
        if (navState != 1) {
            return;
        }
        super.onOffRoute();
        recalculateRoute(navigationListener, super.currentRoute);
    }

    public void searchRoute(NaviPoi start, NaviPoi end, RideRouteSearchOptions op, TencentRouteSearchCallback callback) throws Exception {
        // Null endpoints throw before any field changes. Options and callback are stored before
        // the key check, so an invalid key is reported to the new callback as error 2006 while
        // startPoint and endPoint keep their old values.
        if (start == null || end == null) {
            TLog.e("[navisdk_ride]", 1, "search_ride_route_from_to_error!");
            throw new NullPointerException("The start point and end point cannot be null !");
        }
        searchOptions = op;
        routeSearchCallback = callback;
        if (!NaviUtils.isKeyValid(context)) {
            if (routeSearchCallback != null) {
                TLog.e("[navisdk_ride]", 1, "isKeyValid is false");
                routeSearchCallback.onRouteSearchFailure(2006, "鉴权失败");
            }
            return;
        }

        startPoint = start;
        endPoint = end;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("search_ride_route:");
        // Logs one line as lat,lng,poiId for the start, then the same for the end.
        stringBuffer.append(startPoint.getLatitude() + "," + startPoint.getLongitude() + "," + startPoint.getPoiId() + ";");
        stringBuffer.append(endPoint.getLatitude() + "," + endPoint.getLongitude() + "," + endPoint.getPoiId() + ".");
        TLog.i("[navisdk_ride]", 1, stringBuffer.toString());
        // Cancelling the older task makes AsyncTask run its onCancelled instead of onPostExecute,
        // so only the newest search reaches the callback.
        if (routeSearchTask != null) {
            routeSearchTask.cancel(true);
        }
        routeSearchTask = new RouteSearchTask();
        routeSearchTask.executeOnExecutor(ThreadPools.getExecutor());

    }

    public void stopSimulateNavi() {
        TLog.d("[navisdk_ride]", 1, "stop simulate navigation");
        super.stopNavigation();
    }

    /**
     * Builds a request from the latest location to newRoute's destination, recording both route
     * ids. If any input is missing, it logs and returns without searching. Without a location
     * source, the previously stored latestLocation is used.
     */
    private void recalculateRoute(Route oldRoute, Route newRoute) {
        TLog.d("[navisdk_ride]", 1, "recalculate route");
        if (locationSource != null) {
            latestLocation = locationSource.getLatestLocation();
            if (latestLocation == null) {
                TLog.e("[navisdk_ride]", 1, "recalculate route|can not get latest location!!!");
                return;
            }
        }

        if (newRoute == null) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get current route!!!");
            return;
        }

        if (oldRoute == null) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get original route!!!");
            return;
        }

        Poi end_poi = newRoute.to;
        GpsLocation start_location = toGpsLocation(latestLocation);

        // Without a destination POI nothing is searched and nothing is logged.
        if (end_poi == null) {
            return;
        }

        LatLng end_latlng = end_poi.point.toLatLng();
        TLog.i("[navisdk_ride]", 1, "终点：(" + end_poi.uid + "," + end_latlng.latitude + "," + end_latlng.longitude + "),,"
                + "起点：" + start_location.getLatitude() + "," + start_location.getLongitude());
        recalculateRequest = new RouteSearchRequest();
        recalculateRequest.startRouteId = oldRoute.getRouteId();//原路径ID
        recalculateRequest.endRouteId = newRoute.getRouteId();
        recalculateRequest.type = getRouteSearchType();
        recalculateRequest.endPoint = end_poi;
        recalculateRequest.startLocation = start_location;
        // The ride type is set only when search options exist. Otherwise the request keeps its
        // default.
        if (searchOptions != null) {
            recalculateRequest.setRideType(searchOptions.getType());
        }
        if (recalculateTask != null) {
            recalculateTask.cancel(true);
        }
        recalculateTask = new RecalculateSearchTask();
        recalculateTask.executeOnExecutor(ThreadPools.getExecutor());
    }

    /**
     * The search runs on the executor, and the result is handled on the main thread. A null result
     * is only logged: the callback is not called.
     */
    public class RouteSearchTask extends AsyncTask<Void, Integer, RouteSearchResult> {
        @Override
        public RouteSearchResult doInBackground(Void... voids) {
            return routeSearcher.searchRideRoute(startPoint, endPoint, null, searchOptions);
        }

        @Override
        public void onPostExecute(RouteSearchResult searchResult) {
            super.onPostExecute(searchResult);
            // Cleared unconditionally because a cancelled task never reaches onPostExecute, so the
            // task finishing here is the current one.
            routeSearchTask = null;
            if (searchResult == null) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：null result");
                return;
            }
            ArrayList<RouteItem> list = toRouteItems(searchResult);
            // Null and empty route lists count as failure. For example, errcode 0 with type 7
            // gives an empty list, and the callback receives failure code 0.
            if (list == null || list.size() == 0) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + searchResult.errcode + "," + searchResult.errmsg);
                if (routeSearchListener != null) {
                    routeSearchListener.onSearchFailure(searchResult.errcode, searchResult.errmsg, 0);
                }
                return;
            }
            // The stored routes are replaced before the callback runs, so the callback sees the
            // new routes.
            routes = list;
            ArrayList<RouteData> lists = NaviUtils.toRouteDataList(routes);
            if (routeSearchListener != null) {
                TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
                routeSearchListener.onSearchSuccess(lists, searchResult.data, 0);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // The identity check stops an older cancelled task from clearing the reference to the
            // newer task that replaced it.
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }

        @Override
        public void onCancelled(RouteSearchResult searchResult) {
            super.onCancelled(searchResult);
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }
    }

    /**
     * Runs the recalculation request prepared by recalculateRoute. Its result is applied only if
     * navigation is still running.
     */
    public class RecalculateSearchTask extends AsyncTask<Void, Integer, RouteSearchResult> {
        @Override
        public RouteSearchResult doInBackground(Void... voids) {
            return routeSearcher.searchRecalculateRoute(recalculateRequest);
        }

        @Override
        public void onPostExecute(RouteSearchResult searchResult) {
            super.onPostExecute(searchResult);
            recalculateTask = null;
            // A result that arrives after navigation has ended is discarded.
            if (!isNavigating()) {
                TLog.e("[navisdk_ride]", 1, "no navigation state!!!");
                return;
            }

            if (searchResult == null) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：null result");
                return;
            }
            ArrayList<RouteItem> list = toRouteItems(searchResult);
            if (list == null || list.size() == 0) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + searchResult.errcode + "," + searchResult.errmsg);
                if (walkRecalculateListener != null) {
                    walkRecalculateListener.onSearchFailure(searchResult.errcode, searchResult.errmsg, 0);
                }
                return;
            }
            // Replaces the routes, resets the selection to the first route and updates the
            // navigation with the new list before listeners are notified.
            routes = list;
            selectedIndex = 0;
            ArrayList<RouteData> lists = NaviUtils.toRouteDataList(list);
            updateNaviRoutes(null, null, getRouteList(), 0, false);
            TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
            if (walkRecalculateListener != null) {
                walkRecalculateListener.onSearchSuccess(lists, searchResult.data, 0);
            }
        }

        @Override
        public void onCancelled(RouteSearchResult searchResult) {
            super.onCancelled(searchResult);
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }
    }

    /**
     * Returns null when the result is null or errcode is non-zero, and an empty list for type 7.
     * Otherwise it wraps each route.
     */
    private ArrayList<RouteItem> toRouteItems(RouteSearchResult searchResult) {
        if (searchResult == null || searchResult.errcode != 0) {
            return null;
        }

        ArrayList<RouteItem> list = new ArrayList<>();
        if (searchResult.type == 7) {
            return list;
        }


        // Null entries are skipped, so three routes with one null produce two items.
        int count = searchResult.routes.size();
        for (int i = 0; i < count; i++) {
            com.tencent.map.ama.data.route.Route route = searchResult.routes.get(i);
            if (route != null) {
                list.add(new RouteItem(route));
            }
        }
        return list;
    }


    /**
     * A successful recalculation is passed only to registered listeners that implement
     * TencentWalkNaviListener. Others receive nothing.
     */
    public RouteSearchListener walkRecalculateListener = new RouteSearchListener() {
        @Override
        public void onSearchSuccess(ArrayList<RouteData> routeDataList, byte[] data, int taskId) {
            for (TencentNaviListener listener : listeners) {
                if (listener instanceof TencentWalkNaviListener) {
                    ((TencentWalkNaviListener) listener).onRecalculateRouteSuccess(routeDataList);
                }
            }
        }

        @Override
        public void onSearchFailure(int error, String errorMsg, int taskId) {

        }
    };

}

/*
 * Walking-navigation manager built on the shared navigation manager base. It searches routes
 * between two points, starts and stops real or simulated guidance, and re-plans when the walker
 * leaves the route. Route searches and reroutes run as AsyncTasks on a shared executor, and a new
 * request cancels the one in flight. Each task reads input fields that are set just before it
 * starts: startPoi and endPoi for a search, rerouteRequest for a reroute. Search results pass
 * through convertRoutes into the inherited routes list and then to the caller's callback. Reroute
 * results are applied to navigation and reported to the registered walk listeners.
 */
package com.tencent.map.navi.walk;

import navisdk.internal.core.engine.ride.controller.RideNaviController;
import navisdk.internal.core.navistate.NaviStateListener;
import navisdk.internal.core.util.TurnIconLoader;
import navisdk.internal.core.util.NaviUtils;
import navisdk.internal.core.util.ThreadPools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.engine.miscellaneous.NavigationInfo;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.RerouteRequest;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.walk.RouteSearcher;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class TencentWalkNaviManager extends TencentNaviManager {
	/**
	 * Created once in the constructor and used by both task types from executor threads.
	 */
	public RouteSearcher routeSearcher;
	/**
	 * Set by searchRoute only after the key check passes, and read later by
	 * SearchRouteTask.doInBackground, so it must be assigned before the task is started.
	 */
	public NaviPoi startPoi;
	public NaviPoi endPoi;
	/**
	 * The search currently in flight. Each task clears it when it finishes, or on cancel only if
	 * it is still the current task, so a cancelled older task never clears a newer one.
	 */
	public SearchRouteTask searchTask;
	/**
	 * Replaced on every searchRoute call, even when the key check fails. It is read when results
	 * arrive, so results go to the callback of the latest call.
	 */
	public TencentRouteSearchCallback searchCallback;
	/**
	 * Adapts internal search results to the public callback, dropping the raw data bytes and the
	 * type argument.
	 */
	public RouteSearchListener routeSearchListener = new RouteSearchListener() {
		
		@Override
		public void onSearchSuccess(ArrayList<RouteData> routeDataList, byte[] data, int type) {
			if (TencentWalkNaviManager.this.searchCallback != null) {
				TencentWalkNaviManager.this.searchCallback.onRouteSearchSuccess(routeDataList);
			}
		}
		
		@Override
		public void onSearchFailure(int errcode, String errmsg, int type) {
			if (TencentWalkNaviManager.this.searchCallback != null) {
				TencentWalkNaviManager.this.searchCallback.onRouteSearchFailure(errcode, errmsg);
			}
		}
	};
	/**
	 * Built by recalculateRoute and read on the executor thread by RecalculateRouteTask.
	 */
	public RerouteRequest rerouteRequest;
	public RecalculateRouteTask recalculateTask;
	/**
	 * On success, it notifies only the entries of naviListeners that are TencentWalkNaviListener
	 * and skips other listener types. On failure, nothing is reported.
	 */
	public RouteSearchListener recalculateListener = new RouteSearchListener() {
		@Override
		public void onSearchSuccess(ArrayList<RouteData> routeDataList, byte[] data, int type) {
			Iterator it = TencentWalkNaviManager.this.naviListeners.iterator();
            while (it.hasNext()) {
                Object listener = it.next();
                if (listener instanceof TencentWalkNaviListener) {
                	((TencentWalkNaviListener)listener).onRecalculateRouteSuccess(routeDataList);
                }
            }
		}
		
		@Override
		public void onSearchFailure(int errcode, String errmsg, int type) {
		}
	};
	
	public TencentWalkNaviManager(Context context) {
		super(context);
		naviType = 2;
		routeSearcher = new RouteSearcher(context);
		locationAdapter = FusionGeoLocationAdapter.getInstance(context);
	}

	public void addTencentNaviListener(TencentWalkNaviListener walklistener) {
		addNaviListener(walklistener);
	}

	public void removeTencentNaviListener(TencentWalkNaviListener walklistener) {
		removeNaviListener(walklistener);
	}
	
	/**
	 * Null endpoints throw before any state changes. With an invalid key, failure 2006 is reported
	 * synchronously and the points are not stored. Otherwise the endpoints are logged and a fresh
	 * background search replaces any pending one.
	 */
	public void searchRoute(NaviPoi fromPoi, NaviPoi toPoi, TencentRouteSearchCallback callback) throws Exception {
		if (fromPoi == null || toPoi == null) {
			TLog.e("[navisdk_walk]", 1, "search_walk_route_from_to_error!");
			throw new NullPointerException("The start point and end point cannot be null !");
		}
		searchCallback = callback;
		if (!NaviUtils.isKeyValid(apiKey)) {
			TLog.e("[navisdk_walk]", 1, "isKeyValid is false");
			if (searchCallback != null) {
				searchCallback.onRouteSearchFailure(2006, "鉴权失败");
			}
			return;
		}
		startPoi = fromPoi;
		endPoi = toPoi;
		
		StringBuffer sb = new StringBuffer();
		sb.append("searchRoute:");
		sb.append(startPoi.getLatitude() + "," + startPoi.getLongitude() + "," + startPoi.getPoiId() + ";");
		sb.append(endPoi.getLatitude() + "," + endPoi.getLongitude() + "," + endPoi.getPoiId() + ".");
		TLog.d("[navisdk_walk]", 1, sb.toString());
		// cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so only the
		// newest search delivers a result.
		if (searchTask != null) {
			searchTask.cancel(true);
		}
		searchTask = new SearchRouteTask();
		searchTask.executeOnExecutor(ThreadPools.getExecutor(), new Void[0]);
	}
	
	/**
	 * No endpoints are passed, so selectIndex picks from the routes stored by the last successful
	 * search. The false flag selects real rather than simulated guidance.
	 */
	public void startNavi(int selectIndex) throws Exception {
		super.startNavigation(null, null
			  , selectIndex, false, 1);
	}
	
	/**
	 * Same as startNavi, except the true flag asks for simulated guidance.
	 */
	public void startSimulateNavi(int selectIndex) throws Exception {
		super.startNavigation(null, null
				  , selectIndex, true, 1);
	}
	
	public void stopNavi() {
		super.stopNavigation();
	}

	/**
	 * Same teardown as stopNavi, with an extra log line.
	 */
	public void stopSimulateNavi() {
		TLog.d("[navisdk_walk]", 1, "stop simulate navigation");
		super.stopNavigation();
	}
	

	@Override
	public void updateLocation(GpsLocation locationData, int errorCode, String errorMsg) {
		super.updateLocation(locationData, errorCode, errorMsg);
	}
	
	/**
	 * Forwards the status to the base class's handleGpsStatus unchanged.
	 */
	public void updateGpsStatus(String provider, int status, String extras) {
		super.handleGpsStatus(provider, status, extras);
	}

	@Override
	public boolean isWalkNavi() {
		return true;
	}
	
	@Override
	public void onOffRoute() {
		TLog.d("[navisdk_walk]", 1, "onOffRoute");
		// The base off-route handling and the reroute run only when naviState is 1. In any other
		// state the event is only logged.
		if (naviState != 1) {
			return;
		}
		super.onOffRoute();
		recalculateRoute(originalRoute, currentRoute);
	}
	
	@Override
	public int getNaviMode() {
		return 1;
	}

	/**
	 * Aborts with a log line if any input is missing: the latest location (checked only when a
	 * location source exists), the current route, the original route, or the current route's
	 * destination point. If locationSource is null, the previously stored latestLocation is used
	 * as is.
	 */
	private void recalculateRoute(Route originalRoute, Route currentRoute) {
		TLog.d("[navisdk_walk]", 1, "recalculate route");
		if (locationSource != null) {
			latestLocation = locationSource.getLatestLocation();
			if (latestLocation == null) {
				TLog.e("[navisdk_walk]", 1, "recalculate route|can not get latest location!!!");
				return;
			}
		}
		if (currentRoute == null) {
			TLog.e("[navisdk_walk]", 1, "recalculate route|can not get current route!!!");
			return;
		}
		if (originalRoute == null) {
			TLog.e("[navisdk_walk]", 1, "recalculate route|can not get original route!!!");
			return;
		}
		
		Poi to = currentRoute.to;
		GpsLocation fromLocation = toGpsLocation(latestLocation);
		if (to == null) {
			return;
		}
		if (to.point == null || to.point.toLatLng() == null) {
			TLog.e("[navisdk_walk]", 1, "currentRoute to nul!");
			return;
		}
		TLog.e("[navisdk_walk]", 1, "终点：" + to.point.toLatLng().getLatitude() + "," + to.point.toLatLng().getLongitude() + "," + to.uid
				+ ",起点：" + fromLocation.getLatitude() + "," + fromLocation.getLongitude());
		// The request keeps the current route's destination and starts from the latest location.
		// Both route ids are included, original as fromRouteId and current as toRouteId.
		rerouteRequest = new RerouteRequest();
		rerouteRequest.fromRouteId = originalRoute.getRouteId();
		rerouteRequest.toRouteId = currentRoute.getRouteId();
		rerouteRequest.searchType  = getSearchType();
		rerouteRequest.destination = to;
		rerouteRequest.startLocation = fromLocation;
		// Cancelling the previous reroute means that only the newest request can apply routes.
		if (recalculateTask != null) {
			recalculateTask.cancel(true);
		}
		recalculateTask = new RecalculateRouteTask();
		recalculateTask.executeOnExecutor(ThreadPools.getExecutor(), new Void[0]);
	}
	
	@Override
	public void onNavEvent(NaviStateListener watcher) {
		// Engine events are ignored until initNavEngine has created naviController.
		if (watcher == null || naviController == null) {
			return;
		}
		super.onNavEvent(watcher);
	}
	
	@Override
	public void initNavEngine(){
		// The engine is started before this manager is registered as its listener.
		naviController = new RideNaviController(1);
		naviController.getEngine().start();
		naviController.getEngine().setListener(this);
	}
	
	@Override
	public void onLocationMatched(MatchLocationInfo matchInfo) {
		// The base class sees the match first, and then the ride engine receives it.
		super.onLocationMatched(matchInfo);
		if (naviController != null) {
			naviController.getEngine().onLocationMatched(matchInfo);
		}
	}
	
	@Override
	public void onNavDataUpdate(NavigationInfo navigationInfo) {
		super.onNavDataUpdate(navigationInfo);
		// When naviState is 3, only the base handling runs and no NavigationData is built.
		if (naviState == 3) {
			return;
		}
		final NavigationData navData = new NavigationData();
		navData.setCurrentRoadName(navigationInfo.getCurrentRoadName());
		navData.setNextRoadName(navigationInfo.getNextRoadName());
		navData.setDistanceToNextRoad(navigationInfo.getDistanceToNextRoad());
		navData.setLeftDistance(navigationInfo.getLeftDistance());
		navData.setLeftTime(navigationInfo.getLeftTime());
		navData.setCurrentSpeed(navigationInfo.getCurrentSpeed());
		Bitmap bitmap = null;
		int turnType = navigationInfo.getTurnType();
		String turnName = NaviUtils.getTurnIconName(turnType);
		// Icon loading is best effort. A failure is logged, and the data is still sent without a
		// turn icon.
		try {
			bitmap = TurnIconLoader.loadTurnIcon(apiKey, turnName, appContext);
		} catch (Exception e) {
			TLog.e("[navisdk_walk]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
		}
		if (bitmap != null) {
			navData.setTurnIcon(bitmap);
		}
		// Data goes out only when both a data listener and a current route exist. It is keyed by
		// the current route's id.
		if (navDataListener != null && currentRoute != null) {
			navDataListener.onNavigationDataUpdate(currentRoute.getRouteId(), navData);
		}
	}
	
	public class SearchRouteTask extends AsyncTask<Void, Integer, RouteSearchResult> {

		@Override
		public RouteSearchResult doInBackground(Void... args) {
			return TencentWalkNaviManager.this.routeSearcher.search(
					TencentWalkNaviManager.this.startPoi, TencentWalkNaviManager.this.endPoi, null, null);
		}

		@Override
		public void onPostExecute(RouteSearchResult result) {
			super.onPostExecute(result);
			TencentWalkNaviManager.this.searchTask = null;
			ArrayList<RouteItem> routes = convertRoutes(result);
			// convertRoutes already returns null for a nonzero errcode. For example, a result with
			// type 7 and errcode 0 yields an empty list, so the failure branch reports errcode 0.
			// A null result reaches neither branch, so the callback is never called.
			if (routes != null && routes.size() != 0 && result.errcode == 0) {
	            TencentWalkNaviManager.this.routes = routes;
	            ArrayList<RouteData> routeDataList = NaviUtils.convertToRouteData(routes);
	            TLog.i("[navisdk_walk]", 1, "onSearchSuccess");
	            if (TencentWalkNaviManager.this.routeSearchListener != null) {
					TencentWalkNaviManager.this.routeSearchListener.onSearchSuccess(routeDataList, result.data, 0);
				}
	        } else if (result != null && TencentWalkNaviManager.this.routeSearchListener != null) {
	        	TLog.e("Tag", 1, "onSearchFailure：" + result.errcode + "," + result.errmsg);
				TencentWalkNaviManager.this.routeSearchListener.onSearchFailure(
						result.errcode, result.errmsg, 0);
			}
		}
		
		@Override
		public void onCancelled() {
			super.onCancelled();
			// Both onCancelled overloads clear the field only if it still points at this task.
			if (TencentWalkNaviManager.this.searchTask == this) {
				TencentWalkNaviManager.this.searchTask = null;
			}
		}
		
		@Override
		public void onCancelled(RouteSearchResult result) {
			super.onCancelled(result);
			if (TencentWalkNaviManager.this.searchTask == this) {
				TencentWalkNaviManager.this.searchTask = null;
			}
		}
	}
	
	public class RecalculateRouteTask extends AsyncTask<Void, Integer, RouteSearchResult> {

		@Override
		public RouteSearchResult doInBackground(Void... args) {
			// Reads rerouteRequest as it stands when the task runs. recalculateRoute sets it just
			// before starting the task.
			return TencentWalkNaviManager.this.routeSearcher.searchReroute(
					TencentWalkNaviManager.this.rerouteRequest);
		}

		@Override
		public void onPostExecute(RouteSearchResult result) {
			super.onPostExecute(result);
			TencentWalkNaviManager.this.recalculateTask = null;
			ArrayList<RouteItem> routes = convertRoutes(result);
			// A non-empty list means convertRoutes saw errcode 0. The new routes replace the
			// stored ones, the index resets to 0, and the first route is applied to navigation
			// before listeners are told.
			if (routes != null && routes.size() != 0) {
				TencentWalkNaviManager.this.routes = routes;
				TencentWalkNaviManager.this.routeIndex = 0;
				ArrayList<RouteData> routeDataList = NaviUtils.convertToRouteData(routes);
				applyRoutes(null, null, getRoutes(), 0, false);
				TLog.i("[navisdk_walk]", 1, "onReSearchSuccess");
				if (TencentWalkNaviManager.this.recalculateListener != null) {
					TencentWalkNaviManager.this.recalculateListener.onSearchSuccess(routeDataList, result.data, 0);
				}
	        } else if (result != null) {
	        	TLog.e("[navisdk_walk]", 1, "onSearchFailure：" + result.errcode + "," + result.errmsg);
	        	if (TencentWalkNaviManager.this.recalculateListener != null) {
					TencentWalkNaviManager.this.recalculateListener.onSearchFailure(
							result.errcode, result.errmsg, 0);
				}
			}
		}
		
		@Override
		public void onCancelled() {
			super.onCancelled();
			// The same identity check as in SearchRouteTask keeps a stale task from clearing a
			// newer one.
			if (TencentWalkNaviManager.this.recalculateTask == this) {
				TencentWalkNaviManager.this.recalculateTask = null;
			}
		}
		
		@Override
		public void onCancelled(RouteSearchResult result) {
			super.onCancelled(result);
			if (TencentWalkNaviManager.this.recalculateTask == this) {
				TencentWalkNaviManager.this.recalculateTask = null;
			}
		}
	}
	
	/**
	 * Returns null for a null result or a nonzero errcode, and an empty list when type is 7.
	 * Otherwise each non-null Route is wrapped in order and nulls are skipped, so routes [A, null,
	 * B] give two items.
	 */
	private ArrayList<RouteItem> convertRoutes(RouteSearchResult result) {
		if (result == null) {
			return null;
		}
		if (result.errcode != 0) {
			return null;
		}
		ArrayList<RouteItem> routeItems = new ArrayList<RouteItem>();
		
		if (result.type == 7) {
			return routeItems;
		}

		int len = result.routes.size();
		for (int i = 0; i < len; ++i) {
			Route route = result.routes.get(i);
			if (route != null) {
				RouteItem item = new RouteItem(route);
				routeItems.add(item);
			}
		}
		return routeItems;
	}

}

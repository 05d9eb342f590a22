/*
 * Requests driving routes from the Tencent navigation SDK and relays the outcome to a
 * RouteCallback. planRoute forwards to planRouteWithWaypoints with no waypoints. Both request
 * methods build a RoutePlanRequester from start, end and optional waypoints, store a
 * NavigatorDrive in the shared navigator field, and call searchRoute. Its callback reports onError
 * when the SDK returns an error, and otherwise onSuccess with the plan's routes. A null cb is
 * tolerated throughout.
 */
package app.route.tencent;

import android.content.Context;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;

import app.common.LocationSdk;
import app.route.RoutePlanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans driving routes with the Tencent navigation SDK. Results arrive through RouteCallback. Any
 * exception while building or sending the request is printed and reported through cb.onError.
 */
public class TencentRoutePlanner extends RoutePlanner {
    /**
     * Replaced by every planning call, so it holds the navigator of the latest request. Nothing in
     * this class attaches the observer to it.
     */
    public NavigatorDrive navigator;

    @Override
    public void planRoute(Context context, LatLng origin, LatLng dest, RouteCallback cb) {
        planRouteWithWaypoints(context, origin, dest, null, cb);
    }

    /**
     * Follows the same flow as planRouteWithWaypoints, without waypoints or logging, and with a
     * callback typed for NavDriveRoute. Here navigator is replaced before the request is built, so
     * a null origin or dest fails after the field has already changed.
     */
    public void planDriveRoute(Context context, LatLng origin, LatLng dest, RouteCallback<NavDriveRoute> cb) {
        try {
            navigator = NavigatorZygote.with(context).navigator(NavigatorDrive.class);
            RoutePlanRequester routePlanRequester = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                    .start(new NavSearchPoint(origin.getTX().latitude, origin.getTX().longitude)) //起点
                    .end(new NavSearchPoint(dest.getTX().latitude, dest.getTX().longitude)) //终点
                    .build();
            // An error takes precedence over a plan. If both are null, no callback method is
            // invoked.
            navigator.searchRoute(routePlanRequester, (DriveRoutePlanRequestCallback) (plan, error) -> {
                if (error != null) {
                    if (cb != null) {
                        cb.onError();
                    }
                    return;
                }
                if (plan != null && cb != null) {
                    // The routes list reaches the callback through a raw cast to ArrayList.
                    cb.onSuccess((ArrayList) plan.getRoutes());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (cb != null) {
                cb.onError();
            }
        }
    }

    /**
     * 根据起终点规划驾车路径，结果通过回调返回
     *
     * @param context   context
     * @param origin    originPoint
     * @param dest      destPoint
     * @param waypoints 途经点
     * @param cb        回调给调用方，用于做一些数据处理
     */
    public void planRouteWithWaypoints(Context context,
                                       LatLng origin,
                                       LatLng dest,
                                       List<LatLng> waypoints,
                                       RouteCallback cb) {
        try {
            LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "腾讯独立路径规划.");
            RoutePlanRequester routePlanRequester;
            List<NavSearchPoint> wps = new ArrayList<>();
            // A null waypoints list builds a request without a wayPoints call. An empty list takes
            // this branch and passes an empty wps.
            if (waypoints != null) {
                for (LatLng waypoint : waypoints) {
                    // A null element in waypoints throws here. The catch below reports it through
                    // cb.onError, and no request is sent.
                    wps.add(new NavSearchPoint(waypoint.getTX().latitude, waypoint.getTX().longitude));
                }
                routePlanRequester = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                        .start(new NavSearchPoint(origin.getTX().latitude, origin.getTX().longitude)) //起点
                        .end(new NavSearchPoint(dest.getTX().latitude, dest.getTX().longitude)) //终点
                        .wayPoints(wps)
                        .build();

            } else {
                routePlanRequester = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                        .start(new NavSearchPoint(origin.getTX().latitude, origin.getTX().longitude)) //起点
                        .end(new NavSearchPoint(dest.getTX().latitude, dest.getTX().longitude)) //终点
                        .build();
            }
            // Fetched only after the request is built, so a failure while building leaves the
            // previous navigator in place.
            navigator = NavigatorZygote.with(context).navigator(NavigatorDrive.class);
            navigator.searchRoute(routePlanRequester, (DriveRoutePlanRequestCallback) (plan, error) -> {
                if (error != null) {
                    if (cb != null) {
                        cb.onError();
                    }
                    return;
                }
                if (plan != null && cb != null) {
                    cb.onSuccess((ArrayList) plan.getRoutes());
                }
            });
        } catch (Exception e) {
            // A null origin or dest also ends here, through getTX(), and is reported through cb.onError.
            e.printStackTrace();
            if (cb != null) {
                cb.onError();
            }
        }
    }

    /**
     * Overrides only onWillArriveDestination, which just calls super. It is not registered with
     * navigator anywhere in this class.
     */
    public final SimpleNavigatorDriveObserver observer = new SimpleNavigatorDriveObserver() {
        @Override
        public void onWillArriveDestination() {
            super.onWillArriveDestination();
        }
    };



}

// Stand-in for the Tencent navigation SDK's drive navigator. No routing service is reachable here: a search
// answers with one route going straight through the points given (start, way points, end), its length the
// great-circle distance and its time at 30 km/h; a navigation reports that route's length and time once. With the
// simulator on, a started navigation also reports a fix at each route point, timed at the simulator's speed; without
// it, each device fix the location API gets is matched to the nearest point of the route and reported with what is
// left of the route (length, and time at 30 km/h).
// A bound view's map shows the followed route as a line, and the exit button of its drive UI layer stops the
// navigation. No guidance is spoken (no guidance engine); the TTS mode and player are kept.
package com.tencent.navix.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavRouteDataInfo;
import com.tencent.navix.api.model.NavRouteTrafficItem;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.NavigatorDriveObserver;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.publish.R;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class DriveNavigator implements NavigatorDrive {

    private static int nextRouteId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<NavigatorDriveObserver> observers = new CopyOnWriteArrayList<>();
    private final List<NavDriveRoute> lastRoutes = new ArrayList<>();
    private MultiRouteConfig multiRouteConfig = MultiRouteConfig.builder().build();
    private String navigatingRouteId;
    private SimulatorConfig simulatorConfig = SimulatorConfig.builder(SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE).build();
    private boolean simulating;
    private LocationApi locationApi;
    private NavTTSMode ttsMode = NavTTSMode.MODE_TTS_NORMAL;
    private NavigatorTTSPlayer ttsPlayer;
    private NavigatorLayerRoot<?> boundView;
    private Polyline routeLine;
    private NavDriveRoute followed;
    private final GeoLocationObserver follower = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation fix) {
            if (fix != null && fix.status == 0 && fix.location != null && followed != null) follow(followed, fix.location);
        }
    };
    private final Simulator simulator = new Simulator() {
        @Override
        public Simulator setConfig(SimulatorConfig config) {
            if (config != null) simulatorConfig = config;
            return this;
        }

        @Override
        public Simulator setEnable(boolean enable) {
            simulating = enable;
            return this;
        }
    };

    @Override
    public MultiRouteConfig getMultiRouteConfig() {
        return multiRouteConfig;
    }

    @Override
    public void setMultiRouteConfig(MultiRouteConfig config) {
        multiRouteConfig = config;
    }

    @Override
    public void registerObserver(NavigatorDriveObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void unregisterObserver(NavigatorDriveObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void searchRoute(RoutePlanRequester requester, DriveRoutePlanRequestCallback callback) {
        if (requester == null || requester.getStart() == null || requester.getEnd() == null) {
            main.post(() -> callback.onResultCallback(null, new NavError(NavError.Code.OD_ERROR.code, "start or end missing")));
            return;
        }
        List<NavSearchPoint> stops = new ArrayList<>();
        stops.add(requester.getStart());
        stops.addAll(requester.getWayPoints());
        stops.add(requester.getEnd());
        List<LatLng> points = new ArrayList<>();
        double meters = 0;
        for (int i = 0; i < stops.size(); i++) {
            NavSearchPoint p = stops.get(i);
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
            if (i > 0) meters += distance(stops.get(i - 1), p);
        }
        int distance = (int) Math.round(meters);
        int minutes = (int) Math.ceil(meters / (30000.0 / 60));
        String routeId;
        synchronized (DriveNavigator.class) {
            routeId = String.valueOf(++nextRouteId);
        }
        List<NavRouteTrafficItem> traffic = Collections.singletonList(new NavRouteTrafficItem(
                0, points.size() - 1, distance, minutes * 60, NavRouteTrafficItem.TrafficStatus.UNKNOWN));
        NavDriveRoute route = new NavDriveRoute(points, routeId, distance, minutes, 0, 0, "",
                new ArrayList<>(), traffic, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                0, 0, new ArrayList<>(), new ArrayList<>(), -1, requester.getStart(), requester.getEnd(),
                new ArrayList<>(), new ArrayList<>(), 0, new ArrayList<>(), "");
        NavDriveRoutePlan plan = new NavDriveRoutePlan();
        plan.getRouteDatas().add(route);
        synchronized (lastRoutes) {
            lastRoutes.clear();
            lastRoutes.add(route);
        }
        main.post(() -> callback.onResultCallback(plan, null));
    }

    @Override
    public void startNavigation(String routeId) {
        NavDriveRoute route = null;
        synchronized (lastRoutes) {
            for (NavDriveRoute r : lastRoutes) {
                if (r.getRouteId().equals(routeId)) route = r;
            }
        }
        if (route == null) return;
        navigatingRouteId = routeId;
        final NavDriveDataInfo info = new NavDriveDataInfo(routeId, route.getDistance(), route.getTime());
        if (route.getTrafficItems() != null) info.getMainRouteData().trafficItems.addAll(route.getTrafficItems());
        final List<LatLng> line = route.getRoutePoints();
        main.post(() -> {
            if (boundView != null) {
                if (routeLine != null) routeLine.remove();
                routeLine = boundView.getMapApi().addPolyline(new PolylineOptions().addAll(line));
            }
            for (NavigatorDriveObserver o : observers) {
                o.onStartNavigation(info.getRouteId());
                o.onNavDataInfoUpdate(info);
            }
        });
        followed = simulating ? null : route;
        if (simulating) simulate(route);
        else locationApi().addLocationObserver(follower, 1000);
    }

    /** Matches a device fix to the nearest point of the route and reports it with what is left of the route. */
    private void follow(NavDriveRoute route, TencentGeoLocation.Location fix) {
        List<LatLng> points = route.getRoutePoints();
        LatLng at = new LatLng(fix.latitude, fix.longitude);
        int segment = 0;
        LatLng matched = points.get(0);
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            // Projection on the segment, in a plane scaled to the latitude.
            double k = Math.cos(Math.toRadians(a.latitude));
            double dx = (b.longitude - a.longitude) * k, dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((at.longitude - a.longitude) * k * dx + (at.latitude - a.latitude) * dy) / len));
            LatLng p = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            double d = distance(toPoint(p), toPoint(at));
            if (d < best) {
                best = d;
                segment = i;
                matched = p;
            }
        }
        LatLng next = points.get(Math.min(segment + 1, points.size() - 1));
        double left = distance(toPoint(matched), toPoint(next));
        for (int i = segment + 1; i + 1 < points.size(); i++) left += distance(toPoint(points.get(i)), toPoint(points.get(i + 1)));
        float direction = (float) ((Math.toDegrees(Math.atan2(next.longitude - matched.longitude, next.latitude - matched.latitude)) + 360) % 360);
        long seconds = (fix.time > 0 ? fix.time : System.currentTimeMillis()) / 1000;
        final NavLocationInfo location = new NavLocationInfo(new NavLocationInfo.RouteLocation(route.getRouteId(), segment,
                new NavLocationInfo.Location(matched, direction, seconds)));
        final NavDriveDataInfo info = new NavDriveDataInfo(route.getRouteId(), (int) Math.round(left),
                (int) Math.ceil(left / (30000.0 / 60)));
        main.post(() -> {
            for (NavigatorDriveObserver o : observers) {
                o.onNavLocationInfoUpdate(location);
                o.onNavDataInfoUpdate(info);
            }
        });
    }

    private void simulate(NavDriveRoute route) {
        List<LatLng> points = route.getRoutePoints();
        double metersPerSecond = Math.max(1, simulatorConfig.getSimulateSpeed()) / 3.6;
        long seconds = System.currentTimeMillis() / 1000;
        double travelled = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng p = points.get(i);
            LatLng next = points.get(Math.min(i + 1, points.size() - 1));
            if (i > 0) travelled += distance(toPoint(points.get(i - 1)), toPoint(p));
            float direction = (float) ((Math.toDegrees(Math.atan2(next.longitude - p.longitude, next.latitude - p.latitude)) + 360) % 360);
            final NavLocationInfo fix = new NavLocationInfo(new NavLocationInfo.RouteLocation(route.getRouteId(), i,
                    new NavLocationInfo.Location(p, direction, seconds + Math.round(travelled / metersPerSecond))));
            main.post(() -> {
                for (NavigatorDriveObserver o : observers) o.onNavLocationInfoUpdate(fix);
            });
        }
    }

    private static NavSearchPoint toPoint(LatLng p) {
        return new NavSearchPoint(p.latitude, p.longitude);
    }

    @Override
    public boolean isNavigating() {
        return navigatingRouteId != null;
    }

    @Override
    public void setMainRoute(String routeId) {
        synchronized (lastRoutes) {
            for (int i = 0; i < lastRoutes.size(); i++) {
                if (lastRoutes.get(i).getRouteId().equals(routeId)) {
                    lastRoutes.add(0, lastRoutes.remove(i));
                    return;
                }
            }
        }
    }

    @Override
    public NavRouteDataInfo getNavRouteDataInfo() {
        synchronized (lastRoutes) {
            return lastRoutes.isEmpty() ? null : new NavRouteDataInfo(lastRoutes);
        }
    }

    @Override
    public synchronized LocationApi locationApi() {
        if (locationApi == null) locationApi = new DeviceLocationApi(NavigatorZygote.applicationContext);
        return locationApi;
    }

    @Override
    public void setTTSMode(NavTTSMode mode) {
        ttsMode = mode;
    }

    @Override
    public void setTTSPlayer(NavigatorTTSPlayer player) {
        ttsPlayer = player;
    }

    @Override
    public void bindView(NavigatorLayerRoot<?> view) {
        boundView = view;
        // The exit button of a drive UI layer on the view ends this navigation.
        View exit = view == null ? null : view.findViewById(R.id.navix_ui_bottom_exit_confirm);
        if (exit != null) exit.setOnClickListener(v -> stopNavigation());
    }

    @Override
    public void unbindView(NavigatorLayerRoot<?> view) {
        if (boundView == view) {
            View exit = view == null ? null : view.findViewById(R.id.navix_ui_bottom_exit_confirm);
            if (exit != null) exit.setOnClickListener(null);
            if (routeLine != null) routeLine.remove();
            routeLine = null;
            boundView = null;
        }
    }

    @Override
    public Simulator simulator() {
        return simulator;
    }

    @Override
    public void stopNavigation() {
        if (navigatingRouteId == null) return;
        navigatingRouteId = null;
        followed = null;
        locationApi().removeLocationObserver(follower);
        main.post(() -> {
            if (routeLine != null) routeLine.remove();
            routeLine = null;
            for (NavigatorDriveObserver o : observers) o.onDidStopNavigation();
        });
    }

    private static double distance(NavSearchPoint a, NavSearchPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

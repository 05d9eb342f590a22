/*
 * Shows a carpool ride's planned stops on a Tencent-backed map. It draws the driving route between
 * each pair of consecutive stops, coloured by traffic, and reports the total distance and duration
 * to the parent fragment. onViewCreated builds the map and registers mapLoadedListener; once the
 * map loads, redrawOverlays places the markers and fits the camera. refresh detects a new ride or
 * an undrawn route, clears the old routes, stamps routeRequestTime and starts a chain of
 * one-segment route requests fed from pendingPoints. When the last segment returns, all collected
 * routes are drawn together, and callbacks carrying an older timestamp are dropped.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.RoutePlanEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.widget.PoiTextViewPro;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteTrafficItem;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import app.map.view.listener.EmptyMapListener;
import app.route.tencent.TencentRoutePlanner;
import app.map.listener.ExtendedMapListener;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.LocationSource;
import app.nav.walk.RouteColors;
import app.location.LocationProvider;
import app.common2.UserSession;
import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;
import ride.util.RideUtils;
import app.route.RoutePlanner.RouteCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 拼车父代乘地图
 */
public final class TogetherParentRideMapFragment extends TogetherRideBaseMapFragment {

    public static TogetherParentRideMapFragment newInstance() {
        return new TogetherParentRideMapFragment();
    }

    /**
     * Points the camera must cover in fitMapToRoute; refilled by redrawOverlays and emptied
     * together with the markers.
     */
    public final List<LatLng> boundsPoints = new ArrayList<>();

    /**
     * Markers kept so clearMarkers can remove them; entries may be null because addPoiOrIconMarker
     * returns null when the map is missing.
     */
    public final List<IMarker> markers = new ArrayList<>();

    /**
     * Created in onViewCreated and set to null in onDestroyView, so every user checks it for null.
     */
    public DordeTecView mapView;

    /**
     * Set by mapLoadedListener and reset in onDestroyView; redrawOverlays does nothing while it is
     * false.
     */
    public boolean mapLoaded;

    /**
     * Adds an arrow marker at the device's current location and includes that point in the camera
     * bounds; does nothing when detached or when no location is known.
     */
    private void addCurrentLocationMarker() {
        if (getContext() == null) {
            return;
        }
        DDLocation location = LocationProvider.getInstance().getCurrentLocation();
        if (location != null) {
            markers.add(
                    addPoiOrIconMarker(mapView, null, R.drawable.icon_map_taxi_arrow,
                            location.getLatLng().getTXLatLng()));
            boundsPoints.add(location.getLatLng().getTXLatLng());
        }
    }

    /**
     * Adds a labelled marker per stop, with the icon chosen by list position: for four stops,
     * index 0 gets the start icon, 1 and 2 the waypoint icon and 3 the end icon.
     */
    private void addRoutePlanMarkers() {
        if (getContext() == null) {
            return;
        }
        TogetherRideDetailResp detail = getRideDetail();
        if (detail == null || CollectionUtils.isEmpty(detail.getRoutePlan())) {
            return;
        }
        List<RoutePlanEntity> routePlan = detail.getRoutePlan();
        for (int i = 0; i < routePlan.size(); i++) {
            RoutePlanEntity entity = routePlan.get(i);
            // A skipped entry still counts toward the index, so if the last entry has no address,
            // no end icon appears.
            if (entity == null || TextUtils.isEmpty(entity.getShortAddress())) {
                continue;
            }
            int res;
            if (i == 0) {
                res = R.drawable.icon_start_point;
            } else if (i == routePlan.size() - 1) {
                res = R.drawable.icon_end_point;
            } else {
                res = R.drawable.icon_together_ride_poi;
            }
            // Passing the short address as label makes these text markers rather than plain icons.
            markers.add(addPoiOrIconMarker(mapView, entity.getShortAddress(), res,
                    new LatLng(entity.getLatitude(), entity.getLongitude()).getTXLatLng()));
            boundsPoints.add(new LatLng(entity.getLatitude(), entity.getLongitude()).getTXLatLng());
        }
    }

    /**
     * 创建地图扩展信息
     * 切换为2022版地图样式
     */
    private MapExtraInfo buildMapExtraInfo() {
        MapExtraInfo extraInfo = new MapExtraInfo();
        // The custom style is enabled only for users without full access.
        extraInfo.isCustomEnable =
                !UserSession.getInstance().hasFullAccess();
        extraInfo.stylePath = "style_2022_04.data";
        extraInfo.extraPath = "style_extra_2022_04.data";
        return extraInfo;
    }

    /**
     * Bounds are cleared with the markers so the camera never fits points whose markers are gone.
     */
    private void clearMarkers() {
        boundsPoints.clear();
        for (IMarker marker : markers) {
            if (marker != null) {
                marker.remove();
            }
        }
        markers.clear();
    }

    /**
     * Also empties the pending queue and collected routes, so a new request chain starts from a
     * blank state.
     */
    private void clearRoutes() {
        pendingPoints.clear();
        driveRoutes.clear();
        for (Polyline polyline : routePolylines) {
            polyline.remove();
        }
        routePolylines.clear();
    }

    /**
     * True only after every segment of the current chain succeeded and was drawn; any failure,
     * empty result or ride change sets it false so the next refresh retries.
     */
    public boolean routesDrawn;

    /**
     * Timestamp of the latest request chain; each callback compares its captured copy against this
     * to detect stale results.
     */
    public long routeRequestTime;

    /**
     * Remaining segment end points in stop order; requestRouteSegment polls one per request.
     */
    public final Queue<LatLng> pendingPoints = new LinkedList<>();
    
    /**
     * First route of each successful segment, in the same order as the segments.
     */
    public final List<NavDriveRoute> driveRoutes = new ArrayList<>();

    public final List<Polyline> routePolylines = new ArrayList<>();

    /**
     * Key of the ride last planned; a different key forces a full redraw.
     */
    public String togetherRideKey;

    /**
     * Start of the segment being requested; it advances to each segment's end point.
     */
    public LatLng startPoint;

    /**
     * Created lazily on the first planRoutes call and reused afterwards.
     */
    public TencentRoutePlanner routePlanner;

    /**
     * Registered in onViewCreated; on load it marks the map ready and draws whatever ride detail
     * is already present.
     */
    public final ExtendedMapListener mapLoadedListener = new EmptyMapListener() {

        @Override
        public void onMapLoaded() {
            super.onMapLoaded();
            mapLoaded = true;
            redrawOverlays();
        }
    };

    /**
     * Clearing first keeps repeated calls from duplicating markers, and fitting last lets the
     * bounds include every added point.
     */
    private void redrawOverlays() {
        if (!mapLoaded) {
            return;
        }
        clearMarkers();
        addRoutePlanMarkers();
        addCurrentLocationMarker();
        fitMapToRoute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extra paddings are added to mapPadding on each side in fitMapToRoute.
        horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_32);
        verticalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_64);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = new DordeTecView(requireContext(), TYPE.TENCENT, buildMapExtraInfo(), null);
        // Map type 2 is used with full access and 1 otherwise.
        mapView.getDdMap().setMapType(
                UserSession.getInstance().hasFullAccess() ? 2 : 1);
        LocationSource locationChangeListener = new LocationSource();
        locationChangeListener.configure(3, 1f, DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 60), 20, DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 16), 20);
        mapView.getDdMap().setLocationListener(locationChangeListener);
        mapView.getDdMap().setPoiListener(mapLoadedListener);
        // The view is added to the container before onCreate receives the saved state.
        binding.mapContainer.addView(mapView);
        mapView.onCreate(requireContext(), savedInstanceState);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Without a route plan or before the map view exists, refresh stops after the base class
        // work.
        TogetherRideDetailResp detail = getRideDetail();
        if (detail == null || CollectionUtils.isEmpty(detail.getRoutePlan())) {
            return;
        }
        if (mapView == null) {
            return;
        }
        String key = RideUtils.buildRideIdKey(detail.getTogetherRide());
        // The same ride with routesDrawn true skips all work, so repeated refreshes do not
        // re-request routes.
        if (!TextUtils.equals(togetherRideKey, key)) {
            togetherRideKey = key;
            routesDrawn = false;
        }
        if (!routesDrawn) {
            // Markers are redrawn, a no-op until the map loads. Routes are then cleared and a
            // fresh timestamp is stamped before planning. Since routesDrawn stays false while a
            // chain is in flight, a refresh during it restarts the chain and the older callbacks
            // are ignored.
            redrawOverlays();
            clearRoutes();
            routeRequestTime = System.currentTimeMillis();
            planRoutes(routeRequestTime, detail.getRoutePlan());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Markers and polylines are removed before the view they belong to is destroyed.
        clearMarkers();
        clearRoutes();
        if (mapView != null) {
            mapView.destroy();
            mapView = null;
        }
        // Reset so overlays wait for the next view's own load event.
        mapLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards the lifecycle to the map view only while it exists.
        if (mapView != null) {
            mapView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mapView != null) {
            mapView.resume();
        }
    }

    @Override
    public boolean isTrafficEnabled() {
        // False when there is no view or the map is not ready; otherwise reads the state from the
        // underlying Tencent map.
        return mapView != null && mapView.getDdMap().isReady()
                && ((MapView) mapView.getRealMapView()).getMap().isTrafficEnabled();
    }

    @Override
    public boolean toggleTraffic() {
        if (mapView != null) {
            // Sets the opposite of the current state; the returned value is read back afterwards
            // and stays false while the map is not ready.
            mapView.getDdMap().setTrafficEnabled(!isTrafficEnabled());
        }
        return isTrafficEnabled();
    }

    @Override
    public void fitMapToRoute() {
        if (mapView != null) {
            // The padding on each side is the base mapPadding plus this fragment's horizontal or
            // vertical extra.
            mapView.getDdMap().zoomToSpan(boundsPoints, true,
                    mapPadding.left + horizontalPadding, mapPadding.right + horizontalPadding,
                    mapPadding.top + verticalPadding, mapPadding.bottom + verticalPadding);
        }
    }

    private void requestRouteSegment(long requestTime, @NonNull LatLng startPoint,
                                     @NonNull Queue<LatLng> endPoints) {
        // Requests one segment; on success with points left, it recurses from that end point. For
        // stops A, B, C: start A, queue [B, C]; A→B is requested, then B→C, and then the empty
        // queue triggers drawing and reporting. Without a context, the chain stops and stays
        // undrawn; an already empty queue does nothing.
        Context context = mapView != null ? mapView.getContext() : null;
        if (context == null) {
            routesDrawn = false;
            return;
        }
        final LatLng endPoint = endPoints.poll();
        if (endPoint != null) {
            routePlanner.planRoute(context, startPoint, endPoint,
                    new RouteCallback<NavDriveRoute>() {
                        @Override
                        public void onSuccess(ArrayList<NavDriveRoute> result) {
                            // Results that arrive after the view is destroyed are dropped.
                            if (!isViewAlive() || mapView == null) {
                                return;
                            }
                            if (requestTime != routeRequestTime) {
                                // ignore legacy results
                                return;
                            }
                            // An empty result ends the chain undrawn, so the next refresh starts
                            // over.
                            if (CollectionUtils.isEmpty(result)) {
                                routesDrawn = false;
                                return;
                            }
                            // Only the first route alternative of each segment is kept.
                            driveRoutes.add(result.get(0));
                            if (endPoints.isEmpty()) {
                                int distance = 0;
                                int duration = 0;
                                if (!CollectionUtils.isEmpty(driveRoutes)) {
                                    routesDrawn = true;
                                    for (NavDriveRoute route : driveRoutes) {
                                        distance += route.getDistance();
                                        // For segments with distances 1200 and 800 and times 5 and
                                        // 3, the totals become 2000 and 480.
                                        duration += (route.getTime() * 60);
                                        drawRoute(route,
                                                ((MapView) mapView.getRealMapView()).getMap());
                                    }
                                    // Totals are reported once, only after every segment has
                                    // arrived.
                                    reportRouteTotals(distance, duration);
                                }
                            } else {
                                // 以当前终点作为下一个分段路线的起点
                                TogetherParentRideMapFragment.this.startPoint = endPoint;
                                requestRouteSegment(requestTime,
                                        TogetherParentRideMapFragment.this.startPoint, endPoints);
                            }
                        }

                        @Override
                        public void onError() {
                            routesDrawn = false;
                        }
                    });
        }
    }

    private void reportRouteTotals(int distance, int duration) {
        // Totals are dropped when the parent is not the in-ride detail fragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof TogetherParentInRideDetailFragment) {
            // 上报路线总长度
            ((TogetherParentInRideDetailFragment) fragment).updateSurfaceDistance(distance,
                    duration);
        }
    }

    private void planRoutes(long requestTime, @NonNull List<RoutePlanEntity> routePlan) {
        // Needs at least two valid points: the first becomes the start and the rest are queued.
        // With a single point, nothing is requested and routesDrawn stays false.
        if (routePlanner == null) {
            routePlanner = new TencentRoutePlanner();
        }
        // Null entries are dropped here, but stops without an address are still routed, unlike in
        // the marker pass.
        List<MapPointEntity> waypoints = toMapPoints(routePlan);
        if (waypoints.size() > 1) {
            for (int i = 0; i < waypoints.size(); i++) {
                MapPointEntity point = waypoints.get(i);
                if (i == 0) {
                    startPoint = point.getLatLng();
                } else {
                    pendingPoints.offer(point.getLatLng());
                }
            }
            requestRouteSegment(requestTime, startPoint, pendingPoints);
        }
    }

    private List<MapPointEntity> toMapPoints(@NonNull List<RoutePlanEntity> routePlan) {
        // Coordinates are stored as strings in the point entity.
        List<MapPointEntity> waypoints = new ArrayList<>();
        for (RoutePlanEntity entity : routePlan) {
            if (entity == null) {
                continue;
            }
            MapPointEntity point = new MapPointEntity();
            point.latitude = String.valueOf(entity.getLatitude());
            point.longitude = String.valueOf(entity.getLongitude());
            point.short_address = entity.getShortAddress();
            waypoints.add(point);
        }
        return waypoints;
    }

    /**
     * Builds one traffic-coloured polyline per segment. Each traffic item covers point indexes
     * from its from value up to its to value, and the loop writes one colour entry per point.
     */
    private void drawRoute(NavDriveRoute route, TencentMap map) {
        if (route == null) {
            return;
        }
        // Any exception while building is printed, and this segment's polyline is skipped.
        try {
            List<NavRouteTrafficItem> routeTrafficItems = route.getTrafficItems();
            List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = route.getRoutePoints();

            ArrayList<com.tencent.tencentmap.mapsdk.maps.model.LatLng> polylineList = new ArrayList<>();
            for (com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng :
                    pointList) {
                polylineList
                        .add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude,
                                latLng.longitude));
            }

            int polylinePointSize = pointList.size();
            int trafficItemsSize = routeTrafficItems.size();

            int nextFrom = 0;
            int fillColorIndex = 0;

            int[] fillColors = new int[polylinePointSize];
            int[] colorIndexes = new int[polylinePointSize];
            int[] borderColors = new int[polylinePointSize];

            for (int i = 0; i < trafficItemsSize; i++) {
                int from = routeTrafficItems.get(i).getFrom();
                if (from >= nextFrom) {
                    nextFrom = from;
                }
                int to = routeTrafficItems.get(i).getTo();
                // 路线拥堵情况
                int colorValue =
                        RouteColors.levelColor(routeTrafficItems.get(i).getTrafficStatus().asValue(), true);
                int borderColorValue =
                        RouteColors.levelDarkColor(routeTrafficItems.get(i).getTrafficStatus().asValue(),
                                true);
                // The second condition also colours the final point. With 5 points and items [0,2)
                // and [2,4), indexes 0–1 get the first colour; indexes 2–3 get the second, and
                // when nextFrom reaches 4, index 4 gets the second colour as well.
                while (nextFrom < to || nextFrom == polylinePointSize - 1) {
                    fillColors[fillColorIndex] = colorValue;
                    colorIndexes[fillColorIndex] = fillColorIndex;
                    borderColors[fillColorIndex] = borderColorValue;
                    fillColorIndex++;
                    nextFrom++;
                }
                // Realigns to this item's end so the next item continues from there.
                nextFrom = to;
            }
            // Per-point colours map index k to colour entry k, with a border width of 5 and a
            // z-index of 15.
            Polyline polyline = map.addPolyline(new PolylineOptions()
                    .addAll(polylineList)
                    .width(35)
                    .arrow(true)
                    .colors(fillColors, colorIndexes)
                    .borderColors(borderColors)
                    .borderWidth(5f)
                    .eraseColor(0xff4e8cff)
                    .zIndex(15));
            // Kept so clearRoutes can remove it later.
            routePolylines.add(polyline);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 根据图标或文字在map上添加Marker
     *
     * @param mapView  地图视图
     * @param label    文字标注
     * @param imageRes 图标资源id
     * @param latLng   位置经纬度
     */
    @Nullable
    public static IMarker addPoiOrIconMarker(@NonNull DordeTecView mapView, @Nullable String label,
                                             int imageRes, @NonNull LatLng latLng) {
        View markerView;
        // A non-empty label gives a text view showing the label and icon; otherwise a plain image
        // view is used.
        if (!TextUtils.isEmpty(label)) {
            // 文字标注
            PoiTextViewPro textView = new PoiTextViewPro(mapView.getContext(), null);
            textView.setPoiInfo(label, imageRes);
            markerView = textView;
        } else {
            // 图标标注
            ImageView iconView = new ImageView(mapView.getContext());
            iconView.setImageResource(imageRes);
            markerView = iconView;
        }
        // The anchor sits just below the centre of the view.
        MarkerOptions2 markerOptions = new MarkerOptions2()
                .setIconView(TYPE.TENCENT, markerView)
                .setFlat(false)
                .setPriority(2)
                .setAnchor(0.5f, 0.55f)
                .setPosition(latLng);
        return addMarkerWithOptions(mapView, markerOptions);
    }

    @Nullable
    public static IMarker addMarkerWithOptions(@Nullable DordeTecView mapView,
                                               @NonNull MarkerOptions2 options) {
        // Returns null when the view or its map is missing; clearMarkers skips such null entries.
        if (mapView != null && mapView.getDdMap() != null) {
            return mapView.getDdMap().addMarker(options);
        }
        return null;
    }
}

/*
 * Implements MapApi by forwarding each call to the LocationOverlay held in delegate, adding a few
 * convenience entry points that funnel into the interface methods. Calls that check delegate for
 * null first do nothing or return null, false or 0 without one. Camera moves run moveTo →
 * animateTo → animateToWithZoom, which builds a MapStatus and hands it to setMapStatus. The
 * zoomToSpan overloads expand shorter padding lists into four sides before the full version picks
 * a path by point count. Shared state is the delegate and the constructor's mapType.
 */
package app.map.overlay;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.suggestion.ISuggestionSearch;

import app.common.LocationSdk;
import app.map.view.MapStatus;
import app.map.view.geocoder.GeoCoder;
import app.map.view.listener.LocationListener;
import app.map.view.marker.MarkerViewProvider;
import app.map.view.moving.SmoothMovingBase;
import app.map.view.poi.RecommendPoint;
import app.map.api.MapApi;
import app.map.api.MapComponent;
import app.map.api.MapSession;
import app.map.api.OverlayItem;
import app.map.listener.CameraListener;
import app.map.listener.ExtendedMapListener;
import app.map.listener.RouteListener;
import app.map.overlay2.BrokenLineBuilder;
import app.map.overlay2.LocationSource;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.MarkerParams;
import app.map.overlay2.PolylineParams;
import app.map.overlay2.RouteAnchors;
import app.map.overlay2.StrokeBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * map proxy
 */
public class MapProxy implements MapApi {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_FOLLOW = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface MapProxyMarker {
    }

    /**
     * Receives every forwarded call; it is public and non-final, so it can be swapped or set to
     * null, and the null-checking methods then become no-ops or return their defaults.
     */
    public LocationOverlay delegate;
    /**
     * Fixed at construction and read by getType and animateToWithZoom; setMapType(int) does not
     * update it, and getMapType asks the delegate instead of reading it.
     */
    public TYPE mapType;
    /**
     * ConcurrentHashMap instances, so threads can read and write them without extra locking; like
     * any ConcurrentHashMap they reject null keys and values.
     */
    public Map<String, List<OverlayItem>> overlaysByTag = new ConcurrentHashMap<>();
    public Map<String, IMarker> markersById = new ConcurrentHashMap<>();

    /**
     * Both arguments are stored as given with no check, so a null overlay is accepted and leaves
     * the null-guarded methods inert.
     */
    public MapProxy(LocationOverlay locationOverlay, TYPE type) {
        this.delegate = locationOverlay;
        this.mapType = type;
    }

    @Override
    public void setTrafficEnabled(boolean enable) {
        // Same guard as the other void forwards: with no delegate the request is dropped silently
        // rather than throwing.
        if (null != delegate) {
            delegate.setTrafficEnabled(enable);
        }
    }

    /**
     * Switches the traffic layer on or off (the heat map page's traffic toggle).
     */
    public void setMapEnabled(boolean enable) {
        // Goes through setTrafficEnabled, so it reaches the delegate only when one is present.
        setTrafficEnabled(enable);
    }

    @Override
    public boolean isTrafficEnabled() {
        // Reports false when there is no delegate, whatever was requested earlier.
        return delegate != null ? delegate.isTrafficEnabled() : false;
    }

    @Override
    public MyLocationStyle getMyLocationStyle() {
        return delegate.getMyLocationStyle();
    }

    @Override
    public float getZoomLevel() {
        // Falls back to 0.0F without a delegate, so callers cannot tell a missing map from a zoom
        // of zero.
        return null != delegate ? delegate.getZoomLevel() : 0.0F;
    }

    @Override
    public void clear() {
        if (null != delegate) {
            delegate.clear();
        }
    }

    @Override
    public boolean isReady() {
        // Short-circuits: a null delegate gives false without calling isReady.
        return null != delegate && delegate.isReady();
    }

    /**
     * Expands to animateToWithZoom(loc, 0, true), so the move is always requested with animation
     * on.
     */
    public void moveTo(LatLng loc) {
        animateTo(loc, 0);
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (null != delegate) {
            delegate.setMyLocationStyle(myLocationStyle);
        }
    }

    @Override
    public MapStatus getSelectedItem() {
        return null != delegate ? delegate.getSelectedItem() : null;
    }

    @Override
    public RecommendPoint getProjection() {
        return null != delegate ? delegate.getProjection() : null;
    }

    @Override
    public LatLng fromScreenLocation(Point point) {
        return null != delegate ? delegate.fromScreenLocation(point) : null;
    }

    @Override
    public ISuggestionSearch getSuggestionSearch() {
        return null != delegate ? delegate.getSuggestionSearch() : null;
    }

    @Override
    public GeoCoder getUiSettings() {
        return null != delegate ? delegate.getUiSettings() : null;
    }

    @Override
    public TYPE getMapType() {
        // Unlike getType, this asks the delegate and is null without one.
        return null != delegate ? delegate.getMapType() : null;
    }

    @Override
    public void resetCamera() {
        if (null != delegate) {
            delegate.resetCamera();
        }
    }

    /**
     * Removes the my-location marker and drops the location style, as resetCamera does.
     */
    public void clearMyLocation() {
        resetCamera();
    }

    /**
     * The status last applied through setMapStatus, or null before any.
     */
    public MapStatus getCameraPosition() {
        // Goes through getSelectedItem, so it is null whenever delegate is null.
        return getSelectedItem();
    }

    public TYPE getType() {
        return mapType;
    }

    @Override
    public void setMapType(int type) {
        if (null != delegate) {
            delegate.setMapType(type);
        }
    }

    @Override
    public void updateLocation(int mode, DDLocation location) {
        if (null != delegate) {
            delegate.updateLocation(mode, location);
        }
    }

    /**
     * Draws the location marker with the given drawable at the location, turned to its direction.
     */
    public void updateLocationMarker(int iconResId, DDLocation location) {
        // The resource id travels unchanged as updateLocation's int mode argument.
        updateLocation(iconResId, location);
    }

    @Override
    public void setLocationListener(LocationListener locationListener) {
        if (null != delegate) {
            delegate.setLocationListener(locationListener);
        }
    }

    @Override
    public IMarker addMarker(MarkerOptions2 options) {
        return null != delegate ? delegate.addMarker(options) : null;
    }

    @Override
    @Deprecated
    public void showInfoWindow(View view, LatLng point, int yOffset, int type) {
        if (null != delegate) {
            delegate.showInfoWindow(view, point, yOffset, type);
        }
    }

    @Override
    public void refresh() {
        if (null != delegate) {
            delegate.refresh();
        }
    }


    public void setPoiListener(ExtendedMapListener poiListener) {
        if (null != delegate) {
            delegate.setPoiListener(poiListener);
        }
    }

    /**
     * Adds a listener for map load, touch, click and marker events.
     */
    public void setMapListener(ExtendedMapListener mapListener) {
        // Both this and setOnMapStatusChangeListener route to setPoiListener, so the delegate
        // receives the same setPoiListener call for each.
        setPoiListener(mapListener);
    }

    /**
     * Adds a listener; camera moves reach an EmptyMapListener as onMapStatusChangeStart,
     * onMapStatusChange and onMapStatusChangeFinish.
     */
    public void setOnMapStatusChangeListener(ExtendedMapListener statusChangeListener) {
        setPoiListener(statusChangeListener);
    }

    public void animateTo(LatLng latLng, int zoomLevel) {
        animateToWithZoom(latLng, zoomLevel, true);
    }

    public void animateToWithZoom(LatLng loc, int level, boolean animation) {
        // A fresh MapStatus per call: target is the given point, scaleLevel comes from
        // zoomForLevel with the stored mapType, and isAnimator carries the animation flag.
        MapStatus status = new MapStatus();
        status.target = loc;
        status.scaleLevel = zoomForLevel(mapType, level);
        status.isAnimator = animation;
        setMapStatus(status);
    }

    @Override
    public void setMapStatus(MapStatus status) {
        if (null != delegate) {
            delegate.setMapStatus(status);
        }
    }

    public void zoomToSpan(List<LatLng> points, boolean animation, int padding) {
        // One padding fills all four sides, e.g. padding 20 gives left, top, right and bottom of
        // 20 each.
        zoomToSpan(points, animation, padding, padding, padding, padding);
    }

    public void zoomToSpan(List<LatLng> points, boolean animation, int left, int top) {
        // The first value fills left and top, the second right and bottom: (10, 30) becomes left
        // 10, top 10, right 30, bottom 30.
        zoomToSpan(points, animation, left, left, top, top);
    }

    @Override
    public void zoomToSpan(List<LatLng> points, boolean animation, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Null or empty input returns before the delegate is consulted.
        if (null == points || points.isEmpty()) {
            return;
        }
        // A single point has no span; just center on it.
        if (points.size() == 1) {
            // Padding is ignored here; the move goes through animateToWithZoom, so it still
            // honours the animation flag.
            animateToWithZoom(points.get(0), 0, animation);
            return;
        }
        // Two or more points reach the delegate with the four paddings unchanged.
        if (null != delegate) {
            delegate.zoomToSpan(points, animation, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void requestRoutePlan(PlanEnum driving, boolean progress, LatLng from, LatLng to, RouteListener routeListener) {
        // Writes an INFO entry under the MAP source through the LocationSdk singleton before
        // forwarding the request.
        LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "使用 SDK 路径规划.");
        delegate.requestRoutePlan(driving, progress, from, to, routeListener);
    }

    /**
     * Plans a route from one point to another; the result comes to routeListener.
     */
    public void searchRoute(PlanEnum plan, boolean progress, LatLng from, LatLng to, RouteListener routeListener) {
        // Same arguments, same order; the route result arrives on routeListener from the delegate.
        requestRoutePlan(plan, progress, from, to, routeListener);
    }

    @Override
    public void requestRoutePlanWithWaypoints(PlanEnum driving, boolean progress, LatLng from, LatLng to, List<LatLng> waypoints, RouteListener routeListener) {
        delegate.requestRoutePlanWithWaypoints(driving, progress, from, to, waypoints, routeListener);
    }

    @Override
    public void searchAddress(LatLng latLng, app.map.view.route.RouteListener addressCallback) {
        if (null != delegate) {
            delegate.searchAddress(latLng, addressCallback);
        }
    }

    @Override
    public void requestRoutePlanWithOptions(PlanEnum driving, boolean progress, LatLng from, LatLng to, Map<String, String> options, RouteListener routeListener) {
    }


    @Override
    public void requestRouteBounds(boolean flag, LatLng start, LatLng end, CameraListener cameraListener) {
        delegate.requestRouteBounds(flag, start, end, cameraListener);
    }

    /**
     * Driving distance and time between two points: onCameraChange(null, distance, duration) with
     * the first route, or onCameraIdle when none is found.
     */
    public void queryDriveEta(boolean flag, LatLng start, LatLng end, CameraListener cameraListener) {
        // Plain pass-through to requestRouteBounds with the same four arguments.
        requestRouteBounds(flag, start, end, cameraListener);
    }

    @Override
    public Boolean hasImage(String id) {
        // Without a delegate the autoboxed false is returned, never null.
        return null != delegate ? delegate.hasImage(id) : false;
    }

    @Override
    public SmoothMovingBase queryNearby(LatLng latLng, int radius, int type) {
        return null != delegate ? delegate.queryNearby(latLng, radius, type) : null;
    }

    @Override
    public void setZoomLevel(float zoom) {
        if (null != delegate) {
            delegate.setZoomLevel(zoom);
        }
    }


    public static float zoomForLevel(TYPE type, int level) {
        return 0f;
    }


    @Override
    public OverlayItem addPolygon(StrokeBuilder polygon) {
        return null != delegate ? delegate.addPolygon(polygon) : null;
    }

    @Override
    public OverlayItem addPolyline(BrokenLineBuilder polyline) {
        return null != delegate ? delegate.addPolyline(polyline) : null;
    }


    @Override
    public OverlayItem addPolyline(PolylineParams polyline) {
        return null != delegate ? delegate.addPolyline(polyline) : null;
    }


    @Override
    public OverlayItem addRouteAnchors(RouteAnchors markerFactor) {

        return null != delegate ? delegate.addRouteAnchors(markerFactor) : null;
    }

    @Override
    public OverlayItem addRoute(RouteEntity routeEntity, MarkerParams anchorParam) {
        return null != delegate ? delegate.addRoute(routeEntity, anchorParam) : null;
    }

    /**
     * Draws a route line coloured by its traffic, as addRoute does.
     */
    public OverlayItem addPolyline(RouteEntity routeEntity, MarkerParams lineStyle) {
        // The lineStyle parameter is passed as addRoute's anchorParam, so both overloads produce
        // identical overlays.
        return addRoute(routeEntity, lineStyle);
    }

    @Override
    public OverlayItem addPolylineStyled(List<LatLng> latLngs, int lineColor, int type, int borderColor) {
        return null != delegate ? delegate.addPolylineStyled(latLngs, lineColor, type, borderColor) : null;
    }


    @Override
    public OverlayItem addPolylineTexture(List<LatLng> latLngs, int lineWidth, Bitmap bitmap, int lineAnimationDuration) {
        return null != delegate ? delegate.addPolylineTexture(latLngs, lineWidth, bitmap, lineAnimationDuration) : null;
    }

    @Override
    public void recycle() {
        if (null != delegate) {
            // Only forwards; the delegate reference is kept, so later calls still reach the
            // recycled overlay.
            delegate.recycle();
        }
    }

    @Override
    public void setLocationListener(LocationSource locationSource) {
        if (null != delegate) {
            delegate.setLocationListener(locationSource);
        }
    }

    /**
     * Applies the gesture and logo settings, as setLocationListener(LocationSource) does.
     */
    public void setLocationSource(LocationSource locationSource) {
        // The LocationSource argument makes overload resolution pick
        // setLocationListener(LocationSource), not the LocationListener version.
        setLocationListener(locationSource);
    }

    @Override
    public void setMarkerViewProvider(MarkerViewProvider markerViewProvider) {
        if (null != delegate) {
            delegate.setMarkerViewProvider(markerViewProvider);
        }
    }


    @Override
    public Point toScreenLocation(LatLng latLng) {
        // Returns null without a delegate, so callers must handle a missing Point.
        return null != delegate ? delegate.toScreenLocation(latLng) : null;
    }

    @Override
    public MapComponent createComponent(MapSession session) {
        return null;
    }
}

/*
 * Declares the operations the app calls on a map backend: readiness, camera and zoom control,
 * conversion between LatLng and screen Point, route planning, reverse address search, and adding
 * overlays. Overlay methods return an OverlayItem, or an IMarker for markers, as a handle to what
 * was added. Route and address requests return void and take a listener instead.
 */
package app.map.api;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.suggestion.ISuggestionSearch;

import app.map.listener.CameraListener;
import app.map.listener.RouteListener;
import app.map.overlay2.BrokenLineBuilder;
import app.map.overlay2.LocationSource;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.MarkerParams;
import app.map.overlay2.PolylineParams;
import app.map.overlay2.RouteAnchors;
import app.map.overlay2.StrokeBuilder;
import app.map.view.MapStatus;
import app.map.view.geocoder.GeoCoder;
import app.map.view.listener.LocationListener;
import app.map.view.marker.MarkerViewProvider;
import app.map.view.moving.SmoothMovingBase;
import app.map.view.poi.RecommendPoint;

import java.util.List;
import java.util.Map;

public interface MapApi {

    boolean isReady();

    GeoCoder getUiSettings();

    RecommendPoint getProjection();

    SmoothMovingBase queryNearby(LatLng pos, int radius, int count);

    void setLocationListener(LocationListener listener);

    /**
     * Overload of setLocationListener that takes a LocationSource instead of a LocationListener.
     */
    void setLocationListener(LocationSource source);

    MapStatus getSelectedItem();

    void setMarkerViewProvider(MarkerViewProvider provider);

    void setMapStatus(MapStatus status);

    void clear();

    /**
     * The four ints are padding in left, top, right, bottom order, applied around the span that
     * list covers.
     */
    void zoomToSpan(List<LatLng> list, boolean b, int left, int top, int right, int bottom);

    void requestRoutePlan(PlanEnum plan, boolean b, LatLng src, LatLng dest, RouteListener routeListener);

    /**
     * Same request as requestRoutePlan, plus intermediate points the route passes through.
     */
    void requestRoutePlanWithWaypoints(PlanEnum plan, boolean b, LatLng src, LatLng dest, List<LatLng> waypoints,
                                       final RouteListener routeListener);

    /**
     * The Map carries extra request options as string pairs; avoidTraffic plays the role of the
     * boolean flag in the other two route methods.
     */
    void requestRoutePlanWithOptions(PlanEnum plan, final boolean avoidTraffic,
                                     LatLng startPt, LatLng endPt, Map<String, String> options,
                                     RouteListener routeListener);


    void updateLocation(int eventType, DDLocation location);


    MapComponent createComponent(MapSession session);

    OverlayItem addRoute(RouteEntity item, MarkerParams params);

    OverlayItem addRouteAnchors(RouteAnchors anchors);

    IMarker addMarker(MarkerOptions2 markerOptions);

    OverlayItem addPolygon(StrokeBuilder iconBuilder);

    OverlayItem addPolyline(BrokenLineBuilder builder);

    /**
     * The two addPolyline overloads are told apart only by argument type: a builder or a parameter
     * object.
     */
    OverlayItem addPolyline(PolylineParams params);

    OverlayItem addPolylineTexture(List<LatLng> points, int color, Bitmap icon, int zIdex);

    OverlayItem addPolylineStyled(List<LatLng> points, int color, int thickness, int passMapIcon);

    TYPE getMapType();

    void setZoomLevel(float zoomLevel);

    void requestRouteBounds(boolean avoidTraffic,
                            LatLng startPt, LatLng endPt,
                            CameraListener cameraListener);

    /**
     * Returns a boxed Boolean, so a caller that assigns it to a boolean throws
     * NullPointerException if null comes back.
     */
    Boolean hasImage(String id);

    void setTrafficEnabled(boolean value);

    boolean isTrafficEnabled();

    void refresh();

    void setMapType(int mapType);

    void setMyLocationStyle(MyLocationStyle style);


    /**
     * Marked nullable, so callers must check for null before use.
     */
    @Nullable MyLocationStyle getMyLocationStyle();

    void resetCamera();

    void recycle();

    float getZoomLevel();

    /**
     * Inverse of fromScreenLocation below: one maps map coordinates to a screen pixel, the other
     * maps back.
     */
    Point toScreenLocation(LatLng latLng);

    LatLng fromScreenLocation(Point point);

    /**
     * The listener type is written in full because its simple name clashes with the imported
     * app.map.listener.RouteListener used by the route methods.
     */
    void searchAddress(LatLng latLng, app.map.view.route.RouteListener addressListener);

    void showInfoWindow(View contentView, LatLng pos, int routeId, int planId);

    ISuggestionSearch getSuggestionSearch();
}

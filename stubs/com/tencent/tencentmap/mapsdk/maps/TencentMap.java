// Stand-in for the Tencent map SDK's TencentMap: holds the markers, lines, areas and camera the app puts on
// it and calls the app's listeners when the camera moves; draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.Arc;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public static final int MAP_TYPE_NORMAL = 1000;
    public static final int MAP_TYPE_SATELLITE = 1011;
    public static final int MAP_TYPE_NIGHT = 1008;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int left, int top, int right, int bottom);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Arc> arcs = new ArrayList<>();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 16f, 0f, 0f);
    private float centerProportionX = 0.5f, centerProportionY = 0.5f;
    private boolean trafficEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnPolylineClickListener polylineClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    TencentMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Arc addArc(ArcOptions options) {
        Arc arc = new Arc(options);
        arcs.add(arc);
        return arc;
    }

    /** Markers on the map (not removed). */
    public List<Marker> getMarkers() {
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) out.add(m);
        }
        return out;
    }

    public List<Polyline> getPolylines() {
        List<Polyline> out = new ArrayList<>();
        for (Polyline p : polylines) {
            if (!p.isRemoved()) out.add(p);
        }
        return out;
    }

    public List<Polygon> getPolygons() {
        List<Polygon> out = new ArrayList<>();
        for (Polygon p : polygons) {
            if (!p.isRemoved()) out.add(p);
        }
        return out;
    }

    public List<Arc> getArcs() {
        List<Arc> out = new ArrayList<>();
        for (Arc a : arcs) {
            if (!a.isRemoved()) out.add(a);
        }
        return out;
    }

    public void clear() {
        for (Marker m : markers) m.remove();
        for (Polyline p : polylines) p.remove();
        for (Polygon p : polygons) p.remove();
        for (Arc a : arcs) a.remove();
        markers.clear();
        polylines.clear();
        polygons.clear();
        arcs.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update);
        if (callback != null) callback.onFinish();
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void stopAnimation() {
    }

    private void apply(CameraUpdate u) {
        if (u == null) return;
        LatLng target = camera.target;
        float zoom = camera.zoom;
        switch (u.kind) {
            case ZOOM_BY:
                zoom += u.zoom;
                break;
            case ZOOM_TO:
                zoom = u.zoom;
                break;
            case TARGET:
                target = u.target;
                break;
            case TARGET_ZOOM:
                target = u.target;
                zoom = u.zoom;
                break;
            case POSITION:
                target = u.position.target;
                zoom = u.position.zoom;
                break;
            case BOUNDS:
                target = u.bounds.getCenter();
                zoom = fitZoom(u);
                break;
        }
        camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)), camera.tilt, camera.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    /** Largest zoom at which the bounds fit inside the view less the padding. */
    private float fitZoom(CameraUpdate u) {
        double w = Math.max(1, width() - u.left - u.right), h = Math.max(1, height() - u.top - u.bottom);
        double dx = Projection.worldX(u.bounds.northeast.longitude, 0) - Projection.worldX(u.bounds.southwest.longitude, 0);
        double dy = Projection.worldY(u.bounds.southwest.latitude, 0) - Projection.worldY(u.bounds.northeast.latitude, 0);
        double zx = dx <= 0 ? 20 : Math.log(w / dx) / Math.log(2);
        double zy = dy <= 0 ? 20 : Math.log(h / dy) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    double centerX() {
        return width() * centerProportionX;
    }

    double centerY() {
        return height() * centerProportionY;
    }

    public void setCameraCenterProportion(float x, float y, boolean animate) {
        setCameraCenterProportion(x, y);
    }

    public void setCameraCenterProportion(float x, float y) {
        centerProportionX = x;
        centerProportionY = y;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Each callback set is kept (the app's map view and the ride maps each set one on the same map): all hear the
     * load, one set after it at once.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback == null || loadedCallbacks.contains(callback)) return;
        loadedCallbacks.add(callback);
        if (loaded) callback.onMapLoaded();
    }

    /** Called by the view once it is laid out: the map counts as loaded. */
    void onLoaded() {
        if (loaded) return;
        loaded = true;
        for (OnMapLoadedCallback callback : new ArrayList<>(loadedCallbacks)) callback.onMapLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        if (listener != null) gestureListeners.add(listener);
    }

    public void removeTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    /** A tap at a screen point: the marker there gets the click, or else the map. */
    public void performClick(int x, int y) {
        LatLng at = projection.fromScreenLocation(new android.graphics.Point(x, y));
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.isRemoved() || m.getPosition() == null) continue;
            android.graphics.Point p = projection.toScreenLocation(m.getPosition());
            if (Math.abs(p.x - x) <= 40 && Math.abs(p.y - y) <= 40) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(m)) return;
                break;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(at);
    }
}

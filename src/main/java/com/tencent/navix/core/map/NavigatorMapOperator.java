/*
 * Wraps a map that may or may not be a TencentMapNavi and exposes it through the MapOperator
 * interface, so each call either forwards to that map or does nothing and returns null. Click and
 * camera listeners are kept in local observer registries; the map gets one forwarding callback per
 * event type, which fans each event out to every registered observer. Camera moves and animations
 * are throttled against the time recorded by markCameraAnimation, and updates that arrive inside
 * that window are deferred on the main looper. A navigating flag, set by startNavigating and
 * cleared by stopNavigating, stops clearAllOverlays while it is true.
 */
package com.tencent.navix.core.map;

import android.os.Handler;
import android.os.Looper;

import com.tencent.navix.core.NavigatorX;
import com.tencent.navix.core.common.jce.navcore.LogEvent;
import com.tencent.navix.core.common.observers.ObserverList;
import com.tencent.navix.core.common.observers.ObserverRegistry;
import com.tencent.navix.core.jni.FileFinderProviderJNI;
import com.tencent.navix.core.util.NavLogger;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapComponent;
import com.tencent.tencentmap.mapsdk.maps.TencentMapContext;
import com.tencent.tencentmap.mapsdk.maps.TencentMapNavi;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlayProvider;

public class NavigatorMapOperator implements MapOperator {

    /**
     * Null when the constructor's map is not a TencentMapNavi; every operation checks it and then
     * becomes a no-op or returns null.
     */
    public final TencentMapNavi mapNavi;
    /**
     * Each registry below holds the caller-facing listeners for one event type; the map itself
     * only ever sees a single forwarding callback that dispatches into the matching registry.
     */
    public ObserverRegistry<TencentMap.OnCameraChangeListener> cameraChangeListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnPolygonClickListener> polygonClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnPolylineClickListener> polylineClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnMapClickListener> mapClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnMapLongClickListener> mapLongClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnMapPoiClickListener> mapPoiClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnInfoWindowClickListener> infoWindowClickListeners = new ObserverList<>();
    public ObserverRegistry<TencentMap.OnMarkerClickListener> markerClickListeners = new ObserverList<>();
    /**
     * Style id last applied with apply=true; -1 means no style has been forced yet, which lets
     * applyMapStyle(…, false) set a default only in that state.
     */
    public int mapStyle = -1;
    /**
     * Shared by moveCamera, animateCamera and animateCameraWithDuration, so clearing its queue in
     * any one of them drops a deferred update queued by any of the others.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by markCameraAnimation and read by the camera methods, which may run on different
     * threads, hence volatile; 0 makes the first diff huge so early updates run at once.
     */
    public volatile long lastCameraAnimationTime = 0;
    /**
     * Used both as the throttle window after markCameraAnimation and as the animation length in
     * animateCamera.
     */
    public static final int ANIMATION_DURATION_MS = 1000;
    public NavigatorX navigator;
    /**
     * Read by clearAllOverlays, possibly from a thread other than the one that toggles it.
     */
    public volatile boolean isNavigating = false;

    public NavigatorMapOperator(TencentMap tencentMap) {
        // mapNavi must be assigned before the next line, because setOptionalResourcePath does
        // nothing while mapNavi is null.
        this.mapNavi = (tencentMap instanceof TencentMapNavi) ? (TencentMapNavi) tencentMap : null;
        setOptionalResourcePath(FileFinderProviderJNI.InvokeGetDirectory(1));
    }

    @Override
    public Circle addCircle(CircleOptions circleOptions) {
        return mapNavi != null ? mapNavi.addCircle(circleOptions) : null;
    }

    @Override
    public GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
        return mapNavi != null ? mapNavi.addGroundOverlay(groundOverlayOptions) : null;
    }

    @Override
    public IntersectionOverlay addIntersectionEnlargeOverlay(IntersectionOverlayOptions intersectionOverlayOptions) {
        // Logs the request only when a map is present, so a missing map leaves no log entry for
        // the enlarge overlay.
        if (mapNavi != null) {
            NavLogger.d("addIntersectionEnlargeOverlay", LogEvent.EnlargedMap, LogEvent.TencentMap);
            return mapNavi.addIntersectionEnlargeOverlay(intersectionOverlayOptions);
        }
        return null;
    }

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        return mapNavi != null ? mapNavi.addMarker(markerOptions) : null;
    }

    @Override
    public void addOnCameraChangeListener(TencentMap.OnCameraChangeListener listener) {
        // Registers only when a map exists and addObserver reports success; each success installs
        // a fresh forwarder, replacing the map's previous camera callback, while earlier observers
        // remain in the registry.
        if (mapNavi != null && cameraChangeListeners.addObserver(listener)) {
            mapNavi.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // Both camera callbacks forward the same CameraPosition to every registered
                    // observer in registry order.
                    cameraChangeListeners.notifyObservers(TencentMap.OnCameraChangeListener.class,
                            listener1 -> listener1.onCameraChange(cameraPosition));
                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {
                    cameraChangeListeners.notifyObservers(TencentMap.OnCameraChangeListener.class,
                            listener1 -> listener1.onCameraChangeFinished(cameraPosition));
                }
            });
        }
    }

    @Override
    public void addOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener listener) {
        // Same pattern as the camera listener: with no map the listener is not stored at all, so a
        // later remove finds nothing to remove.
        if (mapNavi != null && infoWindowClickListeners.addObserver(listener)) {
            if (infoWindowClickListeners.size() > 0) {
                mapNavi.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        infoWindowClickListeners.notifyObservers(TencentMap.OnInfoWindowClickListener.class,
                                listener1 -> listener1.onInfoWindowClick(marker));
                    }

                    @Override
                    public void onInfoWindowClickLocation(int x, int y, int width, int height) {
                        infoWindowClickListeners.notifyObservers(TencentMap.OnInfoWindowClickListener.class,
                                listener1 -> listener1.onInfoWindowClickLocation(x, y, width, height));
                    }
                });
            }
        }
    }

    @Override
    public void addOnMapClickListener(TencentMap.OnMapClickListener listener) {
        if (mapNavi != null && mapClickListeners.addObserver(listener)) {
            // The lambda routes through dispatchMapClick, so the map holds a single callback
            // however many listeners are registered.
            mapNavi.setOnMapClickListener(latLng -> dispatchMapClick(latLng));
        }
    }

    @Override
    public void addOnMapLoadedCallback(TencentMap.OnMapLoadedCallback onMapLoadedCallback) {
        if (mapNavi != null) {
            mapNavi.addOnMapLoadedCallback(onMapLoadedCallback);
        }
    }

    @Override
    public void addOnMapLongClickListener(TencentMap.OnMapLongClickListener listener) {
        if (mapNavi != null && mapLongClickListeners.addObserver(listener)) {
            mapNavi.setOnMapLongClickListener(latLng -> dispatchMapLongClick(latLng));
        }
    }

    @Override
    public void addOnMapPoiClickListener(TencentMap.OnMapPoiClickListener listener) {
        if (mapNavi != null && mapPoiClickListeners.addObserver(listener)) {
            mapNavi.setOnMapPoiClickListener(mapPoi -> dispatchMapPoiClick(mapPoi));
        }
    }

    @Override
    public void addOnMarkerClickListener(TencentMap.OnMarkerClickListener listener) {
        if (mapNavi != null && markerClickListeners.addObserver(listener)) {
            mapNavi.setOnMarkerClickListener(marker -> dispatchMarkerClick(marker));
        }
    }

    @Override
    public void addOnPolygonClickListener(TencentMap.OnPolygonClickListener listener) {
        if (mapNavi != null && polygonClickListeners.addObserver(listener)) {
            mapNavi.setOnPolygonClickListener((polygon, latLng) -> dispatchPolygonClick(polygon, latLng));
        }
    }

    @Override
    public void addOnPolylineClickListener(TencentMap.OnPolylineClickListener listener) {
        if (mapNavi != null && polylineClickListeners.addObserver(listener)) {
            mapNavi.setOnPolylineClickListener((polygon, latLng) -> dispatchPolylineClick(polygon, latLng));
        }
    }

    @Override
    public Polygon addPolygon(PolygonOptions polygonOptions) {
        return mapNavi != null ? mapNavi.addPolygon(polygonOptions) : null;
    }

    @Override
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        return mapNavi != null ? mapNavi.addPolyline(polylineOptions) : null;
    }

    @Override
    public void addTencentMapGestureListener(TencentMapGestureListener tencentMapGestureListener) {
        if (mapNavi != null) {
            mapNavi.addTencentMapGestureListener(tencentMapGestureListener);
        }
    }

    @Override
    public <L extends VectorOverlay> L addVectorOverlay(VectorOverlayProvider vectorOverlayProvider) {
        return mapNavi != null ? mapNavi.addVectorOverlay(vectorOverlayProvider) : null;
    }

    /**
     * Needed before setViewportPoint can do anything; until it is set, viewport changes are
     * dropped.
     */
    public void setNavigator(NavigatorX navigator) {
        this.navigator = navigator;
    }

    @Override
    public void animateCamera(CameraUpdate cameraUpdate) {
        // With lastCameraAnimationTime = 1000 and a call at 1300, diff is 300, so the update is
        // posted 700 ms later and runs at 2000; at diff 0, a negative diff or diff ≥ 1000 it runs
        // immediately.
        if (mapNavi != null) {
            long now = System.currentTimeMillis();
            long diff = now - lastCameraAnimationTime;
            String message = "animateCamera " + cameraUpdate + " | " + diff;
            // Cancels every pending deferred camera update first, so within one window only the
            // latest request survives and an immediate update is not overtaken by an older one
            // queued earlier.
            mainHandler.removeCallbacksAndMessages(null);
            // Updates arriving shortly after markCameraAnimation() are deferred until the window has passed
            if (diff < ANIMATION_DURATION_MS && diff > 0) {
                // The deferred runnable runs on the main looper, so the camera call happens on the
                // main thread even if animateCamera was called elsewhere.
                mainHandler.postDelayed(() -> animateCameraNow(cameraUpdate), ANIMATION_DURATION_MS - diff);
            } else {
                mapNavi.animateCamera(cameraUpdate, ANIMATION_DURATION_MS, null);
            }
        }
    }

    /**
     * Skips the null check because it is only posted from animateCamera after mapNavi was found
     * non-null, and mapNavi is final.
     */
    private void animateCameraNow(CameraUpdate cameraUpdate) {
        mapNavi.animateCamera(cameraUpdate, ANIMATION_DURATION_MS, null);
    }

    @Override
    public void animateCameraWithDuration(CameraUpdate cameraUpdate, long duration) {
        // Same throttle as animateCamera, but the caller's duration is used for the animation; the
        // window length stays ANIMATION_DURATION_MS regardless of duration.
        if (mapNavi != null) {
            long now = System.currentTimeMillis();
            long diff = now - lastCameraAnimationTime;
            String message = "animateCamera " + cameraUpdate + " | " + diff + " | " + duration;
            mainHandler.removeCallbacksAndMessages(null);
            // diff > 0 excludes a call in the same millisecond as markCameraAnimation (and a clock
            // stepping back), which go straight to the map instead of being deferred.
            if (diff < ANIMATION_DURATION_MS && diff > 0) {
                mainHandler.postDelayed(() -> {
                    animateCameraWithDurationNow(cameraUpdate, duration);
                }, ANIMATION_DURATION_MS - diff);
            } else {
                mapNavi.animateCamera(cameraUpdate, duration, null);
            }
        }
    }

    private void animateCameraWithDurationNow(CameraUpdate cameraUpdate, long duration) {
        mapNavi.animateCamera(cameraUpdate, duration, null);
    }

    @Override
    public void animateToNaviPosition(LatLng latLng, float v, float v1, float v2, boolean b) {
        if (mapNavi != null) {
            mapNavi.animateToNaviPosition(latLng, v, v1, v2, b);
        }
    }

    /**
     * Re-enables clearAllOverlays; startNavigating disables it.
     */
    public void stopNavigating() {
        isNavigating = false;
    }

    @Override
    public void clearAllOverlays() {
        String message = "NavigatorMapOperator clearAllOverlays, isNavigating=" + isNavigating;
        // While navigating the request is silently ignored, keeping route overlays on the map;
        // callers get no signal that nothing was cleared.
        if (mapNavi != null && !isNavigating) {
            mapNavi.clearAllOverlays();
        }
    }

    @Override
    public CameraPosition getCameraPosition() {
        return mapNavi != null ? mapNavi.getCameraPosition() : null;
    }

    @Override
    public <T extends TencentMapComponent.Component> T getMapComponent(Class<T> componentClass) {
        return mapNavi != null ? mapNavi.getMapComponent(componentClass) : null;
    }

    @Override
    public TencentMapContext getMapContext() {
        return mapNavi != null ? mapNavi.getMapContext() : null;
    }

    @Override
    public Projection getProjection() {
        return mapNavi != null ? mapNavi.getProjection() : null;
    }

    @Override
    public UiSettings getUiSettings() {
        return mapNavi != null ? mapNavi.getUiSettings() : null;
    }

    @Override
    public String getVersion() {
        return mapNavi != null ? mapNavi.getVersion() : null;
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        // Applies the same window as animateCamera but jumps without animation; a deferred move
        // replaces any pending deferred animation because both share mainHandler.
        if (mapNavi != null) {
            long now = System.currentTimeMillis();
            long diff = now - lastCameraAnimationTime;
            String message = "moveCamera " + cameraUpdate + " | " + diff;
            mainHandler.removeCallbacksAndMessages(null);
            if (diff < ANIMATION_DURATION_MS && diff > 0) {
                mainHandler.postDelayed(() -> {
                    moveCameraNow(cameraUpdate);
                }, ANIMATION_DURATION_MS - diff);
            } else {
                mapNavi.moveCamera(cameraUpdate);
            }
        }
    }

    @Override
    public void markCameraAnimation() {
        lastCameraAnimationTime = System.currentTimeMillis();
    }

    private void moveCameraNow(CameraUpdate cameraUpdate) {
        mapNavi.moveCamera(cameraUpdate);
    }

    @Override
    public void moveToNavPosition(CameraUpdate cameraUpdate, LatLng latLng) {
        if (mapNavi != null) {
            mapNavi.moveToNavPosition(cameraUpdate, latLng);
        }
    }

    @Override
    public void removeOnCameraChangeListener(TencentMap.OnCameraChangeListener listener) {
        // The map's forwarder is detached only when this call actually removed an observer and the
        // registry is now empty; removing an unknown listener leaves it in place.
        if (cameraChangeListeners.removeObserver(listener) && cameraChangeListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnCameraChangeListener(null);
        }
    }

    @Override
    public void removeOnInfoWindowClickListener(TencentMap.OnInfoWindowClickListener listener) {
        if (infoWindowClickListeners.removeObserver(listener) && infoWindowClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnInfoWindowClickListener(null);
        }
    }

    @Override
    public void removeOnMapClickListener(TencentMap.OnMapClickListener listener) {
        // Uses isEmpty where the sibling methods use size() == 0; both end the forwarding once the
        // last listener is gone.
        if (mapClickListeners.removeObserver(listener) && mapClickListeners.isEmpty() && mapNavi != null) {
            mapNavi.setOnMapClickListener(null);
        }
    }

    @Override
    public void removeOnMapLoadedCallback(TencentMap.OnMapLoadedCallback onMapLoadedCallback) {
        // Load callbacks and gesture listeners go straight to the map rather than through a local
        // registry, so the map tracks them itself.
        if (mapNavi != null) {
            mapNavi.removeOnMapLoadedCallback(onMapLoadedCallback);
        }
    }

    @Override
    public void removeOnMapLongClickListener(TencentMap.OnMapLongClickListener listener) {
        if (mapLongClickListeners.removeObserver(listener) && mapLongClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnMapLongClickListener(null);
        }
    }

    @Override
    public void removeOnMapPoiClickListener(TencentMap.OnMapPoiClickListener listener) {
        if (mapPoiClickListeners.removeObserver(listener) && mapPoiClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnMapPoiClickListener(null);
        }
    }

    @Override
    public void removeOnMarkerClickListener(TencentMap.OnMarkerClickListener listener) {
        if (markerClickListeners.removeObserver(listener) && markerClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnMarkerClickListener(null);
        }
    }

    @Override
    public void removeOnPolygonClickListener(TencentMap.OnPolygonClickListener listener) {
        if (polygonClickListeners.removeObserver(listener) && polygonClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnPolygonClickListener(null);
        }
    }

    @Override
    public void removeOnPolylineClickListener(TencentMap.OnPolylineClickListener listener) {
        if (polylineClickListeners.removeObserver(listener) && polylineClickListeners.size() == 0 && mapNavi != null) {
            mapNavi.setOnPolylineClickListener(null);
        }
    }

    @Override
    public void removeTencentMapGestureListener(TencentMapGestureListener tencentMapGestureListener) {
        if (mapNavi != null) {
            mapNavi.removeTencentMapGestureListener(tencentMapGestureListener);
        }
    }

    @Override
    public void setBuilding3dEffectEnable(boolean enabled) {
        if (mapNavi != null) {
            mapNavi.setBuilding3dEffectEnable(enabled);
        }
    }

    @Override
    public void setCameraCenterProportion(float x, float y) {
        if (mapNavi != null) {
            mapNavi.setCameraCenterProportion(x, y);
        }
    }

    @Override
    public void setCameraCenterProportion(float x, float y, boolean animate) {
        if (mapNavi != null) {
            mapNavi.setCameraCenterProportion(x, y, animate);
        }
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        if (mapNavi != null) {
            mapNavi.setIndoorEnabled(enabled);
        }
    }

    @Override
    public void setInfoWindowAdapter(TencentMap.InfoWindowAdapter infoWindowAdapter) {
        if (mapNavi != null) {
            mapNavi.setInfoWindowAdapter(infoWindowAdapter);
        }
    }

    @Override
    public void setLocationCompassHidden(boolean hidden) {
        if (mapNavi != null) {
            mapNavi.setLocationCompassHidden(hidden);
        }
    }

    @Override
    public void setMapCenterAndScale(float x, float y, float scale) {
        if (mapNavi != null) {
            mapNavi.setMapCenterAndScale(x, y, scale);
        }
    }

    @Override
    public void setMyLocationEnable(boolean enabled) {
        if (mapNavi != null) {
            mapNavi.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (mapNavi != null) {
            mapNavi.setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Called from the constructor with the directory reported by FileFinderProviderJNI, so the
     * resource path is set once at creation and can be replaced later.
     */
    @Override
    public void setOptionalResourcePath(String path) {
        if (mapNavi != null) {
            NavLogger.d("setOptionalResourcePath", LogEvent.EnlargedMap, LogEvent.TencentMap);
            mapNavi.setOptionalResourcePath(path);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mapNavi != null) {
            mapNavi.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setPointToCenter(int x, int y) {
        if (mapNavi != null) {
            mapNavi.setPointToCenter(x, y);
        }
    }

    @Override
    public void setPoisEnabled(boolean enabled) {
        if (mapNavi != null) {
            mapNavi.setPoisEnabled(enabled);
        }
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (mapNavi != null) {
            mapNavi.setTrafficEnabled(enabled);
        }
    }

    @Override
    public void showBuilding(boolean show) {
        if (mapNavi != null) {
            mapNavi.showBuilding(show);
        }
    }

    /**
     * Each dispatch helper passes the event unchanged to every observer in its registry, in
     * registry order.
     */
    private void dispatchMapClick(LatLng clicked) {
        mapClickListeners.notifyObservers(TencentMap.OnMapClickListener.class,
                listener -> listener.onMapClick(clicked));
    }

    private void dispatchMapLongClick(LatLng clicked) {
        mapLongClickListeners.notifyObservers(TencentMap.OnMapLongClickListener.class,
                listener -> listener.onMapLongClick(clicked));
    }

    private void dispatchMapPoiClick(MapPoi clicked) {
        mapPoiClickListeners.notifyObservers(TencentMap.OnMapPoiClickListener.class,
                listener -> listener.onClicked(clicked));
    }

    /**
     * Once set, clearAllOverlays is ignored until stopNavigating runs.
     */
    public void startNavigating() {
        isNavigating = true;
    }

    /**
     * The result is handed back to the map as the marker click result: true only when some
     * listener returned true, which stops dispatch at that listener.
     */
    private boolean dispatchMarkerClick(Marker marker) {
        // Index of the listener that consumed the click, or -1 if none did
        int id = markerClickListeners.dispatchUntil(
                TencentMap.OnMarkerClickListener.class,
                Boolean.class,
                true,
                listener -> listener.onMarkerClick(marker)
        );
        // Any index from 0 up to size-1 yields true; -1 or an index at or beyond the current size
        // yields false.
        return id != -1 && id < markerClickListeners.size();
    }

    private void dispatchPolylineClick(Polyline polyline, LatLng clicked) {
        polylineClickListeners.notifyObservers(TencentMap.OnPolylineClickListener.class,
                listener -> listener.onPolylineClick(polyline, clicked));
    }

    private void dispatchPolygonClick(Polygon polygon, LatLng clicked) {
        polygonClickListeners.notifyObservers(TencentMap.OnPolygonClickListener.class,
                listener -> listener.onPolygonClick(polygon, clicked));
    }

    @Override
    public void setViewportPoint(int left, int top, int right, int bottom) {
        // Requires both setNavigator and a TencentMapNavi; the navigator receives the map handle
        // and the edges in the order top, left, bottom, right, not this method's left, top, right,
        // bottom.
        if (navigator != null && mapNavi != null) {
            navigator.setMapViewport(mapNavi.getTencentMapHandle(), top, left, bottom, right);
        }
    }

    @Override
    public void applyMapStyle(int mapStyle, boolean apply) {
        if (mapNavi != null) {
            // With apply=true the style is recorded and applied, so later apply=false calls are
            // ignored; for example, applyMapStyle(3, false) on a fresh operator sets style 3
            // without recording it, applyMapStyle(5, true) then records 5, and a following
            // applyMapStyle(3, false) does nothing.
            if (apply) {
                this.mapStyle = mapStyle;
                mapNavi.setMapStyle(mapStyle);
            } else if (this.mapStyle == -1) {
                // Applies the style without recording it, so a later apply=false call can still
                // replace it until a style is applied with apply=true.
                mapNavi.setMapStyle(mapStyle);
            }
        }
    }
}

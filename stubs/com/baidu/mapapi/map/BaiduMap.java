// Stand-in for the Baidu map SDK's BaiduMap: holds the overlays, camera and "my location" the app sets; draws
// nothing. The map counts as loaded once its view is laid out.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 15f;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only marker and polyline options are accepted here, and any other kind throws; the Baidu SDK
     * also draws other overlays, such as circles and polygons.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay;
        if (options instanceof MarkerOptions) {
            overlay = new Marker((MarkerOptions) options);
        } else if (options instanceof PolylineOptions) {
            overlay = new Polyline((PolylineOptions) options);
        } else {
            throw new IllegalArgumentException("unsupported overlay " + options);
        }
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> out = new ArrayList<>();
        for (OverlayOptions o : options) out.add(addOverlay(o));
        return out;
    }

    /** Overlays on the map (not removed). */
    public List<Overlay> getOverlays() {
        List<Overlay> out = new ArrayList<>();
        for (Overlay o : overlays) {
            if (!o.isRemoved()) out.add(o);
        }
        return out;
    }

    public void clear() {
        for (Overlay o : overlays) o.remove();
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /**
     * The camera moves at once in this stub, whereas the Baidu SDK animates it over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) callback.onMapLoaded();
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }
}

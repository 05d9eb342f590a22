package com.evterix.dordetec.map.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.model.TYPE;

import app.common.LocationSdk;
import app.map.overlay.LocationOverlay;
import app.map.overlay.MapProxy;
import app.map.overlay2.TencentMapView;

/**
 * The app's map view: holds the map of the SDK its type names (Tencent; other types have no map
 * here) and gives the app its map API ({@link #getDdMap()}), which forwards to that map.
 */
public class DordeTecView extends FrameLayout {

    private final TYPE type;
    private final MapExtraInfo mapExtraInfo;
    private final LocationOverlay overlay;
    private final MapProxy ddMap;

    public DordeTecView(Context context, MapExtraInfo mapExtraInfo) {
        this(context, LocationSdk.getInstance().getMapType(), mapExtraInfo, null);
    }

    public DordeTecView(Context context, TYPE type, MapExtraInfo mapExtraInfo) {
        this(context, type, mapExtraInfo, null);
    }

    public DordeTecView(Context context, TYPE type, MapExtraInfo mapExtraInfo, MyLocationStyle style) {
        super(context);
        this.type = type;
        this.mapExtraInfo = mapExtraInfo;
        this.overlay = type == TYPE.TENCENT ? new TencentMapView(context, style) : null;
        this.ddMap = new MapProxy(overlay, type);
        View mapView = overlay != null ? overlay.getLocationView() : null;
        if (mapView != null) {
            addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public MapProxy getDdMap() {
        return ddMap;
    }

    public TYPE getType() {
        return type;
    }

    public MapExtraInfo getMapExtraInfo() {
        return mapExtraInfo;
    }

    /** The SDK's own map view (Tencent MapView); null for a type with no map here. */
    public View getRealMapView() {
        return overlay != null ? overlay.getLocationView() : null;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        if (overlay != null) overlay.onCreate(context, savedInstanceState);
    }

    public void resume() {
        if (overlay != null) overlay.onResume();
    }

    public void pause() {
        if (overlay != null) overlay.onPause();
    }

    public void destroy() {
        if (overlay != null) overlay.onDestroy();
    }

    public void saveState(Bundle outState) {
        if (overlay != null) overlay.onSaveInstanceState(outState);
    }
}

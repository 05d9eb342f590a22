// Stand-in for the Tencent navigation SDK's NavigatorLayerRoot: the container view of its navigation UI. It holds a
// map view (the map SDK stand-in) with the UI layers added on top, and passes the host's lifecycle to the map.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class NavigatorLayerRoot<N> extends FrameLayout {

    private final MapView mapView;

    public NavigatorLayerRoot(Context context) {
        this(context, null, 0);
    }

    public NavigatorLayerRoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view to put in the host's layout (this container). */
    public View getView() {
        return this;
    }

    public TencentMap getMapApi() {
        return mapView.getMap();
    }

    /** Puts a UI layer over the map. */
    public void addViewLayer(View layer) {
        if (layer == null || layer.getParent() == this) return;
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        addView(layer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeViewLayer(View layer) {
        if (layer != null && layer.getParent() == this) removeView(layer);
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }
}

// Stand-in for the Tencent map SDK's MapView: a plain view that owns a TencentMap; the map counts as loaded
// once the view is laid out.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map;
    private final TencentMapOptions options;

    public MapView(Context context) {
        this(context, (TencentMapOptions) null);
    }

    public MapView(Context context, TencentMapOptions options) {
        super(context);
        this.options = options != null ? options : new TencentMapOptions();
        this.map = new TencentMap(this);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.options = new TencentMapOptions();
        this.map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    public TencentMapOptions getMapOptions() {
        return options;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLoaded();
    }

    /**
     * All the lifecycle calls except onDestroy do nothing here. The SDK's view uses them to run
     * and pause its map renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Only removes the overlays, because the stub has no renderer to release.
     */
    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

/*
 * Callback that receives a PolylineOptions from the Tencent map SDK.
 */
package app.map.callback;

import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

/**
 * 折线回调
 */
public interface OnPolylineListener {
    void onPolylineReady(PolylineOptions polylineOptions);
}

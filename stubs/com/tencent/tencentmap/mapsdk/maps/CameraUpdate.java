// Stand-in for the Tencent map SDK's CameraUpdate: a camera move, applied by TencentMap.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdate {

    enum Kind { ZOOM_BY, ZOOM_TO, TARGET, TARGET_ZOOM, BOUNDS, POSITION }

    final Kind kind;
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int left, right, top, bottom;
    final CameraPosition position;

    CameraUpdate(Kind kind, LatLng target, float zoom, LatLngBounds bounds, int left, int right, int top, int bottom,
                 CameraPosition position) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.position = position;
    }
}

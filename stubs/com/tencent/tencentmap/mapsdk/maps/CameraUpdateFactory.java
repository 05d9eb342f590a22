// Stand-in for the Tencent map SDK's CameraUpdateFactory.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(CameraUpdate.Kind.ZOOM_BY, null, 1f, null, 0, 0, 0, 0, null);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(CameraUpdate.Kind.ZOOM_BY, null, -1f, null, 0, 0, 0, 0, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.Kind.ZOOM_TO, null, zoom, null, 0, 0, 0, 0, null);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(CameraUpdate.Kind.TARGET, target, 0, null, 0, 0, 0, 0, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(CameraUpdate.Kind.TARGET_ZOOM, target, zoom, null, 0, 0, 0, 0, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(CameraUpdate.Kind.POSITION, null, 0, null, 0, 0, 0, 0, position);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Shows the bounds with the given point at the centre: the bounds grow to be even around it. */
    public static CameraUpdate newLatLngBoundsWithMapCenter(LatLngBounds bounds, LatLng center, int padding) {
        double halfLat = Math.max(Math.abs(bounds.northeast.latitude - center.latitude), Math.abs(center.latitude - bounds.southwest.latitude));
        double halfLng = Math.max(Math.abs(bounds.northeast.longitude - center.longitude), Math.abs(center.longitude - bounds.southwest.longitude));
        LatLngBounds even = new LatLngBounds(new LatLng(center.latitude - halfLat, center.longitude - halfLng),
                new LatLng(center.latitude + halfLat, center.longitude + halfLng));
        return newLatLngBounds(even, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(CameraUpdate.Kind.BOUNDS, null, 0, bounds, left, right, top, bottom, null);
    }
}

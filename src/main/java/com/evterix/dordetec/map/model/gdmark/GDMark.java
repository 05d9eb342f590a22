/*
 * Adapts an AMap (Gaode) Marker to the app's IMarker interface, forwarding most calls directly.
 * Positions cross coordinate systems. getLatLng converts the marker's Gaode position to Baidu with
 * CoordinateConverter and caches the result together with the Gaode position it came from.
 * setPosition writes the coordinates from the argument's getGDLatLng and clears that cache. Extra
 * info is kept as a plain object on the marker, not packed into a Bundle.
 */
package com.evterix.dordetec.map.model.gdmark;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.TYPE;

import app.nav.walk.CoordinateConverter;

public class GDMark implements IMarker {
    /**
     * The wrapped AMap marker. It must be non-null, because every method, including the cache
     * check in getLatLng, reads it.
     */
    public Marker marker;
    /**
     * Caches the Baidu-coordinate position. It is filled on first getLatLng, cleared by
     * setPosition, and filled again once the marker stands elsewhere than gdPosition (a drag).
     */
    public LatLng latLng;
    /** The marker's Gaode position that latLng was converted from. */
    private com.amap.api.maps.model.LatLng gdPosition;

    /**
     * The cache fields start null, so the first getLatLng call always converts.
     */
    public GDMark(Marker mk) {
        this.marker = mk;
    }

    @Override
    public Object getRealMark() {
        return marker;
    }

    @Override
    public LatLng getLatLng() {
        // For example, on the first call latLng is null, so the position is converted. A second
        // call at the same position finds equals true and reuses the cache. After a drag the
        // position no longer equals gdPosition, so it converts again.
        if (latLng == null || !marker.getPosition().equals(gdPosition)) {
            // Converts from GAODE to BAIDU once, then reuses the cached result until the marker
            // moves, whether by setPosition or by the user's drag.
            gdPosition = marker.getPosition();
            // A new converter is created for each conversion.
            latLng = new CoordinateConverter(null).convert(marker.getPosition().latitude, marker.getPosition().longitude, TYPE.GAODE, TYPE.BAIDU);
        }
        return latLng;
    }

    @Override
    public void setPosition(LatLng latLng) {
        // The marker is placed at the coordinates that getGDLatLng returns for the argument, not
        // at the argument's own lat and lng.
        LatLng gdLatLng = latLng.getGDLatLng();
        marker.setPosition(new com.amap.api.maps.model.LatLng(gdLatLng.lat, gdLatLng.lng));
        // 位置已变，清除缓存的坐标
        this.latLng = null;
    }

    @Override
    public void setToTop() {
        marker.setToTop();
    }

    @Override
    public boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public String getId() {
        return marker.getId();
    }

    @Override
    public void setBitmapIcon(Bitmap bitmap) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public void setIcon(String path) {
        marker.setIcon(BitmapDescriptorFactory.fromFile(path));
    }

    @Override
    public void setIcon(int resId) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(resId));
    }

    @Override
    public void setIcon(View view) {
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        marker.setAnchor(anchorU, anchorV);
    }

    @Override
    public void setTitle(String title) {
        marker.setTitle(title);
    }

    @Override
    public String getTitle() {
        return marker.getTitle();
    }

    @Override
    public void setAlpha(float alpha) {
        marker.setAlpha(alpha);
    }

    @Override
    public float getAlpha() {
        return marker.getAlpha();
    }

    @Override
    public void setPerspective(boolean bPerspective) {
        marker.setPerspective(bPerspective);
    }

    @Override
    public void remove() {
        marker.remove();
    }

    @Override
    public boolean isRemoved() {
        return marker.isRemoved();
    }

    @Override
    public void setXZIndex(int index) {
        marker.setZIndex(index);
    }

    @Override
    public int getZIndex() {
        // The SDK gives a float z-index, and the cast truncates it, so 2.7 is returned as 2.
        return (int) marker.getZIndex();
    }

    @Override
    public Object extraObj() {
        // Returns exactly the object passed to setExtraInfo, with no unwrapping, or whatever the
        // marker held before that.
        return marker.getObject();
    }

    @Override
    public void setExtraInfo(Object object) {
        // Any object, null included, is stored as given. No type check is made and no Bundle is
        // built, so this behaves unlike BDMark's setExtraInfo.
        marker.setObject(object);
    }

    @Override
    public void setDraggable(boolean bDraggable) {
        marker.setDraggable(bDraggable);
    }

    @Override
    public float getRotateAngle() {
        return marker.getRotateAngle();
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        marker.setRotateAngle(rotateAngle);
    }
}

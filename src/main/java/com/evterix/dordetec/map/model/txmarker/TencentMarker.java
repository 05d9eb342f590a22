/*
 * Wraps one Tencent Marker and forwards each IMarker call to it. Positions are converted between
 * the app's LatLng and the SDK's point, and icons are turned into BitmapDescriptors. The extra
 * data lives only in this wrapper's field, not on the SDK marker, so a second wrapper around the
 * same marker starts without it.
 */
package com.evterix.dordetec.map.model.txmarker;

import android.graphics.Bitmap;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.TYPE;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/** A marker of the Tencent map as the app's {@link IMarker}; positions are GCJ-02 (TENCENT). */
public class TencentMarker implements IMarker {

    /**
     * Public, so callers can also use the SDK marker directly and bypass this wrapper.
     */
    public final Marker marker;
    /** What the app attached to the marker (the tag of its options). */
    public Object extraData;

    public TencentMarker(Marker marker) {
        this.marker = marker;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    @Override
    public Object getRealMark() {
        return marker;
    }

    @Override
    public LatLng getLatLng() {
        com.tencent.tencentmap.mapsdk.maps.model.LatLng p = marker.getPosition();
        // A position read back is always labelled TENCENT; a null SDK position gives null instead
        // of a point.
        return p == null ? null : new LatLng(p.latitude, p.longitude, TYPE.TENCENT);
    }

    @Override
    public void setPosition(LatLng latLng) {
        // A null position is ignored and the marker stays where it is.
        if (latLng != null) marker.setPosition(latLng.getTX());
    }

    @Override
    public void setToTop() {
        // Float.MAX_VALUE puts the marker above every finite z-index. getZIndex then casts it to
        // int, which saturates to Integer.MAX_VALUE.
        marker.setZIndex(Float.MAX_VALUE);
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
    public void setPerspective(boolean perspective) {
        // Sets flat on the marker's options object, not through a setter on the marker itself.
        marker.getOptions().flat(perspective);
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
        // The int index is stored as the SDK's float z-index.
        marker.setZIndex(index);
    }

    @Override
    public int getZIndex() {
        // The cast drops any fraction, so a z-index of 2.7 reads as 2.
        return (int) marker.getZIndex();
    }

    @Override
    public Object extraObj() {
        // The same field is also written by setExtraData and through the public field, so any of
        // the three setters replaces what the others stored.
        return extraData;
    }

    @Override
    public void setExtraInfo(Object object) {
        extraData = object;
    }

    @Override
    public void setDraggable(boolean draggable) {
        marker.setDraggable(draggable);
    }

    @Override
    public float getRotateAngle() {
        return marker.getRotation();
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        marker.setRotation(rotateAngle);
    }
}

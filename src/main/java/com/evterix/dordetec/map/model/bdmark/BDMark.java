/*
 * Adapts a Baidu map SDK Marker to the app's IMarker interface so callers can drive it without
 * touching the SDK directly. Almost every method forwards to the wrapped marker. Positions are
 * copied field by field between the app's LatLng and the SDK's LatLng, with no coordinate
 * conversion in either direction. Extra data is packed into a Bundle under one fixed key:
 * setExtraInfo chooses the typed put call for the value's runtime class, and extraObj reads it
 * back with an untyped get.
 */
package com.evterix.dordetec.map.model.bdmark;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;

import java.io.Serializable;
import java.util.ArrayList;

public class BDMark implements IMarker {
    /**
     * The wrapped SDK marker; every IMarker call on this object lands on it, so it must be
     * non-null before any method is used.
     */
    public com.baidu.mapapi.map.Marker marker;
    /**
     * The single Bundle key that setExtraInfo writes and extraObj reads; both sides must use the
     * same key.
     */
    public static final String KEY_BUNDLE = "EXTRA";

    public BDMark(Marker mk) {
        this.marker = mk;
    }

    @Override
    public Object getRealMark() {
        return marker;
    }

    @Override
    public LatLng getLatLng() {
        // Builds a new app LatLng on each call from the SDK position's latitude and longitude,
        // with no caching and no conversion.
        return new LatLng(marker.getPosition().latitude,marker.getPosition().longitude);
    }

    @Override
    public void setPosition(LatLng latLng) {
        marker.setPosition(new com.baidu.mapapi.model.LatLng(latLng.lat,latLng.lng));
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
        // Forwards straight to the SDK's z-index setter even though the interface method is named
        // differently.
        marker.setZIndex(index);
    }

    @Override
    public int getZIndex() {
        return marker.getZIndex();
    }

    @Override
    public Object extraObj() {
        Bundle extra = marker.getExtraInfo();
        // A marker that never had extra info set has no Bundle, so null is returned instead of
        // calling get on it; a Bundle without the key also gives null.
        return extra == null ? null : extra.get(KEY_BUNDLE);
    }

    @Override
    public void setExtraInfo(Object object) {
        // A fresh Bundle is built on every call and replaces the marker's previous one, so only
        // the latest value is kept.
        Bundle bundle = new Bundle();

        // The branches are tested in order, so the first match wins: ArrayList is tested before
        // Serializable, and Parcelable before Serializable, so an object that is both Parcelable
        // and Serializable is stored as Parcelable.
        if (object instanceof String)
            bundle.putString(KEY_BUNDLE, (String) object);
        else if (object instanceof String[])
            bundle.putStringArray(KEY_BUNDLE, (String[]) object);
        else if (object instanceof Integer)
            bundle.putInt(KEY_BUNDLE, (Integer) object);
        else if (object instanceof int[])
            bundle.putIntArray(KEY_BUNDLE, (int[]) object);
        else if (object instanceof Byte)
            bundle.putByte(KEY_BUNDLE, (Byte) object);
        else if (object instanceof byte[])
            bundle.putByteArray(KEY_BUNDLE, (byte[]) object);
        else if (object instanceof Character)
            bundle.putChar(KEY_BUNDLE, (Character) object);
        else if (object instanceof char[])
            bundle.putCharArray(KEY_BUNDLE, (char[]) object);
        else if (object instanceof Long)
            bundle.putLong(KEY_BUNDLE, (Long) object);
        else if (object instanceof long[])
            bundle.putLongArray(KEY_BUNDLE, (long[]) object);
        else if (object instanceof Float)
            bundle.putFloat(KEY_BUNDLE, (Float) object);
        else if (object instanceof float[])
            bundle.putFloatArray(KEY_BUNDLE, (float[]) object);
        else if (object instanceof Short)
            bundle.putShort(KEY_BUNDLE, (Short) object);
        else if (object instanceof short[])
            bundle.putShortArray(KEY_BUNDLE, (short[]) object);
        else if (object instanceof Double)
            bundle.putDouble(KEY_BUNDLE, (Double) object);
        else if (object instanceof double[])
            bundle.putDoubleArray(KEY_BUNDLE, (double[]) object);
        else if (object instanceof Boolean)
            bundle.putBoolean(KEY_BUNDLE, (Boolean) object);
        else if (object instanceof boolean[])
            bundle.putBooleanArray(KEY_BUNDLE, (boolean[]) object);
        else if (object instanceof ArrayList) {
            // The list is handled here and never reaches the Serializable branch, even though
            // ArrayList is Serializable.
            ArrayList array = (ArrayList) object;
            // An empty list returns before setExtraInfo is called, so the marker keeps whatever
            // extra info it already had.
            if (array.isEmpty())
                return;
            // Only the first element decides the list's type. For example, a list starting with an
            // Integer is stored as an Integer list, whatever its later elements are.
            Object o = array.get(0);
            if (o instanceof Integer) {
                bundle.putIntegerArrayList(KEY_BUNDLE, (ArrayList<Integer>) object);
            } else if (o instanceof String) {
                bundle.putStringArrayList(KEY_BUNDLE, (ArrayList<String>) object);
            } else if (o instanceof Parcelable) {
                bundle.putParcelableArrayList(KEY_BUNDLE, (ArrayList<? extends Parcelable>) object);
            } else if (o instanceof Character) {
                bundle.putCharSequenceArrayList(KEY_BUNDLE, (ArrayList<CharSequence>) object);
            }
        } else if (object instanceof Parcelable)
            bundle.putParcelable(KEY_BUNDLE, (Parcelable) object);
        else if (object instanceof Serializable)
            bundle.putSerializable(KEY_BUNDLE, (Serializable) object);
        // A value matching no branch, null included, leaves the Bundle empty, so this call clears
        // the old extra info and extraObj then returns null.
        marker.setExtraInfo(bundle);
    }

    @Override
    public void setDraggable(boolean bDraggable) {
        marker.setDraggable(bDraggable);
    }

    @Override
    public float getRotateAngle() {
        return marker.getRotate();
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        marker.setRotate(rotateAngle);
    }
}

/*
 * Marker API that does not depend on the map SDK. Callers give positions as the app's LatLng and
 * icons as a bitmap, file path, resource id or view, and reach the SDK's own object only through
 * getRealMark. Whatever setExtraInfo stores is what extraObj returns.
 */
package com.evterix.dordetec.map.model;

import android.graphics.Bitmap;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;

/** A marker on the map, whichever map SDK draws it ({@link #getRealMark()} gives the SDK's own marker). */
public interface IMarker {

    Object getRealMark();

    LatLng getLatLng();

    void setPosition(LatLng latLng);

    void setToTop();

    boolean isVisible();

    String getId();

    void setBitmapIcon(Bitmap bitmap);

    void setIcon(String path);

    void setIcon(int resId);

    void setIcon(View view);

    void setAnchor(float anchorU, float anchorV);

    void setTitle(String title);

    String getTitle();

    void setAlpha(float alpha);

    float getAlpha();

    void setPerspective(boolean perspective);

    void remove();

    boolean isRemoved();

    void setXZIndex(int index);

    int getZIndex();

    Object extraObj();

    void setExtraInfo(Object object);

    void setDraggable(boolean draggable);

    float getRotateAngle();

    void setRotateAngle(float rotateAngle);
}

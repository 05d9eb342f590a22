/*
 * Declares the operations a map marker offers: placement, several icon sources, anchor, rotation,
 * alpha, title, z-order and attached extra data, plus removal and state queries.
 */
package com.evterix.dordetec.map.model;

import android.graphics.Bitmap;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;

public interface MarkerImp {

    public void remove();

    public String getId();

    public void setDraggable(boolean draggable);

    public void setPosition(LatLng latLng);

    public void setIcon(View onlyDriverCarView);

    public void setIcon(int resId);

    public void setAnchor(float x, float y);

    /**
     * Any object can be attached here and read back through extraObj.
     */
    public void setExtraInfo(Object ex);

    public Object extraObj();

    public void setTitle(String title);

    public void setAlpha(float alpha);

    public float getAlpha();

    public void setRotateAngle(float rotateAngle);

    public float getRotateAngle();

    public String getTitle();

    public LatLng getLatLng();

    /**
     * The icon can be set from a view, a resource id, a name or a bitmap.
     */
    public void setIcon(String iconName);

    public void setToTop();

    public boolean isRemoved();

    public boolean isVisible();

    public int getZIndex();

    public void setXZIndex(int index);

    public void setBitmapIcon(Bitmap bitmapByDrawableSize);
}

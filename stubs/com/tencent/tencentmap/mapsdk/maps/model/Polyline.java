// Stand-in for the Tencent map SDK's Polyline: a line the map holds, made from its options.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.gaya.foundation.api.interfaces.Removable;

import java.util.ArrayList;
import java.util.List;

public class Polyline implements Removable {

    private static int nextId;

    private final String id;
    private final PolylineOptions options;
    private boolean removed;
    private boolean visible = true;
    private boolean gradientEnable;
    private boolean eraseable;
    private int erasedIndex = -1;
    private Object tag;

    public Polyline(PolylineOptions options) {
        synchronized (Polyline.class) {
            this.id = "polyline" + (++nextId);
        }
        this.options = options != null ? options : new PolylineOptions();
    }

    public String getId() {
        return id;
    }

    public PolylineOptions getPolylineOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setPoints(List<LatLng> points) {
        List<LatLng> copy = new ArrayList<>(points);
        options.getPoints().clear();
        options.getPoints().addAll(copy);
    }

    public void setColor(int color) {
        options.color(color);
    }

    public int getColor() {
        return options.getColor();
    }

    public void setWidth(float width) {
        options.width(width);
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setGradientEnable(boolean enable) {
        this.gradientEnable = enable;
    }

    public boolean isGradientEnable() {
        return gradientEnable;
    }

    public void setEraseable(boolean eraseable) {
        this.eraseable = eraseable;
    }

    /** Greys out the line up to the point index (and the point) given, when it is eraseable. */
    public void eraseTo(int index, LatLng point) {
        if (eraseable) {
            erasedIndex = index;
        }
    }

    public int getErasedIndex() {
        return erasedIndex;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    @Override
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

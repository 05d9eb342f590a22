// Stand-in for the Baidu map SDK's Marker: a marker the map holds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX, anchorY;
    private String title;
    private float alpha = 1f;
    private float rotate;
    private boolean perspective;
    private boolean draggable;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setPerspective(boolean perspective) {
        this.perspective = perspective;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        zIndex = Integer.MAX_VALUE;
    }
}

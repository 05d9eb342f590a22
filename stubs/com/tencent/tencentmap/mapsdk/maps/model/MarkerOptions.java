// Stand-in for the Tencent map SDK's MarkerOptions: what a marker is made with.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f;
    private float zIndex;
    private int level;
    private float alpha = 1f;
    private boolean flat;
    private String title;
    private boolean draggable;
    private boolean infoWindowEnable = true;
    private int infoWindowOffsetX, infoWindowOffsetY;
    private Object tag;
    private float rotation;
    private boolean visible = true;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions level(int level) {
        this.level = level;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions infoWindowOffset(int x, int y) {
        this.infoWindowOffsetX = x;
        this.infoWindowOffsetY = y;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public int getLevel() {
        return level;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isFlat() {
        return flat;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public Object getTag() {
        return tag;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isVisible() {
        return visible;
    }
}

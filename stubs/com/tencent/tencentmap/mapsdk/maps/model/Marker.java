// Stand-in for the Tencent map SDK's Marker: a marker the map holds, made from its options.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private static int nextId;

    private final String id;
    private final MarkerOptions options;
    private boolean removed;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        synchronized (Marker.class) {
            this.id = "marker" + (++nextId);
        }
        this.options = options != null ? options : new MarkerOptions();
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setRotation(float rotation) {
        options.rotation(rotation);
    }

    public float getRotation() {
        return options.getRotation();
    }

    public void setAlpha(float alpha) {
        options.alpha(alpha);
    }

    public float getAlpha() {
        return options.getAlpha();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }

    public void setTag(Object tag) {
        options.tag(tag);
    }

    public Object getTag() {
        return options.getTag();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public boolean isVisible() {
        return options.isVisible() && !removed;
    }

    public void setInfoWindowEnable(boolean enable) {
        options.infoWindowEnable(enable);
    }

    public void showInfoWindow() {
        infoWindowShown = options.isInfoWindowEnable();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Only sets a flag that isVisible reads; the SDK's remove takes the marker off the map, but
     * this stub draws nothing.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

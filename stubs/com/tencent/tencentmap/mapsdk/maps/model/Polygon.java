// Stand-in for the Tencent map SDK's Polygon: an area the map holds.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polygon {

    private static int nextId;

    private final String id;
    private final PolygonOptions options;
    private boolean removed;
    private boolean visible = true;

    public Polygon(PolygonOptions options) {
        synchronized (Polygon.class) {
            this.id = "polygon" + (++nextId);
        }
        this.options = options != null ? options : new PolygonOptions();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setFillColor(int color) {
        options.fillColor(color);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    /**
     * Only sets a flag that isVisible reads; the SDK's remove takes the polygon off the map, but
     * this stub draws nothing.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

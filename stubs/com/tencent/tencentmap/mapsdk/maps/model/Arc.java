// Stand-in for the Tencent map SDK's Arc: an arc the map holds.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Arc {

    private static int nextId;

    private final String id;
    private final ArcOptions options;
    private float zIndex;
    private boolean removed;

    public Arc(ArcOptions options) {
        synchronized (Arc.class) {
            this.id = "arc" + (++nextId);
        }
        this.options = options != null ? options : new ArcOptions();
    }

    public String getId() {
        return id;
    }

    public ArcOptions getOptions() {
        return options;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    /**
     * Only flags the arc, so the map's lists skip it. The SDK takes it off the drawn map.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

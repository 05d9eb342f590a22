// Stand-in for the Baidu map SDK's Overlay: something the map holds.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    private static int nextId;

    final String id;
    int zIndex;
    boolean visible = true;
    boolean removed;
    Bundle extraInfo;

    Overlay() {
        synchronized (Overlay.class) {
            id = "overlay" + (++nextId);
        }
    }

    public String getId() {
        return id;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

// Stand-in for the Baidu map SDK's OverlayOptions: what an overlay is made with.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    int zIndex;
    boolean visible = true;

    public int getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}

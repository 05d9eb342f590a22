package com.evterix.dordetec.map.model;

/** How the driver's own position is drawn: shown or not, turned to the heading or not, and its icon. */
public class MyLocationStyle {

    private final boolean enable;
    private final boolean hasDirect;
    private final int resId;
    private String assetPath;
    private int zIndex = 100;

    public MyLocationStyle(boolean enable, boolean hasDirect, int resId) {
        this.enable = enable;
        this.hasDirect = hasDirect;
        this.resId = resId;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isHasDirect() {
        return hasDirect;
    }

    public int getResId() {
        return resId;
    }

    /** Icon from the assets, used when there is no resource id. */
    public String getAssetPath() {
        return assetPath;
    }

    public int getzIndex() {
        return zIndex;
    }
}

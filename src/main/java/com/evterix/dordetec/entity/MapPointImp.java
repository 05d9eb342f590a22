/*
 * Abstract map point whose subclasses supply latitude, longitude and a long and short address as
 * strings; getLatLng parses the coordinates and getUID defaults to empty.
 */
package com.evterix.dordetec.entity;

/**
 * 地图上的一般性点
 * 一般性点，不关心具体的类型，只关心地图上的基本信息
 */
public abstract class MapPointImp {

    public abstract String getLatitude();

    public abstract String getLongitude();

    /**
     * 获取点的基本位置信息
     */
    public LatLng getLatLng() {
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for a null coordinate.
        return new LatLng(Double.parseDouble(getLatitude()), Double.parseDouble(getLongitude()));
    }

    public abstract String getLongAddress();

    public abstract String getShortAddress();

    public String getUID() {
        return "";
    }
}

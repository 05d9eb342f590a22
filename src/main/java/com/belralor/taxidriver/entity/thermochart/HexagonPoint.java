/*
 * One coordinate pair; the constructor takes longitude first, then latitude.
 */
package com.belralor.taxidriver.entity.thermochart;

public class HexagonPoint {
    public double lon; //经度
    public double lat ; //纬度
    public HexagonPoint( double lon,  double lat) {
        this.lon = lon;
        this.lat = lat;
    }
}

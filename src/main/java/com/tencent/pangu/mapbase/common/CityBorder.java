/*
 * Plain holder for a city border record: a city name, a province name, an adcode and a route
 * position, kept in public fields and read through getters.
 */
package com.tencent.pangu.mapbase.common;

public class CityBorder {
    public String city_name_;
    public String province_name_;
    public int adcode_;
    public RoutePos route_pos_;

    public CityBorder() {
    }

    public int GetAdcode() {
        return adcode_;
    }

    public String GetCityName() {
        return city_name_;
    }

    public RoutePos GetPoint() {
        return route_pos_;
    }

    public String GetProvinceName() {
        return province_name_;
    }
}

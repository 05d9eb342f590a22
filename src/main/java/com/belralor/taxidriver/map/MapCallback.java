/*
 * Receives the driving-route polyline that MapHelper.requestDrivingRoute builds from a search
 * result.
 */
package com.belralor.taxidriver.map;

import com.baidu.mapapi.map.PolylineOptions;

public interface MapCallback {
    void onGetDrivingRoute(PolylineOptions polylineOptions);
}

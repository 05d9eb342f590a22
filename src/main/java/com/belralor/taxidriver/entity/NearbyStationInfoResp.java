package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * Answer of the nearby station query.
 */
public class NearbyStationInfoResp extends BaseHttpResp {
    public NearbyStationInfo nearby_station_info;

    public NearbyStationInfo getNearbyStationInfo() {
        return nearby_station_info;
    }
}

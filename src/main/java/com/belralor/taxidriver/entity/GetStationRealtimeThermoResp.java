/*
 * Holds a list of StationThermoEntity items; unlike its neighbours it does not extend
 * BaseHttpResp.
 */
package com.belralor.taxidriver.entity;

import java.util.List;

public class GetStationRealtimeThermoResp {

    public List<StationThermoEntity> station_list;

}

package com.belralor.taxidriver.entity;

import java.util.List;

/** A taxi station on the heat map with its queue figures and wait-time forecast. */
public class StationThermoEntity {
    public String station_name;
    public String lat;
    public String lon;
    public String wait_taxi_num;
    public String wait_time;
    public String avg_ride_price;
    public String background_url;
    public String depart_speed;
    public List<GeneralPredictEntity> wait_time_predict;
}

package com.belralor.taxidriver.entity;

import java.util.List;

/**
 * Waiting situation at the stations (airports, railway stations) near the driver.
 */
public class NearbyStationInfo {
    public List<Aoi> aoi_list;
    public String update_time;

    public List<Aoi> getAoi_list() {
        return aoi_list;
    }

    /** One station: its name, distance in metres, waiting time and number of waiting cars. */
    public static class Aoi {
        public String name;
        public Integer distance;
        public String wait_hour;
        public String wait_minute;
        public String wait_time_text_color;
        public String wait_num;
        public String wait_num_text_color;
    }
}

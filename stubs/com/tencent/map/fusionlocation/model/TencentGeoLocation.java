// Stand-in for the Tencent location SDK's TencentGeoLocation: a fix (GCJ-02) with its status and, on failure,
// the reason.
package com.tencent.map.fusionlocation.model;

public class TencentGeoLocation {

    /** 0 when the fix is good. */
    public int status;
    public String reason;
    public Location location;

    public static class Location {
        public double latitude;
        public double longitude;
        public float accuracy;
        public double direction;
        public float speed;
        public double altitude;
        public long time;
        public String city;
        public String cityCode;
        public String address;
        public String street;
        /** "gps", "network", "WIFI_PROVIDER", "CELL_PROVIDER", "BEIDOU_PROVIDER", "FAKE". */
        public String provider;
        public int indoorLocationType;
    }
}

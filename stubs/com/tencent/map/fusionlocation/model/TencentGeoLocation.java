// Stand-in for the Tencent location SDK's TencentGeoLocation: a fix (GCJ-02) with its status and, on failure,
// the reason.
package com.tencent.map.fusionlocation.model;

import com.tencent.map.geolocation.TencentLocation;

public class TencentGeoLocation {

    /** 0 when the fix is good. */
    public int status;
    public String reason;
    public Location location;

    /** The fix in the location SDK's TencentLocation form; null when there is none. */
    public TencentLocation getLocation() {
        final Location l = location;
        if (l == null) return null;
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return l.latitude;
            }

            @Override
            public double getLongitude() {
                return l.longitude;
            }

            @Override
            public float getSpeed() {
                return l.speed;
            }

            @Override
            public float getAccuracy() {
                return l.accuracy;
            }

            @Override
            public float getBearing() {
                return (float) l.direction;
            }

            @Override
            public double getDirection() {
                return l.direction;
            }

            @Override
            public double getAltitude() {
                return l.altitude;
            }

            @Override
            public long getTime() {
                return l.time;
            }

            @Override
            public String getProvider() {
                return l.provider;
            }

            @Override
            public String getFusionProvider() {
                return l.provider;
            }

            @Override
            public Motion getMotion() {
                return null;
            }
        };
    }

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

package com.evterix.dordetec.sctx.entity;

/**
 * The server's answer to a driver position poll: a result code (0 is success), the driver's point
 * (coordinates as text) and the demotion type ("special" when the ride fell back to the special
 * position source).
 */
public class LiteDriverEntity {

    private int code;
    private DriverPoi driver_poi;
    private String demotion_type;

    public int getCode() {
        return code;
    }

    public DriverPoi getDriver_poi() {
        return driver_poi;
    }

    public String getDemotion_type() {
        return demotion_type;
    }

    /** The driver's point as the server sends it. */
    public static class DriverPoi {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}

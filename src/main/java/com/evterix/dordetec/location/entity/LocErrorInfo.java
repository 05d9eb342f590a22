package com.evterix.dordetec.location.entity;

/** A failed or slow location fix, as reported to event tracking. */
public class LocErrorInfo {

    /** Source of the fix: the Tencent locating SDK. */
    public static final int FROM_TX = 1;

    private final int from;
    private final int code;
    private final String message;
    private final long getLocationTime;
    private final int locationStatus;

    public LocErrorInfo(int from, int code, String message, long getLocationTime, int locationStatus) {
        this.from = from;
        this.code = code;
        this.message = message;
        this.getLocationTime = getLocationTime;
        this.locationStatus = locationStatus;
    }

    /** An error of the Tencent locating SDK: its code and message, how long the fix took (ms), and its status. */
    public static LocErrorInfo fromTX(int code, String message, long getLocationTime, int locationStatus) {
        return new LocErrorInfo(FROM_TX, code, message, getLocationTime, locationStatus);
    }

    public int getFrom() {
        return from;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getGetLocationTime() {
        return getLocationTime;
    }

    public int getLocationStatus() {
        return locationStatus;
    }
}

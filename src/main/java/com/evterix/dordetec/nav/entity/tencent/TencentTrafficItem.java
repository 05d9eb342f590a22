/*
 * Holds one traffic record of a route as five int fields, each with a plain getter and setter;
 * nothing checks or converts a value, so units and ranges are whatever the caller stores.
 */
package com.evterix.dordetec.nav.entity.tencent;

/** Traffic on a section of a route: its status, length (m), time (s) and point indexes. */
public class TencentTrafficItem {

    private int traffic;
    private int distance;
    /**
     * Unset, fromIndex and toIndex both read 0, and no code requires fromIndex to be at most
     * toIndex.
     */
    private int fromIndex;
    private int toIndex;
    private int time;

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

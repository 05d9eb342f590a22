/*
 * Holds the current ride's id, driver id, route key, distance, duration and location in one
 * process-wide instance; PassengerRouteClient reads the ride id from here for its driver-location
 * query.
 */
package app.sctx.net;

import com.evterix.dordetec.entity.LatLng;

public class RideStore {
    /**
     * Volatile, so the double-checked getInstance never hands out a partly built object; the field
     * is public and can also be replaced directly.
     */
    public volatile static RideStore instance;
    public String rideId = ""; //单号
    public String driverCid = ""; //司机cid
    public String routeKey = ""; //路线规划的key
    public int distance; //距离
    public int duration; //时长
    /**
     * Null until setLocation is called, while the string fields start empty and the ints start at
     * zero.
     */
    public LatLng location; //经纬度信息

    /**
     * The unlocked first check keeps later calls lock-free, and the second check inside the lock
     * stops two threads from both creating an instance.
     */
    public static RideStore getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (RideStore.class) {
            if (null == instance) {
                instance = new RideStore();
            }
        }
        return instance;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getRideId() {
        return rideId;
    }

    public void setDriverCid(String driverCid) {
        this.driverCid = driverCid;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getDriverCid() {
        return driverCid;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}

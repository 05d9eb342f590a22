// Stand-in for the Tencent navigation SDK's NavRouteTrafficItem: traffic on the points from..to of a route.
package com.tencent.navix.api.model;

public class NavRouteTrafficItem {

    /** Traffic status, sent as its value (0 unknown, 1 smooth, 2 slow, 3 jammed, 4 heavily jammed). */
    public enum TrafficStatus implements NavEnum<Integer> {
        UNKNOWN(0), SMOOTH(1), SLOW(2), JAM(3), HEAVY_JAM(4);

        public final int value;

        TrafficStatus(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }

    private final int from;
    private final int to;
    private final int distance;
    private final int passTime;
    private final TrafficStatus trafficStatus;

    public NavRouteTrafficItem(int from, int to, int distance, int passTime, TrafficStatus trafficStatus) {
        this.from = from;
        this.to = to;
        this.distance = distance;
        this.passTime = passTime;
        this.trafficStatus = trafficStatus;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getDistance() {
        return distance;
    }

    public int getPassTime() {
        return passTime;
    }

    public TrafficStatus getTrafficStatus() {
        return trafficStatus;
    }
}

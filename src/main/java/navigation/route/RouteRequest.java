/*
 * Value object for a route query, holding the origin, SDK choice, destination, time window and
 * integer route options in public fields. Builder takes origin and sdk up front and the rest
 * through chained setters, and build passes them by position to the constructor.
 */
package navigation.route;

import com.evterix.dordetec.sctx.entity.USE_SDK;

public class RouteRequest {

    public String origin;
    public USE_SDK sdk;
    public String destination;
    public long startTime;
    public long endTime;
    public int walkType;
    public int routeCount;
    public int strategy;
    public int trafficMode;
    public int tollMode;
    public String remark;

    /**
     * The argument order matters: destination comes third, right after sdk, and walkType comes
     * before routeCount; build depends on this order.
     */
    public RouteRequest(String origin, USE_SDK sdk ,String destination, long startTime, long endTime, int walkType,
                      int routeCount, int strategy, int trafficMode, int tollMode , String remark) {
        this.origin = origin;
        this.sdk = sdk;
        this.destination = destination;
        this.startTime = startTime;
        this.endTime = endTime;
        this.walkType = walkType;
        this.routeCount = routeCount;
        this.strategy = strategy;
        this.trafficMode = trafficMode;
        this.tollMode = tollMode;
        this.remark = remark;
    }

    public static class Builder {

        public String origin;
        public USE_SDK sdk;
        /**
         * build passes city as the destination argument, so setCity decides
         * RouteRequest.destination.
         */
        public String city;
        public long startTime;
        public long endTime;
        /**
         * walkType and routeCount have no setters, so they stay 0 in the built request unless
         * these public fields are assigned directly.
         */
        public int walkType;
        public int routeCount;
        public int strategy;
        public int trafficMode;
        public int tollMode;
        public String remark;

        public Builder(String origin , USE_SDK sdk){
            this.origin = origin;
            this.sdk = sdk;
        }

        /**
         * The setters return this so calls can be chained, as in new Builder(o,
         * sdk).setCity(c).setStrategy(1).build().
         */
        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setStrategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setTrafficMode(int trafficMode) {
            this.trafficMode = trafficMode;
            return this;
        }


        public Builder setTollMode(int tollMode) {
            this.tollMode = tollMode;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * Each call creates a new RouteRequest from the current field values, so the builder can
         * be changed and reused afterwards.
         */
        public RouteRequest build() {
            return new RouteRequest(this.origin, this.sdk, this.city, this.startTime, this.endTime, this.walkType, this.routeCount, this.strategy,
                    this.trafficMode, this.tollMode , this.remark);
        }

    }

}

// Stand-in for the Tencent navigation SDK's RoutePlanRequester: a route request (travel mode, start, end, way points,
// options).
package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanRequester {

    /** Kotlin companion of the SDK: RoutePlanRequester.Companion.newBuilder(mode). */
    public static final CompanionObject Companion = new CompanionObject();

    public static final class CompanionObject {
        public Builder newBuilder(NavRouteReqParam.TravelMode mode) {
            return new Builder(mode);
        }
    }

    public static Builder newBuilder(NavRouteReqParam.TravelMode mode) {
        return new Builder(mode);
    }

    private final NavRouteReqParam.TravelMode travelMode;
    private final NavSearchPoint start;
    private final NavSearchPoint end;
    private final List<NavSearchPoint> wayPoints;
    private final RoutePlanOptions options;

    RoutePlanRequester(Builder b) {
        travelMode = b.mode;
        start = b.start;
        end = b.end;
        wayPoints = new ArrayList<>(b.wayPoints);
        options = b.options;
    }

    public NavRouteReqParam.TravelMode getTravelMode() {
        return travelMode;
    }

    public NavSearchPoint getStart() {
        return start;
    }

    public NavSearchPoint getEnd() {
        return end;
    }

    public List<NavSearchPoint> getWayPoints() {
        return wayPoints;
    }

    public RoutePlanOptions getOptions() {
        return options;
    }

    public static class Builder {
        private final NavRouteReqParam.TravelMode mode;
        private NavSearchPoint start;
        private NavSearchPoint end;
        private final List<NavSearchPoint> wayPoints = new ArrayList<>();
        private RoutePlanOptions options;

        Builder(NavRouteReqParam.TravelMode mode) {
            this.mode = mode;
        }

        public Builder start(NavSearchPoint start) {
            this.start = start;
            return this;
        }

        public Builder end(NavSearchPoint end) {
            this.end = end;
            return this;
        }

        public Builder wayPoints(List<NavSearchPoint> points) {
            wayPoints.clear();
            if (points != null) wayPoints.addAll(points);
            return this;
        }

        public Builder options(RoutePlanOptions options) {
            this.options = options;
            return this;
        }

        public RoutePlanRequester build() {
            return new RoutePlanRequester(this);
        }
    }
}

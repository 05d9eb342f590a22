// Stand-in for the Baidu map SDK's DrivingRouteLine: a driving route made of steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {
        private final List<LatLng> wayPoints;
        private final int[] trafficList;

        public DrivingStep(List<LatLng> wayPoints, int[] trafficList) {
            this.wayPoints = wayPoints;
            this.trafficList = trafficList;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        /** Traffic status of each section between way points. */
        public int[] getTrafficList() {
            return trafficList;
        }
    }

    private final List<DrivingStep> steps = new ArrayList<>();

    public DrivingRouteLine(List<DrivingStep> steps) {
        this.steps.addAll(steps);
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}

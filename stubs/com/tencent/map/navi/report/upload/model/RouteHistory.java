// Stand-in for the Tencent navigation SDK's feedback RouteHistory: the track driven along one route.
package com.tencent.map.navi.report.upload.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class RouteHistory {

    public CopyOnWriteArrayList<TrackPoint> points;
}

// Stand-in for the Tencent navigation SDK's feedback TrackPoint: one point of a recorded track (two coordinates).
package com.tencent.map.navi.report.upload.model;

public class TrackPoint {

    public double first;
    public double second;
}

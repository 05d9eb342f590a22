/*
 * Read-only native accessor over a green travel route. It returns the route summary (length, first
 * ETA in seconds, cross count, id, tag and distance tip), the destination, segments, explanation
 * links, walk markers and shape points. Each value is fetched by its own native call. nativeDelete
 * releases the native object.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.DestinationInfo;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.GreenTravelRouteLink;
import com.tencent.pangu.mapbase.common.GreenTravelSegment;
import com.tencent.pangu.mapbase.common.WalkMarker;

import java.util.ArrayList;

public class GreenTravelRouteVisitor extends NativeClassBase {
    public native int getCrossNum();

    public native DestinationInfo getDestinationInfo();

    public native ArrayList<GreenTravelRouteLink> getExplainLink();

    public native int getFirstEtaSeconds();

    public native int getLength();

    public native String getRouteDistanceTip();

    public native String getRouteId();

    public native ArrayList<GreenTravelSegment> getSegments();

    public native ArrayList<GeoCoordinate> getShapePoints();

    public native String getTag();

    public native ArrayList<WalkMarker> getWalkMarker();

    @Override
    public native void nativeDelete();
}

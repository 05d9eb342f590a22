/*
 * Wraps a car route-planning response decoded by native code. A caller builds one with
 * createWithCarRouteRsp or createWithTmapCarRouteRsp, which hand the raw bytes to the matching
 * native parser. The caller then reads the routes, destination, limits and per-route distance,
 * time, energy and guidance data through native getters. getRouteIdList supplies the route ids
 * that those per-route getters take as keys.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.DestinationInfo;
import com.tencent.pangu.mapbase.common.EnergyConsumeInfo;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.RoutePlanLimitInfo;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.pangu.mapbase.common.RouteResultNode;
import com.tencent.pangu.mapbase.common.UgsGuideExtRes;

import java.util.ArrayList;

public class RoutePlanVisitor extends NativeClassBase {
    /**
     * The length is passed apart from the array; both static factories below always pass
     * data.length, so the whole buffer is parsed.
     */
    public native boolean parseCarRouteRsp(byte[] data, int length, boolean isRoutePlanPlus);

    public native boolean parseTmapCarRouteRsp(byte[] data, int length, boolean isRoutePlanPlus);

    @Override
    public native RoutePlanVisitor clone();

    public native DestinationInfo getDestinationInfo();

    public native double getDistOnRoute(String routeId, RoutePos routePos, RoutePos routePos2);

    public native EnergyConsumeInfo getEnergyConsumeInfo(String routeId);

    public native int getEstimatedTimeOnRoute(String routeId, RoutePos routePos, RoutePos routePos2);

    public native ArrayList<GeoCoordinate> getForbiddenYawBoundaryPoints();

    public native UgsGuideExtRes getGuideExtRes(String routeId);

    public native int getHDResStatusOnRoute(String routeId);

    public native RoutePlanLimitInfo getLimitInfo();

    public native RouteVisitor getRoute(String routeId);

    public native int getRouteCount();

    public native int getRouteForWhat();

    public native ArrayList<String> getRouteIdList();

    public native String getSessionId();

    public native RouteResultNode getStart();

    @Deprecated
    public native ArrayList<RouteResultNode> getViaList();

    public native boolean isForbiddenYawBoundary();

    public native boolean isOnline();

    public native boolean isRejectedYaw();

    public native int mergeGuidanceRoutePlanPlusData(byte[] data, int length, boolean z);

    @Override
    public native void nativeDelete();

    public native boolean parse(byte[] data, int length, boolean z);

    /**
     * Returns null both for null input and for bytes the native parser rejects, so a caller cannot
     * tell these two cases apart from the result.
     */
    public static RoutePlanVisitor createWithCarRouteRsp(byte[] data, boolean isRoutePlanPlus) {
        if (data == null) {
            return null;
        }
        // A new visitor is built for each call and is handed back only if parsing returns true.
        RoutePlanVisitor visitor = new RoutePlanVisitor();
        if (visitor.parseCarRouteRsp(data, data.length, isRoutePlanPlus)) {
            return visitor;
        }
        return null;
    }

    /**
     * Follows the same flow as createWithCarRouteRsp, but sends the bytes to the Tmap parser
     * instead.
     */
    public static RoutePlanVisitor createWithTmapCarRouteRsp(byte[] data, boolean isRoutePlanPlus) {
        if (data == null) {
            return null;
        }
        RoutePlanVisitor visitor = new RoutePlanVisitor();
        if (visitor.parseTmapCarRouteRsp(data, data.length, isRoutePlanPlus)) {
            return visitor;
        }
        return null;
    }
}

/*
 * Wraps a route update response decoded in native code. The static parse and parseTmap build an
 * instance from raw bytes, and getRouteIdList gives the route ids that the per-route status and
 * traffic-zone getters take.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.RouteEvent;
import com.tencent.pangu.mapbase.common.RouteUpdateStatus;

import java.util.ArrayList;

public class RouteUpdateVisitor extends NativeClassBase {
    @Override
    public native RouteUpdateVisitor clone();

    public native ArrayList<String> getRouteIdList();

    public native RouteUpdateStatus getRouteUpdateStatus(String routeId);

    public native ArrayList<RouteEvent> getTrafficZones(String routeId);

    @Override
    public native void nativeDelete();

    public static native RouteUpdateVisitor parse(byte[] data, int length);

    public static native RouteUpdateVisitor parseTmap(byte[] data, int length);
}

/*
 * Declares only native methods, so every shape point, match index and passed-point count a bus
 * route returns is computed outside Java; nativeDelete overrides the NativeClassBase hook.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.GeoCoordinate;

import java.util.ArrayList;

public class BusRoute extends NativeClassBase {
    public native int getMatchIndexFromSubStart(int i, String[] strArr);

    public native ArrayList<GeoCoordinate> getShapePoints(String[] strArr);

    public native ArrayList<GeoCoordinate> getTranShapePointByIndex(int i);

    public native ArrayList<GeoCoordinate> getIntervalShapePointById(String id);

    public native int getPassedIntervalPointCount(int i, String[] strArr);

    public native int getPassedTranPointCount(int i, int i2);

    @Override
    public native void nativeDelete();
}

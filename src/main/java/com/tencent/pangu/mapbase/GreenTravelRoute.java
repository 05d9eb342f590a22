/*
 * Native-backed route handle that exposes only its shape points and a native release.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.GeoCoordinate;

import java.util.ArrayList;

public class GreenTravelRoute extends NativeClassBase {
    public native ArrayList<GeoCoordinate> getShapePoints();

    @Override
    public native void nativeDelete();
}

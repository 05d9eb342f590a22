// Stand-in for the Tencent navigation SDK's MercatorCentimeterPos: a Mercator position in centimeters.
package com.tencent.pangu.mapbase.common;

public class MercatorCentimeterPos {

    public long x;
    public long y;
}

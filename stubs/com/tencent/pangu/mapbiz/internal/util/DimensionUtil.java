// Stand-in for the Tencent map business SDK's dimension helper: dp and sp at the given density.
package com.tencent.pangu.mapbiz.internal.util;

public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static float dp2px(float dp, float density) {
        return dp * density;
    }

    public static float sp2px(float sp, float density) {
        return sp * density;
    }
}

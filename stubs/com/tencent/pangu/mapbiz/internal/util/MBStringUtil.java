// Stand-in for the Tencent map business SDK's string helper.
package com.tencent.pangu.mapbiz.internal.util;

public final class MBStringUtil {

    private MBStringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

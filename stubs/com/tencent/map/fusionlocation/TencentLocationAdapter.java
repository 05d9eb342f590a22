// Stand-in for the Tencent fusion location SDK's TencentLocationAdapter: holds whether mock GPS fixes are accepted.
package com.tencent.map.fusionlocation;

public class TencentLocationAdapter {

    private static volatile boolean mockGpsEnable;

    public static void setMockGpsEnable(boolean enable) {
        mockGpsEnable = enable;
    }

    public static boolean isMockGpsEnable() {
        return mockGpsEnable;
    }
}

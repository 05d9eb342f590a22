// Stand-in for the Tencent map SDK's TencentMapInitializer: records whether the user agreed to
// the map SDK's privacy terms (the SDK may only start after that).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class TencentMapInitializer {

    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agreed) {
        agreePrivacy = agreed;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}

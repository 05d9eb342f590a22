// Stand-in for the Tencent navigation SDK's DisplayUtil: dp to px with the system display density.
package com.tencent.navix.core.util;

import android.content.res.Resources;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

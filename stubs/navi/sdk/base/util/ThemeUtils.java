// Stand-in for the Tencent navigation SDK's ThemeUtils: the resource of the current day/night theme (this
// stand-in has one theme, so the resource given).
package navi.sdk.base.util;

import android.content.Context;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int getThemeColorRes(Context context, int colorRes) {
        return colorRes;
    }

    public static int getThemeDrawableRes(Context context, int drawableRes) {
        return drawableRes;
    }
}

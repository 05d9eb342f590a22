// Stand-in for the Tencent navigation SDK's DistanceFormatter: meters under 1 km as "N米", longer as "N.N公里"
// (whole kilometers without the decimal).
package navi.sdk.base.common.text;

import java.util.Locale;

public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    public static String format(int meters) {
        if (meters < 1000) {
            return Math.max(0, meters) + "米";
        }
        double km = Math.round(meters / 100.0) / 10.0;
        return (km == Math.floor(km) ? String.valueOf((long) km) : String.format(Locale.US, "%.1f", km)) + "公里";
    }
}

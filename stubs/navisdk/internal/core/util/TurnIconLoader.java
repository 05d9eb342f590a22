// Stand-in for the Tencent navigation SDK's geometry helper (named TurnIconLoader where the app calls it): a protocol
// point as a map LatLng, and the great-circle distance in metres.
package navisdk.internal.core.util;

import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class TurnIconLoader {

    private TurnIconLoader() {
    }

    /** Null for a null point. */
    public static LatLng toLatLng(GeoPoint point) {
        return point == null ? null : point.toLatLng();
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a1 = Math.toRadians(lat1), a2 = Math.toRadians(lat2);
        double dLat = a2 - a1, dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

/*
 * Callback contract for ride route updates: it takes an ETA in seconds, way infos, status text and
 * codes, named points and flags, and hands out route paths keyed by int.
 */
package app.map.ride;

import android.util.SparseArray;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.RoutePlanPath;
import com.evterix.dordetec.sctx.entity.WayInfo;

public interface RideRouteCallback {
    void updateEta(long etaSecond);
    void addWayInfo(WayInfo wayInfo);
    void setStatusText(String statusText);
    void setStatusCode(String text,int statusCode);
    void setPoint(String point, IMapPoint iMapPoint);
    void setFlag(String flag, boolean flagBoolean);
    /**
     * The SparseArray keys are ints rather than boxed Integers.
     */
    SparseArray<RoutePlanPath> getRoutePaths();
}

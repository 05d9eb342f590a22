package app.map.ride;

import android.util.SparseArray;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.RoutePlanPath;
import com.evterix.dordetec.sctx.entity.WayInfo;

/**
 * A ride's route side as SctxManager drives it: order status and points in, planned routes out.
 */
public interface RideListener {
    void updateOrderStatus(String orderId, int newStatus);

    void finishOrder(String orderId, boolean keepSession);

    void setRideId(String rideId);

    void setPoint(String orderId, IMapPoint point);

    SparseArray<RoutePlanPath> getRoutePaths();

    void finish();

    void onTick(long timeout);

    void addWayInfo(WayInfo wayInfo);
}

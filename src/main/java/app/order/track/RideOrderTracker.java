package app.order.track;

import com.tortelix.library.QoE;

/**
 * Marks the order a push opened as the one the "unit_order" quality unit now follows, the same
 * node a driver taking a new order reaches.
 */
public class RideOrderTracker {
    public static volatile long trackedRideId;

    public static void trackRide(long rideId) {
        if (rideId == 0) {
            return;
        }
        trackedRideId = rideId;
        QoE.sendNode("unit_order", "node_order_take_new");
    }
}

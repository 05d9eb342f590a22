/*
 * Callback for when order handling completes, or ends out of ride for a given driver id.
 */
package com.belralor.taxidriver.order.callback;

public interface OrderHandleCallback {
    void onComplete();
    void onHandleOutOfRide(long driverId);
}

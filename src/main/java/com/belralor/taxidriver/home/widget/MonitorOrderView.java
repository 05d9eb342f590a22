/*
 * Contract for an order card that can be shown, dismissed, asked for its ride id, repriced and
 * hidden in place.
 */
package com.belralor.taxidriver.home.widget;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public interface MonitorOrderView {

    void show(TaxiRideItemEntity taxiRideItemEntity);

    void dismiss();

    boolean isShowing();

    long getDataId();

    void update(long rideId, int price);
    void visualize(boolean visualize);
}

/*
 * Callback that receives the ride item the user selected.
 */
package app.ui.callback;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public interface RideSelectListener {
    void onRideSelected(TaxiRideItemEntity rideItemEntity);
}

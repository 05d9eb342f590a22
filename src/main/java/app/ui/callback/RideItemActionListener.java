/*
 * Reports an action type taken on a ride item, or dismissal.
 */
package app.ui.callback;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;

public interface RideItemActionListener {
    void onItemAction(TaxiRideItemEntity rideItem, int actionType);
    void onDismiss();
}

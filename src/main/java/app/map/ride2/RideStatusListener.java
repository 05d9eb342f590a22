/*
 * Notified with a new status number and with each updated, non-null ride.
 */
package app.map.ride2;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.entity.TaxiRideEntity;

public interface RideStatusListener {

    void onStatusChanged(int status);
    void onRideUpdated(@NonNull TaxiRideEntity ride);
}

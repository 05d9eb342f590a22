/*
 * Supplies the current ride, or null when there is none.
 */
package app.map.ride2;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.TaxiRideEntity;

public interface RideSource {

    @Nullable
    TaxiRideEntity getRide();
}

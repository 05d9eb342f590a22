package app.map.callback2;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.TaxiRideEntity;

public interface MapRideController{

    /**
     * May return null, so callers must check before reading the ride.
     */
    @Nullable
    TaxiRideEntity getCurrentRide();

    void updateRideIds(String taxiRideId, String togetherRideUnionId);

    void refreshRide();

    void startNavigation();

    void clearRoute();

    void release();

}

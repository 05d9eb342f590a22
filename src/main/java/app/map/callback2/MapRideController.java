/*
 * Gives the map the current ride, which may be null, plus payment, refresh, feedback, call and
 * cancel actions.
 */
package app.map.callback2;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.entity.TaxiRideEntity;

public interface MapRideController{

    @Nullable
    TaxiRideEntity getCurrentRide();

    void submitPayment(String price, String extra);

    void refreshRideDetail();

    void onFeedback();

    void callPassenger();

    void onCancelOrder();

}

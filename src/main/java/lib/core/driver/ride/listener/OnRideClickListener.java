package lib.core.driver.ride.listener;

/** A screen that opens a ride when one of its ride rows is clicked. */
public interface OnRideClickListener {
    void onRideClick(long rideId);
}

package lib.core.driver.ride.listener;

/** A screen that opens a trip when one of its trip rows is clicked. */
public interface OnTripClickListener {
    void onTripClick(long rideId);
}

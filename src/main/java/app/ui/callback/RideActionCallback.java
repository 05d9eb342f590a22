/*
 * Reports that a ride, identified by its id, was accepted or rejected.
 */
package app.ui.callback;

public interface RideActionCallback {
    void onRideAccepted(long rideId);
    void onRideRejected(long rideId);
}

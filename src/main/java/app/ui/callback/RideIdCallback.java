/*
 * Callback that reports the id of a finished ride.
 */
package app.ui.callback;

public interface RideIdCallback {
    void onRideFinished(long rideId);
}

/*
 * Callbacks for answering a monitored order: bidding on a ride, refusing it, or ring playback
 * ending.
 */
package com.belralor.taxidriver.home.callback;

public interface MonitorOrderCallback {
    void onBid(long taxiRideId, long targetTaxiRideId);

    void onRefuse(boolean showRest);

    void onRingPlayFinished();
}

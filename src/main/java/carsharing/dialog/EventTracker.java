/*
 * Builds a parameter map for a ride analytics event and sends it through TrackEventUtils with the
 * application context. The ride methods add each id, status or count only when it is greater than
 * zero, so zero or negative values are left out of the event. The cancel method always sends both
 * of its fields.
 */
package carsharing.dialog;

import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.ad.util.TrackEventUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼车埋点工具，只上报大于 0 的参数。
 */
public final class EventTracker {

    /**
     * Each argument is checked on its own. For example, togetherRideId 0, rideId 88 and both
     * statuses 0 produce a map holding only ride_id.
     */
    public static void trackRideEvent(String eventName, long togetherRideId, long rideId, int togetherRideStatus, int status) {
        Map<String, Object> params = new HashMap<>();
        if (togetherRideId > 0) {
            params.put("together_ride_id", togetherRideId);
        }
        if (rideId > 0) {
            params.put("ride_id", rideId);
        }
        if (togetherRideStatus > 0) {
            params.put("together_ride_status", togetherRideStatus);
        }
        if (status > 0) {
            params.put("status", status);
        }
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), eventName, params);
    }

    public static void trackCancelEvent(String eventName, boolean passengerCancel, long rideId) {
        Map<String, Object> params = new HashMap<>();
        // A passenger cancel is sent as cancel_type 2 and any other cancel as 1; ride_id is sent
        // even when it is 0.
        params.put("cancel_type", passengerCancel ? 2 : 1);
        params.put("ride_id", rideId);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), eventName, params);
    }

    /**
     * Same filtering as trackRideEvent, plus num. The dialogs here pass 0 for both statuses and
     * for num, so only the ids above zero reach the event.
     */
    public static void trackRideEventWithNum(String eventName, long togetherRideId, long rideId, int togetherRideStatus, int status, int num) {
        Map<String, Object> params = new HashMap<>();
        if (togetherRideId > 0) {
            params.put("together_ride_id", togetherRideId);
        }
        if (rideId > 0) {
            params.put("ride_id", rideId);
        }
        if (togetherRideStatus > 0) {
            params.put("together_ride_status", togetherRideStatus);
        }
        if (status > 0) {
            params.put("status", status);
        }
        if (num > 0) {
            params.put("num", num);
        }
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), eventName, params);
    }

}

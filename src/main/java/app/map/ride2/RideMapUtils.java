/*
 * Finishes the route session's ride on demand, either for any ride or only for one taxi ride id.
 */
package app.map.ride2;

import app.ad.util.ThreadManager;
import app.config3.AppConfig;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;

public final class RideMapUtils {

    public static void refreshSctx(){
        refreshSctxFor(-1L);
    }

    /**
     * 刷新SCTX
     * <p>
     * 如果行程ID为{@code -1L}，则不校验行程ID
     */
    public static void refreshSctxFor(long taxiRideId) {
        SctxOrderManager rideManager = SctxManager.getInstance().getRideManager();
        if (rideManager == null) {
            return;
        }
        // The key is built like RideMapPresenter.getRideKey, as environment prefix plus id; -1L
        // skips the match, and no session means nothing happens.
        if (taxiRideId == -1L || rideManager.isRideIdMatch(AppConfig.getNonOnlineEnv() + taxiRideId)) {
            // isSctxEnabled returns true, so forceFinishRide runs on the caller's thread.
            if (isSctxEnabled()) {
                rideManager.forceFinishRide();
            } else {
                ThreadManager.getInstance().execute(rideManager::forceFinishRide);
            }
        }
    }

    public static boolean isSctxEnabled() {
        return true;
    }
}

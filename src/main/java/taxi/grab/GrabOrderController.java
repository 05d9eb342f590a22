/*
 * Adapts GrabOrderDialog to the GrabOrderView interface. It creates one dialog per controller,
 * forwards each call to it, and keeps the last ride passed to showRide so type and id queries can
 * be answered without asking the dialog.
 */
package taxi.grab;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.ui.callback.RideItemActionListener;

import java.util.Map;

public class GrabOrderController implements GrabOrderView {
    public final GrabOrderDialog dialog;
    public TaxiRideItemEntity currentRide;

    public GrabOrderController(Context context, RideItemActionListener callback) {
        dialog = new GrabOrderDialog(context, callback);
    }

    @Override
    public void showRide(@NonNull TaxiRideItemEntity entity, int countdownSeconds, int displayMode) {
        this.currentRide = entity;
        dialog.showRide(countdownSeconds, displayMode, entity);
    }

    @Override
    public int getRideType() {
        // Falls back to type 1 here and id 0 below when no ride has been shown. currentRide is
        // never cleared, so after a dismissal these still report the last ride.
        return currentRide != null ? currentRide.getRideType() : 1;
    }

    @Override
    public long getFocusRideId() {
        return currentRide != null ? currentRide.focus_taxi_ride.taxi_ride_id : 0;
    }

    @Override
    public void destroy() {
        dialog.release();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void closeDialog() {
        // The pause flag is cleared first, because the dialog ignores dismiss while paused.
        dialog.dismissAndResume();
    }

    @Override
    public void onPassengerCancel(int cancelBy) {
        dialog.onPassengerCancel(cancelBy);
    }

    @Override
    public void updateRide(long taxiRideId, Map<String, Object> params) {
        dialog.updateRide(taxiRideId, params);
    }

    public void setPaused(boolean paused) {
        dialog.setPaused(paused);
    }
}

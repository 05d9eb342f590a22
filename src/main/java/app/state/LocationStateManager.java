/*
 * Holds the driver's started, passenger and ride flags in one shared instance and turns each real
 * change into a single notification. The notifier first starts or stops location updates from the
 * current flags, then forwards the change to one optional listener. Setters compare old and new
 * values, so repeated identical updates cause no work.
 */
package app.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.TaxiRideDetailResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;

public final class LocationStateManager {
    public static LocationStateManager getInstance() {
        return LocationStateManager.InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final LocationStateManager INSTANCE = new LocationStateManager();

        public static LocationStateManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public interface StateListener {
        void onStateChanged();
    }

    // ================= 状态 =================
    public boolean started;
    public boolean hasPassenger;
    public boolean inRide;       // 行程中

    /**
     * Only one listener is kept; setListener replaces any earlier one.
     */
    @Nullable
    public StateListener listener;

    // ================= 核心入口 =================
    public final StateListener notifier = new StateListener() {
        // Location is updated before the listener is called, on every change of started,
        // hasPassenger or inRide.
        @Override
        public void onStateChanged() {
            // 统一刷新位置逻辑
            updateLocationService();
            if (listener != null) {
                listener.onStateChanged();
            }
        }
    };

    // ================= 状态更新 =================

    public void updatePassengerCount(int count) {
        // Example: a count going from 0 to 2 flips the flag and notifies; 2 to 3 keeps it true and
        // stays silent; a zero or negative count means no passenger.
        boolean oldState = hasPassenger;
        // 根据人数是否大于0来判断是否有乘客
        hasPassenger = count > 0;
        
        // 只有当状态发生变化时才通知监听器
        if (oldState != hasPassenger) {
            notifier.onStateChanged();
        }
    }

    public boolean hasPassenger() {
        return hasPassenger;
    }

    private void setInRide(boolean inRide) {
        boolean oldValue = this.inRide;
        this.inRide = inRide;
        // 只有当状态发生变化时才通知监听器
        if (oldValue != inRide) {
            notifier.onStateChanged();
        }
    }
    public boolean isInRide() {
        return inRide;
    }

    /**
     * 返回状态是否发生变化
     */
    public boolean setStarted(boolean started) {
        // Returns true only when the value actually changed; for example, setStarted(true) while
        // already started returns false and notifies nothing.
        boolean oldStatus = this.started;
        this.started = started;
        // 只有当状态发生变化时才通知监听器
        if (oldStatus != started) {
            notifier.onStateChanged();
        }
        return oldStatus != started;
    }

    public boolean isStarted() {
        return started;
    }

    // ================= 对外 API =================

    public void setListener(@NonNull StateListener listener) {
        this.listener = listener;
    }

    public void updateFromRide(@Nullable TaxiRideDetailResp resp) {
        TaxiRideEntity ride = resp != null ? resp.getTaxi_ride() : null;
        // A null response, or a response without a ride, leaves inRide unchanged.
        if (ride == null) return;

        setInRide(ride.isInRide());
    }
    // ================= 统一业务决策 =================

    private void updateLocationService() {
        // Location runs while started or carrying a passenger. inRide plays no part here, so a
        // ride change only re-applies the same decision and informs the listener.
        if (started || hasPassenger) {
            TaxiDriverApplication.initAndStartLocation();
        } else {
            TaxiDriverApplication.stopLocation();
        }
    }

}

/*
 * Re-estimates a realtime ride's pickup distance by routing from the driver's live location to the
 * pickup point on an offscreen map view, then hands the ride entity to one-shot listeners. The
 * public recalculate stores the entity and registers the listener. It then posts a
 * RealtimeCheckTask and a delayed timeout message on a main-looper handler. Whichever of the route
 * callback or the timeout consumes that pending message first decides the outcome, and each path
 * logs a result event. The map view is created and driven by the lifecycle callbacks, so
 * setActivity must be called before the observed lifecycle reaches ON_CREATE.
 */
package com.belralor.taxidriver.home.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.util3.GeoUtils;
import app.util3.TouchEventLogger;
import app.ad.util.CollectionUtils;
import app.config.dynamic.DynamicConfig;
import app.location.LocationProvider;
import app.map.listener.CameraListener;
import app.route.ViewportPadding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecalculatePickupDistanceHelper implements LifecycleObserver {

    /**
     * Message 0 is the timeout scheduled by recalculate, and message 1 is queued by
     * retryPendingUpdate when the route check ends first; both end in notifyListeners, and any
     * other code is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            TaxiRideItemEntity rideItemEntity;
            switch (msg.what) {
                case 0:
                    rideItemEntity = (TaxiRideItemEntity) msg.obj;
                    // 计算超时, 使用模型预估值
                    reportResult(rideItemEntity, ResultCode.REALTIME
                            , null, rideItemEntity.start_distance, null);
                    break;
                case 1:
                    // The route check already finished and logged its result; only the page update
                    // remains.
                    rideItemEntity = (TaxiRideItemEntity) msg.obj;
                    break;
                default:
                    rideItemEntity = null;
                    break;
            }

            if (rideItemEntity != null) {
                // 更新到页面
                notifyListeners(rideItemEntity);
            }
        }
    };
    /**
     * Copy-on-write, so notifyListeners iterates over a snapshot; the list is cleared right after
     * each notification.
     */
    @NonNull
    public final List<PickupDistanceListener> listeners;

    /**
     * The last entity passed to the public recalculate; it is only read back through
     * getFocusEntity and is not cleared on destroy.
     */
    @Nullable
    public TaxiRideItemEntity currentEntity;
    @Nullable
    public WeakReference<Activity> activityRef;
    /**
     * Read by every lifecycle method and by the check task; the view it points to is kept alive by
     * heldMapView.
     */
    @Nullable
    public WeakReference<DordeTecView> mapViewRef;
    @Nullable
    private DordeTecView heldMapView;

    {
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The holder class builds the single instance on first call, so listeners and handler state
     * are shared by every caller.
     */
    public static RecalculatePickupDistanceHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RecalculatePickupDistanceHelper() {
    }

    /**
     * Read from DynamicConfig on every call; any value other than ENABLED counts as off.
     */
    public boolean isEnabled() {
        return DynamicConfig.getInstance().getDynamicConfig()
                .getrecalculate_pickup_distance_enable() == EnableFlag.ENABLED;
    }

    /**
     * Meter tolerance used in onCameraChange: a route longer than the model distance is still
     * accepted while the gap stays below it; it is also logged with every result.
     */
    private int getAiSmallerThreshold() {
        return DynamicConfig.getInstance().getDynamicConfig()
                .getrecalculate_pickup_distance_ai_smaller_threshold();
    }

    /**
     * Delay in milliseconds before the timeout message fires and the original distance is kept.
     */
    private int getOvertimeMillis() {
        return DynamicConfig.getInstance().getDynamicConfig()
                .getrecalculate_pickup_distance_overtime();
    }

    /**
     * Meters the live fix must lie beyond the server's driver position before a route check runs.
     */
    private int getLocationThreshold() {
        return DynamicConfig.getInstance().getDynamicConfig()
                .getrecalculate_pickup_distance_location_threshold();
    }

    /**
     * The listener is registered only while the feature is enabled, but the private recalculate
     * runs either way, so with the flag off no callback reaches this listener.
     */
    public void recalculate(@NonNull TaxiRideItemEntity entity, @NonNull PickupDistanceListener listener) {
        currentEntity = entity;

        addListener(listener);

        recalculate(entity);
    }

    /**
     * Skips a listener that is already present, so it is called once even if it registers twice
     * before a result.
     */
    public void addListener(@NonNull PickupDistanceListener listener) {
        if (!isEnabled()) {
            return;
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Clearing the handler first cancels the previous entity's timeout and any check task that has
     * not run, so a late route result for that entity finds no pending timeout and is dropped.
     * Non-realtime rides notify at once with the distance unchanged. So do a missing location and
     * a driver still near the server position.
     */
    private void recalculate(@NonNull TaxiRideItemEntity entity) {
        handler.removeCallbacksAndMessages(null);

        if (!entity.isRealTime()) {
            notifyListeners(entity);
            return;
        }

        // 1.获取司机实时经纬度
        LatLng driverLatLng = getRealtimeDriverLatLng(entity);
        if (driverLatLng == null) {
            notifyListeners(entity);
            return;
        }

        // The check runs on the main looper after this call returns; the timeout carries the
        // entity so retryPendingUpdate can match it by identity.
        handler.post(new RealtimeCheckTask(entity, driverLatLng));
        handler.sendMessageDelayed(Message.obtain(handler, 0, entity), getOvertimeMillis());
    }

    @Nullable
    private LatLng getRealtimeDriverLatLng(@NonNull TaxiRideItemEntity entity) {
        DDLocation ddLocation = LocationProvider.getInstance().getLocation();
        if (ddLocation == null) {
            reportResult(entity, ResultCode.FALLBACK, null, entity.start_distance, null);
            return null;
        }

        LatLng driverLatLng = new LatLng(ddLocation.getBDLatLng().lat, ddLocation.getBDLatLng().lng);
        double serverLat = entity.getDriver_lat();
        double serverLon = entity.getDriver_lon();
        // Both server coordinates must be positive to count as present. With a 100 m threshold, a
        // fix 80 m away gives -20 and returns null, so the server distance is kept with no logged
        // event; 150 m gives 50 and a route check runs.
        if (serverLon > 0 && serverLat > 0) {
            double deltaMeters = GeoUtils.distanceMeters(driverLatLng.lat, driverLatLng.lng, serverLat, serverLon)-getLocationThreshold();

            if(deltaMeters > 0){
                return driverLatLng;
            }else{
                return null;
            }
        } else {
            reportResult(entity, ResultCode.FALLBACK, null, entity.start_distance, null);
            return null;
        }
    }

    /**
     * The entity is marked before the empty check, so a call with no listeners still records that
     * the distance was handled.
     */
    private void notifyListeners(@NonNull TaxiRideItemEntity entity) {
        entity.markIsPickupDistanceUpdated();

        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }

        for (PickupDistanceListener listener : listeners) {
            listener.onPickupDistanceUpdated(entity);
        }

        clearListeners();
    }

    @Nullable
    public TaxiRideItemEntity getFocusEntity() {
        return currentEntity;
    }

    /**
     * Must come before ON_CREATE, since onCreate needs the activity to build the map view; null
     * stores an empty reference.
     */
    public RecalculatePickupDistanceHelper setActivity(@Nullable Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    @Nullable
    private Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    @Nullable
    private DordeTecView getMapView() {
        return mapViewRef != null ? mapViewRef.get() : null;
    }


    /**
     * Builds the offscreen view only when the feature is enabled, an activity is set and no view
     * exists yet. Without one, every later check task falls back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Activity activity = getActivity();
        DordeTecView mapView = getMapView();

        if (isEnabled() && activity != null && mapView == null) {
            mapView = new DordeTecView(activity, null);
            // Held strongly until destroy, since nothing else references the unattached view.
            mapViewRef = new WeakReference<>(mapView);
            heldMapView = mapView;
        }

        if (mapView != null) {
            mapView.onCreate(activity, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        DordeTecView mapView = getMapView();
        if (mapView != null) {
            mapView.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        DordeTecView mapView = getMapView();
        if (mapView != null) {
            mapView.pause();
        }
    }

    /**
     * Destroys the view, drops both references and the strong hold, and cancels the timeout and
     * any queued check. Route callbacks arriving later find no pending timeout, so they neither
     * report nor notify. Pending listeners are dropped without a callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        DordeTecView mapView = getMapView();
        if (mapView != null) {
            mapView.destroy();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
        if (mapViewRef != null) {
            mapViewRef.clear();
        }
        heldMapView = null;
        handler.removeCallbacksAndMessages(null);
        clearListeners();
    }

    private void clearListeners() {
        if (!CollectionUtils.isEmpty(listeners)) {
            listeners.clear();
        }
    }

    /**
     * 接口：更新起步距离 差异返回
     */
    public interface PickupDistanceListener {

        /**
         * 重算结束时回调
         *
         * @param entity 行程实体
         */
        void onPickupDistanceUpdated(@NonNull TaxiRideItemEntity entity);
    }

    public static final class SingletonHolder {
        private static final RecalculatePickupDistanceHelper INSTANCE = new RecalculatePickupDistanceHelper();
    }

    /**
     * Driver coordinates and the new distance are added only when given, while the configured
     * threshold goes with every code.
     */
    private void reportResult(@NonNull TaxiRideItemEntity entity, @ResultCode int resultCode,
                              @Nullable LatLng driverLatLng, String originDistance, String newDistance) {
        Map<String, Object> map = new HashMap<>();
        map.put("result_code", resultCode);
        map.put("ride_id", entity.getFocusRideId());
        if (driverLatLng != null) {
            map.put("realtime_driver_lat", driverLatLng.lat);
            map.put("realtime_driver_lng", driverLatLng.lng);
        }
        map.put("origin_distance", originDistance);
        if (newDistance != null) {
            map.put("new_distance", newDistance);
        }
        map.put("distance_threshold", String.valueOf(getAiSmallerThreshold()));
        TouchEventLogger.onEvent(TaxiDriverApplication.getContext(), "sjd_recalculate_pickup_distance_result", map);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EnableFlag.DISABLED, EnableFlag.ENABLED})
    public @interface EnableFlag {
        int DISABLED = 0;
        int ENABLED = 1;
    }

    /**
     * SUCCESS when the route callback wins, REALTIME when the timeout wins, and FALLBACK for
     * missing location, an unparsable distance, a missing map view, missing pickup coordinates or
     * a failed route.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ResultCode.SUCCESS, ResultCode.REALTIME, ResultCode.FALLBACK})
    public @interface ResultCode {
        int SUCCESS = 0;
        int REALTIME = 1;
        int FALLBACK = 2;
    }

    /**
     * Every exit goes through retryPendingUpdate, so only the first to finish, this task or the
     * timeout, reports and notifies.
     */
    public final class RealtimeCheckTask implements Runnable {

        @NonNull
        private final TaxiRideItemEntity entity;
        @NonNull
        private final LatLng latLng;

        public RealtimeCheckTask(@NonNull TaxiRideItemEntity entity, @NonNull LatLng latLng) {
            this.entity = entity;
            this.latLng = latLng;
        }

        @Override
        public void run() {
            float originDistanceMeters;
            try {
                // start_distance is kilometers as text: "2.5" becomes 2500 meters, the unit of the
                // route's totalDistance. A non-numeric or null value throws and falls back.
                originDistanceMeters = 1000 * Float.parseFloat(entity.start_distance);
            } catch (Exception e) {
                e.printStackTrace();

                if (retryPendingUpdate(entity)) {
                    reportResult(entity, ResultCode.FALLBACK, latLng, entity.start_distance, null);
                }
                return;
            }

            DordeTecView mapView = getMapView();
            // Routing needs the offscreen map built in onCreate and the pickup coordinates.
            if (mapView == null
                    || mapView.getDdMap() == null
                    || entity.getFocusTaxiRide() == null
                    || entity.getFocusTaxiRide().from_poi == null
                    || entity.getFocusTaxiRide().from_poi.getLatLng() == null) {
                if (retryPendingUpdate(entity)) {
                    reportResult(entity, ResultCode.FALLBACK, latLng, entity.start_distance, null);
                }
                return;
            }

            // onCameraIdle counts as a failed route, and onCameraChange as a computed one.
            CameraListener listener = new CameraListener() {
                @Override
                public void onCameraIdle() {
                    // 算路失败
                    if (retryPendingUpdate(entity)) {
                        reportResult(entity, ResultCode.FALLBACK, latLng, entity.start_distance, null);
                    }
                }

                @Override
                public void onCameraChange(ViewportPadding viewportPadding, float totalDistance, float zoom) {
                    String originDistance = entity.start_distance;
                    String newDistance;
                    // With a 200 m threshold and an origin of 2500 m, routes of 2300 m or 2650 m
                    // are accepted. A route of 2800 m is rejected, and the original text is kept.
                    boolean isEffectiveDistance = originDistanceMeters > totalDistance
                            || Math.abs(originDistanceMeters -  totalDistance) < getAiSmallerThreshold();
                    if (isEffectiveDistance) {
                        try {
                            // Float.toString avoids binary float noise: 2549.9 becomes 2.5499,
                            // which is truncated rather than rounded to "2.5".
                            BigDecimal bigDecimal = new BigDecimal(Float.toString(totalDistance)).movePointLeft(3);
                            bigDecimal = bigDecimal.setScale(1, RoundingMode.DOWN);
                            newDistance = bigDecimal.toString();
                        } catch (Exception e) {
                            e.printStackTrace();

                            // 设置失败
                            if (retryPendingUpdate(entity)) {
                                reportResult(entity, ResultCode.FALLBACK, latLng, entity.start_distance, originDistance);
                            }
                            return;
                        }
                    } else {
                        newDistance = originDistance;
                    }
                    // The entity is changed before the pending-timeout check, so a result arriving
                    // after the timeout still writes the new distance, though no event or
                    // notification follows.
                    entity.start_distance = newDistance;

                    // 成功
                    if (retryPendingUpdate(entity)) {
                        reportResult(entity, ResultCode.SUCCESS, latLng, originDistance, newDistance);
                    }
                }
            };
            // Asynchronous: the outcome arrives through the listener after run has returned.
            mapView.getDdMap().requestRouteBounds(true,
                    latLng,
                    entity.getFocusTaxiRide().from_poi.getLatLng(),
                    listener);
        }

        /**
         * Returns true only while this entity's timeout is still queued; it then cancels the
         * timeout and queues message 1 so the handler notifies. False means the timeout already
         * fired or recalculate has since cleared the handler, so the caller must not report.
         */
        private boolean retryPendingUpdate(@NonNull TaxiRideItemEntity entity) {
            if (handler.hasMessages(0, entity)) {
                handler.removeMessages(0, entity);
                handler.sendMessage(Message.obtain(handler, 1, entity));
                return true;
            } else {
                return false;
            }
        }
    }
}

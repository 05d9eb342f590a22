/*
 * Base for a passenger-side ride tracker that follows a driver on a map. The constructor checks
 * the map, registers this object as its location listener and, for a focused open ride, creates
 * the driver-location client and reports an entry event. A background HandlerThread with one
 * Handler drives periodic polling through MSG_DRIVER_POLL messages. The shared pollRunning flag
 * gates that polling: startPolling sets it, and onResume, onDestroy and the businessStatus check
 * clear it. Driver positions fetched by requestDriverLocation are parsed and handed to the
 * abstract onDriverLocation or onSpecialDriverLocation hooks. Status, padding, callback and bridge
 * setters feed state that subclasses read when drawing, and the remaining methods build analytics
 * event maps and send them through LocationSdk.
 */
package h.f.d.i.ridesync;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.LiteDriverEntity;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.evterix.imlib.entity.IMETAEntity;
import com.google.gson.Gson;

import app.common.LocationSdk;
import h.f.d.i.e.h.navigation.NaviStateListener;
import app.sctx.net.HttpHelper;
import app.sctx.net.OverviewPathClient;
import app.sctx.net.PassengerRouteClient;
import app.sctx.net.RideStore;
import app.nav.walk.DistanceUtil;
import app.map.view.MapViewPaddingHelper;
import app.map.view.listener.LocationListener;
import app.map.view.listener.SctxCallback;
import app.map.view.marker.MarkerViewProvider;
import app.booster.TracedHandlerThread;
import app.booster.NamedThread;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

/**
 * 打车同路
 * <p>
 * 聚合类
 */
public abstract class AbstractRideTracker implements LocationListener, MapViewPaddingHelper.PaddingListener {

    /**
     * 是否可以绑定到指定地图
     */
    public abstract boolean canAttach(DordeTecView mapView);

    /**
     * 更新路线
     */
    public abstract void updateRouteView();

    /**
     * 处理行程状态变化
     */
    public abstract void handleStatus(int status);

    /**
     * Receives a parsed driver position when the server response marks it with demotion type
     * "special"; every other successful position goes to onDriverLocation.
     */
    public abstract void onSpecialDriverLocation(LatLng latLng);

    public abstract void onDriverLocation(LatLng latLng);

    /**
     * startTimer and stopTimer are driven only by updateTrackingState, which always ends with
     * stopTimer when isAppBackground is false.
     */
    public abstract void startTimer();

    public abstract void stopTimer();

    /**
     * Called on the poll handler thread, not the caller's thread, and only when reporting is
     * enabled, the poll interval is positive and the status is at most 2.
     */
    public abstract void refreshRoute();

    public abstract void suspendRoute();

    public abstract void resumeRoute();

    public abstract void onEnterRoute();

    public abstract void onExitRoute();

/*----------------------------------以上是需要子类实现的方法----------------------------------*/

    // 更新移动图标
    public abstract void drawRouteBitmap(Bitmap bitmap);

    public abstract void onPointUpdated(IMapPoint point);

    /**
     * canAttach runs before any subclass constructor body, so an override must not depend on
     * subclass fields and can only inspect its argument. The location listener is registered even
     * when the constructor returns early for a null or status-4 ride, and a null padding keeps the
     * default empty Rect.
     */
    public AbstractRideTracker(DordeTecView mapView, RideConfig rideConfig, SimpleRideInfo rideInfo, Rect padding, boolean DEBUG) {
        if (!canAttach(mapView)) {
            throw new IllegalArgumentException(" Fatal Error !!! convert to  mapView occur Error. please check mapView type");
        }
        this.rideInfo = rideInfo;
        this.rideConfig = rideConfig;
        if (null != padding) {
            this.padding = padding;
        }
        mapView.getDdMap().setLocationListener(this);
        if(rideInfo == null || rideInfo.status == 4){
            return;
        }

        // Only a focused ride builds the driver-location client, so requestDriverLocation does
        // nothing for unfocused rides. businessType 0 sends the base keys, and 1 adds ride, driver
        // and traffic-light keys under another event id. Any other type sends nothing, and
        // exceptions are printed and swallowed so construction still completes.
        if(rideInfo.isFocus) {
            try {
                //初始化司机位置请求
                this.driverApi = new PassengerRouteClient(this.rideInfo);

                Map<String, Object> extra = new HashMap<>();
                extra.put("order_id", rideInfo.rideId);
                extra.put("type", toSdkType(rideInfo.use_sdk));
                extra.put("code", 0);
                extra.put("status", rideInfo.businessStatus);
                extra.put("msg", "");
                if (rideInfo.businessType == 0) {
                    LocationSdk.getInstance().onEvent("ckd_czc_sctx_enter", (HashMap<String, Object>) extra);
                } else if (rideInfo.businessType == 1) {
                    extra.put("ride_only", RideStore.getInstance().getRideId());
                    extra.put("sctxid", RideStore.getInstance().getDriverCid());
                    extra.put("trafficLight", rideConfig.getTrafficLight());
                    LocationSdk.getInstance().onEvent("ckd_service_sfc_passenger_sctx_enter",
                            (HashMap<String, Object>) extra);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets trackingActive and starts or stops the subclass timer. In the background, status 1 or
     * 2, or status 3 with businessStatus 50, starts it; businessType 1 with businessStatus up to
     * 50 starts it in either mode. The final check means a foreground call always ends stopped.
     * For example, isAppBackground false, businessType 1 and businessStatus 30 call startTimer,
     * then stopTimer, leaving trackingActive false.
     */
    public void updateTrackingState(boolean isAppBackground) {
        if (rideInfo == null) {
            return;
        }
        //订单状态满足不同端和同路方式即可满足轮询条件
        if (isAppBackground && (rideInfo.status == 1 || rideInfo.status == 2 || (rideInfo.status == 3 && rideInfo.businessStatus == 50))) {
            trackingActive = true;
            startTimer();
        } else if (rideInfo.businessType == 1 && rideInfo.businessStatus <= 50) {
            trackingActive = true;
            startTimer();
        } else {
            trackingActive = false;
            stopTimer();
        }
        if (!isAppBackground) {
            trackingActive = false;
            stopTimer();
        }
    }

    /**
     * Sends a request only while a client exists, polling is running, and the ride is absent or
     * below status 3; network failures are ignored.
     */
    public void requestDriverLocation() {
        if (driverApi != null && pollRunning.get()) {
            if (rideInfo == null || rideInfo.status < 3) {
                driverApi.requestDriverLocation(new HttpHelper.ResponseCallback() {
                    @Override
                    public void failed(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String response) throws IOException {
                        /**
                         * 根据返回的司机位置更新地图
                         */
                        if (response == null) {
                            return;
                        }
                        // Polling may have stopped while the request was in flight, so a late
                        // response is dropped and cannot move the driver marker.
                        if (!pollRunning.get()) {
                            //已经取消了
                            return;
                        }
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                LiteDriverEntity entity = gson.fromJson(response, LiteDriverEntity.class);
                                if (entity != null && entity.getCode() == 0) {
                                    // Coordinates arrive as strings; a non-numeric value throws
                                    // NumberFormatException, which the catch below prints, so the
                                    // callback still returns normally but skips the log line.
                                    LatLng curPoint = new LatLng(Double.parseDouble(entity.getDriver_poi().getLatitude()),
                                            Double.parseDouble(entity.getDriver_poi().getLongitude()));
                                    if (!TextUtils.isEmpty(entity.getDemotion_type()) && "special".equals(entity.getDemotion_type())) {
                                        onSpecialDriverLocation(curPoint);
                                        Map<String, Object> extra = new HashMap<>();
                                    } else {
                                        onDriverLocation(curPoint);
                                    }
                                }
                            }
                            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO,
                                        "get driver laocation successful,response:" + response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }


    /**
     * Stops polling. It clears pollRunning so queued ticks and in-flight responses ignore
     * themselves, removes pending poll messages, quits the poll thread's looper and drops the
     * thread, letting a later startPolling create a new one. onDestroy and startPolling call it
     * for the same teardown.
     */
    public void onResume() {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "get driver position timer on resume");
        try{
            if (pollRunning.get()) {
                pollRunning.set(false);
            }
            if (pollHandler != null) {
                pollHandler.removeCallbacks(null);
                pollHandler.removeMessages(MSG_DRIVER_POLL);
            }
            if (pollThread != null) {
                pollThread.getLooper().quit();
                pollThread = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * While polling runs, replaces any pending poll message with one due 60 000 ms from now, so
     * only one message stays queued and the next tick is pushed back a full minute.
     */
    public void onPause() {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "get driver position timer on pause");
        if (pollHandler != null && pollRunning.get()) {
            pollHandler.removeMessages(MSG_DRIVER_POLL);
            pollHandler.sendEmptyMessageDelayed(MSG_DRIVER_POLL, 1 * 60 * 1000);
        }
    }

    /**
     * Detaches the callback, bridge and padding listener before tearing polling down through
     * onResume; DefaultRideTracker calls this before releasing its own renderer and markers.
     */
    public void onDestroy() {
        callback = null;
        bridge   = null;
        if(mapEventSource != null){
            mapEventSource.setListener(null);
            mapEventSource = null;
        }
        this.onResume();
    }


    /**
     * Rides past businessStatus 50 are never polled: pending messages are removed and polling is
     * torn down. Otherwise a thread and handler are created only when polling is not yet running,
     * so repeated calls don't start a second thread, and a null rideConfig leaves polling off.
     */
    public void startPolling() {
        // 1. If businessStatus is greater than 50, stop polling
        if (rideInfo != null && rideInfo.businessStatus > 50) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO,"current status is not satisfy");
            if (pollRunning.get() && pollHandler != null) {
                pollHandler.removeCallbacks(null);
                pollHandler.removeMessages(MSG_DRIVER_POLL);
            }
            this.onResume();
            return;
        }
        // 2. If polling is not already running, start it
        if (!pollRunning.get() && rideConfig != null) {
            String threadName = "thread-backup-checker";
            pollThread = new TracedHandlerThread(threadName, "\u200bcom.evterix.dordetec.sctx.passenger.AbstractSyncHelper");
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
            // the thread must be started here before the Handler below is built.
            NamedThread.withPrefix(pollThread, "\u200bcom.evterix.dordetec.sctx.passenger.AbstractSyncHelper").start();

            // Create the Handler for polling messages
            pollHandler = new Handler(pollThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Handle the polling message
                    try {
                        if (!pollRunning.get()) {
                            return false; // If polling is stopped, exit early
                        }
                        // The default gap is one minute. With reporting enabled, a positive
                        // interval and status at most 2, the gap becomes the configured seconds
                        // and the route is refreshed on this thread; an interval of 15 gives 15
                        // 000 ms. Each handled tick queues the next, so polling continues until
                        // pollRunning is cleared or the looper quits.
                        int delayMillis = 1 * 60 * 1000;
                        if (reportEnabled) {
                            //1. 设置成不上报不生效
                            //2. 间隔时间小于等于0不生效
                            //3. 当前状态是出发状态才生效
                            if (rideConfig.getPollIntervalSeconds() > 0 && rideInfo.status <= 2) {
                                delayMillis = rideConfig.getPollIntervalSeconds() * 1000;
                                refreshRoute();
                            }
                        }
                        // Schedule the next message after delayMillis
                        pollHandler.sendEmptyMessageDelayed(MSG_DRIVER_POLL, delayMillis);



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            // The flag is set before the first message is queued, and that message fires after one
            // minute, so the first tick sees polling as running unless it was cancelled in
            // between.
            pollRunning.set(true);
            pollHandler.sendEmptyMessageDelayed(MSG_DRIVER_POLL, 1 * 60 * 1000);

        }
    }

    public void setCallback(SctxCallback callback) {
        this.callback = callback;
    }

    public void setBridge(MarkerViewProvider bridge) {
        this.bridge = bridge;
    }

    /**
     * rideInfo must be non-null. Both status fields are written before handleStatus runs, so the
     * subclass also sees the new businessStatus.
     */
    public void updateStatus(int status, int businessStatus) {
        rideInfo.status = status;
        rideInfo.businessStatus = businessStatus;
        this.handleStatus(status);
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    /**
     * Registers this tracker as the helper's padding listener, so later padding changes overwrite
     * the padding field; onDestroy unregisters it.
     */
    public void setMapEventSource(MapViewPaddingHelper mapEventSource) {
        this.mapEventSource = mapEventSource;
        if (mapEventSource != null) {
            mapEventSource.setListener(this::onPaddingChanged);
        }
    }

    public void onStatusChanged(int oldStatus){

    }

    public boolean isClosed(){
        return false;
    }

    public Object getExtra(){
        return null;
    }


    /**
     * 设置地图边距
     *
     * @param padding
     */
    public void setPadding(Rect padding) {
        this.padding = padding;
    }

    @Override
    public void onPaddingChanged(Rect newPadding) {
        this.padding = newPadding;
    }

    public void onLatLngChanged(LatLng point, int bearing) {
    }

    public void onPointsChanged(LatLng old, LatLng current) {
    }

    public void onMetaUpdate(IMETAEntity entity) {
    }

    public void onRefresh(){

    }


    public void onHide(){

    }

    public void onShow(){

    }

    /**
     * Sends a route-fetch result with the same base keys as the entry event. msg packs all three
     * inputs: useSdk 2, status -1 and msg "timeout" give "type=2,code=-1,msg=timeout". Only
     * businessType 0 or 1 emits, and any exception is printed and swallowed.
     */
    public void reportRouteError(int useSdk, int status, String msg) {
        try {
            Map<String, Object> extra = new HashMap<>();
            extra.put("order_id", rideInfo.rideId);
            extra.put("type", useSdk);
            extra.put("code", status);
            extra.put("status", rideInfo.businessStatus);
            extra.put("msg", "type=" + useSdk + ",code=" + status + ",msg=" + msg);
            if (rideInfo.businessType == 0) {
                LocationSdk.getInstance().onEvent("ckd_czc_sctx_get_route", (HashMap<String, Object>) extra);
            } else if (rideInfo.businessType == 1) {
                extra.put("ride_only", RideStore.getInstance().getRideId());
                extra.put("sctxid", RideStore.getInstance().getDriverCid());
                LocationSdk.getInstance().onEvent("ckd_service_sfc_passenger_sctx_get_route",
                        (HashMap<String, Object>) extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Parameters map to keys by position, not by name: orderType is sent as stage, isDetour as
     * group_type, driverId as sctxid and roomId as ride_only. Unlike reportRouteError, exceptions
     * are not caught here.
     */
    public void reportRouteStatus(int status, int orderType, int isDetour, String driverId, String roomId, int mapType) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("status", status);
        extra.put("stage", orderType);
        extra.put("group_type", isDetour);
        extra.put("sctxid", driverId);
        extra.put("ride_only", roomId);
        extra.put("sdk_type", mapType);
        LocationSdk.getInstance().onEvent("sctx_get_route_status", (HashMap<String, Object>) extra);
    }

    /**
     * Same layout as reportRouteStatus without group_type; useSdkType is sent as stage.
     */
    public void reportRouteLiteStatus(int status, int useSdkType, String driverId, String roomId, int mapType) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("status", status);
        extra.put("stage", useSdkType);
        extra.put("sctxid", driverId);
        extra.put("ride_only", roomId);
        extra.put("sdk_type", mapType);
        LocationSdk.getInstance().onEvent("sctx_get_route_lite_status", (HashMap<String, Object>) extra);
    }

    /**
     * Exceptions from the event call are ignored, so reporting never interrupts the caller.
     */
    public void trackEvent(String eventId, HashMap<String,Object> param){
        try{
            LocationSdk.getInstance().onEvent(eventId,param);
        }catch (Exception ignored){

        }
    }



    /**
     * Maps the SDK enum to the numeric type used in events: BD gives 1, GD gives 2, TX gives 4 and
     * any other value gives 0.
     */
    private int toSdkType(USE_SDK useSdk) {
        switch (useSdk) {
            case BD:
                return 1;
            case GD:
                return 2;
            case TX:
                return 4;
        }
        return 0;
    }

    /**
     * 两点间距离在[MIN_MOVE_METERS, MAX_MOVE_METERS]范围内时返回true
     */
    public final boolean isValidMove(LatLng from, LatLng to) {
        // Distance is computed on each point's BD coordinates, and the range is inclusive at both
        // ends: 50 and 2000 pass, while 49.9 or 2500 fail. A null point gives false.
        boolean valid = false;
        if (from != null && to != null) {
            double distance = DistanceUtil.calculateDistance(from.getBD(), to.getBD());
            if (MIN_MOVE_METERS <= distance && MAX_MOVE_METERS >= distance) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * True when the point, the ride or the ride's start point is absent, so callers can skip work
     * that needs all three.
     */
    public final boolean isMissingPoint(LatLng latLng, SimpleRideInfo info) {
        return latLng == null || info == null || info.getSingleStartPoint() == null;
    }

    /**
     * Set by updateTrackingState; records whether the subclass timer was last told to run.
     */
    public boolean trackingActive = false;
    /**
     * Message code for every poll tick; removeMessages uses it to cancel pending ticks.
     */
    public static final int MSG_DRIVER_POLL = 430;
    public static final int MIN_MOVE_METERS = 50;
    public static final int MAX_MOVE_METERS = 2000;
    /**
     * Bound to pollThread's looper, so its callback runs each tick on that thread.
     */
    public Handler pollHandler;
    /**
     * Read on the poll thread each tick; while false, ticks wait one minute and never refresh the
     * route.
     */
    public volatile boolean reportEnabled = false;
    public PassengerRouteClient driverApi;
    public volatile SctxCallback callback;//打车同路回调转发
    /**
     * Cleared by suspendRoute and set by resumeRoute in DefaultRideTracker; while false, incoming
     * points are stored but not animated.
     */
    public boolean resumed = true;
    public HandlerThread pollThread;
    public RideConfig rideConfig;
    public MapViewPaddingHelper mapEventSource;

    public MarkerViewProvider bridge;
    public NaviStateListener navStateListener;
    public volatile SimpleRideInfo rideInfo;
    public Rect padding = new Rect();

    /**
     * Shared by caller threads, the poll thread and network callbacks. It is true from
     * startPolling until onResume and is checked before every tick and every driver-location
     * request or response.
     */
    public AtomicBoolean pollRunning = new AtomicBoolean(false);
    public volatile boolean active = true;

    public OverviewPathClient routeCache = new OverviewPathClient();
}

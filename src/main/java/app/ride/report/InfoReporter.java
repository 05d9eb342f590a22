/*
 * Reports the driver's location and remaining distance and time to registered
 * RouteReportListeners, and uploads the chosen route through SctxUploader. A main-looper Handler
 * runs a self-rescheduling loop: MSG_REPORT_LOCATION calls reportLocation and MSG_REPORT_DRIVE
 * calls reportDriveInfo. Each message reposts itself after an interval chosen by rideStatus.
 * Location, remaining-value and drive-info updates start the loop, and the sending flag stops them
 * from restarting it while it runs. Reports are held back until the uploader's observer emits 0
 * and sets rideActive, and both report paths are throttled by the shared lastReportTime.
 * setRideStatus(4) and reset cancel the loop.
 */
package app.ride.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.entity.TrafficLights;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.nav.entity.DidaNaviPath;
import com.evterix.dordetec.nav.entity.tencent.TencentRouteEntity;
import com.evterix.dordetec.nav.entity.tencent.TencentTrafficItem;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.google.gson.Gson;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavRoutePoint;
import com.tencent.navix.api.model.NavRouteTrafficItem;

import java.util.ArrayList;
import java.util.List;

import app.common.LocationSdk;
import app.sctx.net.RouteEntityFactory;
import app.sctx.net.SctxUploader;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import h.f.d.i.e.h.navigation.RouteReportListener;

/**
 * 对外提供上报接口  支持单个上报
 */

public class InfoReporter {
    /**
     * Set by onLocationChanged; reportLocation sends nothing until it is non-null.
     */
    public NaviLocation lastLocation = null;
    /**
     * A value of -1 means unknown, and reportLocation skips while either value is -1.
     * setRideStatus with 1 or 3 puts both back to -1.
     */
    public int remainingTime = -1, remainingDist = -1;
    public int rideStatus = -1;
    public List<DidaNaviPath> routes;
    public NavLocationInfo routeInfo;
    public List<RouteReportListener> listeners;
    public boolean sending;
    public NavDriveDataInfo driveInfo;
    /**
     * Intervals are in seconds, so 1.5 becomes 1500 ms. The constructor may override them with
     * provider values strictly between 0 and 100.
     */
    public float pickFrequency = 1.5f, sendFrequency = 1.5f;
    /**
     * This is the id of the selected path among routes; if no path matches, the first route is
     * used.
     */
    public long pathId = -1;
    public static final int MSG_REPORT_LOCATION = 0x47;
    /**
     * Each case clears every pending message of both kinds, then posts one delayed message of its
     * own kind. This keeps at most one loop pending, and whichever kind ran last owns it.
     */
    public final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // 1) 常规定时上报的消息
                case MSG_REPORT_LOCATION:
                    reportLocation();
                    sending = true;
                    handler.removeCallbacksAndMessages(null);

                    Message message = Message.obtain();
                    message.what = MSG_REPORT_LOCATION;
                    handler.sendMessageDelayed(message, getReportIntervalMs());
                    break;
                // 2) 腾讯行程信息上报。
                case MSG_REPORT_DRIVE:
                    sending = true;
                    reportDriveInfo(driveInfo, routeInfo);

                    handler.removeCallbacksAndMessages(null);

                    Message message1 = Message.obtain();
                    message1.what = MSG_REPORT_DRIVE;
                    handler.sendMessageDelayed(message1, getReportIntervalMs());
                    break;

                default:
                    break;
            }
            return true;
        }
    };
    /**
     * The Handler is bound to the main looper, so scheduled reports run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(),
            messageCallback);
    public static final int MSG_REPORT_DRIVE = 0xCF;

    private long getReportIntervalMs() {
        // For example, rideStatus 2 with pickFrequency 1.5 gives 1500 ms, and rideStatus 3 with
        // sendFrequency 2.0 gives 2000 ms. The initial -1 counts as at most 2.
        return (long) ((rideStatus <= 2
                ? pickFrequency
                : sendFrequency) * 1000);
    }

    private void stopReporting() {
        // Clearing sending lets the next updateRemaining or onDriveInfo restart the loop.
        sending = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Set to true by setRideStatus for statuses 1 and 3.
     */
    public boolean forceReport = false;


    // 2.1) 普通单个上报
    public void reportLocation() {
        if(!forceReport && (Math.abs(System.currentTimeMillis()-lastReportTime)<0)){
            return;
        }
        // 进行频率控制。
        if (rideStatus <= 2) {
            // With pickFrequency 1.5, a call 1200 ms after the last report returns early. Math.abs
            // also blocks a report when the clock has moved back within the window.
            if (Math.abs(System.currentTimeMillis() - lastReportTime) < pickFrequency * 1000) {
                return;
            }
        } else {
            if (Math.abs(System.currentTimeMillis() - lastReportTime) < sendFrequency * 1000) {
                return;
            }
        }

        if (lastLocation == null) {
            return;
        }
        if (remainingTime == -1 || remainingDist == -1) {
            return;
        }
        if (routes == null || routes.isEmpty()) {
            return;
        }
        // Prefer the path whose id equals pathId, and otherwise fall back to the first route.
        DidaNaviPath path = routes.get(0);
        for (DidaNaviPath path1 : routes) {
            if (path1.getPathId() == pathId) {
                path = path1;
                break;
            }
        }
        if (remainingTime == -1 || remainingDist == -1) {
            remainingDist = path.allLength;
            remainingTime = path.allTime;
        }

        SctxOrderManager orderManager = SctxManager.getInstance()
                .getRideManager();
        if (orderManager == null || orderManager.getCurrentRide() == null) {
            return;
        }

        SimpleRideInfo info = orderManager.getCurrentRide();
        // Ride statuses 0 and 4 send nothing.
        if (info == null
                || info.status == 4 || info.status == 0) return;

        if (listeners == null || listeners.isEmpty()) return;

        // rideActive becomes true only when the uploader reports 0, so nothing goes out before
        // that.
        if(!rideActive){
            return;
        }

        long id = path.getPathId();
        for (RouteReportListener rep : listeners) {
            rep.onLocationReport(info.rideId, info.status, remainingDist,
                    remainingTime, 1, lastLocation, id);
        }
        // The timestamp moves only after a real send, so skipped attempts do not delay the next
        // one.
        lastReportTime = System.currentTimeMillis();
    }

    public void setRideStatus(int status) {
        rideStatus = status;
        // Statuses 1 and 3 discard the old remaining values, so reports wait for a fresh
        // updateRemaining. Status 2 keeps them.
        if (status == 1) {
            forceReport = true;
            remainingTime = -1;
            remainingDist = -1;
        } else if (status == 2) {
        } else if (status == 3) {
            forceReport = true;
            remainingTime = -1;
            remainingDist = -1;
        }

        // Status 4 cancels every pending report and clears sending.
        if (status == 4) {
            stopReporting();
        }

        LocationSdk.getInstance().log(LogSource.SCTX,LogLevel.INFO,"InfoReporter setRideStatus ,status:"+status);

    }

    public void updateRemaining(int remainingDist, int remainingTime) {
        this.remainingTime = remainingTime;
        this.remainingDist = remainingDist;
        // The loop is kicked off only when it is not already running; sending turns true once the
        // handler processes the message.
        if (!sending) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_REPORT_LOCATION);
        }
    }

    public void onLocationChanged(NaviLocation location) {
        // A change of step, link or point index swaps any pending location message for an
        // immediate one, which is still subject to the throttle. Otherwise a message is posted
        // only if none is pending.
        if (isLocationChanged(location)) {
            lastLocation = location;
            handler.removeMessages(MSG_REPORT_LOCATION);
            handler.sendEmptyMessage(MSG_REPORT_LOCATION);
        } else {
            lastLocation = location;
            if (!handler.hasMessages(MSG_REPORT_LOCATION)) {
                handler.sendEmptyMessage(MSG_REPORT_LOCATION);
            }
        }
    }

    /**
     * rideStatus is overwritten directly, without the resets that setRideStatus performs.
     */
    public void onDriveInfo(NavDriveDataInfo driveInfo, int status) {
        this.driveInfo = driveInfo;
        this.rideStatus = status;
        if (!sending) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_REPORT_DRIVE);
        }
    }

    /**
     * The first location always counts as changed. After that, any difference in step, link or
     * point index counts.
     */
    private boolean isLocationChanged(NaviLocation location) {
        if (lastLocation == null) {
            return true;
        }
        return lastLocation.getCurStepIndex() != location.getCurStepIndex()
                || lastLocation.getCurLinkIndex() != location.getCurLinkIndex()
                || lastLocation.getCurPointIndex() != location.getCurPointIndex();
    }

    /**
     * The list is created on first use, and a listener already present is not added again.
     */
    public void addListener(RouteReportListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>(4);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RouteReportListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void setRouteInfo(NavLocationInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    public void reportDriveInfo(NavDriveDataInfo info, NavLocationInfo routeInfo) {
        // The drive data's main route id must be non-empty and equal routeInfo.routeId, so both
        // objects describe the same route.
        if (info == null || info.getMainRouteData().routeId == null
                || info.getMainRouteData().routeId.isEmpty()) return;

        if (routeInfo == null || routeInfo.getMainRouteLocation() == null
                || routeInfo.getMainRouteLocation().routeId == null) return;
        if (!info.getMainRouteData().routeId.equals(routeInfo.routeId)) return;

        SctxOrderManager orderManager = SctxManager.getInstance()
                .getRideManager();
        if (orderManager == null || orderManager.getCurrentRide() == null) {
            return;
        }

        SimpleRideInfo info1 = orderManager.getCurrentRide();
        if (info1 == null || info1.status == 4 || info1.status == 0)
            return;

        // 进行频率控制。
        if (rideStatus <= 2) {
            if (Math.abs(System.currentTimeMillis() - lastReportTime) < pickFrequency * 1000) {
                return;
            }
        } else {
            if (Math.abs(System.currentTimeMillis() - lastReportTime) < sendFrequency * 1000) {
                return;
            }
        }

        if (listeners == null || listeners.isEmpty()) return;

        if(!rideActive){
            return;
        }

        // The report location is built from the raw location in Tencent coordinates. Link and
        // point indices are zero, and the step index takes the point index clamped to at least 0.
        NaviLocation location = new NaviLocation(new LatLng(
                routeInfo.getMainRouteLocation().getOrigLocation().latLng.latitude,
                routeInfo.getMainRouteLocation().getOrigLocation().latLng.longitude, TYPE.TENCENT
        ));
        location.setAccuracy(routeInfo.getMainRouteLocation().getOrigLocation().accuracy);
        location.setAltitude(routeInfo.getMainRouteLocation().getOrigLocation().altitude);
        location.setTime(System.currentTimeMillis());
        location.setMatchStatus(true);
        location.setCurLinkIndex(0);
        location.setCurPointIndex(0);
        location.setBearing(routeInfo.getMainRouteLocation().getOrigLocation().getDirection());
        location.setCurStepIndex(routeInfo.getMainRouteLocation()
                .getPointIdx() >= 0 ? routeInfo.getMainRouteLocation()
                .getPointIdx() : 0);
        // Converts km/h to m/s; for example, 36 km/h becomes 10 m/s.
        location.setSpeed(info.getSpeedKMH() / 3.6f);

        for (RouteReportListener listener : listeners) {
            // The main route id is parsed as a long, which throws NumberFormatException if it is
            // not numeric. Remaining time is multiplied by 60, so 12 becomes 720.
            long id = Long.parseLong(info.getMainRouteId());
            listener.onLocationReport(info1.rideId, info1.status,
                    info.getMainRouteData().getRemainingDist(),
                    info.getMainRouteData().getRemainingTime() * 60,
                    1, location, id);
        }

        lastReportTime = System.currentTimeMillis();

    }


    /**
     * The constructor subscribes statusObserver to this uploader, and every route upload goes
     * through it.
     */
    public SctxUploader rideStatusSource;
    @SuppressWarnings("FieldCanBeLocal")
    public final Observer<Integer> statusObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Only the value 0 activates reporting; it then sends each listener the initial route
            // report with the routes held at that moment. Any other value leaves rideActive
            // unchanged.
            if (integer == 0) {
                rideActive = true;
                if (listeners == null || listeners.isEmpty()) return;

                SctxOrderManager orderManager = SctxManager.getInstance()
                        .getRideManager();
                if (orderManager == null || orderManager.getCurrentRide() == null
                        || orderManager.getCurrentRide().status == 4)
                    return;

                SimpleRideInfo info = orderManager.getCurrentRide();
                for (RouteReportListener rep : listeners) {
                    //首次上报订单路线
                    rep.onRouteReport(info.rideId, info.status,
                            1, routes);
                }
            }
        }
    };

    // 保证数据上报只有在已经得到服务端基础数据之后上传数据。
    public boolean rideActive = false;
    /**
     * 上报当前选中的路线。
     *
     * @param list
     * @param pathId
     */
    public void reportRoutes(List<DidaNaviPath> list, long pathId) {
        LocationSdk.getInstance().log(LogSource.SCTX,LogLevel.INFO,"InfoReporter 准备上报路线.");
        // The list and pathId are stored before any check, so reportLocation and statusObserver
        // can use them even when the upload below is skipped.
        routes = list;
        this.pathId = pathId;

        SctxOrderManager orderManager = SctxManager.getInstance().getRideManager();
        if (orderManager == null || orderManager.getCurrentRide() == null) {
            return;
        }
        SimpleRideInfo info = orderManager.getCurrentRide();
        int status = info.status;
        if (status == 4 || status == 0) {
            return;
        }

        // A ride with businessType 0 at status 2 uploads no route, and neither do non-DD rides.
        if (info.businessType == 0 && status == 2) {
            return;
        }

        if (list == null || list.isEmpty() || info == null || info.use_sdk != USE_SDK.DD) {
            return;
        }

        DidaNaviPath path = routes.get(0);
        for (DidaNaviPath path1 : list) {
            if (path1.getPathId() == pathId) {
                path = path1;
                break;
            }
        }

        // Uploads the selected path as JSON together with its total length, total time and path id
        // as text.
        rideStatusSource.uploadInfo(
                lastLocation, RouteEntityFactory.toJson(path), info,
                path.getAllLength(), path.getAllTime(), String.valueOf(path.getPathId())
        );

    }

    public void reportTencentRoute(NavDriveRoute route, String provider) {
        LocationSdk.getInstance().log(LogSource.SCTX,LogLevel.INFO,"InfoReporter reportTencentInfo ."
        );

        SctxOrderManager orderManager = SctxManager.getInstance()
                .getRideManager();
        if (orderManager == null || orderManager.getCurrentRide() == null) {
            return;
        }

        SimpleRideInfo info = orderManager.getCurrentRide();
        // Tencent routes are accepted for rides using either DD or TX, unlike reportRoutes, which
        // requires DD.
        if (info == null || info.status == 4 || info.status == 0 ||
                !(info.use_sdk == USE_SDK.DD || info.use_sdk == USE_SDK.TX))
            return;

        TencentRouteEntity entity = new TencentRouteEntity();
        entity.setDistance(route.getDistance());
        entity.setTime(route.getTime());
        entity.setFee(route.getFee());
        entity.setLimitInfo(route.limitStatus);
        entity.setRecommendMsg(route.getTag());
        entity.setRouteID(route.getRouteId());

        List<LatLng> routePoints = new ArrayList<>();
        // Each route point is converted to the local LatLng type tagged as Tencent coordinates.
        for (com.tencent.tencentmap.mapsdk.maps.model.LatLng p : route.getRoutePoints()) {
            routePoints.add(new LatLng(p.getLatitude(), p.getLongitude(), TYPE.TENCENT));
        }

        entity.setRoutePoints(routePoints);
        entity.setTrafficLightNumbers(route.trafficLightCount);

        ArrayList<TencentTrafficItem> items = new ArrayList<>();
        for (NavRouteTrafficItem item : route.getTrafficItems()) {
            TencentTrafficItem trafficItem = new TencentTrafficItem();
            trafficItem.setTraffic(item.getTrafficStatus().asValue());
            trafficItem.setDistance(item.getDistance());
            trafficItem.setFromIndex(item.getFrom());
            trafficItem.setToIndex(item.getTo());
            trafficItem.setTime(item.getPassTime());
            items.add(trafficItem);
        }
        entity.setTrafficItems(items);

        List<TrafficLights> lights = new ArrayList<>();
        for (NavRoutePoint point : route.getTrafficLights()) {
            lights.add(new TrafficLights(point.getLatLng().latitude, point.getLatLng().longitude));
        }
        entity.setRouteTrafficLights(lights);


        Gson gson = new Gson();
        String result = gson.toJson(entity);

        // Time is multiplied by 60 before upload, as in reportDriveInfo; for example, 8 becomes
        // "480".
        rideStatusSource.uploadTencentRoadInfo(result, info, String.valueOf(route.getDistance()),
                String.valueOf(route.getTime() * 60),
                entity.getRouteID());
    }

    /**
     * 构造方法
     */
    public InfoReporter() {
        rideStatusSource = new SctxUploader();
        rideStatusSource.observe(statusObserver);
        // Provider intervals outside the open range 0 to 100, such as 0 or 150, are ignored,
        // keeping the 1.5-second default.
        if (SctxManager.getInstance().getResourceProvider() != null) {
            if (SctxManager.getInstance().getResourceProvider()
                    .getPickInterval() > 0 && SctxManager.getInstance()
                    .getResourceProvider().getPickInterval() < 100) {
                pickFrequency = SctxManager.getInstance()
                        .getResourceProvider()
                        .getPickInterval();
            }
            if (SctxManager.getInstance().getResourceProvider()
                    .getSendInterval() > 0 && SctxManager.getInstance()
                    .getResourceProvider().getSendInterval() < 100) {
                sendFrequency = SctxManager.getInstance()
                        .getResourceProvider()
                        .getSendInterval();
            }
        }

        LocationSdk.getInstance().log(LogSource.SCTX,LogLevel.INFO,"InfoReporter init success ,pickFrequency :"+pickFrequency+",sendFrequency :"+sendFrequency);
    }

    public void reset() {
        // Cancels the loop and drops listeners, routes and the last location. Clearing sending
        // lets the next update start a fresh loop.
        handler.removeCallbacksAndMessages(null);
        if (listeners != null) {
            listeners.clear();
        }
        this.routes = null;
        sending = false;
        lastLocation = null;
    }

    /**
     * Both reportLocation and reportDriveInfo read and update this value, so the two paths
     * throttle each other. The initial 0 lets the first attempt pass.
     */
    public long lastReportTime = 0L;
}

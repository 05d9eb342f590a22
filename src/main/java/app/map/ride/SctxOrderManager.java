/*
 * Tracks one ride at a time in currentRide, along with its passenger ways and two waypoint lists,
 * and reports ride start, end-point updates and finish through LocationSdk.onEvent. A ride is
 * created by addRide, addRideWithWays or createRideByList, each of which replaces currentRide
 * unless the id is the same. Status changes go through updateRideStatus, which also forwards the
 * status to the route planner when the ride's use_sdk is TX. finishRide and forceFinishRide clear
 * shareOrderList, reset the ETA timer through SctxManager and set currentRide to null, so the
 * id-checked methods return false until a new ride is added.
 */
package app.map.ride;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.ObjectsCompat;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.sctx.entity.DiDaWayPointInfo;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.evterix.dordetec.sctx.entity.WayInfo;

import app.common.LocationSdk;
import app.ride.report.DriverSctxManager;
import app.sctx.net.RideStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SctxOrderManager {
    public static final String TAG = "ddTag";
    /**
     * Null while no ride is tracked; almost every method checks it first and returns early or
     * returns false when it is null.
     */
    public volatile SimpleRideInfo currentRide = null;

    /**
     * Replaced wholesale by createRideByList, resetOrderList and resetOrderListShared; neither
     * finish method clears it.
     */
    public volatile List<DiDaWayPointInfo> orderList = new ArrayList<>();
    /**
     * Filled only by setShareOrderList for car-sharing rides and cleared by both finish methods.
     */
    public volatile List<DiDaWayPointInfo> shareOrderList = new ArrayList<>();


    /**
     * Route planner captured once at construction; the end-point updates use this reference, while
     * updateRideStatus and forceFinishRide fetch the planner from SctxManager.getInstance() on
     * each call.
     */
    public DriverSctxManager txStatusListener;


    public SctxOrderManager(SctxManager sctxManager) {
        txStatusListener = sctxManager.getRoutePlanner();
    }


    /**
     * Wraps a single passenger's start and end into one WayInfo and delegates with isCarSharing
     * false, so use_sdk is stored as given.
     */
    public boolean addRide(final String rideId, String driverId, String passengerId, IMapPoint start, IMapPoint end, int status,
                    USE_SDK use_sdk) {

        return addRideWithWays(rideId, driverId, status, use_sdk, false,
                new WayInfo(passengerId, start, end));

    }

    public List<DiDaWayPointInfo> getOrderList() {
        return orderList;
    }

    public List<DiDaWayPointInfo> getShareOrderList() {
        return shareOrderList;
    }


    public SimpleRideInfo getCurrentRide() {
        return currentRide;
    }

    /**
     * True for statuses 1, 2 and 3, which markRideStarted, cancelRide and markDriverArrived set;
     * status 4 from the finish path and values of 0 or less count as inactive.
     */
    public boolean isRideActive() {
        return currentRide != null && currentRide.status < 4 && currentRide.status > 0;
    }

    /**
     * Returns false when either point is missing; otherwise the result comes from IMapPoint's own
     * equals through ObjectsCompat.equals.
     */
    public boolean isSameStartAndEnd() {
        if (currentRide == null) return false;
        IMapPoint start = currentRide.getSingleStartPoint();
        IMapPoint end = currentRide.getSingleEndPoint();
        if (start != null && end != null) {
            return ObjectsCompat.equals(start, end);
        }
        return false;
    }

    public void checkUseSdk() {
        if (currentRide == null) return;
        if (currentRide.use_sdk != USE_SDK.BD) {

        }
        if (currentRide.use_sdk != USE_SDK.GD) {

        }
    }

    /**
     * True only for status 1 or 3, the values set by markRideStarted and markDriverArrived, and
     * each true result is logged.
     */
    public boolean shouldReplanRoute() {
        if (currentRide != null) {
            if (currentRide.status == 1 ||
                    currentRide.status == 3) {
                SctxManager.getInstance().logEvent(LogLevel.INFO, "try to plan route again");
                return true;
            }
        }
        return false;
    }

    /**
     * Empty ids and a repeat of the current id are rejected without changing state; any other id
     * replaces the current ride without sending a finish event for the old one or clearing
     * shareOrderList.
     */
    public boolean addRideWithWays(String rideId, String driverId, int status, USE_SDK use_sdk,
                            boolean isCarSharing, WayInfo... infos) {
        if (TextUtils.isEmpty(rideId) || TextUtils.isEmpty(driverId)) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "rideId or driverId is empty");
            return false;
        }

        if (currentRide != null && rideId.equals(currentRide.rideId)) {
            SctxManager.getInstance().logEvent(LogLevel.WARN, "rideId is already add");
            return false;
        }
        currentRide = new SimpleRideInfo(rideId);
        currentRide.driverCid = driverId;
        // Ways are added in argument order; with no infos the ride has no ways.
        for (WayInfo info : infos) {
            currentRide.addWayInfo(info);
        }
        currentRide.status = status;
        currentRide.isCarSharing = isCarSharing;
        // Car sharing overrides the requested use_sdk with GD before it is stored, so a TX request
        // with isCarSharing true is stored as GD and reported with type 0.
        if (isCarSharing) {
            use_sdk = USE_SDK.GD;
        }
        currentRide.use_sdk = use_sdk;
        currentRide.businessType = SctxManager.getInstance().getServiceType();

        // Here the type is 4 only for TX and 0 otherwise, unlike toSdkType, which gives 1 for BD
        // and 2 for GD.
        int type = 0;
        try {
            if (use_sdk == USE_SDK.TX) {
                type = 4;
                Context appContext = LocationSdk.getInstance().appContext;
            }
            HashMap<String, Object> content = new HashMap<>();
            content.put("order_id", rideId);
            content.put("type", type);
            content.put("cuid", "");
            content.put("status",currentRide.businessStatus);
            // ride_only and sctxid are read from the RideStore singleton rather than from the
            // rideId and driverId arguments.
            content.put("ride_only",
                    RideStore.getInstance().getRideId());
            content.put("sctxid",
                    RideStore.getInstance().getDriverCid());

            String deviceId = "";
            content.put("device_id", deviceId);

            // A service type of 0 selects the first event name and any other value selects the
            // second; the finish and update-end events follow the same pattern.
            final String sctxStart =
                    SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_start"
                            : "ckd_service_sfc_driver_sctx_start";
            LocationSdk.getInstance().onEvent(sctxStart, content);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SctxManager.getInstance().logEvent(LogLevel.INFO, currentRide.rideId + " add success");
        return true;
    }


    /**
     * 根据乘客ID移除对应的乘客订单
     */
    public boolean removeWayInfo(String passengerId) {
        if (TextUtils.isEmpty(passengerId)) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "remove error passengerId is empty");
            return false;
        }

        if (currentRide == null) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "remove error rideInfo is null");
            return false;
        }

        // The result does not reflect whether a way matched; true is returned whenever the id is
        // non-empty and a ride exists.
        currentRide.removeWayInfo4Id(passengerId);

        SctxManager.getInstance().logEvent(LogLevel.ERROR, "remove error not find target passengerId info");

        return true;
    }

    /**
     * 表示完成订单
     */
    public void finishRide(final String rideId) {
        // The event is built before the state is cleared because its type is read from
        // currentRide.use_sdk.
        try {
            HashMap<String, Object> content = new HashMap<>();
            content.put("order_id", rideId);
            int type = toSdkType(currentRide.use_sdk);
            content.put("type", type);

            final String sctxFinish =
                    SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_finish"
                            : "ckd_service_sfc_driver_sctx_finish";
            LocationSdk.getInstance().onEvent(sctxFinish, content);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        shareOrderList.clear();
        SctxManager.getInstance().resetEtaTimer();
        // The status becomes 4 and is forwarded to the planner only when rideId matches the
        // current ride, but currentRide is cleared on the next line either way.
        this.updateRideStatus(rideId, 4);
        currentRide = null;
    }

    /**
     * 标记达到终点
     */
    public void markDriverArrived(String rideId) {
        // Stores status 3, which shouldReplanRoute treats as a reason to plan again.
        updateRideStatus(rideId, 3);
    }

    /**
     * 标记开始服务
     */
    public void markRideStarted(String rideId) {
        // Stores status 1, which shouldReplanRoute also accepts.
        updateRideStatus(rideId, 1);
    }

    /**
     * 取消订单
     */
    public void cancelRide(String rideId) {
        // Unlike finishing, cancelling keeps currentRide; status 2 still counts as active for
        // isRideActive.
        SctxManager.getInstance().resetEtaTimer();
        updateRideStatus(rideId, 2);
    }

    /**
     * 更新指定乘客的终点
     */
    public boolean updateEndPoint(String rideId, String wayId, IMapPoint endPoint) {
        // Requires a tracked ride with exactly this id and a non-empty wayId, which is looked up
        // as a passenger id.
        if (currentRide == null ||
                !TextUtils.equals(rideId, currentRide.rideId)
                || TextUtils.isEmpty(wayId)) {
            return false;
        }
        WayInfo wayInfo = currentRide.find4PassengerId(wayId);
        if (wayInfo == null) return false;
        wayInfo.setEnd(endPoint);

        // TX rides tell the planner status 3 after an end change; currentRide.status itself is
        // left unchanged.
        if (currentRide.use_sdk == USE_SDK.TX && txStatusListener != null) {
            txStatusListener.updateOrderStatus(currentRide.rideId, 3);
        }
        HashMap<String, Object> content = new HashMap<>();
        content.put("order_id", rideId);
        // This event uses toSdkType, so BD reports 1 and GD reports 2, whereas the start event
        // would have sent 0 for both.
        content.put("type", toSdkType(currentRide.use_sdk));
        content.put("status", currentRide.businessStatus);

        final String sctxUpdate =
                SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_update_end"
                        : "ckd_service_sfc_driver_sctx_update_end";
        LocationSdk.getInstance().onEvent(sctxUpdate, content);

        SctxManager.getInstance().logEvent(LogLevel.INFO, "SCOrderManager update end point ,sdk :" + toSdkType(currentRide.use_sdk));
        return true;
    }


    /**
     * Validates the ids like addRideWithWays, then copies the list into orderList and builds ways
     * only for lists of 2 or 4 entries; any other size leaves the ride with no ways.
     */
    public boolean createRideByList(String rideId, String driverId, int status, USE_SDK use_sdk,
                             boolean isCarSharing, List<DiDaWayPointInfo> list) {
        if (TextUtils.isEmpty(rideId) || TextUtils.isEmpty(driverId)) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "rideId or driverId is empty");
            return false;
        }

        if (currentRide != null && rideId.equals(currentRide.rideId)) {
            SctxManager.getInstance().logEvent(LogLevel.WARN, "rideId is already add");
            return false;
        }
        currentRide = new SimpleRideInfo(rideId);
        currentRide.driverCid = driverId;

        orderList.clear();
        orderList.addAll(list);
        // For two entries, the first passenger id is used, with the first entry as the start and
        // the second as the end.
        if (list.size() == 2) {
            // 单点
            IMapPoint start = list.get(0).getMapPoint();
            IMapPoint end = list.get(1).getMapPoint();
            WayInfo info = new WayInfo(list.get(0).getPassengerId(), start, end);
            currentRide.addWayInfo(info);
        } else if (list.size() == 4) {
            // 拼单
            IMapPoint firstStart = list.get(0).getMapPoint();
            String firstPassengerId = list.get(0).getPassengerId();
            IMapPoint firstEnd = null;
            String secondPassengerId = null;
            IMapPoint secondStart = null;
            IMapPoint secondEnd = null;
            // Entry 0 is taken as the first passenger's start; later entries of type 1 become ends
            // matched by passenger id, and other entries from a different passenger give the
            // second start and id. For A-start, B-start, A-end, B-end this yields firstEnd from
            // index 2, secondStart from index 1 and secondEnd from index 3.
            for (int i = 1; i < list.size(); i++) {
                DiDaWayPointInfo info = list.get(i);
                if (info.getType() == 1) {
                    if (info.getPassengerId().equals(firstPassengerId)) {
                        firstEnd = info.getMapPoint();
                    } else {
                        secondEnd = info.getMapPoint();
                    }
                } else {
                    if (!info.getPassengerId().equals(firstPassengerId)) {
                        secondStart = info.getMapPoint();
                        secondPassengerId = info.getPassengerId();
                    }
                }
            }

            // An exception while building the ways is dropped; a first way that was added before
            // the failure stays on the ride.
            try {
                WayInfo firstWayInfo = new WayInfo(firstPassengerId, firstStart, firstEnd);
                currentRide.addWayInfo(firstWayInfo);
                WayInfo secondInfo = new WayInfo(secondPassengerId, secondStart, secondEnd);
                currentRide.addWayInfo(secondInfo);
            } catch (Exception ex) {
            }
        }

        currentRide.status = status;
        currentRide.isCarSharing = isCarSharing;
        currentRide.use_sdk = use_sdk;
        currentRide.businessType = SctxManager.getInstance().getServiceType();

        try {
            // Non-TX values, DD included, give 0 and TX gives 4; car sharing does not force GD on
            // this path.
            int type = use_sdk == USE_SDK.DD ? 0 : use_sdk == USE_SDK.TX ? 4 : 0;
            HashMap<String, Object> content = new HashMap<>();
            content.put("order_id", rideId);
            content.put("type", type);
            content.put("status", currentRide.businessStatus);
            content.put("ride_only",
                    RideStore.getInstance().getRideId());
            content.put("sctxid",
                    RideStore.getInstance().getDriverCid());

            final String sctxStart =
                    SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_start"
                            : "ckd_service_sfc_driver_sctx_start";
            LocationSdk.getInstance().onEvent(sctxStart, content);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SctxManager.getInstance().logEvent(LogLevel.INFO, currentRide.toString() + " add success by createSCOrderByList");

        return true;
    }

    @Deprecated
    public void resetOrderList(String rideId, List<DiDaWayPointInfo> list) {
        if (TextUtils.isEmpty(rideId)) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "rideId or driverId is empty");
            return;
        }
        orderList.clear();
        orderList.addAll(list);
        SctxManager.getInstance().logEvent(LogLevel.INFO, "SCOrderManager resetOrderList");
    }


    /**
     * Same replacement as resetOrderList; isShare only appears in the log.
     */
    public void resetOrderListShared(String rideId, boolean isShare, List<DiDaWayPointInfo> list) {
        if (TextUtils.isEmpty(rideId)) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "rideId or driverId is empty");
            return;
        }
        orderList.clear();
        orderList.addAll(list);
        SctxManager.getInstance().logEvent(LogLevel.INFO, "SCOrderManager resetOrderList,isShare :" + isShare);
    }


    public void setShareOrderList(String rideId, List<DiDaWayPointInfo> list, boolean isCarSharing) {
        // The list is replaced only for a non-empty rideId with isCarSharing true; otherwise it is
        // left as it was and an error is logged.
        if (TextUtils.isEmpty(rideId) || !isCarSharing) {
            SctxManager.getInstance().logEvent(LogLevel.ERROR, "rideId or driverId is empty");
            return;
        }
        shareOrderList.clear();
        shareOrderList.addAll(list);
    }

    /**
     * 添加新的way
     */
    public boolean addWayInfo(WayInfo info) {
        // Appends to the current ride without reporting an event or notifying the planner.
        if (info == null) return false;
        if (currentRide == null) return false;
        currentRide.addWayInfo(info);
        return true;
    }


    /**
     * 强制更新终点，不上报事件
     */
    public boolean forceUpdateEndPoint(String rideId, String wayId, IMapPoint endPoint) {
        // rideId must exactly equal the current ride's id to match.
        if (currentRide == null ||
                !TextUtils.equals(rideId, currentRide.rideId)
                || TextUtils.isEmpty(wayId)) {
            return false;
        }

        // Same lookup and planner call as updateEndPoint, but no onEvent is sent.
        WayInfo wayInfo = currentRide.find4PassengerId(wayId);
        if (wayInfo == null) return false;
        wayInfo.setEnd(endPoint);

        if (currentRide.use_sdk == USE_SDK.TX && txStatusListener != null) {
            txStatusListener.updateOrderStatus(currentRide.rideId, 3);
        }

        SctxManager.getInstance().logEvent(LogLevel.INFO, "SCOrderManager force update end point ,sdk:" + toSdkType(currentRide.use_sdk));
        return true;
    }

    /**
     * Maps DD to 0, BD to 1, GD to 2 and TX to 4; any other constant falls through to 0.
     */
    private int toSdkType(USE_SDK sdk) {
        int type = 0;
        switch (sdk) {
            case DD:
                type = 0;
                break;
            case BD:
                type = 1;
                break;
            case GD:
                type = 2;
                break;
            case TX:
                type = 4;
                break;
        }
        return type;
    }

    /**
     * 强制结束当前订单
     */
    public void forceFinishRide() {
        // No id check here: status 4 is set directly, TX rides notify the planner, and the same
        // finish event as finishRide is sent; without a ride only the null assignment runs.
        if (currentRide != null) {
            currentRide.status = 4;
            if (currentRide.use_sdk == USE_SDK.TX) {
                SctxManager.getInstance().getRoutePlanner()
                        .updateOrderStatus(currentRide.rideId, 4);
            }

            try {
                HashMap<String, Object> content = new HashMap<>();
                content.put("order_id", currentRide.rideId);
                int type = toSdkType(currentRide.use_sdk);
                content.put("type", type);

                final String sctxFinish =
                        SctxManager.getInstance().getServiceType() == 0 ? "sjd_czc_sctx_finish"
                                : "ckd_service_sfc_driver_sctx_finish";
                LocationSdk.getInstance().onEvent(sctxFinish, content);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            shareOrderList.clear();
            SctxManager.getInstance().resetEtaTimer();
            SctxManager.getInstance().logEvent(LogLevel.INFO, "force finish cur sctx order");
        }
        currentRide = null;
    }

    /**
     * 判断是否为当前订单
     */
    public boolean isRideIdMatch(String rideId) {
        // Empty ids never match, even when the tracked ride exists.
        if (currentRide == null || TextUtils.isEmpty(rideId)) {
            return false;
        }
        return TextUtils.equals(currentRide.rideId, rideId);
    }


    /**
     * The only method that stores statuses 1 to 4 from the mark, cancel and finish calls; an empty
     * or non-matching id returns false with no side effect, and TX rides forward the same status
     * to the planner.
     */
    private boolean updateRideStatus(String rideId, int status) {
        if (TextUtils.isEmpty(rideId)) return false;
        if (currentRide == null || !rideId.equals(currentRide.rideId)) {
            return false;
        }
        currentRide.status = status;
        if (currentRide.use_sdk == USE_SDK.TX) {
            SctxManager.getInstance().getRoutePlanner().updateOrderStatus(rideId, status);
        }
        SctxManager.getInstance().logEvent(LogLevel.INFO, rideId + "  update order status to " + currentRide.status);
        return true;
    }

    public void bindView(View infoView) {
    }
}

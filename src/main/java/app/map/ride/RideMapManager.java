/*
 * Drives the map for the current ride. It builds the map view, keeps the start, end and location
 * markers, and fits the camera to the ride's points. Camera fits go from zoomToSpan to
 * moveCameraToRoute and then to the route planner's moveCameraToBounds, using the stored padding
 * or lastPadding. A main-looper handler refits every 8 seconds while businessType is not 1;
 * updateStatus and stop arm it, and setVisible cancels it. updatesEnabled is static, so
 * disableUpdates on any instance stops the periodic fits of every instance.
 */
package app.map.ride;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.common.LocationSdk;
import app.location.LocationProvider;
import app.map.overlay2.MarkerOptions2;
import app.ride.listener.LatLngProvider;
import app.ride.listener.NavController;
import app.ride.listener.NavViewLifecycle;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.DiDaWayPointInfo;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.evterix.dordetec.sctx.entity.WayInfo;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用户当前行程地图处理
 *
 */
public class RideMapManager implements NavViewLifecycle, NavController {

    /**
     * What value identifies a refit message? This one, and each scheduler calls removeMessages
     * with it first so that only one refit is pending at a time.
     */
    public static final int MSG_ROUTE_REFRESH = 1231;

    public Activity activity;

    public View mapContainer;

    // 当前订单信息
    public volatile SimpleRideInfo rideInfo;

    // 起点marker
    public volatile IMarker startMarker;

    // 终点marker
    public volatile IMarker endMarker;

    // 定位marker
    public IMarker locationMarker;
    public Marker tencentMarker;

    public LatLngProvider endPointProvider; // 目的地经纬度

    public AtomicBoolean ready = new AtomicBoolean(false);

    // 上次传入地图的位置信息
    public volatile LatLng lastPosition;

    /**
     * Static, so it is shared by all instances; the handler reads it before each periodic refit.
     */
    public static volatile boolean updatesEnabled = true;

    // 显示范围的容器
    public Rect padding;

    //历史范围
    public Rect lastPadding;

    /**
     * Runs on the main thread. For a ride whose businessType is not 1, each message fits the
     * camera to lastPadding if one was recorded, otherwise to padding, and then schedules the next
     * message 8000 ms later.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ROUTE_REFRESH) {
                if (isUpdatesEnabled() && rideInfo != null) {
                    if (rideInfo.businessType != 1) {
                        if (lastPadding != null) {
                            zoomToSpan(lastPadding);
                        } else {
                            zoomToSpan(padding);
                        }
                    }
                }
                // The next message is scheduled even while updates are disabled, so fitting
                // resumes after enableUpdates without another schedule call; a null rideInfo or
                // businessType 1 ends the cycle.
                if (rideInfo != null && rideInfo.businessType != 1) {
                    refreshHandler.sendEmptyMessageDelayed(MSG_ROUTE_REFRESH,
                            8 * 1000);
                }
            }
        }
    };

    public USE_SDK sdkType;

    public DordeTecView mapView;

    public RideMapManager(SimpleRideInfo rideInfo, MapExtraInfo mapExtraInfo,
                          Activity activity, Rect padding) {
        this.activity = activity;
        this.rideInfo = rideInfo;
        // sdkType has not been assigned yet and is still null here, so updatePadding only stores
        // the rect and does not zoom during construction.
        updatePadding(padding);
        sdkType = rideInfo.use_sdk;
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCMapManager init,use_sdk:" + sdkType);

        // Only USE_SDK.TX builds a view; for any other type mapView and mapContainer stay null,
        // and every method guarded by instanceof DordeTecView does nothing.
        if (sdkType == USE_SDK.TX) {
            mapView = new DordeTecView(activity, TYPE.TENCENT, mapExtraInfo,
                    null);
            moveCameraToRoute(padding,false);
            SctxManager.getInstance().getRoutePlanner().attachMapView(mapView, rideInfo);
            mapContainer = mapView;
            MapView view = (MapView) mapView.getRealMapView();
            List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> latLng2List = new ArrayList<>();
            IMapPoint iMapPoint = null;
            // A single ride uses its start and end points. Car sharing uses the first order's map
            // point plus the current location, and the cast assumes that first order is a
            // DiDaWayPointInfo.
            if (!rideInfo.isCarSharing) {
                latLng2List.add(rideInfo.getSingleStartPoint().getLatLng().getTX());
                latLng2List.add(rideInfo.getSingleEndPoint().getLatLng().getTX());
            }else {
                iMapPoint = ((DiDaWayPointInfo) SctxManager.getInstance().getRideManager().getOrderList().get(0)).getMapPoint();
                DDLocation location = LocationProvider.getInstance().getCurrentLocation();
                latLng2List.add(iMapPoint.getLatLng().getTX());
                if (location != null) {
                    latLng2List.add(location.getLatLng().getTX());
                }
            }

            // In car sharing without a current location only one point is collected, so both the
            // immediate camera move and the on-load refit below are skipped.
            if (latLng2List.size() < 2){
                return;
            }

            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLng2List).build();
            // Fits both points and centres the map on the start point, or on the order point when
            // car sharing, with a padding of 100.
            view.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds,
                    rideInfo.isCarSharing ? iMapPoint.getLatLng().getTX() : rideInfo.getSingleStartPoint().getLatLng().getTX(),
                    100));
            // Once the map reports it has loaded, the camera is fitted again through the route
            // planner with the constructor's padding rect.
            view.getMap().setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    moveCameraToRoute(padding, false);
                }
            });

        }
    }

    /**
     * businessType 1 suppresses marker updates, periodic refits and the DD refit when the end
     * point changes.
     */
    private boolean isSpecialBusiness() {
        boolean isSpecial = rideInfo != null && rideInfo.businessType == 1;
        return isSpecial;
    }

    public void disableUpdates() {
        updatesEnabled = false;
    }

    /**
     * With rideInfo null, a refit message that is already pending does nothing and does not
     * reschedule itself.
     */
    public void release() {
        clearMarkers();
        clearTracks();
        mapContainer = null;
        activity = null;
        rideInfo = null;
    }

    /**
     * Returns false when the container is not a DordeTecView.
     */
    public boolean isTrafficEnabled() {
        if (mapContainer instanceof DordeTecView) {
            return (((DordeTecView) mapContainer).getDdMap().isTrafficEnabled());
        }
        return false;
    }

    public View getMapContainer() {
        return mapContainer;
    }

    public DordeTecView getMapView() {
        return mapView;
    }

    public void toggleTraffic() {
        if (mapContainer instanceof DordeTecView) {

            // Reads the current traffic state from the map and writes its negation.
            boolean trafficEnabled = !((DordeTecView) mapContainer).getDdMap()
                    .isTrafficEnabled();
            ((DordeTecView) mapContainer).getDdMap()
                    .setTrafficEnabled(trafficEnabled);
        }
    }

    /**
     * Same as toggleTraffic, but returns the new state, or false when there is no DordeTecView.
     */
    public boolean toggleTrafficState() {
        if (mapContainer instanceof DordeTecView) {

            boolean trafficEnabled = !((DordeTecView) mapContainer).getDdMap()
                    .isTrafficEnabled();
            ((DordeTecView) mapContainer).getDdMap()
                    .setTrafficEnabled(trafficEnabled);
            return trafficEnabled;
        } else {
            return false;
        }
    }

    public static boolean isUpdatesEnabled() {
        return updatesEnabled;
    }


    @Override
    public void attachView(ViewGroup container) {

    }

    @Override
    public void attachViewInBounds(ViewGroup container, Rect bounds) {

    }

    @Override
    public void onStart() {
        // A null padding is ignored by zoomToSpan, so this call does nothing until a rect has been
        // set.
        zoomToSpan(padding);
    }

    @Override
    public void onStop() {

    }

    /**
     * Only USE_SDK.DD refits at once. For other types the new rect is used by the next zoomToSpan
     * or periodic refit.
     */
    public void updatePadding(Rect rect) {
        padding = rect;
        if (sdkType == USE_SDK.DD) {
            zoomToSpan(padding);
        }
    }

    public void clearMarkers() {

    }

    /**
     * Replaces the start marker by removing the old one and then adding one built from options.
     * When the ride is special, the map is missing or options is null, it returns early and the
     * old marker stays.
     */
    public void updateStartMarker(MarkerOptions2 options){
        if (isSpecialBusiness()){
            return;
        }

        if (mapView == null || mapView.getDdMap() == null || options == null){
            return;
        }
        if (startMarker != null){
            startMarker.remove();
        }

        startMarker = mapView.getDdMap().addMarker(options);
    }

    /**
     * Same replacement rule as updateStartMarker, applied to endMarker.
     */
    public void updateEndMarker(MarkerOptions2 options){
        if (isSpecialBusiness()){
            return;
        }
        if (mapView == null || mapView.getDdMap() == null || options == null){
            return;
        }
        if (endMarker != null){
            endMarker.remove();
        }
        endMarker = mapView.getDdMap().addMarker(options);
    }

    @Override
    public void onPause() {

    }

    /**
     * Pauses the map view and, if there is one, the route planner.
     */
    @Override
    public void pause() {
        if (mapContainer instanceof DordeTecView) {
            ((DordeTecView) mapContainer).pause();
        }

        if (SctxManager.getInstance().getRoutePlanner() != null) {
            SctxManager.getInstance().getRoutePlanner().onPause();
        }
    }

    /**
     * Resumes the map view, as the inline note says. The refit cycle is only re-armed from the
     * else branch, for status 3 or 1, and the route planner is resumed only for a ride that uses
     * USE_SDK.TX.
     */
    @Override
    public void stop() {//onResume()
        if (mapContainer instanceof DordeTecView) {
            ((DordeTecView) mapContainer).resume();
        } else {
            if (mapContainer != null) {
                if ((rideInfo != null && rideInfo.status == 3)
                        || rideInfo.status == 1) {
                    try {
                        refreshHandler.removeMessages(MSG_ROUTE_REFRESH);
                        refreshHandler.sendEmptyMessageDelayed(MSG_ROUTE_REFRESH,
                                8 * 1000);
                    } catch (Exception e) {

                    }
                }

            }
        }

        if (SctxManager.getInstance().getRoutePlanner() != null && rideInfo != null && rideInfo.use_sdk == USE_SDK.TX) {
            SctxManager.getInstance().getRoutePlanner().onResume();
        }

    }

    /**
     * rideInfo must be non-null, because it is written first. For status 3 or 1 it cancels any
     * pending refit, schedules one for 8000 ms later and fits at once; any exception from these
     * steps is swallowed.
     */
    public void updateStatus(int status) {
        rideInfo.status = status;
        if (rideInfo.status == 3 || rideInfo.status == 1) {
            try {
                refreshHandler.removeMessages(MSG_ROUTE_REFRESH);
                refreshHandler.sendEmptyMessageDelayed(MSG_ROUTE_REFRESH,
                        8 * 1000);
                zoomToSpan(padding);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Overwrites only the end of the first WayInfo. With no way infos it only logs, and it neither
     * refits nor sends the event.
     */
    public void forceUpdateEndPoint(IMapPoint point) {
        LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.INFO, "SCMapManager forceUpdateEndPoint,current sdk:" + sdkType);
        if (rideInfo != null && rideInfo.getWayInfos() != null && !rideInfo.getWayInfos().isEmpty()) {
            ((WayInfo) rideInfo.getWayInfos().get(0)).setEnd(point);
            // The DD and TX paths refit differently: DD goes through zoomToSpan unless the ride is
            // special, while TX calls moveCameraToRoute directly without an animation.
            if (sdkType == USE_SDK.DD && mapContainer != null && !isSpecialBusiness()) {
                zoomToSpan(padding);
            }
            if (sdkType == USE_SDK.TX) {
                moveCameraToRoute(padding, false);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", getSdkCode(sdkType));
            params.put("status", rideInfo.businessStatus);
            // The event id depends on whether the service type is 0. The params carry the numeric
            // SDK code from getSdkCode and the ride's businessStatus.
            String eventId = SctxManager.getInstance().getServiceType() == 0
                    ? "sjd_czc_sctx_update_point"
                    : "ckd_service_sfc_driver_sctx_update_end_point";
            LocationSdk.getInstance().onEvent(eventId, params);
        }
    }

    /**
     * Only USE_SDK.DD maps receive the location; location may be whatever SctxManager returns,
     * including null.
     */
    public void showMyLocation(int mode) {
        DDLocation location = SctxManager.getInstance().getCurrentLocation();
        if (mapContainer instanceof DordeTecView && sdkType == USE_SDK.DD) {
            ((DordeTecView) mapContainer).getDdMap().updateLocation(mode, location);
        }
    }

    /**
     * Creates the car marker on the first call and only moves it afterwards. Its priority is 16
     * for USE_SDK.TX and 1 for every other type.
     */
    public void updateLocationMarker(LatLng latLng) {
        if (mapContainer instanceof DordeTecView) {
            if (locationMarker == null) {
                locationMarker = ((DordeTecView) mapContainer).getDdMap()
                        .addMarker(new MarkerOptions2()
                                .setIconResource(((DordeTecView) mapContainer).getType(), SctxManager.getInstance().getResourceProvider().getCarIcon())
                                .setPriority(sdkType == USE_SDK.TX ? 16 : 1)
                                .setPosition(latLng));
            } else {
                locationMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Clears the map, adds start and optional end markers that are not kept in any field, then
     * fits to those one or two points using rect's left, right, top and bottom as padding. It
     * needs rideInfo and its start point to be non-null.
     */
    public void showStartAndEnd(Rect rect) {
        if (mapContainer instanceof DordeTecView) {
            DordeTecView view = (DordeTecView) mapContainer;
            view.getDdMap().clear();
            view.getDdMap().addMarker(new MarkerOptions2()
                    .setIconResource(view.getType(), SctxManager.getInstance().getResourceProvider().getStartPointIcon())
                    .setPosition(rideInfo.getSingleStartPoint().getLatLng()));
            if (rideInfo.getSingleEndPoint() != null) {
                view.getDdMap().addMarker(new MarkerOptions2()
                        .setIconResource(view.getType(), SctxManager.getInstance().getResourceProvider().getEndPointIcon())
                        .setPosition(rideInfo.getSingleEndPoint().getLatLng()));
            }
            ArrayList<LatLng> latLngs = new ArrayList<>();
            latLngs.add(rideInfo.getSingleStartPoint().getLatLng());
            if (rideInfo.getSingleEndPoint() != null) {
                latLngs.add(rideInfo.getSingleEndPoint().getLatLng());
            }
            SctxManager.getInstance().getCurrentLocation();
            view.getDdMap().zoomToSpan(latLngs, true, rect.left, rect.right, rect.top, rect.bottom);
        }
    }

    /**
     * The guard needs rideInfo's end point to have a latitude, but the end that gets fitted comes
     * from endPointProvider. Up to three points are fitted: the start, the provider's end and the
     * current location.
     */
    public void showCurrentProgress(Rect rect) {
        if (mapContainer instanceof DordeTecView && rideInfo != null && rideInfo.getSingleEndPoint() != null
                && rideInfo.getSingleEndPoint().getLatitude() != null) {
            DordeTecView view = (DordeTecView) mapContainer;
            ArrayList<LatLng> latLngs = new ArrayList<>();
            latLngs.add(rideInfo.getSingleStartPoint().getLatLng());
            if (endPointProvider != null && endPointProvider.getLatLng() != null) {
                latLngs.add(endPointProvider.getLatLng());
            }
            DDLocation location = SctxManager.getInstance().getCurrentLocation();
            if (location != null) {
                latLngs.add(location.getLatLng());
            }
            view.getDdMap().zoomToSpan(latLngs, true, rect.left, rect.right, rect.top, rect.bottom);
        }
    }

    // 埋点中使用的地图SDK编号
    private int getSdkCode(USE_SDK sdk) {
        switch (sdk) {
            case BD:
                return 1;
            case GD:
                return 2;
            case TX:
                return 3;
            default:
                return 0;
        }
    }

    public void setMapType(int mapType) {
        if (mapContainer instanceof DordeTecView) {
            ((DordeTecView) mapContainer).getDdMap().setMapType(mapType);
        }
    }

    public void setEndPointProvider(LatLngProvider endPointProvider) {
        this.endPointProvider = endPointProvider;
    }

    /**
     * Cancels a pending refit whatever isVisible is; neither value re-arms the cycle.
     */
    @Override
    public void setVisible(boolean isVisible) {
        refreshHandler.removeMessages(MSG_ROUTE_REFRESH);
    }

    public void onVisibilityChanged(boolean visibility) {

    }

    public void enableUpdates() {
        updatesEnabled = true;
    }


    /**
     * Destroys the view and removes both ride markers. The fields are set to null so that
     * updateStartMarker and updateEndMarker add fresh markers instead of removing stale ones.
     */
    @Override
    public void start() {
        if (mapContainer instanceof DordeTecView) {
            ((DordeTecView) mapContainer).destroy();
            if (startMarker != null){
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null){
                endMarker.remove();
                endMarker = null;
            }
        }
        if (sdkType != null && sdkType == USE_SDK.TX) {
            SctxManager.getInstance().getRoutePlanner();
        }
    }

    /**
     * A null argument falls back to the stored padding, and if both are null nothing happens. Only
     * USE_SDK.TX moves the camera here, and any exception from that move is printed and logged.
     */
    public void zoomToSpan(Rect padding) {
        if (padding == null && this.padding == null) {
            return;
        }
        if (padding == null) {
            padding = this.padding;
        }
        // A rect is recorded as lastPadding only when both its top and its bottom differ from the
        // stored padding. With a stored top of 100 and bottom of 300, an argument with top 50 and
        // bottom 400 is recorded, but one with top 100 and bottom 400 is not.
        if (padding.top != this.padding.top && padding.bottom != this.padding.bottom) {
            lastPadding = padding;
        }
        try {
            if (sdkType != null && sdkType == USE_SDK.TX) {
                moveCameraToRoute(padding,true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LocationSdk.getInstance().log(LogSource.SCTX,LogLevel.ERROR,String.format("SCMapManager zoomToSpan error happened:%s",e.toString()));
        }
    }

    // 将腾讯地图视野调整到当前行程的点位
    public void moveCameraToRoute(Rect padding, boolean animate) {
        try {
            if (padding == null) {
                return;
            }

            ArrayList<com.tencent.tencentmap.mapsdk.maps.model.LatLng> latLngs = new ArrayList<>();

            com.tencent.tencentmap.mapsdk.maps.model.LatLng startPoint = null;
            com.tencent.tencentmap.mapsdk.maps.model.LatLng endPoint = null;
            if (rideInfo != null) {
                if (rideInfo.getWayInfos() != null && rideInfo.getWayInfos().size() > 0){
                    List<WayInfo> wayInfos = rideInfo.getWayInfos();
                    // Each pass overwrites both points, so with two way infos the start and end
                    // come from the second one.
                    for (int i = 0; i < wayInfos.size(); i++) {
                        startPoint = wayInfos.get(i).getStart().getLatLng().getTX();
                        endPoint = wayInfos.get(i).getEnd().getLatLng().getTX();
                    }

                }else {
                    // Without way infos the first order's map point becomes the end, and the
                    // current location, if any, becomes the start.
                    IMapPoint iMapPoint = ((DiDaWayPointInfo) SctxManager.getInstance().getRideManager().getOrderList().get(0)).getMapPoint();
                    DDLocation location = LocationProvider.getInstance().getCurrentLocation();
                    if (location != null) {
                        startPoint = location.getLatLng().getTX();
                        endPoint = iMapPoint.getLatLng().getTX();
                    }else {
                        startPoint = null;
                        endPoint = iMapPoint.getLatLng().getTX();
                    }

                }
            }

            if (rideInfo != null){
                // When the ride is not in focus, it fits the start and end. When it is in focus,
                // it fits the current location plus the start while status is at most 2, or the
                // end after that; for example, status 3 with a known location gives the list
                // [location, end].
                if (!rideInfo.isFocus) {
                    if (startPoint != null) {
                        latLngs.add(startPoint);
                    }
                    if (endPoint != null) {
                        latLngs.add(endPoint);
                    }
                } else {
                    DDLocation location = LocationProvider.getInstance().getCurrentLocation();
                    if (location != null) {
                        latLngs.add(location.getLatLng().getTX());
                    }
                    if (rideInfo.status <= 2) {
                        if (startPoint != null) {
                            latLngs.add(startPoint);
                        }
                    } else {
                        if (endPoint != null) {
                            latLngs.add(endPoint);
                        }
                    }
                }
            }else {
                // rideInfo is null on this path, so both points are still null and an empty list
                // is passed on.
                if (startPoint != null) {
                    latLngs.add(startPoint);
                }
                if (endPoint != null){
                    latLngs.add(endPoint);
                }
            }

            // The fit itself is left to the route planner, which receives the points, the padding
            // rect and the animate flag; exceptions are only printed.
            if (SctxManager.getInstance().getRoutePlanner() != null){
                SctxManager.getInstance().getRoutePlanner().moveCameraToBounds(latLngs,padding,animate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearTracks() {

    }

    public void setLastPosition(LatLng latLng) {
        this.lastPosition = latLng;
    }
}

/*
 * Builds and drives the map for one taxi ride. The constructor turns the ride entity into a
 * SimpleRideInfo (key, one way from pickup to drop-off, mapped state, SDK type and driver id),
 * registers it through SctxManager, and keeps the returned RideMapManager as mapController.
 * Status, destination and location updates go through updateRideStatus, updateDestination,
 * updateRide and updateLocation, which change the ride entity, routeSession and the mapController
 * markers together. lastLocation is shared state: updateLocation writes it and the end-point
 * provider reads it. The MapViewCallback methods dereference mapController without a check, so
 * they must not run after destroy().
 */
package app.map.ride2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.evterix.dordetec.sctx.entity.WayInfo;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.widget.PoiTextViewPro;

import com.belralor.library.util.ScreenUtil;
import app.common.LocationSdk;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.location.LocationProvider;
import app.map.callback2.MapViewCallback;
import app.map.overlay2.MarkerOptions2;
import app.map.ride.RideMapManager;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import app.map.view.listener.EmptyMapListener;
import app.ride.listener.LatLngProvider;
import app.tracker.LogStore;
import app.util3.DateTimeUtils;
import app.util3.DebugLog;
import app.util3.DensityUtils;
import carsharing.host.ViewHost;
import im.handler.LocationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程地图展示
 */
public final class RideMapPresenter implements MapViewCallback {

    /**
     * Replaced by updateRide; updateRideStatus changes its status, poi uids and sctx sdk in place.
     */
    public TaxiRideEntity ride;
    public RideMapManager mapController;
    /**
     * Fetched once in the constructor; every status and end-point change is mirrored into it under
     * getRideKey().
     */
    public final SctxOrderManager routeSession;
    public ViewHost host;

    /**
     * boundsパディング
     */
    public Rect padding = new Rect(ScreenUtil.dip2px(TaxiDriverApplication.getContext(), 40),
            ScreenUtil.dip2px(TaxiDriverApplication.getContext(), 180),
            ScreenUtil.dip2px(TaxiDriverApplication.getContext(), 40),
            ScreenUtil.dip2px(TaxiDriverApplication.getContext(), 235));

    /**
     * Lets the first updateRideStatus call through whatever the status order, then is cleared by
     * that call.
     */
    public boolean firstLoad = true;
    /**
     * Written only by updateLocation and null until its first accepted position.
     */
    public LatLng lastLocation;


    public RideMapPresenter(@NonNull ViewHost host, @NonNull TaxiRideEntity ride) {
        this.host = host;
        this.ride = ride;
        // sctx OrderInfo structure
        SimpleRideInfo rideInfo = new SimpleRideInfo(getRideKey());
        // Copies the uid fields onto the poi objects before they go into the WayInfo, so the way
        // carries them; updateRideStatus repeats the same copy.
        ride.from_poi.uid = ride.baidu_from_poi_uid;
        ride.to_poi.uid = ride.baidu_to_poi_uid;
        rideInfo.addWayInfo(new WayInfo(ride.passenger_info.user_cid, ride.from_poi, ride.to_poi));
        // Mapped by toRideState, for example ride status 3 becomes state 2.
        rideInfo.status = toRideState(ride);
        rideInfo.use_sdk = getSdkType();

        rideInfo.driverCid = UserSession.getInstance().getCid();

        rideInfo.isFocus = ride.hasSCTXOpened();
        // Must be assigned before updateRideStatus runs, because that method calls routeSession
        // without a null check.
        this.routeSession = SctxManager.getInstance().getRideManager();

        // On this path mapController is not assigned yet, so updateRideStatus only records the
        // state, and its null checks skip the map calls; the location is pushed again after the
        // map exists.
        if (rideInfo.isFocus && rideInfo.use_sdk == USE_SDK.GD) {
            UserSession.getInstance().hasFullAccess();
            updateRideStatus(ride.getSctx_sdk(), ride.status);
        }

        MapExtraInfo mapInfo = new MapExtraInfo();
        // The custom style is switched on only for users without full access.
        mapInfo.isCustomEnable = !UserSession.getInstance().hasFullAccess();
        mapInfo.stylePath = "style_2022_04.data";
        mapInfo.extraPath = "style_extra_2022_04.data";

        // The padding is passed both when starting the ride and through updatePadding.
        mapController = SctxManager.getInstance().startRideWithInfo(rideInfo, mapInfo, host.getActivity(), padding);
        mapController.updatePadding(padding);

        // 终点取最近一次记录的位置
        mapController.setEndPointProvider(new LatLngProvider() {
            @Override
            public LatLng getLatLng() {
                // Reads the field on each call, so the end point follows later updateLocation
                // calls and is null before the first one.
                return lastLocation;
            }
        });

        mapController.onVisibilityChanged(true);

        if (rideInfo.isFocus && rideInfo.use_sdk == USE_SDK.GD) {
            // States 1 and 2 come from ride status 2 and 3, see toRideState.
            if (rideInfo.status == 1 || rideInfo.status == 2) {
                updateLocation(
                        LocationHandler.getInstance().getLastLatLng(ride.passenger_info.getCid()));
            }
        }

        // update ride status
        if (rideInfo.isFocus && rideInfo.use_sdk != USE_SDK.GD) {
            // For non-GD SDKs the status is pushed after mapController exists, so the marker,
            // track and status calls inside updateRideStatus take effect.
            updateRideStatus(ride.getSctx_sdk(), ride.status);
        }


        // Map type 2 with full access, otherwise 1.
        mapController.setMapType(UserSession.getInstance().hasFullAccess() ? 2 : 1);

        // 地图加载完成后添加起终点图标
        if (mapController.getMapView() != null && mapController.getMapView().getDdMap() != null) {
            // Start and end markers are only added for TX or DD, and only once the map reports it
            // has loaded.
            if (rideInfo.use_sdk == USE_SDK.TX || rideInfo.use_sdk == USE_SDK.DD) {
                mapController.getMapView().getDdMap().setPoiListener(new EmptyMapListener() {
                    @Override
                    public void onMapLoaded() {
                        super.onMapLoaded();
                        // release() sets host to null, so a callback that arrives after release
                        // draws nothing.
                        if (rideInfo != null && mapController != null && mapController.getMapView() != null &&
                                mapController.getMapView().getDdMap() != null && host != null) {

                            if (rideInfo.getSingleStartPoint() != null) {
                                //update start icon
                                PoiTextViewPro poiTextView = new PoiTextViewPro(host.getActivity(), null);
                                poiTextView.setPoiInfo(rideInfo.getSingleStartPoint().getShortAddress(), R.drawable.icon_start_point);
                                // Priority 2 with anchor (0.5, 0.55) puts the point slightly below
                                // the icon's middle; updateDestination draws its end marker with
                                // priority 12 and a centered anchor instead.
                                MarkerOptions2 startMarkerOptions = new MarkerOptions2()
                                        .setIconView(mapController.getMapView().getType(), poiTextView)
                                        .setFlat(false)
                                        .setPriority(2)
                                        .setAnchor(0.5f, 0.55f)
                                        .setPosition(rideInfo.getSingleStartPoint().getLatLng());
                                mapController.updateStartMarker(startMarkerOptions);
                            }

                            if (rideInfo.getSingleEndPoint() != null) {
                                //update end icon
                                PoiTextViewPro poiTextView = new PoiTextViewPro(host.getActivity(), null);
                                poiTextView.setPoiInfo(rideInfo.getSingleEndPoint().getShortAddress(), R.drawable.icon_end_point);
                                MarkerOptions2 endMarkerOptions = new MarkerOptions2()
                                        .setIconView(mapController.getMapView().getType(), poiTextView)
                                        .setFlat(false)
                                        .setPriority(2)
                                        .setAnchor(0.5f, 0.55f)
                                        .setPosition(rideInfo.getSingleEndPoint().getLatLng());
                                mapController.updateEndMarker(endMarkerOptions);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * host is cleared first so a pending onMapLoaded callback skips its work; the mock trace is
     * inserted only when not online and mock location is enabled.
     */
    public void release() {
        host = null;
        if (mapController != null) {
            mapController.release();
        }
        if (AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled()) {
            SctxManager.getInstance().insertMockTrace();
        }
    }

    /**
     * sctx使用的sdk类型
     */
    public USE_SDK getSdkType() {
        // Returns TX for every ride; the constructor and updateRideStatus both read it.
        return USE_SDK.TX;
    }

    /**
     * Gives the end of the first way of routeSession's current ride, or null when there is no
     * current ride or it has no ways.
     */
    public IMapPoint getEndPoint() {
        if (routeSession != null && routeSession.getCurrentRide() != null && !routeSession.getCurrentRide().getWayInfos().isEmpty()) {
            WayInfo wayInfo = routeSession.getCurrentRide().getWayInfos().get(0);
            return wayInfo.getEnd();
        }
        return null;
    }

    public String getRideKey() {
        // Needs ride to be set; the same ride id under a different environment prefix gives a
        // different key.
        return AppConfig.getNonOnlineEnv() + ride.taxi_ride_id;
    }

    public boolean isMapReady() {
        return mapController.isTrafficEnabled();
    }

    public View getMapView() {
        return mapController.getMapContainer();
    }

    public DordeTecView getDdMapView() {
        // Returns null for any other container type, which makes onCreateMap do nothing.
        if (mapController.getMapContainer() instanceof DordeTecView) {
            return (DordeTecView) mapController.getMapContainer();
        } else {
            return null;
        }
    }

    /**
     * After this mapController is null, so lifecycle callbacks and fitRouteToView must not be
     * called again.
     */
    public void destroy() {
        if (mapController != null) {
            mapController.pause();
            mapController.start();
            mapController = null;
        }
    }

    public void suspend() {
        if (mapController != null) {
            mapController.pause();
        }
    }

    /**
     * Stops the map, logs this passenger's way (an empty line when none is found), then refits the
     * camera.
     */
    public void reset() {
        if (mapController != null) {
            mapController.stop();
        }
        if (routeSession != null && routeSession.getCurrentRide() != null) {
            WayInfo wayInfo = routeSession.getCurrentRide().find4PassengerId(ride.passenger_info.user_cid);
            DebugLog.logVerbose(wayInfo == null ? "" : wayInfo.toString());
        }
        fitRouteToView();
    }

    public void fitRouteToView() {
        // With no ride, an opened sctx, or a status above 2, the manager frames its own content;
        // otherwise the camera is fitted to explicit points.
        if (ride == null || ride.hasSCTXOpened() || ride.getStatus() > 2) {
            mapController.zoomToSpan(padding);
        } else {
            if (mapController.getMapView() != null) {
                DordeTecView mMapView = mapController.getMapView();
                List<LatLng> latLngs = new ArrayList<>();
                DDLocation startLatLng = LocationProvider.getInstance().getCurrentLocation();
                if (startLatLng != null && ride.getStatus() > 2) {
                    latLngs.add(startLatLng.getLatLng());

                    if (ride.getStatus() <= 3) {
                        latLngs.add(ride.getFrom_poi().getLatLng());
                    } else {
                        latLngs.add(ride.getTo_poi().getLatLng());
                    }
                } else {
                    // Frames pickup and drop-off together.
                    latLngs.add(ride.getFrom_poi().getLatLng());
                    latLngs.add(ride.getTo_poi().getLatLng());
                }
                // The Rect holds 40, 180, 40, 235 dp as left, top, right, bottom, but zoomToSpan
                // takes them in left, right, top, bottom order.
                mMapView.getDdMap().zoomToSpan(latLngs, true, padding.left, padding.right, padding.top, padding.bottom);
            }
        }
    }

    public boolean toggleTrafficState() {
        return mapController.toggleTrafficState();
    }

    @Override
    public void onPause() {
        mapController.onPause();
    }

    @Override
    public void onResume() {
        // Uses host, so it must not run after release() has cleared it.
        mapController.attachView(host.getContainer());
    }

    @Override
    public void onStart() {
        mapController.onStart();
    }

    @Override
    public void onStop() {
        mapController.onStop();
    }

    public void startSctx() {
        if (mapController != null) {
            mapController.enableUpdates();
        }
    }

    public void stopSctx() {
        if (mapController != null) {
            mapController.disableUpdates();
        }
    }

    /**
     * A closed ride gives 4. Status 1 to 4 map to 0 to 3, and any other status also gives 4; for
     * example status 4 gives 3.
     */
    private int toRideState(@NonNull TaxiRideEntity ride) {
        if (ride.isClosed()) {
            return 4;
        }
        int state = 4;
        switch (ride.status) {
            case 1:
                state = 0;
                break;
            case 2:
                state = 1;
                break;
            case 3:
                state = 2;
                break;
            case 4:
                state = 3;
                break;
        }
        return state;
    }

    @Override
    public void attachView(ViewGroup parent) {
        // When sctx sdk is 1, the last child of parent is treated as the logo and raised to 65 dp
        // from the bottom. A failed cast or missing child is caught and printed, and the attach
        // itself is kept.
        mapController.attachViewInBounds(parent, padding);
        try {
            if (ride.getSctx_sdk() == 1) {
                View logoView = parent.getChildAt(parent.getChildCount() - 1);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) logoView.getLayoutParams();
                params.bottomMargin = DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 65.0F);
                logoView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMapVisible(boolean visible) {
        mapController.setVisible(visible);
    }

    /**
     * 设置订单状态
     */
    public void updateRideStatus(int status, int businessStatus) {

        // Accepted on the first call, or when the new status is not lower than the current one; an
        // equal status is applied again. For example, after the first load, a ride at 3 ignores a
        // call with 2.
        if (firstLoad || ride.status <= businessStatus) {
            ride.status = businessStatus;
            ride.from_poi.uid = ride.baidu_from_poi_uid;
            ride.to_poi.uid = ride.baidu_to_poi_uid;
            ride.setSctx_sdk(status);
            // Registers the ride with routeSession again under the same key on every accepted
            // call.
            routeSession.addRide(getRideKey(), UserSession.getInstance().getCid(),
                    ride.passenger_info.user_cid, ride.from_poi, ride.to_poi, 0, getSdkType());
            // Runs after the ride has been re-added, so the status change applies to the fresh
            // entry.
            syncSctxStatus();
            // Below 4 the passenger's last position is shown; at 4 or above all tracks and markers
            // are cleared.
            if (ride.status < 4) {
                updateLocation(LocationHandler.getInstance().getLastLatLng(ride.passenger_info.getCid()));
            } else {
                if (mapController != null) {
                    mapController.clearTracks();
                    mapController.clearMarkers();
                }
            }
            if (mapController != null) {
                mapController.updateStatus(toRideState(ride));
            }
            firstLoad = false;

            // Only when not online, mock location is enabled and sctx sdk is 1: status 2 or 4
            // inserts the mock trace, any other status deletes it.
            if (ride.getSctx_sdk() == 1 && AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled()) {
                if (ride.status == 2 || ride.status == 4) {
                    SctxManager.getInstance().insertMockTrace();
                } else {
                    SctxManager.getInstance().deleteMockTrace();
                }
            }
        }
    }

    /**
     * Status 2 marks the ride started, 3 cancels it, 4 marks the driver arrived, 1 changes
     * nothing, and any other value finishes it; the status is then copied to the current ride's
     * businessStatus.
     */
    private void syncSctxStatus() {
        if (ride.status == 2) {
            routeSession.markRideStarted(getRideKey());
        } else if (ride.status == 3) {
            routeSession.cancelRide(getRideKey());
        } else if (ride.status == 4) {
            routeSession.markDriverArrived(getRideKey());
        } else if (ride.status != 1) {
            routeSession.finishRide(getRideKey());
        }

        if (routeSession.getCurrentRide() != null) {
            routeSession.getCurrentRide().businessStatus = ride.status;
        }
    }

    /**
     * 设置当前位置
     */
    public void updateLocation(LatLng currentPosition) {
        // A null position leaves lastLocation unchanged.
        if (currentPosition == null) {
            return;
        }

        // 计划出发时间在10分钟以内才更新
        if (ride.status != 4 && DateTimeUtils.parseDateTimeSafe(ride.plan_start_time) - System.currentTimeMillis() <= 600000) {
            // The coordinates are re-wrapped with type BAIDU before being stored.
            lastLocation = new LatLng(currentPosition.lat, currentPosition.lng, TYPE.BAIDU);
            if (mapController != null) {
                mapController.updateLocationMarker(lastLocation);
            }
        }
    }

    /**
     * 更新终点
     */
    public void updateDestination(MapPointEntity poi) {
        // Latitude, longitude and both addresses are compared as strings; an identical poi does
        // nothing, and any single difference triggers the update.
        if (!(TextUtils.equals(poi.latitude, ride.to_poi.latitude)
                && TextUtils.equals(poi.longitude, ride.to_poi.longitude)
                && TextUtils.equals(ride.to_poi.short_address, poi.short_address)
                && TextUtils.equals(ride.to_poi.long_address, poi.long_address))) {


            // The end marker is redrawn only when routeSession accepts the new end point.
            boolean result = routeSession.updateEndPoint
                    (getRideKey(), ride.passenger_info.user_cid, poi);

            if (result && ride != null) {
                PoiTextViewPro poiTextView = new PoiTextViewPro(host.getActivity(), null);
                poiTextView.setPoiInfo(poi.getShortAddress(), R.drawable.icon_end_point);
                MarkerOptions2 markerOptions2 = new MarkerOptions2()
                        .setIconView(mapController.getMapView().getType(), poiTextView)
                        .setFlat(false)
                        .setPriority(12)
                        .setAnchor(0.5f, 0.5f)
                        .setPosition(poi.getLatLng());
                mapController.updateEndMarker(markerOptions2);
            }

            // The mock trace is inserted even when routeSession rejected the update.
            if (AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled()) {
                SctxManager.getInstance().insertMockTrace();
            }
        }
    }

    /**
     * 更新行程数据
     */
    public void updateRide(TaxiRideEntity ride) {
        // The field is replaced first, so getRideKey and the forced end point use the new ride.
        this.ride = ride;
        boolean result = routeSession.forceUpdateEndPoint
                (getRideKey(), this.ride.passenger_info.user_cid, this.ride.to_poi);
        // The status is synced and the end marker redrawn only when the forced update succeeds;
        // the log line below is written either way.
        if (result) {
            syncSctxStatus();
            if (this.ride != null) {
                PoiTextViewPro poiTextView = new PoiTextViewPro(host.getActivity(), null);
                poiTextView.setPoiInfo(this.ride.to_poi.getShortAddress(), R.drawable.icon_end_point);
                MarkerOptions2 markerOptions2 = new MarkerOptions2()
                        .setIconView(mapController.getMapView().getType(), poiTextView)
                        .setFlat(false)
                        .setPriority(12)
                        .setAnchor(0.5f, 0.5f)
                        .setPosition(ride.getTo_poi().getLatLng());
                mapController.updateEndMarker(markerOptions2);
            }
        }
        LogStore.logMap("force update result = " + result + " end = " + ride.to_poi.toString());

    }

    /**
     * MapView.onCreate()
     */
    public void onCreateMap(Context context, Bundle savedInstanceState) {
        // onCreate is forwarded only when the container is a DordeTecView.
        DordeTecView dordeTecView = getDdMapView();
        if (dordeTecView != null) {
            dordeTecView.onCreate(context, savedInstanceState);
        }
    }

    public void onLocationChanged(LatLng latLng) {
    }

}

/*
 * Keeps one ride's map in step with its ride details. The constructor registers the ride with the
 * shared order manager from SctxManager, copies status flags onto that manager's current ride, and
 * starts a map controller bound to the host activity and the shared padding rect. Later calls from
 * the host (updateOrder, forceUpdate, updateDestination, updateLocation, updateMapBounds) rebuild
 * the single waypoint, push status changes into the session and redraw the start, end and location
 * markers. The lifecycle forwards, onResume, attachView and setMapVisible call mapController
 * without a null check, so they need it set, and release sets it to null.
 */
package app.driver.core.map.ride;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.evterix.dordetec.sctx.entity.DiDaWayPointInfo;
import com.evterix.dordetec.sctx.entity.SimpleRideInfo;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.evterix.dordetec.sctx.entity.WayInfo;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import app.map.ride2.RideDetails;
import com.belralor.taxidriver.widget.PoiTextViewPro;

import app.common.LocationSdk;
import app.util3.DateTimeUtils;
import app.util3.DensityUtils;
import app.util3.DebugLog;
import app.map.callback2.MapViewCallback;
import app.map.ride.RideMapManager;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import app.map.overlay2.MarkerOptions2;
import app.map.view.listener.EmptyMapListener;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.location.LocationProvider;
import app.tracker.LogStore;
import ride.util.RideUtils;
import im.handler.LocationHandler;
import carsharing.host.ViewHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Map overlay implementation for managing the map view, routes, and ride status.
 */
public class MapOverlayImpl implements MapViewCallback {

    /**
     * One empty list is shared by every overlay and passed to setShareOrderList in updateOrder, so
     * nothing may add to it.
     */
    public static final ArrayList<DiDaWayPointInfo> emptyWayPoints = new ArrayList<>(0);

    /**
     * Taken once from the SctxManager singleton in the constructor; every session call in this
     * class goes through this manager.
     */
    public final SctxOrderManager rideSession;
    public ViewHost mapHost;
    public RideMapManager mapController;
    public RideDetails rideInfo;
    /**
     * This is the last accepted position, stored with the Baidu type by updateLocation. The
     * controller's end point provider reads it, and it stays null until an update passes
     * updateLocation's checks.
     */
    public LatLng lastLatLng;
    /**
     * The same Rect is handed to startRideWithInfo and attachViewInBounds and is overwritten in
     * place by updateMapBounds.
     */
    public final Rect mapPadding = new Rect();

    /**
     * Only the onMapLoaded callback sets this, and addEndPoiMarker draws nothing until it is true.
     */
    public boolean mapLoaded;

    public MapOverlayImpl(@NonNull ViewHost host, @NonNull RideDetails ride) {
        mapHost = host;
        rideInfo = ride;
        rideSession = SctxManager.getInstance().getRideManager();

        // Initialize ride session
        rideSession.createRideByList(getRideUnionId(), UserSession.getInstance().getCid(), 0, getUseSdk(), true, buildWayPoints(ride));
        SimpleRideInfo currentRide = rideSession.getCurrentRide();
        // status gets the 0 to 4 code from getBusinessStatus, while updateRideStatus later writes
        // the raw taxi status into businessStatus.
        currentRide.status = getBusinessStatus(ride);
        currentRide.use_sdk = getUseSdk();
        currentRide.driverCid = UserSession.getInstance().getCid();
        currentRide.isFocus = ride.hasSCTXOpened();

        // Initialize map controller with style options
        MapExtraInfo extra = new MapExtraInfo();
        // Custom styling is on only for sessions without full access; the map type chosen below
        // follows the same flag, 2 with full access and 1 otherwise.
        extra.isCustomEnable = !UserSession.getInstance().hasFullAccess();
        extra.stylePath = "style_2022_04.data";
        extra.extraPath = "style_extra_2022_04.data";

        mapController = SctxManager.getInstance().startRideWithInfo(currentRide, extra, mapHost.getActivity(), mapPadding);
        mapController.updatePadding(mapPadding);
        // Because this is a lambda, the controller reads lastLatLng's current value on each call
        // rather than the null it holds at construction.
        mapController.setEndPointProvider(() -> lastLatLng);
        mapController.onVisibilityChanged(true);
        mapController.setMapType(UserSession.getInstance().hasFullAccess() ? 2 : 1);


        // The listener is installed only when the map view and its map exist; otherwise mapLoaded
        // stays false and addEndPoiMarker never draws.
        if (mapController.getMapView() != null && mapController.getMapView().getDdMap() != null) {
            mapController.getMapView().getDdMap().setPoiListener(new EmptyMapListener() {

                @Override
                public void onMapLoaded() {
                    super.onMapLoaded();
                    // This must be set before addEndPoiMarker runs, because that method returns
                    // early while it is false. The call then uses the constructor's host and ride
                    // arguments, not the fields.
                    mapLoaded = true;
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        addEndPoiMarker(activity, ride);
                    }

                }
            });
        }

    }

    /**
     * Update ride status in the session.
     */
    private void updateRideStatus(@NonNull RideDetails ride, int rideStatus) {
        // Taxi statuses 2, 3 and 4 mark the ride started, cancelled or driver arrived. Only other
        // statuses reach the rideStatus check, so taxi status 1 with rideStatus 40 finishes the
        // ride, while rideStatus 39 changes nothing.
        int taxiStatus = toTaxiStatus(ride.getStatus());
        if (taxiStatus == 2) {
            rideSession.markRideStarted(getRideUnionId());
        } else if (taxiStatus == 3) {
            rideSession.cancelRide(getRideUnionId());
        } else if (taxiStatus == 4) {
            rideSession.markDriverArrived(getRideUnionId());
        } else if (RideUtils.compareInts(rideStatus, 40) >= 0) {
            rideSession.finishRide(getRideUnionId());
        }
        // businessStatus is written even when no branch above fired.
        if (rideSession.getCurrentRide() != null) {
            rideSession.getCurrentRide().businessStatus = taxiStatus;
        }
    }

    /**
     * Stop the route on the map controller.
     */
    public void stopRoute() {
        if (mapController != null) {
            mapController.release();
        }
    }

    /**
     * Return the SDK type used.
     */
    public USE_SDK getUseSdk() {
        return USE_SDK.TX;
    }

    /**
     * Retrieve the destination point for the ride.
     */
    public IMapPoint getEndPoint() {
        // Only the first WayInfo's end is used; it returns null when there is no session ride or
        // it has no way infos.
        if (rideSession != null && rideSession.getCurrentRide() != null &&
                !rideSession.getCurrentRide().getWayInfos().isEmpty()) {
            return rideSession.getCurrentRide().getWayInfos().get(0).getEnd();
        }
        return null;
    }

    /**
     * Generate rideUnionId.
     */
    public String getRideUnionId() {
        // The id is the environment prefix joined to the union id. updateOrder compares this
        // string with the session ride's id to tell whether the ride changed.
        return AppConfig.getNonOnlineEnv() + rideInfo.getTogetherRideUnionId();
    }

    /**
     * Check if the map is ready.
     */
    public boolean isMapReady() {
        // Readiness is read from the controller's traffic flag, not from mapLoaded.
        return mapController.isTrafficEnabled();
    }

    /**
     * Retrieve the underlying map view.
     */
    public View getMapView() {
        return mapController.getMapContainer();
    }

    /**
     * Get the DordeTecView instance from the map container.
     */
    public DordeTecView getDordeTecView() {
        // Returns null when the container is not a DordeTecView. onCreate then skips the map's own
        // onCreate.
        if (mapController.getMapContainer() instanceof DordeTecView) {
            return (DordeTecView) mapController.getMapContainer();
        } else {
            return null;
        }
    }

    // Release resources associated with the map controller.
    public void release() {
        // Dropping the reference turns the null-checked methods into no-ops. The unchecked
        // forwards still need a controller.
        if (mapController != null) {
            mapController.pause();
            mapController.start();
            mapController = null;
        }
    }

    public void pauseMap() {
        if (this.mapController != null) {
            this.mapController.pause();
        }
    }

    /**
     * After stopping the controller, this only logs the passenger's WayInfo at verbose level, or
     * an empty string when no WayInfo matches.
     */
    public void refreshRoute() {
        if (mapController != null) {
            mapController.stop();
        }

        if (rideSession != null && rideSession.getCurrentRide() != null) {
            WayInfo info = rideSession.getCurrentRide().find4PassengerId(rideInfo.getPassengerCid());
            DebugLog.logVerbose(info == null ? "" : info.toString());
        }
    }

    public boolean isFollowingUser() {
        // While updates are on, the controller refits the camera to the driver and the route every 8 s.
        return RideMapManager.isUpdatesEnabled();
    }

    @Override
    public void onPause() {
        mapController.onPause();
    }

    @Override
    public void onResume() {
        // Resuming re-attaches the controller to the host's container. It needs mapHost, which
        // detach clears.
        mapController.attachView(mapHost.getContainer());
    }

    @Override
    public void onStart() {
        mapController.onStart();
    }

    @Override
    public void onStop() {
        mapController.onStop();
    }

    /**
     * Add end POI marker based on ride status.
     */
    private void addEndPoiMarker(@NonNull Context context, @Nullable RideDetails ride) {
        // Both onMapLoaded and updateOrder call this, so the marker appears on the first of those
        // calls made after the map has loaded.
        if (!mapLoaded) {
            return;
        }

        if (ride == null || mapController == null) {
            return;
        }

        // A status at or past 10 shows the drop-off point with the end icon; earlier statuses show
        // the pickup with the start icon. Either way it goes through updateStartMarker, so each
        // call replaces the same marker slot.
        boolean isFinished = RideUtils.compareRideStatus(ride.getStatus(), 10) >= 0;
        MapPointEntity poi = isFinished ? ride.getToPoi() : ride.getFromPoi();
        if (poi == null) {
            return;
        }
        PoiTextViewPro poiView = new PoiTextViewPro(context, null);
        poiView.setPoiInfo(poi.getShortAddress(), isFinished ? R.drawable.icon_end_point : R.drawable.icon_start_point);

        // Priority 2 ranks this marker below the end markers, which use 12 in updateDestination
        // and forceUpdate.
        MarkerOptions2 markerOptions = new MarkerOptions2()
                .setIconView(mapController.getMapView().getType(), poiView)
                .setFlat(false)
                .setPriority(2)
                .setAnchor(.5f, .55f)
                .setPosition(poi.getLatLng());
        mapController.updateStartMarker(markerOptions);
    }

    public void onDriverLocation(LatLng latLng) {

    }

    public void updateOrder(@NonNull RideDetails ride, int rideStatus) {
        rideInfo = ride;
        // A new session ride is built only when a current ride exists with a different id. With no
        // current ride this is false, and nothing is created here.
        boolean isCreateNew = rideSession.getCurrentRide() == null || TextUtils.equals(rideSession.getCurrentRide().rideId, getRideUnionId()) ? false : true;
        List<DiDaWayPointInfo> newList = buildWayPoints(rideInfo);
        if (isCreateNew) {
            // The old ride is force-finished before the new id is registered, so the manager never
            // holds both.
            rideSession.forceFinishRide();
            rideSession.createRideByList(getRideUnionId(), UserSession.getInstance().getCid(), 0, getUseSdk(), true, newList);
        }
        // The reset gets a freshly built list from the same ride, so it matches newList.
        rideSession.resetOrderListShared(getRideUnionId(), true, buildWayPoints(ride));
        updateRideStatus(ride, rideStatus);

        rideSession.setShareOrderList(getRideUnionId(), emptyWayPoints, true);
        int status = toTaxiStatus(rideInfo.getStatus());
        // Taxi statuses below 4 refresh the passenger's last known position, for example status 2
        // goes on to updateLocation, which may still skip it because of the plan time. Status 4
        // and above clears tracks and markers instead.
        if (status < 4) {
            updateLocation(LocationHandler.getInstance().getLastLatLng(rideInfo.getPassengerCid()));
        } else {
            if (mapController != null) {
                mapController.clearTracks();
                mapController.clearMarkers();
            }
        }

        if (mapController != null) {
            mapController.updateStatus(getBusinessStatus(rideInfo));
        }
        // Mock traces are handled only for SDK flag 1 in a non-online build with mock location on:
        // taxi statuses 2 and 4 insert a trace, and any other status deletes it.
        if (rideInfo.getSctx_sdk() == 1 && AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled() ) {
            int taxiStatus = toTaxiStatus(rideInfo.getStatus());
            if(taxiStatus != 2 && taxiStatus != 4) {
                    SctxManager.getInstance().deleteMockTrace();
            }else {
                SctxManager.getInstance().insertMockTrace();
            }
        }

        // The marker is redrawn last, so the choice between start and end uses the status just
        // applied.
        Activity activity = mapHost.getActivity();
        if (activity != null) {
            addEndPoiMarker(activity, ride);
        }
    }

    /**
     * Detach the map controller and perform cleanup.
     */
    public void detach() {
        // Once the host is cleared, methods that read mapHost, such as onResume, updateOrder,
        // updateDestination and forceUpdate, must not be called again.
        mapHost = null;
        if (mapController != null) {
            mapController.release();
        }
        if (AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled()) {

            SctxManager.getInstance().insertMockTrace();
        }
    }

    /**
     * Enable map updates.
     */
    public void startMap() {
        if (mapController != null) {
            mapController.enableUpdates();
        }
    }

    /**
     * Attach view to container with current map padding.
     */
    @Override
    public void attachView(ViewGroup container) {
        // After attaching with the current padding, SDK flag 1 gives the container's last child a
        // 65 dp bottom margin. An exception there, such as an empty container or params that are
        // not MarginLayoutParams, is printed and swallowed, so the attach itself stands.
        mapController.attachViewInBounds(container, mapPadding);
        try {
            if (rideInfo.getSctx_sdk() == 1) {
                View controlBar = container.getChildAt(container.getChildCount() - 1);
                ViewGroup.MarginLayoutParams bottomControlLayoutParams = (ViewGroup.MarginLayoutParams) controlBar.getLayoutParams();
                bottomControlLayoutParams.bottomMargin = DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 65.0F);
                controlBar.setLayoutParams(bottomControlLayoutParams);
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
     * Convert together-ride status to taxi ride status.
     */
    private int toTaxiStatus(int status) {
        // Status comparisons in this class use this converted value, except the rideStatus check
        // in updateRideStatus and the compareRideStatus checks against 10.
        return TogetherRideDetailResp.TogetherSubRideEntity.coverToTaxiRideStatus(status);
    }

    /**
     * Build list of way point objects for SCTX based on ride info.
     */
    private List<DiDaWayPointInfo> buildWayPoints(@NonNull RideDetails ride) {
        // The list always holds exactly one waypoint for the passenger: the pickup point below
        // status 10 and the drop-off from 10 on.
        List<DiDaWayPointInfo> list = new ArrayList<>();
        String passenger = ride.getPassengerCid();
        MapPointEntity point = RideUtils.compareRideStatus(ride.getStatus(), 10) < 0 ? ride.getFromPoi() : ride.getToPoi();
        DiDaWayPointInfo waypoint = new DiDaWayPointInfo(passenger, point, 1);
        list.add(waypoint);
        return list;
    }

    /**
     * Map ride status to business status code.
     */
    private int getBusinessStatus(RideDetails ride) {
        // A closed ride maps to 4 whatever its status. Otherwise taxi statuses 1 to 4 shift down
        // to 0 to 3, so 3 becomes 2, and any other value becomes 4.
        if (ride.isClosed()) {
            return 4;
        }
        int status = toTaxiStatus(ride.getStatus());
        switch (status) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Update location marker on the map.
     */
    public void updateLocation(LatLng latLng) {
        // Null positions and taxi status 4 are ignored, leaving lastLatLng and the marker as they
        // were.
        if (latLng == null) {
            return;
        }

        int status = toTaxiStatus(rideInfo.getStatus());
        if (status == 4) {
            return;
        }

        long time = DateTimeUtils.parseDateTimeSafe(rideInfo.getPlanStartTime());
        // Positions are dropped while the planned start is more than 600000 ms away. A start 15
        // minutes ahead gives about 900000 and is skipped; one 5 minutes ahead, or any past time,
        // is accepted.
        if (time - System.currentTimeMillis() > 1000 * 60 * 10) {
            return;
        }
        // Only lat and lng are copied, into a new LatLng tagged with the Baidu type.
        lastLatLng = new LatLng(latLng.lat, latLng.lng, TYPE.BAIDU);
        if (mapController != null) {
            mapController.updateLocationMarker(lastLatLng);
        }
    }

    public void updateMapBounds(@NonNull Rect padding) {
        // Copying into the shared rect lets the controller see the new padding as well.
        mapPadding.set(padding.left, padding.top, padding.right, padding.bottom);
        //进入SCTX前，端上显示将两点进行缩放，进入SCTX后需根据SCTX状态缩放
        if (rideInfo == null || rideInfo.hasSCTXOpened() || toTaxiStatus(rideInfo.getStatus()) > 2) {
            mapController.zoomToSpan(mapPadding);
        } else if (mapController.getMapView() != null) {
            DordeTecView mapView = mapController.getMapView();
            List<LatLng> listPoint = new ArrayList<>();
            DDLocation point = LocationProvider.getInstance().getCurrentLocation();
            if (point != null && toTaxiStatus(rideInfo.getStatus()) > 2) {
                listPoint.add(point.getLatLng());
                if (toTaxiStatus(rideInfo.getStatus()) <= 3) {
                    listPoint.add(rideInfo.getFromPoi().getLatLng());
                } else {
                    listPoint.add(rideInfo.getToPoi().getLatLng());
                }
            } else {
                listPoint.add(rideInfo.getFromPoi().getLatLng());
                listPoint.add(rideInfo.getToPoi().getLatLng());
            }
            // The padding is passed in left, right, top, bottom order, which differs from Rect's
            // left, top, right, bottom.
            mapView.getDdMap()
                    .zoomToSpan(listPoint, true, mapPadding.left, mapPadding.right, mapPadding.top, mapPadding.bottom);
        }
    }

    /**
     * Update destination point and refresh markers.
     */
    public void updateDestination(MapPointEntity newEnd) {
        // Fields are compared as strings, so a change in address text alone, with the same
        // coordinates, still goes on to update. newEnd must not be null.
        if (TextUtils.equals(newEnd.latitude, rideInfo.getToPoi().latitude) &&
                TextUtils.equals(newEnd.longitude, rideInfo.getToPoi().longitude)
                && TextUtils.equals(rideInfo.getToPoi().short_address, newEnd.short_address)
                && TextUtils.equals(rideInfo.getToPoi().long_address, newEnd.long_address)) {
            return;
        }

        // The end marker is redrawn only when the session accepts the new point. It uses priority
        // 12 and a centred anchor.
        boolean ok = rideSession.updateEndPoint(getRideUnionId(), rideInfo.getPassengerCid(), newEnd);
        if (ok && rideInfo != null) {
            PoiTextViewPro poiView = new PoiTextViewPro(mapHost.getActivity(), null);
            String showStrPoi = newEnd.getShortAddress();
            poiView.setPoiInfo(showStrPoi, R.drawable.icon_end_point);
            MarkerOptions2 markerOptions = new MarkerOptions2().setIconView(mapController.getMapView().getType(), poiView).setFlat(false).setPriority(12).setAnchor(.5f, .5f)
                    .setPosition(newEnd.getLatLng());
            mapController.updateEndMarker(markerOptions);
        }
        // In non-online mock mode the trace is inserted again even when the session rejected the
        // update.
        if (AppConfig.isNotOnline() && LocationSdk.getInstance().isMockLocationEnabled()) {
            SctxManager.getInstance().insertMockTrace();
        }
    }

    public void forceUpdate(@NonNull RideDetails ride, int rideStatus) {
        rideInfo = ride;
        // Unlike updateDestination, there is no equality check. Status and the end marker change
        // only when the session accepts, and the result is logged either way.
        boolean ok = rideSession.forceUpdateEndPoint(getRideUnionId(), rideInfo.getPassengerCid(), rideInfo.getToPoi());
        if (ok) {
            updateRideStatus(ride, rideStatus);
            if (rideInfo != null) {
                PoiTextViewPro poiView = new PoiTextViewPro(mapHost.getActivity(), null);
                String showStrPoi = rideInfo.getToPoi().getShortAddress();
                poiView.setPoiInfo(showStrPoi, R.drawable.icon_end_point);
                MarkerOptions2 markerOptions = new MarkerOptions2().setIconView(mapController.getMapView().getType(), poiView).setFlat(false).setPriority(12).setAnchor(.5f, .5f)
                        .setPosition(ride.getToPoi().getLatLng());
                mapController.updateEndMarker(markerOptions);
            }
        }
        LogStore.logMap("force update result = " + ok + " end = " + ride.getToPoi().toString());
    }


    public void onCreate(Context context, Bundle savedInstanceState) {
        DordeTecView mapView = getDordeTecView();
        if (mapView != null) {
            mapView.onCreate(context, savedInstanceState);
        }
    }

}

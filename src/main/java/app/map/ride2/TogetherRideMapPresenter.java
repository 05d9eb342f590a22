package app.map.ride2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.view.DordeTecView;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationProvider;
import app.map.api.OverlayItem;
import app.map.listener.RouteListener;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.MarkerParams;
import app.map.view.listener.EmptyMapListener;
import app.ride.listener.NaviLocationListener;
import carsharing.host.ViewHost;
import ride.util.RideUtils;

/**
 * Map of one sub-ride of a together ride: the driving route from the driver's location to the
 * sub-ride's current stop (its start while picking up, its end while dropping off) and the
 * passenger's last reported position.
 */
public final class TogetherRideMapPresenter {

    public ViewHost host;
    public TogetherRideDetailResp.TogetherSubRideEntity subRide;
    public int togetherStatus;
    public DordeTecView mapView;
    /** Padding of the last {@link #updateMapBounds}; the camera keeps the route inside it. */
    public final Rect padding = new Rect();
    public final List<LatLng> routePoints = new ArrayList<>();
    public OverlayItem routeOverlay;
    public IMarker passengerMarker;
    public LatLng passengerLatLng;
    /** True until the camera has been fitted to the route once; later fits follow the user only on request. */
    public boolean followingUser = true;
    /** Set once a route request is answered; {@link #pauseMap} clears it so the next refresh plans again. */
    public boolean routeReady;
    /** Hears each planned route's length and time (what is left of the way to the stop). */
    public NaviLocationListener routeListener;

    public TogetherRideMapPresenter(@NonNull ViewHost host, @NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide) {
        this.host = host;
        this.subRide = subRide;
        MapExtraInfo mapExtraInfo = new MapExtraInfo();
        mapExtraInfo.isCustomEnable = true;
        mapExtraInfo.stylePath = "style_2022_04.data";
        mapExtraInfo.extraPath = "style_extra_2022_04.data";
        mapView = new DordeTecView(host.getActivity(), mapExtraInfo);
    }

    public View getMapView() {
        return mapView;
    }

    public void onCreate(Context context, @Nullable Bundle savedInstanceState) {
        if (mapView == null) return;
        mapView.onCreate(context, savedInstanceState);
        // The route is planned again once the map has loaded (it is not ready before).
        mapView.getDdMap().setPoiListener(new EmptyMapListener() {
            @Override
            public void onMapLoaded() {
                refreshRoute();
            }
        });
        refreshRoute();
    }

    public void onStart() {
        setMapVisible(true);
    }

    public void onResume() {
        if (mapView != null) mapView.resume();
    }

    public void onPause() {
        if (mapView != null) mapView.pause();
    }

    /** The route is planned again on the next {@link #refreshRoute}, since the driver moves meanwhile. */
    public void pauseMap() {
        routeReady = false;
    }

    public void setMapVisible(boolean visible) {
        if (mapView != null) mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isMapReady() {
        return mapView != null && mapView.getDdMap() != null && mapView.getDdMap().isReady();
    }

    public boolean isFollowingUser() {
        return followingUser;
    }

    public void updateOrder(@NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide, int togetherStatus) {
        // A new status may move the stop (start → end), so the route is planned again.
        boolean stopChanged = this.subRide == null || this.subRide.getStatus() != subRide.getStatus();
        this.subRide = subRide;
        this.togetherStatus = togetherStatus;
        if (stopChanged || !routeReady) {
            routeReady = false;
            refreshRoute();
        }
    }

    /** The stop the driver heads for: the end from dropping off (4) on in the ride flow, the start before. */
    @Nullable
    public MapPointEntity getStop() {
        if (subRide == null) return null;
        MapPointEntity stop = subRide.getDestinationForNavi();
        if (stop == null) stop = RideUtils.compareRideStatus(subRide.getStatus(), 4) >= 0 ? subRide.getToPoi() : subRide.getFromPoi();
        return stop;
    }

    public void refreshRoute() {
        if (!isMapReady() || routeReady) return;
        DDLocation location = LocationProvider.getInstance().getLocation();
        MapPointEntity stop = getStop();
        if (location == null || stop == null || stop.getLatLng() == null) return;
        final LatLng to = stop.getLatLng();
        mapView.getDdMap().requestRoutePlan(PlanEnum.DRIVINGROUTE, false, location.getLatLng(), to, new RouteListener() {
            @Override
            public void onRouteResult(ArrayList<RouteEntity> items) {
                if (!isMapReady() || items == null || items.isEmpty()) return;
                RouteEntity route = items.get(0);
                if (routeOverlay != null) routeOverlay.remove();
                routeOverlay = mapView.getDdMap().addRoute(route, new MarkerParams(26, 2, true, false, false, null, null, null));
                routePoints.clear();
                if (route.getPoints() != null) routePoints.addAll(route.getPoints());
                routeReady = true;
                if (routeListener != null) routeListener.onRouteChanged(route.getDistance(), route.getDuration(), null);
                fitCamera();
            }

            @Override
            public void onRouteError(int code, String msg) {
                routeReady = false;
            }
        });
    }

    /** The passenger's position: a marker that moves with each update. */
    public void updateLocation(@Nullable LatLng latLng) {
        if (latLng == null) return;
        passengerLatLng = latLng;
        if (!isMapReady()) return;
        if (passengerMarker == null || passengerMarker.isRemoved()) {
            passengerMarker = mapView.getDdMap().addMarker(new MarkerOptions2()
                    .setIconResource(mapView.getType(), R.drawable.icon_map_passenger)
                    .setAnchor(0.5f, 0.5f)
                    .setPosition(latLng));
        } else {
            passengerMarker.setPosition(latLng);
        }
    }

    /** While the driver waits for boarding, the camera keeps both the driver and the passenger in view. */
    public void onDriverLocation(@Nullable LatLng latLng) {
        if (latLng == null) return;
        followingUser = true;
        fitCamera();
    }

    public void updateMapBounds(@NonNull Rect bounds) {
        padding.set(bounds);
        followingUser = true;
        fitCamera();
    }

    private void fitCamera() {
        if (!isMapReady() || !followingUser) return;
        List<LatLng> points = new ArrayList<>(routePoints);
        if (passengerLatLng != null) points.add(passengerLatLng);
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location != null && location.getLatLng() != null) points.add(location.getLatLng());
        if (points.isEmpty()) return;
        mapView.getDdMap().zoomToSpan(points, true, padding.left, padding.top, padding.right, padding.bottom);
    }

    public void release() {
        if (routeOverlay != null) routeOverlay.remove();
        routeOverlay = null;
        if (passengerMarker != null) passengerMarker.remove();
        passengerMarker = null;
        routePoints.clear();
        if (mapView != null) mapView.destroy();
        host = null;
    }

    public void detach() {
        if (mapView != null && mapView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        mapView = null;
    }
}

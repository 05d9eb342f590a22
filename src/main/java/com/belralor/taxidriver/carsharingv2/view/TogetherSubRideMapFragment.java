/*
 * Hosts the map for one sub-ride of a shared ride and links it to navigation and passenger
 * position updates. onViewCreated builds a TogetherRideMapPresenter around the sub-ride, attaches
 * its map view to the container, and registers a position callback and a navigation listener; the
 * lifecycle methods forward to the presenter, and onDestroyView unregisters both and releases it.
 * Route updates are forwarded through the parent to the sibling TogetherSubInRideSurfaceFragment
 * so its top card shows remaining distance and time. Passenger positions are throttled to one
 * every ten seconds, and navigator voice output is silenced.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.im.entity.PositionEntity;
import com.belralor.taxidriver.order.nav.OrderNaviActivity;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.navigator.NavigatorDrive;

import app.map.ride.SctxManager;
import app.ride.listener.NaviLocationListener;
import app.map.overlay2.LocationSource;
import ride.util.RideUtils;
import carsharing.host.ViewHost;
import im.callback.PositionCallback;
import im.handler.LocationHandler;
import app.map.ride2.TogetherRideMapPresenter;
import app.util3.DensityUtils;

import java.util.Objects;

public final class TogetherSubRideMapFragment extends TogetherRideBaseMapFragment {
  /**
   * Null until onViewCreated finds a sub-ride and again after onDestroyView; every use checks it
   * first.
   */
  public TogetherRideMapPresenter mapPresenter;
  /**
   * Time in millis of the last accepted passenger position; starting at 0 lets the first one
   * through.
   */
  public long lastLocationUpdateTime = 0L;

  public static TogetherSubRideMapFragment newInstance() {
    return new TogetherSubRideMapFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Base paddings that fitMapToRoute adds to each side of mapPadding.
    horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_64);
    verticalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_64);
  }

  /**
   * Gives the presenter the host activity and the container that the map view goes into.
   */
  public final ViewHost mapHost = new ViewHost() {
    @Override
    public Activity getActivity() {
      return TogetherSubRideMapFragment.this.getActivity();
    }

    @Override
    public ViewGroup getContainer() {
      return binding.mapContainer;
    }
  };


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both callbacks registered in onViewCreated are removed here; the presenter is hidden,
    // released and detached in that order, then cleared so later callbacks and lifecycle calls
    // skip it.
    LocationHandler.getInstance().clearPositionCallback(positionListener);
    if (mapPresenter != null) {
      mapPresenter.setMapVisible(false);
      mapPresenter.release();
      mapPresenter.detach();
      mapPresenter = null;
    }
    // The map view was added to this container in onViewCreated, so it is taken out here.
    binding.mapContainer.removeAllViews();
    SctxManager.getInstance().removeListener(naviListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mapPresenter != null) {
      mapPresenter.onPause();
      mapPresenter.pauseMap();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mapPresenter != null) {
      mapPresenter.onResume();
      mapPresenter.refreshRoute();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mapPresenter != null) {
      mapPresenter.onStart();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.subRideLayout.setVisibility(View.VISIBLE);
    // Set even with no sub-ride; each update then returns early.
    LocationHandler.getInstance().setPositionCallback(positionListener);
    TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
    if (subRide != null) {
      // The same listener is added to SctxManager and also set as the presenter's routeListener.
      SctxManager.getInstance().addListener(naviListener);
      mapPresenter = new TogetherRideMapPresenter(mapHost, subRide);
      mapPresenter.routeListener = naviListener;
      View mapView = mapPresenter.getMapView();

      // Only a DordeTecView gets the location source and is added to the container; other map views
      // still receive onCreate below.
      if (mapView instanceof DordeTecView) {
        LocationSource locationSource = new LocationSource();
        // The location source is sized at 60 dp in status 3 and 130 dp otherwise, chosen once when
        // the view is created.
        int size = subRide.getStatus() == 3 ? 60 : 130;
        locationSource.configure(3, 1.0f,
                DensityUtils.dp2px(TaxiDriverApplication.getContext(), size),
                20,
                DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16),
                20);
        ((DordeTecView) mapPresenter.getMapView()).getDdMap().setLocationListener(locationSource);
        binding.mapContainer.addView(mapView);
      }

      mapPresenter.onCreate(context, savedInstanceState);
    }

    // Silences navigator TTS on each view creation, whether or not a sub-ride exists.
    configureNavigator(context);
  }

  @Override
  public void refresh() {
    super.refresh();
    TogetherRideDetailResp.TogetherRideEntity togetherRide = getTogetherRide();
    TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
    if (togetherRide != null && subRide != null && mapPresenter != null) {
      // Pushes the latest sub-ride and parent ride status into the presenter; without both
      // entities or a presenter nothing changes.
      mapPresenter.updateOrder(subRide, togetherRide.getStatus());
    }
  }

  @Override
  public boolean isTrafficEnabled() {
    // False until the map is ready.
    return mapPresenter != null && mapPresenter.isMapReady()
        && mapPresenter.mapView.getDdMap().isTrafficEnabled();
  }

  @Override
  public void fitMapToRoute() {
    if (mapPresenter != null) {
      // Each side is the base padding plus the matching side of mapPadding, e.g. a base of 168 px
      // and a mapPadding.top of 300 gives 468 px at the top.
      Rect bounds = new Rect(horizontalPadding+mapPadding.left, verticalPadding+mapPadding.top, horizontalPadding+mapPadding.right, verticalPadding+mapPadding.bottom);
      mapPresenter.updateMapBounds(bounds);
    }
  }

  @Override
  public boolean toggleTraffic() {
    if (mapPresenter != null && mapPresenter.isMapReady()) {
      // Flips the current state; the return reads it back, so it is false when the map is not
      // ready.
      mapPresenter.mapView.getDdMap().setTrafficEnabled(!isTrafficEnabled());
    }
    return isTrafficEnabled();
  }

  public void startNavigation() {
    TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
    if (subRide == null) return;
    long taxiRideId = subRide.getTaxiRideId();
    MapPointEntity destination = subRide.getDestinationForNavi();
    // Opens navigation only with a non-negative ride id and a destination from
    // getDestinationForNavi.
    if (taxiRideId >= 0 && destination != null) {
      OrderNaviActivity.start(getContext(), taxiRideId, destination.getLatLng());
    }
  }

  // ================= 内部：位置 & 导航监听 =================
  /** 乘客位置监听：根据订单状态更新地图位置 */
  public final PositionCallback positionListener = new PositionCallback() {
    @Override
    public void onPosition(PositionEntity entity) {
      TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
      if (entity == null || subRide == null) return;
      // Only positions whose sid matches the sub-ride's passenger cid are used.
      if (!TextUtils.equals(entity.sid, subRide.getPassengerCid())) return;

      LatLng latLng = entity.toLatLng();
      long now = System.currentTimeMillis();
      // A position within 10 s of the last accepted one is dropped. The timestamp is stored before
      // the presenter check, so an update that arrives with no presenter still starts a new 10 s
      // window.
      if (now - lastLocationUpdateTime <= 10_000) return;
      lastLocationUpdateTime = now;

      if (mapPresenter == null) return;
      mapPresenter.updateLocation(latLng);
      // Each accepted position updates the location; onDriverLocation is called as well only while
      // the sub-ride compares equal to status 3.
      if (RideUtils.compareSubRideStatus(subRide, 3) != 0) return;
      mapPresenter.onDriverLocation(latLng);
    }
  };

  /** 导航回调：更新剩余距离 / 时长并通知父页面 */
  public final NaviLocationListener naviListener = new NaviLocationListener() {
    @Override
    public void onLocationChanged(NaviLocation location) {
    }

    @Override
    public void onDataChanged(Object data) {
      Fragment parent = getParentFragment();
      if (parent instanceof TogetherBaseInRideDetailFragment) {
        TogetherBaseInRideDetailFragment parentFragment = (TogetherBaseInRideDetailFragment) parent;
        // Any navigation data change asks the parent to auto-advance; the data object itself is
        // not read.
        parentFragment.autoAdvance();
      }
    }

    @Override
    public void onRouteChanged(int remainDistance, int remainSeconds, String forwardDirection) {
      Fragment parent = getParentFragment();
      if (parent instanceof TogetherBaseInRideDetailFragment) {
        // Remaining distance in metres and time in seconds go to the top card, only if the
        // parent's surface fragment is a TogetherSubInRideSurfaceFragment.
        TogetherBaseInRideDetailFragment parentFragment = (TogetherBaseInRideDetailFragment) parent;
        BaseFragment surfaceFragment = parentFragment.getSurfaceFragment();
        if (surfaceFragment instanceof TogetherSubInRideSurfaceFragment) {
          TogetherSubInRideSurfaceFragment f = (TogetherSubInRideSurfaceFragment) surfaceFragment;
          f.updateRideProgress(remainDistance, remainSeconds);
        }
      }
    }

    @Override
    public void onSegmentChanged(int currentSegment, int nextSegmentDistance, String banner) {
    }

    @Override
    public void onRideStatus(int status) {
    }
  };

  /**
   * 关闭腾讯导航 TTS 语音播报。
   *
   * @param context 上下文，用于获取 NavigatorDrive 实例
   */
  private void configureNavigator(@Nullable Context context) {
    // requireNonNull throws on a null context; that and any failure getting the navigator are
    // caught and printed, leaving the TTS mode unchanged.
    try {
      NavigatorDrive navigatorDrive = NavigatorZygote.with(Objects.requireNonNull(context))
              .navigator(NavigatorDrive.class);
      if (navigatorDrive != null) {
        navigatorDrive.setTTSMode(NavTTSMode.MODE_TTS_SILENT); // 静音
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

/*
 * Hosts the driver's in-ride map and a child order panel (InOrderFragment) for one TaxiRideEntity
 * passed in through the arguments. onCreateView builds a RideMapPresenter over mapLayout, attaches
 * or reuses the child under the "_order" tag and, for status 3, starts route fitting after a
 * delay; onDestroyView tears the presenter down before unbinding views. Ride updates from the
 * activity flow through updateRide to the presenter and the child, while callbacks from
 * SctxManager drive route handling. onRideStatus encodes the planned routes, uploads them once per
 * pending flag and remembers a hash of each encoded path so selectRoute can map it back to a route
 * id. Arrival events trigger the child's manual status change at most once per fragment instance.
 */
package com.belralor.taxidriver.order.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.entity.RoutePlanPath;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.nav.OrderNaviActivity;
import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.navigator.NavigatorDrive;

import app.map.overlay2.LocationSource;
import app.map.ride.SctxManager;
import app.ride.listener.NaviLocationListener;
import app.net.http.ApiRequest;
import app.net.http.ApiClient;
import app.common2.UserSession;
import app.util3.StatusBarUtil;
import app.deviceinfo.Md5Utils;
import app.util3.TouchEventLogger;
import app.ad.util.TrackEventUtils;
import app.util3.DensityUtils;
import carsharing.host.ViewHost;
import app.map.callback2.MapOffsetListener;
import app.map.ride2.RideMapPresenter;
import app.push2.PushHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机导航Fragment
 */
public class OrderNavFragment extends BaseFragment implements MapOffsetListener, NaviLocationListener {

    /**
     * 地图容器
     */
    @BindView(R.id.mapLayout)
    public FrameLayout mapLayout;
    /**
     * The current ride; read from the arguments in onCreateView and replaced by updateRide.
     */
    public TaxiRideEntity ride;
    public RideMapPresenter navPresenter;
    /**
     * The child order panel; reused from the child FragmentManager when one already exists under
     * the "_order" tag.
     */
    public InOrderFragment inOrderFragment = null;
    public Unbinder unbinder;
    /**
     * Starts true so the first qualifying onRideStatus uploads routes; cleared by that upload and
     * set again when updateRide is asked to re-plan the route.
     */
    public boolean routeUploadPending = true;
    public SparseArray<RoutePlanPath> routePaths;
    /**
     * -1 means no ride id is known yet, and uploadPreselectedPaths skips the request in that case.
     */
    public long rideId = -1;
    /**
     * Once true, onDataChanged no longer triggers the child's status change; nothing in this class
     * sets it back to false.
     */
    public boolean arrivalHandled;
    /**
     * Maps Md5Utils.md5String of an encoded path to its route id; rebuilt on each onRideStatus
     * that is not status 4.
     */
    public HashMap<String, String> pathIdMap = new HashMap<>();
    /**
     * Gives the presenter mapLayout as the container for the map view and the current host
     * activity; both may be null before binding or after detach.
     */
    public final ViewHost mapHost = new ViewHost() {
        @Nullable
        @Override
        public ViewGroup getContainer() {
            return mapLayout;
        }

        @Nullable
        @Override
        public Activity getActivity() {
            return OrderNavFragment.this.getActivity();
        }
    };

    /**
     * The listener is added only when the ride has SCTX opened; onDestroyView removes it whether
     * or not it was added.
     */
    private void registerSctx(@NonNull TaxiRideEntity ride) {
        if (ride.hasSCTXOpened()) {
            SctxManager.getInstance().addListener(this);
        }
    }

    /**
     * The ride is stored under the same key that onCreateView reads back, so the fragment can be
     * recreated from its arguments.
     */
    public static OrderNavFragment newInstance(TaxiRideEntity rideEntity) {
        OrderNavFragment fragment = new OrderNavFragment();
        Bundle args = new Bundle();
        args.putParcelable("argument_taxi_ride", rideEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Status 2 reports type 1 and status 3 or 4 reports type 2; any other status sends only
     * order_id, and a null ride sends an empty map.
     */
    private void reportCloseNavigation() {
        try {
            Map<String, Object> params = new HashMap<>();
            if (ride != null) {
                params.put("order_id", ride.taxi_ride_id);
                if (ride.status == 2) {
                    params.put("type", 1);
                }
                if (ride.status == 3 || ride.status == 4) {
                    params.put("type", 2);
                }
            }
            TrackEventUtils.onEvent(context, "sjd_driver_click_close_navigation", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For status 4 only, compares the presenter's end point with the ride's parsed to_poi
     * coordinates by exact double equality and re-sends the whole ride when either differs; parse
     * failures and null fields are caught and ignored.
     */
    private void refreshDestination() {
        try {
            if (null != ride && null != navPresenter && null != navPresenter.getEndPoint()) {
                if (ride.status == 4) {
                    if (navPresenter.getEndPoint().getLatLng().lat != Double.parseDouble(ride.to_poi.latitude)
                            || navPresenter.getEndPoint().getLatLng().lng != Double.parseDouble(ride.to_poi.longitude)) {
                        navPresenter.updateRide(ride);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public TaxiRideEntity getRide() {
        return ride;
    }

    /**
     * The margin is applied only when the layout params are MarginLayoutParams; setting them again
     * requests a new layout.
     */
    public void setMapBottomMargin(int bottom) {
        if (mapLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = mapLayout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            mapLayout.setLayoutParams(params);
        }
    }

    public RideMapPresenter getNavPresenter() {
        return navPresenter;
    }

    public ViewGroup getMapContainer() {
        return mapLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_nav, container, false);

        // Views are bound right after inflation so mapLayout exists before the presenter needs it
        // as a container.
        StatusBarUtil.fitViewToStatusBar(requireActivity(), view.findViewById(R.id.android_status), true, 0);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            ride = getArguments().getParcelable("argument_taxi_ride");
        }
        if (ride != null) {
            registerSctx(ride);
            navPresenter = new RideMapPresenter(mapHost, ride);
            if (navPresenter.getMapView() != null) {
                // Only the DordeTecView map gets the custom location source; its configure
                // arguments are passed as fixed values, two of them converted from dp to pixels.
                if (navPresenter.getMapView() instanceof DordeTecView) {
                    LocationSource source = new LocationSource();
                    source.configure(3, 1.0f, DensityUtils.dp2px(TaxiDriverApplication.getContext(), 130), 20,
                            DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16), 20);
                    ((DordeTecView) navPresenter.getMapView()).getDdMap().setLocationListener(source);
                }
                // The map view is added to the layout before onCreateMap so the map is created
                // inside an attached container.
                mapLayout.addView(navPresenter.getMapView());
                navPresenter.onCreateMap(context, savedInstanceState);
            }

            if (inOrderFragment == null) {
                // After a configuration change the child manager may already hold the panel, so
                // reusing it avoids stacking a second instance; either way the listener is set
                // again because it points back at this new fragment.
                inOrderFragment = (InOrderFragment) getChildFragmentManager().findFragmentByTag("_order");
                if (inOrderFragment == null) {
                    inOrderFragment = InOrderFragment.newInstance(ride);
                }
                inOrderFragment.setNavigationListener(this);
            }

            // For status 3 the route fitting starts one second after the view is created, posted
            // on mapLayout so it runs on the UI thread.
            if (ride.status == 3) {
                mapLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //进入导航页后自动开始导航
                        startNavigation(null);
                    }
                }, 1000);
            }

            showOrderFragment(inOrderFragment);
            rideId = ride.taxi_ride_id;
            // Runs after the presenter exists, since it compares the ride destination with the
            // presenter's end point.
            refreshDestination();
        }

        //腾讯导航设置静音
        try {
            // The navigator's voice prompts are set to silent; a failure here is logged and does
            // not stop the view from being returned.
            Navigator navigator = NavigatorZygote.with(getContext()).navigator(NavigatorDrive.class);
            if (null != navigator) {
                navigator.setTTSMode(NavTTSMode.MODE_TTS_SILENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed and released before the view hierarchy goes away, then nulled
        // so lifecycle callbacks after this point do nothing.
        if (null != navPresenter) {
            navPresenter.destroy();
            navPresenter.release();
        }
        navPresenter = null;
        super.onDestroyView();
        // This must run before unbinder.unbind(), which sets mapLayout to null.
        this.mapLayout.removeAllViews();
        SctxManager.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments do not get this callback when only their parent is shown or hidden, so
        // it is forwarded to each child that is added.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.navPresenter != null) {
            this.navPresenter.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.navPresenter != null) {
            this.navPresenter.reset();
        }
    }

    /**
     * Both this and hasNavPresenterRoute return true only when a presenter exists and reports its
     * map ready.
     */
    public boolean isNavigating() {
        return null != this.navPresenter && this.navPresenter.isMapReady();
    }

    public boolean hasNavPresenterRoute() {
        return null != this.navPresenter && this.navPresenter.isMapReady();
    }

    private void showOrderFragment(Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The "_order" tag is what onCreateView looks up to reuse the panel;
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the
        // transaction possibly being lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.fl_order_container, fragment, "_order").commitAllowingStateLoss();
    }

    /**
     * With updateRoute the presenter re-plans from the whole ride and the route upload is
     * re-armed; without it, only a status 4 ride with a destination moves the presenter's
     * destination, after copying baidu_to_poi_uid into to_poi.uid on the passed entity.
     */
    public void updateRide(@NonNull TaxiRideEntity rideEntity, boolean updateRoute) {
        this.ride = rideEntity;
        registerSctx(rideEntity);
        if (updateRoute) {
            if (this.navPresenter != null) {
                routeUploadPending = true;
                this.navPresenter.updateRide(rideEntity);
            }
        } else {
            if (this.navPresenter != null) {
                if (rideEntity.to_poi != null) {
                    rideEntity.to_poi.uid = rideEntity.baidu_to_poi_uid;
                    if (rideEntity.getStatus() == 4) {
                        this.navPresenter.updateDestination(rideEntity.to_poi);
                    }
                }
            }
        }
        // The child is told only while its view is alive, so updates that arrive before its view
        // exists or after it is destroyed are not delivered to it.
        if (inOrderFragment != null && inOrderFragment.isViewAlive()) {
            inOrderFragment.onRideUpdated(rideEntity);
        }
    }

    @Override
    public void onRouteChanged(int size, int id, String data) {
        // The route size and id go to the child's ETA reporting only while the child is visible.
        if (inOrderFragment != null && inOrderFragment.isVisible()) {
            inOrderFragment.startEtaReporting(size, id);
        }
    }

    @Override
    public void onSegmentChanged(int segment, int leftDistance, String tips) {

    }

    /**
     * Status 4 returns before clearing pathIdMap, so route ids from the earlier upload stay
     * available to selectRoute.
     */
    @Override
    public void onRideStatus(int status) {
        if (status == 4) {
            return;
        }
        pathIdMap.clear();
        // Status 2 gives map_type 1 and status 3 gives map_type 0.
        int mapType = 3 - status;
        // Both flags are cleared before the route list is read, so an empty list still uses up
        // this upload until updateRide re-arms routeUploadPending.
        if (inOrderFragment != null && inOrderFragment.isVisible() && routeUploadPending && PushHandler.voiceNoticed) {
            routeUploadPending = false;
            PushHandler.voiceNoticed = false;
            routePaths = SctxManager.getInstance().getRoutePlans();

            if (routePaths == null || routePaths.size() == 0) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < routePaths.size(); i++) {
                    JSONObject jsonObjectChild = new JSONObject();
                    // The request body takes the form
                    // {"map_type":n,"paths":[{"path_id":...,"path":"lng,lat;lng,lat"}]}, with one
                    // entry per planned route in key order.
                    jsonObjectChild.put("path_id", routePaths.get(routePaths.keyAt(i)).getId());
                    String encodePath = encodePath(routePaths.get(routePaths.keyAt(i)).getLatLngArrayList());
                    jsonObjectChild.put("path", encodePath);
                    jsonArray.put(jsonObjectChild);
                    // The hash of the same encoded string is the key that selectRoute later
                    // recomputes from the caller's path string.
                    pathIdMap.put(Md5Utils.md5String(encodePath), routePaths.get(routePaths.keyAt(i)).getId());
                }
                jsonObject.put("map_type", mapType);
                jsonObject.put("paths", jsonArray);
                uploadPreselectedPaths(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传路线
     */
    private void uploadPreselectedPaths(String postJson) {
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // The upload happens only when the common config has sctx_route_update_enable equal to 1
        // and a ride id has been set.
        if (commonConfig != null && commonConfig.sctx_route_update_enable == 1) {
            if (this.rideId == -1) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("ride_id", String.valueOf(this.rideId));
            map.put("paths", postJson);
            // The ride id and the JSON text are posted as form parameters; the success handler
            // does nothing with the response.
            ApiRequest.create("taxi/driver/path/preselection").addParams(map).post(new ApiClient.ApiCallback<BaseHttpResp>() {
                @Override
                public void onSuccess(BaseHttpResp response) {
                    handleBaseResp(response);
                }

                @Override
                public void onApiResponse(BaseHttpResp response) {
                    super.onApiResponse(response);
                }

                public void handleBaseResp(BaseHttpResp response) {
                }
            });
        }
    }

    /**
     * Expects at least one point: all but the last are written as "lng,lat;" and the last without
     * the separator, so (lat 30.1, lng 120.2) then (lat 30.3, lng 120.4) gives
     * "120.2,30.1;120.4,30.3".
     */
    public String encodePath(ArrayList<LatLng> paths) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paths.size() - 1; i++) {
            sb.append(paths.get(i).lng).append(",").append(paths.get(i).lat).append(";");
        }
        sb.append(paths.get(paths.size() - 1).lng).append(",").append(paths.get(paths.size() - 1).lat);
        return sb.toString();
    }

    @Override
    public void onMapCleared() {
        if (ride == null) {
            return;
        }
        // A status 4 ride whose start equals its end has no real destination, so a dialog is shown
        // instead of opening navigation.
        if (ObjectsCompat.equals(ride.from_poi, ride.to_poi) && ride.status == 4) {
            getLoadingDialog().create("请乘客扫智慧码输入终点", "暂无目的地，无法进行导航，需要乘客扫描智慧码并选择目的地发送给司机。",
                    null, "我知道了").show();
            return;
        }
        MapPointEntity point = ride.getDestinationForNavi();
        if (point == null) {
            return;
        }
        // Opens the full navigation activity with the ride id and the coordinates that
        // getDestinationForNavi returns.
        OrderNaviActivity.start(getContext(), ride.taxi_ride_id, point.getLatLng());
    }

    /**
     * 开始导航
     */
    public void startNavigation(LatLng lastLocation) {
        // Also called from the delayed post in onCreateView, by which time the presenter may be
        // destroyed or the fragment detached, hence the guard.
        if (navPresenter == null || getActivity() == null) {
            return;
        }
        navPresenter.fitRouteToView();
    }

    public void updateLocation(LatLng start) {
        if (navPresenter != null) {
            navPresenter.onLocationChanged(start);
        }
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    /**
     * The argument is hashed the same way as in onRideStatus, so it must be the encoded path
     * string itself; the route id found is parsed as a long and passed to SctxManager.
     */
    public void selectRoute(String md5Path) {
        if (pathIdMap != null) {
            String pathId = pathIdMap.get(Md5Utils.md5String(md5Path));
            if (pathId != null && !TextUtils.isEmpty(pathId)) {
                SctxManager.getInstance().selectRoute(Long.parseLong(pathId));
            }
        }
    }

    @Override
    public void onMapOffsetChanged(int totalDistance, int totalTime) {
        if (this.navPresenter != null) {
            this.navPresenter.updateRideStatus(totalDistance, totalTime);
        }
    }

    @Override
    public void onLocationChanged(NaviLocation location) {

    }

    @Override
    public void onDataChanged(Object data) {
        // An event carrying this fragment's hash code is logged on every call, before any check.
        Map<String, Object> param = new HashMap<>(1);
        param.put("hash_code", hashCode());
        TouchEventLogger.onEvent(TaxiDriverApplication.getContext(), "sjd_auto_arrived_dest", param);
        // A ride whose start equals its end has no destination, so arrival is not acted on.
        if (ObjectsCompat.equals(ride.from_poi, ride.to_poi)) {
            return;
        }
        // The flag makes sure triggerManualStatus runs at most once, even if arrival is reported
        // repeatedly.
        if (!arrivalHandled && inOrderFragment != null) {
            arrivalHandled = true;
            inOrderFragment.triggerManualStatus();
        }
    }

    /**
     * Unlike updateLocation, which calls onLocationChanged on the presenter, this passes the point
     * to the presenter's updateLocation.
     */
    public void updateCarLocation(LatLng startPoint) {
        if (this.navPresenter != null) {
            this.navPresenter.updateLocation(startPoint);
        }
    }

}

/*
 * Shows a map with a heat-map overlay and the driver's position marker, and on the chart page also
 * a fixed destination marker with a drive ETA bubble. onCreateView binds the views, creates the
 * ThermoOverlay, then runs initMap, which registers the map listeners, and initSensor, which
 * registers for orientation updates and reads the optional jump position. Map callbacks drive the
 * work: a gesture start hides the bubble and raises the arrow, and a gesture finish calls
 * refreshEta on the chart page or reloads the heat map for predictTime on other pages. refreshEta
 * reverse-geocodes a point, throttles itself through updateHandler message 123 and the
 * pendingRequests counter, queries the drive ETA, and reloads the heat map once the centre has
 * moved far enough. Fields such as topBarHeight, screenCenter, isFirstCentering,
 * followDriverPosition and lastZoom are lazily filled and shared across these callbacks, which all
 * run on the handler's looper thread except where the map SDK calls back.
 */
package com.belralor.taxidriver.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.map.TencentNaviActivity;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.navigator.NavigatorDrive;

import app.location.LocationProvider;
import app.map.view.MapStatus;
import app.map.view.listener.EmptyMapListener;
import app.map.listener.CameraListener;
import app.route.ViewportPadding;
import app.map.overlay2.LocationSource;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.util3.ToastUtils;
import app.util3.NetworkUtils;
import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.ad.util.ReverseGeocoder;
import app.map.model.ThermoOverlay;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements SensorEventListener so the orientation readings from initSensor arrive in
 * onSensorChanged; the same instance is unregistered in onDestroyView.
 */
public class ThermodynamicChartMapFragment extends BaseFragment implements SensorEventListener {
    @BindView(R.id.thermodynamic_map_container)
    public FrameLayout mapFrameLayout;

    /**
     * Created in initMap and added to mapFrameLayout; the public helpers return early while it or
     * its map is null.
     */
    public DordeTecView mapView;
    public View rootView;
    /**
     * Raised by the change-start, change and loaded callbacks and cleared by
     * onMapStatusChangeFinish, so the finish work runs once per batch of camera movement.
     */
    public boolean mapStatusReady = false;
    /**
     * Becomes true only in onMapLoaded; loadHeatMap redraws immediately only after that.
     */
    public boolean canShowAddress = false;

    // Map and driver related
    public Double lastAzimuth = 0.0;
    @BindView(R.id.eta_bubble)
    public LinearLayout eta_bubble;
    @BindView(R.id.img_destination)
    public LinearLayout ll_destination;
    @BindView(R.id.start_nav)
    public TextView start_nav;
    @BindView(R.id.tv_end_distance)
    public TextView tv_end_distance;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.img_destination_under)
    public ImageView under_img;
    @BindView(R.id.img_destination_up)
    public ImageView up_img;
    /**
     * Holds the last accepted orientation reading truncated to an int; lastAzimuth keeps the same
     * reading as a double for the 1-degree filter in onSensorChanged.
     */
    public int azimuth = 0;
    /**
     * Zero means not measured yet; each camera and ETA method measures it lazily, because the top
     * bar may have no height until layout has run.
     */
    public int topBarHeight;
    public ThermoOverlay heatMap;
    public int zoomLevel = 16;
    public SensorManager sensorManager;
    public boolean mapInitialized = false;

    /**
     * Set in initMap when the host is ThermodynamicChartActivity; it gates the destination marker,
     * arrow animations, ETA bubble and bottom map padding.
     */
    public boolean isInChartActivity = false;
    public boolean followDriver = true;

    // Destination location related
    @Nullable public AddressListener addressListener;
    public boolean isOffline = false;
    /**
     * True until the first ETA request or centerOnDriver; while true, refreshEta places the ETA
     * bubble and the gesture finish uses the jump position or a delayed message 123.
     */
    public boolean isFirstCentering = true;
    /**
     * Read from the fragment arguments in initSensor; onMapLoaded moves the camera here instead of
     * to the current location when it is set.
     */
    public LatLng jumpPosition = null;
    /**
     * Screen point under the destination marker, computed once and cached, so later changes to
     * topBarHeight do not move it; refreshEta and startNavigation share it.
     */
    @Nullable public Point screenCenter = null;

    /**
     * While true, the next refreshEta geocodes the driver instead of the screen centre, and the
     * first ETA result clears it and hides the bubble instead of showing it.
     */
    public boolean followDriverPosition = false;

    // Throttling to reduce jitter
    public long lastUpdateTime = 0;
    /**
     * With lastUpdateTime at 0 the first refreshEta is never throttled; later calls within 450 ms
     * of the last accepted one are deferred by reposting message 123.
     */
    public int updateIntervalMs = 450;
    /**
     * Counts ETA queries in flight; it is volatile and changed only through the synchronized
     * addPendingRequests, since the map SDK callbacks decrement it.
     */
    public volatile int pendingRequests = 0;
    /**
     * Pixel value of bottomOffsetDp, set in initSensor; half of it shifts the destination point
     * down in every screen-centre formula.
     */
    public int bottomPadding;
    public int bottomOffsetDp = 200;
    /**
     * Prediction time for the heat map on pages other than the chart; the empty default keeps the
     * gesture-finish reload from running until loadHeatMap sets it.
     */
    public String predictTime = "";
    /**
     * Resource entry name that isNavigationBarVisible looks for among the decor view's children.
     */
    public static final String navigationBarBackgroundName = "navigationBarBackground";
    /**
     * When true the non-chart gesture finish defers the heat map reload by 550 ms through message
     * 123's sibling, message 124, instead of loading at once.
     */
    public boolean useDelayedUpdate = true;
    /**
     * Shared by bounceImageUp, resetImageTranslation and the follow-driver animation in
     * onMapStatusChangeFinish; each new animation replaces the reference, and a paused one is
     * started again instead.
     */
    public ObjectAnimator arrowAnimator;
    /**
     * Callback interface for address resolution.
     */
    public interface AddressListener {
        /**
         * latLng is the location of the first geocoding result, which can differ from the point
         * that was queried.
         */
        void onAddressResolved(LatLng centerScreenLocation, String address);
    }

    /**
     * Compared with heatMap.distanceBetween, in whatever unit that returns, to decide whether
     * refreshEta reloads the heat map.
     */
    public static final double distanceThreshold = 1000;

    /**
     * Creates a fragment instance and centers map on the given position.
     */
    public static ThermodynamicChartMapFragment newInstanceAt(@Nullable LatLng position) {
        ThermodynamicChartMapFragment fragment = new ThermodynamicChartMapFragment();
        // With a null position no arguments are set, so initSensor leaves jumpPosition null and
        // onMapLoaded centres on the current location.
        if (position != null) {
            Bundle args = new Bundle();
            args.putParcelable("jumpPosition", position);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * 统一的ETA更新函数
     * @param position 可选的热力图中心位置，null则使用屏幕中心
     */
    private void refreshEta(@Nullable LatLng position) {
        // Resolves the target point, geocodes it, then applies two throttles before querying the
        // ETA; any early return before the query leaves the previous bubble state as it was.
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }

        // Without a driver fix there is neither an ETA origin nor a point to geocode, so nothing
        // happens, not even a retry.
        DDLocation currentLocation = LocationProvider.getInstance().getLocation();
        if (currentLocation == null) {
            return;
        }

        LatLng driverLatLng = currentLocation.getLatLng();
        LatLng screenCenterLatLng;

        // 优先使用传入的position，否则使用屏幕中心
        if (position != null) {
            screenCenterLatLng = position;
        } else {
            // Example: screen height 2000, top bar 400 and bottomPadding 600 give centreY = 1600 /
            // 2 + 300 = 1100; integer division drops any half pixel.
            if (screenCenter == null) {
                int centerX = DensityUtils.getScreenWidth(TaxiDriverApplication.getContext()) / 2;
                int centerY = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2 + bottomPadding / 2;
                screenCenter = new Point(centerX, centerY);
            }
            screenCenterLatLng = mapView.getDdMap().fromScreenLocation(screenCenter);
        }

        // 根据followDriver状态决定查询位置并触发逆地理编码
        if (followDriverPosition) {
            // Geocoding runs before the throttle checks, so every call reports an address through
            // addressListener even when the ETA query is deferred.
            reverseGeocode(driverLatLng);
        } else {
            reverseGeocode(screenCenterLatLng);
        }

        // 防抖：检查时间间隔
        if (lastUpdateTime > 0 &&
                SystemClock.uptimeMillis() - lastUpdateTime < updateIntervalMs) {
            // Example: a call 200 ms after the last accepted one removes any queued message 123
            // and posts a new one 450 ms out, so a burst of calls collapses into one refresh after
            // it settles.
            updateHandler.removeMessages(123);
            updateHandler.sendEmptyMessageDelayed(123, updateIntervalMs);
            return;
        }
        // The time is recorded before the pending check, so a call deferred for an in-flight query
        // still restarts the 450 ms window.
        lastUpdateTime = SystemClock.uptimeMillis();

        // 防抖：检查是否有待处理请求
        if (pendingRequests > 0) {
            // An ETA query is still outstanding, so this call is retried through message 123
            // rather than issuing a second query.
            updateHandler.removeMessages(123);
            updateHandler.sendEmptyMessageDelayed(123, updateIntervalMs);
            return;
        }
        // The slot is taken before the network check, which is why that branch gives it back.
        addPendingRequests(1);

        // Offline, the bubble is hidden instead of showing a stale ETA.
        if (!NetworkUtils.isNetworkAvailable(TaxiDriverApplication.getContext())) {
            // No request is sent, so release the pending slot
            addPendingRequests(-1);
            eta_bubble.setVisibility(View.INVISIBLE);
            return;
        }

        // 获取顶部栏高度
        if (topBarHeight == 0) {
            // Needed before the bubble margin below, which depends on the top bar height.
            topBarHeight = measureTopBarHeight();
        }

        // Position ETA bubble above destination marker
        if (isFirstCentering) {
            // The bubble sits above the destination arrow: the same centre formula as screenCenter
            // minus the arrow height and its own height; views not yet laid out report a height of
            // 0.
            RelativeLayout.LayoutParams layoutParamsDis = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsDis.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParamsDis.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParamsDis.topMargin = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2
                    + bottomPadding / 2 - up_img.getHeight() - eta_bubble.getHeight();
            eta_bubble.setLayoutParams(layoutParamsDis);
        }

        // 使用传入的position或屏幕中心作为目的地
        LatLng calculatedDestinationPosition = position != null ? position :
                mapView.getDdMap().fromScreenLocation(screenCenter);

        // 调用驾车ETA查询
        mapView.getDdMap().queryDriveEta(true, driverLatLng, calculatedDestinationPosition,
                new CameraListener() {
                    @Override
                    public void onCameraChange(ViewportPadding viewportPadding, float dis, float eta) {
                        // Each result releases one pending slot so later refreshEta calls are no
                        // longer deferred.
                        addPendingRequests(-1);

                        // eta is divided by 60 and floored; for example 750 becomes 12.5 and then
                        // "12.0", and dis 12345 is formatted as "12.3" to be shown as kilometres.
                        double timeETA = eta / 60;
                        String strETA = "";
                        try {
                            strETA = String.valueOf(Math.floor(timeETA));
                            DecimalFormat df = new DecimalFormat("0.0");
                            String disText = df.format(dis / 1000);
                            // In follow-driver mode the result is dropped and the flag cleared, so
                            // the mode lasts for one ETA result only.
                            if (isFollowDriver()) {
                                setFollowDriver(false);
                                eta_bubble.setVisibility(View.INVISIBLE);
                            } else {
                                showDistanceAndEta(disText, strETA);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCameraIdle() {
                        // Idle also releases a pending slot, letting the throttle proceed even
                        // when no ETA values arrive.
                        addPendingRequests(-1);
                    }
                }
        );

        // Cleared after the first query so the bubble keeps the position set above.
        isFirstCentering = false;

        // 计算屏幕中心对应的位置
        Point screenCenterToGcj = new Point(DensityUtils.getScreenWidth(context) / 2, DensityUtils.getRealScreenHeight(context) / 2);
        // This point uses half the real screen height with no top-bar or padding offset; it only
        // feeds the distance check, while the heat map itself is centred on the destination point.
        LatLng calculatedPosition = mapView.getDdMap().fromScreenLocation(screenCenterToGcj);
        currentCenter = calculatedPosition;

        // 如果距离超过阈值才重新加载热力图
        if (lastRequestPosition == null || currentCenter == null ||
                heatMap.distanceBetween(lastRequestPosition, currentCenter) > distanceThreshold) {
            // The first refresh always loads because lastRequestPosition starts null; after that a
            // reload needs the centre to move more than distanceThreshold, and each load takes the
            // current time as its prediction time.
            heatMap.setCenter(calculatedDestinationPosition)
                    .setPredictTime(DateTimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss"))
                    .loadThermo(TaxiDriverApplication.getContext(), mapView, true);
            // Only an actual reload advances the reference point, so small pans add up until they
            // cross the threshold.
            lastRequestPosition = currentCenter;
        }
    }
    /**
     * Zoom level after the last gesture finish or map load; the change callbacks compare the live
     * zoom against it to tell zooming out from zooming in.
     */
    public float lastZoom = 0;
    public LatLng currentCenter;
    /**
     * Null until the first heat map load in refreshEta, which forces that first load.
     */
    public LatLng lastRequestPosition;
    /**
     * Sensor callback for driver orientation changes.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // values[0] of the orientation sensor is the azimuth in degrees; nothing changes while
        // there is no location fix.
        DDLocation location = LocationProvider.getInstance().getLocation();
        double newAzimuth = event.values[0];
        if (location != null) {
            // Azimuth filter (prevents frequent rotating)
            if (Math.abs(newAzimuth - lastAzimuth) > 1) {
                // Example: from 90.0 a reading of 90.8 is ignored and 91.5 is accepted, so the
                // marker is redrawn only for turns of more than one degree.
                azimuth = (int) newAzimuth;
                lastAzimuth = newAzimuth;
                mapView.getDdMap().updateLocationMarker(R.drawable.heat_map_driver_position, location);
            }
        }
    }

    /**
     * Sensor callback for sensor accuracy changes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No-op
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView is created in onCreateView, so this relies on the view existing whenever the
        // fragment is paused or resumed.
        mapView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.resume();
    }

    /**
     * Creates fragment instance for current location context.
     */
    public static ThermodynamicChartMapFragment newInstance() {
        // Without arguments jumpPosition stays null and the map centres on the current location
        // once loaded.
        ThermodynamicChartMapFragment fragment = new ThermodynamicChartMapFragment();
        return fragment;
    }

    /**
     * 初始化 SensorManager 和参数
     */
    private void initSensor() {
        // Registering here means orientation callbacks can start before the map has loaded;
        // onSensorChanged depends only on the location fix and mapView.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        // 获取离线状态
        isOffline = UserSession.getInstance().hasFullAccess();
        // 200 dp becomes pixels here, for example 600 px at a density of 3.
        bottomPadding = DensityUtils.dp2px(getContext(), bottomOffsetDp);
        // Check if there is a latlng to jump to
        Bundle args = getArguments();
        if (args != null) {
            // Must run before the map loads, since onMapLoaded chooses between jumpPosition and
            // the current location.
            jumpPosition = args.getParcelable("jumpPosition");
        }
    }

    /**
     * 测量顶部栏高度
     */
    private int measureTopBarHeight() {
        // Only the chart activity has a top bar to measure; on other hosts the height is 0.
        int height = 0;
        if (getActivity() instanceof com.belralor.taxidriver.home.activity.ThermodynamicChartActivity) {
            // 热力图页面
            ConstraintLayout topBar = getActivity().findViewById(R.id.layout_thermoPointInfo);
            if (topBar != null) {
                height = topBar.getHeight();
            } else {
                // When the bar is missing the full real screen height is used instead.
                height = DensityUtils.getRealScreenHeight(TaxiDriverApplication.getContext());
            }
        } else {
            // 主页面
            height = 0;
        }
        return height;
    }

    /**
     * 初始化地图视图和热力图叠加层
     */
    private void initMap() {
        // initMap expects heatMap to exist, since it calls heatMap.clear, and the views to be
        // bound, since it uses start_nav, up_img and eta_bubble.
        mapView = new DordeTecView(getContext(), null);
        // 设置定位源
        LocationSource locationSource = new LocationSource();
        locationSource.configure(3, 1.0f,
                DensityUtils.dp2px(TaxiDriverApplication.getContext(), 80),
                20, DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16), 20);
        mapView.getDdMap().setLocationSource(locationSource);
        // 添加到容器
        mapFrameLayout.addView(mapView);


        // Must be set before any map callback, because the listeners below branch on
        // isInChartActivity.
        if (getActivity() instanceof com.belralor.taxidriver.home.activity.ThermodynamicChartActivity) {
            // 热力图页面
            isInChartActivity = true;
            followDriver = false;
        }

        start_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavigation();
            }
        });

        // Clears any overlay drawn earlier before the listeners are attached.
        heatMap.clear(mapView);
        // 设置地图状态监听器
        mapView.getDdMap().setOnMapStatusChangeListener(new EmptyMapListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                super.onMapStatusChangeStart(status);
                // Marks the start of a movement so the matching finish callback runs its work.
                mapStatusReady = true;

                // Raises the arrow above the destination marker while the map is being dragged on
                // the chart page.
                if (up_img != null && isInChartActivity) {
                    // Resume paused animation if previously paused
                    if (arrowAnimator != null && arrowAnimator.isPaused()) {
                        arrowAnimator.start();
                    } else {
                        bounceImageUp(up_img);
                    }
                }

                // The ETA no longer matches the point under the marker once the map moves, so the
                // bubble is hidden until refreshEta shows a new one.
                if (eta_bubble.getVisibility() == View.VISIBLE) {
                    eta_bubble.setVisibility(View.INVISIBLE);
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onMapStatusChange(MapStatus status) {
                super.onMapStatusChange(status);

                // Zoom level decreased
                if (heatMap != null && mapView.getDdMap().getCameraPosition() != null &&
                (mapView.getDdMap().getZoomLevel() - lastZoom) < 0) {
                    // Zooming out is passed to the overlay while the gesture runs; zooming in or
                    // an unchanged zoom waits for the finish callback.
                    heatMap.onZoomChanged(mapView.getDdMap().getZoomLevel());
                }
                mapStatusReady = true;
            }

            @Override
            public void onMapLoaded() {
                super.onMapLoaded();
                // Both flags are raised here, so the first finish callback after loading runs its
                // work and loadHeatMap may draw immediately.
                mapStatusReady = true;
                canShowAddress = true;
                if (mapView.getDdMap().getCameraPosition() != null) {
                    // Seeds the zoom baseline so the first gesture compares against the loaded
                    // zoom instead of 0.
                    lastZoom = mapView.getDdMap().getZoomLevel();
                }
                if (isInChartActivity) {
                    // Runs after load, when the destination views have measured heights and
                    // screenCenterX/Y can be set for the centring calls below.
                    layoutDestinationViews();
                }
                // Move to jump position or current location
                if (jumpPosition == null) {
                    // Both branches move the camera, which leads to a finish callback that
                    // triggers the first ETA refresh on the chart page.
                    centerOnCurrentLocation();
                } else {
                    moveCameraTo(jumpPosition);
                }
            }

            @SuppressLint("NewApi")
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onMapStatusChangeFinish(MapStatus status, boolean isLoading) {
                super.onMapStatusChangeFinish(status, isLoading);
                // Zoom level increased or unchanged
                if (mapView.getDdMap().getCameraPosition() != null &&
                        (mapView.getDdMap().getZoomLevel() - lastZoom) >= 0) {
                    // Covers zooming in or no zoom change, the cases onMapStatusChange leaves out.
                    heatMap.onZoomChanged(mapView.getDdMap().getZoomLevel());
                }
                if (mapStatusReady) {
                    // Cleared first so a later finish without a new start or change does not
                    // repeat this work.
                    mapStatusReady = false;

                    if (isInChartActivity) {
                        // Thermodynamic chart page
                        if (up_img != null && isInChartActivity) {
                            // Resume paused animation if previously paused
                            if (arrowAnimator != null && arrowAnimator.isPaused()) {
                                arrowAnimator.start();
                            } else {
                                // In follow-driver mode the arrow moves up by 16 dp and back to 0
                                // over 500 ms; otherwise it is lowered back to 0.
                                if (isFollowDriver()) {
                                    // Follow driver: bounce up animation
                                    float currentTranslationY = up_img.getTranslationY();
                                    float translationY = (float) - DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16);

                                    arrowAnimator = ObjectAnimator.ofFloat(
                                            up_img, "translationY", currentTranslationY, translationY, 0f);
                                    arrowAnimator.setDuration(500);
                                    arrowAnimator.start();
                                    arrowAnimator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                        }
                                    });
                                } else {
                                    // Destination mode: reset image position
                                    resetImageTranslation(up_img);
                                }
                            }
                        }

                        // Show ETA on first centering
                        if (isFirstCentering) {
                            // A jump position is queried at once; otherwise the first refresh
                            // waits 550 ms through message 123.
                            if (jumpPosition != null) {
                                // Update ETA with jump position
                                refreshEta(jumpPosition);
                            } else {
                                // Posted without removing earlier 123 messages, so an earlier
                                // queued refresh can run too.
                                updateHandler.sendEmptyMessageDelayed(123, 550);
                            }
                        } else {
                            // Later gestures use the screen centre, subject to the throttles
                            // inside refreshEta.
                            refreshEta(null);
                        }

                    } else {
                        // Main page
                        if (predictTime != null && !predictTime.equals("")
                                && predictTime != ("")) {
                            // Only runs once loadHeatMap has stored a non-empty predictTime.
                            if (useDelayedUpdate) {
                                // Message 124 reloads the heat map with predictTime as the
                                // predict time after 550 ms, outside the heat map distance check.
                                updateHandler.sendEmptyMessageDelayed(124, 550);
                            } else {
                                // Loads with isCreated false, as message 124 does.
                                heatMap.setPredictTime(predictTime)
                                        .loadThermo(TaxiDriverApplication.getContext(), mapView,false);
                            }
                        }
                    }
                }
                // Updated after the comparison above so the next gesture is measured from this
                // zoom.
                if (mapView.getDdMap().getCameraPosition() != null) {
                    lastZoom = mapView.getDdMap().getZoomLevel();
                }
            }
        });
    }

    /**
     * 布局目的地视图，定位到屏幕中心
     */
    private void layoutDestinationViews() {
        // 获取顶部栏高度
        if (topBarHeight == 0) {
            // Runs from onMapLoaded, when the images have measured heights used in the margins
            // below.
            topBarHeight = measureTopBarHeight();
        }

        // Layout destination image at screen center
        RelativeLayout.LayoutParams layoutParamsDestination = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsDestination.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsDestination.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Example: screen height 2000, top bar 400 and bottomPadding 600 give 800 + 300 = 1100; an
        // under_img 100 px tall gets a top margin of 1100 - 40 = 1060.
        double marginTop = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2
                + bottomPadding / 2;
        layoutParamsDestination.topMargin = (int) (marginTop - (double) under_img.getHeight() * 0.4);
        screenCenterX = DensityUtils.getScreenWidth(TaxiDriverApplication.getContext()) / 2;
        double mTop = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2
                + bottomPadding / 2;
        // Stored so centerOnDriver and centerOnCurrentLocation anchor the driver at this same
        // point; in the example it is 1060.
        screenCenterY = (int) (mTop - (double) under_img.getHeight() * 0.4);
        under_img.setLayoutParams(layoutParamsDestination);

        // Layout arrow image above destination image
        RelativeLayout.LayoutParams layoutParamsArrow = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsArrow.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsArrow.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // With a 16 dp gap of 48 px and an arrow 60 px tall the arrow layout starts at 1100 - 60 -
        // 48 = 992.
        layoutParamsArrow.topMargin = (int) marginTop - up_img.getHeight() -
                DensityUtils.dp2px(getContext(), 16);
        ll_destination.setLayoutParams(layoutParamsArrow);
        ll_destination.setVisibility(View.VISIBLE);
    }

    /**
     * The value -1 means no layout yet; the centring methods pass targetScreen only when both are
     * positive.
     */
    public int screenCenterX = -1;
    public int screenCenterY = -1;

    /**
     * 启动导航到屏幕中心位置
     */
    private void startNavigation() {
        // Navigates from the driver's fix to the map point under the destination marker, using the
        // cached screenCenter.
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        if (topBarHeight == 0) {
            topBarHeight = measureTopBarHeight();
        }

        // Computed here too, in case a navigation tap comes before any ETA refresh has filled it.
        if (screenCenter == null) {
            int centerX = DensityUtils.getScreenWidth(TaxiDriverApplication.getContext()) / 2;
            int centerY = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2 + bottomPadding / 2;
            screenCenter = new Point(centerX, centerY);
        }

        DDLocation currentLocation = LocationProvider.getInstance().getLocation();
        if (currentLocation == null)
            return;
        LatLng driverLatLng = currentLocation.getLatLng();
        // Either point may be missing, for example before a fix exists, and then nothing starts.
        LatLng screenCenterLatLng = mapView.getDdMap().fromScreenLocation(screenCenter);
        if (driverLatLng == null || screenCenterLatLng == null)
            return;

        // 检查是否已有导航在进行
        if (getActivity() != null) {
            // A toast is shown and nothing starts while a drive navigation is already running.
            NavigatorZygote navigatorZygote = NavigatorZygote.with(getActivity());
            NavigatorDrive navigator = navigatorZygote.navigator(NavigatorDrive.class);
            if (navigator != null && navigator.isNavigating()) {
                ToastUtils.showShortToast("当前订单正在导航中");
                return;
            }
        }

        // The activity is passed even if it is null, since the check above only skips the
        // navigator test.
        TencentNaviActivity.start(getActivity(), driverLatLng, screenCenterLatLng);
    }

    /**
     * Enables driver-following mode and centers on driver position.
     */
    @SuppressLint("NewApi")
    public void enableDriverFollow() {
        // Also hides the bubble; the next ETA result clears this mode again, as noted in
        // refreshEta.
        followDriverPosition = true;
        eta_bubble.setVisibility(View.INVISIBLE);
        centerOnDriver();
    }

    /**
     * Centers map on driver's current position.
     */
    public void centerOnDriver() {
        // Moves the camera to the driver at zoom 16 and, on the chart page, anchors it under the
        // destination marker when its screen point is known.
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        // 确保 topBarHeight 已计算
        if (topBarHeight == 0) {
            topBarHeight = measureTopBarHeight();
        }
        DDLocation currentLocation = LocationProvider.getInstance().getLocation();
        if (currentLocation == null) return;

        LatLng driverLatLng = currentLocation.getLatLng();

        MapStatus status = new MapStatus();
        status.target = driverLatLng;
        status.scaleLevel = 16; // Fixed zoom level

        // Set anchor point if custom position configured
        if (screenCenterX > 0 && screenCenterY > 0) {
            // Places the driver at the marker's screen point rather than the map's default anchor.
            status.targetScreen = new Point(screenCenterX, screenCenterY);
        }

        // On the chart page the bottom inset is topBarHeight - bottomPadding - navBarHeight; for
        // example 400 - 600 - 126 gives -326, and elsewhere the inset is 0.
        if (isInChartActivity) {
            // Calculate navigation bar height
            int navBarHeight = 0;
            try {
                // isNavigationBarVisible can throw when a resource id has no entry name, so any
                // failure counts as no navigation bar.
                if (isNavigationBarVisible(getActivity())) {
                    navBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
                }
            } catch (Exception e) {
                navBarHeight = 0;
            }
            // Bottom padding for the map
            status.rect = new Rect(0, 0, 0, topBarHeight - bottomPadding - navBarHeight);
        } else {
            status.rect = new Rect(0, 0, 0, 0);
        }

        mapView.getDdMap().setMapStatus(status);

        // Offline the camera still moves, but the bubble stays hidden and isFirstCentering keeps
        // its value.
        if (!NetworkUtils.isNetworkAvailable(TaxiDriverApplication.getContext())) {
            eta_bubble.setVisibility(View.INVISIBLE);
            return;
        }

        if (isInChartActivity) {
            // Position ETA bubble above driver marker
            RelativeLayout.LayoutParams layoutParamsDis = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsDis.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParamsDis.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParamsDis.topMargin = (DensityUtils.getScreenHeight(TaxiDriverApplication.getContext()) - topBarHeight) / 2
                    + bottomPadding / 2 - up_img.getHeight() - eta_bubble.getHeight();
            eta_bubble.setLayoutParams(layoutParamsDis);

            // The bubble is positioned but left hidden, and the first-centering flag is cleared so
            // later gesture finishes refresh at the screen centre.
            eta_bubble.setVisibility(View.INVISIBLE);
            isFirstCentering = false;
        }
    }

    /**
     * Centers map on the current location and shows the location marker.
     */
    public void centerOnCurrentLocation() {
        // Same camera move as centerOnDriver but without the bubble handling; it also resets the
        // my-location style with the driver icon.
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        // 确保 topBarHeight 已计算
        if (topBarHeight == 0) {
            topBarHeight = measureTopBarHeight();
        }
        DDLocation currentLocation = LocationProvider.getInstance().getLocation();
        if (currentLocation == null) return;

        // Cleared before the new style is applied so only one location marker remains.
        mapView.getDdMap().clearMyLocation();
        mapView.getDdMap().setMyLocationStyle(
                new MyLocationStyle(true, true, R.drawable.heat_map_driver_position));
        LatLng driverLatLng = currentLocation.getLatLng();

        MapStatus status = new MapStatus();
        status.scaleLevel = 16;
        status.target = driverLatLng;

        // Set anchor point if custom position configured
        if (screenCenterX > 0 && screenCenterY > 0) {
            status.targetScreen = new Point(screenCenterX, screenCenterY);
        }

        if (isInChartActivity) {
            // Calculate navigation bar height
            int navBarHeight = 0;
            try {
                if (isNavigationBarVisible(getActivity())) {
                    navBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
                }
            } catch (Exception e) {
                navBarHeight = 0;
            }
            // Bottom padding for the map
            status.rect = new Rect(0, 0, 0, topBarHeight - bottomPadding - navBarHeight);
        } else {
            status.rect = new Rect(0, 0, 0, 0);
        }

        mapView.getDdMap().setMapStatus(status);
    }

    /**
     * What codes: 123 refreshes the ETA at the screen centre, and 124 reloads the heat map for
     * predictTime. This Handler() form uses the looper of the thread that constructs the
     * fragment.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 123 needs no guard because refreshEta checks mapView itself; message 124 is
            // skipped while the overlay or the map is missing.
            if (msg.what == 123) {
                refreshEta(null);
            } else if (msg.what == 124 && heatMap != null && mapView != null) {
                heatMap.setPredictTime(predictTime)
                        .loadThermo(getContext(),mapView,false);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Fragment view creation and initialization.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_thermodynamic_chat_map, container, false);
        // Binding must happen before initMap and initSensor, which use the bound views.
        ButterKnife.bind(this, view);
        // Created before initMap because initMap calls heatMap.clear.
        heatMap = new ThermoOverlay();
        // Initialize map first
        initMap();

        // Then initialize sensor
        initSensor();

        return view;
    }

    /**
     * Map resource cleanup and listener unregistration.
     * Clears heat map overlays.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the queued messages stops 123 and 124 from reaching refreshEta or the overlay
        // after the map is destroyed, and resetting pendingRequests lets a recreated view query at
        // once.
        mapView.destroy();
        sensorManager.unregisterListener(this);

        // Remove pending Handler messages
        updateHandler.removeCallbacksAndMessages(null);

        // Reset state
        pendingRequests = 0;

        // Clear heat map overlays
        if (heatMap != null && mapView != null) {
            heatMap.clear(mapView);
        }
    }

    /**
     * Checks if navigation bar is visible on the device.
     */
    public boolean isNavigationBarVisible(@NonNull Activity activity) {
        // Get decor view
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Scans only the decor view's direct children for a view whose resource entry name is
        // navigationBarBackground.
        if (decorView != null) {
            // Traverse all child views
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                final int id = decorView.getChildAt(i).getId();
                // getResourceEntryName throws for ids with no resource entry, which is why callers
                // wrap this method in try/catch.
                if (id != View.NO_ID
                        && navigationBarBackgroundName.equals(activity.getResources().getResourceEntryName(id))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setMapEnabled(boolean enabled) {
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        // Before initMap or after the map is gone this silently does nothing.
        mapView.getDdMap().setMapEnabled(enabled);
    }

    @SuppressLint("NewApi")
    public void loadHeatMap(@Nullable String predictTime,boolean isCreated) {
        // The predict time is stored even before the map loads. The heat map is redrawn now only
        // after onMapLoaded has set canShowAddress, and otherwise on the next gesture finish through
        // message 124.
        this.predictTime = predictTime;
        // Before the map loads only the stored predictTime takes effect.
        if (canShowAddress == true) {
            if (heatMap != null) {
                // The old overlay is cleared first, so the reload replaces it instead of drawing
                // over it.
                heatMap.clear(mapView);
                heatMap.setPredictTime(predictTime).loadThermo(TaxiDriverApplication.getContext(),mapView,isCreated);
            }
        }

    }

    public void setAddressListener(AddressListener listener) {
        // Passing null stops reverseGeocode from reporting addresses.
        this.addressListener = listener;
    }

    private void showDistanceAndEta(String disText, String strEta) {
        int length;
        // strEta arrives as a floored double such as "75.0"; 75 becomes 1 hour 15 minutes and 12
        // stays as 12 minutes, each with its Chinese unit text.
        length = (int)Double.parseDouble(strEta);
        if (length < 60) {
            strEta = length + "分钟";
        } else {
            strEta = length / 60 + "小时" + length % 60 + "分钟";
        }
        // The bubble is shown again whenever a result is displayed, undoing the hide from a
        // gesture start.
        if (eta_bubble.getVisibility() == View.INVISIBLE) {
            eta_bubble.setVisibility(View.VISIBLE);//确保beta气泡可用
        }
        final Typeface infoTypeface = FontUtils.getDemiBoldTypeface();
        // The distance line uses the demi-bold typeface for both the label and the value.
        SpannableStringBuilder space = new SpanUtils()
                .append("距离")
                .append(disText + "km")
                .setTypeface(infoTypeface)
                .create();
        // The time is bold at 20 with the accent colour, followed by the suffix in the skin text
        // colour.
        SpannableStringBuilder time = new SpanUtils()
                .append(strEta)
                .setTypeface(infoTypeface)
                .setBold()
                .setFontSize(20, true)
                .setForegroundColor(getResources().getColor(R.color.color_ff8a53))
                .append("可到达")
                .setForegroundColor(getResources().getColor(R.color.skin_292d39_dee0eb))
                .create();
        tv_end_distance.setText(space);
        tv_end_time.setText(time);
    }

    private boolean isFollowDriver() {
        // Reads followDriverPosition; the followDriver field is a separate value set only in
        // initMap.
        return followDriverPosition;
    }

    private void addPendingRequests(int count) {
        // Locks the fragment so the increment from refreshEta and the decrements from SDK
        // callbacks do not lose updates.
        synchronized (this) {
            pendingRequests += count;
        }
    }

    private void setFollowDriver(boolean followDriver) {
        // Called from the ETA callback to end follow-driver mode after one result.
        this.followDriverPosition = followDriver;
    }

    @RequiresApi(api = 19)
    private void resetImageTranslation(ImageView imageView) {
        // Lowers the image back to 0 over 200 ms from wherever it is now, on the chart page only.
        if (!isInChartActivity) {
            return;
        }

        float currentTranslationY = imageView.getTranslationY();
        float translationY = 0f;
        float up = DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16);

        // The repeated end value holds the image at 0 for the rest of the 200 ms run.
        arrowAnimator = ObjectAnimator.ofFloat(
                imageView, "translationY", currentTranslationY, translationY, translationY);

        arrowAnimator.setDuration(200);
        arrowAnimator.start();

        arrowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    @RequiresApi(api = 19)
    private void bounceImageUp(ImageView imageView) {
        // Raises the image by 16 dp over 200 ms from its current offset; for example from 0 to -48
        // px at density 3.
        if (!isInChartActivity) {
            return;
        }

        float currentTranslationY = imageView.getTranslationY();
        float translationY = (float) - DensityUtils.dp2px(TaxiDriverApplication.getContext(), 16);

        // Bounce to top
        arrowAnimator = ObjectAnimator.ofFloat(
                imageView, "translationY", currentTranslationY, translationY, translationY);

        // The reference is kept so the next start or finish callback can check whether it is
        // paused.
        arrowAnimator.setDuration(200);
        arrowAnimator.start();

        arrowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Moves camera to specified position.
     */
    private void moveCameraTo(final LatLng position) {
        // Sets the target and inset but no scaleLevel, unlike the two centring methods.
        if (position == null) return;

        // 确保 topBarHeight 已计算
        if (topBarHeight == 0) {
            topBarHeight = measureTopBarHeight();
        }

        // Copy the position
        LatLng latlng = new LatLng(position.lat, position.lng, position.origin);

        // The copy keeps lat, lng and origin, so the map never holds the caller's LatLng object.
        MapStatus status = new MapStatus();
        status.target = latlng;

        if (isInChartActivity) {
            // Calculate navigation bar height
            int navBarHeight = 0;
            try {
                if (isNavigationBarVisible(getActivity())) {
                    navBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
                }
            } catch (Exception e) {
                navBarHeight = 0;
            }
            // Bottom padding for the map
            status.rect = new Rect(0, 0, 0, topBarHeight - bottomPadding - navBarHeight);
        } else {
            status.rect = new Rect(0, 0, 0, 0);
        }

        mapView.getDdMap().setMapStatus(status);
    }

    /**
     * 将指定位置转换为地址并通过回调返回
     */
    private void reverseGeocode(@Nullable LatLng position) {
        // Sends one asynchronous request; results are dropped unless they succeed and contain at
        // least one entry.
        if (position == null) {
            return;
        }

        DDGeoCoderParam param = new DDGeoCoderParam(position);
        ReverseGeocoder.reverseGeocode(param, new ReverseGeocoder.ReverseGeocodeCallback() {
            @Override
            public void onResult(@Nullable DDPoiInfo poiInfo, DDReverseGeoCodeResult result) {
                // Only the first entry is reported, with its own location and address.
                if (result != null) {
                    List<DDPoiInfo> list = result.list;
                    if (list != null && !list.isEmpty() && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        String address = result.list.get(0).address;
                        LatLng latLng = result.list.get(0).location;

                        if (addressListener != null) {
                            addressListener.onAddressResolved(latLng, address);
                        }
                    }
                }
            }

            // Failures are ignored, so the listener hears nothing and keeps the last address.
            @Override
            public void onFail() {
                // No action on failure
            }
        });
    }
}

/*
 * Shows the driver's position, heat-coloured nearby road segments, a recommended cruise route and
 * an optional driving route on a map view, and moves the camera to fit them. onCreate works out
 * the bottom padding, onCreateView inflates the layout and builds the map, and bindViewModel draws
 * the current route data and fills the score views. Drawn cruise and driving points are kept in
 * cruisePoints and drivingPoints, which moveCameraToLocation reads to choose between centring on
 * the driver and fitting all points. Camera moves and host refreshes are posted to the main
 * handler with a delay, and a newer request replaces one still pending.
 */
package com.belralor.taxidriver.cruise.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.cruise.model.AroundRouteInfoResp;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoEntity;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;
import com.belralor.taxidriver.cruise.model.RouteInfoEntity;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiBaseActivity;
import com.belralor.taxidriver.cruise.viewmodel.CruisingTaxiBaseViewModel;
import com.belralor.taxidriver.databinding.FragmentCruisingTaxiMapBinding;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import app.location.LocationProvider;
import app.location.callback.LocationCallback;
import app.map.api.OverlayItem;
import app.map.listener.RouteListener;
import app.map.overlay2.BrokenLineBuilder;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.MarkerParams;
import app.map.view.MapStatus;
import app.support.MainThreadUtils;
import app.ui.click.ThrottledClickListener;
import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 地图标识、相机控制、路线渲染
public final class CruisingTaxiMapFragment extends BaseFragment {
    /**
     * Bundle key for the bottom padding in pixels; newInstance writes it and onCreate reads it.
     */
    public static final String ARG_PADDING_BOTTOM_KEY = "args_key_padding_bottom_px";
    /**
     * Zoom used whenever the camera centres on the driver rather than fitting route points.
     */
    public static final float ZOOM_LEVEL = 16;
    /**
     * Delay shared by cameraUpdateTask and refreshTask.
     */
    public static final long REFRESH_DELAY_MS = 500L;
    public static final int ROUTE_DELAY_MS = 300;
    /**
     * Default for paddingBottomPx, converted to pixels, when no argument is given.
     */
    public static final int TOP_PADDING_DP = 17;
    public static final int SCORE_MARGIN_DP = 42;
    /**
     * Grade icon bottom margin while a driving route is shown.
     */
    public static final int DESTINATION_PADDING_DP = 180;
    /**
     * Margin used for the top and left insets, and added to the bottom inset, when fitting route
     * points.
     */
    public static final int MAP_PADDING_DP = 15;
    /**
     * Line width passed to MarkerParams for the driving route.
     */
    public static final int PLAN_LINE_WIDTH = 26;
    public static final int ROUTE_LINE_WIDTH = 4;
    /**
     * Passed as the third BrokenLineBuilder argument for each cruise segment.
     */
    public static final int ROUTE_LINE_Z_INDEX = 26;
    public static final int ROUTE_COLOR_INDEX = 5;
    public static final int SCORE_TEXT_SIZE = 32;

    public static final int MODE_NONE = 0;
    public static final int MODE_CRUISE = 1;
    public static final int MODE_DRIVING = 2;
    public static final int MODE_ROUTE_PREVIEW = 3;

    public DordeTecView mapView;
    public FragmentCruisingTaxiMapBinding binding;
    /**
     * Y coordinate of the screen point the driver is pinned to, and the grade icon margin that
     * clearRoutes restores.
     */
    public int paddingBottomPx;
    /**
     * X coordinate of that screen point, so the driver sits horizontally centred.
     */
    public int halfScreenWidth;

    /**
     * Overlay of the current driving route; clearRoutes removes it.
     */
    public OverlayItem startOverlay;
    /**
     * Destination marker placed after a driving route is drawn.
     */
    public IMarker endOverlay;
    /**
     * Both endpoints of every drawn cruise segment; any entry makes the camera fit points instead
     * of centring on the driver.
     */
    public final List<LatLng> cruisePoints = new ArrayList<>();
    /**
     * Points of the current driving route; emptied by clearRoutes and onDestroy.
     */
    public final List<LatLng> drivingPoints = new ArrayList<>();
    /**
     * Three textures each, added in yellow, orange, red order by loadTrafficTextures.
     */
    public final List<BitmapDescriptor> thickTrafficTextures = new ArrayList<>();
    public final List<BitmapDescriptor> thinTrafficTextures = new ArrayList<>();
    /**
     * Polylines from the last drawCruiseRoute call, removed at the start of the next one.
     */
    public List<OverlayItem> routeOverlays = new ArrayList<>();

    public final ThrottledClickListener locateClickListener = new ThrottledClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onThrottledClick(View view) {
            // Only clicks on the view with id iv_location move the camera.
            if (view.getId() == R.id.iv_location) {
                moveCameraToLocation();
            }
        }
    };

    /**
     * A single instance, so removeCallbacks can cancel a pending run before a new one is posted.
     */
    public final Runnable cameraUpdateTask = this::moveCameraToLocation;
    /**
     * Kept as one instance so onDestroy can remove it from the provider.
     */
    public final LocationCallback locationListener = this::updateLocationStyle;
    /**
     * Tells the host the map was refreshed, then recentres or refits the camera.
     */
    public final Runnable refreshTask = () -> {
        notifyActivityRefresh();
        moveCameraToLocation();
    };

    private void notifyActivityRefresh() {
        // Also false when the fragment is detached and getActivity returns null.
        if (getActivity() instanceof CruisingTaxiBaseActivity) {
            ((CruisingTaxiBaseActivity) getActivity()).onMapRefreshed();
        }
    }

    /**
     * Carries the padding in arguments so it is read back in onCreate.
     */
    public static CruisingTaxiMapFragment newInstance(int paddingBottomPx) {
        CruisingTaxiMapFragment fragment = new CruisingTaxiMapFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PADDING_BOTTOM_KEY, paddingBottomPx);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default set first; a bundled value, when present, replaces it.
        paddingBottomPx = DensityUtils.dpToPx(requireContext(), TOP_PADDING_DP);
        // For example a 1080 px wide screen gives 540.
        halfScreenWidth = DensityUtils.getScreenWidth(requireContext()) / 2;
        Bundle args = getArguments();
        if (args != null) {
            paddingBottomPx = args.getInt(ARG_PADDING_BOTTOM_KEY, paddingBottomPx);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setupView reads views from binding, so the binding must exist before it is called.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_cruising_taxi_map, container, false);
        View mapLayout = binding.getRoot();
        setupView();
        return mapLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates reaching a map that is about to be destroyed.
        LocationProvider.getInstance().removeListener(locationListener);
        if (mapView != null) {
            mapView.getDdMap().recycle();
            mapView.destroy();
            // With mapView null, isMapReady returns false, so later callbacks and posted tasks
            // return early.
            mapView = null;
        }
        cruisePoints.clear();
        drivingPoints.clear();
        thickTrafficTextures.clear();
        thinTrafficTextures.clear();
        routeOverlays.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view follows the fragment's pause and resume.
        if (mapView != null) {
            mapView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.resume();
        }
    }

    public void clearSelection() {
        // -1 is the same value selectedId starts with.
        setSelectedId(-1);
    }

    private void setupView() {
        // Textures load before the map is built, and the margin and click listener need the
        // inflated binding.
        loadTrafficTextures();
        initMap();
        applyBottomMargin(paddingBottomPx);
        binding.locationIcon.setOnClickListener(locateClickListener);
    }

    private void loadTrafficTextures() {
        thickTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_yellow.png"));
        thickTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_orange.png"));
        thickTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_red.png"));
        thinTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_yellow_thin.png"));
        thinTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_orange_thin.png"));
        thinTrafficTextures.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_red_thin.png"));
    }

    private void initMap() {
        // The map view is built in code and added to mapContainer, not declared in the layout.
        mapView = new DordeTecView(getContext(), null);
        binding.mapContainer.addView(mapView);
        mapView.onCreate(requireActivity(), null);

        // Without a fix the map keeps its default status and the location listener is never
        // registered.
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location == null) {
            return;
        }

        mapView.getDdMap().updateLocation(R.drawable.heat_map_driver_position, location);
        mapView.getDdMap().setMyLocationStyle(new MyLocationStyle(true, true, R.drawable.heat_map_driver_position));

        LatLng currentLatLng = location.getLatLng();
        MapStatus mapStatus = new MapStatus();
        mapStatus.scaleLevel = ZOOM_LEVEL;
        mapStatus.target = currentLatLng;
        // Pins the driver to (halfScreenWidth, paddingBottomPx), for example (540, 51) on a 1080
        // px screen at density 3; otherwise the map keeps its default target placement.
        if (halfScreenWidth > 0 && paddingBottomPx > 0) {
            mapStatus.targetScreen = new Point(halfScreenWidth, paddingBottomPx);
        }
        mapStatus.rect = new Rect(0, 0, 0, 0);
        mapView.getDdMap().setMapStatus(mapStatus);

        // The listener is registered before the current location is applied, so no update is lost
        // between the two steps.
        LocationProvider.getInstance().addListener(locationListener);
        updateLocationStyle(LocationProvider.getInstance().getLocation());
    }

    private void updateLocationStyle(@Nullable DDLocation location) {
        // Location callbacks can arrive after onDestroy has nulled the map.
        if (location == null || !isMapReady()) {
            return;
        }
        mapView.getDdMap().updateLocation(R.drawable.heat_map_driver_position, location);
        mapView.getDdMap().setMyLocationStyle(new MyLocationStyle(true, true, R.drawable.heat_map_driver_position));
    }

    /**
     * Reads the current values once; later changes are drawn only when this method is called
     * again. The delayed refresh then notifies the host and moves the camera.
     */
    public void bindViewModel(@NonNull CruisingTaxiBaseViewModel viewModel) {
        drawRouteInfos(viewModel.getCruiseRouteInfo().getValue(),
                viewModel.getAroundRouteInfo().getValue());
        updateScoreViews(viewModel.getSearchRadius(),
                viewModel.getCruiseRouteInfo().getValue());
        scheduleRefresh();
    }

    private void drawRouteInfos(@Nullable CruiseRouteInfoResp cruiseResp,
                                @Nullable AroundRouteInfoResp aroundResp) {
        // Nearby segments are drawn before the cruise route, which also fills cruisePoints for the
        // camera.
        drawAroundRoutes(aroundResp);
        drawCruiseRoute(cruiseResp);
    }

    private void clearPlaceholder() {
    }

    /**
     * Consecutive segments are collected while each start equals the previous end. A break flushes
     * the collected points as one polyline in the colour of the segment that caused the break; the last
     * group is drawn in the colour of its last segment.
     */
    private void drawAroundRoutes(@Nullable AroundRouteInfoResp resp) {
        if (!isMapReady()) {
            return;
        }
        if (!AroundRouteInfoResp.isDataValid(resp)) {
            return;
        }
        clearPlaceholder();
        List<LatLng> latLngs = new ArrayList<>();
        List<Integer> textureKeys = new ArrayList<>();
        // Null until the first segment, so the first segment never triggers a flush.
        LatLng segmentEnd = null;
        int color = 0;
        RouteInfoEntity[] data = resp.getData();
        for (RouteInfoEntity info : data) {
            if (null == info) {
                continue;
            }
            // A non-numeric or null coordinate string throws, and the segments after it are not
            // drawn.
            LatLng startLatLng = new LatLng(
                    Double.parseDouble(info.getStartLat()), Double.parseDouble(info.getStartLon()));
            LatLng endLatLng = new LatLng(
                    Double.parseDouble(info.getEndLat()), Double.parseDouble(info.getEndLon()));
            // draw the collected line when this segment does not continue the previous one
            if (segmentEnd != null && !isSameLocation(startLatLng, segmentEnd)) {
                new PolylineOptions().width(ROUTE_LINE_WIDTH).zIndex(0);
                BrokenLineBuilder blb = new BrokenLineBuilder(
                        latLngs,
                        info.getColorIntWithHeat(),
                        ROUTE_LINE_WIDTH,
                        0);
                mapView.getDdMap().addPolyline(blb);
                // The finished group is cleared, and the current segment then starts the next
                // group.
                latLngs.clear();
                textureKeys.clear();
            }
            int traffic = info.getTextureIndex();
            // Each segment adds both endpoints, so a shared joint appears twice. For segments A→B,
            // B→C, D→E, the list [A,B,B,C] is flushed when D→E arrives, and [D,E] is drawn after
            // the loop.
            latLngs.add(startLatLng);
            textureKeys.add(traffic);

            latLngs.add(endLatLng);
            textureKeys.add(traffic);
            segmentEnd = endLatLng;
            color = info.getColorIntWithHeat();
        }
        // Draws the last group, using the colour of the last segment that was read.
        if (!latLngs.isEmpty()) mapView.getDdMap().addPolyline(new BrokenLineBuilder(latLngs, color, ROUTE_LINE_WIDTH, 0));
        textureKeys.clear();
    }

    /**
     * Exact double comparison, so a joint only joins two segments if their coordinates match
     * exactly; a null argument gives false.
     */
    private boolean isSameLocation(@Nullable LatLng first, @Nullable LatLng second) {
        return first != null && second != null
                && first.lat == second.lat
                && first.lng == second.lng;
    }

    private void drawCruiseRoute(@Nullable CruiseRouteInfoResp resp) {
        if (!isMapReady()) {
            return;
        }
        for (OverlayItem item : routeOverlays) {
            item.remove();
        }
        // Cleared before the validity checks, so an empty, invalid or hidden response leaves no
        // cruise points for the camera.
        cruisePoints.clear();
        if (!CruiseRouteInfoResp.isDataValid(resp)
                || CollectionUtils.isEmpty(resp.getData().getRouteInfo())) {
            return;
        }
        // A valid route with isShow false is not drawn, and cruisePoints stays empty.
        if (!Objects.requireNonNull(resp).getData().isShow()) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        List<Integer> textureKeys = new ArrayList<>();
        // Unlike nearby segments, each cruise segment becomes its own polyline with its own
        // colour.
        for (RouteInfoEntity info : resp.getData().getRouteInfo()) {
            if (null == info) {
                continue;
            }
            LatLng startLatLng = new LatLng(
                    Double.parseDouble(info.getStartLat()), Double.parseDouble(info.getStartLon()));
            LatLng endLatLng = new LatLng(
                    Double.parseDouble(info.getEndLat()), Double.parseDouble(info.getEndLon()));
            cruisePoints.add(startLatLng);
            cruisePoints.add(endLatLng);
            int traffic = info.getTextureIndex();
            latLngs.add(startLatLng);
            textureKeys.add(traffic);

            latLngs.add(endLatLng);
            textureKeys.add(traffic);

            BrokenLineBuilder blb = new BrokenLineBuilder(latLngs,
                    info.getColorIntWithHeat(),
                    ROUTE_LINE_Z_INDEX,
                    1);
            OverlayItem item = mapView.getDdMap().addPolyline(blb);
            routeOverlays.add(item);
            // A new list per segment, so each polyline is built from exactly its own two points.
            latLngs = new ArrayList<>();
        }
        latLngs.clear();
        textureKeys.clear();
    }

    private void updateScoreViews(int searchRadius, @Nullable CruiseRouteInfoResp resp) {
        // Without data, both the score block and the low-probability tip are hidden.
        if (resp == null || resp.getData() == null) {
            binding.probabilityLayout.setVisibility(View.GONE);
            binding.lowProbabilityTips.setVisibility(View.GONE);
            return;
        }
        CruiseRouteInfoEntity cruiseRoute = resp.getData();
        if (cruiseRoute.isShow()) {
            binding.probabilityLayout.setVisibility(View.VISIBLE);
            binding.lowProbabilityTips.setVisibility(View.GONE);
            // The score is divided by ten, so 857 shows as "85.7 %", with the number large and
            // bold.
            SpannableStringBuilder score = new SpanUtils()
                    .append(String.valueOf(cruiseRoute.getReplyScore() / 10f))
                    .setFontSize(SCORE_TEXT_SIZE, true).setBold()
                    .append(" ")
                    .append("%").create();
            binding.probabilityValue.setText(score);
            SpannableStringBuilder waitingTime = new SpanUtils()
                    .append(String.valueOf(cruiseRoute.getReplyTime()))
                    .setFontSize(SCORE_TEXT_SIZE, true).setBold()
                    .append(" ")
                    .append("\u5206\u949f").create();
            binding.waitingTimeValue.setText(waitingTime);
        } else {
            binding.probabilityLayout.setVisibility(View.GONE);
            // When the route is hidden, the tip shows only if searchRadius equals 5.
            if (searchRadius == 5) {
                binding.lowProbabilityTips.setVisibility(View.VISIBLE);
            } else {
                binding.lowProbabilityTips.setVisibility(View.GONE);
            }
        }
    }

    public void drawRouteTo(@NonNull LatLng destination) {
        if (!isMapReady()) {
            return;
        }
        DDLocation location = LocationProvider.getInstance().getLocation();
        // Without a driver location, any existing driving route is cleared instead of being
        // replaced.
        if (location == null) {
            clearRoutes();
            return;
        }
        drawDrivingRoute(location.getLatLng(), destination);
    }

    private void drawDrivingRoute(@NonNull LatLng from, @NonNull LatLng to) {
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        // The result arrives asynchronously, so the map and context are checked again inside the
        // callback.
        mapView.getDdMap().requestRoutePlan(PlanEnum.DRIVINGROUTE, true, from, to, new RouteListener() {
            @Override
            public void onRouteResult(ArrayList<RouteEntity> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                if (!isMapReady() || getContext() == null) {
                    return;
                }
                // Only the first returned route is drawn.
                RouteEntity entity = result.get(0);
                // The same purple texture is added five times and passed to MarkerParams as the
                // traffic bitmaps.
                List<Bitmap> list = new ArrayList<>();
                list.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_purple.png").getBitmap(getContext()));
                list.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_purple.png").getBitmap(getContext()));
                list.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_purple.png").getBitmap(getContext()));
                list.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_purple.png").getBitmap(getContext()));
                list.add(BitmapDescriptorFactory.fromAsset("bg_map_traffic_line_purple.png").getBitmap(getContext()));
                //自定义路况条贴图
                MarkerParams params = new MarkerParams(PLAN_LINE_WIDTH,
                        2,
                        false,
                        false,
                        true,
                        list,
                        null, null);
                // clearRoutes runs first, so its margin reset is overridden by the destination
                // padding below, for example 180 dp is 540 px at density 3.
                clearRoutes();
                startOverlay = mapView.getDdMap().addRoute(entity, params);
                if (entity instanceof RouteEntity) {
                    // Driving points are collected so the delayed camera move fits the route.
                    for (LatLng latLng : entity.getPoints()) {
                        drivingPoints.add(latLng);
                    }
                }

                applyBottomMargin(DensityUtils.dpToPx(getContext(), DESTINATION_PADDING_DP));
                drawLocationMarker(to);
                scheduleCameraUpdate();
            }

            // On error nothing changes, and any earlier route stays on the map.
            @Override
            public void onRouteError(int errorCode, String errorMessage) {

            }
        });
    }

    private void drawLocationMarker(@NonNull LatLng latLng) {
        if (getContext() == null) {
            return;
        }
        MarkerOptions2 options = new MarkerOptions2();
        options.setIconBitmap(mapView.getType(), BitmapDescriptorFactory
                .fromAsset("icon_map_location_blue.png").getBitmap(getContext()));
        options.setPriority(3);
        options.setPosition(latLng);
        // The icon is centred on the destination coordinate.
        options.setAnchor(0.5f, 0.5f);
        endOverlay = mapView.getDdMap().addMarker(options);
    }

    /**
     * drivingPoints is emptied even when the map is gone, so the next camera move centres on the
     * driver.
     */
    public void clearRoutes() {
        applyBottomMargin(paddingBottomPx);
        drivingPoints.clear();
        if (isMapReady()) {
            if (startOverlay != null) {
                startOverlay.remove();
            }
            if (endOverlay != null) {
                endOverlay.remove();
            }
        }
        // The delayed move then recentres, since drivingPoints is empty, unless cruisePoints still
        // holds points.
        scheduleCameraUpdate();
    }

    private void moveCameraToLocation() {
        DDLocation location = LocationProvider.getInstance().getLocation();
        if (location == null || !isMapReady()) {
            return;
        }
        location.getBDLatLng();
        // With no cruise or driving points, the camera centres on the driver at ZOOM_LEVEL.
        if (CollectionUtils.isEmpty(cruisePoints) && CollectionUtils.isEmpty(drivingPoints)) {
            MapStatus mapStatus = new MapStatus();
            mapStatus.scaleLevel = ZOOM_LEVEL;
            mapStatus.target = location.getLatLng();
            if (halfScreenWidth > 0 && paddingBottomPx > 0) {
                mapStatus.targetScreen = new Point(halfScreenWidth, paddingBottomPx);
            }
            // Unlike initMap, this status uses a rect with 200 as its second value.
            mapStatus.rect = new Rect(0, 200, 0, 0);
            mapView.getDdMap().setMapStatus(mapStatus);
            return;
        }

        // Cruise and driving points are combined so a single zoomToSpan call covers both.
        List<LatLng> bounds = new ArrayList<>();
        if (cruisePoints != null && !cruisePoints.isEmpty()) {
            bounds.addAll(cruisePoints);
        }
        if (drivingPoints != null && !drivingPoints.isEmpty()) {
            bounds.addAll(drivingPoints);
        }

        // The margins come from current view bounds, so views that are not laid out yet give zero.
        int topMargin = getTopPaddingPx();
        int bottomMargin = getBottomPaddingPx();
        int leftMargin = getTopPaddingPx();
        int rightMargin = getMapHeightPx();
        mapView.getDdMap().zoomToSpan(bounds, true, topMargin, leftMargin, bottomMargin, rightMargin);
    }

    private void scheduleCameraUpdate() {
        Handler handler = MainThreadUtils.getMainHandler();
        // Removing the pending run first means several calls within 500 ms produce one camera
        // move, 500 ms after the last call.
        handler.removeCallbacks(cameraUpdateTask);
        handler.postDelayed(cameraUpdateTask, REFRESH_DELAY_MS);
    }

    private void scheduleRefresh() {
        Handler handler = MainThreadUtils.getMainHandler();
        // Same pattern as scheduleCameraUpdate, for refreshTask.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, REFRESH_DELAY_MS);
    }

    private int getTopPaddingPx() {
        return DensityUtils.dpToPx(requireContext(), MAP_PADDING_DP);
    }

    private int getMapHeightPx() {
        // Distance from the top of bottomGuideLine to the bottom of mapContainer.
        return binding.mapContainer.getBottom() - binding.bottomGuideLine.getTop();
    }

    private int getBottomPaddingPx() {
        // Bottom of topGuideLine plus the map padding, for example 300 + 45 = 345 px at density 3.
        return binding.topGuideLine.getBottom() + getTopPaddingPx();
    }

    private boolean isMapReady() {
        // Both the view and its map must exist before anything is drawn.
        return mapView != null && mapView.getDdMap() != null;
    }

    private void applyBottomMargin(int marginPx) {
        // The cast throws if gradeIcon's parent is not a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.gradeIcon.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginPx);
    }

    public void setSelectedId(long id) {
        this.selectedId = id;
    }

    /**
     * Starts at -1, the same value clearSelection sets.
     */
    public long selectedId = -1;
}

/*
 * Shows one ride order as a detail panel plus a map panel that slides in from the right over it.
 * setRideItem binds the order, rebuilds the sub-ride list and the tag row, redraws the map and
 * returns to the detail state. The throttled click listener then toggles between the two states,
 * and detailShown records that the map is on screen. Map drawing starts from setRideItem and also
 * from the map's load callback. When the destination is shown, driving routes are requested one
 * segment at a time from a queue, and every polyline is drawn only after the last segment arrives.
 * The host must forward resume, pause and destroy calls to the map.
 */
package com.belralor.taxidriver.home.fragment;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharingv2.view.TogetherParentRideMapFragment;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderContentBinding;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.RoutePlanEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.adapter.TogetherSubRideAdapter;
import com.belralor.taxidriver.widget.PoiTextViewPro;

import app.driver.util.NumberUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.FontUtils;
import app.util3.ScreenUtils;
import app.ad.util.TrackEventUtils;
import app.ui.click.ThrottledClickListener;
import app.util3.AndroidVersionUtils;
import app.util3.DensityUtils;
import app.map.view.listener.EmptyMapListener;
import app.map.api.OverlayItem;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.MarkerParams;
import app.map.listener.RouteListener;
import app.location.LocationProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

public class MonitorOrderContentView extends RelativeLayout {

    /**
     * Shared line style for every route polyline, built in the static block below from
     * polylineColors.
     */
    public final static MarkerParams polylineStyle;

    public LayoutMonitorOrderContentBinding contentBinding;

    /**
     * Width of scrollContainer, captured once on its first global layout. The map sits at this X
     * offset when hidden and slides to 0 when shown. It stays 0 until that layout pass, so a hide
     * before then leaves the map at offset 0.
     */
    public int panelWidth;

    /**
     * True while the map panel is on screen. setDetailMode is the only place that changes it, and
     * both the click listener and animateMapAway branch on it.
     */
    public boolean detailShown = false;

    /**
     * Guards the single addView of mapView into contentFrame. A view that already has a parent
     * cannot be added again, so showMapPanel must not repeat the add.
     */
    public boolean mapAttached = false;

    /**
     * Order currently shown. It is null until setRideItem runs, and the map drawing methods return
     * early while it is null.
     */
    public TaxiRideItemEntity rideItem;

    /**
     * Created in the constructor with the custom style files, but not placed in the layout until
     * the map panel is first shown.
     */
    public final DordeTecView mapView;

    /**
     * Origin and destination markers as stored by addMarker, kept so clearMarkers can remove them
     * before a redraw.
     */
    public IMarker startMarker, endMarker;

    /**
     * Route polylines added once a whole route chain has arrived; clearMarkers removes them and
     * empties the list.
     */
    public final List<OverlayItem> overlays = new ArrayList<>();

    /**
     * Start point of the segment currently being requested; it advances to each segment's end as
     * the chain moves on.
     */
    public LatLng originLatLng;

    /**
     * Remaining stops of the route chain in visiting order. requestRouteSegment polls one per
     * request, and an empty queue marks the last segment.
     */
    public final Queue<LatLng> pendingPoints = new LinkedList<>();

    /**
     * polylineColors is filled before polylineStyle is built from it. Static initializers run in textual
     * order, so moving the block above these adds would change what the style sees.
     */
    public static final List<String> polylineColors = new ArrayList<>();
    static {
        polylineColors.add("#7789FB");
        polylineColors.add("#7789FB");
        polylineColors.add("#7789FB");
        polylineColors.add("#7789FB");
        polylineColors.add("#7789FB");
        polylineStyle = new MarkerParams(20, 2, false, false, false, null, polylineColors, null);
    }

    /**
     * Route results collected segment by segment in request order, and drawn together when the
     * chain ends.
     */
    public final List<RouteEntity> routes = new ArrayList<>();

    /**
     * Points of all collected segments, used to fit the camera to the full route.
     */
    public final List<LatLng> routePoints = new ArrayList<>();

    /**
     * Bumped by each buildRoutePoints call. Every route callback compares it with the value it
     * captured and drops itself if a newer build has started, so results from an earlier order
     * never mix into the current lists.
     */
    private int routeGeneration;

    /**
     * 定位图标
     */
    public IMarker locationMarker;

    /**
     * Markers for the intermediate stops of a together ride; the first and last plan entries get
     * none here.
     */
    public final List<IMarker> rideMarkers = new ArrayList<>();

    /**
     * Toggles between the detail and map panels, throttled with the interval set in
     * setupListeners. It reacts only to a view whose id is tvSwitchMap.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(@NonNull View v) {
            if (v.getId() == R.id.tvSwitchMap) {
                // detailShown true means the map is visible, so this click hides it.
                if (detailShown) {
                    animateMapAway();
                    // Tracking failures are caught so that the panel still switches.
                    try {
                        TrackEventUtils.onEvent(MonitorOrderContentView.this.getContext(), "sjd_listen_click_switch_toAddress");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (mapView != null) {
                        // Parks the map one panel width to the right, so the animation to 0 in
                        // showMapPanel slides it in.
                        mapView.setTranslationX(panelWidth);
                        if (AndroidVersionUtils.isLollipopOrAbove()) {
                            // Outline providers and clipping to an outline need API 21, hence the
                            // version check. The outline is a 20dp rounded rectangle, sized to the
                            // view each time it is queried.
                            mapView.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dp2px(view.getContext(), 20));
                                }
                            });
                            //展示圆角
                            mapView.setClipToOutline(true);
                        }
                    }
                    try {
                        TrackEventUtils.onEvent(MonitorOrderContentView.this.getContext(), "sjd_listen_click_switch_toMap");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showMapPanel();
                }
            }
        }
    };

    public MonitorOrderContentView(Context context) {
        this(context, null);
    }

    public MonitorOrderContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here. The map is built before the layout is inflated, so mapView is
     * already set when initView wires up the listeners.
     */
    public MonitorOrderContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapExtraInfo mInfo = new MapExtraInfo();
        mInfo.isCustomEnable = true;
        mInfo.stylePath = "style_2022_04.data";
        mInfo.extraPath = "style_extra_2022_04.data";
        mapView = new DordeTecView(context, mInfo);
        mapView.onCreate(context, null);
        // Each time the map reports it has loaded, drawMapOverlays runs; that does nothing until a
        // ride item has been set.
        mapView.getDdMap().setMapListener(new EmptyMapListener() {
            @Override
            public void onMapLoaded() {
                super.onMapLoaded();
                drawMapOverlays();
            }
        });

        initView();
    }

    /**
     * For a together ride, paints the scroll container white and feeds the sub-ride list to a
     * TogetherSubRideAdapter, reusing the attached one when there is one. For other rides it only
     * removes the background and leaves any adapter in place.
     */
    private void refreshRideList() {
        boolean isTogether = rideItem != null && rideItem.isTogetherRide();
        if (isTogether) {
            //设置白色
            contentBinding.scrollContainer.setBackground(ResourcesCompat.getDrawable(contentBinding.scrollContainer.getResources(), R.drawable.bg_ffffff_corner_20, null));

            RecyclerView.Adapter<?> adapter = contentBinding.itemsRecycler.getAdapter();
            if (!(adapter instanceof TogetherSubRideAdapter)) {
                adapter = new TogetherSubRideAdapter(true);
            }
            ((TogetherSubRideAdapter) adapter).setItems(rideItem.getSubRideList());
            contentBinding.itemsRecycler.setAdapter(adapter);
        } else {
            contentBinding.scrollContainer.setBackground(null);
        }
    }

    /**
     * Rebuilds the tag row from scratch: old tags are removed, new ones are added by
     * showExtraInfo, and the row is hidden when none were added. For example, an order without
     * extra info ends with zero children and GONE.
     */
    private void refreshExtraInfo() {
        if (contentBinding == null) {
            return;
        }

        contentBinding.tagsLayout.removeAllViews();
        if (rideItem != null && rideItem.hasExtraInfo()) {
            showExtraInfo(rideItem);
        }
        int childCount = contentBinding.tagsLayout.getChildCount();
        contentBinding.tagsLayout.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing unless rideItem has focus_taxi_ride and from_poi set, and to_poi unless
     * invisible_dest is 1. Clears the whole map first, then redraws markers, the route chain and the
     * current-location arrow.
     */
    private void drawMapOverlays() {
        if (rideItem == null || rideItem.focus_taxi_ride == null || rideItem.focus_taxi_ride.from_poi == null
                || (rideItem.invisible_dest != 1 && rideItem.focus_taxi_ride.to_poi == null)) {
            return;
        }
        // Runs both from the map load callback and from drawRideRoute, so it repeats on every
        // redraw after the map is cleared.
        if (mapView != null && mapView.getDdMap() != null) {
            mapView.getDdMap().clear();
            // With a hidden destination only the origin is marked and no route is requested. The
            // camera frames the driver's location and the origin instead.
            if (rideItem.invisible_dest == 1) {
                // 隐藏终点
                if (getContext() != null) {
                    // 添加起点图标
                    PoiTextViewPro startTextView = new PoiTextViewPro(getContext(), null);
                    startTextView.setPoiInfo(rideItem.focus_taxi_ride.from_poi.getShortAddress(), R.drawable.icon_start_point);

                    MarkerOptions2 startMarkerOptions2 = new MarkerOptions2()
                            .setIconView(mapView.getType(), startTextView)
                            .setFlat(false)
                            .setPriority(2)
                            .setAnchor(0.5f, 0.55f)
                            .setPosition(rideItem.focus_taxi_ride.from_poi.getLatLng());
                    addMarker(startMarkerOptions2, true);
                }

                DDLocation ddLocation = LocationProvider.getInstance().getLocation();
                if (ddLocation != null) {
                    // 计算地图范围
                    LatLng fromLatLng = rideItem.focus_taxi_ride.from_poi.getLatLng();
                    List<LatLng> points = new ArrayList<>();
                    points.add(ddLocation.getLatLng());
                    points.add(fromLatLng);
                    mapView.getDdMap().zoomToSpan(points, true,
                            DensityUtils.dip2px(getContext(), 20),
                            DensityUtils.dip2px(getContext(), 20),
                            DensityUtils.dip2px(getContext(), 50),
                            DensityUtils.dip2px(getContext(), 100));
                }
            } else {
                if (getContext() != null) {
                    // 添加起点图标
                    PoiTextViewPro startTextView = new PoiTextViewPro(getContext(), null);
                    startTextView.setPoiInfo(rideItem.focus_taxi_ride.from_poi.getShortAddress(), R.drawable.icon_start_point);

                    MarkerOptions2 startMarkerOptions2 = new MarkerOptions2()
                            .setIconView(mapView.getType(), startTextView)
                            .setFlat(false)
                            .setPriority(2)
                            .setAnchor(0.5f, 0.55f)
                            .setPosition(rideItem.focus_taxi_ride.from_poi.getLatLng());
                    addMarker(startMarkerOptions2, true);

                    // 添加终点图标
                    PoiTextViewPro endTextView = new PoiTextViewPro(getContext(), null);
                    endTextView.setPoiInfo(rideItem.focus_taxi_ride.to_poi.getShortAddress(), R.drawable.icon_end_point);

                    MarkerOptions2 endMarkerOptions2 = new MarkerOptions2()
                            .setIconView(mapView.getType(), endTextView)
                            .setFlat(false)
                            .setPriority(2)
                            .setAnchor(0.5f, 0.55f)
                            .setPosition(rideItem.focus_taxi_ride.to_poi.getLatLng());
                    addMarker(endMarkerOptions2, false);
                }

                // Starts the asynchronous route chain; the polylines appear later, from the
                // callback in requestRouteSegment.
                buildRoutePoints(mapView, rideItem);
            }
            // The driver's arrow is added in both branches whenever a location fix with
            // coordinates exists.
            DDLocation ddLocation = LocationProvider.getInstance().getLocation();
            if (ddLocation != null && ddLocation.getLatLng() != null) {
                MarkerOptions2 currentMarkerOptions2 = new MarkerOptions2()
                        .setIconResource(mapView.getType(), R.drawable.icon_map_taxi_arrow)
                        .setFlat(false)
                        .setPriority(2)
                        .setAnchor(0.5f, 0.5f)
                        .setPosition(ddLocation.getLatLng());
                locationMarker = mapView.getDdMap().addMarker(currentMarkerOptions2);
            }
        }
    }

    private void initView() {
        // attachToRoot true places the inflated layout directly inside this view.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_monitor_order_content, this, true);
        contentBinding.remarkText.setTypeface(FontUtils.getDemiBoldTypeface());
        contentBinding.noteText.setTypeface(FontUtils.getDemiBoldTypeface());
        contentBinding.priceText.setTypeface(FontUtils.getDemiBoldTypeface());
        contentBinding.startText.setTypeface(FontUtils.getDemiBoldTypeface());
        setupListeners();
    }

    private void setupListeners() {
        // The width is unknown until the first layout, so it is read in a one-shot global layout
        // listener that removes itself after its first call. Later width changes are not picked
        // up.
        contentBinding.scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                panelWidth = contentBinding.scrollContainer.getWidth();
                contentBinding.scrollContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        clickListener.setIntervalMillis(200);
        contentBinding.timeText.setOnClickListener(clickListener);
    }

    /**
     * Resets the chain state, turns the order into an ordered list of stops, then starts
     * requesting segments. A together ride uses its route plan and skips null entries; other rides
     * use the origin, then the destination. With fewer than two stops nothing is requested.
     * Example: plan A, B, C gives origin A, queue [B, C] and a stop marker for B only.
     */
    private void buildRoutePoints(@NonNull DordeTecView mapView, @NonNull TaxiRideItemEntity rideItemEntity) {
        // Incremented first, so callbacks from any chain still in flight see a different
        // generation and are ignored.
        routeGeneration++;
        pendingPoints.clear();
        routes.clear();
        routePoints.clear();

        List<MapPointEntity> majorPoints = new ArrayList<>();
        if (rideItemEntity.isTogetherRide()) {
            List<RoutePlanEntity> routePlan = rideItemEntity.getRoutePlan();
            if (CollectionUtils.isEmpty(routePlan)) {
                return;
            }

            for (int i = 0; i < routePlan.size(); i++) {
                RoutePlanEntity entity = routePlan.get(i);
                if (entity != null) {
                    MapPointEntity mapPointEntity = new MapPointEntity();
                    mapPointEntity.latitude = String.valueOf(entity.getLatitude());
                    mapPointEntity.longitude = String.valueOf(entity.getLongitude());
                    mapPointEntity.short_address = entity.getShortAddress();
                    majorPoints.add(mapPointEntity);

                    // Intermediate stops only. Note that i counts positions in routePlan,
                    // including null entries.
                    if (i != 0 && i != routePlan.size() - 1) {
                        IMarker pointMarker = TogetherParentRideMapFragment.addPoiOrIconMarker(mapView, entity.getShortAddress(), R.drawable.icon_together_ride_poi,
                                new LatLng(entity.getLatitude(), entity.getLongitude()));
                        rideMarkers.add(pointMarker);
                    }
                }
            }
        } else {
            MapPointEntity fromPoint = rideItemEntity.focus_taxi_ride != null ? rideItemEntity.focus_taxi_ride.from_poi : null;
            if (fromPoint != null) {
                majorPoints.add(fromPoint);
            }

            MapPointEntity toPoint = rideItemEntity.focus_taxi_ride != null ? rideItemEntity.focus_taxi_ride.to_poi : null;
            if (toPoint != null) {
                majorPoints.add(toPoint);
            }
        }

        // Example: from P and to Q give originLatLng P and queue [Q], so a single request from P
        // to Q completes the chain.
        if (majorPoints.size() > 1) {
            originLatLng = majorPoints.get(0).getLatLng();
            for (int i = 1; i < majorPoints.size(); i++) {
                pendingPoints.offer(majorPoints.get(i).getLatLng());
            }

            // Start drawing the route chain
            if (pendingPoints.size() > 0) {
                requestRouteSegment(originLatLng, pendingPoints);
            }
        }
    }

    /**
     * Requests the driving route for one segment, from fromLatLng to the next queued stop. On
     * success the first returned route is kept. If stops remain, the segment end becomes the new
     * origin and the next request is made from inside the callback, so segments are fetched
     * strictly one after another. After the last one, every kept route is drawn and the camera
     * fits all route points.
     */
    private void requestRouteSegment(@NonNull LatLng fromLatLng, @NonNull Queue<LatLng> pendingPoints) {
        Context context = mapView != null ? mapView.getContext() : null;
        if (context == null) {
            return;
        }

        LatLng toLatLng = pendingPoints.poll();
        if (toLatLng == null) {
            return;
        }
        // Captured per request, so a result that arrives after a newer buildRoutePoints can be
        // recognised as stale.
        final int generation = routeGeneration;

        mapView.getDdMap().searchRoute(PlanEnum.DRIVINGROUTE,
                true,
                fromLatLng,
                toLatLng,
                new RouteListener() {
                    @Override
                    public void onRouteResult(ArrayList<RouteEntity> arrayList) {
                        // A stale generation, a missing context or an empty result ends this chain
                        // here, and nothing is drawn for it.
                        if (generation != routeGeneration || MonitorOrderContentView.this.getContext() == null || CollectionUtils.isEmpty(arrayList)) {
                            return;
                        }
                        // Only the first route alternative is used for each segment.
                        RouteEntity routeEntity = arrayList.get(0);
                        routes.add(routeEntity);
                        routePoints.addAll(routeEntity.getPoints());

                        if (pendingPoints.isEmpty()) {
                            if (!CollectionUtils.isEmpty(routes)) {
                                for (RouteEntity route : routes
                                ) {
                                    overlays.add(mapView.getDdMap().addPolyline(route, polylineStyle));
                                }

                                mapView.getDdMap().zoomToSpan(routePoints, true,
                                        DensityUtils.dip2px(MonitorOrderContentView.this.getContext(), 10),
                                        DensityUtils.dip2px(MonitorOrderContentView.this.getContext(), 10),
                                        DensityUtils.dip2px(MonitorOrderContentView.this.getContext(), 100),
                                        DensityUtils.dip2px(MonitorOrderContentView.this.getContext(), 100));
                            }
                        } else {
                            // continue to the next segment
                            originLatLng = toLatLng;
                            requestRouteSegment(originLatLng, pendingPoints);
                        }
                    }

                    @Override
                    public void onRouteError(int i, String s) {

                    }
                });
    }

    /**
     * Redraws the map for the current order after removing the markers and overlays this view
     * tracks. It requires both origin and destination objects even when the destination is hidden.
     * A hidden destination draws the origin, frames it together with the driver's location and
     * adds the driver arrow here. Otherwise it frames origin and destination, then hands the rest
     * to drawMapOverlays.
     */
    private void drawRideRoute() {
        if (mapView == null || mapView.getDdMap() == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (rideItem == null) {
            return;
        }
        if (rideItem.focus_taxi_ride == null || rideItem.focus_taxi_ride.from_poi == null || rideItem.focus_taxi_ride.to_poi == null) {
            return;
        }

        clearMarkers();

        if (rideItem.invisible_dest == 1) {
            // 隐藏终点
            if (getContext() != null) {
                // 添加起点图标
                PoiTextViewPro startTextView = new PoiTextViewPro(getContext(), null);
                startTextView.setPoiInfo(rideItem.focus_taxi_ride.from_poi.getShortAddress(), R.drawable.icon_start_point);

                MarkerOptions2 startMarkerOptions2 = new MarkerOptions2()
                        .setIconView(mapView.getType(), startTextView)
                        .setFlat(false)
                        .setPriority(2)
                        .setAnchor(0.5f, 0.55f)
                        .setPosition(rideItem.focus_taxi_ride.from_poi.getLatLng());
                addMarker(startMarkerOptions2, true);
            }

            // Here the driver arrow is added only inside the framing branch, when a location fix
            // exists.
            DDLocation ddLocation = LocationProvider.getInstance().getLocation();
            if (ddLocation != null) {
                // 计算地图范围
                LatLng fromLatLng = rideItem.focus_taxi_ride.from_poi.getLatLng();
                List<LatLng> points = new ArrayList<>();
                points.add(ddLocation.getLatLng());
                points.add(fromLatLng);
                mapView.getDdMap().zoomToSpan(points, true,
                        DensityUtils.dip2px(getContext(), 20),
                        DensityUtils.dip2px(getContext(), 20),
                        DensityUtils.dip2px(getContext(), 50),
                        DensityUtils.dip2px(getContext(), 100));
                MarkerOptions2 currentMarkerOptions2 = new MarkerOptions2()
                        .setIconResource(mapView.getType(), R.drawable.icon_map_taxi_arrow)
                        .setFlat(false)
                        .setPriority(2)
                        .setAnchor(0.5f, 0.5f)
                        .setPosition(ddLocation.getLatLng());
                locationMarker = mapView.getDdMap().addMarker(currentMarkerOptions2);
            }
        } else {
            LatLng start = rideItem.focus_taxi_ride.from_poi.getLatLng();
            LatLng end = rideItem.focus_taxi_ride.to_poi.getLatLng();

            List<LatLng> points = new ArrayList<>();
            points.add(start);
            points.add(end);

            // This first framing covers only the two endpoints. When the route chain finishes, the
            // camera is fitted again to the full route.
            mapView.getDdMap().zoomToSpan(points, true,
                    DensityUtils.dip2px(getContext(), 10),
                    DensityUtils.dip2px(getContext(), 10),
                    DensityUtils.dip2px(getContext(), 100),
                    DensityUtils.dip2px(getContext(), 100));

            drawMapOverlays();
        }
    }

    /**
     * Attaches the map on first use, resumes it, slides it to offset 0, redraws the route and
     * switches to map mode.
     */
    private void showMapPanel() {
        if (mapView != null) {
            if (!mapAttached) {
                mapAttached = true;
                contentBinding.contentFrame.addView(mapView);
            }
            mapView.resume();

            mapView.animate().translationX(0).start();

            drawRideRoute();
        }
        setDetailMode(true);
    }

    /**
     * Slides the map back out only when it is shown, but always resets the toggle to detail mode.
     * That lets setRideItem call it for a fresh order.
     */
    private void animateMapAway() {
        if (detailShown) {
            if (mapView != null) {
                mapView.animate().translationX(panelWidth).start();
            }
        }
        setDetailMode(false);
    }

    /**
     * Adds one tag for each extra that applies: dispatch fee, subsidy text, metered pickup,
     * company order and service-fee discount. The last two use the highlighted style.
     */
    private void showExtraInfo(@NonNull final TaxiRideItemEntity entity) {
        // 调度费
        if (entity.getExtraFee() != 0) {
            addExtraTextView(contentBinding.tagsLayout, "调度费" + entity.getExtraFee() + "元", false);
        }

        // 补贴活动
        if (!TextUtils.isEmpty(entity.subsidy_activity)) {
            addExtraTextView(contentBinding.tagsLayout, entity.subsidy_activity, false);
        }

        // 打表接驾
        if (1 == entity.pick_by_meter) {
            addExtraTextView(contentBinding.tagsLayout, "打表来接", false);
        }

        // 企业订单
        if (entity.focus_taxi_ride.company_ride == 1) {
            addExtraTextView(contentBinding.tagsLayout, "企业订单", true);
        }

        // 服务费减免
        if (entity.hasServiceFeeDiscount()) {
            // Example: a discount of "8" parses to 8 and shows the 8折 text; a parsed value of 0 or
            // less shows 全免.
            int discountInt = NumberUtils.parseIntSafe(entity.getDiscount());
            String discountFormatted = String.format(Locale.getDefault(), "接单可享服务费%s", discountInt > 0 ? discountInt + "折" : "全免");
            addExtraTextView(contentBinding.tagsLayout, discountFormatted, true);
        }
    }

    /**
     * Inflates against the parent with attachToRoot false, so the layout params come from the
     * parent, then adds the view itself. isParticular swaps in the highlighted background.
     */
    private void addExtraTextView(@NonNull ViewGroup parent, @NonNull String name, boolean isParticular) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView textView = (TextView) inflater.inflate(R.layout.item_order_extra_text, parent, false);
        textView.setText(name);
        if (isParticular) {
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_6876f9_corner_10, null));
        }
        parent.addView(textView);
    }

    /**
     * Removes every tracked marker and overlay from the map and nulls or empties the references,
     * so a later redraw starts with nothing left over in this view's fields.
     */
    private void clearMarkers() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }

        for (OverlayItem overlayItem : overlays
        ) {
            if (overlayItem != null) {
                overlayItem.remove();
            }
        }
        overlays.clear();

        for (IMarker iMarker : rideMarkers
        ) {
            if (iMarker != null) {
                iMarker.remove();
            }
        }
        rideMarkers.clear();
    }

    /**
     * The flag decides which field keeps the new marker: startMarker when true, endMarker when
     * false.
     */
    private void addMarker(@NonNull MarkerOptions2 markerOptions2, boolean isStart) {
        if (mapView != null && mapView.getDdMap() != null) {
            if (isStart) {
                startMarker = mapView.getDdMap().addMarker(markerOptions2);
            } else {
                endMarker = mapView.getDdMap().addMarker(markerOptions2);
            }
        }
    }

    /**
     * Order matters here: binding and list refresh come first, then the map redraw, then the
     * toggle reset to detail mode. Hiding only animates when the map was shown.
     */
    public void setRideItem(@NonNull TaxiRideItemEntity item) {
        this.rideItem = item;
        contentBinding.setTaxiRideItem(item);
        refreshRideList();
        refreshExtraInfo();

        drawRideRoute();
        animateMapAway();
    }

    /**
     * Forwards the host's resume to the map view and does nothing else; pauseMap does the same for
     * pause.
     */
    public void resumeMap() {
        if (mapView != null) {
            mapView.resume();
        }
    }

    public void pauseMap() {
        if (mapView != null) {
            mapView.pause();
        }
    }

    /**
     * Tracked markers are removed while the map still exists, before the map view is destroyed.
     */
    public void destroyMap() {
        clearMarkers();
        if (mapView != null) {
            mapView.destroy();
        }
    }

    /**
     * Sets detailShown and restyles the divider and the toggle. True gives the back-to-details
     * look, false the view-map look.
     */
    private void setDetailMode(boolean detailMode) {
        detailShown = detailMode;
        if (detailMode) {
            contentBinding.divider.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_182228_corner_4, null));
            contentBinding.timeText.setText("返回详情");
            contentBinding.timeText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.img_back_details, null));
        } else {
            contentBinding.divider.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_4d4f56_corner_4, null));
            contentBinding.timeText.setText("查看地图");
            contentBinding.timeText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.img_view_map, null));
        }
    }
}

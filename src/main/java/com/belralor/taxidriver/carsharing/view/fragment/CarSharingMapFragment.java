/*
 * Hosts the map for the car-sharing order detail screen: it builds the map view in code behind the
 * inflated layout and forwards the fragment lifecycle to it. Site events cache the current site
 * and detail and show or hide the navigation card, but they touch the map only after it has
 * reported loaded. On load, the host activity's renderCachedDetail is called. Once
 * scheduleRouteRefresh is called, a main-looper handler redraws the route and re-arms itself every
 * 8 seconds, and any map touch cancels it. Route padding combines a fixed dp margin with the
 * heights of the navigation card and the parent's order card.
 */
package com.belralor.taxidriver.carsharing.view.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.MapExtraInfo;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.activity.CarSharingOrderDetailActivity;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.carsharing.site.SiteEventListener;
import app.common.LocationSdk;
import app.location.LocationProvider;
import app.location.callback.LocationCallback;
import app.map.ride.SctxManager;
import app.map.view.listener.EmptyMapListener;
import app.ui.click.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * CarSharingOrderDetailActivity 地图块封装
 */
public final class CarSharingMapFragment extends BaseFragment implements SiteEventListener {

    /**
     * 刷新路线的 handle 消息
     */
    public static final int ROUTE_REFRESH_MSG = 110;

    /**
     * 延迟自动刷新路线的时间
     */
    public static final long REFRESH_DELAY_MS = 8000L;

    /**
     * 地图 padding (dp)
     */
    public static final int MAP_PADDING_DP = 40;

    /**
     * 记录地图加载成功的标记
     */
    public boolean mapLoaded;

    public long lastRefreshTime;

    /**
     * MAP_PADDING_DP converted to pixels in initViews, and 0 before that; used as the left and
     * right padding and added on top of the card heights for top and bottom.
     */
    public int paddingPx;

    // 缓存变量
    public TogetherRideSiteEntity site;
    /**
     * Latest detail from a site event; read together with site by each route refresh, so both are
     * null until the first event arrives.
     */
    public TogetherRideSiteDetailResp siteDetail;

    // MapView 组件
    public DordeTecView mapView;
    /**
     * Reused as the output of computeMapPadding on every refresh tick so no new Rect is allocated;
     * it holds padding values, not a screen rectangle.
     */
    public final Rect visibleRect = new Rect();

    // 路线相关变量
    public Polyline routePolyline;
    public PolylineOptions routeOptions;
    public MarkerOptions markerOptions;

    /**
     * Route points and colors are always cleared together by clearRoutePoints, on a site update
     * and when the view is destroyed.
     */
    public final List<LatLng> routePoints = new ArrayList<>();
    public final List<Integer> routeColors = new ArrayList<>();
    public final List<BitmapDescriptor> arrowTextures = new ArrayList<>();

    public final List<Marker> markers = new ArrayList<>();
    public Marker startMarker;
    public Marker endMarker;

    // TextView
    public TextView posText;
    public TextView naviText;
    public TextView naviInfoText;
    public ConstraintLayout naviCardParent;

    /**
     * Empties both route lists so neither keeps data from the previous route; the emptiness checks
     * only skip clearing lists that are already empty.
     */
    private void clearRoutePoints() {
        if (!CollectionUtils.isEmpty(routePoints)) {
            routePoints.clear();
        }
        if (!CollectionUtils.isEmpty(routeColors)) {
            routeColors.clear();
        }
    }

    /**
     * Removes the polyline from the map and drops the reference, so a second call does nothing.
     */
    private void removeRoute() {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
    }

    /**
     * Clears first so repeated calls replace the five arrow textures instead of appending more;
     * the order of the assets is the order of the list.
     */
    private void loadArrowTextures() {
        arrowTextures.clear();
        arrowTextures.add(BitmapDescriptorFactory.fromAsset("amap_color_texture_6_arrow.png"));
        arrowTextures.add(BitmapDescriptorFactory.fromAsset("amap_color_texture_4_arrow.png"));
        arrowTextures.add(BitmapDescriptorFactory.fromAsset("amap_color_texture_3_arrow.png"));
        arrowTextures.add(BitmapDescriptorFactory.fromAsset("amap_color_texture_2_arrow.png"));
        arrowTextures.add(BitmapDescriptorFactory.fromAsset("amap_color_texture_9_arrow.png"));
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; initViews then inserts the map view into this root
        // at index 0.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_car_sharing_map, container, false);
        initViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location updates and pending refresh messages are stopped before the map is destroyed,
        // so no callback or redraw reaches a destroyed map.
        LocationProvider.getInstance().removeListener(locationListener);
        refreshHandler.removeCallbacksAndMessages(null);
        clearRoutePoints();
        arrowTextures.clear();
        markers.clear();
        // With mapLoaded false, later site events cache their data and return before touching the
        // map.
        mapLoaded = false;
        mapView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the fragment's pause and resume onto the map view.
        mapView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the fragment's bundle; initMap passes it back
        // through mapView.onCreate.
        mapView.saveState(outState);
    }

    /**
     * Registered only by onSiteUpdated after the map has loaded; every other site event and
     * onDestroyView unregister it.
     */
    public final LocationCallback locationListener = new LocationCallback() {
        @Override
        public void onLocation(@Nullable DDLocation location) {

        }
    };

    public boolean isPanelVisible() {
        return false;
    }

    private void initViews(ViewGroup contentView, @Nullable Bundle savedInstanceState) {
        // The map is created first so it sits at index 0 beneath the layout's own children;
        // paddingPx is computed afterwards from the same dp constant.
        this.initMap(contentView, savedInstanceState);
        this.paddingPx = DensityUtils.dp2px(requireContext(), MAP_PADDING_DP);

        this.naviCardParent = contentView.findViewById(R.id.clNaviCardParent);
        this.naviText = contentView.findViewById(R.id.tvNavi);
        this.posText = contentView.findViewById(R.id.tvPos);
        this.naviInfoText = contentView.findViewById(R.id.tvNaviInfo);
        // Taps on the navigation text go through the throttled listener.
        this.naviText.setOnClickListener(clickListener);
    }

    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
        }
    };

    private void initMap(ViewGroup contentView, @Nullable Bundle savedInstanceState) {
        MapExtraInfo mapExtraInfo = new MapExtraInfo();
        // Custom style settings must be filled in before the map view is constructed, because the
        // options object is passed to its constructor.
        mapExtraInfo.isCustomEnable = true;
        mapExtraInfo.stylePath = "style_2022_04.data";
        mapExtraInfo.extraPath = "style_extra_2022_04.data";
        mapView = new DordeTecView(getContext(), mapExtraInfo);
        // Index 0 with match-parent size makes the map fill the container, drawn behind the
        // navigation card and the other views.
        contentView.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mapView.getDdMap().setPoiListener(new EmptyMapListener() {
            @Override
            public void onMapLoaded() {
                super.onMapLoaded();
                // This flag gates every site event handler. Events that arrived earlier only
                // cached their data and returned, so the host activity is called through
                // renderCachedDetail at this point.
                mapLoaded = true;
                if (activity instanceof CarSharingOrderDetailActivity) {
                    ((CarSharingOrderDetailActivity) activity).renderCachedDetail();
                }
            }

            @Override
            public void onMapTouchEvent(MotionEvent event) {
                super.onMapTouchEvent(event);
                // Any touch drops pending refresh messages; auto-refresh resumes only when
                // scheduleRouteRefresh is called again.
                refreshHandler.removeCallbacksAndMessages(null);
            }
        });
        mapView.onCreate(getContext(), savedInstanceState);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the views and map
     * live.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == ROUTE_REFRESH_MSG) {
                // Padding is recomputed on every tick because the navigation card and the parent's
                // order card can change visibility or height between ticks.
                drawRoute(computeMapPadding(visibleRect), site, siteDetail);

                // Re-arming here makes the refresh repeat every 8000 ms until a map touch or
                // onDestroyView removes the messages.
                scheduleRouteRefresh(REFRESH_DELAY_MS);
            }
        }
    };

    /**
     * Removing first keeps at most one refresh pending: two calls a second apart leave a single
     * message, timed from the later call.
     */
    public void scheduleRouteRefresh(long delayMillis) {
        refreshHandler.removeMessages(ROUTE_REFRESH_MSG);
        refreshHandler.sendEmptyMessageDelayed(ROUTE_REFRESH_MSG, delayMillis);
    }

    /**
     * Example: paddingPx 80, a visible card measured at 200 and a parent order card of 300 give
     * left 80, right 80, top 280 and bottom 380; with the card hidden and no such parent, top and
     * bottom are both 80.
     */
    private Rect computeMapPadding(@NonNull Rect out) {
        out.left = paddingPx;
        out.right = paddingPx;
        // getMeasuredHeight is 0 until the card has been measured, so an early call gets only the
        // fixed padding on top.
        if (naviCardParent != null && naviCardParent.getVisibility() == View.VISIBLE) {
            out.top = naviCardParent.getMeasuredHeight();
        } else {
            out.top = 0;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof CarSharingInRideFragment) {
            out.bottom = ((CarSharingInRideFragment) fragment).getOrderCardHeight();
        } else {
            out.bottom = 0;
        }
        out.top += paddingPx;
        out.bottom += paddingPx;
        return out;
    }

    private void drawRoute(@NonNull Rect padding, @Nullable TogetherRideSiteEntity newSite, @Nullable TogetherRideSiteDetailResp detail) {
        if (mapView == null) {

        }
    }

    @Nullable
    private Marker createSiteMarker(@Nullable LocationSdk location, @NonNull TogetherRideSiteEntity site) {
        return null;
    }

    // SiteEventListener
    @Override
    public void onSiteDeparted(@NonNull TogetherRideSiteEntity backupSite, @NonNull TogetherRideSiteDetailResp detailResp) {
        // A departure caches the site and detail, shows the navigation card and stops location
        // updates; before map load it stops after caching.
        this.siteDetail = detailResp;
        this.site = backupSite;
        naviCardParent.setVisibility(View.VISIBLE);
        LocationProvider.getInstance().removeListener(locationListener);
        if (!mapLoaded) return;
        refreshSiteView(backupSite);
    }

    // SiteEventListener
    @Override
    public void onSiteArrived(@NonNull TogetherRideSiteEntity backupSite, @NonNull TogetherRideSiteDetailResp detailResp) {
        // Same as a departure, except that the site view is reset before it is refreshed.
        this.siteDetail = detailResp;
        this.site = backupSite;
        naviCardParent.setVisibility(View.VISIBLE);
        LocationProvider.getInstance().removeListener(locationListener);
        if (!mapLoaded) return;
        resetSiteView(backupSite);
        refreshSiteView(backupSite);
    }

    @Override
    public void onSiteUpdated(@NonNull TogetherRideSiteEntity newSite, @NonNull TogetherRideSiteDetailResp detailResp) {
        this.siteDetail = detailResp;
        this.site = newSite;
        // Hides the card and unregisters first; the listener is registered again only when the map
        // is loaded, so before load it stays off.
        naviCardParent.setVisibility(View.GONE);
        LocationProvider.getInstance().removeListener(locationListener);

        if (!mapLoaded) return;
        clearRoutePoints();
        LocationProvider.getInstance().addListener(locationListener);
        resetSiteView(newSite);
        // Feeds the current location in right away instead of waiting for the next fix.
        locationListener.onLocation(SctxManager.getInstance().getCurrentLocation());
    }

    @Override
    public void onSiteRidesChanged(@NonNull TogetherRideSiteEntity newSite, @NonNull TogetherRideSiteDetailResp detailResp, @NonNull List<TogetherRideSiteEntity> newSites) {
        // The new site list is ignored; a rides change is handled exactly like a site update.
        onSiteUpdated(newSite, detailResp);
    }

    @Override
    public void onSiteRidesMoved(@NonNull TogetherRideSiteEntity newSite, @NonNull TogetherRideSiteDetailResp detailResp, @NonNull List<TogetherRideSiteEntity> oldSites, @NonNull List<TogetherRideSiteEntity> newSites) {
        // Hides the card like an update, but it only refreshes the site view and leaves location
        // updates off.
        this.siteDetail = detailResp;
        this.site = newSite;
        naviCardParent.setVisibility(View.GONE);
        LocationProvider.getInstance().removeListener(locationListener);
        if (!mapLoaded) return;
        refreshSiteView(newSite);
    }

    private void resetSiteView(@NonNull TogetherRideSiteEntity site) {

    }

    private void refreshSiteView(@NonNull TogetherRideSiteEntity site) {

    }

    /**
     * Returns early if data or views are missing. Status below 30 with a site list of 0 or 1
     * entries reads "前往站点", 3 entries reads "前往" plus the site name, and status 30 or above reads
     * "前往乘客目的地".
     */
    private void updateNaviInfo(@Nullable TogetherRideSiteDetailResp detailResp, @Nullable TogetherRideSiteEntity site, float remainDistance) {
        if (detailResp == null || site == null) return;
        if (posText == null || naviInfoText == null || naviText == null) return;

        posText.setText(site.getPosAddress());

        SpanUtils spanUtils = new SpanUtils().append("前往");
        if (detailResp.getStatus() < 30) {
            int size = detailResp.getSiteList() != null ? detailResp.getSiteList().size() : 0;
            if (size <= 1) {
                spanUtils.append("站点");
            } else {
                spanUtils.append(site.getName());
            }
        } else {
            spanUtils.append("乘客目的地");
        }
        spanUtils.setForegroundColor(Color.parseColor("#292d39")).append(" | ").append("剩余");
        // remainDistance is taken as metres: 12500 becomes "12.5" before "公里". The default locale
        // decides the decimal separator.
        spanUtils.append(String.format(Locale.getDefault(), "%.1f", remainDistance / 1000f)).setForegroundColor(Color.parseColor("#292d39")).append("公里");
        naviInfoText.setTypeface(FontUtils.getDemiBoldTypeface());
        naviInfoText.setText(spanUtils.create());
    }
}

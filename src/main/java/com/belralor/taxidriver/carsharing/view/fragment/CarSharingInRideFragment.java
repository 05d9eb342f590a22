/*
 * A screen for a shared ride in progress, driven by site events from the SiteEventListener
 * interface. Each event is first passed to the child map and order-card fragments. It then gets a
 * new click action and new colours and text for the status banner. The banner click always logs a
 * tracking event, then either shows a notice dialog or sends a numeric status code for the site's
 * rides through the activity-scoped view model. initViews runs in onCreateView and must finish
 * before any event arrives, because every handler dereferences the child fragments and the banner
 * views it sets.
 */
package com.belralor.taxidriver.carsharing.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.viewmodel.CarSharingOrderDetailViewModel;

import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;
import app.carsharing.site.SiteEventListener;
import app.carsharing.site.TimestampSource;
import app.carsharing.site.TogetherRideSiteUtils;
import app.ui.click.ThrottledClickListener;
import app.util3.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CarSharingInRideFragment extends BaseFragment implements SiteEventListener {
    /**
     * Scoped to the host activity in onCreate, so other fragments of that activity share the same
     * instance.
     */
    public CarSharingOrderDetailViewModel viewModel;

    /**
     * Both child fragments are resolved in initViews; findFragmentById yields null if the layout
     * does not host them.
     */
    public CarSharingMapFragment mapFragment;
    public CarSharingOrderCardFragment orderCardFragment;
    /** 状态提示文本的背景 */
    public LinearLayout statusTextParent;
    /** 状态标题的文本 */
    public TextView statusTitleView;
    /** 状态副标题的文本 */
    public TextView statusSubTitleView;
    /** 路况按钮 */
    public ImageView trafficIcon;

    public static CarSharingInRideFragment newInstance() {
        Bundle args = new Bundle();

        CarSharingInRideFragment fragment = new CarSharingInRideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** 获取“拼车订单卡片”显示时的高度 */
    public int getOrderCardHeight() {
        // Returns 0 before the card's view exists, and also before a layout pass has measured it.
        return orderCardFragment != null && orderCardFragment.getView() != null ? orderCardFragment.getView().getMeasuredHeight() : 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(CarSharingOrderDetailViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_sharing_in_ride, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onSiteRidesChanged(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail, @NonNull List<TogetherRideSiteEntity> processingSites) {
        // Children are updated before the banner, so the map and card reflect the event even if
        // the banner code throws.
        mapFragment.onSiteRidesChanged(site, siteDetail, processingSites);
        orderCardFragment.onSiteRidesChanged(site, siteDetail, processingSites);

        // Every event replaces the previous banner listener, so a click acts only on the latest
        // site event.
        statusTextParent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                trackRideButtonClick(site, siteDetail, false);

                // 乘客未全部上车，仅提示
                getLoadingDialog().setContent("乘客未全部上车，\n请您主动联系乘客", "乘客全部上车后，方可开始行程。", "", "我知道了")
                        .setSingleButton(true)
                        .show();
            }
        });

        int bgColorRes, textColorRes;
        String title;
        // A non-empty list gives a yellow banner with dark text aimed at the next site; an empty
        // list gives a green "start trip" banner. In both cases the click only shows the notice
        // dialog.
        if (processingSites.size() > 0){
            bgColorRes = R.color.color_ffcf1b;
            title = "前往「下一站点」接驾";
            textColorRes = R.color.color_1c1f21;
        } else {
            bgColorRes = R.color.color_429616;
            title = "开始行程";
            textColorRes = R.color.color_ffffff;
        }
        updateStatusBanner(bgColorRes, title, null, textColorRes);
    }

    @Override
    public void onSiteDeparted(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail) {
        mapFragment.onSiteDeparted(site, siteDetail);
        orderCardFragment.onSiteDeparted(site, siteDetail);
        statusTextParent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                trackRideButtonClick(site, siteDetail, false);

                if (viewModel != null) {
                    // Sends status 5 with only this site's ride ids, not every ride in the detail.
                    viewModel.updateStatus(TogetherRideSiteUtils.getRideIdsOfSite(site), 5);
                }
            }
        });

        String bannerTitle;
        String bannerSubTitle;
        // With zero or one site in the detail, the title covers all passengers and has no
        // subtitle. With three sites, for example, the subtitle lists this site's passenger names
        // in parentheses.
        if (siteDetail.getSiteList().size() <= 1){
            bannerTitle = "到达「全部乘客」目的地";
            bannerSubTitle = null;
        } else {
            bannerTitle = "到达乘客目的地";
            bannerSubTitle = "("+ TogetherRideSiteUtils.joinPassengerNames(site) + ")";
        }
        updateStatusBanner(R.color.color_C44C0F, bannerTitle, bannerSubTitle, R.color.color_ffffff);
    }

    @Override
    public void onSiteArrived(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail) {
        mapFragment.onSiteArrived(site, siteDetail);
        orderCardFragment.onSiteArrived(site, siteDetail);
        statusTextParent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                trackRideButtonClick(site, siteDetail, false);

                if (viewModel != null) {
                    // Status 3 is sent for this site's rides after arriving at the pickup site.
                    viewModel.updateStatus(TogetherRideSiteUtils.getRideIdsOfSite(site), 3);
                }
            }
        });
        updateStatusBanner(R.color.color_ffcf1b, "已到达上车站点", null, R.color.color_1c1f21);
    }

    @Override
    public void onSiteRidesMoved(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail, @NonNull List<TogetherRideSiteEntity> processingSites, @NonNull List<TogetherRideSiteEntity> finishedSites) {
        mapFragment.onSiteRidesMoved(site, siteDetail, processingSites, finishedSites);
        orderCardFragment.onSiteRidesMoved(site, siteDetail, processingSites, finishedSites);
        statusTextParent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                trackRideButtonClick(site, siteDetail, false);

                if (viewModel != null) {
                    viewModel.updateStatus(TogetherRideSiteUtils.getRideIdsOfSite(site), 9);
                }
            }
        });

        String bannerTitle;
        // With 0 or 1 finished sites the title is generic, picking the "site" or "next site"
        // wording by whether any processing sites remain. With 2 or more, the current site's name
        // is formatted into it.
        if (finishedSites.size() <= 1){
            bannerTitle = processingSites.size() < 1 ? "前往「站点」接乘客" : "前往「下一站点」接乘客";
        } else {
            bannerTitle = String.format(Locale.getDefault(), "前往「%s」接乘客", site.getName());
        }
        updateStatusBanner(R.color.color_ffcf1b, bannerTitle, null, R.color.color_1c1f21);
    }

    @Override
    public void onSiteUpdated(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail) {
        mapFragment.onSiteUpdated(site, siteDetail);
        orderCardFragment.onSiteUpdated(site, siteDetail);
        statusTextParent.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // This is the only handler that logs the click with isStartRide set to true.
                trackRideButtonClick(site, siteDetail, true);

                if (viewModel == null) {
                    return;
                }
                // The passenger count comes from the view model's current detail, not from this
                // callback's siteDetail. At 4 or more, or when activity is null, the trip starts
                // at once with status 4 for every ride in siteDetail. Otherwise the driver is
                // asked to confirm first.
                if (TogetherRideSiteUtils.countPassengers(viewModel.getSiteDetail()) >= 4 || activity == null) {
                    viewModel.updateStatus(TogetherRideSiteUtils.getRideIds(siteDetail), 4);
                    return;
                }
                // Only the confirm button sends the status 4 update; nothing else in this dialog
                // changes the ride.
                getLoadingDialog().setContent("车上还有空座， \n还可以再等等赚更多。", "", "再等等", "不等了，开始行程")
                        .setTextSize(18.0F)
                        .setOnConfirmListener(() -> viewModel.updateStatus(TogetherRideSiteUtils.getRideIds(siteDetail), 4))
                        .show();
            }
        });
        updateStatusBanner(R.color.color_429616, "开始行程", null, R.color.color_ffffff);
    }

    private void initViews(View parent) {
        // The casts throw if the layout hosts a fragment of another type under these ids.
        mapFragment = (CarSharingMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        orderCardFragment = (CarSharingOrderCardFragment) getChildFragmentManager().findFragmentById(R.id.orderCardFragment);

        ((ImageView) parent.findViewById(R.id.ivOverview)).setOnClickListener(clickListener);
        (trafficIcon = parent.findViewById(R.id.ivTraffic)).setOnClickListener(clickListener);
        // trafficIcon must be assigned on the line above, because this call dereferences it. The
        // icon starts in the off state.
        updateTrafficIcon(false);
        parent.findViewById(R.id.tvBack).setOnClickListener(clickListener);

        statusTextParent = parent.findViewById(R.id.llStatusTextParent);
        statusTitleView = parent.findViewById(R.id.tvStatusTitle);
        statusSubTitleView = parent.findViewById(R.id.tvStatusSubTitle);
    }

    private void updateStatusBanner(int colorRes, @Nullable String title, @Nullable String subTitle, int textColorRes) {
        // A colour id of 0 or less keeps the current background.
        if (colorRes > 0) {
            statusTextParent.setBackgroundColor(ResourcesCompat.getColor(getResources(), colorRes, null));
        }
        // A null or empty title hides the view, and the text colour is then left unchanged.
        if (!TextUtils.isEmpty(title)){
            statusTitleView.setTextColor(ResourcesCompat.getColor(getResources(), textColorRes, null));
            statusTitleView.setText(title);
            statusTitleView.setVisibility(View.VISIBLE);
        } else {
            statusTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subTitle)){
            // The demi-bold typeface is applied every time a subtitle is shown.
            statusSubTitleView.setTypeface(FontUtils.getDemiBoldTypeface());
            statusSubTitleView.setTextColor(ResourcesCompat.getColor(getResources(), textColorRes, null));
            statusSubTitleView.setText(subTitle);
            statusSubTitleView.setVisibility(View.VISIBLE);
        } else {
            statusSubTitleView.setVisibility(View.GONE);
        }
    }

    private void updateTrafficIcon(boolean isOn) {
        trafficIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), isOn ? R.drawable.icon_traffic_on_small_enable : R.drawable.icon_traffic_on_small_disable, null));
    }

    /**
     * One listener serves the overview, traffic and back views, and chooses the action by the
     * clicked view's id.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()){
                case R.id.ivOverview: {
                    // The isAdded check keeps the map from being touched when it is not attached.
                    if (mapFragment != null && mapFragment.isAdded()) {
                        mapFragment.scheduleRouteRefresh(0L);
                    }
                    break;
                }
                case R.id.ivTraffic: {
                    if (mapFragment != null && mapFragment.isAdded()) {
                        // The map's own panel state is read and inverted, and the icon is then set
                        // from that same value, so the icon follows the map rather than a separate
                        // flag.
                        boolean previousState = mapFragment.isPanelVisible();
                        // 切换路况显示状态
                        mapFragment.onVisibilityChanged(!previousState);
                        // 更新UI图标状态
                        updateTrafficIcon(!previousState);
                    }
                    break;
                }
                case R.id.tvBack: {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Finishing the host activity closes this whole screen.
                        activity.finish();
                    }
                    break;
                }
            }
        }
    };

    private void trackRideButtonClick(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp siteDetail, boolean isStartRide) {
        // 埋点：点击行程
        if (!(activity instanceof TimestampSource)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The value logged as together_ride_id is the host's timestamp, and the ride ids are sent
        // as a JSON string.
        params.put("together_ride_id", ((TimestampSource) activity).getTimestamp());
        params.put("ride_id_list", GsonUtils.toJson(TogetherRideSiteUtils.getRideIds(siteDetail)));
        params.put("station_name", site.getPosAddress());
        // The raw site status is converted to a step value before it is logged.
        params.put("station_status", TogetherRideSiteUtils.mapStatusToStep(site.getStatus()));
        params.put("is_start_ride", isStartRide ? 1 : 0);

        TrackEventUtils.onEvent(activity, "sjd_togetherRide_buttom_click", params);
    }
}

/*
 * Drives a driver's home feed: a RecyclerView list whose adapter is filled from LiveData on a
 * fragment-scoped HomePageViewModel, plus an activity-scoped HomeViewModel used for unread counts.
 * Each refresh (on resume, pull-to-refresh or setBroadcastEnabled(true)) calls refreshAll; the
 * homePageInfo result triggers loadNoticeMessages, and the notice result redraws the list and may
 * open the current ride once. Clicks inside list items arrive as MessageBus messages and are
 * routed by type to handlers here. Two main-thread runnables share the handler: a five-minute
 * nearby-station reload and a one-second countdown that removes a pushed heat tip. The two heat
 * features, spoken broadcast and countdown tip, keep their state in fields and patch only the
 * visible view holders.
 */
package com.belralor.taxidriver.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evterix.dordetec.location.entity.DDLocation;
import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.databinding.FragmentHomePageBinding;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.entity.ADEntityV0;
import com.belralor.taxidriver.entity.ADResp;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.GetThermoBroadcastResp;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.NearbyStationInfo;
import com.belralor.taxidriver.entity.NearbyStationInfoResp;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.home.activity.AllToolListActivity;
import com.belralor.taxidriver.home.activity.PendingTravelActivity;
import com.belralor.taxidriver.home.activity.RideListActivity;
import com.belralor.taxidriver.home.adapter.HomePageAdapter;
import com.belralor.taxidriver.home.viewholder.HomePageHeatBroadcastViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTitleViewHolder;
import com.belralor.taxidriver.home.vm.HomePageViewModel;
import com.belralor.taxidriver.home.vm.HomeViewModel;
import com.belralor.taxidriver.home.widget.HomePageItemDecoration;
import com.belralor.taxidriver.message.activity.MessageActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import app.support.MainThreadUtils;
import app.support.PermissionUtils;
import app.config3.AppConfig;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.common2.UserSession;
import app.util3.DateTimeUtils;
import app.db.message.MessageDb;
import app.push2.PushHandler;
import ride.util.RideUtils;
import app.build.router.DeepLinkRouter;
import app.dispatch.DispatchManager;
import app.ui.callback.HomePageCallback;
import app.driver.util.AdUtils;
import app.driver.util.StringUtils;
import app.driver.util.UserPrefUploader;
import app.ad.util.AdStatisticsUtils;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import app.ad.util.UrlDomainUtils;
import app.location.LocationProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Host screen callback; set only in onAttach and only when the host implements HomePageCallback,
 * so every use checks it for null.
 */
public final class HomePageFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public HomePageAdapter adapter;
    public HomePageCallback listener;
    public HomePageViewModel homePageViewModel;
    public HomeViewModel homeViewModel;
    /**
     * Seconds a pushed heat tip stays in the list before countdownRunnable removes it.
     */
    public static final int COUNTDOWN_SECONDS = 30;
    /**
     * Seconds left on the current heat tip; reset by showBroadcastBanner and counted down by
     * countdownRunnable.
     */
    public int countdown;
    /**
     * True between a successful broadcast fetch and either the end of speech or stopHeatBroadcast;
     * handleHeatBroadcastClick uses it as a toggle.
     */
    public boolean isHeatBroadcastOpen;
    /**
     * Coordinates from the last showBroadcast payload, appended by openBroadcast to relative
     * broadcast URLs.
     */
    public String broadcastLon;
    public String broadcastLat;
    /**
     * 5 * 60 * 1000 = 300000 ms between nearby-station reloads.
     */
    public static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000L;
    public static final String SHOULD_JUMP_TO_ORDER_INFO_KEY = "should_jump_to_order_info";
    /**
     * One-shot flag for navigateToOnAirRide; starts true, is cleared on the first attempt and
     * survives recreation through the saved state.
     */
    public boolean shouldJumpToOrderInfo = true;

    /**
     * The host is told about new operate data before the view check, so it receives data even
     * while no list exists.
     */
    public final Observer<TodayOperateDataResp> todayOperateDataObserver = it -> {
        if (listener != null) {
            listener.onTodayOperateData(it);
        }
        if (!isViewAlive()) {
            return;
        }
        if (adapter != null) {
            adapter.setTodayOperateData(it);
        }
        refreshAdapter();
    };

    /**
     * Only reloads while the fragment is visible and not paused; otherwise it reposts itself so
     * the check repeats every interval. After a reload the next post comes from
     * nearbyStationObserver, so the loop continues only when nearbyStation emits again.
     */
    public final Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (isVisible() && !isPaused() && homePageViewModel != null) {
                homePageViewModel.loadNearbyStation();
            } else {
                scheduleAutoRefresh();
            }
        }
    };

    /**
     * A null response or missing info clears the nearby-station item. The show event fires only
     * when the first AOI entry exists, and the reload timer is rearmed even when the view is gone.
     */
    public final Observer<NearbyStationInfoResp> nearbyStationObserver = nearbyStationInfoResp -> {
        NearbyStationInfo info = nearbyStationInfoResp != null ? nearbyStationInfoResp.getNearbyStationInfo() : null;
        if (isViewAlive()) {
            if (adapter != null) {
                adapter.setNearbyStation(info);
                if (info != null && !CollectionUtils.isEmpty(info.getAoi_list()) && info.getAoi_list().get(0) != null) {
                    trackNearStationShow();
                }
            }
            refreshAdapter();
        }
        scheduleAutoRefresh();
    };

    private void trackNearStationClick() {
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_home_page_near_station_ck");
    }

    private void trackNearStationShow() {
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_home_page_near_station_sw");
    }

    /**
     * Removing the pending post first keeps at most one autoRefreshRunnable queued, however often
     * this is called.
     */
    private void scheduleAutoRefresh() {
        MainThreadUtils.getMainHandler().removeCallbacks(autoRefreshRunnable);
        MainThreadUtils.getMainHandler().postDelayed(autoRefreshRunnable, REFRESH_INTERVAL_MS);
    }

    /**
     * Only the first ad in the list is shown; an empty or null list clears the top ad slot.
     */
    public final Observer<ADResp> adObserver = new Observer<ADResp>() {
        @Override
        public void onChanged(ADResp it) {
            if (!isViewAlive()) {
                return;
            }
            if (adapter != null) {
                if (it != null && !CollectionUtils.isEmpty(it.getList())) {
                    adapter.setTopAd(it.getList().get(0));
                } else {
                    adapter.setTopAd((ADEntityV0) null);
                }
            }
            refreshAdapter();
        }
    };
    /**
     * A non-null response is passed to the host and its config_version is checked. The list is not
     * redrawn here: with the view model present, loading notices leads to noticeMessageObserver,
     * which redraws with both results.
     */
    public final Observer<HomePageInfoResp> homePageInfoObserver = it -> {
        if (it != null) {
            if (listener != null) {
                listener.onHomePageInfo(it);
            }
            checkCommonConfig(it.config_version);
        }
        if (homePageViewModel != null) {
            homePageViewModel.loadNoticeMessages();
        } else {
            refreshHomePage(it, null);
        }
    };

    /**
     * Reads homePageInfo's current value instead of receiving it, so the list always pairs the
     * newest notices with the newest page info.
     */
    public final Observer<List<NoticeMessage>> noticeMessageObserver = it -> refreshHomePage(homePageViewModel == null ? null : homePageViewModel.homePageInfo.getValue(), it);

    /**
     * The annotation lists the message types handled by the switch below; the listener is
     * registered in onCreate and unregistered in onDestroy.
     */
    @Subscribe(msgs = {1801, 1802, 1803, 1804, 1701, 1601, 1806, 1807, 1805, 1101, 1102, 1808, 1809, 1810, 1811, 1812})
    public MessageListener busEventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 1801:
                    handleHeatBroadcastClick();
                    break;
                case 1802:
                    handleNoticeClick((NoticeMessage)message.payload);
                    break;
                case 1803:
                    dismissNotice((NoticeMessage)message.payload);
                    break;
                case 1804:
                    // Payload is unboxed to int, so this type must carry an Integer;
                    // handleToolAction ignores values other than 0 and 1.
                    handleToolAction((int) message.payload);
                    break;
                case 1601:
                    showBroadcast((JSONObject) message.payload);
                    break;
                case 1101:
                case 1102:
                    highlightRideInfo((String) message.payload);
                    break;
                case 1806:
                    openBroadcast((String) message.payload);
                    break;
                case 1701:
                    AdUtils.handleAdClick((AdEntity) message.payload, (DidaBaseActivity) getActivity());
                    break;
                // The ad URL is rewritten in place on the payload entity before the click is
                // handled.
                case 1811: {
                    FragmentActivity curActivity = getActivity();
                    if (curActivity instanceof DidaBaseActivity) {
                        ADEntityV0 tempAdcostom = (ADEntityV0) message.payload;
                        String newUrl = tempAdcostom.getInformation().getAdUrl();
                        URL adUrl = null;
                        try {
                            adUrl = new URL(newUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // internal links get the driver's encoded phone number appended
                        if (UrlDomainUtils.isFirstPartyUrl(adUrl)) {
                            // A URL with no query gains "?mpno=" and one that already has a query
                            // gains "&mpno=", so the parameter is appended without breaking the
                            // existing query.
                            tempAdcostom.getInformation().setAdUrl(newUrl + (TextUtils.isEmpty(adUrl.getQuery()) ? "?" : "&") + "mpno=" + StringUtils.maskPhone(UserSession.getInstance().getPhone()));
                        }
                        AdUtils.handleAdClick(tempAdcostom, (DidaBaseActivity) curActivity);
                    }
                    break;
                }
                // Ride item clicks go to the host and are also tracked, see handleRideItemClick.
                case 1807:
                    TaxiRideItemEntity itemEntity = (TaxiRideItemEntity) (message.payload);
                    handleRideItemClick(itemEntity);
                    break;
                // Only BaseActivity hosts can launch the wallet; other hosts just record the click
                // event.
                case 1808: {
                    TrackEventUtils.onEvent(getContext(), "sjd_czc_click_today_income");
                    FragmentActivity curActivity = getActivity();
                    if (curActivity instanceof BaseActivity) {
                        WalletActivity.launch((BaseActivity) curActivity);
                    }
                    break;
                }
                case 1809:
                    RideListActivity.start((BaseActivity) getActivity());
                    break;
                // Without loaded page info nothing opens; otherwise isStarLevelSystem picks one of
                // two H5 paths.
                case 1810:
                    HomePageInfoResp info = getHomePageInfo();
                    if (null == info) {
                        return;
                    }
                    boolean isStarLevelSystem = info.isStarLevelSystem();
                    String service_url = isStarLevelSystem ? "web-best-service/servicescore/" : "didataxi/service_orange/index.html";
                    DeepLinkRouter.getInstance().route(AppConfig.buildH5Url(service_url), (BaseActivity) getActivity(), null);
                    break;
                case 1805:
                    startWithAnimation(new Intent(activity, DriverCertifyInfoActivity.class));
                    break;

                // Opens the station H5 page, then records the nearby-station click.
                case 1812:
                    DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("web-station-info/"), (BaseActivity) getActivity(), null);
                    trackNearStationClick();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pull-to-refresh runs the same full reload as onResume; the spinner started there is stopped
     * in refreshHomePage.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
    }

    /**
     * Observers use the fragment as lifecycle owner rather than its view, so they can outlive the
     * list; the handlers check isViewAlive or null views before touching it. HomeViewModel is
     * shared with the activity and stays null when no activity is attached.
     */
    private void bindViewModels() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            homeViewModel = ViewModelProviders.of(activity).get(HomeViewModel.class);
        }
        homePageViewModel = ViewModelProviders.of(this).get(HomePageViewModel.class);
        homePageViewModel.getWeatherData().observe(this, it -> {
            if (listener != null) {
                listener.onWeatherInfo(it);
            }
        });

        homePageViewModel.todayOperateData.observe(this, todayOperateDataObserver);
        homePageViewModel.adData.observe(this, adObserver);
        homePageViewModel.nearbyStation.observe(this, nearbyStationObserver);

        homePageViewModel.homePageInfo.observe(this, homePageInfoObserver);
        homePageViewModel.noticeMessages.observe(this, noticeMessageObserver);
    }

    /**
     * Records the current page info's effective_max_time through AdUtils.setToolAddTime before
     * hiding the title item, when page info is loaded.
     */
    private void openAllTools() {
        TrackEventUtils.onEvent(context, "sjd_basic_homePage_tools_click_all");
        startWithAnimation(new Intent(context, AllToolListActivity.class));
        if (null != homePageViewModel) {
            HomePageInfoResp homePageInfoResp = homePageViewModel.homePageInfo.getValue();
            if (null != homePageInfoResp) {
                AdUtils.setToolAddTime(homePageInfoResp.effective_max_time);
            }
        }
        resetTitleState();
    }

    /**
     * Without a location both lon and lat are sent as empty strings. The flag goes true only when
     * the response has non-empty info; the speak callback sets it back to false and updates the
     * items again.
     */
    private void fetchThermoBroadcast() {
        DDLocation location = LocationProvider.getInstance().getLocation();
        ApiRequest.create("taxi/driver/thermo/roadcast")
                .addParam("lon", location == null ? "" : String.valueOf(location.getBDLatLng().lng))
                .addParam("lat", location == null ? "" : String.valueOf(location.getBDLatLng().lat))
                .get(new ApiClient.ApiCallback<GetThermoBroadcastResp>() {
                    @Override
                    public void onSuccess(GetThermoBroadcastResp resp) {
                        if (resp != null && !TextUtils.isEmpty(resp.info)) {
                            isHeatBroadcastOpen = true;
                            updateHeatBroadcastItems();
                            DispatchManager.getInstance().speakWithNotify(new VoiceEntityWrapper(resp.info, 2), () -> {
                                isHeatBroadcastOpen = false;
                                updateHeatBroadcastItems();
                            });
                        }
                    }
                });
    }


    /**
     * Toggle: a click while idle fetches and starts speech, a click while speaking stops it.
     */
    private void handleHeatBroadcastClick() {
        if (!isHeatBroadcastOpen) {
            fetchThermoBroadcast();
        } else {
            stopHeatBroadcast();
        }
    }

    /**
     * The tracking event fires before the null checks, so it is recorded even without a list. The
     * adapter flag covers holders bound later; already visible holders are updated directly, and
     * only the first matching one, without a full refresh.
     */
    private void updateHeatBroadcastItems() {
        TrackEventUtils.onEvent(getContext(), isHeatBroadcastOpen ? "sjd_czc_click_open_heat_broadcast" : "sjd_czc_click_close_heat_broadcast");
        if (recyclerView == null || adapter == null) {
            return;
        }
        adapter.setHeatBroadcastVisible(isHeatBroadcastOpen);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int start = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = start; i <= end; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof HomePageHeatBroadcastViewHolder) {
                HomePageHeatBroadcastViewHolder heatBroadcastViewHolder = (HomePageHeatBroadcastViewHolder) viewHolder;
                heatBroadcastViewHolder.setBroadcasting(isHeatBroadcastOpen);
                break;
            }
        }
    }

    /**
     * stop(true) halts speech before the flag is cleared and the visible item is redrawn as idle.
     */
    private void stopHeatBroadcast() {
        DispatchManager.getInstance().stop(true);
        isHeatBroadcastOpen = false;
        updateHeatBroadcastItems();
    }

    /**
     * Clears the tip text first so a later bind shows no tip. removeHeatTips is expected to return
     * -1 when no tip row exists, in which case no removal is announced.
     */
    private void removeBroadcastItem() {
        if (adapter == null) {
            return;
        }
        adapter.setTipsText(null);
        int index = adapter.removeHeatTips();
        if (index > -1) {
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Pushes the countdown to the adapter for later binds and to the first visible heat-tip holder
     * directly, avoiding a full list refresh each second.
     */
    private void updateHeatTipsItems() {
        if (recyclerView == null || adapter == null) {
            return;
        }
        adapter.setHeatTipsIndex(countdown);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int start = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = start; i <= end; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof HomePageHeatTipsViewHolder) {
                HomePageHeatTipsViewHolder heatTipsViewHolder = (HomePageHeatTipsViewHolder) viewHolder;
                heatTipsViewHolder.setCountdown(countdown);
                break;
            }
        }
    }

    /**
     * Each tick lowers the count and reposts itself one second later; the first tick that sees 0
     * removes the tip. Starting at 30, ticks 1 to 30 count 30 down to 0 and tick 31 removes the
     * row, about 31 seconds after showBroadcastBanner.
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                updateHeatTipsItems();
                MainThreadUtils.getMainHandler().postDelayed(this, 1000L);
            } else {
                removeBroadcastItem();
            }
        }
    };

    /**
     * No stored config clears appUniConfigSign and reloads; a stored version different from the
     * server's reloads; a matching version uploads user preferences directly. The upload also
     * follows a reload, so every branch ends in checkAndUpload.
     */
    private void checkCommonConfig(int version) {
        CommonConfigEntity commonConfigEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (commonConfigEntity == null) {
            AppConfig.appUniConfigSign = null;
            updateCommonConfig();
        } else if (commonConfigEntity.version != version) {
            updateCommonConfig();
        } else {
            UserPrefUploader.getInstance(getContext()).checkAndUpload();
        }
    }

    private void updateCommonConfig() {
        TaxiDriverApplication.getInstance().updateConfig(new TaxiDriverApplication.ConfigCallback() {
            @Override
            public void onConfigLoaded(CommonConfigEntity commonConfig) {
                if (null != listener) {
                    listener.onLoadFinish();
                }
                UserPrefUploader.getInstance(getContext()).checkAndUpload();
            }
        });
    }

    /**
     * Action 0 opens pending travel and 1 opens the full tool list; any other value does nothing.
     */
    private void handleToolAction(int action) {
        switch (action) {
            case 0:
                PendingTravelActivity.start(getContext());
                break;
            case 1:
                openAllTools();
                break;
        }
    }

    /**
     * Items without focus_taxi_ride notify nothing, and tracking runs whether or not a host
     * listener exists.
     */
    private void handleRideItemClick(TaxiRideItemEntity item) {
        if (listener != null) {
            OnAirTaxiRideEntity ride = item.focus_taxi_ride;
            if (ride != null) {
                long rideId = ride.taxi_ride_id;
                if (item.isTogetherRide()) {
                    listener.onTogetherRideClick(rideId);
                } else {
                    listener.onRideClick(rideId);
                }
            }
        }
        trackRideProgress(item);
    }

    /**
     * Returns early unless the ride and both POIs are present. Together rides report only order id
     * and type 1; other rides report type 0 plus start and end coordinates.
     */
    private void trackRideProgress(TaxiRideItemEntity item) {
        OnAirTaxiRideEntity ride = item.focus_taxi_ride;
        if (ride == null || ride.from_poi == null || ride.to_poi == null) {
            return;
        }
        Map<String, Object> attr = new HashMap<>();
        attr.put("order_id", item.focus_taxi_ride.taxi_ride_id);
        attr.put("order_type", item.isTogetherRide() ? 1 : 0);
        if (!item.isTogetherRide()) {
            attr.put("start_lng", item.focus_taxi_ride.from_poi.getLatLng().getBDLatLng().lng);
            attr.put("start_lat", item.focus_taxi_ride.from_poi.getLatLng().getBDLatLng().lat);
            attr.put("end_lng", item.focus_taxi_ride.to_poi.getLatLng().getBDLatLng().lng);
            attr.put("end_lat", item.focus_taxi_ride.to_poi.getLatLng().getBDLatLng().lat);
        }
        TrackEventUtils.onEvent(context, "sjd_czc_click_progress_order", attr);
    }

    /**
     * The spinner is shown only when the view model can reload, since only refreshHomePage turns
     * it off.
     */
    public void refreshData() {
        if (homePageViewModel != null) {
            setRefreshing(true);
            homePageViewModel.refreshAll();
        }
        if (homeViewModel != null) {
            homeViewModel.refreshUnreadCount();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomePageCallback) {
            listener = (HomePageCallback) context;
        }
    }

    /**
     * View models are bound before any view exists, so observers may fire before onCreateView; the
     * adapter and recyclerView null checks cover that window.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViewModels();
        MessageBus.getInstance().register(this);
    }

    /**
     * A new adapter is made with every view, so state pushed into an earlier adapter does not
     * carry over until the observers deliver again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentHomePageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        binding.setLifecycleOwner(this);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        adapter = new HomePageAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HomePageItemDecoration(requireContext()));
        setupSwipeRefresh();
        return binding.getRoot();
    }

    /**
     * Both runnables are removed so neither posts against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(this);
        MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
        MainThreadUtils.getMainHandler().removeCallbacks(autoRefreshRunnable);
    }

    /**
     * Every resume reloads all home data and the unread count.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Saving the flag keeps a recreated fragment from opening the current ride a second time.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOULD_JUMP_TO_ORDER_INFO_KEY, shouldJumpToOrderInfo);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // A missing key falls back to true, matching the field's initial value.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            shouldJumpToOrderInfo = savedInstanceState.getBoolean(SHOULD_JUMP_TO_ORDER_INFO_KEY, true);
        }
    }

    /**
     * Reloads only the operate data, not the full page.
     */
    public void reload() {
        if (null != homePageViewModel) {
            homePageViewModel.loadOperateData();
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Safe before onCreateView, when swipeRefreshLayout is still null.
     */
    private void setRefreshing(boolean isRefreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * Turns the title off in the adapter for later binds and hides an already visible one.
     */
    private void resetTitleState() {
        if (adapter != null) {
            adapter.setTitleEnabled(false);
        }
        resetTitleViewHolder();
    }


    /**
     * Only a visible title holder whose getType() is 1 is hidden; the scan stops at the first one
     * found.
     */
    private void resetTitleViewHolder() {
        if (recyclerView == null || adapter == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int start = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = start; i <= end; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof HomePageTitleViewHolder) {
                HomePageTitleViewHolder titleViewHolder = (HomePageTitleViewHolder)viewHolder;
                if (1 == titleViewHolder.getType()) {
                    titleViewHolder.setVisible(false);
                    break;
                }
            }
        }
    }

    private void refreshAdapter() {
        if (recyclerView != null && adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Returns null only for a null or empty list; otherwise a pair of the together-ride flag and
     * the chosen ride, whose ride is null when no item qualifies. Rides are compared by
     * plan_start_time in "yyyyMMddHHmmss" form, and the held ride is replaced when
     * compareDateTimes of the held time against the new time is positive.
     */
    @Nullable
    private Pair<Boolean, OnAirTaxiRideEntity> findFocusRide(@Nullable List<TaxiRideItemEntity> ongoingList) {
        if (CollectionUtils.isEmpty(ongoingList)) {
            return null;
        }
        String latestPlanStartTime = null;
        OnAirTaxiRideEntity focusRide = null;
        boolean isTogether = false;
        for (TaxiRideItemEntity item : ongoingList) {
            if (item == null || item.focus_taxi_ride == null) {
                continue;
            }
            OnAirTaxiRideEntity ride = item.focus_taxi_ride;
            if (item.isTogetherRide()) {
                // Together rides count only when compareInts places togetherRideStatus within 10
                // to 40, both ends included.
                if (RideUtils.compareInts(ride.togetherRideStatus, 10) < 0
                        || RideUtils.compareInts(ride.togetherRideStatus, 40) > 0) {
                    continue;
                }
                if (TextUtils.isEmpty(latestPlanStartTime)
                        || DateTimeUtils.compareDateTimes(latestPlanStartTime, ride.plan_start_time, "yyyyMMddHHmmss") > 0) {
                    latestPlanStartTime = ride.plan_start_time;
                    focusRide = ride;
                    isTogether = item.isTogetherRide();
                }
            } else {
                // Regular rides count only for status 2 to 7: status 2 is kept and status 8 is
                // skipped.
                if (ride.status < 2
                        || ride.status >= 8) {
                    continue;
                }
                if (TextUtils.isEmpty(latestPlanStartTime)
                        || DateTimeUtils.compareDateTimes(latestPlanStartTime, ride.plan_start_time, "yyyyMMddHHmmss") > 0) {
                    latestPlanStartTime = ride.plan_start_time;
                    focusRide = ride;
                    isTogether = item.isTogetherRide();
                }
            }
        }
        return new Pair<Boolean, OnAirTaxiRideEntity>(isTogether, focusRide);
    }

    /**
     * Runs when the one-shot flag or PushHandler.pushEnabled is set, and clears both before any
     * check. A missing location permission or missing page info therefore uses up the attempt
     * without opening anything.
     */
    private void navigateToOnAirRide(@Nullable HomePageInfoResp info) {
        if (shouldJumpToOrderInfo || PushHandler.pushEnabled) {
            shouldJumpToOrderInfo = false;
            PushHandler.pushEnabled = false;
            if (activity == null || !PermissionUtils.hasPermissionFlags(activity, PermissionUtils.PermissionFlags.FINE_LOCATION)) {
                return;
            }
            if (info == null) {
                return;
            }
            Pair<Boolean, OnAirTaxiRideEntity> result = findFocusRide(info.getTodo_list());
            if (result == null) {
                return;
            }
            OnAirTaxiRideEntity focusRide = result.second;
            if (focusRide == null) {
                return;
            }
            boolean isTogether = result.first;
            // Together rides open only from a DidaBaseActivity host; other rides open
            // OrderInfoActivity by ride id.
            if (isTogether) {
                if (activity instanceof DidaBaseActivity) {
                    TogetherRideDetailActivity.launchFromActivity((DidaBaseActivity) activity, focusRide.taxi_ride_id, false);
                }
            } else {
                OrderInfoActivity.launch(focusRide.taxi_ride_id, 0);
            }
        }
    }

    /**
     * A URL not starting with "http" is treated as relative and gets the coordinates from the last
     * showBroadcast, e.g. "page" becomes "page?lon=…&lat=…". The tip is removed once the page is
     * opened.
     */
    private void openBroadcast(String url) {
        TrackEventUtils.onEvent(context, "sjd_service_czc_clickBroadcast");
        String validUrl =  !url.startsWith("http") ? url + "?lon=" + broadcastLon + "&lat=" + broadcastLat : url;
        DeepLinkRouter.getInstance().route(validUrl, (BaseActivity) activity, null);
        removeBroadcastItem();
    }

    /**
     * Splits text at the first occurrence of highlightedText, for example "Go to Airport now" with
     * "Airport" gives "Go to ", bold yellow "Airport" and " now". It expects highlightedText to
     * occur within text.
     */
    private SpannableStringBuilder buildHighlightedText(String text, String highlightedText) {
        String prefix = text.substring(0, text.indexOf(highlightedText));
        String suffix = text.substring(text.indexOf(highlightedText) + highlightedText.length());
        return new SpanUtils()
                .append(prefix).setForegroundColor(getResources().getColor(R.color.color_ffffff))
                .append(highlightedText).setForegroundColor(getResources().getColor(R.color.color_ffcf1b)).setTypeface(Typeface.DEFAULT_BOLD)
                .append(suffix).setForegroundColor(getResources().getColor(R.color.color_ffffff))
                .create();
    }

    /**
     * Payloads missing either message or highlight text are dropped before the coordinates are
     * stored.
     */
    private void showBroadcast(JSONObject object) {
        TrackEventUtils.onEvent(context, "sjd_service_czc_getBroadcast");
        String opMsg = object.optString("opMsg");
        String yellowPart = object.optString("yellowPart");
        if (TextUtils.isEmpty(opMsg) || TextUtils.isEmpty(yellowPart)) {
            return;
        }
        SpannableStringBuilder spanString = buildHighlightedText(opMsg, yellowPart);
        broadcastLon = object.optString("lon");
        broadcastLat = object.optString("lat");
        showBroadcastBanner(spanString);
    }

    /**
     * Rebinds only the visible ride holder whose passenger cid equals the given one; holders with
     * other cids are skipped and the scan stops at the first match.
     */
    private void highlightRideInfo(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        if (recyclerView == null || adapter == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int start = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = start; i <= end; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof HomePageRideInfoViewHolder) {
                HomePageRideInfoViewHolder holder = (HomePageRideInfoViewHolder)viewHolder;
                if (!TextUtils.equals(cid, holder.getPassengerCid())) {
                    continue;
                }
                holder.refreshBinding();
                break;
            }
        }
    }

    /**
     * The hide flag is always set in memory and the list redrawn; the database row is updated only
     * when MessageDb reports ready.
     */
    private void dismissNotice(NoticeMessage notice) {
        notice.setHide(true);
        if (MessageDb.isDatabaseReady()) {
            MessageDb.getInstance().updateNotice(notice);
        }
        refreshAdapter();
    }

    /**
     * Returns before touching the countdown when there is no list. Removing any pending tick first
     * means a second banner restarts at 30 seconds instead of running two countdowns at once.
     */
    private void showBroadcastBanner(SpannableStringBuilder spanString) {
        if (!isViewAlive() || recyclerView == null || adapter == null) {
            return;
        }
        countdown = COUNTDOWN_SECONDS;
        adapter.setTipsText(spanString);
        adapter.setHeatTipsIndex(countdown);
        adapter.refresh();
        MainThreadUtils.getMainHandler().removeCallbacks(countdownRunnable);
        MainThreadUtils.getMainHandler().postDelayed(countdownRunnable, 1000L);
    }

    /**
     * Notices whose temp message is "1", or whose push info type is 2039, open their own URL and
     * are marked read only when that URL is non-empty; all others open the message screen.
     */
    private void handleNoticeClick(NoticeMessage notice) {
        if ((!TextUtils.isEmpty(notice.getTempMessage()) && notice.getTempMessage().equals("1")) || notice.getPushInfoType() == 2039) {
            String pageUrl = notice.getUrl();
            if (!TextUtils.isEmpty(pageUrl)) {
                DeepLinkRouter.getInstance().route(pageUrl, null, null);
                notice.setRead("1");
                MessageDb.getInstance().updateNotice(notice);
            }
        } else {
            MessageActivity.launchWithPush(notice.getPushClass(), notice.getPushClassName());
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    /**
     * Enabling stores the pending flag and runs a full reload; disabling only redraws the list
     * from current data.
     */
    public void setBroadcastEnabled(boolean value) {
        UserSession.getInstance().setPending(value);
        if (value) {
            refreshData();
        } else {
            refreshAdapter();
        }
    }

    @Nullable
    public HomePageInfoResp getHomePageInfo() {
        return homePageViewModel != null ? homePageViewModel.homePageInfo.getValue() : null;
    }

    /**
     * The spinner stops even when the view is gone, and the ride auto-open runs regardless of view
     * state, since it launches activities rather than changing the list.
     */
    private void refreshHomePage(HomePageInfoResp info, List<NoticeMessage> noticeMessages) {
        setRefreshing(false);
        if (isViewAlive()) {
            if (adapter != null) {
                adapter.setHomePageInfo(info);
                adapter.setNoticeMessages(noticeMessages);
            }
            refreshAdapter();
            if (info != null) {
                AdStatisticsUtils.reportHomeAdButtonShow(info.new_activity_bar);
            }
        }
        navigateToOnAirRide(info);
    }
}

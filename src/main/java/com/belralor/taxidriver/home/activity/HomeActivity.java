/*
 * The driver's home screen: it builds the top bar and the home fragment, tracks whether the driver
 * is listening for orders, and reacts to message-bus events, system broadcasts and fragment
 * callbacks. Listening is driven by monitorState: the start and stop buttons run offRunnable or
 * onRunnable, which set the state and call refreshMonitorState; that either checks GPS and posts
 * the server start request or posts the stop request, and the request callbacks move the bottom
 * button into or out of its started look. onViewStateChanged then starts or stops polling and
 * posts onMonitorStateChanged, which sets the dispatch mode, connects IM and plays the voice
 * prompt. onCreate must run first, because it creates the view model, views, lifecycle observer
 * and receiver that later methods use without null checks.
 */
package com.belralor.taxidriver.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.tortelix.library.QoE;
import com.evterix.jupiter.HostType;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.entity.BidOrderResultEntity;
import com.belralor.taxidriver.entity.GetNavConfigResp;
import com.belralor.taxidriver.entity.GetResearchQuestionResp;
import com.belralor.taxidriver.entity.HomePageInfoResp;
import com.belralor.taxidriver.entity.OnDutyResp;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.entity.WeatherInfoResp;
import com.belralor.taxidriver.home.controller.HomeLifecycleObserver;
import com.belralor.taxidriver.home.controller.PermissionForBetterExperienceHelper;
import com.belralor.taxidriver.home.controller.RecalculatePickupDistanceHelper;
import com.belralor.taxidriver.home.fragment.HomePageFragment;
import com.belralor.taxidriver.home.view.MoveTextView;
import com.belralor.taxidriver.home.vm.HomeViewModel;
import com.belralor.taxidriver.home.widget.CustomDialogGrey;
import com.belralor.taxidriver.home.widget.RippleUpdateView;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.message.activity.MessageActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.service.KeepService;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;
import com.google.android.material.appbar.AppBarLayout;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.ui.click.ThrottledClickListener;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.support.MainThreadUtils;
import app.support.PermissionUtils;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.push.PushManager;
import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.prefs.PrefStore;
import app.config3.AppConfig;
import app.build.router.DeepLinkRouter;
import app.ad.util.FontUtils;
import app.ad.util.IntentFlags;
import app.ad.util.TrackEventUtils;
import app.dispatch.DispatchManager;
import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.ui.callback.HomePageCallback;
import app.launcher.icon.DynamicIconUtils;
import app.driver.util.OrderMonitor;
import app.driver.util.StringUtils;
import app.driver.util.VoiceCache;
import im.client.ImManager;
import im.handler.LocationConfig;
import im.handler.LocationHandler;
import app.core.taxi.service.StateFlags;
import app.logs.upload.LogRecallHelper;
import app.common.LocationSdk;
import app.tracker.LogStore;
import app.tracker.TrackerFacade;
import jupiter.host.HostManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeActivity extends DidaBaseActivity implements HomePageCallback, MoveTextView.Callback {
    /**
     * Extra key read in onNewIntent; the value 101, sent by the handler for bus messages 202 and
     * 5001, makes the activity log out.
     */
    public static final String INTENT_CODE = "intent_code";
    public final String providersChangedAction = "android.location.PROVIDERS_CHANGED";


    public ConstraintLayout messageNumParent;
    public TextView messageNumText;


    public AppBarLayout appBarLayout;
    public TextView weatherText;


    public ImageView avatarView;
    public ImageView starLevelView;
    public TextView benefitText;
    /**
     * Nonzero means the orange-star avatar is shown; seeded from the stored user int in onCreate
     * (default 0) and replaced by each non-null onTodayOperateData.
     */
    public int orangeStarStatus;


    public MoveTextView monitorStartView;
    public LinearLayout monitorStartedLayout;
    public TextView monitorStopView;
    public TextView monitorSettingView;
    public RippleUpdateView rippleView;
    /**
     * Set from onHomePageInfo when system_dispatch_city_config is 1, and passed as isOpen to
     * buildStatusText, so it decides whether the start voice prompt names a dispatch mode.
     */
    public boolean systemDispatchCity;


    /**
     * 0 means not listening and 1 means listening; enterMonitorState and exitMonitorState return
     * early when the state already matches, so the runnables must set the opposite value before
     * calling refreshMonitorState.
     */
    public int monitorState;
    public LocationManager locationManager;
    /**
     * Created lazily on the first onResume that finds GPS off and reused afterwards, so the dialog
     * is configured only once.
     */
    public DialogItemHolder gpsDialog;
    public ScreenStatusReceiver screenStatusReceiver;
    public HomeViewModel homeViewModel;
    public HomeLifecycleObserver lifecycleObserver;
    /**
     * Set true in onResume and false in onPause; bus message 1301 reads it to check that the
     * screen is in front.
     */
    public boolean isResumed = false;


    /**
     * Registered in onCreate for screen on, screen off and location provider changes, and
     * unregistered in onDestroy; screen off turns DispatchManager's keep-awake on and screen on
     * turns it off again.
     */
    public class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    DispatchManager.getInstance().setKeepAwake(true);
                    break;
                case Intent.ACTION_SCREEN_ON:
                    DispatchManager.getInstance().setKeepAwake(false);
                    break;
                case "android.location.PROVIDERS_CHANGED":
                    logLocationStatus();
                    break;
            }
        }
    }


    /**
     * Writes two position log lines: "GPS isOpen 0" when the GPS provider is enabled or -1 when it
     * is not, then 0 or -1 for the fine-location permission flag; any exception, such as a null
     * LocationManager, is printed and skips the rest.
     */
    private void logLocationStatus() {
        try {
            int themeId;
            LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                themeId = 0;
            } else {
                themeId = -1;
            }
            LogStore.logPos("GPS isOpen " + themeId);

            if (PermissionUtils.hasPermissionFlags(this, PermissionUtils.PermissionFlags.FINE_LOCATION)) {
                LogStore.logPos("location permission 0");
            } else {
                LogStore.logPos("location permission -1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After 60 seconds reads the stored recall counter and starts the log recall service only for
     * values 1 to 3; for example 0 or 4 do nothing, and 2 starts the service.
     */
    private void scheduleLogRecall() {
        // A Handler built with no Looper binds to the calling thread's looper, which is the main
        // thread because this runs from onCreate.
        new Handler().postDelayed(() -> {
            int retryCount = PrefStore.getInstance().getInt("sp_server_request_recall_logs", 0);
            if (retryCount <= 0 || retryCount >= 4) {
                return;
            }
            Intent startService = new Intent("com.belralor.booking.service.logs.recall");
            LogRecallHelper.startLogService(TaxiDriverApplication.getContext(), startService);
        }, 60000L);
    }


    private void ensureConfigLoaded() {
        // Only when no common config is cached does the application fetch the IP list and config
        // again.
        if (UserSession.getInstance().getCommonConfig(CommonConfigEntity.class) == null) {
            TaxiDriverApplication.getInstance().getIpListAndConfigInfo();
        }
    }


    private void observeViewModel() {

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Each change of the view model's unread count updates the message badge while this
        // activity is started.
        homeViewModel.unreadCount.observe(this, this::updateMessageCount);
    }


    /**
     * Shows the count as text, capped at "99+" (for example 150 becomes "99+"); a count of 0 or
     * below hides the badge with INVISIBLE, so it still takes its layout space.
     */
    private void updateMessageCount(int count) {
        String text = String.valueOf(count);
        if (count > 99) {
            text = "99+";
        }
        messageNumText.setText(text);
        if (count <= 0) {
            messageNumParent.setVisibility(View.INVISIBLE);
        } else {
            messageNumParent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Top views are bound before the fragment is added, and the bottom monitor views after it.
     */
    private void setupViews(Bundle savedInstanceState) {
        bindTopViews();
        addHomeFragment(savedInstanceState);

        bindViews();
    }


    private void bindTopViews() {
        appBarLayout = findViewById(R.id.abl_title);

        weatherText = findViewById(R.id.tvWeatherInfo);


        avatarView = findViewById(R.id.iv_avatar);
        starLevelView = findViewById(R.id.ivStarLevel);
        benefitText = findViewById(R.id.tvBenefit);
        ConstraintLayout messageParent = findViewById(R.id.cl_message_parent);

        messageNumParent = findViewById(R.id.cl_message_num_parent);
        messageNumText = findViewById(R.id.tv_message_num);

        // Every view wired to clickListener is told apart by its id inside onThrottledClick.
        appBarLayout.setOnClickListener(clickListener);



        avatarView.setOnClickListener(clickListener);
        starLevelView.setOnClickListener(clickListener);
        benefitText.setOnClickListener(clickListener);

        messageParent.setOnClickListener(clickListener);

        messageNumText.setTypeface(FontUtils.getDemiBoldTypeface());
    }


    /**
     * Only a fresh start adds the fragment; after recreation the fragment manager restores it
     * under the same tag, and findHomeFragment finds it by that class-name tag either way.
     */
    private void addHomeFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {

            HomePageFragment fragment = new HomePageFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment, HomePageFragment.class.getSimpleName())
                    .commit();
        }
    }



    private void bindViews() {
        monitorStartView = findViewById(R.id.tv_monitor_start);
        rippleView = findViewById(R.id.ripple_view);

        monitorStartedLayout = findViewById(R.id.ll_monitor_started);
        monitorStopView = findViewById(R.id.tv_monitor_stop);
        monitorSettingView = findViewById(R.id.iv_monitor_setting);
        // clickListener is one shared instance, so this 200 ms throttle also covers the top-bar
        // views registered earlier.
        clickListener.setIntervalMillis(200);
        monitorStartView.setOnClickListener(clickListener);
        monitorStartView.setCallback(this);
        monitorStopView.setOnClickListener(clickListener);
        monitorSettingView.setOnClickListener(clickListener);
    }


    /**
     * Passes the IM config to the IM manager, then maps report_location_freq to the upload
     * interval, collect_location_freq to the high report frequency and position_change_thresh to
     * the distance threshold, and reconfigures the location handler with them.
     */
    private void applyImConfig(CommonConfigEntity.IMConfigEntity c) {
        TaxiDriverApplication.getIMServiceManager().updateConfig(c);
        LocationConfig cfg = new LocationConfig();
        cfg.setUploadIntervalSec(c.report_location_freq);
        cfg.setReportFreqHigh(c.collect_location_freq);
        cfg.setDistanceThresholdMeters(c.position_change_thresh);
        LocationHandler.getInstance().reconfigure(cfg);
    }


    public static void launchHome() {
        Intent intent = new Intent();
        intent.setClass(TaxiDriverApplication.getContext(), HomeActivity.class);
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.getContext().startActivity(intent);
    }


    /**
     * Clears the session through the application, opens phone login, then finishes this screen.
     */
    private void logoutAndExit() {
        TaxiDriverApplication.loginOut();
        LoginWithPhoneActivity.launch(this);
        finish();
    }


    /**
     * Only the listed message types reach onMessage once onCreate has registered the activity on
     * the bus; a listed type without its own case falls to default and is ignored.
     */
    @Subscribe(msgs = {5001, 202, 401, 402, 101, 301, 302, 503, 1301, -1000, 104, 1201, 1302, 2204, 2202, 2201, 2301, 2206,
            501})
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 501:
                case 2204:
                case 2206:
                case 2301:
                case 302:
                case 401:
                case 402:
                case 2201:
                // These types only make the home fragment reload its data, and only if its view is
                // alive.
                case 2202: {
                    refreshFragment(HomeActivity.this);
                    break;
                }
                case -1000: {
                    // Points the IM manager at the current IM host URL from HostManager.
                    TaxiDriverApplication.getIMServiceManager().setBaseUrl(HostManager.getInstance().getHostUrl(HostType.IM));
                    break;
                }
                case 104: {
                    // Stops voice playback through the lifecycle observer, which is null before
                    // onCreate creates it.
                    if (getLifecycleObserver(HomeActivity.this) != null) {
                        getLifecycleObserver(HomeActivity.this).stopVoicePlayback();
                    }
                    break;
                }
                case 1301: {
                    refreshFragment(HomeActivity.this);
                    HomePageFragment fragment = findHomeFragment();
                    // Refreshes the fragment, and marks the order status as changed only when the
                    // fragment view is alive and the activity is resumed.
                    if (fragment != null && fragment.isViewAlive() && isResumedActivity(HomeActivity.this)) {
                        StateFlags.orderStatusChanged = true;
                    }
                    break;
                }
                case 301: {
                    refreshFragment(HomeActivity.this);
                    // Resets the button to its idle look locally and tells DispatchManager
                    // listening is off, without sending the server stop request.
                    exitMonitoring(HomeActivity.this);
                    DispatchManager.getInstance().setListening(false);
                    break;
                }
                case 202:
                case 5001: {
                    // Unregisters first so no further bus messages reach this instance, then
                    // restarts HomeActivity with code 101; when that reaches onNewIntent it clears
                    // the kill flag again and logs out.
                    MessageBus.getInstance().unregister(HomeActivity.this);
                    setNeedKillProcess(true);
                    Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                    intent.putExtra(INTENT_CODE, 101);
                    startActivity(intent);
                    break;
                }
                case 503: {

                    // The payload is cast unchecked and must be a Pair of the bid result and an
                    // Integer; any other payload type throws ClassCastException here.
                    Pair<BidOrderResultEntity, Integer> pair = (Pair<BidOrderResultEntity, Integer>) message.payload;
                    BidOrderResultEntity bidOrderResultEntity = pair.first;
                    int rememberKeepMode = (int) pair.second;

                    // A successful bid shows the order as priority and also reports the ride
                    // change; a failed one shows it as normal, both with the bid message colors.
                    if (bidOrderResultEntity.isBidSucceed()) {
                        bidPriority(bidOrderResultEntity.getRideId(), rememberKeepMode, bidOrderResultEntity.getNewBidMessageColor());
                    } else {
                        bidNormal(bidOrderResultEntity.getRideId(), rememberKeepMode, bidOrderResultEntity.getNewBidMessageColor());
                    }

                    break;
                }
                case 1201: {
                    // The payload must be a Boolean; it switches the fragment's broadcast flag.
                    boolean isWorking = (boolean) message.payload;
                    notifyFragmentWorking(isWorking);
                    break;
                }
                case 1302: {
                    // Sends the server stop request; the local state changes only when it
                    // succeeds.
                    stopMonitoring();
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Answer to the settings button's fetchDispatchConfig call; it closes the loading dialog shown
     * before the request, then opens the order preference screen when a together ride is shown, or
     * the monitor settings screen otherwise, and shows a network error toast on failure.
     */
    public GpsCheckCallback gpsCheckCallback = (isOk) -> {
        dismissLoadingDialog();
        if (isOk) {
            if (DispatchManager.getInstance().isTogetherRideShown()) {
                OrderPrefSettingsActivity.startOrderPrefSettings(this);
            } else {
                OrderMonitorSettingsActivity.launch(this);
            }
        } else {
            ToastUtils.showShortToastRes(R.string.net_error);
        }
    };


    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()) {

                case R.id.cl_message_parent:
                    MessageActivity.open();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    break;
                case R.id.iv_avatar:
                    trackPersonalCenter();
                    HomePageFragment fragment = findHomeFragment();
                    if (fragment != null) {
                        PersonalCenterActivity.launchFrom(HomeActivity.this, fragment.getHomePageInfo());
                    }
                    break;
                case R.id.ivStarLevel:
                case R.id.tvBenefit: // 跳转橙星界面
                    // starType is 2 when the fragment's home page info reports the star-level
                    // system and 1 otherwise, including when the fragment or its info is missing.
                    int starType = findHomeFragment() != null
                            && findHomeFragment().getHomePageInfo() != null
                            && findHomeFragment().getHomePageInfo().isStarLevelSystem()
                            ? 2 : 1;
                    // 司机点击个人页橙星按钮埋点
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("star_type", starType);
                    TrackEventUtils.onEvent(HomeActivity.this, "sjd_czc_click_personal_page_orange_star", eventMap);

                    // Relative H5 path for the chosen type; AppConfig.buildH5Url turns it into the
                    // full address that the deep-link router opens.
                    String url = (starType == 2)
                            ? "web-best-service/"
                            : "didataxi/service_orange/index.html";

                    DeepLinkRouter.getInstance().route(AppConfig.buildH5Url(url),
                            HomeActivity.this, null);
                    break;
                case R.id.abl_title:
                    // Tapping the title bar expands the app bar with animation and scrolls the
                    // home fragment to its top.
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true);
                    }
                    HomePageFragment homeFragment = findHomeFragment();
                    if (homeFragment != null) {
                        homeFragment.scrollToTop();
                    }
                    break;
                case R.id.tv_monitor_start:
                    // Opens the QoE unit for starting work; startBidding's success callback closes
                    // it, and location failures are reported as events under the same unit.
                    QoE.startUnit("unit_monitor_start");
                    QoE.sendNode("unit_monitor_start", "node_monitor_start");
                    onMonitorToggled(true);
                    // Location checks continue only when the callback reports certify as false;
                    // when checkPermission then returns false, offRunnable is handed to the
                    // permission helper, and offRunnable is the path that sets monitorState to 0
                    // and calls refreshMonitorState to start; when it returns true, a
                    // location-failed event is logged and nothing starts.
                    VirtualNumberAuthManager.getInstance().checkAndCertify(VirtualNumberAuthManager.PageType.PAGE_ON_DUTY, HomeActivity.this, (boolean certify) -> {
                        if (!certify) {
                            if (!checkPermission(PermissionUtils.PermissionFlags.FINE_LOCATION,
                                    "用于接单时查看订单「上车点」、行程中「地图导航」相应业务功能，使用定位权限获取用户当前位置信息。")) {
                                PermissionForBetterExperienceHelper.getInstance().checkAndRequest(HomeActivity.this, getOffRunnable(HomeActivity.this));
                            } else {
                                QoE.sendEvent("unit_monitor_start", "node_monitor_start", "event_location_failed", "无位置权限");
                            }
                        }
                    });
                    break;
                case R.id.tv_monitor_stop:
                    // onRunnable sets monitorState to 1 first, so refreshMonitorState takes the
                    // stop branch; after tracking, a research question may then be shown.
                    onRunnable.run();
                    onMonitorToggled(false);
                    onResearchRequested(HomeActivity.this);
                    break;

                case R.id.iv_monitor_setting:
                    // The loading dialog stays up until gpsCheckCallback dismisses it.
                    showLoadingDialog();
                    DispatchManager.getInstance().fetchDispatchConfig(gpsCheckCallback);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Setting 0 and refreshing takes refreshMonitorState's start branch, the location check and
     * startBidding.
     */
    public final Runnable offRunnable = new Runnable() {
        @Override
        public void run() {
            monitorState = 0;
            updateMonitorState(HomeActivity.this);
        }
    };


    /**
     * Setting 1 and refreshing takes the stop branch: the server stop request plus a fragment
     * reload.
     */
    public final Runnable onRunnable = new Runnable() {
        @Override
        public void run() {
            monitorState = 1;
            updateMonitorState(HomeActivity.this);
        }
    };

    /**
     * This and the static helpers below only forward to the given instance's field or method.
     */
    private static void updateMonitorState(HomeActivity dialogJobVideo) {
        dialogJobVideo.refreshMonitorState();
    }

    private static Runnable getOffRunnable(HomeActivity dialogJobVideo) {
        return dialogJobVideo.offRunnable;
    }

    private static HomeViewModel getHomeViewModel(HomeActivity dialogJobVideo) {
        return dialogJobVideo.homeViewModel;
    }

    private static HomeLifecycleObserver getLifecycleObserver(HomeActivity dialogJobVideo) {
        return dialogJobVideo.lifecycleObserver;
    }

    /**
     * Fetches a research question; nothing is shown when question_id is 0 or the question or
     * options text is empty.
     */
    private void loadResearchQuestion() {
        ApiRequest.create("taxi/driver/research")
                .get(new ApiClient.ApiCallback<GetResearchQuestionResp>() {
                    @Override
                    public void onSuccess(final GetResearchQuestionResp researchQuestion) {
                        if (researchQuestion.question_id == 0
                                || TextUtils.isEmpty(researchQuestion.question)
                                || TextUtils.isEmpty(researchQuestion.options_json)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(researchQuestion.options_json);
                            // Collects option keys in the order jsonObject.keys() returns them;
                            // the first key goes to the cancel button and the second to the OK
                            // button.
                            List<String> keyList = new ArrayList<>();
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                keyList.add(iterator.next());
                            }
                            // Fewer than two options means no dialog; keys past the second are
                            // ignored. For example {"a":"X","b":"Y"} shows X and Y, and cancel
                            // submits "a" while OK submits "b".
                            if (keyList.size() < 2) {
                                return;
                            }
                            final String answer1 = jsonObject.getString(keyList.get(0));
                            final String answer2 = jsonObject.getString(keyList.get(1));
                            String answerKey1 = keyList.get(0);
                            String answerKey2 = keyList.get(1);
                            CustomDialogGrey dialog = new CustomDialogGrey(HomeActivity.this,
                                    researchQuestion.question, answer1, answer2);
                            dialog.setCancelListener(() -> {
                                getHomeViewModel(HomeActivity.this).submitResearchAnswer(researchQuestion.question_id, answerKey1);
                            }).setOkListener(() -> {
                                getHomeViewModel(HomeActivity.this).submitResearchAnswer(researchQuestion.question_id, answerKey2);
                            })
                                    .show();
                        } catch (JSONException e) {
                            // Malformed options JSON is printed and no dialog appears.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static void onResearchRequested(HomeActivity dialogJobVideo) {
        dialogJobVideo.loadResearchQuestion();
    }

    /**
     * When mock location is enabled GPS counts as available; otherwise the LocationManager is
     * fetched once and cached, and a null manager counts as disabled.
     */
    private boolean isGpsDisabled() {
        if (LocationSdk.getInstance().isMockLocationEnabled()) {
            return false;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager == null) {
            return true;
        }
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    private void loadNavConfig() {
        ApiRequest.create("taxi/driver/config/nav")
                .get(new ApiClient.ApiCallback<GetNavConfigResp>() {
                    @Override
                    public void onSuccess(GetNavConfigResp getNavConfigResp) {
                        // The server's default navigation choice is stored in the user session.
                        UserSession.getInstance().setDefaultNav(getNavConfigResp.nav);
                    }
                });
    }


    /**
     * Sets the application-wide kill flag and returns the same value; onKeyDown reads the flag to
     * exit the process on back.
     */
    public static boolean setNeedKillProcess(boolean needKillProcess) {
        TaxiDriverApplication.needKillProcess = needKillProcess;
        return needKillProcess;
    }


    public static void startHome(Context context) {
        startHomeWithUri(context, null);
    }


    /**
     * uri may be null; a non-null uri is routed by onCreate's delayed task after one second.
     */
    public static void startHomeWithUri(Context context, @Nullable Uri uri) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setData(uri);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }


    /**
     * Passed to DispatchManager.fetchDispatchConfig, which reports the outcome through onResult.
     */
    public interface GpsCheckCallback {
        void onResult(boolean isGpsEnabled);
    }


    /**
     * Picks the avatar and star icons. The orange avatar shows when orangeStarStatus is nonzero or
     * the star-level system gives a star number above 0; for example status 0 with starNo 3 still
     * shows it.
     */
    private void updateStarLevel(int orangeStarStatus) {
        boolean oranOn = orangeStarStatus != 0;

        boolean starLevelSystem = findHomeFragment() != null && findHomeFragment().getHomePageInfo() != null
                && findHomeFragment().getHomePageInfo().isStarLevelSystem();
        boolean realStarOn = starLevelSystem
                && findHomeFragment().getHomePageInfo().getStarTypeInfo() != null
                && findHomeFragment().getHomePageInfo().getStarTypeInfo().getStarNo() > 0;
        boolean showOran = oranOn || realStarOn;

        Drawable avatarDrawable = ResourcesCompat.getDrawable(getResources(), showOran ? R.drawable.icon_avatar_orange_star : R.drawable.icon_avatar_not_orange_star, null);
        if (avatarView != null) {
            avatarView.setImageDrawable(avatarDrawable);
        }

        if (starLevelView == null || benefitText == null) {
            return;
        }

        // In the star-level system the icon starts at level 0, which is kept when realStarOn is
        // false because starNo is not above 0.
        if (starLevelSystem) {
            int resId = R.drawable.icon_star_level_0;
            if (realStarOn) {
                // starNo 2 to 5 pick their own icons; 1 and any value above 5 fall to level 1.
                switch (findHomeFragment().getHomePageInfo().getStarTypeInfo().getStarNo()) {
                    case 1:
                    default:
                        resId = R.drawable.icon_star_level_1;
                        break;
                    case 2:
                        resId = R.drawable.icon_star_level_2;
                        break;
                    case 3:
                        resId = R.drawable.icon_star_level_3;
                        break;
                    case 4:
                        resId = R.drawable.icon_star_level_4;
                        break;
                    case 5:
                        resId = R.drawable.icon_star_level_5;
                        break;

                }
            }
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            starLevelView.setImageDrawable(drawable);


            // With a star the text shows the equity count, such as 3 formatted into the count
            // message; without one it shows the unlock prompt, and the text is visible in both
            // cases.
            benefitText.setText(realStarOn
                    ? String.format(Locale.getDefault(),
                    "已获%d项权益",
                    findHomeFragment().getHomePageInfo().getStarTypeInfo().getEquityNum())
                    : "解锁星级享权益");
            benefitText.setVisibility(View.VISIBLE);
        } else {
            // Outside the star-level system only the orange-star available or unavailable icon is
            // shown, and the benefit text is removed from the layout.
            int resId = oranOn ? R.drawable.icon_orange_star_available : R.drawable.icon_orange_star_unavailable;
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            starLevelView.setImageDrawable(drawable);
            benefitText.setVisibility(View.GONE);
        }

    }


    /**
     * Posts the start-listening request. skipDialogs is true when setMonitoringFlag restarts
     * listening and false after a button tap or face verification, and it only suppresses the tips
     * dialog.
     */
    private void startBidding(boolean skipDialogs) {
        ApiRequest.create("taxi/driver/biddingOnAir/start").post(new ApiClient.ApiCallback<OnDutyResp>(this) {
            @Override
            public void onSuccess(OnDutyResp response) {
                // The monitoring flag is set even if the activity is gone; the view change is
                // skipped for a destroyed activity.
                OrderMonitor.setMonitoring(true);
                if (!isDestroyed()) {
                    startMonitoring(HomeActivity.this);
                }
                QoE.stopUnit("unit_monitor_start");


                if (!skipDialogs && !isDestroyed()) {
                    if (response != null && !TextUtils.isEmpty(response.getTips())) {
                        getProgressDialog().setContent(response.getTips(), "", "", "我知道了").setAutoDismiss(true).setDismissOnTouchOutside(true).show();


                        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_cheji_login_remind_pop_sw");
                    }
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp response) {
                if (isDestroyed()) {
                    return;
                }
                switch (response.code) {
                    case 605:
                        QoE.sendNode("unit_monitor_start", "node_face_verify");
                        FaceVerifyActivity.launch(3,
                                HomeActivity.this, 100, "unit_monitor_start");
                        break;
                    case 2001:
                        PaymentActivity.launch(HomeActivity.this);
                        break;
                    case 2024:
                        CarInfoComplainActivity.start(HomeActivity.this);
                        break;
                    default:
                        // dialogue_type 1 shows the server message in a dialog, otherwise the base
                        // callback handles the response.
                        if (response.dialogue_type == 1) {

                            // An empty title becomes null so the dialog shows no title text.
                            String title = TextUtils.isEmpty(response.title) ? null : response.title;

                            getProgressDialog().setContent(title, response.message, null, "我知道了").show();
                        } else {
                            super.onApiResponse(response);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Returns null unless the home info lists more than one car and a car number; for example
     * carNums 2 and a non-empty carNo give the fixed prefix plus StringUtils.toChineseDigits of
     * that number.
     */
    private @Nullable
    String buildCarInfoText() {
        HomePageFragment fragment = findHomeFragment();
        if (fragment == null || fragment.getHomePageInfo() == null || fragment.getHomePageInfo().getCarNums() <= 1 || TextUtils.isEmpty(fragment.getHomePageInfo().getCarNo())) {
            return null;
        }
        return "当前驾驶车辆" + StringUtils.toChineseDigits(fragment.getHomePageInfo().getCarNo());
    }

    /**
     * Builds the voice text from a fixed base phrase; when isOpen is true a mode phrase is added,
     * with legacyTogether taking precedence over system, and the car text is appended when
     * present. For example isOpen false with one car gives just the base phrase.
     */
    private String buildStatusText(boolean isOpen, boolean system, boolean legacyTogether) {
        StringBuilder buffer = new StringBuilder("已开始听单");
        if (isOpen) {
            buffer.append(",");
            if (legacyTogether) {
                buffer.append("您正在使用派单车队新模式");
            } else if (system) {
                buffer.append("您正在使用优先派单模式");
            } else {
                buffer.append("您正在使用自主抢单模式");
            }
        }
        String carInfo = buildCarInfoText();
        if (carInfo != null) {
            buffer.append(",").append(carInfo);
        }
        return buffer.toString();
    }


    /**
     * Marks listening in the activity; stopWidth 0 means it was never recorded, so the stop
     * button's width is copied once.
     */
    private void enterMonitorState() {
        if (monitorState == 1) {
            return;
        }

        monitorState = 1;

        if (monitorStartView.stopWidth == 0) {
            monitorStartView.stopWidth = monitorStopView.getWidth();
        }

        monitorStartView.setBackground(R.color.color_ffffcf1b);
        // Mode 2 here and mode 1 in exitMonitorState are the same numbers onViewStateChanged
        // treats as started and reset.
        monitorStartView.setMode(2);
    }


    private void exitMonitorState() {
        if (monitorState == 0) {
            return;
        }

        monitorState = 0;
        // Stops the ripple and shows the start button again, since onViewStateChanged hid it with
        // GONE when listening started.
        rippleView.stop();
        monitorStartView.setVisibility(View.VISIBLE);
        monitorStartView.setBackground(R.color.color_777c8b);
        monitorStartView.setMode(1);
    }


    // 状态为 0 时开始听单，否则停止听单
    private void refreshMonitorState() {
        if (monitorState == 0) {
            checkLocationAndStart(false);
            return;
        }
        stopMonitoring();
        // After the stop request is posted the fragment reloads at once, without waiting for the
        // response.
        notifyMonitorStopped();
    }


    /**
     * Returns null until the fragment is added under its class-name tag; callers check for null.
     */
    private HomePageFragment findHomeFragment() {
        return (HomePageFragment) getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getSimpleName());
    }


    /**
     * refreshData here is for bus events, while notifyMonitorStopped calls reload; both skip a
     * fragment whose view is not alive.
     */
    private void onFragmentShown() {
        HomePageFragment fragment = findHomeFragment();
        if (fragment != null && fragment.isViewAlive()) {
            fragment.refreshData();
        }
    }


    private void notifyMonitorStopped() {
        HomePageFragment fragment = findHomeFragment();
        if (fragment != null && fragment.isViewAlive()) {
            fragment.reload();
        }
    }


    /**
     * Only records the start or end tracking event; it changes no state.
     */
    public static void onMonitorToggled(boolean enabled) {
        trackWorkToggle(enabled);
    }


    /**
     * Posts the stop request; on success the monitoring flag is always cleared, while the view is
     * reset only if the activity still exists.
     */
    public void stopMonitoring() {
        ApiRequest.create("taxi/driver/biddingOnAir/stop").post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
            @Override
            public void onSuccess(BaseHttpResp response) {
                OrderMonitor.setMonitoring(false);
                if (!isDestroyed()) {
                    exitMonitoring(HomeActivity.this);
                }
            }
        });
    }


    /**
     * Order of checks: GPS first (toast, event and return), then the service fee dialog when
     * commission is enabled and the dialog is due, and only then the start request.
     */
    private void checkLocationAndStart(boolean isService) {
        if (isGpsDisabled()) {
            ToastUtils.showShortToast("定位服务不可用，请检查相关设置");
            QoE.sendEvent("unit_monitor_start", "node_monitor_start", "event_location_failed",
                    "未获取到位置数据或GPS不可用");
            return;
        }
        // pendingFlag is set from commission_enable in onHomePageInfo, so before home info arrives
        // this dialog is never shown.
        if (DidaBaseActivity.pendingFlag && shouldShowServiceFeeDialog()) {
            showServiceFeeDialog();
            return;
        }
        startBidding(isService);
    }


    /**
     * Polling starts only when monitorState is already 1; the state change is posted so it runs
     * after the current layout pass.
     */
    private void handleStartedState() {
        if (monitorState == 1) {
            OrderMonitor.startPolling();
            monitorStartedLayout.post(() -> onMonitorStateChanged(monitorState));
        }
    }


    /**
     * Polling stops unconditionally, and the current state, normally 0 here, is posted to
     * onMonitorStateChanged.
     */
    private void handleResetState() {
        OrderMonitor.stopPolling();
        monitorStartView.post(() -> onMonitorStateChanged(monitorState));
    }


    /**
     * Passes the mode to DispatchManager; 1 connects IM if needed, registers this activity as the
     * dispatch listener, plays the start prompt and tells KeepService listening is on; 0 plays the
     * stop prompt and tells KeepService it is off; other values only set the mode.
     */
    public void onMonitorStateChanged(int paramsType) {
        DispatchManager.getInstance().setOrderMode(paramsType);
        if (paramsType == 1) {

            ImManager imService = TaxiDriverApplication.getIMServiceManager();
            if (!imService.isConnected()) {
                imService.connect();
            }

            DispatchManager.getInstance().setListener(HomeActivity.this);

            // systemDispatchCity fills isOpen, auto-dispatch fills system and the together-ride
            // flag fills legacyTogether.
            VoiceCache.playVoice("OUT_", buildStatusText(systemDispatchCity, DispatchManager.getInstance().isAutoDispatch(), DispatchManager.getInstance().isTogetherRideShown()), 1);

            KeepService.onListeningChanged(true);
        } else if (paramsType == 0) {

            VoiceCache.playVoice("RETURN_", "已停止听单", 1);

            KeepService.onListeningChanged(false);
        }
    }

    private static void exitMonitoring(HomeActivity dialogJobVideo) {
        dialogJobVideo.exitMonitorState();
    }

    private static void startMonitoring(HomeActivity dialogJobVideo) {
        dialogJobVideo.enterMonitorState();
    }

    /**
     * recentlyActive is consumed once. If it is set: enabled stops listening; otherwise a pending stop
     * stops, and anything else restarts listening with dialogs suppressed. timedOut is only
     * checked when recentlyActive was not set, and is also cleared once used.
     */
    public void setMonitoringFlag(boolean enabled) {



        // With both flags false nothing happens; for example recentlyActive true with enabled
        // false and no pending stop restarts listening without the tips dialog.
        if (OrderMonitor.recentlyActive) {
            OrderMonitor.recentlyActive = false;

            if (enabled) {
                stopMonitoring();
            } else {
                if (OrderMonitor.isPendingStop()) {
                    stopMonitoring();
                }
                else {
                    checkLocationAndStart(true);
                }
            }
            return;
        }


        if (OrderMonitor.timedOut) {
            OrderMonitor.timedOut = false;
            stopMonitoring();
        }
    }


    @Override
    public void onLoadStart() {
        // Sends the stop request with no callback, so its result is ignored, then finish also
        // destroys DispatchManager.
        ApiRequest.create("taxi/driver/biddingOnAir/stop").post(null);
        finish();
    }

    @Override
    public void onLoadFinish() {
        // Applies the IM and location settings from the cached common config when it and its IM
        // part exist.
        CommonConfigEntity entity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (entity != null) {
            CommonConfigEntity.IMConfigEntity imConfig = entity.im_config;
            if (imConfig != null) {
                applyImConfig(imConfig);
            }
        }
    }


    @Override
    public void onWeatherInfo(@Nullable WeatherInfoResp weatherInfoResp) {
        if (weatherText == null) {
            return;
        }
        // Either part may be missing; for example condition "Sunny" and temperature "25" give the
        // fixed prefix, then "Sunny", then "25℃"; with both empty the text is removed from the
        // layout.
        String weatherStr = weatherInfoResp == null || weatherInfoResp.getData() == null ? null : weatherInfoResp.getData().getCondition();
        String temperature = weatherInfoResp == null || weatherInfoResp.getData() == null ? null : weatherInfoResp.getData().getTemperature();
        if (TextUtils.isEmpty(weatherStr) && TextUtils.isEmpty(temperature)) {
            weatherText.setVisibility(View.GONE);
        } else {
            weatherText.setText("今日");
            if (!TextUtils.isEmpty(weatherStr)) {
                weatherText.append(weatherStr);
            }
            if (!TextUtils.isEmpty(temperature)) {
                weatherText.append(String.format(Locale.getDefault(), "%s℃", temperature));
            }
            weatherText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHomePageInfo(HomePageInfoResp resp) {
        // commission_enable 1 turns on the service fee check in checkLocationAndStart; the
        // dispatch city flag is stored here and handed to DispatchManager.
        DidaBaseActivity.pendingFlag = resp.commission_enable == 1;
        systemDispatchCity = resp.system_dispatch_city_config == 1;
        DispatchManager.getInstance().setPendingRefresh(systemDispatchCity);

        // Refreshes the icons with the current orangeStarStatus, since the star-level data comes
        // from the fragment's home info.
        updateStarLevel(orangeStarStatus);
    }

    @Override
    public void onTodayOperateData(TodayOperateDataResp todayOperateDataResp) {
        // A null response keeps the previous status but still refreshes the icons.
        if (todayOperateDataResp != null) {
            this.orangeStarStatus = todayOperateDataResp.orange_star_status;
        }
        updateStarLevel(orangeStarStatus);
    }

    @Override
    public void onIntValue(int integer) {
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }


    private void trackPersonalCenter() {
        TrackEventUtils.onEvent(this, "sjd_czc_click_personal_center");
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // DispatchManager is torn down on every finish, including onLoadStart and the GPS dialog's
        // cancel.
        DispatchManager.getInstance().destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is face verification from startBidding; success retries the whole start
        // path. Request 101 shows the startup dialog with whether the result was OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {

            checkLocationAndStart(false);
        } else if (requestCode == 101 && lifecycleObserver != null) {
            lifecycleObserver.showStartupDialog(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity exists; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both the flag and the mask are hardware acceleration, so only that bit is turned on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_home);

        // The view model must exist before the lifecycle observer below is built with it.
        observeViewModel();

        TaxiDriverApplication.getIMServiceManager().startKeepAlive();
        orangeStarStatus = PrefStore.getInstance().getUserInt("orange_star_status", 0);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.android_status), false, 0);
        setupViews(savedInstanceState);

        // DispatchManager gets this activity as its context before the first dispatch config fetch
        // below.
        DispatchManager.getInstance().attachContext(this);
        OrderMonitor.refreshState();

        ensureConfigLoaded();

        // Registration lets the @Subscribe-annotated messageListener receive its message types;
        // onDestroy unregisters it.
        MessageBus.getInstance().register(this);

        IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction("android.location.PROVIDERS_CHANGED");
        screenStatusReceiver = new ScreenStatusReceiver();
        registerReceiver(screenStatusReceiver, screenIntentFilter);

        loadNavConfig();
        // After one second, routes any link carried in the launch intent and opens driver
        // certification info when the session reports verified.
        MainThreadUtils.getMainHandler().postDelayed(() -> {
            if (getIntent() != null && getIntent().getData() != null) {
                DeepLinkRouter.getInstance().route(getIntent().getData().toString(),
                        this, "");
                getIntent().setData(Uri.EMPTY);
            }

            if (UserSession.getInstance().isVerified()) {
                DriverCertifyInfoActivity.launchFrom(this);
            }
        }, 1000);

        // Fetches dispatch config with no callback, unlike the settings button which waits for
        // gpsCheckCallback.
        DispatchManager.getInstance().fetchDispatchConfig(null);

        scheduleLogRecall();

        // Kept in a field because bus messages and activity results call into it later.
        lifecycleObserver = new HomeLifecycleObserver(this, homeViewModel);
        getLifecycle().addObserver(lifecycleObserver);

        getLifecycle().addObserver(PermissionForBetterExperienceHelper.getInstance());

        getLifecycle().addObserver(RecalculatePickupDistanceHelper.getInstance().setActivity(this));

        TaxiDriverApplication.initIM("HomeActivity");
    }

    private static void refreshFragment(HomeActivity dialogJobVideo) {
        dialogJobVideo.onFragmentShown();
    }

    private static boolean isResumedActivity(HomeActivity dialogJobVideo) {
        return dialogJobVideo.isResumed;
    }

    /**
     * Start events carry bidonair_type 1 for auto dispatch and 2 otherwise, sent to both tracking
     * channels; end events carry no data.
     */
    public static void trackWorkToggle(boolean enabled) {
        if (enabled) {
            Map<String, Object> map = new HashMap<>();
            map.put("bidonair_type", DispatchManager.getInstance().isAutoDispatch() ? 1 : 2);
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_click_start_work", map);
            TrackEventUtils.onHarleyTEvent("T_sjd_click_start_work", map);
        } else {
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_click_end_work");
            TrackEventUtils.onHarleyTEvent("T_sjd_click_end_work");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown mirrors onCreate: IM keep-alive, bus registration, the screen-on flag, pending
        // requests, the broadcast receiver and the executor.
        TaxiDriverApplication.getIMServiceManager().stopKeepAlive();

        // Releases the push channel that onResume bound to this screen (bindActivity).
        PushManager.getInstance().startPush();

        MessageBus.getInstance().unregister(HomeActivity.this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LegacyApiRequest.cancel(this);
        unregisterReceiver(screenStatusReceiver);

        ExecutorHelper.shutdown();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back restarts the tracker session, then closes an open quick reply view first, exits the
        // process when the kill flag is set or the dynamic icon refresh returns true, and
        // otherwise sends the task to the background so the activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TrackerFacade.endSession(this);
            TrackerFacade.startSession(this);

            if (quickReplyView != null && quickReplyView.isShowing()) {
                quickReplyView.dismiss();
                return true;
            }
            if (TaxiDriverApplication.needKillProcess) {
                System.exit(0);
                return true;
            }
            if (DynamicIconUtils.refreshDynamicIcon(this)) {
                System.exit(0);
                return true;
            }
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String flag = null;
        int code = 0;
        if (intent != null) {
            code = intent.getIntExtra(INTENT_CODE, 0);
            flag = intent.getStringExtra("flag");
        }

        // A "hw_push" flag makes DispatchManager deliver queued orders.
        if ("hw_push".equals(flag)) {
            DispatchManager.getInstance().notifyQueuedOrders();
        }

        // Code 101 comes from the 202 and 5001 bus handler; the kill flag set there is cleared
        // before logging out.
        if (code == 101) {
            TaxiDriverApplication.needKillProcess = false;
            logoutAndExit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ripple is stopped while hidden and started again in onResume if still listening.
        rippleView.stop();
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the permission helper that the start button uses.
        PermissionForBetterExperienceHelper.getInstance().onPermissionResult(this, requestCode);
    }

    @Override
    public void onPermissionsChecked(int requestCode, String[] perms, boolean isGranted) {
        super.onPermissionsChecked(requestCode, perms, isGranted);
        // A granted request 100 lets the lifecycle observer try the startup ad.
        if (100 == requestCode && isGranted) {
            if (lifecycleObserver != null) {
                lifecycleObserver.tryShowStartupAd();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // While GPS is off the dialog shows on every resume; cancel finishes the activity, and
        // confirm opens location settings or shows a toast when no settings screen exists.
        if (isGpsDisabled()) {
            if (gpsDialog == null) {
                gpsDialog = getProgressDialog();
                gpsDialog.setContent("定位设置", "检测当前未开GPS定位，请打开GPS定位，否则将无法使用精准定位和导航系统", "取消", "开启");
                gpsDialog.setCancelable(false);
                gpsDialog.setCanceledOnTouchOutside(false);
                gpsDialog.setOnCancelAction(this::finish);
                gpsDialog.setOnConfirmAction(() -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShortToast("请手动跳转到位置界面进行设置");
                    }
                });
            }
            if (!gpsDialog.isShowing()) {
                gpsDialog.show();
            }
        }
        if (monitorState == 1) {
            rippleView.start();
        }
        // Binds this activity to the push manager on each resume.
        PushManager.getInstance().bindActivity(this);
        TrackEventUtils.onHarleyTEvent("T_sjd_homePage_view");

    }


    /**
     * Skipped when the fragment is missing or its view is not alive, so the value is then dropped.
     */
    private void notifyFragmentWorking(boolean value) {
        HomePageFragment fragment = findHomeFragment();
        if (fragment != null && fragment.isViewAlive()) {
            fragment.setBroadcastEnabled(value);
        }
    }

    /**
     * Does nothing when checkPermission(FINE_LOCATION) returns true. The same guard applies in onRideClick.
     */
    @Override
    public void onTogetherRideClick(long rideId) {
        if (checkPermission(PermissionUtils.PermissionFlags.FINE_LOCATION)) {
            return;
        }
        TogetherRideDetailActivity.launchFromActivity(this, rideId, false);
    }


    @Override
    public void onViewStateChanged(View view, int newState) {
        // State 2 starts the ripple, hides the start button, starts polling and reports the
        // current location; state 1 stops polling; other values do nothing.
        if (newState == 2) {
            rippleView.start();
            monitorStartView.setVisibility(View.GONE);
            handleStartedState();

            LocationHandler.getInstance().reportCurrentLocation();
        } else if (newState == 1) {
            handleResetState();
        }
    }

    /**
     * The parameter named drawable receives the Integer from the 503 payload; false marks the
     * order as not priority.
     */
    private void bidNormal(long rideId, int drawable, List<String> color) {
        DispatchManager.getInstance().showOrderInActivity(rideId, drawable, false, color);
    }

    private void bidPriority(long rideId, int drawable, List<String> color) {
        DispatchManager.getInstance().showOrderInActivity(rideId, drawable, true, color);
        DispatchManager.getInstance().onRideChanged(rideId);
    }

    @Override
    public void onRideClick(long rideId) {
        // Same guard as onTogetherRideClick; otherwise opens order info with 0 as its last
        // argument.
        if (checkPermission(PermissionUtils.PermissionFlags.FINE_LOCATION)) {
            return;
        }
        OrderInfoActivity.launch(this, rideId, 0);
    }
}

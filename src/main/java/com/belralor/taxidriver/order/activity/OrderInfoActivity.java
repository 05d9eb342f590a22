/*
 * Shows one taxi ride to the driver and switches between an in-ride navigation fragment and an
 * out-of-ride fragment as the ride's state changes. Startup runs two requests side by side: one
 * for the SCTX ride id and one for the ride detail. proceedAfterSctxLoad continues only once
 * sctxLoaded is true and taxiRideEntity is set. It then checks permissions, may start SCTX, and
 * routes to a fragment. Bus messages and the fragments' MapRideController callbacks trigger later
 * detail refreshes. A main-thread Handler times the auto-dismiss of the contact and IM guide
 * dialogs and the delayed navigation restart that follows them.
 */
package com.belralor.taxidriver.order.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.tortelix.library.QoE;
import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;
import com.belralor.taxidriver.entity.BaseStringEntity;
import com.belralor.taxidriver.entity.CancelVerificationResp;
import com.belralor.taxidriver.entity.GetSelectedPathResp;
import com.belralor.taxidriver.entity.ImEnableStateResp;
import com.belralor.taxidriver.entity.StartSCTXEntity;
import com.belralor.taxidriver.entity.TaxiRideDetailResp;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;
import com.belralor.taxidriver.entity.TaxiVirtualNumResp;
import com.belralor.taxidriver.order.fragment.OrderNavFragment;
import com.belralor.taxidriver.order.fragment.OutRideFragment;
import com.belralor.taxidriver.order.viewmodel.OrderViewModel;
import com.belralor.taxidriver.order.viewmodel.OutRideViewModel;
import com.belralor.taxidriver.order.widget.CancelCheckDialog;
import com.belralor.taxidriver.setting.activity.FunctionSettingsActivity;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import com.belralor.business.widget.dialog.DialogItemHolder;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.ToastUtils;
import app.util3.PhoneUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import app.driver.util.NumberUtils;
import app.driver.util.VoiceCache;
import app.map.callback2.MapRideController;
import app.order.dialog.CallVirtualNumDialog;
import app.order.dialog.ImGuideDialog;
import app.push2.PushHandler;
import app.dispatch.DispatchManager;
import app.state.LocationStateManager;
import app.map.ride2.RideMapUtils;
import im.handler.ChatHandler;
import app.taxi.voice.prompt.VoicePromptHelper;
import app.config.dynamic.DynamicConfig;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.prefs.PrefStore;
import app.support.PermissionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host activity for a single ride, identified by rideId. Its fragments call back into it through
 * MapRideController for calling the passenger, refreshing, paying, cancelling and feedback.
 */
public final class OrderInfoActivity extends DidaBaseActivity implements MapRideController {

    /**
     * Key name for passing a TaxiRideEntity as an argument. Intent reading here uses only
     * EXTRA_RIDE_ID and EXTRA_SOURCE_FROM.
     */
    public static final String ARGUMENT_TAXI_RIDE = "argument_taxi_ride";

    /**
     * Long extra holding the ride to show. A missing or non-positive value makes onCreate finish
     * right away.
     */
    public static final String EXTRA_RIDE_ID = "extra_ride_id";

    /**
     * Int extra holding one of the SourceFrom values. It decides the tracking, voice and
     * auto-prompt behaviour.
     */
    public static final String EXTRA_SOURCE_FROM = "extra_source_from";

    /**
     * What-codes for the main-thread handler below. The schedule helpers remove any pending copy
     * of a code before re-posting it, so each code has at most one pending message.
     */
    public static final int MSG_DISMISS_IMGUIDE = 128;

    public static final int MSG_NAV_REFRESH = 129;

    public static final int MSG_DISMISS_CONTACT = 130;

    /**
     * Fragment tags used to find the nav fragment and the out-ride fragment inside
     * R.id.fl_container.
     */
    public static final String TAG_IN_ORDER_FRAGMENT = "in_order_fragment";

    public static final String TAG_OUT_RIDE_FRAGMENT = "out_ride_fragment";

    /**
     * Delay before the navigation refresh that follows the IM guide or contact tip.
     */
    public static final long SHORT_DELAY_MS = 1_000L;

    public static final long MEDIUM_DELAY_MS = 3_000L;

    /**
     * Delay after which the IM guide and the contact tip close themselves.
     */
    public static final long LONG_DELAY_MS = 8_000L;

    /**
     * Ride shown by this page. It is set from the intent in onCreate and replaced in onNewIntent,
     * and every bus message and network reply is compared against it.
     */
    public long rideId;

    /**
     * Ride id returned by the SCTX id request. Zero means none, and hasSctxRide() treats any value
     * at or below zero the same way.
     */
    public long sctxRideId;

    public int sourceFrom = SourceFrom.SOURCE_TYPE_0;

    /**
     * Set the first time the ride-page view is reported, so the report is sent at most once per
     * ride. onNewIntent clears it.
     */
    public boolean pageReported;

    /**
     * Set once the detail-page show event for source type 2 is sent from onResume. It is cleared
     * for a new ride.
     */
    public boolean detailReported;

    /**
     * Becomes true on the first window focus. After that, prepareRideView triggers the auto prompt
     * directly instead of waiting for focus.
     */
    public boolean windowFocusHandled;

    /**
     * Latest ride detail. It stays null until the first detail reply arrives, and onNewIntent
     * resets it to null so the startup join waits for the new ride.
     */
    public TaxiRideEntity taxiRideEntity;

    /**
     * Guards against asking for permission flags 2 more than once while a request is pending.
     * onPermissionsChecked resets it.
     */
    public boolean permissionRequested;

    /**
     * One half of the startup join. It is false while the SCTX id request is running and true
     * after any outcome, or from the start for source type 3.
     */
    public boolean sctxLoaded;

    public ImGuideDialog imGuideDialog;

    public DialogItemHolder contactTipDialog;

    public OrderViewModel orderViewModel;

    public OutRideViewModel outRideViewModel;

    /**
     * The bus delivers only the listed message types here. Every case that casts payload to long
     * needs a non-null Long payload, and ride-specific cases ignore payloads for other rides.
     */
    @Subscribe(msgs = {2303, 501, 502, 1401, 506, 1002, 1003, 1004, 1001})
    public final MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            switch (msg.type) {
                case 2303: {
                    JSONObject data = (JSONObject) msg.payload;
                    long pushId = PushHandler.getPushId(data);
                    // Drops pushes with no valid id or for another ride. For example, push id 0 or
                    // a different ride's id speaks nothing.
                    if (pushId <= 0 || pushId != rideId) {
                        break;
                    }
                    String pushInfo = data.optString("pushInfo");
                    if (TextUtils.isEmpty(pushInfo)) {
                        break;
                    }
                    DispatchManager.getInstance().speak(new VoiceEntityWrapper(pushInfo, TaxiVoiceManager.VOICE_LEVEL_NOTICE));
                    break;
                }
                case 1401:
                    // Re-runs the startup join. It is a no-op until both the ride detail and the
                    // SCTX id result are in.
                    proceedAfterSctxLoad();
                    break;
                case 1003: {
                    long changedRideId = (long) msg.payload;
                    // For another ride, this only refreshes SCTX for that ride, and only when the
                    // current ride has no SCTX opened yet an SCTX ride exists. It then returns
                    // without touching this page.
                    if (changedRideId != rideId) {
                        if (taxiRideEntity != null && !taxiRideEntity.hasSCTXOpened() && hasSctxRide()) {
                            RideMapUtils.refreshSctxFor(changedRideId);
                        }
                        return;
                    }
                    // For this ride, the same condition reloads the full detail through the
                    // startup join so SCTX can be started. Otherwise a plain refresh is asked to
                    // delay by SCTX.
                    if (taxiRideEntity != null && !taxiRideEntity.hasSCTXOpened() && hasSctxRide()) {
                        loadRideDetail(rideId);
                    } else {
                        fetchRideDetail(changedRideId, true);
                    }
                    break;
                }
                case 1002: {
                    long contactedRideId = (long) msg.payload;
                    if (contactedRideId != rideId) {
                        return;
                    }
                    fetchRideDetail(contactedRideId, false);
                    break;
                }
                case 1004: {
                    long pathRideId = (long) msg.payload;
                    if (pathRideId != rideId) {
                        return;
                    }
                    loadSelectedPath(pathRideId);
                    break;
                }
                case 1001: {
                    long updatedRideId = (long) msg.payload;
                    if (updatedRideId == rideId) {
                        fetchRideDetail(rideId, false);
                    }
                    break;
                }
                case 502: {
                    // This case and 506 return early while the first detail has not arrived,
                    // because they need fields of the current ride.
                    if (taxiRideEntity == null) return;
                    long payRid = (long) msg.payload;
                    // Only a payment result for the ride on screen closes the progress dialog and
                    // refreshes.
                    if (payRid == taxiRideEntity.taxi_ride_id) {
                        dismissProgressDialog();
                        fetchRideDetail(taxiRideEntity.taxi_ride_id, false);
                    }
                    break;
                }
                case 506: {
                    if (taxiRideEntity == null) return;
                    JSONObject jsonObject = (JSONObject) msg.payload;
                    int level = jsonObject.optInt("msg_level");
                    String nickName = taxiRideEntity.passenger_info != null ? taxiRideEntity.passenger_info.nick_name : "";
                    // The spoken title is the passenger's nickname plus a fixed phrase, then a
                    // label chosen first by ride_type 8 and otherwise by real_time.
                    String title = nickName + "的乘客取消了";
                    String rideKind = taxiRideEntity.real_time == 1 ? "实时订单" : "预约订单";
                    title += taxiRideEntity.ride_type == 8 ? "扬招订单" : rideKind;
                    // A msg_level of 0, which is also the value when the field is missing, is
                    // played at level 2. Any other level is passed through unchanged.
                    VoiceCache.playVoice("CANCLE_", title, level == 0 ? 2 : level);
                    break;
                }
                case 501: {
                    long cancelRideId = (long) msg.payload;
                    // Any non-zero id refreshes the current rideId, not cancelRideId. It also
                    // clears two preference keys derived from the cancelled id; for example, ride
                    // 100 clears keys "102" and "104".
                    if (cancelRideId != 0) {
                        fetchRideDetail(rideId, false);
                        PrefStore.getInstance().removeKey(String.valueOf(cancelRideId + 2));
                        PrefStore.getInstance().removeKey(String.valueOf(cancelRideId + 4));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Bound to the main looper, so the dialog and fragment work below runs on the UI thread.
     * onDestroy clears all of its pending messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DISMISS_IMGUIDE:
                    dismissImGuide();
                    break;
                case MSG_NAV_REFRESH:
                    refreshNavFragment();
                    break;
                case MSG_DISMISS_CONTACT:
                    dismissContactTip();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only source type 2 triggers the two page-show tracking events.
     */
    public static boolean isSourceTypeTwo(int sourceType) {
        return sourceType == SourceFrom.SOURCE_TYPE_2;
    }

    /**
     * Tells whether the SDK in use by the nav fragment matches the ride's sctx_sdk. Null on either
     * side counts as compatible. For example, sctx_sdk 3 with TX gives false, sctx_sdk 4 with DD
     * gives false, and sctx_sdk 1 with either gives true.
     */
    private boolean isSdkCompatible(TaxiRideEntity taxiRideEntity, USE_SDK sdkType) {
        if (taxiRideEntity == null || sdkType == null) {
            return true;
        }
        // sctx_sdk为0或3时需使用DD
        if ((taxiRideEntity.getSctx_sdk() == 0 || taxiRideEntity.getSctx_sdk() == 3) && sdkType != USE_SDK.DD) {
            return false;
        }
        // sctx_sdk为4时需使用TX
        if (taxiRideEntity.getSctx_sdk() == 4 && sdkType != USE_SDK.TX) {
            return false;
        }
        return true;
    }

    /**
     * Starts the page from an existing activity with that activity's transition. No tracking is
     * sent.
     */
    public static void launch(BaseActivity activity, long taxiRideId, int sourceFrom) {
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        intent.putExtra(EXTRA_RIDE_ID, taxiRideId);
        intent.putExtra(EXTRA_SOURCE_FROM, sourceFrom);
        activity.startActivityWithAnim(intent);
    }

    /**
     * Starts the page from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
     * that context has no task of its own. The show-page event is tracked first, for source type 2
     * only.
     */
    public static void launch(long taxiRideId, int sourceFrom) {
        trackShowPage(sourceFrom, taxiRideId);
        Intent intent = new Intent(TaxiDriverApplication.getContext(), OrderInfoActivity.class);
        intent.putExtra(EXTRA_RIDE_ID, taxiRideId);
        intent.putExtra(EXTRA_SOURCE_FROM, sourceFrom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.getContext().startActivity(intent);
    }

    public static void trackShowPage(int sourceFrom, long rideId) {
        if (isSourceTypeTwo(sourceFrom)) {
            Map<String, Object> kv = new HashMap<>();
            kv.put("ride_id", rideId);
            // app_state is 1 when the app is in the background and 0 otherwise.
            kv.put("app_state", TaxiDriverApplication.isBackgroundState() ? 1 : 0);
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_show_order_detail_page_api_invoke", kv);
        }
    }

    /**
     * Leaves outState empty and does not call super. Nothing is saved for recreation, so a
     * recreated page starts again from the intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int getSkinBackgroundColor() {
        return ContextCompat.getColor(this, R.color.skin_F6F7FB_23252A);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    /**
     * Asks the view model for a virtual number. The observer set in initViewModels dials it when
     * it arrives.
     */
    @Override
    public void callPassenger() {
        if (null != orderViewModel) {
            orderViewModel.fetchVirtualNumber(this, rideId);
        }
    }

    @Override
    public void refreshRideDetail() {
        fetchRideDetail(rideId, false);
    }

    @Override
    public void onFeedback() {
        openFeedback();
    }

    /**
     * Ignores the request when there is no view model or ride, or when the parsed price is not
     * positive; for example, "0" returns without a dialog. The initPay result is handled by the
     * payInit observer.
     */
    @Override
    public void submitPayment(String price, String extra) {
        if (null == outRideViewModel || null == taxiRideEntity
                || NumberUtils.parseFloatSafe(price) <= 0) {
            return;
        }
        showLoadingDialog();
        outRideViewModel.initPay(taxiRideEntity.taxi_ride_id,
                taxiRideEntity.isSpecialOfferRide(),
                price,
                taxiRideEntity.getDiscountAmount(),
                extra,
                taxiRideEntity.extra_fee);
    }

    @Override
    @Nullable
    public TaxiRideEntity getCurrentRide() {
        return taxiRideEntity;
    }

    // 当前页为OutRideFragment且其支付或其他状态正在展示
    public boolean isOutRideStatusShown() {
        // Reads whatever fragment currently sits in the container. That is null once the activity
        // is destroyed, and any fragment other than an OutRideFragment gives false.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof OutRideFragment) {
            return ((OutRideFragment) currentFragment).isPayOrOtherStatusShown();
        }
        return false;
    }

    @Nullable
    public Fragment getCurrentFragment() {
        if (isDestroyed()) {
            return null;
        } else {
            return getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    public boolean isDialogShowing() {
        return isImGuideShowing() || isContactTipShowing();
    }

    /**
     * True when no fragment carries the out-ride tag, or when the tagged fragment is not an
     * OutRideFragment.
     */
    public boolean isOutRideAbsent() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(TAG_OUT_RIDE_FRAGMENT);
        if (null == currentFragment || !(currentFragment instanceof OutRideFragment)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasSctxRide() {
        return sctxRideId > 0;
    }

    @Override
    public void finish() {
        // Posts an empty bus message of type 102 each time finish is called, before the activity
        // actually finishes.
        MessageBus.getInstance().postEmpty(102);
        super.finish();
    }

    @Override
    public void onCancelOrder() {
        // Cancellation applies only while the ride is in progress. The verification reply opens a
        // confirm dialog, and only confirming that dialog cancels the ride.
        if (taxiRideEntity != null && taxiRideEntity.isInRide()) {
            checkCancelVerification(taxiRideEntity.taxi_ride_id);
            reportCancelClick(taxiRideEntity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only to a tagged OutRideFragment whose view is alive. Results are
        // dropped on any other page.
        Fragment outRideFragment = getSupportFragmentManager().findFragmentByTag(TAG_OUT_RIDE_FRAGMENT);
        if (null == outRideFragment || !(outRideFragment instanceof OutRideFragment)) {
            return;
        }
        if (((OutRideFragment) outRideFragment).isViewAlive()) {
            outRideFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read before anything else so that rideId and sourceFrom are set for
        // initRide and the auto prompt.
        readRideIntent(getIntent());
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);

        // Registering puts the @Subscribe listener field on the bus. onDestroy unregisters it.
        MessageBus.getInstance().register(this);

        initSctx();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        initViewModels();
        // 首先, 会请求sctx ride id, 这个接口返回时, 会请求sctx
        // 同时, 会请求order ride detail, 这个接口返回时, 会请求sctx
        // 所以需要将这2个请求的结果合并起来再处理
        if (rideId > 0) {
            initRide(rideId);
        } else {
            // A ride id of 0 means there is nothing to show, so the page closes without making any
            // request.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes open dialogs and drops pending handler messages so that no timed dismiss or
        // navigation refresh runs against a destroyed activity.
        dismissImGuide();
        dismissContactTip();
        handler.removeCallbacksAndMessages(null);
        LegacyApiRequest.cancel(this);
        MessageBus.getInstance().unregister(this);
        clearPendingOrder();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a positive ride id different from the current one restarts the flow. Re-delivering
        // the same ride keeps the current page as it is.
        if (isNewRideIntent(intent)) {
            // Clearing these values makes the reports fire again and makes proceedAfterSctxLoad
            // wait for the new detail. windowFocusHandled stays true, so the prompt comes from
            // prepareRideView.
            detailReported = false;
            pageReported = false;
            taxiRideEntity = null;
            setIntent(intent);
            readRideIntent(getIntent());
            if (rideId > 0) {
                initRide(rideId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportDetailPageShow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Handles only the first focus gain. The ride may still be null at this point, in which
        // case handleAutoPrompt returns and prepareRideView fires the prompt later.
        if (hasFocus && !windowFocusHandled) {
            windowFocusHandled = true;
            handleAutoPrompt(taxiRideEntity, true);
        }
    }

    private void readRideIntent(Intent intent) {
        if (intent != null) {
            // Missing extras fall back to ride 0 and source type 0.
            rideId = intent.getLongExtra(EXTRA_RIDE_ID, 0);
            sourceFrom = intent.getIntExtra(EXTRA_SOURCE_FROM, SourceFrom.SOURCE_TYPE_0);
        }
    }

    private boolean isNewRideIntent(Intent intent) {
        // A null intent or a missing extra gives 0, which counts as not new.
        long intentRideId = intent != null ? intent.getLongExtra(EXTRA_RIDE_ID, 0) : 0;
        return intentRideId > 0 && intentRideId != rideId;
    }

    private void initRide(long rideId) {
        // Source type 3 skips the SCTX id request and marks that half of the join as done. The
        // detail reply alone then drives the page.
        if (sourceFrom != SourceFrom.SOURCE_TYPE_3) {
            fetchSctxRideId();
        } else {
            sctxLoaded = true;
        }

        loadRideDetail(rideId);
    }

    private void initSctx() {
        TaxiDriverApplication.initSCTX(this, true);
    }

    private void initViewModels() {
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Both observers are tied to this activity's lifecycle. Virtual numbers go to
        // dialPassengerPhone, and payment init results go to ModifyPaymentActivity.
        orderViewModel.getVirtualNumber().observe(this, (result) -> dialPassengerPhone(OrderInfoActivity.this, result));
        outRideViewModel = ViewModelProviders.of(this).get(OutRideViewModel.class);
        outRideViewModel.payInit.observe(this, result -> ModifyPaymentActivity.handleSendResult(OrderInfoActivity.this, result));
    }

    // 获取SCTX行程id, 其结果与行程详情都返回后再继续处理
    private void fetchSctxRideId() {
        // Marks the join as pending before the request. Each of the three outcomes sets it back to
        // true and retries the join, so a failure never blocks the page.
        sctxLoaded = false;
        ApiRequest.create("taxi/driver/sctx/rideId").get(new ApiClient.ApiCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                sctxLoaded = true;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resp);
                    // A missing field gives 0, which hasSctxRide() treats as no SCTX ride.
                    sctxRideId = jsonObject.optLong("taxi_ride_id", 0);
                } catch (JSONException e) {
                    // On bad JSON, sctxRideId keeps its previous value.
                    e.printStackTrace();
                }
                proceedAfterSctxLoad();
            }

            @Override
            public void onApiResponse(BaseHttpResp errorResp) {
                sctxLoaded = true;
                proceedAfterSctxLoad();
            }

            @Override
            public void onError(Exception e) {
                sctxLoaded = true;
                proceedAfterSctxLoad();
            }
        });
    }

    private void proceedAfterSctxLoad() {
        // A reply that arrives after destroy only closes the loading dialog.
        if (isDestroyed()) {
            dismissLoadingDialog();
            return;
        }
        // Runs only when both the detail and the SCTX result are in. Whichever arrives second
        // performs the work; the first one returns without doing anything.
        if (taxiRideEntity != null && sctxLoaded) {
            dismissLoadingDialog();
            // Without permission flags 2, it asks once with request code 103 and stops here.
            // onPermissionsChecked resumes the flow.
            if (!PermissionUtils.hasPermissionFlags(OrderInfoActivity.this, 2) && !permissionRequested) {
                permissionRequested = true;
                checkPermission(2, 103);
                return;
            }
            reportRidePageShow(taxiRideEntity);
            prepareRideView();
        }
    }

    private void loadSelectedPath(long rideId) {
        CommonConfigEntity commonConfigEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // Route preselection is active only when the common config sets sctx_route_update_enable
        // to 1.
        if (null == commonConfigEntity || 1 != commonConfigEntity.sctx_route_update_enable) {
            return;
        }
        ApiRequest.create("taxi/driver/path/selected")
                .addParam("ride_id", String.valueOf(rideId))
                .get(new ApiClient.ApiCallback<GetSelectedPathResp>() {
                    @Override
                    public void onSuccess(GetSelectedPathResp getSelectedPathResp) {
                        if (null != getSelectedPathResp.preselected_path) {
                            // An empty or null path is ignored. Only a nav fragment with a live
                            // view receives the route.
                            if (null == getSelectedPathResp.preselected_path.path || TextUtils.isEmpty(getSelectedPathResp.preselected_path.path)) {
                                return;
                            }
                            Fragment inRideFragment = getSupportFragmentManager().findFragmentByTag(TAG_IN_ORDER_FRAGMENT);
                            if (inRideFragment instanceof OrderNavFragment) {
                                OrderNavFragment orderNavFragment = (OrderNavFragment) inRideFragment;
                                if (orderNavFragment.isViewAlive()) {
                                    orderNavFragment.selectRoute(getSelectedPathResp.preselected_path.path);
                                }
                            }
                        }
                    }
                });
    }

    private void prepareRideView() {
        // Only real-time rides that are in progress need SCTX started before navigation. Every
        // other ride is routed right away.
        if (taxiRideEntity.isInRide() && taxiRideEntity.isRealTime()) {
            if (!hasSctxRide()) {
                // SCTX rideid不存在, 触发开启sctx, 并在sctx有返回后, 走导航页.
                startSctx(false);
            } else {
                // An existing SCTX ride for a different ride id is restarted with a refresh, but
                // only when the ride allows SCTX updates. Otherwise the page routes with the
                // current state.
                if (sctxRideId != rideId && taxiRideEntity.isEnableUpdateSCTX()) {
                    // 已开启的SCTX行程与当前行程不同, 重新开启并刷新
                    startSctx(true);
                } else {
                    routeByRideState(taxiRideEntity);
                }
            }
        } else {
            routeByRideState(taxiRideEntity);
        }
        // Source type 1 announces the ride status by voice when the page is first prepared.
        if (sourceFrom == SourceFrom.SOURCE_TYPE_1) {
            VoicePromptHelper.speakRideStatus(0, taxiRideEntity.getRideType(), taxiRideEntity.isRealTime());
        }

        // 若窗口焦点已处理，直接在 Activity 回调中触发；否则会在 onWindowFocusChanged 再尝试
        handleAutoPrompt(taxiRideEntity, windowFocusHandled);
    }

    private void fetchImState(long rideId, String passengerCid) {
        ApiRequest.create("taxi/base/im/state")
                .addParam("another_user_cid", passengerCid)
                .addParam("user_cid", UserSession.getInstance().getCid())
                .addParam("business_type", String.valueOf(2))
                .addParam("business_id", String.valueOf(rideId))
                .get(new ApiClient.ApiCallback<ImEnableStateResp>() {
                    @Override
                    public void onSuccess(ImEnableStateResp imEnableStateResp) {
                        if (isDestroyed()) {
                            return;
                        }
                        ArrayList<BaseStringEntity> commonMessageList = null;
                        if (imEnableStateResp != null) {
                            // Dark mode picks the night message list. A null response leaves the
                            // list null.
                            commonMessageList = !isDarkMode() ? imEnableStateResp.common_message_list : imEnableStateResp.night_common_message_list;
                        }
                        // The guide appears only when IM is enabled, third-party IM is not
                        // disabled, and there are quick messages. In any other case, navigation is
                        // refreshed after SHORT_DELAY_MS.
                        if (taxiRideEntity != null && taxiRideEntity.im_enable == 1 && taxiRideEntity.disable_third_im == 0 && !CollectionUtils.isEmpty(commonMessageList)) {
                            showImGuide(commonMessageList);
                            scheduleImGuideDismiss();
                        } else {
                            scheduleNavRefresh(SHORT_DELAY_MS);
                        }
                    }
                });
    }

    private boolean isImGuideShowing() {
        return imGuideDialog != null && imGuideDialog.isShowing();
    }

    private void showImGuide(@NonNull ArrayList<BaseStringEntity> strings) {
        // Closes any earlier guide first so that two guides never stack.
        dismissImGuide();
        imGuideDialog = new ImGuideDialog(this, new ImGuideDialog.ImGuideListener() {
            @Override
            public void onItemSelected(String item) {
                try {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("content", item);
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_guide_click_IMcontent", paramsMap);
                    TrackEventUtils.onHarleyTEvent("T_sjd_guide_click_IMcontent", paramsMap);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // Sends the chosen quick message to the passenger's cid. Only a successful send
                // shows a toast.
                ChatMessage message = buildChatMessage(item);

                ChatHandler.getInstance().sendMessage(message, (success, msg) -> {
                    if (success) {
                        ToastUtils.showShortToast("发送成功");
                    }
                });
            }

            @Override
            public void onCall() {
                try {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("ride_id", rideId);
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_guide_click_call", paramsMap);
                    TrackEventUtils.onHarleyTEvent("T_sjd_guide_click_call", paramsMap);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                if (null != orderViewModel) {
                    orderViewModel.fetchVirtualNumber(OrderInfoActivity.this, rideId);
                }
            }

            @Override
            public void onChatPage() {
                TaxiUserInfoEntity passengerInfo = taxiRideEntity.getPassenger_info();
                // Chat is enabled only when im_enable is non-zero and the XOR gives 1. For
                // example, im_enable 1 with disable_third_im 0 gives 1, while 1 with 1 gives 0.
                int taxiChatEnableTag = (taxiRideEntity.im_enable == 0) ? 0 : (taxiRideEntity.im_enable ^ taxiRideEntity.disable_third_im);
                ChatActivity.start(OrderInfoActivity.this, passengerInfo, taxiChatEnableTag, 1);
            }

            @Override
            public void onDismissed() {
                // Cancels the pending auto-dismiss, then restarts navigation after one second.
                // This runs for both manual and timed dismissal.
                handler.removeMessages(MSG_DISMISS_IMGUIDE);
                scheduleNavRefresh(SHORT_DELAY_MS);
            }

            private ChatMessage buildChatMessage(String item) {
                return ChatMessage.build(item).to(taxiRideEntity.passenger_info.getCid())
                        .type(1).headUrl(UserSession.getInstance().avatarUrl)
                        .gender(UserSession.getInstance().getUserType());
            }
        }, strings);
        imGuideDialog.showDialog();
    }

    private void dismissImGuide() {
        if (isImGuideShowing()) {
            imGuideDialog.dismiss();
        }
    }

    private void scheduleImGuideDismiss() {
        handler.removeMessages(MSG_DISMISS_IMGUIDE);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_IMGUIDE, LONG_DELAY_MS);
    }

    private void showContactTipDialog(long rideId) {
        dismissContactTip();
        // A positive tap fetches a virtual number and dials the passenger through the same
        // observer as callPassenger.
        contactTipDialog = new DialogItemHolder(this)
                .setContent("建议您主动联系乘客确认上车位置，避免乘客取消", "", "", "立即呼叫")
                .setOutsideCancelable(true)
                .setPositiveAction(() -> {
                    if (orderViewModel != null) {
                        orderViewModel.fetchVirtualNumber(OrderInfoActivity.this, rideId);
                    }
                })
                .setDismissAction(positiveSelected -> {
                    if (positiveSelected) {
                        scheduleNavRefresh(SHORT_DELAY_MS);
                    }
                    handler.removeMessages(MSG_DISMISS_CONTACT);
                })
                .setBackCancelable(true);
        contactTipDialog.setCancelable(true);
        contactTipDialog.show();
        scheduleContactTipDismiss();
    }

    private boolean isContactTipShowing() {
        return contactTipDialog != null && contactTipDialog.isShowing();
    }

    private void dismissContactTip() {
        if (isContactTipShowing()) {
            contactTipDialog.dismiss();
        }
    }

    private void scheduleContactTipDismiss() {
        handler.removeMessages(MSG_DISMISS_CONTACT);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_CONTACT, LONG_DELAY_MS);
    }

    private void refreshNavFragment() {
        // Runs only for a ride with SCTX opened and status 2. It also needs a nav fragment whose
        // view is alive and the auto-nav setting turned on.
        if (taxiRideEntity == null || !taxiRideEntity.hasSCTXOpened() || taxiRideEntity.status != 2) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_IN_ORDER_FRAGMENT);
        if (!(fragment instanceof OrderNavFragment)) {
            return;
        }
        OrderNavFragment navFragment = (OrderNavFragment) fragment;
        if (!navFragment.isViewAlive() || !FunctionSettingsActivity.isAutoNavEnabled()) {
            return;
        }
        navFragment.startNavigation(null);
    }

    private void reportRidePageShow(@Nullable TaxiRideEntity taxiRideEntity) {
        // Reports at most once per ride, and only when there is a ride to describe.
        if (pageReported || taxiRideEntity == null) {
            return;
        }
        pageReported = true;
        Map<String, Object> extras = new HashMap<>();
        extras.put("ride_id", taxiRideEntity.taxi_ride_id);
        extras.put("status", taxiRideEntity.status);
        extras.put("is_dynamicPrice_label_sw", taxiRideEntity.getPrice_range());
        TrackEventUtils.onEvent(this, "sjd_rideOnPage_view", extras);
    }

    private void reportCancelClick(@NonNull TaxiRideEntity taxiRideEntity) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ride_id", taxiRideEntity.taxi_ride_id);
        paramsMap.put("status", taxiRideEntity.status);
        TrackEventUtils.onEvent(this, "sjd_click_cancelOrder", paramsMap);
        // harley上报
        TrackEventUtils.onHarleyTEvent("T_sjd_click_cancelOrder", paramsMap);
    }

    private void reportDetailPageShow() {
        // Fires from onResume only once per ride, and only for source type 2.
        if (!detailReported && isSourceTypeTwo(sourceFrom)) {
            detailReported = true;
            Map<String, Object> kv = new HashMap<>();
            kv.put("ride_id", rideId);
            kv.put("app_state", TaxiDriverApplication.isBackgroundState() ? 1 : 0);
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_order_detail_page_show", kv);
        }
    }

    private void handleAutoPrompt(@Nullable TaxiRideEntity taxiRideEntity, boolean hasWindowFocus) {
        // Only source types 1 and 2 get the prompt. It also needs window focus, a real-time ride,
        // and a passenger cid.
        if (sourceFrom != SourceFrom.SOURCE_TYPE_1 && sourceFrom != SourceFrom.SOURCE_TYPE_2) {
            return;
        }
        if (!hasWindowFocus) {
            return;
        }
        if (taxiRideEntity == null || !taxiRideEntity.isRealTime() || taxiRideEntity.getPassenger_info() == null || TextUtils.isEmpty(taxiRideEntity.getPassenger_info().getCid())) {
            return;
        }
        // When the dynamic config enables the telephone guide, the contact tip is shown. Otherwise
        // the IM state request decides between the IM guide and a navigation refresh.
        if (DynamicConfig.getInstance().getDynamicConfig() != null && DynamicConfig.getInstance().getDynamicConfig().getTelephoneGuideEnable() == 1) {
            showContactTipDialog(taxiRideEntity.taxi_ride_id);
        } else {
            fetchImState(taxiRideEntity.taxi_ride_id, taxiRideEntity.getPassenger_info().getCid());
        }
    }

    private void startSctx(boolean needRefresh) {
        // The request always sends sctx_sdk 0. The reply's type decides which SDK is recorded on
        // the ride.
        int sdkType = 0;
        ApiRequest.create("taxi/driver/sctx")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .addParam("sctx_sdk", String.valueOf(sdkType))
                .post(new ApiClient.ApiCallback<StartSCTXEntity>() {
                    @Override
                    public void onSuccess(StartSCTXEntity sctxEntity) {
                        if (isDestroyed()) {
                            return;
                        }

                        // 如果需要刷新sctx，则刷新
                        if (needRefresh) {
                            RideMapUtils.refreshSctx();
                        }
                        // A missing reply or a type of -1 records sdk 0. After that, the page
                        // routes by ride state.
                        if (sctxEntity != null && sctxEntity.type != -1) {
                            taxiRideEntity.setSctx_sdk(sctxEntity.type);
                        } else {
                            taxiRideEntity.setSctx_sdk(0);
                        }
                        routeByRideState(taxiRideEntity);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp errorResp) {
                        if (isDestroyed()) {
                            return;
                        }
                        trackSctxResult(String.valueOf(sdkType), errorResp.code, errorResp.message);
                        // Any API error marks the ride's sdk as -1. A reservation ride with code
                        // 2024 stops here without routing, and shows a toast only on the first
                        // start, not on a refresh.
                        taxiRideEntity.setSctx_sdk(-1);

                        if (taxiRideEntity.real_time == 0 && errorResp.code == 2024) {
                            if (!needRefresh) {
                                ToastUtils.showShortToast("请先完成上一个行程");
                            }
                            return;
                        } else {
                            routeByRideState(taxiRideEntity);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // A network failure while starting SCTX closes the page.
                        finishWithAnimation();
                    }
                });
    }

    /**
     * Reports the SCTX start result. Tracking errors are caught so they never break the callback.
     */
    private void trackSctxResult(String type, int code, String msg) {
        try {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("order_id", rideId);
            paramsMap.put("type", type);
            paramsMap.put("code", code);
            paramsMap.put("msg", msg);
            TrackEventUtils.onEvent(this, "sjd_czc_sctx_api_result", paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInRideFragment(@NonNull TaxiRideEntity taxiRideEntity) {
        if (null != getWindow()) {
            // The screen is kept on during navigation, and showOutRideFragment clears the flag
            // again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Replaces the whole container with a new nav fragment for this ride and commits at once,
        // so later tag lookups find it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                OrderNavFragment.newInstance(taxiRideEntity), TAG_IN_ORDER_FRAGMENT)
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out)
                .commitNowAllowingStateLoss();
    }

    private void showCancelCheck(@NonNull CancelVerificationResp cancelVerificationResp, long rideId) {
        String title;
        // A server head_title wins. Without one, the title depends on whether responsible is 1.
        if (!TextUtils.isEmpty(cancelVerificationResp.head_title)) {
            title = cancelVerificationResp.head_title;
        } else if (cancelVerificationResp.responsible == 1) {
            title = "本次取消有责";
        } else {
            title = "本次取消无责";
        }
        CancelCheckDialog cancelCheckDialog = new CancelCheckDialog(this,
                title,
                cancelVerificationResp.sub_title,
                taxiRideEntity.taxi_ride_id,
                taxiRideEntity.status);
        // Confirming passes the responsible flag from verification on to the cancel request.
        cancelCheckDialog.setConfirmListener(() -> cancelRide(cancelVerificationResp.responsible, rideId)).show();
    }

    private void showOutRideFragment() {
        if (null != getWindow()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentByTag(TAG_OUT_RIDE_FRAGMENT);
        // An existing out-ride fragment is updated in place rather than recreated.
        if (currentFragment instanceof OutRideFragment) {
            ((OutRideFragment) currentFragment).updateChildFragment();
        } else {
            OutRideFragment outRideFragment = OutRideFragment.newInstance();
            Fragment inOrderFragment = fragmentManager.findFragmentByTag(TAG_IN_ORDER_FRAGMENT);
            // A visible nav fragment is hidden and kept under the new out-ride fragment. Otherwise
            // the container is replaced.
            if (inOrderFragment != null && inOrderFragment.isAdded() && !inOrderFragment.isDetached() && inOrderFragment.isVisible()) {
                fragmentManager.beginTransaction().hide(inOrderFragment).add(R.id.fl_container, outRideFragment, TAG_OUT_RIDE_FRAGMENT).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().replace(R.id.fl_container, outRideFragment, TAG_OUT_RIDE_FRAGMENT)
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Debounced: each call moves the single pending refresh to the new delay.
     */
    public void scheduleNavRefresh(long delayMillis) {
        handler.removeMessages(MSG_NAV_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_NAV_REFRESH, delayMillis);
    }

    private void routeByRideState(@NonNull TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity.isInRide()) {
            showInRideFragment(taxiRideEntity);
        } else {
            showOutRideFragment();
        }
    }

    /**
     * Initial or full reload with a loading dialog. Success feeds the startup join, and any
     * failure closes the page.
     */
    private void loadRideDetail(long rideId) {
        showLoadingDialog();
        ApiRequest.create("taxi/base/ride")
                .addParam("taxi_ride_id", String.valueOf(rideId))
                .get(new ApiClient.ApiCallback<TaxiRideDetailResp>(this) {
                    @Override
                    public void onSuccess(TaxiRideDetailResp taxiRideDetailResp) {
                        LocationStateManager.getInstance().updateFromRide(taxiRideDetailResp);
                        taxiRideEntity = taxiRideDetailResp.taxi_ride;
                        proceedAfterSctxLoad();
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp errorResp) {
                        super.onApiResponse(errorResp);
                        dismissLoadingDialog();
                        finishWithAnimation();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        dismissLoadingDialog();
                        finishWithAnimation();
                    }
                });
    }

    /**
     * Silent refresh without a loading dialog. delayBySctx is passed on to the nav fragment's
     * updateRide.
     */
    private void fetchRideDetail(long rid, boolean delayBySctx) {
        ApiRequest.create("taxi/base/ride")
                .addParam("taxi_ride_id", String.valueOf(rid))
                .get(new ApiClient.ApiCallback<TaxiRideDetailResp>(this) {

                    @Override
                    public void onSuccess(TaxiRideDetailResp taxiRideDetailResp) {
                        // Location state is updated from every reply, even before the destroyed
                        // check.
                        LocationStateManager.getInstance().updateFromRide(taxiRideDetailResp);
                        if (isDestroyed()) {
                            return;
                        }
                        // Replies for a ride other than rideId are discarded. This keeps a late
                        // reply for an old ride from overwriting a ride opened through
                        // onNewIntent.
                        if (taxiRideDetailResp.getTaxi_ride() != null && taxiRideDetailResp.getTaxi_ride().getTaxi_ride_id() == rideId) {
                            OrderInfoActivity.this.taxiRideEntity = taxiRideDetailResp.taxi_ride;
                            Fragment inRideFragment = getSupportFragmentManager().findFragmentByTag(TAG_IN_ORDER_FRAGMENT);
                            // A ride that is no longer in progress, or that has no nav fragment,
                            // goes to the out-ride page.
                            if (!taxiRideEntity.isInRide() || !(inRideFragment instanceof OrderNavFragment)) {
                                showOutRideFragment();
                            } else {
                                OrderNavFragment orderNavFragment = (OrderNavFragment) inRideFragment;
                                if (orderNavFragment.isViewAlive()) {
                                    // The nav fragment is updated in place only if its SDK matches
                                    // sctx_sdk. Otherwise a fresh nav fragment replaces it.
                                    if (isSdkCompatible(taxiRideEntity, orderNavFragment.getNavPresenter().getSdkType())) {
                                        orderNavFragment.setRideId(rid);
                                        orderNavFragment.updateRide(taxiRideEntity, delayBySctx);
                                    } else {
                                        showInRideFragment(taxiRideEntity);
                                    }
                                } else {
                                    showOutRideFragment();
                                }
                            }
                            // Each accepted refresh broadcasts the new ride on the bus as type
                            // 601.
                            MessageBus.getInstance().post(601, taxiRideEntity);
                        }
                    }
                });
    }

    private void cancelRide(int responsible, long rid) {
        // The request uses the current ride's id, while rid drives the SCTX refresh and the
        // follow-up detail fetch.
        ApiRequest.create("taxi/ride/base/ride")
                .addParam("taxi_ride_id", String.valueOf(taxiRideEntity.taxi_ride_id))
                .addParam("responsible", String.valueOf(responsible))
                .put(new ApiClient.ApiCallback<BaseHttpResp>() {
                    @Override
                    public void onSuccess(BaseHttpResp baseHttpResp) {
                        ToastUtils.showShortToast("订单已取消");
                        RideMapUtils.refreshSctxFor(rid);
                        fetchRideDetail(rid, false);
                        QoE.stopUnit("unit_order");
                    }
                });
    }

    private void checkCancelVerification(long rid) {
        ApiRequest.create("taxi/base/cancel/verification")
                .addParam("taxi_ride_id", String.valueOf(rid))
                .get(new ApiClient.ApiCallback<CancelVerificationResp>() {
                    @Override
                    public void onSuccess(CancelVerificationResp cancelVerificationResp) {
                        if (isDestroyed()) {
                            return;
                        }
                        // A null verification reply shows no dialog, so nothing is cancelled.
                        if (cancelVerificationResp == null) {
                            return;
                        }
                        showCancelCheck(cancelVerificationResp, rid);
                    }
                });
    }

    private void openFeedback() {
        // The feedback URL needs the passenger's cid, so the call returns without the passenger
        // info.
        if (taxiRideEntity == null || taxiRideEntity.passenger_info == null) {
            return;
        }
        String url = AppConfig.buildH5Url("app/feedback");
        url += "?tcid=" + taxiRideEntity.passenger_info.getCid() + "&ct=" + taxiRideEntity.create_time + "&pho=" + UserSession.getInstance().getPhone() + "&rol=2&rid=" + rideId + "&typ=1";
        DeepLinkRouter.getInstance().route(url, this, null);
    }

    public static void dialPassengerPhone(@NonNull BaseActivity baseActivity, TaxiVirtualNumResp virtualNumResp) {
        // A missing or empty number only shows a toast.
        if (virtualNumResp == null || TextUtils.isEmpty(virtualNumResp.phone_num)) {
            ToastUtils.showShortToast("暂时无法获取号码，请稍后重试");
            return;
        }

        // isShowPhone 1 shows a dialog with the driver's masked phone before calling. Any other
        // value dials directly.
        if (virtualNumResp.isShowPhone == 1) {
            showPhoneMaskDialog(baseActivity, virtualNumResp.phone_num);
        } else {
            PhoneUtils.dialNumber(baseActivity, virtualNumResp.phone_num);
        }
    }

    public static void showPhoneMaskDialog(BaseActivity baseActivity, String mobile) {
        String phone = UserSession.getInstance().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = "注册手机号";
        } else if (phone.length() == 11) {
            try {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new CallVirtualNumDialog(baseActivity).setData(mobile, phone, baseActivity).show();
    }

    @Override
    public void onPermissionsChecked(int requestCode, String[] permissions, boolean granted) {
        super.onPermissionsChecked(requestCode, permissions, granted);
        // Only request 103 from proceedAfterSctxLoad is handled here. A grant initializes SCTX
        // again and retries the join, while a denial shows a toast and closes the page.
        if (requestCode == 103) {
            permissionRequested = false;
            if (granted) {
                initSctx();
                proceedAfterSctxLoad();
            } else {
                ToastUtils.showShortToast("进入行程页失败，请您先授权APP读取设备信息权限、定位权限、存储权限");
                finishWithAnimation();
            }
        }
    }

    /**
     * Source-only int constants for the page's origin. Type 1 speaks the ride status, type 2 sends
     * the page-show events, types 1 and 2 allow the auto prompt, and type 3 skips the SCTX id
     * request.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceFrom {
        int SOURCE_TYPE_0 = 0;

        int SOURCE_TYPE_1 = 1;

        int SOURCE_TYPE_2 = 2;

        int SOURCE_TYPE_3 = 3;
    }
}

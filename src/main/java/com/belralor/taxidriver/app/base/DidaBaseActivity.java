/*
 * Gives driver screens a shared base that runs the order-grab flow, from the grab popup through
 * the server bid to the result dialog and navigation. A tap reaches bidListener and then
 * requestBid. A waiting reply posts a delayed MSG_RETRY_BID, which messageHandler turns into
 * fetchBidStatus; any final answer goes to onBidResult. onBidResult shows bidResultDialog with
 * bidResultTimer, whose finish posts MSG_BID_RESULT so the handler can open an order screen or
 * announce failure. The same class also handles the quick-reply overlay, the service-fee notice
 * and runtime-permission prompts, and subclasses react through the onBidDismissed and
 * onPermissionsChecked hooks.
 */
package com.belralor.taxidriver.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tortelix.library.QoE;
import com.evterix.dordetec.map.model.TYPE;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.entity.BidOrderResp;
import com.belralor.taxidriver.entity.BidOrderResultResp;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.widget.QuickReplyView;
import com.belralor.taxidriver.im.entity.MsgExtraEntity;
import com.belralor.taxidriver.login.UserAgreeDialog;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import app.config3.AppConfig;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.support.PermissionUtils;
import app.prefs.PrefStore;
import app.common2.AntiFraudHelper;
import app.util3.AndroidVersionUtils;
import app.util3.ToastUtils;
import app.dispatch.DispatchManager;
import app.ui.callback.RideItemActionListener;
import taxi.grab.GrabOrderController;
import taxi.grab.GrabOrderView;
import app.order.dialog.BidResultDialog;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import ui.dialog.LoadingDialog;
import com.belralor.business.widget.dialog.DialogItemHolder;
import app.common.LocationSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract so each concrete driver screen inherits one grab popup, one waiting dialog, one result
 * dialog and one handler, all created lazily and released in onDestroy.
 */
public abstract class DidaBaseActivity extends BaseActivity {
    public static final String EXTRA_TAXI_RIDE_ITEM = "extra_taxi_ride_item";
    public static final String EXTRA_COUNT_DOWN = "count_down";
    /**
     * Message codes for messageHandler: 1000 re-polls a bid the server left waiting, and 1001 acts
     * on a bid result after the result dialog closes.
     */
    public static final int MSG_RETRY_BID = 1000;
    public static final int MSG_BID_RESULT = 1001;
    public static final String JUMP_TO_SETTINGS_KEY = "is_jump_to_system_settings_page";
    /**
     * Static, so the value is shared by every instance of every subclass; each onResume starts
     * HomeActivity while it is true.
     */
    public static boolean shouldOpenHome = false;
    /**
     * Read by onNewIntent: when set, a new intent with a positive count_down extra re-opens the
     * grab popup for this ride.
     */
    public TaxiRideItemEntity currentRideItem;
    /**
     * Set by showBidDialog; the service-fee confirm button acts on the grab popup only when this
     * is not -1.
     */
    public int rideIndex;
    /**
     * Together with focusRideType, this holds the last ride won. onBidResult uses the pair to skip
     * a repeated success for the same ride, and bidResultTimer passes the id on in MSG_BID_RESULT.
     */
    public long focusRideId;
    public int focusRideType = 1;
    public static boolean pendingFlag = false;
    /**
     * Static flag that is true while the driver has been sent to the system app settings. It is
     * also written to and read back from the saved instance state, so it survives the activity
     * being recreated.
     */
    public static boolean jumpToSystemSettings = false;
    public GrabOrderView bidDialog;
    public QuickReplyView quickReplyView;
    public DialogItemHolder serviceFeeDialog;
    public LoadingDialog waitingDialog;
    public BidResultDialog bidResultDialog;
    /**
     * Handed to the GrabOrderController when it is built. onDestroy sets it to null, so the
     * controller must be destroyed first.
     */
    public RideItemActionListener bidListener = new RideItemActionListener() {
        @Override
        public void onItemAction(TaxiRideItemEntity taxiRideItemEntity, int index) {
            // 埋点-接到新订单
            QoE.startUnit("unit_order");
            QoE.sendNode("unit_order", "node_order_take_new");
            // A ride whose service fee is inactive is held back until the driver has confirmed the
            // fee notice once. The QoE unit just started is closed again so that no order attempt
            // is recorded.
            if (taxiRideItemEntity.service_fee_inactive == 1
                    && shouldShowServiceFeeDialog()) {
                // 取消埋点
                QoE.stopUnit("unit_order");
                showServiceFeeDialog();
            } else {
                ((GrabOrderController) bidDialog).setPaused(true);
                setBidWaiting(false, 1000);
                DispatchManager.getInstance().stop(false);
                requestBid(index, taxiRideItemEntity);
            }
        }

        @Override
        public void onDismiss() {
            // Closing the popup without grabbing stops dispatch with true first, then calls the
            // subclass hook.
            DispatchManager.getInstance().stop(true);
            onBidDismissed();
        }
    };


    // 收单弹窗事件回调
    public void onBidDismissed() {

    }

    public void clearPendingOrder() {
        DispatchManager.getInstance().clearOrderPending();
    }

    /**
     * Dismisses the grab popup and nothing more. The service-fee confirm button also calls it to
     * close the popup.
     */
    public void updateNightMode() {
        if (bidDialog != null) {
            bidDialog.dismiss();
        }
    }

    /**
     * Returns 0 when no grab popup exists yet. getBidRideType likewise returns 1 in that case,
     * which matches the starting value of focusRideType.
     */
    public long getBidFocusRideId() {
        if (bidDialog != null) {
            return bidDialog.getFocusRideId();
        }
        return 0;
    }

    public int getBidRideType() {
        return bidDialog == null ? 1 : bidDialog.getRideType();
    }


    /**
     * Builds the overlay on first use and attaches it once to the window's content view. Later
     * calls reuse it and show a message only if the overlay is not already visible.
     */
    public void showQuickReply(MsgExtraEntity msgExtraEntity) {

        if (quickReplyView == null) {
            quickReplyView = new QuickReplyView(this);
            // Stops dispatch when no voice is playing or the current voice has level 5, so those
            // prompts do not keep playing after a quick reply.
            quickReplyView.setCallback(() -> {
                if (TaxiVoiceManager.getInstance().getCurVoice() == null || TaxiVoiceManager.getInstance().getCurVoice().getLevel() == 5) {
                    DispatchManager.getInstance().stop(true);
                }

            });
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(quickReplyView);
            }

        }

        if (!quickReplyView.isShowing()) {
            quickReplyView.show(msgExtraEntity);

        }
    }

    /**
     * True until the "konwn_service_fee" preference is written. The key must stay spelled exactly
     * this way to match markServiceFeeKnown.
     */
    public boolean shouldShowServiceFeeDialog() {

        return !PrefStore.getInstance().getBoolean3("konwn_service_fee", false);
    }

    public void initAntiFraud() {
        AntiFraudHelper.initAntiFraud(this, false);
    }

    /**
     * 收费提示弹窗
     */
    public void showServiceFeeDialog() {
        // Returns early if the activity is destroyed or the notice is already showing, so repeated
        // taps never stack two notices.
        if (isDestroyed()) return;
        if (serviceFeeDialog != null && serviceFeeDialog.isShowing()) {
            return;
        }

        serviceFeeDialog = new DialogItemHolder(this)
                .setOutsideCancelable(false)
                .setSingleButton(true).setTexts("各位的哥的姐", getString(R.string.service_fee), null, "我知道了")
                .setLink(getString(R.string.read_service_fee_rule),
                        () -> {
                            // The link opens the service rule H5 page through the deep-link
                            // router, then closes the notice.
                            String serviceFeeUrl = AppConfig.buildH5Url("static/h5/zhuanche/activity/service_rule/index.html");
                            DeepLinkRouter.getInstance().route(serviceFeeUrl, this, null);
                            if (serviceFeeDialog != null && serviceFeeDialog.isShowing())
                                serviceFeeDialog.dismiss();
                        }).setShowLink(true).setOnPositiveClick(() -> {
                    // 标记已显示过
                    markServiceFeeKnown();
                    // Once the driver confirms, the fee flag is stored and an open grab popup is
                    // dismissed. The driver then has to be offered the ride again.
                    if (rideIndex != -1) {
                        if (isBidDialogShowing()) updateNightMode();
                    }
                });
        serviceFeeDialog.show();
    }

    private void markServiceFeeKnown() {
        PrefStore.getInstance().putBoolean3("konwn_service_fee", true);
    }

    public boolean isBidDialogShowing() {
        return bidDialog != null && bidDialog.isShowing();
    }

    public boolean isQuickReplyShowing() {
        return quickReplyView != null && quickReplyView.isShowing();
    }


    /**
     * 更新收单倒计时
     */
    public void updateBidCountDown(int count) {
        // A passenger cancel arrives while the popup exists: dispatch is stopped without the
        // dismiss flag and the new count goes to the controller.
        if (bidDialog != null) {
            DispatchManager.getInstance().stop(false);
            bidDialog.onPassengerCancel(count);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup only when auto-bidding is off. During auto-bidding the key is
        // swallowed, and quick reply or the normal back action are not reached.
        if (bidDialog != null && bidDialog.isShowing()) {
            if (!DispatchManager.getInstance().isAutoBidding()) {
                bidDialog.dismiss();
            }
        } else if (quickReplyView != null && quickReplyView.isShowing()) {
            quickReplyView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the hardware volume keys adjust the music stream on these screens.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending legacy requests tied to this activity. dismissWaitingDialog also clears
        // every queued handler message, so no retry or result message runs after destruction.
        LegacyApiRequest.cancel(this);
        dismissWaitingDialog();
        if (bidDialog != null) {
            bidDialog.destroy();
            bidDialog = null;
        }
        // The timer is cancelled and the result dialog dismissed after the popup is torn down, so
        // a running countdown cannot call back into a closed screen.
        bidListener = null;
        if (bidResultTimer != null) {
            bidResultTimer.cancel();
        }
        dismissBidResultDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        //存在待收订单时重新展示收单弹窗
        if (currentRideItem != null) {
            // A count of 0 or a missing extra leaves the popup closed. For example, count_down=12
            // re-shows it for the held ride.
            int count = intent.getIntExtra(EXTRA_COUNT_DOWN, 0);
            if (count > 0) {
                showBidDialog(currentRideItem, count, 1);
            }
        }
        reportResidentNotification(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the system dialog returns, permissions that may still be requested are asked for
        // again, the subclass is told whether all of them are now granted, and anti-fraud init
        // runs.
        PermissionUtils.requestPermissionsIfNeeded(this, permissions);
        onPermissionsChecked(requestCode, permissions,
                PermissionUtils.hasPermissions((Context) this, permissions));
        initAntiFraud();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the static settings flag after the process or activity is recreated, so
        // onResume can still finish the settings round trip.
        jumpToSystemSettings = savedInstanceState.getBoolean(JUMP_TO_SETTINGS_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
        DispatchManager.getInstance().clearOrderPending();
        redirectToHomeIfNeeded();

        // Back from the system settings page: the flag is cleared before anti-fraud init, so init
        // runs only once per trip.
        if (jumpToSystemSettings) {
            jumpToSystemSettings = false;
            initAntiFraud();
        }
    }

    private void redirectToHomeIfNeeded() {
        if (shouldOpenHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("intent_code", 101);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onRestoreInstanceState under JUMP_TO_SETTINGS_KEY.
        outState.putBoolean(JUMP_TO_SETTINGS_KEY, jumpToSystemSettings);
    }

    public boolean checkPermission(int permissions) {
        return checkPermission(permissions, (String) null);
    }

    /**
     * Uses REQUEST_CODE_BASE when no request code is given.
     */
    public boolean checkPermission(int permissions, @Nullable String reminderTip) {
        return requestPermissionWithText(permissions, RequestCode.REQUEST_CODE_BASE, reminderTip);
    }

    public boolean checkPermission(int permissions, int requestCode) {
        return requestPermissionWithText(permissions, requestCode, null);
    }

    /**
     * Returns true when a rationale dialog was shown because a permission in the flags is missing
     * on Android 6 or later. Returns false otherwise, including on every older version, and in
     * that case runs anti-fraud init straight away.
     */
    public boolean requestPermissionWithText(int permissions, int requestCode,
                                             @Nullable String reminderTip) {
        boolean shouldRequestPermission = false;
        if (AndroidVersionUtils.isAtLeastMarshmallow() &&
                !PermissionUtils.hasPermissionFlags(this, permissions)) {
            shouldRequestPermission = true;
            showPermissionRationale(permissions, requestCode, reminderTip);
        }
        if (!shouldRequestPermission) {
            initAntiFraud();
        }
        return shouldRequestPermission;
    }

    @RequiresApi(api = 23)
    private void showPermissionRationale(int permissions, int requestCode,
                                         @Nullable String reminderTip) {
        String[] checkPermissions = PermissionUtils.flagsToPermissions(permissions);
        // Chooses between asking again in-app and sending the driver to the system settings, where
        // the permission has to be switched on by hand.
        boolean shouldRequestPermission = PermissionUtils.shouldRequestPermission(permissions) ||
                PermissionUtils.shouldShowRationale(this, checkPermissions);
        String title = PermissionUtils.buildPermissionTip((Context) this, checkPermissions);
        if (TextUtils.isEmpty(reminderTip)) {
            reminderTip = PermissionUtils.buildPermissionMessage(this, checkPermissions, shouldRequestPermission);
        }
        // The button text follows that choice: "确定" requests the permissions, and "去打开" opens the
        // settings.
        String btnText = shouldRequestPermission ? "确定" : "去打开";
        Dialog dialog = new DialogItemHolder(this).setTexts(title, reminderTip, "取消", btnText)
                .setOnPositiveClick(() -> {
                    if (shouldRequestPermission) {
                        requestPermissions(checkPermissions, requestCode);
                    } else {
                        PermissionUtils.openAppSettings(this);
                        // Marks the trip to settings so that onResume runs anti-fraud init when
                        // the driver returns.
                        jumpToSystemSettings = true;
                    }
                })
                .setOnNegativeClick(() -> onPermissionsChecked(requestCode, checkPermissions, false));
        // Not cancelable, so the driver must pick a button. Cancel reports onPermissionsChecked
        // with enabled=false.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 权限检查完成回调
     */
    public void onPermissionsChecked(int requestCode, String[] permissions, boolean enabled) {

    }

    /**
     * A null item is ignored. The controller is built even while the service-fee notice is open,
     * but in that case no ride is shown and rideIndex is left unchanged.
     */
    public void showBidDialog(TaxiRideItemEntity item, int source, int count) {
        if (item == null) {
            return;
        }
        ensureBidDialog();
        if (serviceFeeDialog != null && serviceFeeDialog.isShowing())
            return;
        this.rideIndex = source;
        bidDialog.showRide(item, source, count);
    }

    /**
     * Only creates a GrabOrderController, which is why bidListener can cast bidDialog to that
     * type.
     */
    private void ensureBidDialog() {
        if (bidDialog == null) {
            bidDialog = new GrabOrderController(this, bidListener);
        }
    }

    private void ensureBidResultDialog() {
        if (bidResultDialog == null) {
            bidResultDialog = new BidResultDialog(this);
        }
    }

    private void hideBidDialog() {
        if (bidDialog != null) {
            bidDialog.closeDialog();
        }
    }

    private void dismissWaitingDialog() {
        // Drops every pending message on messageHandler, including queued MSG_RETRY_BID and
        // MSG_BID_RESULT, not only the waiting dialog.
        messageHandler.removeCallbacksAndMessages(null);
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    private void dismissBidResultDialog() {
        if (bidResultDialog != null && bidResultDialog.isShowing()) {
            bidResultDialog.dismiss();
        }
    }

    /**
     * 抢单结果弹窗的倒计时
     */
    public final CountDownTimer bidResultTimer = new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The 2000 ms one-shot timer's finish closes the result dialog and passes its success
            // state on. The ride id is focusRideId, which onBidResult updates only when a bid
            // succeeds.
            if (isDestroyed()) {
                return;
            }
            dismissBidResultDialog();
            sendBidResultMessage(bidResultDialog.isBidSuccess(), focusRideId);
        }
    };

    /**
     * Runs on the main looper. Each message is dropped while isWindowFocused() is false, so a
     * screen in the background does not navigate or speak.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!isWindowFocused()) {
                return;
            }
            switch (msg.what) {
                case MSG_BID_RESULT: {
                    Bundle data = msg.getData();
                    boolean isSuccess = data.getBoolean("result");
                    long id = data.getLong("id");
                    if (isSuccess) {
                        // In together-ride mode, the detail screen is opened unless this activity
                        // already is one whose isRideStarted returns false.
                        if (TaxiRideItemEntity.isTogetherRide(DispatchManager.getInstance().getCurrentMode())
                                && (!(DidaBaseActivity.this instanceof TogetherRideDetailActivity)
                                || ((TogetherRideDetailActivity) DidaBaseActivity.this).isRideStarted())) {
                            TogetherRideDetailActivity.launchFromActivity(DidaBaseActivity.this, id, true);
                        } else {
                            // Inside the non-together branch: on an OrderInfoActivity whose
                            // isOutRideStatusShown() is false, only a toast is shown. Every other
                            // screen opens OrderInfoActivity for the ride id.
                            if (DidaBaseActivity.this instanceof OrderInfoActivity && !((OrderInfoActivity) DidaBaseActivity.this).isOutRideStatusShown()) {
                                ToastUtils.showShortToast("已为您成功抢单");
                            } else {
                                OrderInfoActivity.launch(DidaBaseActivity.this, id, 1);
                            }
                        }
                        //抢单成功事件
                        reportGetOrder(1, "", id);
                    } else {
                        // On failure, the waiting dialog and queued messages are cleared, and the
                        // failure is spoken as a level-2 voice.
                        dismissWaitingDialog();
                        DispatchManager.getInstance().speak(new VoiceEntityWrapper("抢单失败", 2));
                    }
                    // Closes the grab popup in both outcomes.
                    hideBidDialog();
                    break;
                }
                // Runs when the server's wait time has passed and asks for the final bid state.
                case MSG_RETRY_BID: {
                    Bundle data = msg.getData();
                    fetchBidStatus(data.getLong("rideId"), data.getInt("rideType"), data.getBoolean("realtime"), data.getBoolean("isTogetherRide"));
                    break;
                }

            }
        }
    };

    public void updateBidDialogInfo(long focusRideId, Map<String, Object> params) {
        if (bidDialog != null) {
            bidDialog.updateRide(focusRideId, params);
        }
    }

    /**
     * Sends the grab as an HTTP DELETE. Every reply ends in onBidResult, except codes 2001, 205
     * and 401, and the waiting status, which schedules a later poll.
     */
    private void requestBid(int source, @NonNull TaxiRideItemEntity item) {
        boolean isFutureRide = TaxiRideUtils.isFutureRideItem(item);
        long rideId = item.getFocusRideId();
        long subRideId = item.getSubRideId();
        // Future (together) rides use the together endpoint with together_ride_id. Other rides use
        // the ride endpoint with focus_ride_id, plus sub_ride_id only when it is above 0.
        ApiRequest request = isFutureRide ?
                ApiRequest.create("taxi/ride/driver/together/ride")
                        .addParam("together_ride_id", String.valueOf(rideId)) :
                ApiRequest.create("taxi/ride/driver/ride").addParam("focus_ride_id", String.valueOf(rideId));
        if (!isFutureRide && subRideId > 0) {
            request.addParam("sub_ride_id", String.valueOf(subRideId));
        }
        // map_type is "2" when the location SDK uses the TENCENT map and "1" for any other map.
        request.addParam("is_autobidding", String.valueOf(item.is_auto_bidding))
                .addParam("is_sameway", String.valueOf(item.dispatch_type))
                .addParam("rideSource", String.valueOf(source))
                .addParam(
                        "map_type",
                        LocationSdk.getInstance().getMapType() == TYPE.TENCENT ? "2" : "1")
                .delete(new ApiClient.ApiCallback<BidOrderResp>(this) {
                    @Override
                    public void onSuccess(BidOrderResp result) {
                        if (DidaBaseActivity.this.isDestroyed()) {
                            return;
                        }

                        int status = result.getBid_status();
                        switch (status) {
                            case BidOrderResp.BidStatusEnum.BID_STATUS_WAITING: {
                                // The value is in milliseconds and serves both as the loading
                                // countdown and as the retry delay. For example, 3000 shows a 3000
                                // ms wait and polls the bid status 3000 ms later.
                                long secondsLeft = result.getWaitTimeMilliseconds();
                                setBidWaiting(true, secondsLeft);
                                Message msg = messageHandler.obtainMessage(MSG_RETRY_BID);
                                Bundle data = new Bundle();
                                data.putLong("rideId", rideId);
                                data.putInt("rideType", item.getRideType());
                                data.putBoolean("realtime", item.isRealTime());
                                data.putBoolean("isTogetherRide", isFutureRide);
                                msg.setData(data);
                                messageHandler.sendMessageDelayed(msg, secondsLeft);
                                break;
                            }
                            case BidOrderResp.BidStatusEnum.BID_STATUS_FAILED: {
                                onBidResult(rideId, item.getRideType(), false, result.getNewBidMessageColor());
                                break;
                            }
                            case BidOrderResp.BidStatusEnum.BID_STATUS_SUCCESS: {
                                // On success, dispatch ends the ride and refreshes before the
                                // result is shown. fetchBidStatus does the same.
                                DispatchManager.getInstance().endRideAndRefresh(item.isRealTime(), rideId);
                                onBidResult(rideId, item.getRideType(), true, result.getNewBidMessageColor());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        // Code 2001 sends the driver to PaymentActivity and closes both dialogs
                        // without showing a result dialog.
                        if (resp.code == 2001) {
                            QoE.stopUnit("unit_order");
                            PaymentActivity.launch(DidaBaseActivity.this);
                            dismissWaitingDialog();
                            hideBidDialog();
                        } else if (resp.code == 205 || resp.code == 401) {
                            QoE.stopUnit("unit_order");
                            dismissWaitingDialog();
                            ToastUtils.showShortToast(resp.message);
                            MessageBus.getInstance().postEmpty(5001);
                        } else {
                            List<String> errMsg = new ArrayList<>();
                            errMsg.add(resp.message);
                            onBidResult(rideId, item.getRideType(), false, errMsg);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // A network error fails the bid with no message list.
                        onBidResult(rideId, item.getRideType(), false, null);
                    }
                });
    }


    /**
     * Polls the bid state with a GET. Together rides send together_ride_id and other rides send
     * taxi_ride_id, matching the id field requestBid used.
     */
    private void fetchBidStatus(final long rideId, final int rideType, boolean realtime, boolean isTogetherRide) {
        ApiRequest.create("taxi/driver/bid/status")
                .addParam(isTogetherRide ? "together_ride_id" : "taxi_ride_id", String.valueOf(rideId))
                .get(new ApiClient.ApiCallback<BidOrderResultResp>(DidaBaseActivity.this) {
                    @Override
                    public void onSuccess(BidOrderResultResp result) {
                        if (result.isBidSucceed()) {
                            DispatchManager.getInstance().endRideAndRefresh(realtime, rideId);
                            onBidResult(rideId, rideType, true, result.getNewBidMessageColor());
                        } else {
                            onBidResult(rideId, rideType, false, result.getNewBidMessageColor());
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        List<String> errMsg = new ArrayList<>();
                        errMsg.add(resp.message);
                        onBidResult(rideId, rideType, false, errMsg);
                    }

                    @Override
                    public void onError(Exception e) {
                        List<String> errMsg = new ArrayList<>();
                        // A transport error gives the driver a fixed message asking them to check
                        // the network.
                        errMsg.add("获取订单状态失败,请检查网络连接");
                        onBidResult(rideId, rideType, false, errMsg);
                    }
                });
    }

    /**
     * The QoE node or stop is recorded before the focus check, so the order unit is closed even
     * when the screen is in the background.
     */
    public void onBidResult(long rideId, int rideType, boolean success, @Nullable List<String> messageColor) {

        if (success) {
            QoE.sendNode("unit_order", "node_order_pick_up");
        } else {
            QoE.stopUnit("unit_order");
        }
        // Without window focus, the waiting dialog stays up and no result dialog appears.
        if (!isWindowFocused()) {
            return;
        }
        // Also clears queued handler messages before the result dialog appears.
        dismissWaitingDialog();

        // A repeated success for the ride already in focus is ignored. For example, if
        // focusRideId=88 and focusRideType=1, another success for ride 88 of type 1 returns here.
        if (success && focusRideId == rideId && rideType == focusRideType) {
            return;
        }
        // The ride id is passed to setIgnoredRideId whether the bid won or lost.
        DispatchManager.getInstance().setIgnoredRideId(rideId);
        if (success) {
            focusRideId = rideId;
            focusRideType = rideType;
        } else {
            // Failures are tracked with the message list's toString() text, or null when there is
            // no list.
            reportGetOrder(0, messageColor != null ? messageColor.toString() : null, rideId);
        }
        if (isDestroyed()) {
            return;
        }
        showBidResultDialog(success, messageColor, bidResultTimer);
    }

    /**
     * Skipped while the window lacks focus. The loading dialog is created once and reused for each
     * bid.
     */
    private void setBidWaiting(final boolean isbidWaiting, long waitingTime) {
        if (!isWindowFocused()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new LoadingDialog(this);
        }
        waitingDialog.show();
        waitingDialog.startLoading(isbidWaiting, waitingTime);
    }


    private void sendBidResultMessage(boolean success, long rideId) {
        Message msg = messageHandler.obtainMessage(MSG_BID_RESULT);
        Bundle data = new Bundle();
        data.putBoolean("result", success);
        data.putLong("id", rideId);
        msg.setData(data);
        // A failed result waits 1000 ms before the handler acts, while a success is handled at
        // once.
        long delay = success ? 0 : 1000;
        messageHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * Any exception while building or sending the tracking event is caught and printed, so
     * analytics never breaks the bid flow.
     */
    private void reportGetOrder(int status, String errorMsg, long orderId) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("code", status);
            params.put("msg", errorMsg);
            params.put("order_id", orderId);
            params.put("type", 0);
            TrackEventUtils.onEvent(this, "sjd_service_czc_get_order", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog gets the success flag and message list as a map under "bid_state" and
     * "message_list", along with the timer whose finish posts MSG_BID_RESULT.
     */
    private void showBidResultDialog(boolean success, @Nullable List<String> messageColor,
                                     @NonNull CountDownTimer countDownTimer) {
        ensureBidResultDialog();
        Map<String, Object> info = new HashMap<>();
        info.put("bid_state", success);
        info.put("message_list", messageColor);
        bidResultDialog.updateData(info);
        bidResultDialog.setCountDownTimer(countDownTimer);
        bidResultDialog.show();
    }

    /**
     * Logs a tap on the resident notification only when the intent carries non-empty notification
     * text.
     */
    private void reportResidentNotification(@NonNull Intent intent) {
        String msg = intent.getStringExtra("resident_notification_content");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("msg", msg);
        TrackEventUtils.onEvent(this, "sjd_basic_app_click_resident_notice", params);
    }

    /**
     * Request codes for the permission helpers. REQUEST_CODE_BASE is the default used by
     * checkPermission(int, String).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestCode {
        int REQUEST_CODE_BASE = 100;
        int REQUEST_CODE_LOCATION = 101;
        int REQUEST_CODE_CAMERA = 102;
        int REQUEST_CODE_STORAGE = 103;
        int REQUEST_CODE_PHONE = 104;
    }

    /**
     * Shows the non-cancelable user agreement dialog from any context, so a choice has to be made
     * through the listener.
     */
    public static void showUserAgreeDialog(@NonNull Context context, UserAgreeDialog.OnAgreeListener onAgreeListener) {
        UserAgreeDialog userAgreeDialog = new UserAgreeDialog(context);
        userAgreeDialog.setCancelable(false);
        userAgreeDialog.setAgreeListener(onAgreeListener);
        userAgreeDialog.show();
    }
}

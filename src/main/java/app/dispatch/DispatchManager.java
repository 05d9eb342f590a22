/*
 * Receives ride offers and order events from OrderHandler through orderListener and keeps pending
 * offers in rideQueue, with real-time rides first and each section ordered by descending score. It
 * hands them to TaxiVoiceManager, which pulls the next offer or IM message through the
 * MonitorPlayCallback installed in initVoiceManager. Each pulled offer is shown on the top
 * DidaBaseActivity as a bid dialog or by relaunching that activity, and is announced with a sound
 * and optional speech. The driver's dispatch profile and the city configuration are fetched and
 * saved over HTTP, and some setting changes empty the queue. attachContext must run first, since
 * the voice manager is only created while context is set, and destroy undoes it.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.entity.CityDispatchConfigEntity;
import com.belralor.taxidriver.entity.DriverDispatchProfileEntity;
import com.belralor.taxidriver.entity.MonitorConfigResp;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.StartSCTXEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.activity.LockScreenActivity;
import com.belralor.taxidriver.home.activity.OrderMonitorSettingsActivity;
import com.belralor.taxidriver.home.controller.RecalculatePickupDistanceHelper;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.entity.VoiceMsgEntity;
import com.belralor.taxidriver.login.activity.StartActivity;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceResEntity;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;

import app.common2.UserSession;
import app.config3.AppConfig;
import app.ui.callback.HomePageCallback;
import taxi.grab.GrabOrderDialog;
import app.map.ride.SctxManager;
import app.message.MessageBus;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.order.show.OrderShowRecorder;
import app.tracker.LogStore;
import app.ad.util.CollectionUtils;
import app.ad.util.TrackEventUtils;
import im.callback.OrderCallback;
import im.handler.OrderHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 司机端订单播报与派单配置管理类
 */
public class DispatchManager {
    /**
     * Handled on the main-looper handler; each delivery increments retryCount, and a new fetch
     * starts only while retryCount is below MAX_RETRY_COUNT.
     */
    public static final int MSG_RETRY_CONFIG = 103;
    public static final int MSG_REFRESH = 105;
    /**
     * Queue cap checked in onRideReceived before a new ride is inserted; at 10 entries the tail
     * ride, the lowest in priority, is dropped and reported with reason 3.
     */
    public static final int MAX_QUEUE_SIZE = 10;
    /**
     * Together with handleConfigResult, limits automatic config retries after a failed fetch
     * without a listener to five, spaced two seconds apart, before retryCount resets to 0.
     */
    public static final int MAX_RETRY_COUNT = 5;
    public static final byte BYTE_ON = 1;
    public static final byte BYTE_OFF = 0;
    /**
     * Bid countdown used when dispatchType is 0; any other dispatch type gets
     * COUNT_DOWN_SECONDS_SHORT. getCountDownSeconds returns it for dialogs, relaunch intents and
     * the voice manager.
     */
    public static final int COUNT_DOWN_SECONDS_LONG = 12;
    public static final int COUNT_DOWN_SECONDS_SHORT = 5;
    /**
     * ride队列移除原因
     */
    public static final int REMOVE_REASON_REPLACED = 5;

    /**
     * Copied from the profile's listen_type on each config fetch or save; 0 selects the long
     * countdown and spoken order text, other values a sound-only announcement and the short
     * countdown.
     */
    public int dispatchType = 0;
    /**
     * 1 means queue mode: rides are accepted and the voice callback may pull them. 0 makes
     * incoming rides get rejected with a receive-error event, and setOrderMode(0) or destroy
     * empties the queue.
     */
    public int orderMode;
    public HomePageCallback callback;
    public PowerManager powerManager;
    // 为true时不从队列中取订单播报
    public boolean orderPending;
    // 待播报的订单队列
    public LinkedList<TaxiRideItemEntity> rideQueue;
    /**
     * Created lazily by initVoiceManager and set back to null by releaseVoiceManager; callers
     * null-check it because it stays null while context is null.
     */
    public TaxiVoiceManager voiceManager;
    // 司机的派单配置
    public DriverDispatchProfileEntity driverProfile;
    /**
     * Replaced on each successful config fetch; isAutoBidding needs a flag in both this and
     * driverProfile.
     */
    public CityDispatchConfigEntity cityConfig;
    // 待播报的IM消息
    public VoiceMsgEntity pendingMessage;
    public boolean pendingRefresh;
    /**
     * When true, a paused activity gets LockScreenActivity instead of a relaunch, and
     * acquireWakeLock actually takes a wake lock.
     */
    public boolean keepAwake = false;
    /**
     * Tracked so setVoicePaused only acts on a real change of state.
     */
    public boolean voicePaused;

    /**
     * Counts scheduled config retries; reset to 0 when a listener-driven fetch fails or the retry
     * limit is reached.
     */
    public int retryCount = 0;
    /**
     * Set from the config response status; isDispatching treats 3 as dispatching.
     */
    public int dispatchStatus;
    // 最近一次播报订单对应的行程
    public OnAirTaxiRideEntity onAirRide;
    /**
     * Set through the chainable setMode; requestSctxRide returns without a request when it is 15.
     */
    public int mode;
    /**
     * An order id that showOrderInActivity skips; since the field starts at 0, an id of 0 is
     * skipped until another id is set.
     */
    public long ignoredRideId;
    /**
     * Starts true; setListening(false) also pauses SctxManager, and endRideAndRefresh turns it
     * back on.
     */
    public boolean listening = true;
    /**
     * Read by onRideChanged to decide whether to drop real-time rides and start the ride request.
     */
    public boolean autoDispatch;

    /**
     * Set by attachContext and cleared by destroy; initVoiceManager and reportBidClick do nothing
     * while it is null.
     */
    public Context context;

    /**
     * Bound to the main looper, so refreshes and config retries run on the UI thread even when
     * posted from another thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    // Debounced refresh from scheduleRefresh: asks the voice manager to pull the
                    // next queued ride.
                    notifyQueuedOrders();
                    break;
                case MSG_RETRY_CONFIG:
                    // The check runs before the increment and the fetch is asynchronous, so
                    // handleConfigResult sees the incremented count. With count 4 the fifth retry
                    // starts and the count becomes 5; a further failure then resets the count
                    // instead of scheduling again.
                    if (retryCount < MAX_RETRY_COUNT) {
                        fetchDispatchConfig(null);
                    }
                    retryCount++;
                    break;
            }
        }
    };

    /**
     * Registered with OrderHandler in attachContext and removed in destroy, this listener is the
     * entry point for ride offers, order updates, spoken broadcasts and IM voice messages.
     */
    public final OrderCallback orderListener = new OrderCallback() {
        @Override
        public void onOrderCleared() {
        }

        @Override
        public void onRideItem(TaxiRideItemEntity item) {
            // A null item or a missing focus_taxi_ride is reported with error_reason 1 and ride_id
            // 0, then dropped before any queue handling.
            if (item == null || item.focus_taxi_ride == null) {
                reportReceiveError(null);
                return;
            }
            onRideReceived(item);
        }

        @Override
        public void onOrderUpdate(OrderUpdateEntity update) {
            processOrderUpdate(update);
        }

        @Override
        public void onOrderIdReceived(long orderId) {
            // Forwarded on MessageBus under code 1001 with the id boxed as a Long.
            MessageBus.getInstance().post(1001, Long.valueOf(orderId));
        }

        @Override
        public void onBroadcast(String voiceText, int level) {
            // Levels outside 1 to 5 fall back to 2, so level 0 or 7 is spoken at level 2.
            if (level < 1 || level > 5) {
                level = 2;
            }
            speak(new VoiceEntityWrapper(voiceText, level));
        }

        @Override
        public void onVoiceMessage(VoiceMsgEntity vm) {
            if (vm == null) {
                return;
            }
            // Only one message is held; a newer one replaces an older one that has not played yet.
            pendingMessage = vm;
            // receiverNewOrder prompts the voice manager, which then pulls the message through
            // getIMMSGVoiceEntity.
            initVoiceManager();
            if (voiceManager != null) {
                voiceManager.receiverNewOrder();
            }
        }
    };

    public static DispatchManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns a clone so a settings screen can edit it freely; edits take effect only after
     * saveDispatchProfile succeeds and replaces driverProfile.
     */
    public DriverDispatchProfileEntity getDriverProfile() {
        if (this.driverProfile == null) {
            return null;
        }
        return driverProfile.clone();
    }

    public boolean isListeningOrder() {
        return listening;
    }

    public int getCurrentMode() {
        return mode;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public boolean isDispatching() {
        return dispatchStatus == 3;
    }

    public boolean isQueueMode() {
        return orderMode == 1;
    }

    public boolean isDefaultDispatchType() {
        return dispatchType == 0;
    }

    public boolean isTogetherRideShown() {
        return driverProfile != null && driverProfile.isTogetherRideModuleShow();
    }

    public boolean isAutoDispatch() {
        return driverProfile != null
                && driverProfile.system_dispatch_switch == 1;
    }

    /**
     * Needs the city to allow auto-bidding and the driver to turn it on; if either config is
     * missing the result is false.
     */
    public boolean isAutoBidding() {
        return cityConfig != null
                && driverProfile != null
                && cityConfig.enable_auto_bidding == 1
                && driverProfile.auto_bidding == 1;
    }

    public void initiativeSpeech() {
        // Prompts playback again for a held IM message, such as one skipped earlier because the
        // top activity could not show it.
        if (voiceManager != null && pendingMessage != null) {
            voiceManager.receiverNewOrder();
        }
    }

    public void updateTimer() {
        // Schedules a queue refresh one second later, replacing any refresh already scheduled.
        scheduleRefresh();
    }

    public void startNavigation() {
        if (voiceManager != null) {
            voiceManager.startNavMode();
            // Spoken through speakNavigation at level 999, and only after nav mode has started.
            speakNavigation("开始导航");
        }
    }

    public void stopNavigation() {
        if (voiceManager != null) {
            voiceManager.stopNavMode();
        }
    }

    public DispatchManager() {
    }

    /**
     * 绑定上下文，完成回调注册、配置拉取与语音初始化
     */
    public void attachContext(Context context) {
        this.context = context;
        // The callback is set before the first config fetch and voice setup, so rides can arrive
        // early; onRideReceived drops them while orderMode is 0.
        OrderHandler.getInstance().setCallback(orderListener);
        fetchDispatchConfig(null);
        initVoiceManager();
        // Marks app-wide that voice setup was attempted; the voice manager itself may still be
        // null if context was null.
        TaxiDriverApplication.getInstance().setIsVoiceManagerInitialed();
    }

    /**
     * 清空订单队列，释放回调、消息、语音资源并取消请求
     */
    public void destroy() {
        // Setting orderMode to 0 first makes any ride arriving during teardown get rejected rather
        // than queued.
        orderMode = 0;
        // Reason 7 marks a teardown clear; a null queue is skipped.
        clearRideQueue(rideQueue, 7);
        callback = null;
        dismissActivityPanel();
        OrderHandler.getInstance().clearCallback(orderListener);
        // Drops pending refresh and config retry messages so none of them fire after teardown.
        handler.removeCallbacksAndMessages(null);
        // Nulling context before releasing the voice manager stops initVoiceManager from
        // recreating it afterwards.
        context = null;
        releaseVoiceManager();
        // Passes this instance, the same object given to the ApiCallback constructors in
        // fetchDispatchConfig and postDispatchConfig.
        LegacyApiRequest.cancel(this);
    }

    public void clearPendingMessage(String orderId) {
        // Clears the held message only when its msg_extra cid equals a non-empty orderId;
        // otherwise it stays held for playback.
        if (pendingMessage != null
                && pendingMessage.msg_extra != null
                && !TextUtils.isEmpty(orderId)
                && orderId.equals(pendingMessage.msg_extra.cid)) {
            pendingMessage = null;
        }
    }

    public void markOrderPending() {
        orderPending = true;
    }

    public void clearOrderPending() {
        orderPending = false;
    }

    public void setKeepAwake(boolean status) {
        keepAwake = status;
    }

    public void setAutoDispatch(boolean status) {
        autoDispatch = status;
    }

    public void setPendingRefresh(boolean status) {
        pendingRefresh = status;
    }

    public DispatchManager setMode(int i) {
        mode = i;
        return this;
    }

    public void setListening(boolean status) {
        listening = status;
        // Pausing SctxManager needs both its instance and its ride manager to exist.
        if (!listening && SctxManager.getInstance() != null
                && SctxManager.getInstance().getRideManager() != null) {
            SctxManager.getInstance().onPause();
        }
    }

    public void onRideChanged(long taxiRideId) {
        // Passes the autoDispatch field, so the real-time purge and the ride request depend on
        // setAutoDispatch.
        endRideAndRefresh(autoDispatch, taxiRideId);
    }

    public void reportBidClick(long orderId, MotionEvent downEvent, MotionEvent upEvent) {
        if (context == null) {
            return;
        }
        // Tracking needs a non-zero id and both touch events; exceptions from the tracker are
        // caught and printed so they do not leave this method.
        if (orderId != 0L && downEvent != null && upEvent != null) {
            try {
                TrackEventUtils.recordTouchEvent(context, "sjd_bid_order", orderId, downEvent, upEvent);
                Map<String, Object> params = new HashMap<>();
                params.put("order_id", orderId);
                TrackEventUtils.onEvent(context, "sjd_service_czc_click_reply", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setIgnoredRideId(long rideId) {
        ignoredRideId = rideId;
    }

    /**
     * With a listener, the result is reported once through it and no retry follows; with null,
     * failures go through handleConfigResult into the two-second retry loop.
     */
    public void fetchDispatchConfig(HomeActivity.GpsCheckCallback listener) {
        ApiRequest.create("taxi/driver/dispatch/config")
                .get(new ApiClient.ApiCallback<MonitorConfigResp>(this) {
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        // onApiResponse and onError both go through the same failure path.
                        handleConfigResult(listener);
                    }

                    @Override
                    public void onSuccess(MonitorConfigResp resp) {
                        driverProfile = resp.driver_dispatch_profile;
                        // The counts arrive at the top level of the response and are copied into
                        // the profile so later readers find them there.
                        driverProfile.return_dispatch_num = resp.return_dispatch_num;
                        driverProfile.sameway_dispatch_num = resp.sameway_dispatch_num;
                        cityConfig = resp.city_dispatch_config;
                        // listen_type drives dispatchType, which picks the countdown and the form
                        // of the announcement.
                        dispatchType = driverProfile.listen_type;
                        dispatchStatus = resp.status;
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        handleConfigResult(listener);
                    }
                });
    }

    public CityDispatchConfigEntity getCityConfig() {
        return cityConfig;
    }

    /**
     * A fetch with a listener fails fast: the listener hears false and the count resets. Without a
     * listener, each retry waits 2000 ms.
     */
    private void handleConfigResult(HomeActivity.GpsCheckCallback listener) {
        if (listener != null) {
            listener.onResult(false);
            retryCount = 0;
            return;
        }
        if (retryCount < MAX_RETRY_COUNT) {
            handler.sendEmptyMessageDelayed(MSG_RETRY_CONFIG, 2000L);
        } else {
            retryCount = 0;
        }
    }

    private void releaseVoiceManager() {
        if (voiceManager != null) {
            // unInit runs before the field is nulled, so the next initVoiceManager call does a
            // fresh init.
            voiceManager.unInit();
            voiceManager = null;
        }
    }

    private void initPowerManager() {
        if (powerManager == null) {
            // Fetched once from the application context and reused.
            powerManager = (PowerManager) TaxiDriverApplication.getContext().getSystemService(Context.POWER_SERVICE);
        }
    }

    public void acquireWakeLock() {
        initPowerManager();
        // Does nothing unless keepAwake is set.
        if (keepAwake) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; the lock is
            // released right after if held, so the effect is that wake-up rather than keeping the
            // screen on.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK,
                    "wakeup");
            wakeLock.acquire(86400000L);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void setListener(HomePageCallback callback) {
        // Replaces the callback only when a different object is given; destroy sets it to null.
        if (this.callback != callback) {
            this.callback = callback;
        }
    }

    public void setVoicePaused(boolean paused) {
        if (voicePaused == paused) {
            return;
        }
        voicePaused = paused;
        // Pausing also calls dismissActivityPanel on the top activity; resuming only continues
        // playback.
        if (paused) {
            if (voiceManager != null) {
                voiceManager.pausePlay();
            }
            dismissActivityPanel();
        } else if (voiceManager != null) {
            voiceManager.continuePlay();
        }
    }

    public void speakWithNotify(VoiceEntityWrapper wrapper, VoiceEntityWrapper.PlayNotify callback) {
        if (wrapper == null) {
            return;
        }
        // The notify callback travels on the wrapper, so the voice manager can report playback of
        // this entry.
        wrapper.setNotify(callback);
        speak(wrapper);
    }

    public void stop(boolean completely) {
        if (voiceManager != null) {
            // true stops playback and false pauses it; both do nothing while no voice manager
            // exists.
            if (completely) {
                voiceManager.stop();
            } else {
                voiceManager.pause();
            }
        }
    }

    public void speak(VoiceEntityWrapper wrapper) {
        // Creates the voice manager on first use; with no context the entry is silently dropped.
        initVoiceManager();
        if (voiceManager != null) {
            voiceManager.speak(wrapper);
        }
    }

    public void speakText(@Nullable String text, int level) {
        // Empty or null text is skipped before a wrapper is built.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        speak(new VoiceEntityWrapper(text, level));
    }

    public void speakNavigation(String text) {
        initVoiceManager();
        if (voiceManager != null) {
            VoiceEntity voiceEntity = new VoiceTextEntity(text);
            // Level 999 is set in the extras for navigation speech, unlike the 1 to 5 range
            // onBroadcast accepts.
            voiceEntity.setExtra("level", 999);
            voiceManager.speakNavi(voiceEntity);
        }
    }

    private boolean isStartActivity(@Nullable Activity activity) {
        return activity instanceof StartActivity;
    }

    private void dispatchToActivity(@NonNull TaxiRideItemEntity rideItem, @NonNull DidaBaseActivity activity) {
        // A paused activity cannot show a dialog, so the ride goes to a new screen:
        // LockScreenActivity when keepAwake is true, otherwise the same activity class relaunched
        // with the ride and countdown.
        if (activity.isPaused()) {
            lockScreenIfNeeded(rideItem);
            if (!keepAwake) {
                activity.currentRideItem = rideItem;
                startOrderActivity(rideItem, activity.getClass());
            }
        } else {
            // A visible activity shows the bid dialog directly with the current countdown; the
            // last argument is passed as 1.
            activity.showBidDialog(rideItem, getCountDownSeconds(), 1);
        }
        // Recorded in both branches, after the ride has been handed to a screen.
        OrderShowRecorder.onOrderShown();
    }

    private boolean isOrderDidaActivity(@Nullable Activity activity) {
        // True only for a DidaBaseActivity whose bid dialog is showing; getOrderVoiceEntity uses
        // it to avoid stacking a second offer.
        return isDidaBaseActivity(activity) && ((DidaBaseActivity) activity).isBidDialogShowing();
    }

    private boolean isTripDidaActivity(@Nullable Activity activity) {
        // True when a quick reply is already showing, which keeps a second IM message from being
        // shown on top of it.
        return isDidaBaseActivity(activity)
                && ((DidaBaseActivity) activity).isQuickReplyShowing();
    }

    private boolean isChatActivity(@Nullable Activity activity) {
        return activity instanceof ChatActivity;
    }

    private boolean isDidaBaseActivity(@Nullable Activity activity) {
        return activity instanceof DidaBaseActivity;
    }

    public void showOrderInActivity(long orderId, int mode, boolean hasRideQueue, @Nullable List<String> orderIds) {
        // Results for the ignored ride id are dropped; other results reach the top activity only
        // when it is a DidaBaseActivity.
        if (orderId == ignoredRideId) {
            return;
        }
        Activity activity = LiteApplication.getTopActivity();
        if (isDidaBaseActivity(activity)) {
            ((DidaBaseActivity) activity).onBidResult(orderId, mode, hasRideQueue, orderIds);
        }
    }

    public void dismissActivityPanel() {
        Activity activity = LiteApplication.getTopActivity();
        // Acts only when a DidaBaseActivity is on top, and calls its updateNightMode.
        if (isDidaBaseActivity(activity)) {
            ((DidaBaseActivity) activity).updateNightMode();
        }
    }

    private void onRideReceived(@NonNull TaxiRideItemEntity rideItem) {
        // Rides are accepted only in queue mode; in mode 0 the ride is reported with error_reason
        // 0 and dropped.
        if (orderMode == 0) {
            reportReceiveError(rideItem);
            return;
        }
        if (rideQueue == null) {
            rideQueue = new LinkedList<>();
        }
        // The size check comes before the duplicate removal: with 10 entries the tail goes with
        // reason 3, and then any entry with the same id and type goes with reason 5.
        if (rideQueue.size() >= MAX_QUEUE_SIZE) {
            reportQueueRemove(rideQueue.pollLast(), rideQueue, 3);
        }
        // Matching needs both ride id and ride type, so the same id with a different type stays
        // queued.
        removeRideFromQueue(rideItem.focus_taxi_ride.taxi_ride_id,
                rideItem.getRideType(), REMOVE_REASON_REPLACED);
        LogStore.logMisc("receive ride id is " + rideItem.focus_taxi_ride.taxi_ride_id);
        // Real-time rides go into the front section and others after it; both sections are ordered
        // by score, highest first.
        if (rideItem.isRealTime()) {
            insertRealTimeRide(rideItem);
        } else {
            insertNonRealTimeRide(rideItem);
        }
        // Prompts the voice manager at once; the ride only leaves the queue when the manager pulls
        // it.
        notifyQueuedOrders();
    }

    /**
     * 队列中有订单时通知语音管理器播报新订单
     */
    public void notifyQueuedOrders() {
        initVoiceManager();
        // Nothing happens when the queue is missing or empty, or when there is no voice manager.
        if (rideQueue == null || rideQueue.isEmpty() || voiceManager == null) {
            return;
        }
        voiceManager.receiverNewOrder();
    }

    /**
     * Returns 0 when the first ride is non-real-time or the queue is empty, and the queue size
     * when every ride is real-time.
     */
    private int findFirstNonRealTimeIndex() {
        // rideQueue must be non-null here; both insert paths run only after onRideReceived has
        // created it.
        for (int i = 0; i < rideQueue.size(); i++) {
            if (!rideQueue.get(i).isRealTime()) {
                return i;
            }
        }
        return rideQueue.size();
    }

    /**
     * Keeps real-time rides ahead of non-real-time ones, ordered by score from high to low. A tie
     * goes after the rides already holding that score. For example, with [R90, R70, N50] a new R80
     * gives index 2. The scan starts before N50, rejects R70 and stops at R90, so the result is [R90, R80,
     * R70, N50]. If no real-time ride scores at least as high, the new ride goes to the front.
     */
    private void insertRealTimeRide(@NonNull TaxiRideItemEntity rideItem) {
        int insertIndex = findFirstNonRealTimeIndex();
        // The index is 0 when the queue is empty or starts with a non-real-time ride. In both
        // cases the ride is put at the front.
        if (insertIndex == 0) {
            rideQueue.add(0, rideItem);
            reportQueueAdd(rideItem, rideQueue, true);
            return;
        }
        boolean inserted = false;
        // Every entry below insertIndex is real-time, so the scan walks upward from the
        // lowest-scored one and inserts right after the first whose score is at least the new
        // score.
        for (int i = insertIndex - 1; i >= 0; i--) {
            if (rideQueue.get(i).isRealTime() && rideItem.score <= rideQueue.get(i).score) {
                rideQueue.add(i + 1, rideItem);
                reportQueueAdd(rideItem, rideQueue, true);
                inserted = true;
                break;
            }
        }
        // Reached when the new ride outscores every real-time ride; R95 into [R90, N50] gives
        // insertIndex 1, R90 is rejected, and the result is [R95, R90, N50].
        if (!inserted) {
            rideQueue.add(0, rideItem);
            reportQueueAdd(rideItem, rideQueue, true);
        }
    }

    private void insertNonRealTimeRide(@NonNull TaxiRideItemEntity rideItem) {
        int insertIndex = findFirstNonRealTimeIndex();
        // An index equal to the queue size covers an empty queue or only real-time rides.
        // Appending to the tail is correct for both.
        if (insertIndex == rideQueue.size()) {
            rideQueue.add(rideItem);
            reportQueueAdd(rideItem, rideQueue, false);
            return;
        }
        boolean inserted = false;
        // Walks the non-real-time section from the tail. With [R90, N60, N40] and a new N50,
        // insertIndex is 1; N40 is rejected and N60 accepted, so the result is [R90, N60, N50,
        // N40]. A new N60 also lands after the existing N60.
        for (int i = rideQueue.size() - 1; i >= insertIndex; i--) {
            if (!rideQueue.get(i).isRealTime() && rideItem.score <= rideQueue.get(i).score) {
                rideQueue.add(i + 1, rideItem);
                reportQueueAdd(rideItem, rideQueue, false);
                inserted = true;
                break;
            }
        }
        // The new ride outscores every non-real-time ride, so it goes to the start of that
        // section, right after the last real-time ride.
        if (!inserted) {
            rideQueue.add(insertIndex, rideItem);
            reportQueueAdd(rideItem, rideQueue, false);
        }
    }

    private void removeRealTimeRides() {
        // Used after a ride ends under auto dispatch; a missing or empty queue produces no event.
        if (rideQueue == null || rideQueue.size() <= 0) {
            return;
        }
        ArrayList<String> rideIds = new ArrayList<>(rideQueue.size());
        Iterator<TaxiRideItemEntity> it = rideQueue.iterator();
        // The iterator's remove lets entries be dropped during the walk; ids are gathered only
        // when focus_taxi_ride is present.
        while (it.hasNext()) {
            TaxiRideItemEntity item = it.next();
            if (item.isRealTime()) {
                if (item.focus_taxi_ride != null) {
                    rideIds.add(String.valueOf(item.focus_taxi_ride.taxi_ride_id));
                }
                it.remove();
            }
        }
        // Reason 4; reportRideIdsCleared sends nothing when no real-time ride with an id was
        // found.
        reportRideIdsCleared(rideIds, 4);
    }

    public void setOrderMode(int mode) {
        orderMode = mode;
        // Only mode 0 clears the queue, with reason 2; switching to 1 keeps queued rides.
        if (mode == 0) {
            clearRideQueue(rideQueue, 2);
        }
    }

    private VoiceEntityWrapper createOrderVoice(@NonNull TaxiRideItemEntity rideItem) {
        VoiceEntityWrapper notifyEntity;
        // Dispatch types other than 0 get only the order sound at level 3, tagged with the ride
        // id.
        if (dispatchType != 0) {
            notifyEntity = new VoiceEntityWrapper(R.raw.dida_order_sound,
                    3, rideItem.focus_taxi_ride.taxi_ride_id);
        } else {
            VoiceResEntity soundEntity = new VoiceResEntity(R.raw.dida_order_sound);
            String voiceText;
            // With auto-bidding on, a fixed sentence replaces the ride's own speech text.
            if (isAutoBidding()) {
                voiceText = "发现订单，系统正在为您自动抢单";
            } else {
                voiceText = rideItem.getSpeech();
            }
            VoiceEntity textEntity = new VoiceTextEntity(voiceText);
            textEntity.setExtra("level", 3);
            // The sound plays before the text; both sit in one wrapper at level 3, tagged with the
            // ride id.
            notifyEntity = new VoiceEntityWrapper(3,
                    rideItem.focus_taxi_ride.taxi_ride_id, new VoiceEntity[]{soundEntity, textEntity});
        }
        return notifyEntity;
    }

    private void postDispatchConfig(DriverDispatchProfileEntity profile,
                                    OrderMonitorSettingsActivity.SaveCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // These values become strings by concatenation with an empty string; the chained
        // parameters below use String.valueOf for some fields.
        params.put("listen_sameway", "" + profile.listen_sameway);
        params.put("listen_range_distance", "" + profile.listen_range_distance);
        params.put("thermo_report", "" + profile.thermo_report);
        params.put("system_dispatch_switch", "" + profile.system_dispatch_switch);
        params.put("help_oldman_switch", "" + profile.help_oldman_switch);
        params.put("together_switch_v2", "" + profile.getTogether_switch_v2());
        params.put("together_listen_realtime_switch", "" + profile.getTogether_listen_realtime_switch());
        params.put("together_dispatch_switch", "" + profile.getTogether_dispatch_switch());
        params.put("together_listen_range_distance", "" + profile.getTogether_listen_range_distance());
        params.put("together_listen_booked_switch", "" + profile.getTogether_listen_booked_switch());
        params.put("discount_listen_switch", "" + profile.getDiscount_listen_switch());
        // The sameway point and level are sent only when a point is set.
        if (profile.sameway_point != null) {
            params.put("sameway_point_address", profile.sameway_point.short_address);
            params.put("sameway_point_lon", profile.sameway_point.longitude);
            params.put("sameway_point_lat", profile.sameway_point.latitude);
            params.put("sameway_level", String.valueOf(profile.sameway_level));
        }
        // listen_return and listen_out are always sent as 0, matching the local values set in
        // onSuccess.
        ApiRequest.create("taxi/driver/dispatch/setConfig")
                .addParam("prefer_type", String.valueOf(profile.prefer_type))
                .addParam("listen_type", String.valueOf(profile.listen_type))
                .addParam("auto_bidding", String.valueOf(profile.auto_bidding))
                .addParam("beckon_taxi_switch", "" + profile.beckon_taxi_switch)
                .addParam("listen_return", "0")
                .addParam("listen_out", "0")
                .addParams(params)
                .post(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        super.onApiResponse(resp);
                        // Code 2 reaches the caller as is; any other code passed to onApiResponse
                        // is reported as 0.
                        if (resp.code == 2) {
                            callback.onFinished(resp.code);
                        } else {
                            callback.onFinished(0);
                        }
                    }

                    @Override
                    public void onSuccess(BaseHttpResp resp) {
                        // A change in any of these five fields empties the queue with reason 1.
                        if (driverProfile != null) {
                            if (driverProfile.prefer_type != profile.prefer_type
                                    || driverProfile.listen_range_distance != profile.listen_range_distance
                                    || driverProfile.auto_bidding != profile.auto_bidding
                                    || driverProfile.listen_sameway != profile.listen_sameway
                                    || driverProfile.sameway_level != profile.sameway_level) {
                                clearRideQueue(rideQueue, 1);
                            }
                        }
                        // The point is compared field by field only when both the old and the new
                        // point exist; if only one of them has a point, this check does not clear
                        // the queue.
                        if (driverProfile != null
                                && driverProfile.sameway_point != null
                                && profile.sameway_point != null) {
                            String oldAddress = driverProfile.sameway_point.short_address;
                            String oldLon = driverProfile.sameway_point.longitude;
                            String oldLat = driverProfile.sameway_point.latitude;
                            String newAddress = profile.sameway_point.short_address;
                            String newLon = profile.sameway_point.longitude;
                            String newLat = profile.sameway_point.latitude;
                            if (!oldAddress.equals(newAddress)
                                    || !oldLon.equals(newLon)
                                    || !oldLat.equals(newLat)) {
                                // If the first check already cleared the queue, this clear finds
                                // it empty and reports nothing.
                                clearRideQueue(rideQueue, 1);
                            }
                        }
                        profile.listen_return = 0;
                        profile.listen_out = 0;
                        // The submitted object itself becomes the profile, so later edits to that
                        // object by the caller also change driverProfile; getDriverProfile hands
                        // out clones of it.
                        driverProfile = profile;
                        dispatchType = driverProfile.listen_type;
                        // The callback receives the response code; callback must be non-null for
                        // every outcome.
                        callback.onFinished(resp.code);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Failures report 0 to the caller.
                        callback.onFinished(0);
                    }
                });
    }

    public void saveDispatchProfile(DriverDispatchProfileEntity profile,
                                    OrderMonitorSettingsActivity.SaveCallback2 callback) {
        // Pairs with getDriverProfile: a caller edits the clone, then saves it here.
        postDispatchConfig(profile, callback);
    }

    private void scheduleRefresh() {
        // Removing first makes repeated calls collapse: three calls within a second lead to one
        // refresh, one second after the last call.
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000L);
    }

    private void lockScreenIfNeeded(TaxiRideItemEntity rideItem) {
        if (keepAwake) {
            Intent intent = new Intent(TaxiDriverApplication.getContext(), LockScreenActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_taxi_ride_item", rideItem);
            TaxiDriverApplication.getContext().startActivity(intent);
        }
    }

    private void startOrderActivity(TaxiRideItemEntity rideItem, Class targetClass) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), targetClass);
        // SINGLE_TOP lets an instance already on top receive the ride through a new intent instead
        // of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_taxi_ride_item", rideItem);
        intent.putExtra("count_down", getCountDownSeconds());
        TaxiDriverApplication.getContext().startActivity(intent);
    }

    private int getCountDownSeconds() {
        // 12 seconds for dispatch type 0, 5 for any other type.
        return dispatchType == 0 ? COUNT_DOWN_SECONDS_LONG : COUNT_DOWN_SECONDS_SHORT;
    }

    private void initVoiceManager() {
        // Locked on this instance so two threads cannot both create and init the manager.
        synchronized (this) {
            // Without a context no manager is created, and callers then skip playback.
            if (voiceManager == null && context != null) {
                voiceManager = TaxiVoiceManager.getInstance();
                voiceManager.init(context);
                voiceManager.setCallback(new TaxiVoiceManager.MonitorPlayCallback() {
                    @Override
                    public VoiceEntityWrapper getIMMSGVoiceEntity() {
                        VoiceEntityWrapper result = null;
                        if (pendingMessage == null) {
                            return result;
                        }
                        Activity activity = LiteApplication.getTopActivity();
                        // The message is shown only on a DidaBaseActivity that is not the start
                        // screen, a chat screen or one already showing a quick reply.
                        boolean canShow = isDidaBaseActivity(activity)
                                && !isStartActivity(activity)
                                && !isChatActivity(activity)
                                && !isTripDidaActivity(activity);
                        if (!canShow) {
                            // The message stays held, so a later prompt such as initiativeSpeech
                            // can still play it.
                            return result;
                        }
                        ((DidaBaseActivity) activity).showQuickReply(pendingMessage.msg_extra);
                        result = new VoiceEntityWrapper(pendingMessage.msg_body, 5);
                        // Cleared after being shown so each message plays once, at level 5.
                        pendingMessage = null;
                        return result;
                    }

                    @Override
                    public int getOrderShowTime() {
                        return getCountDownSeconds();
                    }

                    @Override
                    public VoiceEntityWrapper getOrderVoiceEntity() {
                        if (CollectionUtils.isEmpty(rideQueue)) {
                            return null;
                        }
                        // Rides stay queued while an order is pending or while queue mode is off.
                        boolean canPlay = !orderPending && orderMode == 1;
                        if (!canPlay) {
                            return null;
                        }
                        Activity activity = LiteApplication.getTopActivity();
                        boolean canShow = isDidaBaseActivity(activity)
                                && !isStartActivity(activity)
                                && !isOrderDidaActivity(activity);
                        if (!canShow) {
                            return null;
                        }
                        // The head is the ride with the highest priority; it is reported with
                        // reason 0 as it leaves.
                        TaxiRideItemEntity rideItem = rideQueue.pollFirst();
                        if (rideItem == null) {
                            return null;
                        }
                        reportQueueRemove(rideItem, rideQueue, 0);
                        // A ride with invisible_dest 1 does not become onAirRide, so
                        // requestSctxRide later ignores it.
                        if (rideItem.invisible_dest != 1) {
                            onAirRide = rideItem.focus_taxi_ride;
                        }
                        GrabOrderDialog.trackApiInvoke(rideItem.getFocusRideId());
                        dispatchToActivity(rideItem, (DidaBaseActivity) activity);
                        // With recalculation on, null is returned and the voice is spoken later
                        // through speak once the helper delivers the updated ride; otherwise the
                        // voice is returned for the manager to play now.
                        if (RecalculatePickupDistanceHelper.getInstance().isEnabled()) {
                            RecalculatePickupDistanceHelper.getInstance().recalculate(
                                    rideItem,
                                    calculatedItem -> speak(createOrderVoice(calculatedItem))
                            );
                            return null;
                        }
                        return createOrderVoice(rideItem);
                    }
                });
            }
        }
    }

    private void requestSctxRide(long taxiRideId) {
        // Mode 15 skips the request entirely.
        if (15 == mode) {
            return;
        }
        // Only the ride last pulled from the queue qualifies, and only when a ride manager exists.
        if (onAirRide == null
                || onAirRide.taxi_ride_id != taxiRideId
                || SctxManager.getInstance().getRideManager() == null) {
            return;
        }
        ApiRequest.create("taxi/driver/sctx")
                .addParam("taxi_ride_id", String.valueOf(taxiRideId))
                .addParam("sctx_sdk", String.valueOf(0))
                .post(new ApiClient.ApiCallback<StartSCTXEntity>() {
                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                        // Every response is tracked with sdk type 0, the value sent in the
                        // request.
                        trackSctxResult(String.valueOf(taxiRideId), String.valueOf(0),
                                resp.code, resp.message);
                    }

                    @Override
                    public void onSuccess(StartSCTXEntity data) {
                        // Checked again because onAirRide can change while the request is in
                        // flight.
                        if (onAirRide != null
                                && onAirRide.taxi_ride_id == taxiRideId
                                && onAirRide.passenger_info != null) {
                            // Before the ride is registered, the poi uids are overwritten with the
                            // ride's start and end uids.
                            onAirRide.from_poi.uid = onAirRide.baidu_start_uid;
                            onAirRide.to_poi.uid = onAirRide.baidu_end_uid;
                            // A missing body or a type of -1 falls back to mapSdkType(0).
                            if (data != null && data.type != -1) {
                                SctxManager.getInstance().getRideManager().addRide(
                                        AppConfig.getNonOnlineEnv() + onAirRide.taxi_ride_id,
                                        UserSession.getInstance().getCid(),
                                        onAirRide.passenger_info.user_cid,
                                        onAirRide.from_poi,
                                        onAirRide.to_poi,
                                        0,
                                        mapSdkType(data.type));
                            } else {
                                SctxManager.getInstance().getRideManager().addRide(
                                        AppConfig.getNonOnlineEnv() + onAirRide.taxi_ride_id,
                                        UserSession.getInstance().getCid(),
                                        onAirRide.passenger_info.user_cid,
                                        onAirRide.from_poi,
                                        onAirRide.to_poi,
                                        0,
                                        mapSdkType(0));
                            }
                            // The same key, the environment prefix plus the ride id, is used to
                            // add the ride and to mark it started.
                            SctxManager.getInstance().getRideManager().markRideStarted(
                                    AppConfig.getNonOnlineEnv() + onAirRide.taxi_ride_id);
                        }
                    }
                });
    }

    private void trackSctxResult(String orderId, String sdkType, int resultCode, String resultMsg) {
        // Exceptions raised while tracking are caught and printed.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("order_id", orderId);
            params.put("type", sdkType);
            params.put("code", resultCode);
            params.put("msg", resultMsg);
            TrackEventUtils.onEvent(context, "sjd_czc_sctx_api_result", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 maps to DD, 1 to BD, 2 to GD and 4 to TX; any other value, such as 3, falls back to DD.
     */
    private USE_SDK mapSdkType(int sdkType) {
        if (sdkType == 0) {
            return USE_SDK.DD;
        }
        if (sdkType == 1) {
            return USE_SDK.BD;
        }
        if (sdkType == 2) {
            return USE_SDK.GD;
        }
        if (sdkType == 4) {
            return USE_SDK.TX;
        }
        return USE_SDK.DD;
    }

    @Nullable
    private ArrayList<String> buildRideIds(@Nullable TaxiRideItemEntity item) {
        // Null when no ride id can be read, which makes reportRideIdsRemoved skip the event.
        if (item == null || item.focus_taxi_ride == null) {
            return null;
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(String.valueOf(item.focus_taxi_ride.taxi_ride_id));
        return ids;
    }

    private void reportReceiveError(@Nullable TaxiRideItemEntity item) {
        Map<String, Object> params = new HashMap<>();
        // ride_id is 0 and error_reason 1 when the item or its focus ride is missing; a full item
        // from onRideReceived gives error_reason 0.
        long rideId = item != null && item.focus_taxi_ride != null
                ? item.focus_taxi_ride.taxi_ride_id : 0L;
        params.put("ride_id", String.valueOf(rideId));
        params.put("error_reason", String.valueOf(
                item != null && item.focus_taxi_ride != null ? 0 : 1));
        // app_state is 1 in the background and 0 in the foreground.
        params.put("app_state", String.valueOf(TaxiDriverApplication.isBackgroundState() ? 1 : 0));
        TrackEventUtils.onEvent(
                TaxiDriverApplication.getContext(), "sjd_order_broadcast_receive_error", params);
    }

    private void reportQueueAdd(@NonNull TaxiRideItemEntity item,
                                @NonNull LinkedList<TaxiRideItemEntity> queue,
                                boolean isRealTime) {
        Map<String, Object> params = new HashMap<>();
        ArrayList<String> rideIds = buildRideIds(item);
        params.put("ride_ids", rideIds);
        params.put("is_realtime", String.valueOf(isRealTime ? 1 : 0));
        // queue_info lists the queue after the insert, including the new ride.
        params.put("queue_info", collectRideIds(queue));
        params.put("app_state", String.valueOf(TaxiDriverApplication.isBackgroundState() ? 1 : 0));
        TrackEventUtils.onEvent(
                TaxiDriverApplication.getContext(), "sjd_order_broadcast_queue_add", params);
    }

    private void reportQueueRemove(@Nullable TaxiRideItemEntity item,
                                   @NonNull LinkedList<TaxiRideItemEntity> queue,
                                   int reasonType) {
        ArrayList<String> rideIds = buildRideIds(item);
        reportRideIdsRemoved(rideIds, queue, reasonType);
    }

    private void reportRideRemoved(long rideId,
                                   @NonNull LinkedList<TaxiRideItemEntity> queue,
                                   int reasonType) {
        ArrayList<String> rideIds = new ArrayList<>();
        rideIds.add(String.valueOf(rideId));
        reportRideIdsRemoved(rideIds, queue, reasonType);
    }

    private void reportRideIdsRemoved(@Nullable ArrayList<String> rideIds,
                                      @NonNull LinkedList<TaxiRideItemEntity> queue,
                                      int reasonType) {
        // A null list, from an item without a focus ride, sends nothing.
        if (rideIds == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ride_ids", rideIds);
        params.put("reason_type", String.valueOf(reasonType));
        // queue_info is taken after the removal.
        params.put("queue_info", collectRideIds(queue));
        TrackEventUtils.onEvent(
                TaxiDriverApplication.getContext(), "sjd_order_broadcast_queue_remove", params);
    }

    private void clearRideQueue(@Nullable LinkedList<TaxiRideItemEntity> queue, int reasonType) {
        if (queue == null) {
            return;
        }
        // Ids are collected before clear so the event lists what was dropped; an empty queue
        // reports nothing.
        reportRideIdsCleared(collectRideIds(queue), reasonType);
        queue.clear();
    }

    private void reportRideIdsCleared(@NonNull ArrayList<String> rideIds, int reasonType) {
        // Shares its event name with reportRideIdsRemoved but sends no queue_info.
        if (rideIds.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ride_ids", rideIds);
        params.put("reason_type", String.valueOf(reasonType));
        TrackEventUtils.onEvent(
                TaxiDriverApplication.getContext(), "sjd_order_broadcast_queue_remove", params);
    }

    private ArrayList<String> collectRideIds(@NonNull LinkedList<TaxiRideItemEntity> queue) {
        ArrayList<String> rideIds = new ArrayList<>();
        for (TaxiRideItemEntity rideItem : queue) {
            // Null items and items without a focus ride are left out.
            if (rideItem != null && rideItem.focus_taxi_ride != null) {
                rideIds.add(String.valueOf(rideItem.focus_taxi_ride.taxi_ride_id));
            }
        }
        return rideIds;
    }

    private void updateRideInQueue(OrderUpdateEntity update, Map<String, Object> updateInfo) {
        // Only the first entry matching both focus ride id and ride type is updated; rideQueue
        // must be non-null.
        for (TaxiRideItemEntity item : rideQueue) {
            if (item.focus_taxi_ride.taxi_ride_id == update.focus_ride_id
                    && item.getRideType() == update.getRide_type()) {
                item.update(update.update_ride_id, updateInfo);
                break;
            }
        }
    }

    private void removeRideFromQueue(long rideId, int rideType, int reasonType) {
        for (TaxiRideItemEntity item : rideQueue) {
            if (item.focus_taxi_ride.taxi_ride_id == rideId
                    && item.getRideType() == rideType) {
                // Breaking right after the removal keeps the for-each iterator from advancing over
                // a modified list, which would throw; only the first match is removed and reported
                // with the given reason.
                rideQueue.remove(item);
                reportRideRemoved(rideId, rideQueue, reasonType);
                break;
            }
        }
    }

    private void processOrderUpdate(OrderUpdateEntity update) {
        // Nothing is done before the queue exists.
        if (rideQueue == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // thanks_price and pick_by_meter go either to the dialog or to the queued ride.
        params.put("thanks_price", update.thanks_price);
        params.put("pick_by_meter", update.pick_by_meter);
        Activity activity = LiteApplication.getTopActivity();
        // While a bid dialog is showing, an update goes to the dialog when focus_ride_id equals
        // getBidFocusRideId() and the ride type equals getBidRideType(). Otherwise it goes to the queue.
        // Statuses other than "new" and "cancelled" are ignored here.
        if (isOrderDidaActivity(activity)) {
            DidaBaseActivity dialogActivity = (DidaBaseActivity) activity;
            if ("new".equals(update.status)) {
                boolean sameSource = update.focus_ride_id == dialogActivity.getBidFocusRideId()
                        && update.getRide_type() == dialogActivity.getBidRideType();
                if (sameSource) {
                    dialogActivity.updateBidDialogInfo(update.update_ride_id, params);
                } else {
                    updateRideInQueue(update, params);
                }
            } else if ("cancelled".equals(update.status)) {
                boolean sameSource = update.focus_ride_id == dialogActivity.getBidFocusRideId()
                        && update.getRide_type() == dialogActivity.getBidRideType();
                if (sameSource) {
                    dialogActivity.updateBidCountDown(update.cancel_reason);
                } else {
                    removeRideFromQueue(update.focus_ride_id, update.getRide_type(), 6);
                }
            }
        } else if ("new".equals(update.status)) {
            updateRideInQueue(update, params);
        } else {
            // Without a bid dialog, any status other than "new" removes the matching queued ride
            // with reason 6, not only "cancelled".
            removeRideFromQueue(update.focus_ride_id, update.getRide_type(), 6);
        }
    }

    public void endRideAndRefresh(boolean autoDispatch, long taxiRideId) {
        // Listening resumes on every call; the real-time purge and the ride request happen only
        // when autoDispatch is true.
        setListening(true);
        if (autoDispatch) {
            removeRealTimeRides();
            requestSctxRide(taxiRideId);
        }
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is initialized, which the first getInstance call triggers
         * unless the holder field is read directly first.
         */
        public static final DispatchManager instance = new DispatchManager();

        public static DispatchManager getInstance() {
            return instance;
        }
    }
}

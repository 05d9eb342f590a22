/*
 * Runs the in-ride panel of the order screen. It shows the navigation title and subtitle, the
 * status action button, the price and service-fee notices and the unread-chat badge for one
 * TaxiRideEntity, and it sends the driver's status changes to the server. The ride comes from the
 * parent OrderNavFragment or from the arguments, and onRideUpdated replaces it, after which
 * renderOrderInfo redraws the views picked by status: statuses 2 and 3 use the full layout and
 * status 4 the simple one. A main-looper Handler runs two one-second runnables that repost
 * themselves, plus delayed messages 2 and 202. A status change flows through performStatusAction,
 * then an optional phone-suffix dialog, then submitStatusUpdate, then an optional location check,
 * and finally sendRideStatusUpdate, whose success path speaks voice prompts and records tracking
 * events through the static helpers.
 */
package com.belralor.taxidriver.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.library.QoE;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.StatusBarEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.entity.ValidateLocationResp;
import com.belralor.taxidriver.im.entity.PositionEntity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.order.viewmodel.OrderViewModel;
import com.belralor.taxidriver.setting.activity.FunctionSettingsActivity;
import com.belralor.taxidriver.voice.TaxiVoiceManager;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.widget.OrderSafetyCenterDialog;
import com.belralor.taxidriver.widget.RichTextView;

import app.location.LocationProvider;
import app.map.overlay2.LocationSource;
import app.config3.AppConfig;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.support.MainThreadUtils;
import app.util3.DateTimeUtils;
import app.util3.ToastUtils;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import im.callback.PositionCallback;
import im.handler.LocationHandler;
import app.map.callback2.MapOffsetListener;
import app.map.callback2.MapRideController;
import app.order.dialog.OrderInfoDialog;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.taxi.voice.prompt.VoicePromptHelper;
import ride.util.RideUtils;
import carsharing.dialog.VerifyPhoneSuffixDialog;
import app.build.router.DeepLinkRouter;
import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.ad.util.TrackEventUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be a child of OrderNavFragment inside OrderInfoActivity. onCreateView casts
 * getParentFragment, several lifecycle methods call the parent's nav presenter with no null check,
 * and several spots cast the host activity to OrderInfoActivity.
 */
@SuppressLint("NonConstantResourceId")
public final class InOrderFragment extends BaseFragment {
    /**
     * ButterKnife fills these bound views in onCreateView and clears them in unbind, so they are
     * only usable between those two calls.
     */
    @BindView(R.id.tvNaviTitle)
    public TextView tvNaviTitle;
    @BindView(R.id.tvNaviSubTitle)
    public TextView tvNaviSubTitle;
    @BindView(R.id.ivStartNavi)
    public ImageView ivStartNavi;
    @BindView(R.id.ivTraffic)
    public ImageView ivTraffic;
    @BindView(R.id.tvSendMsg)
    public TextView tvSendMsg;
    @BindView(R.id.ivSendMsg)
    public ImageView ivSendMsg;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvUnReadMsgNotice)
    public TextView tvUnReadMsgNotice;
    /**
     * Each plain view here has a ForSimple partner. The get...View helpers return the plain one
     * for statuses 2 and 3 and the ForSimple one for status 4, which matches renderOrderInfo
     * showing clOrderInfo or clSimpleOrderInfo.
     */
    @BindView(R.id.tvNoticeMsg)
    public RichTextView tvNoticeMsg;
    /**
     * renderOrderInfo shows this group only for statuses 2 to 4, and only when
     * OnAirTaxiRideEntity.isFloatingPricing accepts the ride's price range.
     */
    @BindView(R.id.groupFloatingPricing)
    public Group groupFloatingPricing;
    @BindView(R.id.clSimpleOrderInfo)
    public ConstraintLayout clSimpleOrderInfo;
    @BindView(R.id.clOrderInfo)
    public ConstraintLayout clOrderInfo;
    @BindView(R.id.tvNoticeMsgForSimple)
    public RichTextView tvNoticeMsgForSimple;
    @BindView(R.id.llPriceParent)
    public ConstraintLayout llPriceParent;
    @BindView(R.id.llPriceParentForSimple)
    public ConstraintLayout llPriceParentForSimple;
    @BindView(R.id.tvServiceFeeTips)
    public TextView tvServiceFeeTips;
    @BindView(R.id.tvServiceFeeTipsForSimple)
    public TextView tvServiceFeeTipsForSimple;
    @BindView(R.id.tvOrderPrice)
    public TextView tvOrderPrice;
    @BindView(R.id.tvOrderPriceForSimple)
    public TextView tvOrderPriceForSimple;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The ivStartNavi click compares it with the stored
     * prompt time to decide whether the auto-navigation prompt is due again.
     */
    public static final long ONE_WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;
    public Unbinder unbinder;
    public OrderViewModel orderViewModel;
    /**
     * Set only by triggerManualStatus. While true, the update is sent with trigger_type 2 instead
     * of 0 and submitStatusUpdate skips location validation. Every response path of
     * sendRideStatusUpdate resets it to false.
     */
    public boolean manualTrigger;
    /**
     * Taken in onCreateView from the parent's ride, or from the arguments as a fallback, and later
     * replaced by updateCurrentRide. Most methods dereference it with no null check, so it must be
     * set before they run.
     */
    public TaxiRideEntity currentRide;
    /**
     * Set in onAttach only when the host implements MapRideController, and null otherwise, so each
     * use is guarded.
     */
    public MapRideController activityCallback;
    /**
     * Latest position accepted by positionListener, at most one update every 10 s. It stays null
     * until the first accepted update and is handed to navFragment.startNavigation.
     */
    public LatLng driverLatLng;
    /**
     * Copied from FunctionSettingsActivity in onCreateView. onRideUpdated clears it after it
     * schedules message 2 at status 4, so that refresh happens at most once per view. The
     * ivStartNavi click also reads it.
     */
    public boolean autoNavEnabled;

    /**
     * Reset in onCreateView, set only by requestNavigation, and passed to setMapVisible in
     * onDestroyView.
     */
    public boolean navigationRequested;
    public MapOffsetListener navigationListener;

    /**
     * Recomputed each status-bar tick from whether the shown text contains 目的地, and forced true by
     * message 1002. It is one of the three conditions updatePriceViews needs to show the
     * service-fee tip.
     */
    public boolean priceChanged;
    /**
     * True while an available status-bar entry is shown. It keeps statusBarRunnable reposting
     * itself and gates the service-fee tip.
     */
    public boolean statusBarTickerActive;
    /**
     * Meters, set by startEtaReporting. The subtitle shows it as kilometers: 2360 m × 1e-3 = 2.36,
     * which formats as "2.4".
     */
    public int remainingDistance;
    /**
     * Seconds. renderNaviInfo splits it into hours and minutes.
     */
    public int remainingEta;
    /**
     * Timestamp of the last position accepted by positionListener. It starts at 0, so the first
     * position is always accepted.
     */
    public long lastLocationReportTime;
    /**
     * Persisted in PrefStore so each leg's first ETA is reported only once, even when the view is
     * rebuilt. The key is the ride id plus 2 for this flag and plus 4 for the next; ride 1000 uses
     * keys "1002" and "1004".
     */
    public boolean etaSentForPickup;
    public boolean etaSentForDropOff;
    /**
     * The parent fragment, cast from getParentFragment in onCreateView. It supplies the ride, the
     * nav presenter and the map calls.
     */
    public OrderNavFragment navFragment;
    public VerifyPhoneSuffixDialog suffixDialog;
    /**
     * Always shows exactly one decimal, e.g. 0.36 becomes "0.4".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("0.0");
    /**
     * Used on commission divided by 100, e.g. 1250 gives 12.5, shown as "12.5", and 30 gives
     * "0.3".
     */
    public final DecimalFormat commissionFormat = new DecimalFormat("##0.0");
    /**
     * The "more" menu. showCommandMenu closes the previous one before it builds a new one, so at
     * most one is kept.
     */
    public OrderInfoDialog actionDialog;
    /**
     * The click handler that fragment_in_order's data binding sets on its views.
     */
    public final View.OnClickListener onClickListener = this::onViewClicked;
    /**
     * 140 dp converted to pixels once, at construction. It is passed to LocationSource when the
     * navigation title wraps to two lines.
     */
    public int naviPaddingPx = DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 140);
    /**
     * Runs on the main looper, so both messages and all posted runnables touch views on the UI
     * thread. onDestroyView removes message 202 and the runnables; onStop removes message 2.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // The cast assumes the host is OrderInfoActivity. While that activity shows a
                    // dialog, the message is dropped and not retried.
                    if (getActivity() != null && !((OrderInfoActivity) getActivity()).isDialogShowing()) {
                        requestNavigation();
                    }
                    break;
                case 202:
                    // This is the follow-up ETA report that startEtaReporting schedules 10 s after
                    // the first one. It sends whatever remainingDistance and remainingEta hold at
                    // that moment, and nothing reposts it.
                    if (currentRide.status == 2 || currentRide.status == 4) {
                        reportEta(remainingDistance, remainingEta);
                    }
                    break;
            }
        }
    };
    /**
     * Registered with LocationHandler in onCreateView and cleared in onDestroyView. It only
     * accepts positions whose sid equals the passenger's user_cid.
     */
    public PositionCallback positionListener = new PositionCallback() {
        @Override
        public void onPosition(PositionEntity positionEntity) {
            if (positionEntity == null
                    || currentRide.passenger_info == null
                    || currentRide.passenger_info.user_cid == null
                    || !currentRide.passenger_info.user_cid.equals(positionEntity.sid)) {
                return;
            }
            // Throttles updates to one every 10,000 ms. A position accepted at t=0 s makes one at
            // t=4 s be dropped, and one at t=11 s is accepted.
            if (System.currentTimeMillis() - lastLocationReportTime > 10 * 1000) {
                driverLatLng = positionEntity.toLatLng();
                lastLocationReportTime = System.currentTimeMillis();

                if (navFragment != null) {
                    navFragment.updateCarLocation(driverLatLng);
                }
                // At status 3 the parent is also given the position through updateLocation, on top
                // of the car marker update.
                if (currentRide.status == 3 && navFragment != null) {
                    navFragment.updateLocation(driverLatLng);
                }
            }
        }
    };
    /**
     * MessageBus.register(this) in onCreateView hooks this listener to the listed message types,
     * and onDestroyView unregisters it.
     */
    @Subscribe(msgs = {1101, 1102, 1002, 603, 604, 605, 606, 607})
    public final MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 1101:
                case 1102:
                    // The payload is a chat cid string. The badge is refreshed only when it
                    // matches the current passenger's cid.
                    String chatRideId = (String) message.payload;
                    if (!TextUtils.equals(currentRide == null
                                    || currentRide.getPassenger_info() == null
                                    ? null
                                    : currentRide.getPassenger_info().getCid(),
                            chatRideId)) {
                        return;
                    }
                    updateUnreadBadge(currentRide);
                    break;
                case 603:
                    // The payload is a ride id boxed as Long and is unboxed for the comparison.
                    // Events for other rides are ignored.
                    if (currentRide == null || currentRide.taxi_ride_id != (Long) message.payload) {
                        return;
                    }
                    openPassengerChat();
                    break;
                case 604:
                    if (currentRide == null || currentRide.taxi_ride_id != (Long) message.payload) {
                        return;
                    }
                    // Cause 2 separates this path from the button click, which uses cause 1. The
                    // cause is passed down to the arrival tracking as navigation_type.
                    performStatusAction(2);
                    break;
                case 605:
                    if (activityCallback != null) {
                        activityCallback.onCancelOrder();
                    }
                    break;
                case 606:
                    if (activityCallback != null) {
                        activityCallback.onFeedback();
                    }
                    break;
                case 607:
                    openInsurancePage(currentRide);
                    break;
                case 1002:
                    // The next statusBarRunnable tick may overwrite this, because each tick
                    // recomputes priceChanged from the shown text.
                    priceChanged = true;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Period of both self-reposting runnables, and the delay onRideUpdated uses before restarting
     * the status bar.
     */
    public static final int ONE_SECOND_MILLIS = 1000;
    /**
     * Moves the parent's navigation to driverLatLng. onDestroyView removes any pending post of it.
     */
    public final Runnable locationReportRunnable = new Runnable() {
        @Override
        public void run() {
            if (navFragment != null) {
                navFragment.startNavigation(driverLatLng);
            }
        }
    };
    /**
     * Each tick shows the first available status-bar entry, recomputes priceChanged from its text,
     * refreshes the price views, and reposts itself after one second while an entry stays
     * available.
     */
    public final Runnable statusBarRunnable = new Runnable() {
        // Last text rendered, so the HTML is rebuilt only when the entry's text actually changes
        // between ticks.
        private String lastText;

        @Override
        public void run() {
            // Stops the ticker when there is no ride, the ride is not in progress, or there are no
            // entries. statusBarTickerActive is left as it was.
            if (currentRide == null
                    || !currentRide.isInRide()
                    || CollectionUtils.isEmpty(currentRide.status_bar_text)) {
                handler.removeCallbacks(statusBarRunnable);
                return;
            }

            RichTextView targetTextView = getNoticeView(currentRide);
            // Entries are checked in order. An unavailable one hides the view and clears the
            // active flag, then the loop moves on; the first available one sets both back and ends
            // the loop. With [expired, current], the second entry is shown; with all entries
            // expired, the ticker stops.
            for (int i = 0; i < currentRide.status_bar_text.size(); i++) {
                StatusBarEntity statusEntity = currentRide.status_bar_text.get(i);
                if (statusEntity == null || !statusEntity.isAvailable(System.currentTimeMillis())) {
                    statusBarTickerActive = false;
                    handler.removeCallbacks(statusBarRunnable);
                    if (targetTextView != null) {
                        targetTextView.setVisibility(View.GONE);
                    }
                    continue;
                }

                statusBarTickerActive = true;
                if (targetTextView != null) {
                    targetTextView.setVisibility(View.VISIBLE);
                }
                // With full access the night variant is used. If that text is empty, lastText and
                // priceChanged keep their previous values.
                if (UserSession.getInstance().hasFullAccess()) {
                    if (!TextUtils.isEmpty(statusEntity.getText_night())) {
                        if (targetTextView != null && !TextUtils.equals(lastText, statusEntity.getText_night())) {
                            targetTextView.setRichText((SpannableStringBuilder) Html.fromHtml(buildNoticeText(statusEntity.getText_night(), statusEntity.getImg())));
                        }
                        lastText = statusEntity.getText_night();
                        priceChanged = containsDestination(statusEntity.getText_night());
                    }
                } else {
                    if (targetTextView != null && !TextUtils.equals(lastText, statusEntity.getText())) {
                        targetTextView.setRichText((SpannableStringBuilder) Html.fromHtml(buildNoticeText(statusEntity.getText(), statusEntity.getImg())));
                    }
                    lastText = statusEntity.getText();
                    priceChanged = containsDestination(statusEntity.getText());
                }
                break;
            }
            // Runs on every tick, including the last one, so the price and tip views hide as soon
            // as the ticker turns inactive.
            updatePriceViews();
            if (statusBarTickerActive) {
                handler.postDelayed(this, ONE_SECOND_MILLIS);
            } else {
                handler.removeCallbacks(statusBarRunnable);
            }
        }

        // Builds the markup passed to Html.fromHtml. With icon_notice id N and icon "car" the
        // result is "[N] [car] text"; with no icon it is "[N] text".
        private String buildNoticeText(@NonNull String text, @Nullable String iconName) {
            return TextUtils.isEmpty(iconName)
                    ? String.format(Locale.getDefault(), "[%d] %s", R.drawable.icon_notice, text)
                    : String.format(Locale.getDefault(), "[%d] [%s] %s", R.drawable.icon_notice, iconName, text);
        }
    };

    /**
     * Redraws the navigation texts every second so the boarding countdown updates. It stops once
     * the status is no longer 3, the deadline is empty, or the deadline has passed.
     */
    public final Runnable boardCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Rendering happens before the stop check, so the final pass draws the subtitle
            // without the countdown once the time left reaches zero.
            renderNaviInfo(context, currentRide);
            if (currentRide == null
                    || currentRide.getStatus() != 3
                    || TextUtils.isEmpty(currentRide.board_dead_line)
                    || DateTimeUtils.parseDateTimeStringToMillis(currentRide.board_dead_line) - System.currentTimeMillis() <= 0) {
                handler.removeCallbacks(this);
                return;
            }
            handler.postDelayed(this, ONE_SECOND_MILLIS);
        }
    };

    /**
     * Called by both buttons of the auto-navigation prompt, so navigation starts whichever choice
     * the driver makes.
     */
    private void onSettingSaved() {
        ToastUtils.showShortToast("设置成功。您可以在系统设置中随时修改");
        requestNavigation();
    }

    /**
     * The tip needs all three of: ticker active, status at most 4, and priceChanged. The price
     * line appears for special-offer rides. For statuses outside 2 to 4 the helpers return null
     * and nothing changes.
     */
    private void updatePriceViews() {
        boolean showFeeTips = statusBarTickerActive && currentRide.status <= 4 && priceChanged;
        boolean floatingPricing = currentRide.isSpecialOfferRide();
        boolean shouldShow = showFeeTips || floatingPricing;
        View layout = getPriceLayout(currentRide);
        TextView tipsView = getServiceFeeTips(currentRide);
        TextView priceView = getOrderPriceView(currentRide);
        if (layout == null || tipsView == null || priceView == null) {
            return;
        }
        if (shouldShow) {
            layout.setVisibility(View.VISIBLE);
            if (showFeeTips) {
                tipsView.setVisibility(View.VISIBLE);
                // Example: commission 1250 / 100 = 12.5, so the tip shows 12.5 in the demibold
                // typeface.
                String commission = commissionFormat.format(((float) (currentRide.commission)) / 100.0f);
                tipsView.setText(new SpanUtils().append("服务费变更为")
                        .append(commission)
                        .setTypeface(FontUtils.getDemiBoldTypeface())
                        .append("元")
                        .create());
            } else {
                tipsView.setVisibility(View.GONE);
                tipsView.setText(null);
            }
            if (floatingPricing) {
                priceView.setVisibility(View.VISIBLE);
                // Shows a currency sign, then a 2 dp space, then currentRide.price as it is.
                priceView.setText(new SpanUtils()
                        .append("¥")
                        .setFontSize(14, true)
                        .appendSpace(DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 2))
                        .append(currentRide.price)
                        .create());
            } else {
                priceView.setVisibility(View.GONE);
                priceView.setText(null);
            }
        } else {
            layout.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        }
    }

    /**
     * New instance in order fragment.
     *
     * @param ride the ride
     * @return the in order fragment
     */
    public static InOrderFragment newInstance(TaxiRideEntity ride) {
        // The parcelable is only a fallback; onCreateView prefers the parent fragment's ride when
        // it is non-null.
        InOrderFragment fragment = new InOrderFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("argument_taxi_ride", ride);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * 销毁已打开的尾号弹窗
     */
    private void dismissSuffixDialog() {
        if (suffixDialog != null && suffixDialog.isShowing()) {
            suffixDialog.dismiss();
        }
    }

    /**
     * Returns false for a null ride, so callers can use it before currentRide is set.
     */
    private boolean isSctxOpened() {
        return currentRide != null && currentRide.hasSCTXOpened();
    }

    private void callPassenger() {
        if (activityCallback != null) {
            activityCallback.callPassenger();
        }
    }

    /**
     * The outcome arrives through the getDepartResult observer set up in onCreate. The tracking
     * event records autoArrived 1 and has no navigation_type.
     */
    private void pickUpPassenger() {
        long orderId = currentRide.taxi_ride_id;
        if (orderViewModel != null) {
            orderViewModel.departToPassenger(orderId);
        }
        trackEventWithOrderId("sjd_service_czc_click_toPickUp", orderId, false, 0);
    }

    /**
     * Opens chat when IM is available. Otherwise it toasts when im_enable is 0 or disable_third_im
     * is 1, and does nothing in any other case.
     */
    private void openPassengerChat() {
        if (TaxiRideUtils.isImAvailable(currentRide)) {
            ChatActivity.start(activity, currentRide.passenger_info, 1);
        } else if (currentRide.im_enable == 0) {
            ToastUtils.showShortToast("对方无法接收信息，请电话联系乘客");
        } else if (currentRide.disable_third_im == 1) {
            ToastUtils.showShortToast(currentRide.im_disable_message);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MapRideController) {
            activityCallback = (MapRideController) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same OrderViewModel instance is shared with the activity
        // and any other fragment that asks for it.
        orderViewModel = ViewModelProviders.of(requireActivity()).get(OrderViewModel.class);
        // A null result is ignored. Otherwise it speaks the departure prompt, refreshes the ride
        // detail and schedules a navigation refresh after 3000 ms.
        orderViewModel.getDepartResult().observe(this, depart -> {
            if (depart == null) {
                return;
            }
            VoicePromptHelper.speakRideStatus(1, 1, currentRide.isRealTime());
            if (activity instanceof OrderInfoActivity) {
                ((OrderInfoActivity) activity).refreshRideDetail();
                ((OrderInfoActivity) activity).scheduleNavRefresh(3000L);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be read before currentRide, because the ride comes from this parent first.
        navFragment = (OrderNavFragment) getParentFragment();
        View contentView = inflater.inflate(R.layout.fragment_in_order, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        Bundle args = getArguments();
        currentRide = navFragment.getRide();
        if (currentRide == null && args != null) {
            currentRide = args.getParcelable("argument_taxi_ride");
        }
        // Requires passenger_info to be non-null. The passenger cid is stored on the application
        // object.
        TaxiDriverApplication.im_route_psg_cid = currentRide.passenger_info.getCid();
        navigationRequested = false;
        // This also calls renderOrderInfo, so the first full render happens here, after the views
        // are bound.
        updateActionButton(((OrderInfoActivity) activity).hasSctxRide());
        LocationHandler.getInstance().setPositionCallback(positionListener);
        autoNavEnabled = FunctionSettingsActivity.isAutoNavEnabled();

        MessageBus.getInstance().register(this);

        // Starts the tickers straight away for a ride that already has status-bar text or is at
        // status 3. onRideUpdated restarts them later.
        if (currentRide.isInRide() && !CollectionUtils.isEmpty(currentRide.status_bar_text)) {
            handler.post(statusBarRunnable);
        }

        if (currentRide.status == 3) {
            handler.post(boardCountdownRunnable);
        }
        navFragment.getNavPresenter().
                attachView((ViewGroup) contentView.findViewById(R.id.flContainer));

        if (navFragment != null) {
            boolean isNavigating = navFragment.isNavigating();
            ivTraffic.setImageResource(isNavigating ? R.drawable.icon_traffic_on_small_enable : R.drawable.icon_traffic_on_small_disable);
        }
        // Restores the once-per-leg ETA flags saved by startEtaReporting, so a rebuilt view does
        // not report again.
        etaSentForPickup = PrefStore.getInstance().isFlagSet(String.valueOf(currentRide.taxi_ride_id + 2), false);
        etaSentForDropOff = PrefStore.getInstance().isFlagSet(String.valueOf(currentRide.taxi_ride_id + 4), false);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissSuffixAndActionDialogs();
        MessageBus.getInstance().unregister(this);

        // Pending requests, callbacks and messages are dropped here, before unbind, so none of
        // them can reach views that are about to be cleared.
        LegacyApiRequest.cancel(this);
        LocationHandler.getInstance().clearPositionCallback(positionListener);
        handler.removeCallbacks(statusBarRunnable);
        handler.removeCallbacks(boardCountdownRunnable);
        handler.removeCallbacks(locationReportRunnable);
        handler.removeMessages(202);
        // setMapVisible receives whether navigation was requested from this fragment. The view is
        // destroyed only when the ride has reached status 5.
        navFragment.getNavPresenter().setMapVisible(navigationRequested);

        if (currentRide.status == 5) {
            if (navFragment != null && navFragment.getNavPresenter() != null) {
                navFragment.getNavPresenter().destroy();
            }
        }

        // Done last because everything above may still touch the bound views.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissSuffixAndActionDialogs();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        navFragment.getNavPresenter().onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        navFragment.getNavPresenter().onResume();
        // Reset runs after onResume on every resume of this fragment.
        navFragment.getNavPresenter().reset();
        updateUnreadBadge(currentRide);

        // With sdk 0, startEtaReporting reports nothing and only redraws the navigation texts with
        // the last known distance and ETA. Zero values skip even that.
        if (currentRide != null && currentRide.getSctx_sdk() == 0) {
            if (remainingDistance > 0 && remainingEta > 0) {
                startEtaReporting(remainingDistance, remainingEta);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        navFragment.getNavPresenter().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops a pending navigation request so it cannot fire while the fragment is stopped.
        handler.removeMessages(2);
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @OnClick({R.id.clSendMsgParent, R.id.clCallParent, R.id.tvAction, R.id.tvBack,
            R.id.tvMore, R.id.tvSafetyCenter, R.id.ivOverview, R.id.ivStartNavi,
            R.id.ivTraffic, R.id.tvSimpleOrderInfoMore})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Each branch records its tracking event first, then runs the action.
        switch (view.getId()) {
            case R.id.clSendMsgParent:
                trackOrderEvent("sjd_orderPage_click_IM", currentRide, 1);
                trackHarleyEvent("T_sjd_orderPage_click_IM", currentRide, 1);
                openPassengerChat();
                break;
            case R.id.clCallParent:
                trackOrderEventWithKey("sjd_service_czc_click_contactPassenger", "order_id", currentRide, 1);
                trackHarleyEventWithKey("T_sjd_service_czc_click_contactPassenger", "order_id", currentRide, 1);
                callPassenger();
                break;
            case R.id.tvAction:
                // Cause 1 marks a tap on the action button.
                performStatusAction(1);
                break;
            case R.id.tvMore:
            case R.id.tvSimpleOrderInfoMore: {
                trackOrderEvent("sjd_onRidePage_moreAction_click", currentRide, 1);
                if (activity != null) showCommandMenu(activity, currentRide);
                break;
            }

            case R.id.tvSafetyCenter: {
                trackOrderEvent("sjd_onRidePage_safecenter_click", currentRide, 0);
                OrderSafetyCenterDialog dialog = new OrderSafetyCenterDialog(context);
                dialog.setTaxiRide(currentRide);
                dialog.show();
                break;
            }
            case R.id.ivOverview: {
                trackOrderEvent("sjd_onRidePage_homeView_click", currentRide, 0);
                if (navFragment != null) {
                    navFragment.startNavigation(driverLatLng);
                }
                break;
            }

            case R.id.tvBack: {
                trackOrderEvent("sjd_onRidePage_back_click", currentRide, 1);
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case R.id.ivStartNavi: {
                // type is 1 for status 2 and 2 for statuses 3 and 4. Tracking runs inside try, so
                // a failure there does not stop the navigation logic below.
                try {
                    Map<String, Object> param = new HashMap<>();
                    if (currentRide != null) {
                        param.put("order_id", currentRide.taxi_ride_id);
                        if (currentRide.status == 2) {
                            param.put("type", 1);
                        }

                        if (currentRide.status == 3 || currentRide.status == 4) {
                            param.put("type", 2);
                        }
                        param.put("map_type", currentRide.getSctx_sdk());
                    }
                    TrackEventUtils.onEvent(context, "sjd_driver_click_navigation", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The rest of this branch only runs when isSctxOpened is true.
                if (!isSctxOpened()) break;

                // The prompt time defaults to now, so a missing value is never expired. Navigation
                // starts directly when auto-navigation is on, or when the first-time flag is
                // cleared and the last prompt is under a week old. A prompt shown 8 days ago is
                // shown again.
                long now = System.currentTimeMillis();
                boolean expired = now - PrefStore.getInstance().getLong3("SP_AUTO_NAV_TIPS_TIME", now) > ONE_WEEK_MILLIS;
                if (!PrefStore.getInstance().getBoolean3("sp_is_nav_first", true) && !expired || autoNavEnabled) {
                    PrefStore.getInstance().putBoolean3("sp_is_nav_first", false);
                    requestNavigation();
                } else {
                    // Records when the prompt was shown; this is the start of the one-week window
                    // checked above.
                    PrefStore.getInstance().putLong3("SP_AUTO_NAV_TIPS_TIME", System.currentTimeMillis());
                    getLoadingDialog().setContent("您希望下次自动开启导航吗?",
                                    "",
                                    "不需要",
                                    "自动开启")
                            .setOnCancelClick(() -> {
                                PrefStore.getInstance().putBoolean3("sp_is_nav_first", false);
                                onSettingSaved();
                            })
                            .setOnConfirmClick(() -> {
                                // Both buttons clear the first-time flag. Only confirm turns the
                                // stored auto-navigation setting on.
                                PrefStore.getInstance().putBoolean3("sp_is_nav_first", false);
                                FunctionSettingsActivity.setAutoNavEnabled(true);
                                onSettingSaved();
                            })
                            .show();
                }
                break;
            }

            case R.id.ivTraffic: {
                if (navFragment != null) {
                    // Only refreshes the icon from whether the presenter has a route; no other
                    // state changes here.
                    boolean hasRoute = navFragment.hasNavPresenterRoute();
                    ivTraffic.setImageResource(hasRoute ? R.drawable.icon_traffic_on_small_enable
                            : R.drawable.icon_traffic_on_small_disable);
                }
                break;
            }
        }
    }

    /**
     * 判断是否显示尾号验证，如果不需要显示尾号验证，由调用方直接上报状态。
     * * 规则
     * * 1.未上车并且是特价单的情况才显示
     * * 2.如果服务端给的尾号为空，不显示
     *
     * @return boolean 是否显示尾号验证
     */
    private boolean showSuffixDialogIfNeeded(int cause) {
        if (currentRide.status == 3
                && currentRide.isSpecialOfferRide()
                && !TextUtils.isEmpty(currentRide.getPhoneSuffix())) {
            //显示尾号验证页面，如果已经存在就先关闭再显示
            dismissSuffixDialog();
            if (activity != null) {
                // On a correct suffix the pending status update is submitted with the same cause,
                // and the dialog then closes. A wrong suffix leaves the dialog open.
                suffixDialog = new VerifyPhoneSuffixDialog(activity, result -> {
                    if (result) {
                        submitStatusUpdate(currentRide.status, cause);
                        dismissSuffixDialog();
                    } else {
                        // 播放输错的提示音
                        DispatchManager.getInstance().speak(new VoiceEntityWrapper("尾号不正确请重新输入", TaxiVoiceManager.VOICE_LEVEL_NOTICE));
                        // 显示输错的Toast
                        ToastUtils.showShortToast("尾号不正确请重新输入");
                        // 延迟一秒之后再重置输入框
                        MainThreadUtils.runOnMainThreadDelayed(() -> {
                            // The lambda reads the suffixDialog field after 1000 ms, so if a new
                            // dialog has replaced it by then, the new one is cleared.
                            suffixDialog.clearInputs();
                        }, 1000L);
                    }
                });
                suffixDialog.setSuffix(currentRide.getPhoneSuffix());
                suffixDialog.setCancelable(true);
                suffixDialog.setCanceledOnTouchOutside(true);
                suffixDialog.show();
                VoicePromptHelper.speakRideStatus(3, currentRide.getRideType(), true);
                // Returns true only when the dialog was actually shown. With no activity, false
                // lets the caller submit right away.
                return true;
            }
        }
        return false;
    }

    /**
     * If the ride is real-time and isSctxOpened is false, nothing happens. If it is not real-time
     * and isSctxOpened is false, the action goes through pickUpPassenger instead of a status
     * update. Only when isSctxOpened is true does the suffix check and status submission run.
     */
    private void performStatusAction(int cause) {
        if (currentRide.real_time == 1) {
            if (!isSctxOpened()) {
                return;
            }
        } else if (!isSctxOpened()) {
            // plan_start_time is parsed with pattern yyyyMMddHHmmss. A start 45 minutes away gives
            // 2,700,000 ms, which is above 1,800,000 ms, so the driver must confirm first.
            long countdown = DateTimeUtils.parseMillisWithPattern(currentRide.plan_start_time, "yyyyMMddHHmmss") - System.currentTimeMillis();
            if (countdown > 30 * 60 * 1000) {
                //距离出发时间超过半小时，先让司机确认
                getLoadingDialog().setContent("去接乘客", "距离出发时间还有半小时以上，现在就去接乘客吗？", "稍后", "确认")
                        .setOnConfirmClick(this::pickUpPassenger).show();
            } else {
                pickUpPassenger();
            }
            return;
        }

        // Cancels a delayed navigation request so it cannot fire in the middle of the status
        // change.
        handler.removeMessages(2);
        if (showSuffixDialogIfNeeded(cause)) {
            return;
        }
        submitStatusUpdate(currentRide.status, cause);
    }

    /**
     * Returns false for null or empty text.
     */
    private boolean containsDestination(String text) {
        return TextUtils.isEmpty(text) ? false : text.contains("目的地");
    }


    /**
     * Plain view for statuses 2 and 3, ForSimple view for 4, null for any other status. The three
     * getters below follow the same rule.
     */
    @Nullable
    private TextView getServiceFeeTips(@NonNull TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity.getStatus() == 2
                || taxiRideEntity.getStatus() == 3) {
            return tvServiceFeeTips;
        } else if (taxiRideEntity.getStatus() == 4) {
            return tvServiceFeeTipsForSimple;
        } else {
            return null;
        }
    }

    @Nullable
    private TextView getOrderPriceView(@NonNull TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity.getStatus() == 2
                || taxiRideEntity.getStatus() == 3) {
            return tvOrderPrice;
        } else if (taxiRideEntity.getStatus() == 4) {
            return tvOrderPriceForSimple;
        } else {
            return null;
        }
    }

    @Nullable
    private ConstraintLayout getPriceLayout(@NonNull TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity.getStatus() == 2
                || taxiRideEntity.getStatus() == 3) {
            return llPriceParent;
        } else if (taxiRideEntity.getStatus() == 4) {
            return llPriceParentForSimple;
        } else {
            return null;
        }
    }

    /**
     * Null outside statuses 2 to 4. Callers check for null before touching it.
     */
    @Nullable
    private RichTextView getNoticeView(@NonNull TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity.getStatus() == 2
                || taxiRideEntity.getStatus() == 3) {
            return tvNoticeMsg;
        } else if (taxiRideEntity.getStatus() == 4) {
            return tvNoticeMsgForSimple;
        } else {
            return null;
        }
    }

    /**
     * Builds the H5 insurance URL from insurance_no and the ride id and routes it. A null ride is
     * ignored.
     */
    private void openInsurancePage(@Nullable TaxiRideEntity ride) {
        if (ride != null) {
            DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("app/insurance?inno=" + ride.insurance_no + "&rid=" + ride.taxi_ride_id), null, "");
        }
    }

    /**
     * The selected state of the send-message views shows whether IM is available. The unread count
     * is looked up asynchronously for the passenger cid and capped at 99, so 150 unread shows
     * "99".
     */
    private void updateUnreadBadge(@Nullable TaxiRideEntity ride) {
        if (!TaxiRideUtils.isImAvailable(ride)) {
            ivSendMsg.setSelected(false);
            tvSendMsg.setSelected(false);
            tvUnReadMsgNotice.setVisibility(View.INVISIBLE);
            return;
        }

        ivSendMsg.setSelected(true);
        tvSendMsg.setSelected(true);

        String cid = ride.getPassenger_info() != null ? ride.getPassenger_info().getCid() : null;
        if (!TextUtils.isEmpty(cid)) {
            MessageDb.getInstance().countChatAsync(cid, unreadCount -> {
                // The count arrives later, after which the views may have been unbound; this check
                // stops it writing to a cleared field.
                if (tvUnReadMsgNotice == null) {
                    return;
                }
                if (unreadCount > 0) {
                    tvUnReadMsgNotice.setText(String.valueOf(Math.min(unreadCount, 99)));
                    tvUnReadMsgNotice.setVisibility(View.VISIBLE);
                } else {
                    tvUnReadMsgNotice.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            tvUnReadMsgNotice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The transition is worked out from the new and old statuses before the field is replaced. Any
     * non-zero result counts as a change.
     */
    private boolean updateCurrentRide(@NonNull TaxiRideEntity taxiRideEntity) {
        int statusChanged = TaxiRideUtils.getStatusTransition(taxiRideEntity.getStatus(), currentRide.getStatus());
        currentRide = taxiRideEntity;
        return statusChanged != 0;
    }

    /**
     * Does nothing without an activity or a ride. Statuses 5 and 7 only ask the host to refresh
     * the ride detail. Layout visibility is switched by status.
     */
    private void renderOrderInfo(@Nullable TaxiRideEntity taxiRideEntity) {
        if (activity == null || taxiRideEntity == null) {
            return;
        }

        renderNaviInfo(activity, taxiRideEntity);
        if (taxiRideEntity.status == 2 || taxiRideEntity.status == 3 || taxiRideEntity.status == 4) {
            tvAction.setBackground(getActionBackground(taxiRideEntity));
            tvAction.setText(buildStatusText(activity));
        } else if (taxiRideEntity.status == 5 || taxiRideEntity.status == 7) {
            if (activityCallback != null) {
                activityCallback.refreshRideDetail();
            }
        }

        boolean floatingPricing = OnAirTaxiRideEntity.isFloatingPricing(taxiRideEntity.getPrice_range());
        if (taxiRideEntity.getStatus() == 2
                || taxiRideEntity.getStatus() == 3) {
            groupFloatingPricing.setVisibility(floatingPricing ? View.VISIBLE : View.GONE);
            clOrderInfo.setVisibility(View.VISIBLE);
            clSimpleOrderInfo.setVisibility(View.GONE);
            updatePriceViews();
        } else if (taxiRideEntity.getStatus() == 4) {
            groupFloatingPricing.setVisibility(floatingPricing ? View.VISIBLE : View.GONE);
            clOrderInfo.setVisibility(View.GONE);
            clSimpleOrderInfo.setVisibility(View.VISIBLE);
            updatePriceViews();
        } else {
            groupFloatingPricing.setVisibility(View.GONE);
            clOrderInfo.setVisibility(View.GONE);
            clSimpleOrderInfo.setVisibility(View.GONE);
        }
        // Visibility comes from isBlameShow here, but the status-bar ticker may change it again on
        // its next tick.
        RichTextView tipsTextView = getNoticeView(taxiRideEntity);
        if (tipsTextView != null) {
            tipsTextView.setVisibility(taxiRideEntity.isBlameShow() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Removes the message first, so only one request is pending and it fires 2500 ms after the
     * latest call.
     */
    private void scheduleMessageRefresh() {
        handler.removeMessages(2);

        handler.sendEmptyMessageDelayed(2, 2500);
    }

    private void dismissSuffixAndActionDialogs() {
        dismissSuffixDialog();
        dismissActionDialog();
    }

    private void dismissActionDialog() {
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
    }

    /**
     * Only statuses 2 and 4 react. The flag is set before the action so the request is sent as a
     * manual trigger.
     */
    public void triggerManualStatus() {
        int currentStatus = currentRide.status;
        if (currentStatus == 2 || currentStatus == 4) {
            manualTrigger = true;
            performStatusAction(1);
        }
    }

    /**
     * Does nothing until a listener is set. navigationRequested is later passed to setMapVisible.
     */
    public void requestNavigation() {
        if (navigationListener != null) {
            navigationRequested = true;
            navigationListener.onMapCleared();
        }
    }

    /**
     * 按订单状态播报语音
     *
     * @param currentRide        当前的订单信息
     * @param currentRideStatus  当前状态
     * @param manualTriggerState 是否自动到达
     */
    public static void trackRideStatus(TaxiRideEntity currentRide, int currentRideStatus, boolean manualTriggerState) {
        // Passes its arguments straight through to trackRideStatusDetail.
        trackRideStatusDetail(currentRide, currentRideStatus, manualTriggerState);
    }

    /**
     * @param rideId             订单id
     * @param currentRideStatus  当前状态
     * @param manualTriggerState 是否自动到达
     * @param cause              导航类型，0 不上报
     */
    public static void trackArrivalEventById(long rideId, int currentRideStatus, boolean manualTriggerState, int cause) {
        trackArrivalEvent(rideId, currentRideStatus, manualTriggerState, cause);
    }

    /**
     * 按订单状态播报语音
     *
     * @param currentRide        当前的订单信息
     * @param currentRideStatus  当前状态
     * @param manualTriggerState 是否自动到达
     */
    public static void trackRideStatusDetail(@NonNull TaxiRideEntity currentRide, int currentRideStatus, boolean manualTriggerState) {
        // Status 4 reads passenger_info and to_poi, so both must be non-null. Statuses other than
        // 3, 4 and 5 speak nothing.
        switch (currentRideStatus) {
            case 3:
                VoicePromptHelper.speakRideStatusAuto(2, currentRide.getRideType(), currentRide.isRealTime(), manualTriggerState);
                break;
            case 4:
                VoicePromptHelper.speakRideStatusWithNames(4, currentRide.getRideType(), currentRide.isRealTime(), currentRide.passenger_info.getSpeakNick(), currentRide.to_poi.short_address);
                break;
            case 5:
                VoicePromptHelper.speakRideStatusBySubType(5, currentRide.getRideType(), currentRide.isRealTime(), currentRide.payment_method_limit);
                break;
            default:
        }
    }

    /**
     * 统计到达起点、乘客上车、到达终点事件
     *
     * @param rideId             订单id
     * @param currentRideStatus  当前状态
     * @param manualTriggerState 是否自动到达
     * @param cause              导航类型，0 不上报
     */
    public static void trackArrivalEvent(long rideId, int currentRideStatus, boolean manualTriggerState, int cause) {
        // Status 4 always passes cause 0, so its event never carries navigation_type.
        if (3 == currentRideStatus) {
            trackEventWithOrderId("sjd_service_czc_click_arrivalStart", rideId, manualTriggerState, cause);
        } else if (4 == currentRideStatus) {
            trackEventWithOrderId("sjd_onRidePage_passengerAborad_click", rideId, manualTriggerState, 0);
        } else if (5 == currentRideStatus) {
            trackEventWithOrderId("sjd_service_czc_click_arrivalTerminal", rideId, manualTriggerState, cause);
        }
    }

    /**
     * Shows progress, then sends the update with DELETE. trigger_type is 2 when manualTrigger is
     * set and 0 otherwise. Each callback path closes the progress dialog.
     */
    private void sendRideStatusUpdate(int changeToStatus, int cause) {
        showProgressDialog();
        ApiRequest.create("taxi/ride/driver/ride/update")
                .addParam("taxi_ride_id", String.valueOf(currentRide.taxi_ride_id))
                .addParam("status", String.valueOf(changeToStatus))
                .addParam("trigger_type", String.valueOf(manualTrigger ? 2 : 0))
                .delete(new ApiClient.ApiCallback<BaseHttpResp>(this) {
                    @Override
                    public void onSuccess(BaseHttpResp data) {
                        handleRideUpdate(data);
                    }

                    // Returns true only for a dialog-style error, which is shown here in a
                    // dialog, and codes 5026 and 5027 are also tracked.
                    @Override
                    public boolean shouldSuppressError(BaseHttpResp resp) {
                        if (resp.isDialogStyle()) {
                            getLoadingDialog().setContent(resp.getMessage(), "", "", "我知道了")
                                    .cancelable(true)
                                    .setOutsideCancelable(true)
                                    .show();
                            switch (resp.code) {
                                case 5026:
                                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_order_detail_page_meter_start_remind_pop_sw");
                                    break;
                                case 5027:
                                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_order_detail_page_meter_end_remind_pop_sw");
                                    break;
                                default:
                            }
                            return true;
                        }
                        return false;
                    }

                    // Uses changeToStatus and cause from the enclosing call. manualTrigger is
                    // reset only after the voice and tracking calls have read it.
                    public void handleRideUpdate(BaseHttpResp response) {
                        dismissProgressDialog();
                        if (currentRide != null) {
                            onArrivalStatus(currentRide, changeToStatus);
                            trackRideStatus(currentRide, changeToStatus, manualTrigger);
                            trackArrivalEventById(currentRide.taxi_ride_id, changeToStatus, manualTrigger, cause);
                        }
                        manualTrigger = false;
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp apiResponse) {
                        super.onApiResponse(apiResponse);
                        dismissProgressDialog();
                        manualTrigger = false;
                        // Code 1000 makes an OrderInfoActivity host reload the ride detail.
                        if (apiResponse.code == 1000) {
                            FragmentActivity hostActivity = getActivity();
                            if (hostActivity instanceof OrderInfoActivity) {
                                ((OrderInfoActivity) hostActivity).refreshRideDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        dismissProgressDialog();
                        manualTrigger = false;
                    }
                });
    }

    /**
     * The map offset callback fires only for an arrived ride with a listener. Target statuses 4
     * and 5 each record a QoE node.
     */
    private void onArrivalStatus(@NonNull TaxiRideEntity taxiRideEntity, int changeToStatus) {
        if (taxiRideEntity.isArrived() && navigationListener != null) {
            navigationListener.onMapOffsetChanged(taxiRideEntity.getSctx_sdk(), taxiRideEntity.status);
        }
        if (activityCallback != null) {
            activityCallback.refreshRideDetail();
        }
        if (changeToStatus == 4) {
            QoE.sendNode("unit_order", "node_order_driver_off");
        } else if (changeToStatus == 5) {
            QoE.sendNode("unit_order", "node_order_pay");
        }
    }

    public void setNavigationListener(MapOffsetListener listener) {
        navigationListener = listener;
    }

    /**
     * The button style is changed only when isSctxOpened is false: grey and disabled for real-time
     * rides or when another ride is unfinished, otherwise enabled with the gradient. It always
     * ends by rendering the order info.
     */
    private void updateActionButton(boolean hasUnfinishedRide) {
        if (!isSctxOpened()) {
            if (currentRide.isRealTime()) {
                tvAction.setBackgroundResource(R.color.color_d8d8d8);
                tvAction.setEnabled(false);
            } else if (hasUnfinishedRide) {
                tvAction.setBackgroundResource(R.color.color_d8d8d8);
                tvAction.setEnabled(false);
            } else {
                tvAction.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.bg_rect_gradient_fe8b00_fe5101, null));
                tvAction.setEnabled(true);
            }
        }
        renderOrderInfo(currentRide);
    }

    public void onRideUpdated(@NonNull TaxiRideEntity taxiRideEntity) {
        // A status change closes the loading, suffix and action dialogs, since they belong to the
        // old status.
        boolean statusChanged = updateCurrentRide(taxiRideEntity);
        if (statusChanged) {
            dismissLoadingDialog();
            dismissSuffixAndActionDialogs();
        }

        if (navigationListener != null) {
            navigationListener.onMapOffsetChanged(currentRide.getSctx_sdk(), currentRide.status);
        }

        // The countdown is removed before it is posted so there is never a second chain. Other
        // statuses close the suffix dialog, which is only offered at status 3.
        if (currentRide.status == 3) {
            handler.removeCallbacks(boardCountdownRunnable);
            handler.post(boardCountdownRunnable);
        } else {
            dismissSuffixDialog();
        }

        if (currentRide.isInRide()) {
            handler.removeCallbacks(statusBarRunnable);
            handler.postDelayed(statusBarRunnable, ONE_SECOND_MILLIS);
        }
        // From this point the once-per-leg ETA keys are no longer needed and are removed, and the
        // countdown stops.
        if (currentRide.isAfterDriverArrived()) {
            handler.removeCallbacks(boardCountdownRunnable);
            PrefStore.getInstance().removeKey(String.valueOf(currentRide.taxi_ride_id + 2));
            PrefStore.getInstance().removeKey(String.valueOf(currentRide.taxi_ride_id + 4));
        }

        // Schedules the delayed navigation request once, then clears the flag so later updates at
        // status 4 do not repeat it.
        if (currentRide.status == 4 && autoNavEnabled) {
            scheduleMessageRefresh();
            autoNavEnabled = false;
        }
        renderOrderInfo(currentRide);
    }


    /**
     * Returns empty text without passenger info. Waiting for another unfinished ride takes
     * priority over every status text. Status 2 text is sized to 24 dip.
     */
    private SpannableStringBuilder buildStatusText(@NonNull Activity activity) {
        if (currentRide.passenger_info == null) {
            return SpannableStringBuilder.valueOf("");
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int status = currentRide.status;
        if (!currentRide.hasSCTXOpened() && ((OrderInfoActivity) activity).hasSctxRide()) {
            stringBuilder.append("请您先完成上一个行程");
        } else if (status == 2) {
            if (currentRide.isRealTime() || currentRide.isReservationOrderDepart()) {
                stringBuilder.append("已到达乘客起点");
            } else {
                stringBuilder.append("去接乘客");
                stringBuilder.append(currentRide.passenger_info.getNickName());
            }
            stringBuilder.setSpan(new AbsoluteSizeSpan(24, true), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (status == 3) {
            stringBuilder.append("已接上乘客");
            if (currentRide.isSpecialOfferRide()) {
                // For special-offer rides the nickname goes through maskNickNameSuffix instead of
                // being shown as is.
                stringBuilder.append(RideUtils.maskNickNameSuffix(currentRide));
            } else {
                stringBuilder.append(currentRide.passenger_info.getNickName());
            }
        } else if (status == 4) {
            stringBuilder.append("已到达乘客目的地");
        }
        return stringBuilder;
    }

    /**
     * Picks the title address and the subtitle spans from the status. It leaves the subtitle
     * unchanged for statuses outside 2 to 4, because spanUtils stays null.
     */
    private void renderNaviInfo(@NonNull Context context, @Nullable TaxiRideEntity taxiRideEntity) {
        if (taxiRideEntity == null) {
            return;
        }

        String txtTitle = null;
        SpanUtils spanUtils = null;
        if (taxiRideEntity.getStatus() == 2) {
            if (taxiRideEntity.hasSCTXOpened()) {
                txtTitle = taxiRideEntity.getFrom_poi() != null ? taxiRideEntity.getFrom_poi().getUIAddressWithoutCutOff() : null;
                spanUtils = new SpanUtils().append("前往")
                        .setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_AEB9C4, null))
                        .append("乘客起点 剩余")
                        .append(distanceFormat.format(remainingDistance * 1e-3))
                        .setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.color_FF7700, null))
                        .append("公里");
            } else {
                txtTitle = taxiRideEntity.getFrom_poi() != null ? taxiRideEntity.getFrom_poi().getUIAddressWithoutCutOff() : null;
                spanUtils = new SpanUtils().append("待接乘客");
            }
        } else if (taxiRideEntity.getStatus() == 3) {
            txtTitle = taxiRideEntity.getFrom_poi() != null ? taxiRideEntity.getFrom_poi().getUIAddressWithoutCutOff() : null;
            spanUtils = new SpanUtils().append("等待乘客上车");

            if (!TextUtils.isEmpty(taxiRideEntity.board_dead_line)) {
                // Time left until board_dead_line in ms, formatted with mm:ss and shown only while
                // positive. 125,000 ms left is 2 min 5 s.
                long leftTime = DateTimeUtils.parseDateTimeStringToMillis(taxiRideEntity.board_dead_line) - System.currentTimeMillis();
                if (leftTime > 0) {
                    String minuteSecondFormat = "mm:ss";
                    String time = DateTimeUtils.formatMillisWithPattern(leftTime, minuteSecondFormat);
                    spanUtils.append(" ")
                            .append(time)
                            .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_FF7700, null));
                }
            }
        } else if (taxiRideEntity.getStatus() == 4) {
            txtTitle = taxiRideEntity.getTo_poi() != null ? taxiRideEntity.getTo_poi().getUIAddressWithoutCutOff() : null;
            spanUtils = new SpanUtils()
                    .append(String.format(Locale.getDefault(), "%s公里", distanceFormat.format(remainingDistance * 1e-3)));


            // Example: 3900 s gives hour 1 and minute (3900 % 3600) / 60 = 5, so the text shows 1
            // hour and 5 minutes.
            int hour = remainingEta / 3600;
            int minute = (remainingEta % 3600) / 60;
            if (hour > 0) {
                spanUtils.append(String.format(Locale.getDefault(), "  %d小时", hour));
                if (minute >= 0) {
                    spanUtils.append(String.format(Locale.getDefault(), "%d分钟", minute));
                }
            } else if (minute >= 0) {
                spanUtils.append(String.format(Locale.getDefault(), "  %d分钟", minute));
            }

        }


        if (tvNaviTitle != null) {
            tvNaviTitle.setText(txtTitle);
            // Only a title that wraps to two lines on a DordeTecView map changes the location
            // layer, which is configured with naviPaddingPx.
            if (tvNaviTitle.getLineCount() == 2 && navFragment != null && navFragment.getNavPresenter() != null) {
                if (navFragment.getNavPresenter().getMapView() instanceof DordeTecView) {
                    LocationSource locationSource = new LocationSource();
                    locationSource.configure(3, 1.0F, naviPaddingPx, 20, DensityUtils.dpToPx(TaxiDriverApplication.getContext(), 16), 20);
                    ((DordeTecView) navFragment.getNavPresenter().getMapView()).getDdMap().setLocationListener(locationSource);
                }
            }
        }
        if (tvNaviSubTitle != null && spanUtils != null) {
            tvNaviSubTitle.setTypeface(FontUtils.getDemiBoldTypeface());
            tvNaviSubTitle.setText(spanUtils.create());
        }
        if (ivStartNavi != null) {
            // The navigation button shows only when isSctxOpened is true and the ride is driving.
            ivStartNavi.setVisibility(isSctxOpened() && taxiRideEntity.isDriving() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For status 4 the end point is to_poi and eta_type is 1 for sdk 1 or 3 otherwise. For other
     * statuses it is from_poi with 0 or 2. Start coordinates are left out when there is no
     * location. start_time is in seconds. The POST has no callback.
     */
    private void reportEta(int distance, int duration) {
        int etaType = currentRide.getSctx_sdk() == 1 ? 0 : 2;
        MapPointEntity endPoint = currentRide.from_poi;
        String endLng = endPoint.longitude;
        String endLat = endPoint.latitude;
        DDLocation startPosition = LocationProvider.getInstance().getLocation();
        JSONObject etaJson = new JSONObject();
        try {
            if (startPosition != null) {
                etaJson.put("start_lng", startPosition.getBDLatLng().lng);
                etaJson.put("start_lat", startPosition.getBDLatLng().lat);
            }
            if (currentRide.status == 4) {
                endLng = currentRide.to_poi.longitude;
                endLat = currentRide.to_poi.latitude;
                etaType = currentRide.getSctx_sdk() == 1 ? 1 : 3;
            }
            etaJson.put("end_lng", endLng);
            etaJson.put("end_lat", endLat);
            etaJson.put("start_time", System.currentTimeMillis() / 1000);
            etaJson.put("eta", duration);
            etaJson.put("distance", distance);
            etaJson.put("ride_id", currentRide.taxi_ride_id);
            etaJson.put("eta_type", etaType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.create("taxi/driver/eta")
                .addParam("eta_json", etaJson.toString())
                .post(null);
    }

    /**
     * Stores the latest distance and ETA and redraws the texts. Then, for sdk 1 or 2, it reports
     * the first ETA of the pickup leg at status 2 or the drop-off leg at status 4, persists that
     * flag, and schedules message 202 for a second report 10 s later.
     */
    public void startEtaReporting(int distance, int duration) {
        if (currentRide == null) {
            return;
        }

        remainingDistance = distance;
        remainingEta = duration;
        renderNaviInfo(context, currentRide);
        if (currentRide.getSctx_sdk() == 1 || currentRide.getSctx_sdk() == 2) {
            if (currentRide.status == 2) {
                if (!etaSentForPickup) {
                    reportEta(remainingDistance, remainingEta);
                    etaSentForPickup = true;
                    PrefStore.getInstance().setFlag(String.valueOf(currentRide.taxi_ride_id + 2), true);
                    handler.removeMessages(202);
                    handler.sendEmptyMessageDelayed(202, 10 * 1000);
                }
            } else if (currentRide.status == 4) {
                if (!etaSentForDropOff) {
                    reportEta(remainingDistance, remainingEta);
                    etaSentForDropOff = true;
                    PrefStore.getInstance().setFlag(String.valueOf(currentRide.taxi_ride_id + 4), true);
                    handler.removeMessages(202);
                    handler.sendEmptyMessageDelayed(202, 10 * 1000);
                }
            }
        }
    }

    /**
     * True for statuses 2 and 4 only when not manually triggered. These are the only cases that
     * get a location check.
     */
    private boolean isPickupOrDropStatus(int status, boolean isManual) {
        return !isManual && (status == 2 || status == 4);
    }

    private void submitStatusUpdate(int status, int cause) {
        boolean needValidate = isPickupOrDropStatus(status, manualTrigger);
        // The target is always one above the current status. Non-manual status 2 validates target
        // 3; status 3 sends target 4 directly.
        int target = status + 1;
        if (needValidate) {
            validateLocationAndUpdate(target, cause);
        } else {
            sendRideStatusUpdate(target, cause);
        }
    }

    /**
     * A null result or a dead view stops the flow silently. validate_result 0 sends the update;
     * anything else asks the driver to confirm using the server's message.
     */
    private void validateLocationAndUpdate(int status, int cause) {
        showProgressDialog();

        ApiRequest.create("taxi/driver/location/validate")
                .addParam("taxi_ride_id", String.valueOf(currentRide.taxi_ride_id))
                .addParam("status", String.valueOf(status))
                .post(new ApiClient.ApiCallback<ValidateLocationResp>() {
                    @Override
                    public void onSuccess(ValidateLocationResp data) {
                        dismissProgressDialog();
                        if (data == null) {
                            return;
                        }
                        if (isViewAlive()) {
                            boolean valid = data.validate_result == 0;
                            if (valid) {
                                sendRideStatusUpdate(status, cause);
                            } else {
                                showStatusConfirmDialog(status, data.confirm_msg, cause);
                            }
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp apiResponse) {
                        super.onApiResponse(apiResponse);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        dismissProgressDialog();
                    }
                });

    }

    private void showStatusConfirmDialog(int status, String message, int cause) {
        String title = getString(R.string.assistant_upload_dialog_title);
        String cancel = getString(R.string.location_error_dialog_cancel);
        // The confirm label is different when the target is 5. Only confirm sends the update;
        // cancel just closes the dialog.
        String confirm = status == 5 ? getString(R.string.dialog_confirm) : getString(R.string.location_error_dialog_confirm);

        getLoadingDialog().setContent(title, message, cancel, confirm)
                .setOnConfirmClick(() -> sendRideStatusUpdate(status, cause))
                .show();
    }

    private Drawable getActionBackground(@Nullable TaxiRideEntity taxiRideEntity) {
        // Status 3 gets the 9fcb2e gradient; every other status, and a null ride, get the fe8b00
        // one.
        return ResourcesCompat.getDrawable(getResources(), taxiRideEntity != null && taxiRideEntity.status == 3 ? R.drawable.bg_rect_gradient_9fcb2e_25b41f : R.drawable.bg_rect_gradient_fe8b00_fe5101, null);
    }

    /**
     * Each menu action records its tracking event, then reuses the same passenger, cancel,
     * insurance or feedback path as the buttons and bus messages.
     */
    private void showCommandMenu(@NonNull Activity activity, @Nullable TaxiRideEntity taxiRideEntity) {
        dismissActionDialog();
        actionDialog = new OrderInfoDialog(activity)
                .setRide(taxiRideEntity)
                .setListener(new OrderInfoDialog.OrderActionListener() {
                    @Override
                    public void onCall() {
                        trackOrderEvent("sjd_sendPsg_call_click", taxiRideEntity, 1);
                        callPassenger();
                    }

                    @Override
                    public void onSendMessage() {
                        trackOrderEvent("sjd_sendPsg_IM_click", taxiRideEntity, 1);
                        openPassengerChat();
                    }

                    @Override
                    public void onCancelOrder() {
                        trackOrderEvent("sjd_goToPickUpPsg_cancel_click", taxiRideEntity, 1);
                        if (activityCallback != null) {
                            activityCallback.onCancelOrder();
                        }
                    }

                    @Override
                    public void onInsurance() {
                        openInsurancePage(taxiRideEntity);
                    }

                    @Override
                    public void onFeedback() {
                        trackOrderEvent("sjd_goToPickUpPsg_problemFeedback_click", taxiRideEntity, 1);
                        if (activityCallback != null) {
                            activityCallback.onFeedback();
                        }
                    }
                }).display();
    }

    /**
     * Only the passengerAborad event keys the id as ride_id; all others use order_id. autoArrived
     * is 2 when set and 1 otherwise, and navigation_type is added only for a non-zero cause. The
     * toPickUp event is also sent through onHarleyTEvent. Exceptions are printed and swallowed.
     */
    public static void trackEventWithOrderId(String event, long rideId, boolean autoArrived, int cause) {
        try {
            Map<String, Object> param = new HashMap<>();
            if ("sjd_onRidePage_passengerAborad_click".equals(event)) {
                param.put("ride_id", rideId);
            } else {
                param.put("order_id", rideId);
            }
            param.put("autoArrived", autoArrived ? 2 : 1);
            if (cause != 0) {
                param.put("navigation_type", cause);
            }
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, param);

            if (!TextUtils.isEmpty(event) && event.equals("sjd_service_czc_click_toPickUp")) {
                TrackEventUtils.onHarleyTEvent("T_sjd_service_czc_click_toPickUp", param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackOrderEvent(@NonNull String event, @Nullable TaxiRideEntity currentRide, int cause) {
        trackOrderEventWithKey(event, null, currentRide, cause);
    }

    /**
     * An empty key falls back to ride_id. A null ride puts null values for both id and status.
     */
    public static void trackOrderEventWithKey(@NonNull String event, @Nullable String key, @Nullable TaxiRideEntity currentRide, int cause) {
        Map<String, Object> param = new HashMap<>();
        param.put(TextUtils.isEmpty(key) ? "ride_id" : key, currentRide != null ? currentRide.taxi_ride_id : null);
        param.put("status", currentRide != null ? currentRide.status : null);
        if (cause != 0) {
            param.put("navigation_type", cause);
        }
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), event, param);
    }

    public static void trackHarleyEvent(@NonNull String event, @Nullable TaxiRideEntity currentRide, int cause) {
        trackHarleyEventWithKey(event, null, currentRide, cause);
    }

    /**
     * Builds the same parameters as trackOrderEventWithKey but sends them through onHarleyTEvent.
     */
    public static void trackHarleyEventWithKey(@NonNull String event, @Nullable String key, @Nullable TaxiRideEntity currentRide, int cause) {
        Map<String, Object> param = new HashMap<>();
        param.put(TextUtils.isEmpty(key) ? "ride_id" : key, currentRide != null ? currentRide.taxi_ride_id : null);
        param.put("status", currentRide != null ? currentRide.status : null);
        if (cause != 0) {
            param.put("navigation_type", cause);
        }
        TrackEventUtils.onHarleyTEvent(event, param);
    }
}

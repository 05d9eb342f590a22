/*
 * Renders the driver's detail screen for a ride that has left the active phase: waiting for
 * payment, paid, income settled, cancelled or closed. It reads the ride from the parent
 * OutRideFragment and shows or hides sections of one layout. onRideUpdated is the single entry
 * point. It runs a fixed list of update methods, and each one sets its own section's visibility
 * from the ride's closed flag, status, reimburse status and order status, then binds handlers.
 * Taps go through one throttled click listener and a rating listener, which mostly delegate to the
 * parent fragment or route to web pages and activities. Two main-thread Runnables tick once per
 * second, counting down the fare-change window and the wait before the next payment reminder, and
 * onDestroyView cancels both.
 */
package com.belralor.taxidriver.order.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.StatusBarEntity;
import com.belralor.taxidriver.entity.TaxiRideEntity;
import com.belralor.taxidriver.order.activity.ModifyPaymentActivity;
import com.belralor.taxidriver.order.activity.PressMoneyProgressActivity;
import com.belralor.taxidriver.order.adapter.OutRidePaymentInfoAdapter;
import com.belralor.taxidriver.order.viewmodel.RideWaitingPayOrOtherStatusViewModel;
import com.belralor.taxidriver.order.widget.ElasticRadioButton;
import com.belralor.taxidriver.widget.AutoWrapLayout;

import app.support.MainThreadUtils;
import app.ui.click.ThrottledClickListener;
import app.util3.StatusBarUtil;
import app.util3.DateTimeUtils;
import app.util3.ToastUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.CollectionUtils;
import app.ad.util.FontUtils;
import h.g.c.api.ApiPaths;
import app.dispatch.DispatchManager;
import app.driver.util.NumberUtils;
import app.map.ride2.RideStatusListener;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.message.MessageBus;
import app.common2.UserSession;
import app.config3.AppConfig;
import app.image.ImageLoadBuilder;
import com.belralor.business.widget.dialog.DialogContent;
import com.belralor.business.widget.dialog.DialogItemHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 行程待支付/关闭时的UI展示
 */
public final class RideWaitingPayOrOtherStatusFragment extends BaseFragment implements RideStatusListener {

    /**
     * Delay between ticks of both countdown Runnables, so each tick removes exactly one from a
     * counter kept in seconds.
     */
    public static final long SECOND_MILLIS = 1000;

    /**
     * Used by formatCountdown to split a wait in seconds into whole hours and leftover minutes.
     */
    public static final long SECONDS_PER_HOUR = 60 * 60;

    /**
     * updateTitle sets this from the closed flag and status, and leaves the previous text in place
     * when no branch matches.
     */
    public TextView tvTitle;

    /**
     * Visible only for a status 6 ride whose order_status is 3, the same condition that shows the
     * exception section. A tap opens the appeal web page.
     */
    public TextView billAppealText;

    /**
     * Filled from the status bar entry for the current day or night mode, and hidden when the
     * parent finds no entry.
     */
    public TextView subTitleText;
    public ConstraintLayout contentParent;

    public ConstraintLayout passengerInfoParent;
    public TextView timeText;
    public TextView nicknameText;
    public ImageView sendMsgImage;
    public TextView unReadMsgNoticeView;
    public ImageView callImage;

    /**
     * These three fields point to whichever icon trio bindPassengerActions bound last: the
     * waiting-pay block or the ride-info block. Click handling and onStatusChanged read them, and
     * they stay null until one of those blocks has been bound.
     */
    public TextView passengerUnReadMsgView;
    public ImageView passengerSendMsgImage;
    public ImageView passengerCallImage;

    public ConstraintLayout priceInfoParent;
    public TextView totalPriceText;

    public RecyclerView waitingPayPriceList;
    /**
     * Breakdown adapter for the waiting-for-payment block. It is created once in mode 1 and reused
     * by every later updatePriceInfo call.
     */
    public OutRidePaymentInfoAdapter waitingPayAdapter;

    public TextView changePriceText;
    /**
     * Set from ride.canModifyPrice() in updatePriceInfo. changePriceTimerTask clears it when the
     * countdown runs out, or when the ride has a zero single price with floating pricing. The
     * fare-change click reads it directly.
     */
    public boolean priceModifiable;
    /**
     * 改价功能剩余可用秒数
     */
    public int changePriceCountdown;

    /**
     * Link-like hint to the reminder progress screen. It is shown only after at least one payment
     * reminder has been sent.
     */
    public TextView remindPayProgressText;

    public RecyclerView priceList;
    /**
     * Breakdown adapter for the settled price list. It is created once in mode 0, kept apart from
     * waitingPayAdapter, and reused across updates.
     */
    public OutRidePaymentInfoAdapter priceAdapter;

    public ConstraintLayout cancelDescriptionParent;

    public TextView cancelDescriptionText;

    public ConstraintLayout rideInfoParent;
    public TextView orderTimeText;
    public ImageView rideTypeImage;
    public CarSharingStartEndInfoView startEndInfoView;
    public TextView orderIdText;
    public ImageView avatarImage;
    public TextView orderNicknameText;
    public ImageView orderSendMsgImage;
    public TextView orderUnReadMsgNoticeView;
    public ImageView orderCallImage;

    public ConstraintLayout rankParent;
    public TextView rankTitleText;
    public TextView rankLabelText;
    /**
     * Made visible once a rating exists. Taps on it only show a toast saying the ride was already
     * rated.
     */
    public View clickRegionView;
    public ElasticRadioButton badRankButton;
    public ElasticRadioButton ordinaryRankButton;
    public ElasticRadioButton perfectRankButton;

    public ConstraintLayout exceptionParent;
    public TextView postExceptionText;
    public ConstraintLayout bottomButtonParent;
    public TextView remindPayText;
    /**
     * 线下收款按钮
     */
    public TextView receivedOfflineText;

    public TextView feedbackText;
    public Group reimburseGroup;
    public TextView ruleReimburseText;
    /**
     * Visible only while pressMoneyTask has turned the reminder button into the advance-payment
     * application.
     */
    public ImageView remindCountImage;
    /**
     * updateTopBackground dims this background and shows the overlay view in night mode for closed
     * or status 6, 7 or 8 rides.
     */
    public View topBgView;
    public View topBgOverlayView;

    public Group rankGroup;
    public Group rankOverTimeGroup;

    public AutoWrapLayout serviceTagLayout;
    public TextView servicePointText;
    public ConstraintLayout servicePointParent;

    /**
     * Seconds left before the next reminder is allowed, loaded from the ride and counted down by
     * pressMoneyTask. A negative value selects the branch that shows the reminder-limit text.
     */
    public int pressMoneyWaitSeconds;
    /**
     * Reminders already sent for this ride. Zero selects the first-reminder wording, and any other
     * value selects the repeat wording.
     */
    public int pressMoneyTimes;
    public RideWaitingPayOrOtherStatusViewModel viewModel;

    /**
     * pressMoneyTask resets this at the start of each run and sets it only in its negative-wait
     * branch when the ride offers reimbursement. The reminder click therefore submits an
     * application only in that state.
     */
    public boolean reimburseApplyShown = false;

    @Nullable
    private OutRideFragment findParentOutRideFragment() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof OutRideFragment) {
            return (OutRideFragment) fragment;
        }
        return null;
    }

    @NonNull
    public static RideWaitingPayOrOtherStatusFragment newInstance() {
        // Takes no arguments, because the fragment reads its ride from the parent at view creation
        // and on each update, not from a Bundle.
        return new RideWaitingPayOrOtherStatusFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering the view-model observer here, not in onCreateView, means it is attached once
        // per fragment instance rather than once per created view.
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_ride_waiting_pay_or_other_status, container, false);
        // Sizes the status-bar placeholder view in the layout to the status bar height.
        StatusBarUtil.fitViewToStatusBar(requireActivity(), rootView.findViewById(R.id.android_status), false, 0);

        // Must run before onRideUpdated, since every update method dereferences the views bound
        // here.
        bindViews(rootView);

        // Without a ride from the parent, the sections keep their layout defaults until the parent
        // calls onRideUpdated itself.
        TaxiRideEntity ride = getRideEntity();
        if (ride != null) {
            onRideUpdated(ride);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dispatch manager's pending order is cleared each time this
        // screen comes back into view.
        DispatchManager.getInstance().clearOrderPending();
    }

    @Override
    public void onDestroyView() {
        // Both tasks repost themselves every second. Removing them here stops those chains, so
        // they no longer update views of a layout that has been torn down.
        MainThreadUtils.getMainHandler().removeCallbacks(changePriceTimerTask);
        MainThreadUtils.getMainHandler().removeCallbacks(pressMoneyTask);
        super.onDestroyView();
    }

    private void initViewModel() {
        // The observer is tied to the fragment's own lifecycle (this), not to its view's
        // lifecycle.
        viewModel = ViewModelProviders.of(this).get(RideWaitingPayOrOtherStatusViewModel.class);
        viewModel.getReimburseApply().observe(this, resp -> {

            // A detached fragment has no activity to build the dialog on, so null responses and
            // late results are dropped.
            if (resp == null || getActivity() == null) {
                return;
            }
            // Only dialogue_type 1 produces any UI. Every other type is ignored, including its
            // code.
            if (resp.dialogue_type == 1) {

                final DialogItemHolder dialog = new DialogItemHolder(getActivity())
                        .setContent(resp.title, "", "", "我知道了")
                        .cancelable(true)
                        .autoDismiss(true);

                // Confirming dismisses the dialog, which in turn fires the dismiss listener below.
                dialog.setOnConfirmListener(dialog::dismiss);
                
                // The parent refreshes the ride only when code is 0, and only after the driver has
                // closed the dialog.
                dialog.setOnDismissListener(dialogInterface -> {
                    if (resp.code == 0) {
                        final OutRideFragment parent = findParentOutRideFragment();
                        if (parent != null) {
                            parent.refreshRide();
                        }
                    }
                });

                // The dialog is built and shown only when there is at least one tip. With null or
                // empty tips nothing appears, so the dismiss-time refresh never runs either.
                if (resp.tips != null && !resp.tips.isEmpty()) {
                    for (int i = 0; i < resp.tips.size(); i++) {
                        dialog.addItem(new DialogContent().setContent(resp.tips.get(i)));
                    }

                    dialog.show();
                }
            }

        });
    }

    private void bindViews(View rootView) {
        // Looks up each view once per created layout and gives several labels the demi-bold
        // typeface. The passenger* alias fields are not set here but in bindPassengerActions.
        tvTitle = rootView.findViewById(R.id.tvTitle);
        billAppealText = rootView.findViewById(R.id.tvBillAppeal);
        subTitleText = rootView.findViewById(R.id.tvSubTitle);
        contentParent = rootView.findViewById(R.id.clContentParent);
        passengerInfoParent = rootView.findViewById(R.id.clPassengerInfoParent);
        timeText = rootView.findViewById(R.id.tvTime);
        timeText.setTypeface(FontUtils.getDemiBoldTypeface());
        nicknameText = rootView.findViewById(R.id.tvNickname);
        nicknameText.setTypeface(FontUtils.getDemiBoldTypeface());
        sendMsgImage = rootView.findViewById(R.id.ivSendMsg);
        unReadMsgNoticeView = rootView.findViewById(R.id.tvUnReadMsgNotice);
        callImage = rootView.findViewById(R.id.ivCall);
        priceInfoParent = rootView.findViewById(R.id.clPriceInfoParent);
        totalPriceText = rootView.findViewById(R.id.tvTotalPrice);
        totalPriceText.setTypeface(FontUtils.getDemiBoldTypeface());
        waitingPayPriceList = rootView.findViewById(R.id.rvPriceForWaitingPay);
        changePriceText = rootView.findViewById(R.id.tvChangePrice);
        remindPayProgressText = rootView.findViewById(R.id.tvRemindPayProcess);
        priceList = rootView.findViewById(R.id.rvPrice);
        cancelDescriptionParent = rootView.findViewById(R.id.clCancelDescriptionParent);
        cancelDescriptionText = rootView.findViewById(R.id.tvCancelDescription);
        cancelDescriptionText.setTypeface(FontUtils.getDemiBoldTypeface());
        rideInfoParent = rootView.findViewById(R.id.clRideInfoParent);
        orderTimeText = rootView.findViewById(R.id.tvOrderTime);
        orderTimeText.setTypeface(FontUtils.getDemiBoldTypeface());
        rideTypeImage = rootView.findViewById(R.id.ivRideType);
        startEndInfoView = rootView.findViewById(R.id.startEndInfoView);
        orderIdText = rootView.findViewById(R.id.tvOrderId);
        avatarImage = rootView.findViewById(R.id.ivAvatar);
        orderNicknameText = rootView.findViewById(R.id.tvOrderNickname);
        orderNicknameText.setTypeface(FontUtils.getDemiBoldTypeface());
        orderSendMsgImage = rootView.findViewById(R.id.ivOrderSendMsg);
        orderUnReadMsgNoticeView = rootView.findViewById(R.id.tvOrderUnReadMsgNotice);
        orderCallImage = rootView.findViewById(R.id.ivOrderCall);
        rankParent = rootView.findViewById(R.id.clRankParent);
        rankTitleText = rootView.findViewById(R.id.tvRankTitle);
        rankLabelText = rootView.findViewById(R.id.tvRankLabel);
        clickRegionView = rootView.findViewById(R.id.vClickRegion);
        badRankButton = rootView.findViewById(R.id.erbRankBad);
        ordinaryRankButton = rootView.findViewById(R.id.erbRankOrdinary);
        perfectRankButton = rootView.findViewById(R.id.erbRankPerfect);

        exceptionParent = rootView.findViewById(R.id.clExceptionParent);
        postExceptionText = rootView.findViewById(R.id.tvPostException);
        bottomButtonParent = rootView.findViewById(R.id.clBottomButtonParent);
        remindPayText = rootView.findViewById(R.id.tvRemindPay);
        receivedOfflineText = rootView.findViewById(R.id.tvHasReceivedOffline);
        feedbackText = rootView.findViewById(R.id.tvFeedback);
        reimburseGroup = rootView.findViewById(R.id.groupReimburse);
        ruleReimburseText = rootView.findViewById(R.id.tvRuleReimburse);
        remindCountImage = rootView.findViewById(R.id.imgRemindCount);
        topBgView = rootView.findViewById(R.id.vTopBg);
        topBgOverlayView = rootView.findViewById(R.id.vTopBg1);

        rankGroup = rootView.findViewById(R.id.group_rank);
        rankOverTimeGroup = rootView.findViewById(R.id.group_rank_over_time);
        serviceTagLayout = rootView.findViewById(R.id.layoutAutoWrap);
        servicePointParent = rootView.findViewById(R.id.clServicePointParent);
        servicePointText = rootView.findViewById(R.id.tvTitleServicePoint);
    }

    /**
     * Backing list for the service-tag adapter. updateServicePoint clears and refills it, and the
     * adapter reads it on demand.
     */
    public final List<String> reviewTags = new ArrayList<>();

    /**
     * While changePriceCountdown is positive, each run takes one second off and reposts. At zero
     * it clears priceModifiable and stops. Example: a countdown of 2 runs three times, going 2→1,
     * then 1→0, then clearing the flag without reposting.
     */
    public final Runnable changePriceTimerTask = new Runnable() {

        @Override
        public void run() {
            if (changePriceCountdown > 0) {
                changePriceCountdown--;
                MainThreadUtils.getMainHandler().postDelayed(this, SECOND_MILLIS);
            } else {
                priceModifiable = false;
            }

            // 0元且浮动计价的行程不可改价
            TaxiRideEntity ride = getRideEntity();
            // A ride whose single price parses to zero and whose price range is floating may never
            // change fare, whatever the countdown says. The check runs on every tick, so it
            // overrides canModifyPrice.
            boolean isZeroTrip = ride != null &&
                    NumberUtils.parseFloatSafe(ride.single_price) == 0;
            if (isZeroTrip && OnAirTaxiRideEntity.isFloatingPricing(ride.getPrice_range())) {
                priceModifiable = false;
            }

            // The selected state only mirrors the flag for the button's appearance. The click
            // handler checks priceModifiable itself.
            changePriceText.setSelected(priceModifiable);
        }
    };

    /**
     * The branch depends on pressMoneyWaitSeconds. A positive value shows a disabled countdown and
     * ticks, zero enables the reminder button, and a negative value shows the limit text. In the
     * negative case the button becomes the advance-payment application when the ride offers it.
     */
    public final Runnable pressMoneyTask = new Runnable() {
        @Override
        public void run() {
            reimburseApplyShown = false;
            if (pressMoneyWaitSeconds > 0) {
                remindPayText.setEnabled(false);
                remindPayText.getPaint().setFakeBoldText(false);
                // The text is formatted before the decrement, so the first run shows the full
                // wait. Example: 61 seconds shows 2 minutes (61/60+1), and 60 still shows 2.
                remindPayText.setText(formatCountdown(pressMoneyTimes, pressMoneyWaitSeconds));
                // Example: starting at 3, the runs show the countdown at 3, 2 and 1. The fourth
                // run, three seconds after the first post, finds 0 and enables the button.
                pressMoneyWaitSeconds--;
                MainThreadUtils.getMainHandler().postDelayed(this, SECOND_MILLIS);
            } else if (pressMoneyWaitSeconds == 0) {
                remindPayText.setEnabled(true);
                remindPayText.getPaint().setFakeBoldText(true);
                // Wording depends on whether this would be the first reminder (pressMoneyTimes 0)
                // or a repeat.
                remindPayText.setText(pressMoneyTimes == 0 ? "可发起催款" : "可再次发起催款");
            } else {

                remindPayText.setEnabled(false);
                remindPayText.getPaint().setFakeBoldText(false);
                // Disabled and bold removed. The fixed text states that the order has already been
                // reminded three times.
                remindPayText.setText("订单已催款3次");


                final TaxiRideEntity ride = getRideEntity();
                // When the ride offers reimbursement, the same button is re-enabled as the
                // advance-payment application. It sets reimburseApplyShown so the click is routed
                // to the view model, and shows the count icon.
                if (ride != null && ride.getReimburseApplyShow()) {

                    remindPayText.setEnabled(true);
                    remindPayText.getPaint().setFakeBoldText(true);
                    remindPayText.setText("申请平台垫付");

                    reimburseApplyShown = true;
                    remindCountImage.setVisibility(View.VISIBLE);
                } else {
                    remindCountImage.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * Under one hour the floor of minutes plus one is shown, so 59 seconds gives 1 and 1500 gives
     * 26 (3599 gives 60). At an hour or more, 4000 seconds is 1 h 6 min and shows 1 hour, while
     * 5400 is 1 h 30 min and shows 2 hours.
     */
    private String formatCountdown(int pressCount, int wait) {
        final long hours = wait / SECONDS_PER_HOUR;
        final String result;
        if (hours <= 0) {
            // 小于1小时时按分钟显示
            result = String.format(Locale.getDefault(),
                    (pressCount == 0) ? "%d分钟后可催款" : "%d分钟后可再次催款",
                    wait / 60 + 1);
        } else {
            final long minutes = wait % SECONDS_PER_HOUR / 60;
            if (minutes < 30) {
                // 不足半小时按更小的数向下取整
                result = String.format(Locale.getDefault(),
                        (pressCount == 0) ? "%d小时后可催款" : "%d小时后可再次催款",
                        hours);
            } else {
                // 半小时以上按更大的数向上取整
                result = String.format(Locale.getDefault(),
                        (pressCount == 0) ? "%d小时后可催款" : "%d小时后可再次催款",
                        hours + 1);
            }
        }
        return result;
    }

    /**
     * Only checked events count, so the uncheck events of the other buttons are ignored. The rated
     * flag lets one rating through, and any later check only shows a too-fast toast.
     */
    public final CompoundButton.OnCheckedChangeListener rankCheckedListener = (buttonView, isChecked) -> {
        if (!isChecked) {
            return;
        }
        if (this.rated) {
            ToastUtils.showShortToast("你点的太快了");
            return;
        }

        // Set before the parent call and never cleared in this listener. Only setRated resets it.
        this.rated = true;

        int score;
        // Button maps to score: bad gives 1, ordinary gives 3, and any other button gives 5.
        if (buttonView == badRankButton) {
            score = 1;
        } else if (buttonView == ordinaryRankButton) {
            score = 3;
        } else {
            score = 5;
        }

        final OutRideFragment parentFragment = findParentOutRideFragment();
        if (parentFragment != null) {
            parentFragment.submitReviewScore(score);
        }
    };

    @SuppressLint("NonConstantResourceId")
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            final TaxiRideEntity ride = getRideEntity();
            if (ride == null) {
                return;
            }

            String url;
            switch (v.getId()) {
                case R.id.tvRuleReimburse:
                    // Rule page URL carries the ride id and driver cid. The event is logged and
                    // the page routed only when the host activity is a BaseActivity.
                    url = AppConfig.buildH5Url("web-driver-advances/") + "?rid=" + ride.taxi_ride_id + "&cid=" + ride.driver_info.cid;
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {

                        OutRideFragment.logRideEvent("sjd_advancePaymentRulePage_click", ride.taxi_ride_id);

                        final BaseActivity baseActivity = (BaseActivity) getActivity();
                        DeepLinkRouter.getInstance().route(url, baseActivity, null);
                    }
                    break;

                case R.id.tvPostException:
                    // Exception-report page query carries passenger cid, creation time, the
                    // logged-in phone, rol=2 and the ride id, and is routed without an activity.
                    url = AppConfig.buildH5Url(ApiPaths.expInfoPage) + "?tcid=" + ride.passenger_info.getCid() + "&ct=" + ride.create_time + "&pho=" + UserSession.getInstance().getPhone() + "&rol=2&rid=" + ride.taxi_ride_id;
                    DeepLinkRouter.getInstance().route(url, null, null);
                    break;
                case R.id.ivCall:
                case R.id.ivOrderCall:
                    // Both call icons check passengerCallImage, the last-bound alias, rather than
                    // the tapped view. Its selected state came from TaxiRideUtils.isOngoing in
                    // bindPassengerActions.
                    if (passengerCallImage.isSelected()) {
                        final OutRideFragment parentFragment = findParentOutRideFragment();
                        if (parentFragment != null) {
                            parentFragment.callPassenger();
                        }
                    } else {
                        ToastUtils.showShortToast("行程结束后不能打电话了");
                    }
                    break;
                case R.id.ivOrderSendMsg:

                case R.id.ivSendMsg:
                    // Opening chat hides both unread badges. When messaging is unavailable,
                    // disable_third_im 1 shows the ride's own message, otherwise a fixed
                    // trip-ended text. An empty message shows no toast.
                    if (passengerSendMsgImage.isSelected()) {
                        unReadMsgNoticeView.setVisibility(View.GONE);
                        orderUnReadMsgNoticeView.setVisibility(View.GONE);
                        ChatActivity.start(activity, ride.passenger_info, TaxiRideUtils.getImStatus(ride));
                    } else {
                        final String disableText = (ride.disable_third_im == 1) ? ride.im_disable_message : "行程结束后不能再发送消息了";
                        if (!TextUtils.isEmpty(disableText)) {
                            ToastUtils.showShortToast(disableText);
                        }
                    }
                    break;
                case R.id.vClickRegion:
                    ToastUtils.showShortToast("已经评价过了哦");
                    break;
                case R.id.tvChangePrice:
                    OutRideFragment.logOrderEvent("sjd_click_modifyFare", ride.taxi_ride_id);
                    // The event is logged on every tap, but the fare screen opens only while
                    // priceModifiable holds. Otherwise a toast says the fare can be changed once
                    // within 10 minutes.
                    if (priceModifiable) {
                        ModifyPaymentActivity.launch((BaseActivity) activity, ride);
                    } else {
                        ToastUtils.showShortToast("仅在10分钟内可以修改一次");
                    }
                    break;
                case R.id.tvHasReceivedOffline:
                    // The parent fragment performs the confirmation of offline payment. This
                    // branch only logs the event and forwards the tap.
                    OutRideFragment.logOrderEvent("sjd_click_paid_offline", ride.taxi_ride_id);
                    final OutRideFragment parentFragment = findParentOutRideFragment();
                    if (parentFragment != null) {
                        parentFragment.confirmReceivedOffline();
                    }
                    break;
                case R.id.tvFeedback:
                    OutRideFragment.logOrderEvent("sjd_click_feedback", ride.taxi_ride_id);
                    final OutRideFragment fragment = findParentOutRideFragment();
                    if (fragment != null) {
                        fragment.openFeedback();
                    }
                    break;
                case R.id.tvRemindPay:
                    // Both conditions must hold: the ride offers reimbursement and the button is
                    // currently in that mode. The return skips the reminder event log and the
                    // parent's remindPay.
                    if (ride.getReimburseApplyShow() && reimburseApplyShown) {
                        viewModel.submitReimburseApply(ride.taxi_ride_id);
                        return;
                    }
                    //催款功能埋点
                    OutRideFragment.logRideEvent("sjd_initiateCollectionPage_pressForMoney_click", ride.taxi_ride_id);
                    final OutRideFragment outRideFragment = findParentOutRideFragment();
                    if (outRideFragment != null) {
                        outRideFragment.remindPay();
                    }
                    break;
                case R.id.tvRemindPayProcess:
                    // The progress screen opens only when the host activity is a BaseActivity.
                    if (activity instanceof BaseActivity) {
                        PressMoneyProgressActivity.start((BaseActivity) activity, ride.taxi_ride_id);
                    }
                    break;
                case R.id.tvBillAppeal:
                    // Appeal page uses the same query as the exception page plus typ=2. It is
                    // skipped when the ride has no passenger info.
                    if (ride.passenger_info != null) {
                        url = AppConfig.buildH5Url("app/feedback")
                                + "?tcid=" + ride.passenger_info.getCid()
                                + "&ct=" + ride.create_time
                                + "&pho=" + UserSession.getInstance().getPhone()
                                + "&rol=2&rid=" + ride.taxi_ride_id + "&typ=2";
                        DeepLinkRouter.getInstance().route(url, null, null);
                    }
                    break;
                case R.id.tvSubTitle:
                    // Re-resolves the status bar entry for the current mode and picks the day or
                    // night URL. Only the literal "${feedback}" target does anything, opening the
                    // parent's feedback flow, and every other URL is ignored here.
                    final boolean isNightMode = isNightMode();
                    final StatusBarEntity entity = OutRideFragment.findStatusBarEntity(ride, isNightMode);
                    if (entity != null) {
                        String target = isNightMode ? entity.getUrl_night() : entity.getUrl();
                        if (TextUtils.equals("${feedback}", target)) {
                            final OutRideFragment parent = findParentOutRideFragment();
                            if (parent != null) {
                                parent.openFeedback();
                            }
                        }
                    }
                    break;
                case R.id.tvTitle:
                    // Title tap opens the static service-rule H5 page.
                    url = AppConfig.buildH5Url("static/h5/zhuanche/activity/service_rule/index.html");
                    DeepLinkRouter.getInstance().route(url, (BaseActivity) activity, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Updates the last-bound unread badge and returns early until bindPassengerActions has run.
     * The badge shows only for a positive count while messaging is available. Counts above 99 read
     * "99+", so 150 gives "99+" and 99 gives "99".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onStatusChanged(int unReadCount) {

        if (passengerSendMsgImage == null || passengerUnReadMsgView == null) {
            return;
        }

        if (unReadCount > 0 && passengerSendMsgImage.isSelected()) {
            passengerUnReadMsgView.setVisibility(View.VISIBLE);
            if (unReadCount > 99) {
                passengerUnReadMsgView.setText("99+");
            } else {
                passengerUnReadMsgView.setText(String.valueOf(unReadCount));
            }
        } else {
            // Text is cleared as well as hidden, so a stale count cannot reappear if the view is
            // made visible elsewhere.
            passengerUnReadMsgView.setText(null);
            passengerUnReadMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the rating section to the rated state without changing which button is checked. The
     * buttons stay fully opaque but disabled.
     */
    public void showReviewed() {
        rankTitleText.setText("您已对本次行程作出评价");
        rankLabelText.setVisibility(View.VISIBLE);
        clickRegionView.setVisibility(View.VISIBLE);
        setRankButtonsEnabled(false, 1.0f);
    }

    @Nullable
    public TaxiRideEntity getRideEntity() {
        final OutRideFragment parentFragment = findParentOutRideFragment();
        return (parentFragment != null) ? parentFragment.getRide() : null;
    }

    @Override
    public void onRideUpdated(@NonNull TaxiRideEntity ride) {
        updateTopBackground(ride);
        updateTitle(ride);
        updateSubTitle(ride);
        updatePassengerInfo(ride);
        updatePriceInfo(ride);
        updatePriceList(ride);
        updateCancelDescription(ride);
        updateRideInfo(ride);
        updateRankSection(ride);
        updateExceptionSection(ride);
        updateBottomButtons(ride);
        updateServicePoint(ride);
    }

    /**
     * In night mode, a closed ride or status 6, 7 or 8 shows the overlay and sets the background
     * alpha to 171 of 255, about 67%. Otherwise the overlay hides and alpha returns to 255, and
     * both paths are skipped without a context.
     */
    private void updateTopBackground(@NonNull final TaxiRideEntity ride) {
        final boolean isNightMode = isNightMode();
        final boolean shouldApplyInPriceMode =
                ride.isClosed() ||
                ride.getStatus() == 6 ||
                ride.getStatus() == 7 ||
                ride.getStatus() == 8;
        if (isNightMode && shouldApplyInPriceMode) {
            if (context != null) {
                topBgOverlayView.setVisibility(View.VISIBLE);
                topBgView.getBackground().setAlpha(171);
            }
        } else {
            if (context != null) {
                topBgOverlayView.setVisibility(View.GONE);
                topBgView.getBackground().setAlpha(255);
            }
        }
    }

    private boolean isNightMode() {
        // Returns the parent's isEnabled() result, or false without a parent. The result picks the
        // night text and URL variants and the dimmed background.
        final OutRideFragment fragment = findParentOutRideFragment();
        if (fragment != null) {
            return fragment.isEnabled();
        }
        return false;
    }

    // 标题：根据行程状态进行配置
    private void updateTitle(@NonNull final TaxiRideEntity ride) {
        if (ride.isClosed()) {
            tvTitle.setText("行程已关闭");
        } else {
            switch (ride.getStatus()) {
                case 5:
                    if (ride.hasSendPrice()) {
                        tvTitle.setText("您已发起收款，待乘客支付");
                    }

                    if (ride.getReimburseStatus() == 2) {
                        tvTitle.setText("行程已收款");
                    }
                    break;
                case 6:
                    // order_status 3, 1, 2 and 4 each get their own title. Any other value falls
                    // back to the same settled-income text as 2.
                    if (ride.order_status == 3) {
                        tvTitle.setText("违规订单");
                    } else if (ride.order_status == 1) {
                        tvTitle.setText("行程收入入账中");
                    } else if (ride.order_status == 2) {
                        tvTitle.setText("行程收入已入账");
                    }  else if (ride.order_status == 4) {
                        tvTitle.setText("已退款");
                    } else {
                        tvTitle.setText("行程收入已入账");
                    }
                    break;
                case 7:
                    tvTitle.setText("行程已收款");
                    break;
                case 8:
                    tvTitle.setText("行程已取消");
                    break;
                default:
                    break;
            }
        }

        // Reads the status field directly and matches updateExceptionSection's condition: status 6
        // with order_status 3.
        final boolean shouldDisplayComplainButton = (ride.status == 6) && (ride.order_status == 3);
        if (shouldDisplayComplainButton) {
            billAppealText.setVisibility(View.VISIBLE);
            this.billAppealText.setOnClickListener(clickListener);
        } else {
            billAppealText.setVisibility(View.GONE);
        }
    }

    // 副标题
    private void updateSubTitle(@NonNull final TaxiRideEntity ride) {
        // Text size is fixed at 20 dp, and the entry's day or night text is parsed as HTML so its
        // markup renders as spans.
        final boolean isNightMode = isNightMode();
        final StatusBarEntity entity = OutRideFragment.findStatusBarEntity(ride, isNightMode);
        boolean shouldShow = (entity != null);
        if (shouldShow) {
            subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            Spanned spanned = Html.fromHtml((isNightMode ? entity.getText_night() : entity.getText()));
            subTitleText.setText(spanned);
            subTitleText.setOnClickListener(clickListener);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Guards against submitting more than one rating. The first checked button in
     * rankCheckedListener sets it, and only setRated resets it.
     */
    public boolean rated;

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    private void updatePassengerInfo(@NonNull final TaxiRideEntity ride) {
        // Shown for status 5 with a sent fare and reimburse status 0 or 1. Unlike the price block
        // it does not check isClosed. The nickname keeps its old text when the ride has no
        // passenger info.
        if ((ride.getStatus() == 5) && (ride.hasSendPrice())
                && ((ride.getReimburseStatus() == 0) || (ride.getReimburseStatus() == 1))) {
            passengerInfoParent.setVisibility(View.VISIBLE);
            timeText.setText(DateTimeUtils.formatSmartTimeSameYear(ride.plan_start_time));
            updateFloatingPriceIcon(timeText, ride);
            if (ride.getPassenger_info() != null) {
                nicknameText.setText(ride.getPassenger_info().getNickName());
            }
            bindPassengerActions(ride, sendMsgImage, unReadMsgNoticeView, callImage);
        } else {
            passengerInfoParent.setVisibility(View.GONE);
        }
    }

    /**
     * Repoints the shared passenger* aliases to the given trio. Enabled means the ride is not
     * closed. Selected means messaging is available or the ride is ongoing, and clickListener and
     * onStatusChanged read that selected state. The badge view is only aliased here, so its count
     * changes on the next onStatusChanged.
     */
    private void bindPassengerActions(@NonNull final TaxiRideEntity ride,
                                      ImageView sendMsgImage,
                                      TextView unReadMsgNoticeView,
                                      ImageView callImage) {
        passengerSendMsgImage = sendMsgImage;
        passengerUnReadMsgView = unReadMsgNoticeView;
        passengerCallImage = callImage;

        passengerSendMsgImage.setEnabled(!ride.isClosed());
        passengerSendMsgImage.setSelected(TaxiRideUtils.isImAvailable(ride));
        passengerSendMsgImage.setOnClickListener(clickListener);

        passengerCallImage.setEnabled(!ride.isClosed());
        passengerCallImage.setSelected(TaxiRideUtils.isOngoing(ride));
        passengerCallImage.setOnClickListener(clickListener);
    }

    private void updatePriceInfo(@NonNull final TaxiRideEntity ride) {
        // Needs an open ride in status 5 with a sent fare and reimburse status 0 or 1. That is the
        // bottom-button condition plus the sent-fare check.
        final boolean shouldDisplay = !ride.isClosed()
                && (ride.getStatus() == 5)
                && ride.hasSendPrice()
                && ((ride.getReimburseStatus() == 0) || (ride.getReimburseStatus() == 1));
        if (shouldDisplay) {
            priceInfoParent.setVisibility(View.VISIBLE);
            // The displayed total comes from NumberUtils.computeBalance over the single price,
            // discount, tolls and extra fee, with the extra fee passed as a string.
            String price = NumberUtils.computeBalance(ride.single_price, ride.getDiscountAmount(), ride.tolls_price, String.valueOf(ride.extra_fee));
            SpanUtils spanUtils = new SpanUtils();
            // Three spans are appended: the label at size 20, the currency sign at 12 and the
            // amount at 20, using the skin colour resources that switch with the theme.
            spanUtils
                    .append("总金额")
                    .setFontSize(20, true)
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1C1F21_eff1f3, null))
                    .append("  ¥")
                    .setFontSize(12, true)
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_23292F_EFF1F3, null))
                    .append(price)
                    .setFontSize(20, true)
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_23292F_EFF1F3, null));
            totalPriceText.setText(spanUtils.create());

            // Created on first use and reattached on every update, then given the latest ride.
            if (waitingPayAdapter == null) {
                waitingPayAdapter = new OutRidePaymentInfoAdapter(1, clickListener);
            }
            waitingPayPriceList.setAdapter(waitingPayAdapter);
            waitingPayAdapter.setRide(ride);

            changePriceText.setOnClickListener(clickListener);
            // canModifyPrice seeds the flag, and the ride's remaining seconds seed
            // changePriceCountdown only when it is true.
            priceModifiable = ride.canModifyPrice();
            if (priceModifiable) {
                changePriceCountdown = ride.remain_change_price_time;
            }
            // Removing before posting keeps exactly one chain ticking. Without the remove, each
            // ride update would add another chain and the countdown would fall by more than a
            // second per second.
            MainThreadUtils.getMainHandler().removeCallbacks(changePriceTimerTask);
            MainThreadUtils.getMainHandler().post(changePriceTimerTask);


            ruleReimburseText.setOnClickListener(clickListener);
            if (ride.getReimburseApplyShow()) {
                reimburseGroup.setVisibility(View.VISIBLE);
            } else {
                reimburseGroup.setVisibility(View.GONE);
            }

            String txt = "平台已为您催款，您可以点击";
            SpanUtils hintUtils = new SpanUtils()
                    .append(txt)
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_4D535A_8D99A5, null))
                    .append("查看进度。")
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1c1f21_CED5DC, null))
                    .setBold();
            remindPayProgressText.setText(hintUtils.create());
            // Hidden until at least one reminder has been sent. When shown, the text is rebuilt
            // with only the trailing part coloured and bold, and a tap opens the progress screen.
            if (ride.getCurPressMoneyTimes() <= 0) {
                remindPayProgressText.setVisibility(View.GONE);
            } else {
                hintUtils = new SpanUtils()
                        .append(txt)
                        .append("查看进度。")
                        .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1c1f21_CED5DC, null))
                        .setBold();
                remindPayProgressText.setText(hintUtils.create());
                remindPayProgressText.setVisibility(View.VISIBLE);
                remindPayProgressText.setOnClickListener(clickListener);
            }
        } else {
            priceInfoParent.setVisibility(View.GONE);
        }
    }

    private void updatePriceList(@NonNull final TaxiRideEntity ride) {
        // By operator grouping, the not-closed check covers only statuses 6 and 7. A status 5 ride
        // with reimburse status 2 shows the list whether or not it is closed.
        final boolean shouldDisplay = (!ride.isClosed()
                && (
                ((ride.getStatus() == 6)
                        || (ride.getStatus() == 7))
        )
        ) || ((ride.getStatus() == 5)
                && (ride.getReimburseStatus() == 2));

        if (shouldDisplay) {
            priceList.setVisibility(View.VISIBLE);
            if (priceAdapter == null) {
                priceAdapter = new OutRidePaymentInfoAdapter(0, clickListener);
            }
            // Created on first use in mode 0, reattached and refreshed with the ride on each
            // update.
            priceList.setAdapter(priceAdapter);
            priceAdapter.setRide(ride);
        } else {
            priceList.setVisibility(View.GONE);
        }
    }

    private void updateCancelDescription(@NonNull final TaxiRideEntity ride) {
        // Only status 8 builds text. A null spanUtils at the end hides the section, which covers
        // other cancel types and compensation statuses outside 0 to 3.
        SpanUtils spanUtils = null;
        if (ride.getStatus() == 8) {
            // cancel_type 1 gives passenger-cancel messages chosen by compensation_status, 3 gives
            // the driver-cancel message and 4 the system-cancel message.
            switch (ride.cancel_type) {
                case 1:
                    if (ride.compensation_status == 0) {
                        // With compensation status 0, cancel_blame 0 gives the apology text and
                        // any other value gives the penalty-notice text.
                        if (ride.cancel_blame == 0) {
                            spanUtils = new SpanUtils()
                                    .append("很抱歉，乘客取消了行程。如有疑问可与客服联系或匿名投诉。");
                        } else {
                            spanUtils = new SpanUtils()
                                    .append("对方有责取消，平台将对违规行为进行处罚。");
                        }
                    } else if (ride.compensation_status == 1) {
                        // The owed compensation is shown in whole units with "##0". If formatting
                        // fails, formatCompensation returns null and the amount is left blank.
                        String compensation = formatCompensation(ride, "##0");
                        spanUtils = new SpanUtils()
                                .append("很抱歉，乘客取消了行程。")
                                .append("本次取消是乘客的责任。")
                                .setBold()
                                .append("需要向您")
                                .append(String.format(Locale.getDefault(), "支付%s元补偿金", compensation != null ? compensation : ""))
                                .setForegroundColor(activity.getResources().getColor(R.color.color_FF7700))
                                .setBold()
                                .append("。\n平台会监督该乘客尽快支付，如未支付，平台将禁止该乘客下单。");
                    } else if (ride.compensation_status == 2) {
                        // Compensation already received is shown with two decimals, and the amount
                        // span is clickable. A tap posts an empty message with code 508 on
                        // MessageBus.
                        String compensation = formatCompensation(ride, "##0.00");
                        spanUtils = new SpanUtils()
                                .append("已收补偿金")
                                .append(compensation != null ? compensation : "")
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        MessageBus.getInstance().postEmpty(508);
                                    }
                                })
                                .setForegroundColor(activity.getResources().getColor(R.color.color_FF7700))
                                .setBold()
                                .append("元。乘客已向您支付补偿金。金额虽小，希望能弥补您的损失。");
                    } else if (ride.compensation_status == 3) {
                        spanUtils = new SpanUtils()
                                .append("乘客已通过平台申诉成功，无需支付补偿金。小星在此提醒您：合规接单，文明出行。");
                    }
                    break;
                case 3:
                    spanUtils = new SpanUtils()
                            .append("您已取消行程，若有疑问您可以联系客服或者匿名投诉。");
                    break;
                case 4:
                    spanUtils = new SpanUtils()
                            .append("系统取消了您的订单，若有疑问您可以联系客服咨询处理。");
                    break;
                default:
                    break;
            }
        }

        if (spanUtils != null) {
            cancelDescriptionText.setText(spanUtils.create());
            cancelDescriptionParent.setVisibility(View.VISIBLE);
        } else {
            cancelDescriptionParent.setVisibility(View.GONE);
        }
    }

    @Nullable
    public static String formatCompensation(@NonNull TaxiRideEntity ride, String formatStr) {
        String result = null;
        try {
            DecimalFormat decimalFormat = new DecimalFormat(formatStr);
            result = decimalFormat.format(ride.compensation_amount_fen / 100f);
        } catch (Exception ignore) {
        }

        return result;
    }

    private void updateRideInfo(@NonNull final TaxiRideEntity ride) {
        // Shown for any closed ride, status 8, statuses 6 and 7, or status 5 with reimburse status
        // 2. This is wider than the price list, since it includes closed and cancelled rides.
        final boolean shouldDisplay = ride.isClosed()
                || ride.getStatus() == 8
                || (
                ((ride.getStatus() == 6)
                        || (ride.getStatus() == 7))
        )
                || ((ride.getStatus() == 5)
                && (ride.getReimburseStatus() == 2));
        if (shouldDisplay) {
            rideInfoParent.setVisibility(View.VISIBLE);
            orderTimeText.setText(DateTimeUtils.formatSmartTimeSameYear(ride.plan_start_time));
            updateFloatingPriceIcon(orderTimeText, ride);
            int resid;
            // Icon priority: isZHM first, then special offer, then real time. Any other ride falls
            // back to img_homepage_item_yuyue.
            if (ride.isZHM()) {
                resid = R.drawable.img_homepage_item_scan_code;
            } else if (ride.isSpecialOfferRide()) {
                resid = R.drawable.img_order_list_item_special_offer;
            } else if (ride.isRealTime()) {
                resid = R.drawable.img_homepage_item_real_time;
            } else {
                resid = R.drawable.img_homepage_item_yuyue;
            }
            rideTypeImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), resid, null));
            // A missing from or to POI passes null for that address instead of failing.
            startEndInfoView.setPoiNames(ride.from_poi != null ? ride.from_poi.short_address : null, ride.to_poi != null ? ride.to_poi.short_address : null);
            if (!TextUtils.isEmpty(ride.order_cid)) {
                orderIdText.setText(String.format(Locale.getDefault(), "订单号:%s", ride.order_cid));
                orderIdText.setVisibility(View.VISIBLE);
            } else {
                orderIdText.setVisibility(View.GONE);
            }
            // Without passenger info the URL is null. The default passenger icon serves as both
            // placeholder and error image.
            ImageLoadBuilder
                    .fromUrl((ride.getPassenger_info() != null) ? ride.passenger_info.avatar_url : null)
                    .placeholder(R.drawable.icon_passenger_default)
                    .error(R.drawable.icon_passenger_default)
                    .setImageView(avatarImage)
                    .into(getActivity());
            orderNicknameText.setText((ride.getPassenger_info() != null) ? ride.getPassenger_info().getNickName() : null);

            // Runs after updatePassengerInfo's binding, so these icons become the live aliases
            // whenever both blocks are visible.
            bindPassengerActions(ride, orderSendMsgImage, orderUnReadMsgNoticeView, orderCallImage);
        } else {
            rideInfoParent.setVisibility(View.GONE);
        }
    }

    private void updateRankSection(@NonNull final TaxiRideEntity ride) {
        // Needs an open ride in status 6 or 7, or status 5 with reimburse status 2. The section
        // then has three states: timed out with no own review, timed out with a review, or still
        // open.
        final boolean shouldDisplay = (
                !ride.isClosed()
                        && (
                        (ride.getStatus() == 6)
                                || (ride.getStatus() == 7)
                                || ((ride.getStatus() == 5)
                                && (ride.getReimburseStatus() == 2))
                )
        );

        if (shouldDisplay) {
            rankParent.setVisibility(View.VISIBLE);
            int score = 0;
            if (ride.review_closed == 1) {
                if (ride.review_as_author == null) {
                    // review_closed 1 with no review_as_author means the window passed unrated.
                    // Buttons are disabled at 0.6 alpha and the overtime group replaces the rating
                    // group.
                    rankTitleText.setText("评价已超时");
                    rankLabelText.setVisibility(View.GONE);
                    clickRegionView.setVisibility(View.GONE);
                    setRankButtonsEnabled(false, 0.6f);
                    rankGroup.setVisibility(View.GONE);
                    rankOverTimeGroup.setVisibility(View.VISIBLE);
                } else {
                    // 已评价
                    rankGroup.setVisibility(View.VISIBLE);
                    rankOverTimeGroup.setVisibility(View.GONE);
                    rankTitleText.setText("您已对本次行程作出评价");
                    rankLabelText.setVisibility(View.VISIBLE);
                    clickRegionView.setVisibility(View.VISIBLE);
                    // A saved review restores its score, and the buttons stay disabled at full
                    // opacity.
                    score = ride.review_as_author.score;
                    setRankButtonsEnabled(false, 1.0f);
                }
            } else {
                // 未评价
                rankGroup.setVisibility(View.VISIBLE);
                rankOverTimeGroup.setVisibility(View.GONE);
                rankTitleText.setText("本次行程体验如何？");
                rankLabelText.setVisibility(View.VISIBLE);
                clickRegionView.setVisibility(View.GONE);
                // Open for rating: score stays 0, so no button is pre-checked, and the
                // click-blocking region stays hidden.
                setRankButtonsEnabled(true, 1.0f);
            }
            // Listeners are attached after updateRankSelection, so on the first binding, restoring
            // a saved score does not reach rankCheckedListener.
            clickRegionView.setOnClickListener(clickListener);
            updateRankSelection(score);
            badRankButton.setOnCheckedChangeListener(rankCheckedListener);
            ordinaryRankButton.setOnCheckedChangeListener(rankCheckedListener);
            perfectRankButton.setOnCheckedChangeListener(rankCheckedListener);
        } else {
            rankParent.setVisibility(View.GONE);
        }
    }

    /**
     * Case 0 clears all three buttons even though it is written after default, because a switch
     * matches constant labels regardless of their position. Score 1 checks bad, 2 or 3 checks
     * ordinary, and anything else, including 4, 5 or negatives, checks perfect.
     */
    private void updateRankSelection(int score) {
        switch (score) {
            case 1:
                badRankButton.setChecked(true);
                ordinaryRankButton.setChecked(false);
                perfectRankButton.setChecked(false);
                break;

            case 2:
            case 3:
                badRankButton.setChecked(false);
                ordinaryRankButton.setChecked(true);
                perfectRankButton.setChecked(false);
                break;

            default:
                badRankButton.setChecked(false);
                ordinaryRankButton.setChecked(false);
                perfectRankButton.setChecked(true);
                break;

            case 0:
                badRankButton.setChecked(false);
                ordinaryRankButton.setChecked(false);
                perfectRankButton.setChecked(false);
                break;
        }
    }
    /**
     * Sets enabled and alpha on all three buttons together. Callers pass 0.6 for the timed-out
     * state and 1.0 for the rated and open states.
     */
    private void setRankButtonsEnabled(boolean enabled, float alpha) {
        badRankButton.setEnabled(enabled);
        ordinaryRankButton.setEnabled(enabled);
        perfectRankButton.setEnabled(enabled);

        badRankButton.setAlpha(alpha);
        ordinaryRankButton.setAlpha(alpha);
        perfectRankButton.setAlpha(alpha);
    }

    private void updateExceptionSection(@NonNull final TaxiRideEntity ride) {
        // Same status 6 with order_status 3 condition as the appeal button in updateTitle, read
        // from the raw fields.
        final boolean shouldDisplay =
                (ride.status == 6) &&
                        (ride.order_status == 3);
        if (shouldDisplay) {
            exceptionParent.setVisibility(View.VISIBLE);
            postExceptionText.setOnClickListener(clickListener);
        } else {
            exceptionParent.setVisibility(View.GONE);
        }
    }

    private void updateBottomButtons(@NonNull final TaxiRideEntity ride) {
        // Needs an open ride in status 5 with reimburse status 0 or 1. The reminder button and its
        // countdown are set up only after a fare has been sent.
        final boolean shouldDisplay = !ride.isClosed()
                && (ride.status == 5)
                && ((ride.getReimburseStatus() == 0) || (ride.getReimburseStatus()) == 1);
        if (shouldDisplay) {
            bottomButtonParent.setVisibility(View.VISIBLE);

            if (ride.hasSendPrice()) {
                remindPayText.setVisibility(View.VISIBLE);
                remindPayText.setOnClickListener(clickListener);
                pressMoneyTimes = ride.getCurPressMoneyTimes();
                pressMoneyWaitSeconds = ride.getNextPressMoneyWaitSecond();
                // Restarted the same way as the fare-change timer, so only one reminder chain
                // runs, using counts reloaded from the ride.
                MainThreadUtils.getMainHandler().removeCallbacks(pressMoneyTask);
                MainThreadUtils.getMainHandler().post(pressMoneyTask);
            }
            // payment_method_limit 0 or 2 allows marking the ride as paid offline. Any other value
            // hides the button and also drops its listener.
            boolean enableOffline = ride.payment_method_limit == 0 || ride.payment_method_limit == 2;
            if (enableOffline) {
                receivedOfflineText.setVisibility(View.VISIBLE);
                receivedOfflineText.getPaint().setFakeBoldText(true);
                receivedOfflineText.setOnClickListener(clickListener);
            } else {
                receivedOfflineText.setVisibility(View.GONE);
                receivedOfflineText.setOnClickListener(null);
            }
            SpanUtils spanUtils = new SpanUtils()
                    .append("如遇问题，可点击")
                    .append("立即反馈")
                    .setForegroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.skin_1C1F21_eff1f3, null))
                    .setBold()
                    .append("给我们。");
            feedbackText.setText(spanUtils.create());
            feedbackText.setOnClickListener(clickListener);

        } else {
            bottomButtonParent.setVisibility(View.GONE);
        }
    }

    private void updateServicePoint(@NonNull final TaxiRideEntity ride) {
        // Only statuses 6 and 7 can show service points, and the closed flag is not checked here.
        if ((ride.getStatus() != 6) &&
                (ride.getStatus() != 7)) {
            servicePointParent.setVisibility(View.GONE);
            return;
        }

        // Also hidden when the reviewee review is missing or its predicted score is empty.
        if (ride.review_as_reviewee == null ||
                TextUtils.isEmpty(ride.review_as_reviewee.predictServiceScore)) {
            servicePointParent.setVisibility(View.GONE);
            return;
        }

        // The sentence ends with a colon when tags follow and with a full stop when there are
        // none.
        SpanUtils spanUtils = new SpanUtils()
                .append("本次行程服务分+")
                .append(ride.review_as_reviewee.predictServiceScore)
                .setTypeface(FontUtils.getDemiBoldTypeface())
                .append("分，乘客为您点赞")
                .append(CollectionUtils.isEmpty(ride.review_as_reviewee.tags) ? "。" : "：");
        servicePointText.setText(spanUtils.create());

        boolean showTags = !CollectionUtils.isEmpty(ride.review_as_reviewee.tags);
        if (!showTags) {
            serviceTagLayout.setVisibility(View.GONE);
        } else {
            reviewTags.clear();
            reviewTags.addAll(ride.review_as_reviewee.tags);
            // The adapter reads reviewTags on each call. Each tag view is inflated without a
            // parent and tagged with its position.
            AutoWrapLayout.Adapter adapter = new AutoWrapLayout.Adapter() {
                @Override
                public int getCount() {
                    return reviewTags.size();
                }

                @Override
                public TextView getView(int position) {
                    TextView textView = (TextView) LayoutInflater.from(servicePointParent.getContext()).inflate(R.layout.item_service_point_tag, null);
                    textView.setText(reviewTags.get(position));
                    textView.setTag(position);
                    return textView;
                }
            };
            serviceTagLayout.setAdapter(adapter);
            serviceTagLayout.setVisibility(View.VISIBLE);
        }
        servicePointParent.setVisibility(View.VISIBLE);
    }

    private void updateFloatingPriceIcon(TextView textView, final @NonNull TaxiRideEntity ride) {
        // Adds the floating-pricing icon as the right compound drawable, and clears all compound
        // drawables otherwise. The same text views are reused across updates, so a stale icon
        // would otherwise remain.
        final boolean shouldDisplayIcon = OnAirTaxiRideEntity.isFloatingPricing(ride.getPrice_range());
        if (shouldDisplayIcon) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_floating_pricing_for_ride_detail, null);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}

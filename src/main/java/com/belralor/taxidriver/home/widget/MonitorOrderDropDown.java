/*
 * Shows one taxi ride order in a panel that slides down from above its parent and lets the driver
 * bid on it. `showOrder` fills the layout and picks one of three paths: an automatic bid after a
 * fixed delay, a short countdown before the bid button unlocks, or an enabled button right away. A
 * 15-second auto-hide timer is also started in every case. All timers run on one main-looper
 * `Handler`, and `resetHandler` or `dismiss` clears every one of them at once. The `isBidding`
 * flag makes `dismiss` do nothing until `cancel` or the next `showOrder` clears it. Presses on the
 * three buttons are also reported to the server with their touch position and times.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.Animator;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.business.adapter.GridItemDecoration;
import com.belralor.business.adapter.NoScrollGridLayoutManager;
import com.belralor.business.adapter.TaxiRideAdapter;
import com.belralor.business.http.ApiRequest;
import com.belralor.business.user.UserManager;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.http.HttpClient;
import com.belralor.library.listener.BaseClickListener;
import com.belralor.library.util.DateUtil;
import com.belralor.library.util.DensityUtil;
import com.belralor.library.util.DisplayUtil;
import com.belralor.library.util.JsonUtil;
import com.belralor.library.util.LogUtil;
import com.belralor.library.util.SpanBuilder;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideExtraInfo;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderDropDownBinding;
import com.belralor.taxidriver.home.callback.DropDownCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MonitorOrderDropDown extends LinearLayout implements OrderDropDownView {

    /**
     * Seconds from `showOrder` until `autoHideRunnable` dismisses the panel, unless a bid is in
     * progress.
     */
    private static final int AUTO_HIDE_SECONDS = 15; //s
    /**
     * Serves both as the delay before an automatic bid and as the length of the locked-button
     * countdown in `startCountDown`.
     */
    private static final int BID_COUNTDOWN_MS = 3000;  //ms

    private Context context;

    LinearLayout bidingLayout;
    // content view group
    LinearLayout contentLayout;
    TextView bidButton;
    TextView closeButton;
    TextView refuseButton;
    RecyclerView extraInfoList;
    TextView autoBidHint;
    LinearLayout extraInfoContainer;
    LinearLayout cancelLayout;
    TextView cancelText;
    View viewUnusedE;
    LinearLayout layoutUnusedF;
    TextView tvUnused;
    TextView tvUnusedB;
    TextView tvUnusedC;
    View cancelTextView;
    private Handler handler;
    private MonitorOrderDropDownBinding binding;
    private TaxiRideItemEntity rideItem;
    private List<TaxiRideExtraInfo> extraInfos;
    /**
     * Measured once in the first global layout pass; until then it is 0, so `slideOut` would
     * target translation 0.
     */
    private int dropDownHeight;
    /**
     * Seconds of bidding time passed to `showOrder`; `countDownRunnable` shows it and decrements
     * it once per second after the button unlocks, and -1 skips the locked countdown.
     */
    private int countDown;
    private boolean isShown;
    /**
     * Set by `expand` and cleared by `resetBidButton`; while true, `requestBid` does nothing, so
     * only one bid is sent per shown order.
     */
    private boolean isBidClicked;
    private boolean isAutoBidding;
    /**
     * True from `requestBid` until `cancel` or the next `showOrder`; while true, `dismiss` is
     * ignored, so neither timers nor buttons can hide the panel mid-bid.
     */
    private boolean isBidding;
    private int bidElapsed = 0;

    private DropDownCallback callback;
    ViewGroup parentView;

    private TaxiRideAdapter extraInfoAdapter;
    private long clickTime;
    /**
     * Time of the last finished animation on this view, slide-out included; it stays 0 until the
     * first animation ends.
     */
    private long openTime;
    private float touchX;
    private float touchY;
    private String actionEvent;
    public static final int CLICK_DELAY_MS = 1000;
    /**
     * Records the raw screen position and time of each press on the close, refuse and bid buttons,
     * then reports them at once.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getRawX();
                touchY = event.getRawY();
                clickTime = System.currentTimeMillis();
                switch (v.getId()) {
                    case R.id.tv_cancelled_close:
                    case R.id.tv_refuse:
                        actionEvent = "close";
                        break;
                    case R.id.tv_bid_order:
                        actionEvent = "bid";
                        break;
                }
                reportAction();
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // the same press.
            return false;
        }
    };

    /**
     * When `parent` is null the view is not attached here, and the caller must add it to make it
     * lay out and show.
     */
    public MonitorOrderDropDown(Context context, ViewGroup parent, DropDownCallback callback) {
        super(context);
        parentView = parent;
        this.context = context;
        this.callback = callback;

        // The listener set on the view's shared `ViewPropertyAnimator` stays in place for later
        // `animate()` calls, so both `slideIn` and `slideOut` update `openTime` when they end.
        animate().setListener(animatorListener);

        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_monitor_order_drop_down, this, true);

        extraInfoContainer = binding.llExtraInfo;
        bidButton = binding.tvBidOrder;
        closeButton = binding.tvCancelledClose;
        autoBidHint = binding.tvAutoBidding;
        contentLayout = binding.llContent;
        bidingLayout = binding.llBidding;
        refuseButton = binding.tvRefuse;
        cancelLayout = binding.llCancel;
        cancelText = binding.tvCancel;
        extraInfoList = binding.rvExtraInfo;
        extraInfos = new ArrayList<>();
        // Called with an empty list, so the grid and its divider are set up once before any order
        // arrives.
        refreshExtraInfoAdapter();

        binding.getRoot().setOnClickListener(clickListener);
        refuseButton.setOnClickListener(clickListener);
        bidButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        bindTouchListeners();

        // calculate height for set init Y
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dropDownHeight = getHeight();
                // set init Y
                setTranslationY(-dropDownHeight);

                // remove current observer
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // must know height for slide in , so slide in here when set showPendingOnLayout flag
                if (showPendingOnLayout) {
                    showPendingOnLayout = false;
                    slideIn();
                }
            }
        });
        // The view is added after the layout listener is registered, so the first layout pass can
        // record the height and hide the panel above the parent.
        if (parentView != null) {
            parentView.addView(this);
        }
    }

    private void bindTouchListeners() {
        closeButton.setOnTouchListener(touchListener);
        refuseButton.setOnTouchListener(touchListener);
        bidButton.setOnTouchListener(touchListener);
    }

    /**
     * 从rideItem中构建费用详情对象
     */
    private void buildExtraInfos() {
        if (extraInfos == null) {
            extraInfos = new ArrayList<>();
        } else {
            // The list is cleared in place because the adapter was built with this same instance.
            extraInfos.clear();
        }
        // For example, an extra fee of 5 adds the tag "调度费5元", with the amount and the unit
        // colored.
        if (rideItem.getExtraFee() != 0) {
            TaxiRideExtraInfo item = new TaxiRideExtraInfo();
            SpannableStringBuilder defeatDriverSsb = new SpanBuilder().append("调度费")
                    .append(String.valueOf(rideItem.getExtraFee()))
                    .color(ContextCompat.getColor(context, R.color.color_E89D00)).append("元")
                    .color(ContextCompat.getColor(context, R.color.color_E89D00)).build();
            item.content = defeatDriverSsb;
            extraInfos.add(item);
        }
        // Compared as text, so only the exact string "0" hides the platform reward tag; "0.0"
        // would still show it.
        if (!rideItem.getPlatformSubsidy().equals("0")) {
            TaxiRideExtraInfo item = new TaxiRideExtraInfo();
            SpannableStringBuilder defeatDriverSsb = new SpanBuilder().append("平台奖励").append(rideItem.getPlatformSubsidy())
                    .color(ContextCompat.getColor(context, R.color.color_E89D00)).append("元")
                    .color(ContextCompat.getColor(context, R.color.color_E89D00)).build();
            item.content = defeatDriverSsb;
            extraInfos.add(item);
        }
        if (rideItem.pick_by_meter == 1) {
            TaxiRideExtraInfo item = new TaxiRideExtraInfo();
            SpannableStringBuilder defeatDriverSsb = new SpanBuilder().append("打表来接").build();
            item.content = defeatDriverSsb;
            extraInfos.add(item);
        }
        if (rideItem.focus_taxi_ride.is_activity_ride == 0) {
            TaxiRideExtraInfo item = new TaxiRideExtraInfo();
            SpannableStringBuilder defeatDriverSsb = new SpanBuilder().append("不参与活动").build();
            item.content = defeatDriverSsb;
            extraInfos.add(item);
        }
        if (rideItem.focus_taxi_ride.company_ride == 1) {
            TaxiRideExtraInfo item = new TaxiRideExtraInfo();
            SpannableStringBuilder defeatDriverSsb = new SpanBuilder().append("企业订单").build();
            item.content = defeatDriverSsb;
            extraInfos.add(item);
        }
    }

    /**
     * 刷新费用详情适配器
     */
    private void refreshExtraInfoAdapter() {
        if (extraInfoAdapter == null) {
            // Three tags per row with scrolling turned off; the decoration draws 1 dp dividers
            // between them.
            NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(context, 3);
            layoutManager.setScrollEnabled(false);
            extraInfoList.setLayoutManager(layoutManager);
            extraInfoList.setHasFixedSize(true);
            // 分割线的颜色以及宽度
            extraInfoList.addItemDecoration(new GridItemDecoration(context, 1, DensityUtil.dp2px(getContext(), 1f), ContextCompat.getColor(context, R.color.color_e6e6e6)));
            extraInfoAdapter = new TaxiRideAdapter(extraInfos, context);
            extraInfoList.setAdapter(extraInfoAdapter);
        } else {
            // Later calls only hand over the rebuilt list, so the layout manager and decoration
            // are never stacked twice.
            extraInfoAdapter.setData(extraInfos);
        }
    }

    /**
     * 更新按钮展示逻辑
     */
    private void updateButtonVisibility() {

        // 自动抢单状态，不展示费用信息
        if (isAutoBidding) {
            //首先展示正在抢单的弹框
            extraInfoContainer.setVisibility(GONE);
            autoBidHint.setVisibility(VISIBLE);

        } else {
            extraInfoContainer.setVisibility(VISIBLE);
            autoBidHint.setVisibility(GONE);

        }
    }

    /**
     * 抢单
     */
    private void requestBid() {
        // Needs a shown order, since `rideItem` is read here; a bid sent once, or a released
        // callback, stops any further request.
        if (callback != null && !isBidClicked) {
            isBidding = true;
            // Passes the focus ride id, the other ride's id or 0 when there is none, whether the
            // ride is real-time, and the raw auto-bid value.
            callback.onBid(rideItem.focus_taxi_ride.taxi_ride_id, rideItem.another_taxi_ride == null ? 0 : rideItem.another_taxi_ride.taxi_ride_id, rideItem.real_time == 1, rideItem.is_auto_bidding);
        }
    }

    private void scheduleAutoHide() {
        // Posts a dismiss after `countDown` seconds, and only when that value is positive.
        if (countDown > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 1000 * countDown);
        }
    }

    private void resetHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            // remove all callbacks and messages
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void resetBidButton() {
        bidingLayout.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);

        isBidClicked = false;
        // The button starts grey and disabled, and only `enableBidButton` or the manual path in
        // `showOrder` turns it back on.
        bidButton.setEnabled(false);
        bidButton.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        bidButton.setBackgroundResource(R.color.color_d8d8d8);
        resetHandler();
    }

    // flag for dropdown init layout
    private boolean showPendingOnLayout;

    @Override
    public void showOrder(TaxiRideItemEntity taxiRideItemEntity, int countDown) {
        // With the height unknown, the layout listener slides the panel in again once it has
        // measured and hidden it.
        if (dropDownHeight == 0) {
            // we need dynamic dropdown container height to slide dropdown in
            // delay slide dropdown in to onLayout callback
            showPendingOnLayout = true;
        }
        isBidding = false;
        this.countDown = countDown;
        rideItem = taxiRideItemEntity;
        binding.setRideItem(rideItem);

        // `isAutoBidding` must be set first, because both the visibility update and the branch
        // below read it.
        updateAutoBidding();
        updateButtonVisibility();
        if (binding != null) {
            // Also clears any timers left by the previous order before new ones are posted.
            resetBidButton();
            refreshExtraInfo();
        }
        if (isAutoBidding) {
            // With automatic bidding, the bid is sent `BID_COUNTDOWN_MS` after showing, with no
            // countdown text on the button.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestBid();
                }
            }, BID_COUNTDOWN_MS);

        } else {
            // -1 means no locked countdown and no per-second timer, so only the 15-second
            // auto-hide will dismiss the panel.
            if (countDown != -1) {
                startCountDown();
            } else {
                bidButton.setText("抢单");
                bidButton.setEnabled(true);
                bidButton.setBackgroundResource(rideItem.real_time == 1 ? R.color.color_f8b442 : R.color.color_426fc6);
            }
        }

        slideIn();
        // This timer is not tied to `countDown`. With `countDown` 20, the locked 3 s plus 20 s
        // would end at 23 s, but the auto-hide dismisses at 15 s and clears the rest.
        startAutoHideTimer();
    }

    // 倒计时时长上屏
    private void startCountDown() {
        // With bidElapsed 0 this shows 3s. Ticks then show 2s and 1s, and the button is enabled
        // about 3000 ms after showing. bidElapsed returns to 0 here and in dismiss.
        bidElapsed = 0;
        int time = (BID_COUNTDOWN_MS - bidElapsed) / 1000;
        bidButton.setText("抢单(" + time + "s)");
        bidButton.setEnabled(false);
        bidButton.setBackgroundResource(R.color.color_d8d8d8);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bidElapsed += 1000;
                int showTime = (BID_COUNTDOWN_MS - bidElapsed) / 1000;
                // The third tick gives (3000 - 3000) / 1000 = 0, which ends the locked phase.
                if (showTime == 0) {
                    handler.removeCallbacks(this);
                    enableBidButton();
                } else {
                    bidButton.setText("抢单 (" + showTime + "s)");
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    private void enableBidButton() {
        bidButton.setEnabled(true);
        bidButton.setTextColor(context.getResources().getColor(rideItem.real_time == 1 ? R.color.color_333333 : R.color.color_ffffff));
        bidButton.setBackgroundResource(rideItem.real_time == 1 ? R.color.color_f8b442 : R.color.color_426fc6);
        // Starts the visible bidding countdown from `countDown` as soon as the button unlocks.
        handler.post(countDownRunnable);
    }

    // update bid button's count down
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // With `countDown` 3 it shows 3, 2 and 1 a second apart, then dismisses on the fourth
            // run.
            if (countDown >= 1) {
                bidButton.setText("抢单 (" + countDown + "s)");
                countDown--;
                handler.postDelayed(this, 1000);
            } else {
                dismiss();
            }
        }
    };

    @Override
    public void dismiss() {
        // While a bid is in progress, no timer, button or caller can close the panel, and
        // `onDismiss` is not sent.
        if (!isBidding) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            slideOut();
            if (callback != null) {
                callback.onDismiss();
            }
            // Reset so the next `startCountDown` again begins from the full locked time.
            bidElapsed = 0;
        }
    }

    @Override
    public void cancel() {
        // Clears the bid flag first so `dismiss` is sure to run even mid-bid.
        isBidding = false;
        dismiss();
    }

    @Override
    public void expand() {
        // Blocks further bids from this panel until `resetBidButton` runs for the next order.
        isBidClicked = true;
        // In progress here means `requestBid` already ran, so the panel stays until `cancel`
        // closes it.
        if (isBidding) {
            //抢单中，点击抢单后不处理弹框消失逻辑
        } else {
            contentLayout.setVisibility(VISIBLE);
            if (isAutoBidding) {
                cancelLayout.setVisibility(GONE);
                cancelText.setVisibility(VISIBLE);
            } else {
                cancelLayout.setVisibility(VISIBLE);
                cancelText.setVisibility(GONE);
            }

            bidingLayout.setVisibility(GONE);
            // Drops the countdown and auto-hide timers, so the only pending action left is the
            // 2-second dismiss below.
            resetHandler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 2000);
        }
    }

    // 抢单类型切换
    private void updateAutoBidding() {
        // Only the exact value 1 counts as an automatic bid.
        isAutoBidding = rideItem.is_auto_bidding == 1;
    }

    private void slideIn() {
        isShown = true;
        // Sets `isShown` before the animation ends, so `isDropDownShown` reports true during the
        // slide-in.
        animate().translationY(DisplayUtil.SHOWN_TRANSLATION_Y).start();
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs at the end of every animation, so after a dismiss it holds the slide-out time.
            openTime = System.currentTimeMillis();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * reports the touch position and the open/click times of a button press
     */
    public void reportAction() {
        String user_cid = UserManager.getInstance().getUserCid();
        // Both times are sent as local date-time text with milliseconds, and a time still 0 is
        // formatted like any other value.
        String clikTime = DateUtil.format(clickTime, "yyyy-MM-dd HH:mm:ss.SSS");
        String openTimeText = DateUtil.format(openTime, "yyyy-MM-dd HH:mm:ss.SSS");
        Map<String, String> map = new HashMap<>();
        map.put("click_time", clikTime);
        map.put("open_time", openTimeText);
        map.put("pos_x", String.valueOf(touchX));
        map.put("pos_y", String.valueOf(touchY));
        String action_json = JsonUtil.toJson(map);
        LogUtil.e("pos_x=" + touchX + ", pos_y=" + touchY + ",open_time=" + openTime + ", click_time" + clickTime);
        // The request is fire-and-forget: success and failure are only logged, and nothing in the
        // panel depends on the result.
        ApiRequest.create("Taxi/Driver/actionStat")
                .param("user_cid", user_cid)
                .param("action_event", actionEvent)
                .param("action_json", action_json)
                .execute(new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleResponse((BaseHttpResp) object);
                    }

                    public void handleResponse(BaseHttpResp response) {
                        LogUtil.e(response.toString());
                    }

                    @Override
                    public void onFailure(BaseHttpResp baseResp) {
                        LogUtil.e(baseResp.toString());
                    }
                });
    }

    /**
     * slide dropdown out, hide this dropdown
     */
    private void slideOut() {
        isShown = false;
        // Moves the panel up by its own measured height, which places it just above its starting
        // edge.
        animate().translationY(-dropDownHeight).start();
    }

    @Override
    public boolean isDropDownShown() {
        return isShown;
    }

    @Override
    public long getDataId() {
        // Returns 0 before the first `showOrder`.
        return rideItem != null ? rideItem.focus_taxi_ride.taxi_ride_id : 0;
    }

    BaseClickListener clickListener = new BaseClickListener() {
        @Override
        public void onViewClick(View v) {
            // After `release` clears the callback, clicks are ignored here, so even close and
            // refuse no longer dismiss.
            if (callback == null) {
                return;
            }
            // The root view shares this listener, but it matches no branch, so a tap on the panel
            // body does nothing.
            if (v == bidButton) {
                requestBid();
            } else if (v == closeButton || v == refuseButton) {
                dismiss();
            }
        }
    };

    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private void startAutoHideTimer() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler.removeCallbacks(autoHideRunnable);
        }
        // Unlike `resetHandler`, this removes only the earlier auto-hide run, so the bid timers
        // posted just before it stay queued.
        handler.postDelayed(autoHideRunnable, AUTO_HIDE_SECONDS * 1000);
    }

    private void refreshExtraInfo() {
        if (rideItem == null || binding == null) {
            return;
        }
        // If the ride has no extra info, the grid is only hidden and the adapter keeps the
        // previous order's tags.
        if (rideItem.hasExtraInfo()) {
            extraInfoList.setVisibility(VISIBLE);
            buildExtraInfos();
            refreshExtraInfoAdapter();
        } else {
            // The old tags are not rebuilt while hidden, so the next order with extra info
            // replaces them.
            extraInfoList.setVisibility(GONE);
        }
    }

    @Override
    public void updateRide(long rideId, Map args) {
        if (rideItem != null) {
            // Does nothing before the first `showOrder`; after an update the tags are rebuilt from
            // the changed ride.
            rideItem.update(rideId, args);
            refreshExtraInfo();
        }
    }

    @Override
    public void release() {
        // Once the callback is null, neither bids nor `onDismiss` notifications can reach the
        // caller, and pending timers are dropped below.
        callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}

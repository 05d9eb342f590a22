/*
 * Shows one incoming ride for the driver to grab, either as a full card or, when the cruising
 * route screen is on top, as a half-screen distance hint. showRide stores the ride, countdown and
 * source, then show() runs onCreate (first time only), onStart for window styling and the show
 * listener, which resets state and applies the ride. On the card path a grace countdown runs first
 * with the confirm button disabled, then a bid countdown enables it and dismisses at zero; the
 * hint path runs its own countdown. The countdowns are Runnables on the main Handler that share
 * elapsedMillis, countdownSeconds and countdownMillis, and cancelCallbacks stops them on every
 * dismiss.
 */
package taxi.grab;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiRouteActivity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.MonitorOrderLayoutBinding;
import com.belralor.taxidriver.home.controller.RecalculatePickupDistanceHelper;
import com.belralor.taxidriver.home.widget.HideTextView;

import app.common2.UserSession;
import app.dispatch.DispatchManager;
import app.message.MessageBus;
import app.net.http.ApiRequest;
import app.ad.util.TrackEventUtils;
import app.support.MainThreadUtils;
import app.ui.callback.RideItemActionListener;
import app.ui.click.ThrottledClickListener;
import app.ui.statusbar.WindowStatusBar;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.util3.DateTimeUtils;
import app.util3.GsonUtils;
import app.util3.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Title: 抢单界面
 */

@SuppressLint("NonConstantResourceId")
public final class GrabOrderDialog extends Dialog {
    /**
     * Cast from the constructor's context, so the dialog must be created with a BaseActivity; used
     * for the destroyed check in dismiss and for forwarding touches.
     */
    public final BaseActivity activity;
    /**
     * Receives grab taps and onDismiss; release sets it to null so later dismissals notify nobody.
     */
    public RideItemActionListener callback;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowSource {
        int SOURCE_HOME = 1;
        int SOURCE_PUSH = 2;
    }
    /**
     * Set by showRide; SOURCE_HOME shows the time layout and allows the recalculated entity, and
     * the value is passed back through onItemAction.
     */
    public int displayMode = ShowSource.SOURCE_HOME;
    /**
     * Reset in resetState and sent with each close-button press.
     */
    public long openTimeMillis;  // 抢单界面弹出时间
    public MonitorOrderLayoutBinding binding;
    public static final long TICK_MILLIS = 1000;  // 计时器间隔
    public static final long TICK_LONG_MILLIS = 2000;  // 计时器间隔
    public static final long GRAB_GRAY_SHORT_MILLIS = 1000;  // 抢单保护期最短时间
    public static final long GRAB_GRAY_LONG_MILLIS = 2000;   // 抢单保护期最长时间
    /**
     * Chosen per ride in updateGrayTime; only the two constants are ever assigned, which lets
     * playCountdownAnimation match a file.
     */
    public long grayTimeMillis = GRAB_GRAY_SHORT_MILLIS;  // 保护期时间
    public static final long COUNTDOWN_DEFAULT_MILLIS = 12000;  // 抢单默认倒计时
    /**
     * Used only by the half-screen hint countdown; reset to 12000 on each show but not when a ride
     * update re-posts the task.
     */
    public long countdownMillis = COUNTDOWN_DEFAULT_MILLIS;      // 抢单倒计时时间
    /**
     * -1 means no grab countdown: the confirm button is enabled at once and no timer runs.
     * Otherwise bidCountdownTask counts it down once per second.
     */
    public int countdownSeconds;  // 抢单状态自动取消倒计时
    /**
     * Advanced by graceCountdownTask and never past grayTimeMillis; onPassengerCancel compares it
     * with grayTimeMillis to tell whether the grace period is still running.
     */
    public long elapsedMillis;   // 已经过时间
    /**
     * While true, dismiss, back and grab taps are ignored, so countdowns that reach zero leave the
     * dialog open.
     */
    public boolean paused;
    /**
     * Set once a cancellation is handled; blocks grab taps and ride updates until resetState runs
     * on the next show.
     */
    public boolean finished;    // 已结束
    public TaxiRideItemEntity rideItem;

    public GrabOrderDialog(Context context, RideItemActionListener callback) {
        super(context, R.style.no_mask_dialog);
        activity = (BaseActivity) context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding exists only after the first show() runs onCreate, which is why release checks it
        // for null.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_monitor_order, null, false);
        setContentView(binding.getRoot());
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires on every start and reports 0 when no ride is set.
        trackGrabPageShow(displayMode, rideItem != null ? rideItem.getFocusRideId() : 0);

        applyWindowStyle();

        binding.orderContentView.resumeMap();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (isCruisingRoute()) {
            // Over the cruising route screen, touches the dialog does not consume are passed to
            // the activity underneath, so the screen behind the half-screen panel still responds.
            return super.onTouchEvent(event) || forwardTouchToActivity(event);
        }
        return super.onTouchEvent(event);
    }

    private boolean forwardTouchToActivity(@NonNull MotionEvent event) {
        // The copy carries raw screen coordinates rather than coordinates relative to the dialog's
        // window.
        MotionEvent newEvent = MotionEvent.obtain(
                event.getDownTime(),
                event.getEventTime(),
                event.getAction(),
                event.getRawX(),
                event.getRawY(),
                event.getPressure(),
                event.getSize(),
                event.getMetaState(),
                event.getXPrecision(),
                event.getYPrecision(),
                event.getDeviceId(),
                event.getEdgeFlags()
        );

        // Forward touch event to the activity.
        boolean gestureResult = activity != null && activity.dispatchTouchEvent(newEvent);
        // The copy comes from the MotionEvent pool, so it is recycled once dispatch returns.
        newEvent.recycle();
        return gestureResult;
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.orderContentView.pauseMap();
    }

    @Override
    public void dismiss() {
        // Ignored entirely while paused: no timers are cancelled and onDismiss is not sent.
        if (paused) {
            return;
        }
        // Stops all four timers first so none fires after the dialog has gone.
        cancelCallbacks();
        // Skips the window dismissal once the activity is destroyed, but still notifies the
        // callback below.
        if (!activity.isDestroyed()) {
            super.dismiss();
        }
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back through dismiss so the pause rule applies; the key and cancel listeners also
        // end up here.
        dismiss();
    }

    private boolean isCruisingRoute() {
        return CruisingTaxiRouteActivity.isOnTop();
    }

    private void startCountdown() {
        boolean hasGrab = countdownSeconds != -1;
        if (hasGrab) {
            startGraceCountdown();
        } else {
            setConfirmEnabled(true);
        }
    }

    private void cancelCallbacks() {
        Handler mainHandler = MainThreadUtils.getMainHandler();
        mainHandler.removeCallbacks(graceCountdownTask);
        mainHandler.removeCallbacks(bidCountdownTask);
        mainHandler.removeCallbacks(rideCountdownTask);
        mainHandler.removeCallbacks(dismissTask);
    }

    /**
     * Half-screen hint timer. With countdownMillis at 12000 it shows 12, 11, … 0, one per second,
     * then dismisses on the run that shows 0.
     */
    public final Runnable rideCountdownTask = new Runnable() {
        @Override
        public void run() {
            String tips = String.format(Locale.getDefault(), "接单（%ds后默认放弃）", countdownMillis / 1000);
            binding.halfScreenBidText.setText(tips);
            if (countdownMillis > 0) {
                countdownMillis -= TICK_MILLIS;
                MainThreadUtils.getMainHandler().postDelayed(this, TICK_MILLIS);
            } else {
                dismiss();
            }
        }
    };

    /**
     * Card grace timer. With grayTimeMillis 2000 it shows 2s, 1s, then 0s, stops the animation and
     * hands off to the bid countdown, leaving elapsedMillis equal to grayTimeMillis.
     */
    public final Runnable graceCountdownTask = new Runnable() {
        @Override
        public void run() {
            // Integer division truncates, so a remainder below one second shows as 0 and ends the
            // grace period.
            int seconds = (int) ((grayTimeMillis - elapsedMillis)/1000);
            binding.timeText.setText(String.format(Locale.getDefault(), "%ds", seconds));
            if (seconds > 0) {
                elapsedMillis += TICK_MILLIS;
                MainThreadUtils.getMainHandler().postDelayed(this, TICK_MILLIS);
            } else {
                binding.timeAnimation.cancelAnimation();
                startBidCountdown();
            }
        }
    };

    /**
     * Re-enables confirm on every tick, undoing the disabled state set in showRideCard. With
     * countdownSeconds 3 it shows 3s, 2s, 1s, 0s, then disables confirm and dismisses; if paused,
     * the dismiss is ignored and the timer simply stops.
     */
    public final Runnable bidCountdownTask = new Runnable() {
        @Override
        public void run() {
            binding.timeText.setText(String.format(Locale.getDefault(), "%ds", countdownSeconds));
            setConfirmEnabled(true);
            if (countdownSeconds > 0) {
                countdownSeconds--;
                MainThreadUtils.getMainHandler().postDelayed(this, TICK_MILLIS);
            } else {
                binding.timeAnimation.cancelAnimation();
                setConfirmEnabled(false);
                dismiss();
            }
        }
    };

    private void startGraceCountdown() {
        // Maps grayTimeMillis onto one of the two animation lengths so playCountdownAnimation
        // finds a matching file.
        long totalTime = grayTimeMillis > GRAB_GRAY_SHORT_MILLIS ? GRAB_GRAY_LONG_MILLIS : GRAB_GRAY_SHORT_MILLIS;
        playCountdownAnimation(totalTime);
        // Removing before posting keeps a single chain running when a ride update restarts the
        // countdown.
        MainThreadUtils.getMainHandler().removeCallbacks(graceCountdownTask);
        MainThreadUtils.getMainHandler().post(graceCountdownTask);
    }

    private void startBidCountdown() {
        // Always plays the 12-second animation, whatever countdownSeconds is.
        playCountdownAnimation(COUNTDOWN_DEFAULT_MILLIS);
        MainThreadUtils.getMainHandler().removeCallbacks(bidCountdownTask);
        MainThreadUtils.getMainHandler().post(bidCountdownTask);
    }

    public final HideTextView.TapListener hideTextListener = new HideTextView.TapListener() {
        @Override
        public void onClickWithDown(MotionEvent down, MotionEvent up) {
            // Reports the raw press and release on the grab button for the focused ride,
            // separately from the click handling below.
            if (rideItem != null && rideItem.focus_taxi_ride != null) {
                DispatchManager.getInstance().reportBidClick(rideItem.focus_taxi_ride.taxi_ride_id, down, up);
            }
        }

        @Override
        public void onClick(View v) {
            handleClick();
        }

        private void handleClick() {
            // Grab taps do nothing once the ride is cancelled or while paused.
            if (finished || paused) {
                return;
            }
            if (callback == null) {
                return;
            }
            // Passes displayMode so the receiver knows the source the ride was shown from.
            callback.onItemAction(rideItem, displayMode);
        }
    };
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()) {
                case R.id.ivClose:
                case R.id.tv_back:
                case R.id.ivCloseHalfScreen:
                    // Dismiss runs before tracking, so the close still happens if the tracking
                    // call throws; that exception is caught here.
                    dismiss();
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("ride_id", rideItem != null ? rideItem.getFocusRideId() : 0);
                        TrackEventUtils.onEvent(getContext(), "sjd_click_close_listen", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Posted with a delay by onPassengerCancel and removed by cancelCallbacks along with the
     * timers.
     */
    public final Runnable dismissTask = this::dismiss;

    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // Runs on the press, before the throttled click dismisses, and returns false so
                // the click still fires.
                case MotionEvent.ACTION_DOWN:
                    switch (view.getId()) {
                        case R.id.ivClose:
                        case R.id.ivCloseHalfScreen:
                            reportCloseAction(openTimeMillis, System.currentTimeMillis(), event.getRawX(), event.getRawY());
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        // Sends the open and press times formatted to milliseconds, plus the screen position, as a
        // JSON string; the null callback means the response is not handled.
        private void reportCloseAction(long openTime, long currentMillis, float x, float y) {
            Map<String, Object> params = new HashMap<>();
            String dateTimePattern = "yyyy-MM-dd HH:mm:ss.SSS";
            params.put("open_time", DateTimeUtils.formatMillisWithPattern(openTime, dateTimePattern));
            params.put("click_time", DateTimeUtils.formatMillisWithPattern(currentMillis, dateTimePattern));
            params.put("pos_x", String.valueOf(x));
            params.put("pos_y", String.valueOf(y));
            ApiRequest.create("taxi/driver/stat/action")
                    .addParam("user_cid", UserSession.getInstance().getCid())
                    .addParam("action_event", "close")
                    .addParam("action_json", GsonUtils.toJson(params))
                    .get(null);
        }
    };

    private void switchContentView(boolean half) {
        if (half) {
            binding.halfScreenLayout.setVisibility(View.VISIBLE);
            binding.normalLayout.setVisibility(View.GONE);
        } else {
            binding.halfScreenLayout.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setStatusBarTint(boolean half) {
        // Transparent over the half-screen layout, a solid color for the full card.
        int resId = half ? R.color.color_transparent : R.color.color_182228;
        final Resources resources = getContext().getResources();
        final int color = resources.getColor(resId);
        Window window = getWindow();
        if (window != null) {
            WindowStatusBar.setStatusBarColor(window, color, false);
        }
    }

    public final DialogInterface.OnShowListener showListener = dialogInterface -> {
        // Registered on every show; release removes it from the helper's list.
        RecalculatePickupDistanceHelper.getInstance().addListener(this.rideChangeListener);
        TaxiRideItemEntity showEntity = rideItem;
        // For home-sourced rides, uses the helper's recalculated copy when it holds the same ride
        // id, so the card shows the updated pickup distance; rideItem is expected to be set by
        // showRide.
        if (displayMode == ShowSource.SOURCE_HOME
                && RecalculatePickupDistanceHelper.getInstance().isEnabled()
                && RecalculatePickupDistanceHelper.getInstance().getFocusEntity() != null
                && RecalculatePickupDistanceHelper.getInstance().getFocusEntity().getFocusRideId() == rideItem.getFocusRideId()) {
            showEntity = RecalculatePickupDistanceHelper.getInstance().getFocusEntity();
        }
        // Posted before the null check, so listeners can also receive a null entity.
        MessageBus.getInstance().post(105, showEntity);
        if (showEntity == null) {
            dismiss();
            return;
        }
        // Sets the dispatch manager to this ride's type, with automatic dispatch for real-time
        // rides.
        DispatchManager.getInstance()
                .setMode(showEntity.getRideType())
                .setAutoDispatch(showEntity.isRealTime());

        // Must run before applyRide, whose countdowns read grayTimeMillis and elapsedMillis.
        resetState();
        applyRide(showEntity);
    };

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        setOnShowListener(showListener);
        setOnKeyListener(keyListener);
        setOnCancelListener(cancelListener);
        setOnDismissListener(dismissListener);

        binding.closeButton.setOnClickListener(clickListener);
        binding.closeButton.setOnTouchListener(touchListener);
        binding.bidOrderText.setOnClickListener(hideTextListener);

        binding.halfScreenCloseImage.setOnClickListener(clickListener);
        binding.halfScreenCloseImage.setOnTouchListener(touchListener);
        binding.backText.setOnClickListener(clickListener);

        binding.halfScreenBidText.setOnClickListener(hideTextListener);
    }

    private void resetState() {
        // Reads rideItem, so showRide must set the ride before show().
        updateGrayTime();
        elapsedMillis = 0;
        countdownMillis = COUNTDOWN_DEFAULT_MILLIS;
        openTimeMillis = System.currentTimeMillis();
        paused = false;
        finished = false;
    }

    public final DialogInterface.OnKeyListener keyListener = (dialogInterface, keyCode, keyEvent) -> {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Handles back on the key press and consumes it; the release falls through unhandled.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return false;
    };

    public final DialogInterface.OnCancelListener cancelListener = dialogInterface -> {
        onBackPressed();
    };

    public final DialogInterface.OnDismissListener dismissListener = dialogInterface -> {
        // Runs only when the window is actually dismissed, so not when dismiss skipped it for a
        // destroyed activity.
        MessageBus.getInstance().postEmpty(106);
    };

    public final RecalculatePickupDistanceHelper.PickupDistanceListener rideChangeListener = new RecalculatePickupDistanceHelper.PickupDistanceListener() {

        @Override
        public void onPickupDistanceUpdated(@NonNull TaxiRideItemEntity rideEntity) {
            // Ignores updates while hidden or after a cancellation, as well as updates for any
            // other ride.
            if (!isShowing() || finished) {
                return;
            }
            if (rideItem != null && rideItem.getFocusRideId() == rideEntity.getFocusRideId()) {
                // Re-applies the whole ride, which restarts the countdown with elapsedMillis,
                // countdownSeconds and countdownMillis kept, so the timers continue from their
                // current values while the animations start again.
                applyRide(rideEntity);
            }
        }
    };

    private void applyWindowStyle() {
        boolean cruising = isCruisingRoute();
        // The status bar and layout follow whichever screen is on top when the dialog starts.
        setStatusBarTint(cruising);
        configureWindow();
        switchContentView(cruising);
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            // Makes the window transparent and full-screen, with its own window animation.
            window.setBackgroundDrawableResource(R.color.color_00000000);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.bottom_dialog_animation);
        }
    }

    private void applyRide(@NonNull TaxiRideItemEntity rideEntity) {
        if (isCruisingRoute()) {
            showDistanceHint(rideEntity);
        } else {
            showRideCard(rideEntity);
        }
    }

    private void updateGrayTime() {
        // Defaults to the short grace period when there is no ride or no common config.
        if (rideItem == null || rideItem.focus_taxi_ride == null) {
            grayTimeMillis = GRAB_GRAY_SHORT_MILLIS;
            return;
        }
        CommonConfigEntity config = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (config == null) {
            grayTimeMillis = GRAB_GRAY_SHORT_MILLIS;
            return;
        }

        boolean dida = rideItem.focus_taxi_ride.isDidaOwnOrder();
        final double threshold = 1.0;
        final double graceTime;
        if (dida) {
            graceTime = config.bid_gray_time_self;
        } else {
            graceTime = config.bid_gray_time_other;
        }
        // A config value above 1.0 selects 2000 ms and anything else 1000 ms; for example, 1.5
        // gives 2000 and exactly 1.0 gives 1000.
        final boolean longGrace = graceTime > threshold;
        grayTimeMillis = longGrace ? GRAB_GRAY_LONG_MILLIS : GRAB_GRAY_SHORT_MILLIS;
    }

    private void setConfirmEnabled(boolean enable) {
        binding.bidOrderText.setEnabled(enable);
        if (enable) {
            // Enabling reads rideItem, so it must be set; real-time rides get a gradient
            // background and reservations a solid one.
            if (rideItem.isRealTime()) {
                Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(),
                        R.drawable.bg_rect_gradient_fe8b00_fe5101,
                        null);
                binding.bidOrderText.setBackgroundDrawable(drawable);
            } else {
                int color = ResourcesCompat.getColor(getContext().getResources(), R.color.color_4E5BCD, null);
                binding.bidOrderText.setBackgroundColor(color);
            }
        } else {
            int color = ResourcesCompat.getColor(getContext().getResources(), R.color.color_4d535a, null);
            binding.bidOrderText.setBackgroundColor(color);
        }
    }

    private void playCountdownAnimation(long millis) {
        String jsonToPlay = null;
        // Only these three exact lengths have an animation file; any other value leaves the
        // current animation as it is.
        if (millis == GRAB_GRAY_SHORT_MILLIS) {
            jsonToPlay = "rush_orders_countdown_1s.json";
        } else if (millis == GRAB_GRAY_LONG_MILLIS) {
            jsonToPlay = "rush_orders_countdown_2s.json";
        } else if (millis == COUNTDOWN_DEFAULT_MILLIS) {
            jsonToPlay = "rush_orders_countdown_12s.json";
        }
        if (jsonToPlay != null) {
            binding.timeAnimation.setAnimation(jsonToPlay);
            binding.timeAnimation.playAnimation();
        }
    }

    public void showRide(int countdownSeconds, int displayMode, @NonNull TaxiRideItemEntity entity) {
        // The fields are stored before show() so that onStart and the show listener see the new
        // ride.
        this.rideItem = entity;
        this.countdownSeconds = countdownSeconds;
        this.displayMode = displayMode;
        // Over the cruising route screen only real-time rides are shown; other rides are stored
        // but produce no dialog.
        if (isCruisingRoute() && !entity.isRealTime()) {
            return;
        }
        show();
    }

    private void showDistanceHint(@NonNull TaxiRideItemEntity entity) {
        // A missing distance or start point shows as "-".
        String distanceText = TaxiRideItemEntity.getStartDistanceOrDefaultValue(entity, "-");
        binding.distanceText.setText(String.format(Locale.getDefault(), "乘客上车点距您%s公里", distanceText));
        final String destinationText = TaxiRideItemEntity.getStartPointOrDefaultValue(entity, "-");
        binding.destinationText.setText(destinationText);
        // Restarts the hint timer from the current countdownMillis.
        MainThreadUtils.getMainHandler().removeCallbacks(rideCountdownTask);
        MainThreadUtils.getMainHandler().post(rideCountdownTask);
    }

    private String buildRideTitle(@NonNull TaxiRideItemEntity rideEntity) {
        StringBuilder builder = new StringBuilder();
        // Worked titles: a future real-time ride gives 拼车实时单; a plain reservation with order day 1
        // gives 预约-明天; a help-aged real-time ride gives 实时助老订单. The day suffix is skipped for
        // rides matching isYangzhaoRideItem and for order days other than 0 or 1.
        if (TaxiRideUtils.isYangzhaoRideItem(rideEntity)) {
            builder.append("扬招订单");
        } else {
            if (TaxiRideUtils.isFutureRideItem(rideEntity)) {
                builder.append("拼车");
                builder.append(rideEntity.isRealTime() ? "实时单" : "预约单");
            } else if (TaxiRideUtils.isSpecialOfferItem(rideEntity)) {
                builder.append("特惠订单");
            } else {
                builder.append(rideEntity.isRealTime() ? "实时" : "预约");
                if (rideEntity.isHelpAged()) {
                    builder.append("助老订单");
                }
            }
            if (!rideEntity.isRealTime()) {
                final int orderDay = rideEntity.getOrderDay();
                if (orderDay == 1) {
                    builder.append("-明天");
                } else if (orderDay == 0) {
                    builder.append("-今天");
                }
            }
        }
        return builder.toString();
    }

    private void showRideCard(@NonNull TaxiRideItemEntity entity) {
        binding.orderTitleText.setText(buildRideTitle(entity));

        int resId = entity.isRealTime() ? R.drawable.rect_fe8b00_fe5101_corner_0_100_100_0 : R.drawable.rect_4e5bcd_corner_0_100_100_0;
        // Ride type 16 overrides the real-time or reservation background.
        if (entity.getRideType() == 16) {
            resId = R.drawable.rect_f180ff1_b554e61_corner_0_100_100_0;
        }
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), resId, null);
        binding.orderTitleText.setBackground(drawable);

        // Restores the card views, undoing the cancel view that an earlier onPassengerCancel may
        // have shown.
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.orderCancelView.setVisibility(View.GONE);
        binding.orderContentView.setVisibility(View.VISIBLE);
        binding.orderContentView.setRideItem(entity);
        // The timer is shown only for home-sourced rides, though the countdown runs for both.
        binding.timeLayout.setVisibility(displayMode == ShowSource.SOURCE_HOME ? View.VISIBLE : View.GONE);
        // Confirm stays disabled until the grace period ends, unless countdownSeconds is -1, in
        // which case startCountdown enables it at once.
        setConfirmEnabled(false);
        startCountdown();
    }

    public void updateRide(long taxiRideId, Map<String, Object> params) {
        // Updates are dropped unless the dialog is showing with a ride.
        if (!isShowing()) {
            return;
        }
        if (rideItem == null) {
            return;
        }
        // Changes the ride object in place; it is the same instance the controller holds as
        // currentRide, so that reference sees the new values too.
        rideItem.update(taxiRideId, params);
        binding.orderContentView.setRideItem(rideItem);
    }

    public void onPassengerCancel(int cancelBy) {
        // A cancelBy of 1 during the grace period is ignored. For example, with grayTimeMillis
        // 2000 and elapsedMillis 1000 nothing happens, but once the grace timer has brought
        // elapsedMillis to 2000 the cancellation is shown.
        final boolean cancelByPassenger = cancelBy == 1;
        boolean inGrayTime = elapsedMillis < grayTimeMillis;
        if (inGrayTime && cancelByPassenger) {
            return;
        }
        // Blocks further grab taps and ride updates before the timers are stopped.
        finished = true;
        cancelCallbacks();
        if (isCruisingRoute()) {
            // Over the cruising route screen the dialog closes at once with a toast instead of
            // showing the cancel view.
            dismiss();
            ToastUtils.showShortToast("乘客已取消订单，按照巡游路线继续行驶");
            return;
        }
        setConfirmEnabled(false);
        // While paused the card is left unchanged, and the delayed dismiss below is ignored as
        // well, so the dialog stays until dismissAndResume.
        if (!paused) {
            binding.orderContentView.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.GONE);
            binding.orderCancelView.setVisibility(View.VISIBLE);
            binding.orderCancelView.updateStatus(cancelBy);
        }
        MainThreadUtils.getMainHandler().postDelayed(dismissTask, 2000);
    }

    public void dismissAndResume() {
        // The pause must be cleared first, or dismiss would return without closing.
        setPaused(false);
        dismiss();
    }

    public void release() {
        // Stops the timers, drops the callback and unregisters from the distance helper; the
        // window itself is not dismissed here.
        cancelCallbacks();
        callback = null;
        RecalculatePickupDistanceHelper.getInstance().listeners.remove(rideChangeListener);
        // binding is null when the dialog was never shown.
        if (binding != null) {
            binding.orderContentView.destroyMap();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Records that the grab-page API was invoked for a ride, with app_state 1 when the app is in
     * the background.
     */
    public static void trackApiInvoke(long focusRideId) {
        Map<String, Object> param = new HashMap<>();
        param.put("ride_id", focusRideId);
        param.put("app_state", TaxiDriverApplication.isBackgroundState() ? 1 : 0);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_show_grab_page_api_invoke", param);
    }

    private void trackGrabPageShow(int showType, long focusRideId) {
        Map<String, Object> param = new HashMap<>();
        param.put("ride_id", focusRideId);
        // source_from is 0 for home and 1 for any other display mode.
        param.put("source_from", showType == ShowSource.SOURCE_HOME ? 0 : 1);
        param.put("app_state", TaxiDriverApplication.isBackgroundState() ? 1 : 0);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_grab_page_show", param);
    }
}

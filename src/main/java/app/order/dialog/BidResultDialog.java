/*
 * Shows the outcome of an order grab, success or failure, and chooses how to present it from
 * whether the cruising route screen is on top. When cruising, a success is only toasted and the
 * window never appears. A cruising failure slides up from the bottom and closes itself after a
 * three-second countdown run by a main-thread runnable. Otherwise the dialog is centered and a
 * CountDownTimer supplied by the caller is started. Data arrives through updateData, and onStart
 * re-applies layout, binding and views on every start.
 */
package app.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiRouteActivity;
import com.belralor.taxidriver.databinding.DialogBidResultBinding;
import com.belralor.taxidriver.order.adapter.SingleTextAdapter;

import app.ad.util.CollectionUtils;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.support.MainThreadUtils;
import app.util3.ToastUtils;
import dida.log.AppLog;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 抢单结果弹窗, 抢单成功或者失败
 */
public class BidResultDialog extends Dialog {

    /**
     * 倒计时每次刷新的间隔
     */
    public static final long TICK_INTERVAL_MS = 1000L;
    /**
     * Starting value of remainingMillis; with one-second ticks the close text counts 3, 2, 1, 0
     * before the dialog closes.
     */
    public static final long AUTO_CLOSE_DELAY_MS = 3000L;

    /**
     * Keys read by updateData: a List of message strings and a Boolean result; the state value is
     * unboxed, so it must be present whenever the map is non-empty.
     */
    public static final String MESSAGE_LIST_KEY = "message_list";
    public static final String BID_STATE_KEY = "bid_state";

    /**
     * Line limits handed to the message adapter with the messages: 20 for a success, 17 for a
     * failure.
     */
    public static final int MAX_LINES_SUCCESS = 20;
    public static final int MAX_LINES_FAIL = 17;

    /**
     * Created in onCreate; every method that touches views assumes onCreate has already run.
     */
    public DialogBidResultBinding binding;

    public List<String> messages;
    /**
     * true : 抢单成功
     * false : 抢单失败
     */
    public boolean bidSuccess;
    /**
     * Started here only outside cruising, but its onFinish is called directly by the close button,
     * the auto-close and the cruising-success path, so the caller hears of the end even if the
     * timer never ran.
     */
    @Nullable
    public CountDownTimer countDownTimer;
    public final SingleTextAdapter messageAdapter = new SingleTextAdapter();

    //积分相关
    public boolean bidActionScoreEnable;
    /**
     * Compared with the session verify status to decide whether the score icon shows.
     */
    public int actionScoreTotal;
    /**
     * Together with starNo, selects the success background: 1 here or a positive starNo picks the
     * star-available image.
     */
    public int orangeStarStatus;
    public int starNo;


    /**
     * 巡航状态下抢单失败时, 弹窗自动关闭前剩余的毫秒数
     */
    public long remainingMillis = AUTO_CLOSE_DELAY_MS;

    public BidResultDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public BidResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A non-numeric bid_action_score_enable is logged and leaves the flag as it was, false on
     * first load; a null config leaves both score fields unchanged.
     */
    private void loadConfig() {
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(null);
        if (commonConfig != null) {
            try {
                bidActionScoreEnable = Integer.parseInt(commonConfig.bid_action_score_enable) == 1;
            } catch (NumberFormatException e) {
                AppLog.logObject(e.getMessage());
            }

            actionScoreTotal = commonConfig.action_score_total;
        }

        orangeStarStatus = PrefStore.getInstance().getInt3("orange_star_status", 0);
        starNo = PrefStore.getInstance().getInt3("star_no", 0);
    }


    /**
     * Removing any queued tick stops the runnable from updating text or dismissing again after
     * close; the caller's timer is cancelled too.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //防止继续计时
        stopCountDown();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Config loads before binding so the first onStart sees score and star state. Back and outside
     * taps cannot close it, so the close views and auto-close are the only exits.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadConfig();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_bid_result, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindListeners();
        setOnShowListener(dialog -> startCountDown());
    }

    private void bindListeners() {
        binding.closeImage.setOnClickListener(closeClickListener);
        binding.closeText.setOnClickListener(closeClickListener);
        binding.messageList.setAdapter(messageAdapter);
    }

    /**
     * Reached only when a positive total equals the verify status exactly, e.g. total 5 and status
     * 5; a total of 0 never counts.
     */
    private boolean isActionScoreReached() {
        return actionScoreTotal > 0 &&
                UserSession.getInstance().getVerifyStatus() == actionScoreTotal;
    }

    private boolean isCruising() {
        return CruisingTaxiRouteActivity.isOnTop();
    }

    private boolean isOrangeStarOn() {
        return orangeStarStatus == 1;
    }


    /**
     * 当前是否默认显示积分
     */
    private boolean isScoreEnabledAndReached() {
        return bidActionScoreEnable && isActionScoreReached();
    }

    /**
     * Runs on every start, so window placement and button row follow the current cruising state
     * before the binding and views take the latest data.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshLayout();
        binding.setBidResult(this);
        updateViews();
    }

    /**
     * Only cruising failures auto-close; resetting to 3000 ms and removing any queued tick keeps a
     * re-show from running two countdowns.
     */
    private void startCountDown() {
        if (isCruising() && !bidSuccess) {
            remainingMillis = AUTO_CLOSE_DELAY_MS;
            stopCountDown();
            MainThreadUtils.runOnMainThread(countDownRunnable);
        }
    }

    private void stopCountDown() {
        MainThreadUtils.getMainHandler().removeCallbacks(countDownRunnable);
    }

    /**
     * Cruising is checked fresh here, not cached. Outside cruising the caller's timer starts
     * before the window shows; a cruising failure relies on the show listener for its countdown.
     */
    @Override
    public void show() {
        boolean isCruising = isCruising();
        if (isCruising && bidSuccess) {
            ToastUtils.showShortToast("抢单成功");

            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
            return;
        }

        if (!isCruising && countDownTimer != null) {
            countDownTimer.start();
        }
        super.show();
    }

    private void refreshLayout() {
        boolean isCruising = isCruising();
        applyWindowStyle(isCruising);
        showBottomButtons(isCruising);
    }

    /**
     * Both placements span full width and wrap height over a dimmed background.
     */
    private void applyWindowStyle(boolean isCruising) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.belralor.business.R.color.color_00000099);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (isCruising) {
                window.setWindowAnimations(R.style.bottom_dialog_animation);
                window.setGravity(Gravity.BOTTOM);
            } else {
                window.setWindowAnimations(R.style.fade_dialog_animation);
                window.setGravity(Gravity.CENTER);
            }

            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Exactly one of the two layouts is visible: half-screen when cruising, normal otherwise.
     */
    private void showBottomButtons(boolean isCruising) {
        if (isCruising) {
            binding.normalLayout.setVisibility(View.GONE);
            binding.halfScreenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.normalLayout.setVisibility(View.VISIBLE);
            binding.halfScreenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty message list hides the list and its left and right views.
     */
    private void updateViews() {
        int backgroundResId = getBackgroundResId();
        binding.backgroundImage.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), backgroundResId, null));

        final int maxLines = isBidSuccess() ? MAX_LINES_SUCCESS : MAX_LINES_FAIL;
        messageAdapter.setTexts(messages, maxLines);

        boolean isEmpty = CollectionUtils.isEmpty(messages);
        binding.messageList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.leftView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.rightView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }


    /**
     * 根据状态返回不同的图片
     */
    private int getBackgroundResId() {
        // Example: success with orangeStarStatus 0 and starNo 2 gives the star-available image;
        // success with both 0 gives the plain one; any failure gives the fail image.
        if (isBidSuccess()) {//抢单成功
            if (isOrangeStarOn() || starNo > 0) {//橙色星状态开启 或者 有星级
                return R.drawable.bg_grab_success_star_available;
            } else {
                return R.drawable.bg_grab_success;
            }
        } else {
            return R.drawable.bg_grab_fail;
        }
    }

    public String getResultText() {
        return isBidSuccess() ? "抢单成功" : "抢单失败";
    }

    /**
     * Returns null, so no icon, unless a success has scoring enabled and the total reached.
     */
    public Drawable getResultIcon() {
        boolean actionScoreShown = isActionScoreShown();
        if (actionScoreShown) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_action_score, null);
        } else {
            return null;
        }
    }

    /**
     * 是否展示默认的积分数量
     */
    public boolean isActionScoreShown(){
        return isBidSuccess() && isScoreEnabledAndReached();
    }

    public boolean isBidSuccess() {
        return bidSuccess;
    }

    /**
     * A null or empty map keeps the previous data. When showing, views refresh at once; otherwise
     * the data waits for the next onStart.
     */
    public void updateData(Map<String, Object> map) {
        if (map != null && map.size() != 0) {
            messages = (List<String>) map.get(MESSAGE_LIST_KEY);
            bidSuccess = (boolean) map.get(BID_STATE_KEY);
        }
        if (isShowing()) {
            binding.setBidResult(this);
            updateViews();
        }
    }

    public void setCountDownTimer(@Nullable CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Trace from 3000 ms: shows 3s and schedules with 2000 left, then 2s, 1s, 0s; at 0 it reports
     * onFinish and dismisses, about three seconds after showing. Integer division drops any
     * partial second.
     */
    public final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            int seconds = (int) (remainingMillis / 1000);
            binding.closeText.setText(String.format(Locale.getDefault(), "我知道了（%ds后关闭）", seconds));

            if (remainingMillis > 0) {
                remainingMillis -= TICK_INTERVAL_MS;
                MainThreadUtils.runOnMainThreadDelayed(this, TICK_INTERVAL_MS);
            } else {
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                dismiss();
            }
        }
    };

    /**
     * Shared by the close image and close text; onFinish is reported before dismiss cancels the
     * timer.
     */
    public final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
            dismiss();
        }
    };

}

/*
 * Runs six environment check items one after another and shows one combined result. The one-key
 * button starts a looping progress animation and the first check. Each item's callback advances
 * currentIndex and ANDs its outcome into checkStatus, then starts the next item or, after the last
 * one, shows the result. A failed run enables pull-to-refresh, which resets the index and status
 * and runs the sequence again. When the loop ends, the animation plays a pass or fail segment
 * chosen from checkStatus.
 */
package com.belralor.taxidriver.setting.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.MonitorEnvironmentBinding;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout;

import app.util3.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MonitorEnvironmentCheckActivity extends DidaBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * For callers that already have an activity; uses its animated start.
     */
    public static void launch(BaseActivity activity) {
        activity.startActivityWithAnim(new Intent(activity, MonitorEnvironmentCheckActivity.class));
    }

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required.
     */
    public static void start() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), MonitorEnvironmentCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    public CommonToolBar toolBar;
    public SwipeRefreshLayout refreshLayout;
    public TextView oneKeyButton;
    public TextView resultText;
    public TextView errorHintText;
    public LottieAnimationView progressAnimation;
    public List<MonitorOrderCheckLayout> checkLayouts;

    /**
     * Starts at 1 (all passed so far). Each result is ANDed in as 1 or 0, so one failure keeps it
     * at 0. Results true, false, true give 1&1=1, then 1&0=0, then 0&1=0.
     */
    public int checkStatus = 1;
    /**
     * Index of the item now running; it reaches checkLayouts.size() once every item has reported.
     */
    public int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MonitorEnvironmentBinding monitorEnvironmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_environment_check);
        // 设置状态栏
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_21242e), false);
        refreshLayout = monitorEnvironmentBinding.swipeRefresh;
        oneKeyButton = monitorEnvironmentBinding.tvOneKey;
        errorHintText = monitorEnvironmentBinding.tvCheckRefresh;
        resultText = monitorEnvironmentBinding.tvMonitorCheckResult;
        progressAnimation = monitorEnvironmentBinding.lavMonitorCheck;
        toolBar = monitorEnvironmentBinding.toolBar;
        toolBar.setToolBarColor(getResources().getColor(R.color.color_21242e));
        toolBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_back_white));
        oneKeyButton.setOnClickListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_e79c1e));
        // Stays disabled until a run ends with a failure.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this);

        checkLayouts = new ArrayList<>();
        // List order is run order. The check types run in the sequence 0, 1, 5, 2, 4, 3, not in
        // numeric order. setCheckType returns the layout itself, which lets it be added directly.
        checkLayouts.add(monitorEnvironmentBinding.checkItem1.setCheckType(0));
        checkLayouts.add(monitorEnvironmentBinding.checkItem2.setCheckType(1));

        checkLayouts.add(monitorEnvironmentBinding.checkItem3.setCheckType(5));

        checkLayouts.add(monitorEnvironmentBinding.checkItem4.setCheckType(2));
        checkLayouts.add(monitorEnvironmentBinding.checkItem5.setCheckType(4));
        checkLayouts.add(monitorEnvironmentBinding.checkItem6.setCheckType(3));
        for (MonitorOrderCheckLayout checkLayout : checkLayouts) {
            // Every item reports through the same callback, which is what drives the sequence
            // forward.
            checkLayout.setCheckCallback(checkCallback);
        }

    }

    public MonitorOrderCheckLayout.CheckCallback checkCallback = new MonitorOrderCheckLayout.CheckCallback() {
        @Override
        public void onResult(boolean normal) {
            // Results that arrive after the activity is destroyed are dropped so no views are
            // touched.
            if (isDestroyed()) {
                return;
            }
            currentIndex++;
            checkStatus = checkStatus & (normal ? 1 : 0);
            // With six items, the sixth result raises currentIndex to 6, which equals the size, so
            // the result is shown instead of another check.
            if (currentIndex == checkLayouts.size()) {
                showResult();
            } else {
                startCurrentCheck();
            }
        }
    };

    private void showResult() {
        oneKeyButton.setText(getString(R.string.monitor_environment_check_finish));
        resultText.setVisibility(View.VISIBLE);
        if (checkStatus == 1) {
            resultText.setText(getString(R.string.monitor_environment_check_normal));
            resultText.setTextColor(getResources().getColor(R.color.color_ffffff));
            
        } else {
            resultText.setText(getString(R.string.monitor_environment_check_error));
            resultText.setTextColor(getResources().getColor(R.color.color_fe6b60));
            errorHintText.setVisibility(View.VISIBLE);
            // Enabling refresh is the only way to rerun, because the one-key button stays
            // disabled.
            refreshLayout.setEnabled(true);
        }

        // Stops the looping segment so the listener's onAnimationEnd can play the final pass or
        // fail segment.
        progressAnimation.setRepeatCount(0);
    }

    private void startCurrentCheck() {
        // An index outside the list does nothing instead of throwing.
        if (currentIndex >= 0 && currentIndex < checkLayouts.size()) {
            checkLayouts.get(currentIndex).startCheck();
        }
    }

    private void startProgressAnimation() {
        progressAnimation.setRepeatMode(-1);
        // -1 is ValueAnimator.INFINITE, so the first half of the animation loops until showResult
        // sets the count to 0.
        progressAnimation.setRepeatCount(-1);
        progressAnimation.setMinAndMaxProgress(0f, 0.5f);
        progressAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Picks the segment once all checks are done: 0.5 to 0.74 when every check passed,
                // 0.76 to 1 otherwise, played once.
                progressAnimation.setRepeatCount(0);
                if (checkStatus == 1) {
                    progressAnimation.setMinAndMaxProgress(0.5f, 0.74f);
                } else {
                    progressAnimation.setMinAndMaxProgress(0.76f, 1f);
                }
                // Listeners are removed before replaying so the end of the final segment doesn't
                // run this handler again. The next run adds a fresh listener.
                progressAnimation.removeAllAnimatorListeners();
                progressAnimation.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimation.playAnimation();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one_key:
                // The button is never re-enabled in this class, so later runs go through
                // onRefresh.
                oneKeyButton.setEnabled(false);
                oneKeyButton.setText(getString(R.string.monitor_environment_checking));
                progressAnimation.setVisibility(View.VISIBLE);
                startProgressAnimation();
                startCurrentCheck();
                break;
        }
    }

    @Override
    public void onRefresh() {

        startProgressAnimation();
        // Reset before starting so the callback counts from the first item and a new failure isn't
        // inherited from the last run.
        currentIndex = 0;
        checkStatus = 1;
        errorHintText.setVisibility(View.INVISIBLE);
        resultText.setVisibility(View.INVISIBLE);
        oneKeyButton.setText(getString(R.string.monitor_environment_checking));
        // The swipe spinner is hidden right away; the Lottie animation shows progress instead.
        refreshLayout.setRefreshing(false);
        startCurrentCheck();
        refreshLayout.setEnabled(false);
    }
}

/*
 * Lets the driver pick the day/night pattern. Each of the three rows saves its value through
 * select and moves the check icon, and opening the page shows the stored value. At most one icon
 * is visible at a time; a stored value outside 0 to 2 leaves all three hidden.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;

import app.common2.UserSession;

/**
 * 日夜模式：始终白天（0）、始终夜间（1）、自动切换（2），保存在 UserSession 的默认模式里；
 * 支持夜间模式的页面回到前台时按它切换。
 */
public class DayAndNightActivity extends BaseActivity {

    /**
     * Values saved by select and compared in updateCheckIcons.
     */
    public static final int PATTERN_DAY = 0;
    public static final int PATTERN_NIGHT = 1;
    public static final int PATTERN_AUTO = 2;

    @BindView(R.id.always_daylight)
    public RelativeLayout alwaysDayLight;
    @BindView(R.id.always_night)
    public RelativeLayout alwaysNight;
    @BindView(R.id.always_auto)
    public RelativeLayout alwaysAuto;
    @BindView(R.id.day_check_icon)
    public ImageView dayCheckIcon;
    @BindView(R.id.night_check_icon)
    public ImageView nightCheckIcon;
    @BindView(R.id.auto_check_icon)
    public ImageView autoCheckIcon;
    @BindView(R.id.go_back)
    public ImageView goBack;

    public static void start(BaseActivity from) {
        from.startActivity(new Intent(from, DayAndNightActivity.class));
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_and_night);
        // ButterKnife fills the @BindView fields here, so the listeners below must be set after
        // this call.
        ButterKnife.bind(this);
        alwaysDayLight.setOnClickListener(v -> select(PATTERN_DAY));
        alwaysNight.setOnClickListener(v -> select(PATTERN_NIGHT));
        alwaysAuto.setOnClickListener(v -> select(PATTERN_AUTO));
        goBack.setOnClickListener(v -> finish());
        updateCheckIcons(UserSession.getInstance().getDefaultPattern());
    }

    public void select(int pattern) {
        // Saved at once; there is no confirm step and the page stays open.
        UserSession.getInstance().setDefaultPattern(pattern);
        updateCheckIcons(pattern);
    }

    private void updateCheckIcons(int pattern) {
        // INVISIBLE rather than GONE keeps each row's layout the same when its icon is hidden.
        dayCheckIcon.setVisibility(pattern == PATTERN_DAY ? View.VISIBLE : View.INVISIBLE);
        nightCheckIcon.setVisibility(pattern == PATTERN_NIGHT ? View.VISIBLE : View.INVISIBLE);
        autoCheckIcon.setVisibility(pattern == PATTERN_AUTO ? View.VISIBLE : View.INVISIBLE);
    }
}

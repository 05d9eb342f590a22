/*
 * Settings screen for the auto-navigation switch and an entry to the day/night mode page. onCreate
 * binds the views with ButterKnife, loads the auto-navigation flag from PrefStore, shows it as an
 * on or off image and reports it in a tracking event. Each tap flips the flag, redraws the icon
 * and saves it. The static isAutoNavEnabled and setAutoNavEnabled share the sp_auto_nav_new key,
 * so other code reads and writes the same flag.
 */
package com.belralor.taxidriver.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.ad.util.TrackEventUtils;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.util3.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能设置页
 *
 */
public class FunctionSettingsActivity extends DidaBaseActivity {

    @BindView(R.id.ll_day_and_night)
    public ViewGroup ll_day_and_night;
    @BindView(R.id.tv_day_and_night)
    public TextView tv_day_and_night;
    @BindView(R.id.sc_auto_nav)
    public ImageView scAutoNav;
    @BindView(R.id.ivTopBg)
    public ImageView ivTopBg;

    @BindView(R.id.globalBottomNavigationBar)
    public GlobalBottomNavigationBar globalBottomNavigationBar;
    // 自动导航开关状态
    public boolean autoNavOn;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functions_setting);
        ButterKnife.bind(this);
        autoNavOn = isAutoNavEnabled();
        updateAutoNavIcon(autoNavOn);

        scAutoNav.setOnClickListener(view -> {
            autoNavOn = !autoNavOn;
            updateAutoNavIcon(autoNavOn);
            setAutoNavEnabled(autoNavOn);
            if (!autoNavOn) { // 关闭开关时，重置弹窗时间
                PrefStore.getInstance().putLong3("SP_AUTO_NAV_TIPS_TIME", System.currentTimeMillis());
            }
        });
        ll_day_and_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayAndNightActivity.start(FunctionSettingsActivity.this);
            }
        });
        // Patterns 0, 1 and 2 map to always day, always night and automatic switching. Any other
        // value leaves the layout's default text.
        int pattern = UserSession.getInstance().getDefaultPattern();
        switch (pattern) {
            case 0:
                tv_day_and_night.setText("始终白天");
                break;
            case 1:
                tv_day_and_night.setText("始终夜间");
                break;
            case 2:
                tv_day_and_night.setText("自动切换");
                break;
        }
        // Tracking type 1 means auto navigation is on and 2 means off, based on the flag as read
        // when the screen opens.
        trackNavStyleEvent( autoNavOn ? 1 : 2);

        // In dark mode the top background image is hidden.
        if(isDarkMode()) {
            ivTopBg.setVisibility(View.GONE);
        }

        globalBottomNavigationBar = findViewById(R.id.globalBottomNavigationBar);
        globalBottomNavigationBar.setStyle(1, 0);
        // Back first runs the base listener's handling and then finishes the screen with its
        // animation.
        globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                finishWithAnimation();
            }
        });

        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 是否开启自动导航
     */
    public static boolean isAutoNavEnabled() {
        // Returns false when the key has never been written, so auto navigation is off by default.
        return PrefStore.getInstance().getBoolean3("sp_auto_nav_new", false);
    }

    private void updateAutoNavIcon(boolean autoNavOn) {
        if (autoNavOn) {
            scAutoNav.setImageResource(R.drawable.switch_on_light);
        } else {
            scAutoNav.setImageResource(R.drawable.switch_off_light);
        }
    }

    public static void setAutoNavEnabled(boolean on) {
        PrefStore.getInstance().putBoolean3("sp_auto_nav_new", on);
    }

    private void trackNavStyleEvent(int type){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        TrackEventUtils.onEvent(this, "sjd_czc_used_page_auto_navigation_view", map);
    }
}

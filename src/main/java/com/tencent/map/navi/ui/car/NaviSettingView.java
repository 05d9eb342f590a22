/*
 * Settings panel where the user picks a day/night mode and a map view mode. It reports each pick
 * through an OnSettingListener and repaints itself for the current theme. The constructor inflates
 * the layout and wires the click and check listeners. setDayNightMode and setNaviMode check the
 * matching radio button, and every path that changes a check then calls applyTheme, which sets
 * each button's colour and background from its checked state. updateModeLabels can hide the
 * day/night section and swap the 3D button's label. Without a registered listener, check changes
 * only repaint.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.base.util.ThemeUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navisdk.R;

/**
 * 导航设置界面, 包含日夜模式(白天、夜间、自动)与导航视角模式的切换
 */

public class NaviSettingView extends RelativeLayout {
    /**
     * Inner content area whose background applyTheme sets; initViews looks it up last.
     */
    public LinearLayout settingContent;
    public RadioButton autoModeButton;
    public RadioButton nightModeButton;
    public RadioButton dayModeButton;

    public RadioGroup dayNightGroup;
    /**
     * Whole day/night section, which updateModeLabels shows or hides.
     */
    public View dayNightContainer;

    public RadioButton mode3dButton;
    public RadioButton modeNorthButton;
    public RadioGroup naviModeGroup;

    public TextView naviModeText;
    public TextView dayNightModeText;
    public TextView titleText;
    public ImageView closeButton;

    /**
     * Kept for inflation and for every ThemeUtils lookup in applyTheme.
     */
    public Context context;
    /**
     * May stay null, in which case both change listeners only repaint and the close button does
     * nothing.
     */
    public OnSettingListener settingListener;

    public NaviSettingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * The argument must not be null, since a switch on a null enum throws NullPointerException.
     * Checking a button inside its RadioGroup fires the group's change listener when the check
     * actually changes. With a listener set, this also reports the mode back through
     * onDayNightModeChange before applyTheme repaints.
     */
    public void setDayNightMode(DayNightMode dayNightMode) {
        switch (dayNightMode) {
            case DAY_MODE:
                dayModeButton.setChecked(true);
                break;
            case NIGHT_MODE:
                nightModeButton.setChecked(true);
                break;
            case AUTO_MODE:
                autoModeButton.setChecked(true);
                break;
        }
       applyTheme();
    }

    /**
     * Every mode other than MODE_3DCAR_TOWARDS_UP, null included, selects the north-up button. As
     * with setDayNightMode, a changed check also reaches the listener through the group.
     */
    public void setNaviMode(NaviMode naviMode) {
        if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            mode3dButton.setChecked(true);
        } else {
            modeNorthButton.setChecked(true);
        }
        applyTheme();
    }

    /**
     * Repaints every themed part from the current check states, so it must run after any check
     * change. Texts and group backgrounds resolve through ThemeUtils to the theme's variant of
     * each resource. A checked button gets the themed radio_bg and the checked text colour, and an
     * unchecked one gets the plain trans_bg and the unchecked colour. For example, after night
     * mode is chosen, only nightModeButton in the day/night group carries radio_bg.
     */
    public void applyTheme() {
        titleText.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, R.color.tencent_car_navi_setting_text_color_main)));
        closeButton.setImageDrawable(getResources().getDrawable(ThemeUtils.getThemeDrawableRes(context, R.drawable.car_navi_setting_close)));

        dayNightModeText.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, R.color.tencent_car_navi_setting_text_color_main)));
        dayNightGroup.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.navi_modle_type_bg));

        dayModeButton.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, dayModeButton.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (dayModeButton.isChecked()) {
            dayModeButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.radio_bg));
        } else {
            dayModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        nightModeButton.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, nightModeButton.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (nightModeButton.isChecked()) {
            nightModeButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.radio_bg));
        } else {
            nightModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        autoModeButton.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, autoModeButton.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (autoModeButton.isChecked()) {
            autoModeButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.radio_bg));
        } else {
            autoModeButton.setBackgroundResource(R.drawable.trans_bg);
        }

        naviModeText.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, R.color.tencent_car_navi_setting_text_color_main)));
        naviModeGroup.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.navi_modle_type_bg));
        mode3dButton.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, mode3dButton.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (mode3dButton.isChecked()) {
            mode3dButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.radio_bg));
        } else {
            mode3dButton.setBackgroundResource(R.drawable.trans_bg);
        }

        modeNorthButton.setTextColor(getResources().getColor(ThemeUtils.getThemeColorRes(context, modeNorthButton.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked : R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if (modeNorthButton.isChecked()) {
            modeNorthButton.setBackgroundResource(ThemeUtils.getThemeDrawableRes(context, R.drawable.radio_bg));
        } else {
            modeNorthButton.setBackgroundResource(R.drawable.trans_bg);
        }
        settingContent.setBackground(getResources().getDrawable(ThemeUtils.getThemeDrawableRes(context, R.drawable.navi_setting_content_bg)));
        setBackground(getResources().getDrawable(ThemeUtils.getThemeDrawableRes(context, R.drawable.navi_setting_panel_bg)));
    }

    public void setSettingCallback(OnSettingListener callback) {
        this.settingListener = callback;
    }

    /**
     * Inflates the layout with this view as parent, so the children attach here and the
     * findViewById calls below can find them. It sets no check state and does not call applyTheme,
     * so the first paint comes from a later setter or applyTheme call.
     */
    private void initViews() {
        inflate(context, R.layout.navi_setting_layout, this);
        titleText = findViewById(R.id.navi_common_settings_text);

        closeButton = findViewById(R.id.navi_common_settings_close);
        dayModeButton = findViewById(R.id.day_mode);
        nightModeButton = findViewById(R.id.night_mode);
        autoModeButton = findViewById(R.id.auto_mode);
        dayNightGroup = findViewById(R.id.day_night_radio);
        dayNightContainer = findViewById(R.id.day_night_mode);

        mode3dButton = findViewById(R.id.navi_mode_3d);
        modeNorthButton = findViewById(R.id.navi_mode_north);
        naviModeGroup = findViewById(R.id.navi_mode_view_group);
        dayNightModeText = findViewById(R.id.day_night_mode_text);
        naviModeText = findViewById(R.id.navi_mode_text);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onClose();
                }
            }
        });
        // The listener field is read on each change, so setSettingCallback may be called after
        // construction.
        naviModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    applyTheme();
                    return;
                }
                // An id that matches neither button reports nothing but still repaints.
                if (checkedId == R.id.navi_mode_3d) {
                    settingListener.onNaviModeChange(NaviMode.MODE_3DCAR_TOWARDS_UP);
                } else if (checkedId == R.id.navi_mode_north) {
                    settingListener.onNaviModeChange(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                }
                applyTheme();
            }
        });
        dayNightGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    applyTheme();
                    return;
                }
                // Any other id is reported as AUTO_MODE, including the -1 a RadioGroup passes when
                // its check is cleared.
                if (checkedId == R.id.day_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.DAY_MODE);
                } else if (checkedId == R.id.night_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.NIGHT_MODE);
                } else {
                    settingListener.onDayNightModeChange(DayNightMode.AUTO_MODE);
                }
                applyTheme();
            }
        });
        settingContent = findViewById(R.id.setting_mode_layout);
    }

    /**
     * When hideDayNightMode is true, the day/night section is taken out of layout (GONE) and the
     * 3D button gets the other of its two labels. The north button's label is the same in both
     * cases, and check states and theme are left untouched.
     */
    public void updateModeLabels(boolean hideDayNightMode) {
        dayNightContainer.setVisibility(hideDayNightMode ? GONE : View.VISIBLE);
        if (hideDayNightMode) {
            mode3dButton.setText("路线朝前");
            modeNorthButton.setText("正北朝上");
        } else {
            mode3dButton.setText("跟随车头");
            modeNorthButton.setText("正北朝上");
        }
    }

    /**
     * Of these callbacks, this view itself calls only onDayNightModeChange, onNaviModeChange and
     * onClose.
     */
    public interface OnSettingListener {
        void onDayNightModeChange(DayNightMode dayNightMode);

        void onNaviModeChange(NaviMode naviMode);

        void onRerouteClick();

        void changeRoadType(int type);

        void continueNavi(int type);

        void quitEullView();

        void onClose();
    }
}

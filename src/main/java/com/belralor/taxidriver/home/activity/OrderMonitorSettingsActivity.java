/*
 * Shows and edits the driver's order-listening settings: which order types to receive, dispatch or
 * bidding mode, listening radius, same-way destination, several opt-in switches and the media
 * volume. On creation it loads the driver dispatch profile, the city and common configs and the
 * dynamic text, then derives boolean flags from the profile. Each widget is bound to those flags
 * before the shared listeners are attached, so the initial binding fires no handlers. Handlers
 * write straight into the in-memory profile and announce each change by voice; nothing is saved
 * until the done action calls saveSettings, which normalises prefer_type, hands the profile to
 * DispatchManager and closes the screen once the save callback reports 0. A broadcast receiver
 * registered in onCreate and removed in onDestroy keeps the volume bar in step with system volume
 * changes.
 */
package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;
import com.belralor.config.entity.ConfigDynamicText;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityOrderMonitorSettingsBinding;
import com.belralor.taxidriver.db.sqlentity.SameWayHistory;
import com.belralor.taxidriver.entity.CityDispatchConfigEntity;
import com.belralor.taxidriver.entity.DriverDispatchProfileEntity;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.setting.activity.LocationProvideActivity;
import com.belralor.taxidriver.setting.item.LocationItem;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.widget.SlideSwitchButton;

import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.ad.util.TrackEventUtils;
import app.ad.util.IntentResolver;
import app.ad.util.SettingsIntentHelper;
import app.ui.seekbar.SeekBarLogListener;
import app.dispatch.DispatchManager;
import app.driver.util.OrderMonitor;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.common2.ExecutorHelper;
import app.config.dynamic.DynamicConfig;
import app.db.message.MessageDb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OrderMonitorSettingsActivity extends DidaBaseActivity {
    /**
     * Stream type 3 is the platform's music stream. It is used for reading, setting and showing
     * the volume, so the bar, its label and the receiver all refer to the same stream.
     */
    public static final int VOLUME_STREAM = 3;
    /**
     * Request code passed to LocationProvideActivity and matched in onActivityResult; results with
     * any other code are ignored.
     */
    public static final int REQUEST_LOCATION = 100;
    /**
     * Platform broadcast sent when a stream volume changes; VolumeReceiver is registered with this
     * filter and also checks the action itself.
     */
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    public static final String OK_BUTTON_TEXT = "我知道了";
    /**
     * Tab labels for the slide switches. bindSlideSwitch selects index 0 when the matching flag is
     * true, and slideListener treats position 0 as the first label of each list and 1 as the
     * second.
     */
    public static final List<String> DISPATCH_MODE_OPTIONS = Arrays.asList("优先指派", "自主抢单");
    public static final List<String> RADIUS_MODE_OPTIONS = Arrays.asList("智能", "自定义");
    public static final List<String> SAME_WAY_MODE_OPTIONS = Arrays.asList("准确到达", "方向一致");

    public ActivityOrderMonitorSettingsBinding binding;
    public Activity hostActivity;
    public AudioManager audioManager;
    /**
     * Created and registered in onCreate, and set back to null after unregistering so a second
     * unregister is skipped.
     */
    public VolumeReceiver volumeReceiver;

    /**
     * Edited in place by every handler. It is never null after loadDriverProfile, which
     * substitutes an empty entity.
     */
    public DriverDispatchProfileEntity dispatchProfile;
    public CityDispatchConfigEntity cityDispatchConfig;
    public CommonConfigEntity commonConfig;
    public ConfigDynamicText dynamicText;

    /**
     * Gates the car-sharing panel in bindOrderSwitches; while false, the panel and its spacer are
     * hidden.
     */
    public boolean carSharingVisible;
    /**
     * Last custom radius in kilometres, kept so that switching from smart back to custom restores
     * it. It is set by the radius bar and by updateRadiusView. If the profile starts in smart
     * mode, it stays at 1.0 and custom mode resumes at 1000 m.
     */
    public float listenRadiusKm = 1.0f;

    /**
     * These flags are a snapshot of the profile taken in loadPreferences and used to set each
     * widget's initial state. Only realTimeOrderOn, bookingOrderOn and carSharingOn are updated
     * again by the handlers, and saveSettings reads only the first two.
     */
    public boolean realTimeOrderOn;
    public boolean carSharingOn;
    public boolean autoBidOn;
    public boolean pickUpOn;
    public boolean systemDispatchOn;
    public boolean smartRadiusOn;
    public boolean specialOfferOn;
    public boolean oldPeopleHelpOn;
    public boolean sameWayOn;
    public boolean sameWayPriorityOn;
    public boolean bookingOrderOn;
    public boolean heatBroadcastOn;

    /**
     * Called when DispatchManager finishes saving. Only result 0 announces completion and closes
     * the screen; any other value leaves the screen open with the edited profile.
     */
    public final SaveCallback2 saveCallback = i -> {
        if (i == 0) {
            speakVoice("完成设置");
            finishWithAnimation();
        }
    };

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarLogListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            super.onProgressChanged(seekBar, progress, fromUser);
            // Programmatic setProgress calls from updateVolumeView and updateRadiusView stop here.
            // Without this check, a volume broadcast would set the volume again, and a radius
            // refresh would overwrite the profile with a value rounded to the bar's steps.
            if (!fromUser) return;
            switch (seekBar.getId()) {
                case R.id.skb_volume:
                    if (ensureAudioManager()) {
                        // Flag 5 combines the show-UI and play-sound flags, so the system volume
                        // panel appears and a tone plays. The change also fires the volume
                        // broadcast, which refreshes the label through VolumeReceiver.
                        audioManager.setStreamVolume(VOLUME_STREAM, progress, 5);
                    }
                    break;
                case R.id.skb_monitor_radius:
                    // Example: progress 3 gives 2.5 km, stored as 2500 metres and shown as 2.5.
                    float radiusKm = radiusForProgress(progress);
                    dispatchProfile.listen_range_distance = (int) (radiusKm * 1000);
                    binding.label13.setText(formatRadius(radiusKm));
                    listenRadiusKm = radiusKm;
                    break;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            super.onStopTrackingTouch(seekBar);
            // The radius is announced only when the finger lifts, so a drag across several steps
            // speaks once, with the final value.
            if (seekBar.getId() == R.id.skb_monitor_radius) {
                float radiusKm = radiusForProgress(seekBar.getProgress());
                speakVoice("听单半径" + radiusKm + "公里");
            }
        }
    };

    /**
     * Routes every on/off switch by view id. Each branch updates a profile field and usually
     * speaks the new state; none of them saves anything.
     */
    public final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_pick_up_order:
                    if (isChecked) {
                        dispatchProfile.beckon_taxi_switch = 1;
                        speakVoice(getString(R.string.hand_voice_on));
                    } else {
                        dispatchProfile.beckon_taxi_switch = 0;
                        speakVoice(getString(R.string.hand_voice_off));
                    }
                    break;
                case R.id.switch_auto_bid:
                    if (isChecked) {
                        dispatchProfile.auto_bidding = 1;
                        speakVoice(getString(R.string.auto_bid_turn_on));
                    } else {
                        dispatchProfile.auto_bidding = 0;
                        speakVoice(getString(R.string.auto_bid_turn_off));
                    }
                    break;
                case R.id.switch_car_sharing_order:
                    carSharingOn = isChecked;
                    if (isChecked) {
                        // Car sharing uses 1 for on and 2 for off. The text of the non-cancelable
                        // dialog is chosen by whether system dispatch is currently on, and the
                        // dialog can only be closed through its button.
                        dispatchProfile.setTogether_switch_v2(1);
                        String message = dispatchProfile.isSystemDispatchSwitch()
                            ? "拼车预约单不支持「优先指派」已为您切换为「抢单模式」，抢单模式仅对拼车预约单生效，拼车实时单正常指派。"
                            : "拼车实时单不支持「自主抢单」已为您切换为「优先指派」，指派模式仅对拼车实时单生效，拼车预约单正常抢单。";
                        getProgressDialog()
                            .setContent("即将开启拼车单模式", message, null, OK_BUTTON_TEXT)
                            .cancelable(false)
                            .setMessageLeftAligned(true)
                            .setMessageScrollable(true)
                            .show();
                    } else {
                        dispatchProfile.setTogether_switch_v2(2);
                    }
                    break;
                case R.id.switch_real_time_order:
                    realTimeOrderOn = isChecked;
                    // prefer_type is a bitmask: 1 = booking orders, 2 = real-time orders
                    if (isChecked) {
                        dispatchProfile.prefer_type |= 2;
                        speakVoice("听实时订单");
                    } else {
                        // Example: with both types on (3), clearing keeps only the booking bit and
                        // leaves 1.
                        dispatchProfile.prefer_type &= 1;
                        speakVoice("不听实时订单");
                    }
                    // The real-time panel is hidden while real-time orders are off. refreshConfirm
                    // then checks that at least one order type is still on.
                    updateRealTimeVisibility(isChecked);
                    refreshConfirm();
                    break;
                case R.id.switch_booking_order:
                    bookingOrderOn = isChecked;
                    if (isChecked) {
                        dispatchProfile.prefer_type |= 1;
                        speakVoice("听预约订单");
                    } else {
                        // Example: 3 becomes 2, keeping only the real-time bit.
                        dispatchProfile.prefer_type &= 2;
                        speakVoice("不听预约订单");
                    }
                    refreshConfirm();
                    break;
                default:
                    break;
                case R.id.switch_accept_old_people_order:
                    if (isChecked) {
                        dispatchProfile.help_oldman_switch = 1;
                        // The explanation dialog appears only on the first switch-on ever recorded
                        // in PrefStore. The spoken text inserts the dynamic or bundled option
                        // title into the format string.
                        showOldPeopleCheckDialog();
                        speakVoice(String.format(Locale.getDefault(),
                            getString(R.string.accept_old_people_on), oldPeopleTitle()));
                    } else {
                        // When checkLoveQueueHelp returns true, it has already put the switch back
                        // on and shown an explanation. help_oldman_switch therefore keeps its old
                        // value and nothing is spoken.
                        if (checkLoveQueueHelp()) {
                            return;
                        }
                        dispatchProfile.help_oldman_switch = 0;
                        speakVoice(String.format(Locale.getDefault(),
                            getString(R.string.accept_old_people_off), oldPeopleTitle()));
                    }
                    break;
                case R.id.switch_special_offer_order:
                    if (isChecked) {
                        // Special offers use 1 for on and 2 for off. The same 1/2 value is also
                        // reported as select_type in the tracking event below.
                        dispatchProfile.setDiscount_listen_switch(1);
                        speakVoice("听特惠订单");
                    } else {
                        dispatchProfile.setDiscount_listen_switch(2);
                        speakVoice("不听特惠订单");
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("select_type", isChecked ? 1 : 2);
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(),
                        "sjd_driver_accept_order_set_page_discount_true_ck", params);
                    break;
                case R.id.switch_only_same_way:
                    // Shared with onActivityResult, which calls the same routine after a
                    // destination is picked.
                    applySameWay(isChecked);
                    break;
                case R.id.switch_heat_broadcast:
                    if (isChecked) {
                        dispatchProfile.thermo_report = 1;
                        speakVoice(getString(R.string.heat_voice_on));
                    } else {
                        dispatchProfile.thermo_report = 0;
                        speakVoice(getString(R.string.heat_voice_off));
                    }
                    break;
            }
        }
    };

    /**
     * Handles the three tab switches; position is the index of the selected tab.
     */
    public final SlideSwitchButton.OnSlideCallback slideListener = new SlideSwitchButton.OnSlideCallback() {
        @Override
        public void onSlide(SlideSwitchButton button, int position) {
            switch (button.getId()) {
                case R.id.slide_switch_monitor_mode:
                    if (position == 0) {
                        dispatchProfile.system_dispatch_switch = 1;
                        speakVoice("选择指派模式");
                        // Picking dispatch mode also shows a tip, which showDispatchModeTip limits
                        // to three showings in total.
                        showDispatchModeTip();
                    } else {
                        dispatchProfile.system_dispatch_switch = 0;
                        speakVoice("选择抢单模式");
                    }
                    break;
                case R.id.slide_switch_monitor_radius_mode:
                    if (position == 0) {
                        // 99999 marks the smart (automatic) listening radius
                        dispatchProfile.listen_range_distance = 99999;
                        speakVoice("听单半径智能");
                    } else {
                        // Restores the remembered custom radius; for example, 2.5 km becomes 2500
                        // m.
                        dispatchProfile.listen_range_distance = (int) (listenRadiusKm * 1000);
                        speakVoice("听单半径" + listenRadiusKm + "公里");
                    }
                    // Swaps between the smart label and the radius panel, and re-syncs the bar
                    // from the profile.
                    updateRadiusView();
                    break;
                case R.id.slide_switch_same_way_mode:
                    if (position == 0) {
                        // The first tab writes 1 and the second writes 2. This matches
                        // applyDefaults, which uses 1 when the level is unset, and
                        // loadPreferences, which reads 1 as the first tab.
                        dispatchProfile.sameway_level = 1;
                    } else {
                        dispatchProfile.sameway_level = 2;
                    }
                    break;
            }
        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_setting_done:
                    // The save runs through DispatchManager with saveCallback. The tracking event
                    // below is sent at once, without waiting for that result, and reads the
                    // profile after saveSettings has rewritten prefer_type.
                    saveSettings();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("is_listening", OrderMonitor.isMonitoring() ? 1 : 0);
                    params.put("is_carpool_realtime", dispatchProfile != null && dispatchProfile.isTogetherRealTimeRideEnable() ? 1 : 0);
                    params.put("is_carpool_order", dispatchProfile != null && dispatchProfile.isTogetherBookRideEnable() ? 1 : 0);
                    params.put("carpool_realtime_radiu", String.valueOf(dispatchProfile != null ? dispatchProfile.getTogether_listen_range_distance() : 0));
                    params.put("listen_type", dispatchProfile != null && dispatchProfile.isTogetherRideDispatchEnable() ? 1 : 2);
                    params.put("is_select_discount", dispatchProfile != null && dispatchProfile.isSpecialOfferRideSelected() ? 1 : 0);
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_listenSetting_save_click", params);
                    break;
                case R.id.et_same_way_destination:
                    // The picked place comes back in onActivityResult under REQUEST_LOCATION.
                    LocationProvideActivity.start(hostActivity, REQUEST_LOCATION);
                    break;
                case R.id.iv_accept_old_people_order_tips:
                    // Dynamic text wins when present and non-empty; otherwise the bundled string
                    // is used. The same fallback appears in oldPeopleTitle, checkLoveQueueHelp and
                    // showOldPeopleCheckDialog.
                    String title = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
                        ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
                        : getString(R.string.accept_old_people_dialog_title);
                    String detail = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_QuestionHelpOldAlertText())
                        ? dynamicText.getRadioSettings_QuestionHelpOldAlertText()
                        : getString(R.string.accept_old_people_dialog_description);
                    getProgressDialog()
                        .setContent(title, detail, null, OK_BUTTON_TEXT)
                        .show();
                    break;
                case R.id.iv_float_window_tips:
                    getProgressDialog()
                        .setContent("悬浮窗", getString(R.string.float_window_tips), null, OK_BUTTON_TEXT)
                        .setMessageLeftAligned(true)
                        .show();
                    break;
                case R.id.iv_heat_broadcast_tips:
                    getProgressDialog()
                        .setContent("热力播报", getString(R.string.heat_broadcast_tips), null, OK_BUTTON_TEXT)
                        .setMessageLeftAligned(true)
                        .show();
                    break;
                case R.id.iv_monitor_mode_tips:
                    // While dispatching, the tip appears only if the dynamic text supplies one;
                    // without it, tapping the icon does nothing.
                    if (DispatchManager.getInstance().isDispatching()) {
                        if (dynamicText != null && !TextUtils.isEmpty(dynamicText.getOrderMonitorSettings_TipsText())) {
                            getProgressDialog()
                                .setContent("听单模式", dynamicText.getOrderMonitorSettings_TipsText(), null, OK_BUTTON_TEXT)
                                .show();
                        }
                    } else {
                        getProgressDialog()
                            .setContent("听单模式", getString(R.string.monitor_mode_tips), null, OK_BUTTON_TEXT)
                            .show();
                    }
                    break;
                case R.id.iv_pick_up_order_tips:
                    getProgressDialog()
                        .setContent("扬招订单", getString(R.string.pick_up_order_tips), null, OK_BUTTON_TEXT)
                        .show();
                    break;
                case R.id.iv_same_way_tips:
                    getProgressDialog()
                        .setContent("仅听顺路订单", getString(R.string.same_way_tips), null, OK_BUTTON_TEXT)
                        .setMessageLeftAligned(true)
                        .show();
                    break;
                case R.id.iv_special_offer_order_tips:
                    getProgressDialog()
                        .setContent("听特惠订单", "开启后特惠订单会按照您选择的听单模式为您推送指派/抢单的订单，特惠订单为“一口价”价格，接单后价格不会变动，乘客线上支付。", null, OK_BUTTON_TEXT)
                        .setMessageScrollable(true)
                        .show();
                    break;
                case R.id.switch_float_window_switch:
                    // First tries the float-window settings intent built with false. If that
                    // intent resolves but starting it throws, the intent built with true is tried,
                    // and nothing further happens if that one does not resolve either. If the
                    // first intent does not resolve at all, a toast tells the user to grant the
                    // permission by hand, naming the app.
                    intent = SettingsIntentHelper.getFloatWindowIntent(hostActivity, getPackageName(), false);
                    if (IntentResolver.isResolvable(intent, hostActivity)) {
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent fallback = SettingsIntentHelper.getFloatWindowIntent(hostActivity, getPackageName(), true);
                            if (IntentResolver.isResolvable(fallback, hostActivity)) {
                                startActivity(fallback);
                            }
                        }
                    } else {
                        String warning = String.format(
                            Locale.getDefault(),
                            "请手动到系统设置 - 应用管理 - 选择\"%s\" - 打开悬浮窗权限开关",
                            getResources().getString(R.string.app_name)
                        );
                        ToastUtils.showShortToast(warning);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the audio service on first use and reports whether it is available. Callers skip all
     * volume work when this returns false.
     */
    private boolean ensureAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        return audioManager != null;
    }

    /**
     * At least one of real-time or booking must stay on. label22 is enabled only in that case, and
     * turning off the last type shows a warning dialog while the switch itself stays off.
     */
    private void refreshConfirm() {
        boolean enabled = realTimeOrderOn || bookingOrderOn;
        binding.label22.setEnabled(enabled);
        if (!enabled) {
            getProgressDialog()
                .setContent(getString(R.string.monitor_config_invalid), "", "", OK_BUTTON_TEXT)
                .show();
        }
    }

    /**
     * Runs on load, before the flags are derived. A prefer_type of 0 is read as both types (3),
     * matching saveSettings, which writes 0 when both are on. A sameway_level of 0 becomes the
     * first tab (1).
     */
    private void applyDefaults() {
        if (dispatchProfile.prefer_type == 0) {
            dispatchProfile.prefer_type = 3;
        }
        if (dispatchProfile.sameway_level == 0) {
            dispatchProfile.sameway_level = 1;
        }
    }

    private String oldPeopleTitle() {
        return dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldText())
            ? dynamicText.getRadioSettings_HelpOldText()
            : getString(R.string.accept_old_people_item_title);
    }

    /**
     * setChecked runs before the listener is attached so the initial state causes no voice or
     * profile change; every bind method keeps this order.
     */
    private void bindBookingSwitch() {
        binding.widthSwitch3.setChecked(bookingOrderOn);
        binding.widthSwitch3.setOnCheckedChangeListener(checkedListener);
    }

    private void bindHeatBroadcast() {
        // The heat broadcast panel shows only when the common config sets the flag to 1; a null
        // config hides it. The spacer is shown only outside dark mode.
        if (commonConfig != null && commonConfig.heat_broadcast_enable == 1) {
            binding.fourthPanel.setVisibility(View.VISIBLE);
            if (!isDarkMode()) {
                binding.space2.setVisibility(View.VISIBLE);
            }
            binding.image3.setOnClickListener(clickListener);
            binding.widthSwitch6.setChecked(heatBroadcastOn);
            binding.widthSwitch6.setOnCheckedChangeListener(checkedListener);
        } else {
            binding.fourthPanel.setVisibility(View.GONE);
            binding.space2.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to an empty entity so bindOrderSwitches can read enable_auto_bidding without a
     * null check.
     */
    private void loadCityConfig() {
        cityDispatchConfig = DispatchManager.getInstance().getCityConfig();
        if (cityDispatchConfig == null) {
            cityDispatchConfig = new CityDispatchConfigEntity();
        }
    }

    private void loadConfigs() {
        commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        dynamicText = DynamicConfig.getInstance().getTextConfig();
    }

    /**
     * Order matters here: the profile must exist before loadPreferences reads it, and all four
     * loads must finish before initViews binds the widgets.
     */
    private void loadAllData() {
        loadConfigs();
        loadDriverProfile();
        loadCityConfig();
        loadPreferences();
    }

    /**
     * applyDefaults writes into whatever object getDriverProfile returned, or into the fresh
     * entity when it returned null.
     */
    private void loadDriverProfile() {
        dispatchProfile = DispatchManager.getInstance().getDriverProfile();
        if (dispatchProfile == null) {
            dispatchProfile = new DriverDispatchProfileEntity();
        }
        applyDefaults();
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OrderMonitorSettingsActivity.class));
    }

    /**
     * syncFloatWindowSwitch reads hostActivity, so onCreate sets hostActivity before initViews.
     * The float switch has a click listener and no checked listener, so setting its state here and
     * in onResume triggers nothing.
     */
    private void bindClickHandlers() {
        binding.image2.setOnClickListener(clickListener);
        syncFloatWindowSwitch();
        binding.widthSwitch5.setOnClickListener(clickListener);
    }

    private void bindOrderSwitches() {
        if (carSharingVisible) {
            binding.secondPanel.setVisibility(View.VISIBLE);
            if (!isDarkMode()) {
                binding.space4.setVisibility(View.VISIBLE);
            }
            binding.widthSwitch4.setChecked(carSharingOn);
            binding.widthSwitch4.setOnCheckedChangeListener(checkedListener);
        } else {
            binding.secondPanel.setVisibility(View.GONE);
            binding.space4.setVisibility(View.GONE);
        }

        binding.widthSwitch9.setChecked(realTimeOrderOn);
        binding.widthSwitch9.setOnCheckedChangeListener(checkedListener);
        updateRealTimeVisibility(realTimeOrderOn);

        // pendingRefresh decides whether the monitor-mode group shows. While dispatching, label8
        // replaces the mode switch, so the mode cannot be changed.
        if (DispatchManager.getInstance().pendingRefresh) {
            binding.group3.setVisibility(View.VISIBLE);
            binding.image4.setOnClickListener(clickListener);
            if (DispatchManager.getInstance().isDispatching()) {
                binding.switch1.setVisibility(View.GONE);
                binding.label8.setVisibility(View.VISIBLE);
            } else {
                binding.switch1.setVisibility(View.VISIBLE);
                binding.label8.setVisibility(View.INVISIBLE);
                bindSlideSwitch(binding.switch1, DISPATCH_MODE_OPTIONS, systemDispatchOn);
            }
        } else {
            binding.group3.setVisibility(View.GONE);
            binding.switch1.setVisibility(View.GONE);
            binding.label8.setVisibility(View.INVISIBLE);
        }

        // Auto-bid appears only when pendingRefresh is false and the city config sets
        // enable_auto_bidding to 1.
        if (DispatchManager.getInstance().pendingRefresh || cityDispatchConfig.enable_auto_bidding != 1) {
            binding.group2.setVisibility(View.GONE);
        } else {
            binding.group2.setVisibility(View.VISIBLE);
            binding.widthSwitch2.setChecked(autoBidOn);
            binding.widthSwitch2.setOnCheckedChangeListener(checkedListener);
        }

        if (commonConfig != null && commonConfig.RadioSettings_BeckonOrderEnable == 1) {
            binding.group5.setVisibility(View.VISIBLE);
            binding.image5.setOnClickListener(clickListener);
            binding.widthSwitch8.setChecked(pickUpOn);
            binding.widthSwitch8.setOnCheckedChangeListener(checkedListener);
        } else {
            binding.group5.setVisibility(View.GONE);
        }

        bindSlideSwitch(binding.switch2, RADIUS_MODE_OPTIONS, smartRadiusOn);
        // A maximum of 8 gives nine steps, from 1.0 to 5.0 km. updateRadiusView then places the
        // thumb from the profile before the listener is attached.
        binding.seekBar.setMax(8);
        updateRadiusView();
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);

        if (dispatchProfile.isShowSpecialOfferRide()) {
            binding.group6.setVisibility(View.VISIBLE);
            binding.image7.setOnClickListener(clickListener);
            binding.widthSwitch10.setChecked(specialOfferOn);
            binding.widthSwitch10.setOnCheckedChangeListener(checkedListener);
        } else {
            binding.group6.setVisibility(View.GONE);
        }

        if (dispatchProfile.isHelpOldManAvailable()) {
            binding.group1.setVisibility(View.VISIBLE);
            binding.label1.setText(oldPeopleTitle());
            binding.image1.setOnClickListener(clickListener);
            binding.widthSwitch1.setChecked(oldPeopleHelpOn);
            binding.widthSwitch1.setOnCheckedChangeListener(checkedListener);
        } else {
            binding.group1.setVisibility(View.GONE);
        }

        // label18 shows the available same-way count. When the count is zero, the switch is hidden
        // and disabled, and the destination field and mode tabs get no handlers.
        binding.label18.setText(String.valueOf(dispatchProfile.sameway_dispatch_num));
        binding.image6.setOnClickListener(clickListener);
        if (dispatchProfile.sameway_dispatch_num > 0) {
            binding.widthSwitch7.setVisibility(View.VISIBLE);
            binding.widthSwitch7.setEnabled(true);
            binding.widthSwitch7.setChecked(sameWayOn);
            binding.widthSwitch7.setOnCheckedChangeListener(checkedListener);
            binding.inputEdit.setOnClickListener(clickListener);
            bindSlideSwitch(binding.switch3, SAME_WAY_MODE_OPTIONS, sameWayPriorityOn);
        } else {
            binding.widthSwitch7.setVisibility(View.INVISIBLE);
            binding.widthSwitch7.setEnabled(false);
        }

        // The destination row follows sameWayOn, which loadPreferences already forces to false
        // whenever the count is zero.
        updateSameWayPoint(sameWayOn);
    }

    /**
     * Example: after applyDefaults, a prefer_type of 0 has become 3, so realTimeOrderOn and
     * bookingOrderOn both start true. A value of 1 gives booking only, and 2 gives real-time only.
     */
    private void loadPreferences() {
        int preferType = dispatchProfile.prefer_type;
        realTimeOrderOn = preferType == 2 || preferType == 3;
        autoBidOn = dispatchProfile.auto_bidding != 0;
        pickUpOn = dispatchProfile.beckon_taxi_switch == 1;
        systemDispatchOn = dispatchProfile.system_dispatch_switch == 1;
        smartRadiusOn = dispatchProfile.listen_range_distance == 99999;
        specialOfferOn = dispatchProfile.isSpecialOfferRideSelected();
        oldPeopleHelpOn = dispatchProfile.help_oldman_switch == 1;
        sameWayOn = dispatchProfile.listen_sameway == 1 && dispatchProfile.sameway_dispatch_num > 0;
        sameWayPriorityOn = dispatchProfile.sameway_level == 1;
        bookingOrderOn = dispatchProfile.prefer_type == 1 || dispatchProfile.prefer_type == 3;
        heatBroadcastOn = dispatchProfile.thermo_report == 1;
    }

    /**
     * Dark mode hides all five spacers after the bind methods may have shown some of them, so this
     * block has to run last.
     */
    private void initViews() {
        initVolumeSeekBar();
        bindOrderSwitches();
        bindBookingSwitch();
        bindHeatBroadcast();
        bindClickHandlers();
        binding.label22.setOnClickListener(clickListener);

        if (isDarkMode()) {
            binding.space1.setVisibility(View.GONE);
            binding.space2.setVisibility(View.GONE);
            binding.space3.setVisibility(View.GONE);
            binding.space4.setVisibility(View.GONE);
            binding.space5.setVisibility(View.GONE);
        }
    }

    /**
     * The bar's maximum comes from the stream's own maximum; without an audio service, the bar
     * keeps whatever maximum it already had.
     */
    private void initVolumeSeekBar() {
        if (ensureAudioManager()) {
            int max = audioManager.getStreamMaxVolume(VOLUME_STREAM);
            binding.appSeekBar.setMax(max);
        }
        updateVolumeView();
        binding.appSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * When UserSession reports enabled, the switch is forced back on with its listener detached,
     * so onCheckedChanged does not run again. A dialog then explains why, and true tells the
     * caller to stop.
     */
    private boolean checkLoveQueueHelp() {
        if (UserSession.getInstance().isEnabled()) {
            binding.widthSwitch1.setOnCheckedChangeListener(null);
            binding.widthSwitch1.setChecked(true);
            binding.widthSwitch1.setOnCheckedChangeListener(checkedListener);
            String loveOldTitle = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
                ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
                : getString(R.string.accept_old_people_dialog_title);
            String message = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_LoveQueueHelpOldAlertText())
                ? dynamicText.getRadioSettings_LoveQueueHelpOldAlertText()
                : getString(R.string.accept_old_people_dialog_for_love_team_driver);
            getProgressDialog()
                .setContent(loveOldTitle, message, null, OK_BUTTON_TEXT)
                .show();
            return true;
        }
        return false;
    }

    /**
     * A read-then-set flag makes the dialog appear only once. The flag is stored before the dialog
     * is shown.
     */
    private void showOldPeopleCheckDialog() {
        boolean shown = PrefStore.getInstance().getBoolean3("has_shown_old_people_check_on_dialog", false);
        if (shown) {
            return;
        }
        PrefStore.getInstance().putBoolean3("has_shown_old_people_check_on_dialog", true);
        String title = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
            ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
            : getString(R.string.accept_old_people_dialog_title);
        String message = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_NormalHelpOldAlertText())
            ? dynamicText.getRadioSettings_NormalHelpOldAlertText()
            : getString(R.string.accept_old_people_dialog_for_normal_driver);
        getProgressDialog()
            .setContent(title, message, null, OK_BUTTON_TEXT)
            .show();
    }

    /**
     * Number of times the dispatch-mode tip has been shown; 0 when nothing is stored.
     */
    private int getNoticeWindowCount() {
        return PrefStore.getInstance().getInt3("sp_mode_notice_window", 0);
    }

    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeReceiver();
        registerReceiver(volumeReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    /**
     * Turns the two order-type flags back into prefer_type: both on gives 0, booking only gives 1,
     * and any other case gives 2. The profile then goes to DispatchManager, which reports through
     * saveCallback.
     */
    private void saveSettings() {
        if (realTimeOrderOn && bookingOrderOn) {
            dispatchProfile.prefer_type = 0;
        } else if (bookingOrderOn) {
            dispatchProfile.prefer_type = 1;
        } else {
            dispatchProfile.prefer_type = 2;
        }
        DispatchManager.getInstance().saveDispatchProfile(dispatchProfile, saveCallback);
    }

    /**
     * Example: stored counts 0, 1 and 2 each show the tip and store 1, 2 and 3 in turn; from 3
     * onwards nothing is shown.
     */
    private void showDispatchModeTip() {
        int count = getNoticeWindowCount();
        if (count < 3) {
            saveNoticeWindowCount(count + 1);
            getProgressDialog()
                .setContent("优先指派", getString(R.string.monitor_mode_dispatch_tips), "", OK_BUTTON_TEXT)
                .show();
        }
    }

    /**
     * Clearing the field keeps a repeated call from unregistering twice, which the platform
     * rejects with an exception.
     */
    private void unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
    }

    private void syncFloatWindowSwitch() {
        boolean enabled = SettingsIntentHelper.hasFloatWindowPermission(hostActivity, getPackageName());
        binding.widthSwitch5.setChecked(enabled);
    }

    /**
     * In custom mode, the kilometre value is recomputed from metres. For example, 2300 m gives 2.3
     * km, so the label reads 2.3 and the progress is 2, since 2.3*2-2 = 2.6 truncates.
     */
    private void updateRadiusView() {
        if (dispatchProfile.listen_range_distance == 99999) {
            binding.label3.setVisibility(View.VISIBLE);
            binding.fifthPanel.setVisibility(View.GONE);
        } else {
            binding.label3.setVisibility(View.GONE);
            binding.fifthPanel.setVisibility(View.VISIBLE);
            listenRadiusKm = dispatchProfile.listen_range_distance / 1000.0f;
            binding.label13.setText(formatRadius(listenRadiusKm));
            binding.seekBar.setProgress(progressForRadius(listenRadiusKm));
        }
    }

    /**
     * Label rules: 0 or less reads as muted, the stream maximum reads as maximum volume, and
     * anything else is a truncated percentage, e.g. 7 of 15 gives 46%.
     */
    private void updateVolumeView() {
        if (!ensureAudioManager())
            return;
        int max = audioManager.getStreamMaxVolume(VOLUME_STREAM);
        int progress = audioManager.getStreamVolume(VOLUME_STREAM);
        String label;
        if (progress <= 0) {
            label = "已静音";
        } else if (progress == max) {
            label = "最大音量";
        } else {
            float ratio = (float) progress / (float) max;
            label = String.format(Locale.getDefault(), "%d%%", (int) (ratio * 100.0f));
        }
        ActivityOrderMonitorSettingsBinding viewBinding = binding;
        TextView volumeLabel = viewBinding.label26;
        SeekBar volumeBar = viewBinding.appSeekBar;
        if (volumeBar != null && volumeLabel != null) {
            volumeLabel.setText(label);
            volumeBar.setProgress(progress);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the custom exit transition applies to this closing.
        overrideExitTransition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is handled; a cancelled pick leaves
        // the profile untouched.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            // Any exception is caught and dropped, such as a coordinate string that does not
            // parse. Fields written before it stay set, and same-way is not applied.
            try {
                LocationItem poi = data.getParcelableExtra("extra_poinfo");
                if (poi != null && dispatchProfile != null) {
                    if (dispatchProfile.sameway_point == null) {
                        dispatchProfile.sameway_point = new MapPointEntity();
                    }
                    dispatchProfile.sameway_point.setFromType(1);
                    // Coordinate type 2 goes through the map library before being stored; any
                    // other type is stored as the given strings.
                    if (poi.coordType == 2) {
                        // Tencent coordinates are converted to Baidu coordinates
                        LatLng latLng = new LatLng(Double.parseDouble(poi.latitude),
                            Double.parseDouble(poi.longitude), TYPE.TENCENT);
                        dispatchProfile.sameway_point.longitude = "" + latLng.getBDLatLng().lng;
                        dispatchProfile.sameway_point.latitude = "" + latLng.getBDLatLng().lat;
                    } else {
                        dispatchProfile.sameway_point.longitude = poi.longitude;
                        dispatchProfile.sameway_point.latitude = poi.latitude;
                    }
                    dispatchProfile.sameway_point.short_address = poi.shortAddress;
                    // applySameWay(true) now finds a point, so listen_sameway becomes 1 when the
                    // count is above zero, and the row shows the new short address. The history
                    // entry keeps the picked coordinates and type as received, not the converted
                    // ones.
                    applySameWay(true);
                    saveSameWayHistory(poi);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadAllData and initViews touch the views. Data is loaded
        // before the views are bound so the flags exist, and the receiver is registered last.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_monitor_settings);
        StatusBarUtil.setStatusBarPlaceholder(this, findViewById(R.id.statusBarPlaceHolder), !isDarkMode(), 0);
        binding.setLifecycleOwner(this);
        hostActivity = this;
        loadAllData();
        initViews();
        registerVolumeReceiver();
        speakVoice("听单设置");
        binding.label21.setOnClickListener(view -> finishWithAnimation());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterVolumeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        DispatchManager.getInstance().updateTimer();
        // Re-reads the float-window permission, which may have changed in the system settings
        // opened from this screen.
        syncFloatWindowSwitch();
    }

    private void saveNoticeWindowCount(int count) {
        PrefStore.getInstance().putInt3("sp_mode_notice_window", count);
    }

    // Seek bar progress 0..8 maps to a radius of 1.0..5.0 km in 0.5 km steps
    private float radiusForProgress(int progress) {
        // Example: progress 0 gives 1.0 km, 3 gives 2.5 km and 8 gives 5.0 km; progressForRadius
        // is the inverse.
        return (progress + 2) * 0.5f;
    }

    /**
     * Shows the destination row when enabled. The text is cleared when there is no point or its
     * address is empty, so stale text does not linger.
     */
    private void updateSameWayPoint(boolean enabled) {
        if (enabled) {
            binding.group4.setVisibility(View.VISIBLE);
            MapPointEntity point = dispatchProfile.sameway_point;
            if (point != null && !TextUtils.isEmpty(point.short_address)) {
                binding.inputEdit.setText(dispatchProfile.sameway_point.short_address);
            } else {
                binding.inputEdit.setText(null);
            }
        } else {
            binding.group4.setVisibility(View.GONE);
        }
    }

    private void speakVoice(final String text) {
        // Speech is queued on the executor, so announcements run off the calling thread and
        // callers never wait for them.
        ExecutorHelper.execute(() -> DispatchManager.getInstance().speak(new VoiceEntityWrapper(text, 1)));
    }

    private void updateRealTimeVisibility(boolean visible) {
        if (visible) {
            binding.sixthPanel.setVisibility(View.VISIBLE);
        } else {
            binding.sixthPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Turning on sets listen_sameway only when both a positive count and a destination point
     * exist. Otherwise the value stays 0 without a message, while the row still appears so a
     * destination can be chosen; the switch widget itself stays on in either case.
     */
    private void applySameWay(boolean enabled) {
        if (enabled) {
            if (dispatchProfile.sameway_dispatch_num > 0 && dispatchProfile.sameway_point != null) {
                dispatchProfile.listen_sameway = 1;
                speakVoice("仅听顺路单已开启,目的地:" + dispatchProfile.sameway_point.short_address);
            } else {
                dispatchProfile.listen_sameway = 0;
            }
        } else {
            dispatchProfile.listen_sameway = 0;
            speakVoice("仅听顺路单已关闭");
        }
        updateSameWayPoint(enabled);
    }

    /**
     * Sets the labels and selects the tab before attaching the shared callback: index 0 when
     * firstSelected is true, otherwise 1.
     */
    private void bindSlideSwitch(SlideSwitchButton button, List<String> labels, boolean firstSelected) {
        button.setTabs(labels);
        if (firstSelected) {
            button.setIndexInvalidate(0);
        } else {
            button.setIndexInvalidate(1);
        }
        button.setOnSlideCallback(slideListener);
    }

    private String formatRadius(float radiusKm) {
        // Uses one decimal with the default locale, so the separator may be a comma in some
        // locales, e.g. "2,5".
        return String.format(Locale.getDefault(), "%.1f", radiusKm);
    }

    private void saveSameWayHistory(LocationItem poi) {
        // Skipped entirely when the message database is not ready; each entry is stamped with the
        // current time.
        if (MessageDb.isDatabaseReady()) {
            SameWayHistory history = new SameWayHistory(
                poi.shortAddress,
                poi.longAddress,
                poi.latitude,
                poi.longitude,
                System.currentTimeMillis(),
                poi.coordType
            );
            MessageDb.getInstance().saveOrUpdateHistory(history);
        }
    }

    private int progressForRadius(float radiusKm) {
        // Inverse of radiusForProgress: 1.0 km gives 0 and 5.0 km gives 8. Values between steps
        // truncate toward zero.
        return (int) (radiusKm * 2.0f - 2.0f);
    }

    public boolean useDefaultTitleBar() {
        return false;
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean useSwipeBack() {
        return true;
    }

    /**
     * Declared as an inner class so it can call updateVolumeView on this activity; it refreshes on
     * any stream's volume change.
     */
    public class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                updateVolumeView();
            }
        }
    }

    /**
     * saveCallback treats only 0 as success.
     */
    public interface SaveCallback2 {
        void onFinished(int result);
    }
}

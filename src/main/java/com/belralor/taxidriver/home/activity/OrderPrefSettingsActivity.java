/*
 * Shows and edits the driver's order-listening preferences. onCreate loads the dispatch profile,
 * the city dispatch config and the app-wide config from singletons, and derives boolean flags from
 * them. It then draws every section from those flags and wires listeners, and it must do this in
 * that order, because the refresh methods read the flags. The seek-bar, switch, slider and click
 * listeners edit the in-memory dispatchProfile, speak a voice prompt and re-show dependent rows.
 * Nothing is sent until the done button calls saveProfile, and the page closes only when the save
 * callback reports 0. A volume broadcast receiver, registered in onCreate and removed in
 * onDestroy, keeps the volume bar in step with the system music stream.
 */
package com.belralor.taxidriver.home.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;
import com.belralor.business.base.BaseActivity;
import com.belralor.config.entity.ConfigDynamicText;
import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityOrderPrefSettingsBinding;
import com.belralor.taxidriver.db.sqlentity.SameWayHistory;
import com.belralor.taxidriver.entity.CityDispatchConfigEntity;
import com.belralor.taxidriver.entity.DriverDispatchProfileEntity;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.setting.activity.LocationProvideActivity;
import com.belralor.taxidriver.setting.item.LocationItem;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;
import com.belralor.taxidriver.widget.SlideSwitchButton;

import app.config.dynamic.DynamicConfig;
import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.prefs.PrefStore;
import app.util3.StatusBarUtil;
import app.util3.ToastUtils;
import app.db.message.MessageDb;
import app.dispatch.DispatchManager;
import app.driver.util.OrderMonitor;
import app.ui.seekbar.SeekBarLogListener;
import app.ad.util.TrackEventUtils;
import app.ad.util.IntentResolver;
import app.ad.util.SettingsIntentHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 听单设置页：管理接单模式、顺路听单、半径智能、热力播报、扬招听单及预约单
 */
@SuppressLint("NonConstantResourceId")
public final class OrderPrefSettingsActivity extends DidaBaseActivity {

    /**
     * Generated data-binding object through which every view is reached; it is assigned first in
     * onCreate, so no view code may run before that.
     */
    public ActivityOrderPrefSettingsBinding binding;
    /**
     * Working copy of the driver's dispatch settings that all listeners mutate; it is never null
     * after loadDispatchProfile and is only pushed out by saveProfile.
     */
    public DriverDispatchProfileEntity dispatchProfile;
    /**
     * May be null; every read is guarded, and a null config hides the beckon and heat-broadcast
     * sections.
     */
    public CommonConfigEntity commonConfig;
    /**
     * May be null; each text read from it falls back to a string resource when it is null or the
     * text is empty.
     */
    public ConfigDynamicText dynamicText;
    /**
     * Never null after loadCityDispatchConfig; only enable_auto_bidding is read, and it gates the
     * auto-bid row.
     */
    public CityDispatchConfigEntity cityDispatchConfig;
    /**
     * Fetched lazily by isAudioAvailable; the volume code reads it only after that check returns
     * true.
     */
    public AudioManager audioManager;
    /**
     * Non-null only between registerVolumeReceiver and unregisterVolumeReceiver.
     */
    public VolumeReceiver volumeReceiver;

    // 听单状态
    public boolean realtimeRideEnabled;
    /**
     * readProfileFlags sets these once at load. Several listeners then keep them in step with the
     * profile, so that view refreshes and saveProfile see the current choice.
     */
    public boolean autoBidEnabled;
    public boolean beckonEnabled;
    public boolean systemDispatchEnabled;
    public boolean radiusSmartEnabled;
    public boolean specialOfferEnabled;
    public boolean helpOldEnabled;
    public boolean sameWayListenEnabled;
    public boolean sameWayLevelOnly;
    /**
     * Combined with realtimeRideEnabled in saveProfile to produce prefer_type, and together they
     * decide whether the save warning in updateSaveButton appears.
     */
    public boolean bookRideEnabled;
    public boolean broadcastEnabled;
    /**
     * Last custom radius picked on the normal-ride seek bar this session, starting at 1.0 km.
     * Sliding the radius mode back to custom writes this value, not the distance read from the
     * profile.
     */
    public float listenRadiusKm = 1.0F;

    /**
     * These three hooks tell the base activity that the page is full screen, supports night mode
     * and has no status bar; onCreate then pads splitLine1 itself with StatusBarUtil.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any binding access, including the status-bar padding on the next line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_pref_settings);
        // The boolean passed here follows the night mode, so it flips between light and dark
        // themes.
        StatusBarUtil.fitViewToStatusBar(this, binding.splitLine1, !isDarkMode(), 0);
        binding.setLifecycleOwner(this);
        // Fills the profile and flags that refreshAllViews reads, so it has to come first.
        loadAllConfigs();
        refreshAllViews();
        // Paired with unregisterVolumeReceiver in onDestroy.
        registerVolumeReceiver();
        speakMessage("听单设置");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterVolumeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume marks an order as pending with DispatchManager; finish calls
        // clearPendingOrder to pair with it.
        DispatchManager.getInstance().markOrderPending();
        // Re-read on every resume because the float-window click can send the user to system
        // settings, so the switch must reflect the permission as it stands now.
        binding.acceptOldPeopleOrderSwitch.setChecked(SettingsIntentHelper.isFloatWindowPermitted(this, getPackageName()));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every exit path, whether back, done or system finish, and is the counterpart of
        // markOrderPending in onResume.
        clearPendingOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code passed to LocationProvideActivity.start. Cancelled picks
        // and missing data are ignored.
        if (requestCode == 100 && RESULT_OK == resultCode && data != null) {
            // A coordinate string that Double.parseDouble cannot read throws here. The catch then
            // skips updateSamewayListen and the history save, but a newly created sameway_point
            // and its fromType remain set.
            try {
                LocationItem item = (LocationItem) data.getParcelableExtra("extra_poinfo");
                if (item != null && dispatchProfile != null) {
                    // The point is created lazily the first time a destination is picked.
                    if (dispatchProfile.sameway_point == null) {
                        dispatchProfile.sameway_point = new MapPointEntity();
                    }
                    dispatchProfile.sameway_point.setFromType(1);
                    // 腾讯坐标需转换为百度坐标
                    if (item.coordType == 2) {
                        LatLng latLng = new LatLng(Double.parseDouble(item.latitude),
                                Double.parseDouble(item.longitude), TYPE.TENCENT);
                        // The string concatenation stores the default Double.toString form of the
                        // converted coordinate.
                        dispatchProfile.sameway_point.longitude = "" + latLng.getBDLatLng().lng;
                        dispatchProfile.sameway_point.latitude = "" + latLng.getBDLatLng().lat;
                    } else {
                        dispatchProfile.sameway_point.longitude = item.longitude;
                        dispatchProfile.sameway_point.latitude = item.latitude;
                    }
                    dispatchProfile.sameway_point.short_address = item.shortAddress;
                    // Turns same-way listening on only if sameway_dispatch_num > 0, and it also
                    // refreshes the destination text shown in the row.
                    updateSamewayListen(true);
                    // The history entry keeps the picked strings and coordType, not the converted
                    // values.
                    saveSamewayHistory(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── 初始化 ───────────────────────────────────────────────────

    private void loadAllConfigs() {
        // Order matters: readProfileFlags reads prefer_type and sameway_level after
        // applyProfileDefaults has filled them in.
        loadConfigs();
        loadDispatchProfile();
        loadCityDispatchConfig();
        readProfileFlags();
    }

    private void loadConfigs() {
        commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        dynamicText = DynamicConfig.getInstance().getTextConfig();
    }

    private void loadDispatchProfile() {
        // A missing profile is replaced by an empty entity, so later code never checks
        // dispatchProfile for null.
        dispatchProfile = DispatchManager.getInstance().getDriverProfile();
        if (dispatchProfile == null) {
            dispatchProfile = new DriverDispatchProfileEntity();
        }
        applyProfileDefaults();
    }

    private void applyProfileDefaults() {
        // prefer_type is a bit set, with 1 for booked orders and 2 for real-time orders, so 3
        // means both. A stored 0 is read as both, which matches saveProfile writing 0 when both
        // are on.
        if (dispatchProfile.prefer_type == 0) {
            dispatchProfile.prefer_type = 3; // both
        }
        // A value of 0 becomes level 1, which the same-way slider shows as index 0.
        if (dispatchProfile.sameway_level == 0) {
            dispatchProfile.sameway_level = 1;
        }
    }

    private void loadCityDispatchConfig() {
        cityDispatchConfig = DispatchManager.getInstance().getCityConfig();
        if (cityDispatchConfig == null) {
            cityDispatchConfig = new CityDispatchConfigEntity();
        }
    }

    private void readProfileFlags() {
        // Real-time is on when bit 2 is set. For example, prefer_type 3 gives real-time true, and
        // the line at 211 also gives booking true.
        realtimeRideEnabled = dispatchProfile.prefer_type == 2 || dispatchProfile.prefer_type == 3;
        autoBidEnabled = dispatchProfile.auto_bidding != 0;
        beckonEnabled = dispatchProfile.beckon_taxi_switch == 1;
        systemDispatchEnabled = dispatchProfile.system_dispatch_switch == 1;
        // 99999 is the sentinel for smart radius; any other value is a radius in metres.
        radiusSmartEnabled = dispatchProfile.listen_range_distance == 99999;
        specialOfferEnabled = dispatchProfile.isSpecialOfferRideSelected();
        helpOldEnabled = dispatchProfile.help_oldman_switch == 1;
        // Both conditions are needed: a profile with listen_sameway 1 but a dispatch count of 0
        // reads as off.
        sameWayListenEnabled = dispatchProfile.listen_sameway == 1 && dispatchProfile.sameway_dispatch_num > 0;
        sameWayLevelOnly = dispatchProfile.sameway_level == 1;
        bookRideEnabled = dispatchProfile.prefer_type == 1 || dispatchProfile.prefer_type == 3;
        broadcastEnabled = dispatchProfile.thermo_report == 1;
    }

    /**
     * The refresh calls run before bindListeners, so their setChecked calls set the initial state
     * without firing speech or profile edits.
     */
    private void refreshAllViews() {
        refreshVolumeBar();
        refreshTogetherRideViews();
        refreshNormalRideViews();
        refreshBroadcastViews();
        binding.acceptOldPeopleOrderSwitch.setChecked(SettingsIntentHelper.isFloatWindowPermitted(this, getPackageName()));
        bindListeners();
        // In dark mode the spacers are hidden afterwards, because the refresh methods above made
        // them visible in light mode only.
        if (isDarkMode()) {
            binding.broadcastParentSpace.setVisibility(View.GONE);
            binding.floatWindowParentSpace.setVisibility(View.GONE);
            binding.firstSpace.setVisibility(View.GONE);
            binding.secondSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Also re-run from the real-time switch, so every dependent row is recomputed from the flags
     * each time that switch changes.
     */
    private void refreshNormalRideViews() {
        if (!isDarkMode()) {
            binding.floatWindowParentSpace.setVisibility(View.VISIBLE);
        }
        binding.carSharingOrderSwitch.setChecked(realtimeRideEnabled);
        binding.acceptOldPeopleGroup.setVisibility(realtimeRideEnabled ? View.VISIBLE : View.GONE);

        // The mode slider appears only when real-time is on and DispatchManager.pendingRefresh is
        // true. While dispatching, the slider gives way to monitorRadiusStart.
        if (realtimeRideEnabled && DispatchManager.getInstance().pendingRefresh) {
            binding.onlySameWayOptionsGroup.setVisibility(View.VISIBLE);
            if (DispatchManager.getInstance().isDispatching()) {
                binding.monitorModeSwitch.setVisibility(View.GONE);
                binding.monitorRadiusStart.setVisibility(View.VISIBLE);
            } else {
                binding.monitorModeSwitch.setVisibility(View.VISIBLE);
                binding.monitorRadiusStart.setVisibility(View.INVISIBLE);
                // systemDispatchEnabled true selects the first tab, which the slide listener maps
                // back to system_dispatch_switch 1.
                bindSlideSwitch(binding.monitorModeSwitch, OrderMonitorSettingsActivity.DISPATCH_MODE_OPTIONS,
                        systemDispatchEnabled);
            }
        } else {
            binding.onlySameWayOptionsGroup.setVisibility(View.GONE);
            binding.monitorModeSwitch.setVisibility(View.GONE);
            binding.monitorRadiusStart.setVisibility(View.GONE);
        }

        // The auto-bid row needs real-time on, pendingRefresh false and the city flag equal to 1;
        // any one failing hides it.
        if (!realtimeRideEnabled || DispatchManager.getInstance().pendingRefresh || cityDispatchConfig.enable_auto_bidding != 1) {
            binding.autoBidGroup.setVisibility(View.GONE);
        } else {
            binding.autoBidGroup.setVisibility(View.VISIBLE);
            binding.floatWindowSwitch.setChecked(autoBidEnabled);
        }

        // The beckon row also needs commonConfig present with RadioSettings_BeckonOrderEnable
        // equal to 1.
        if (!realtimeRideEnabled || commonConfig == null || commonConfig.RadioSettings_BeckonOrderEnable != 1) {
            binding.monitorRadiusGroup.setVisibility(View.GONE);
        } else {
            binding.monitorRadiusGroup.setVisibility(View.VISIBLE);
            binding.realTimeOrderSwitch.setChecked(beckonEnabled);
        }

        // Tab 0 is smart radius and tab 1 is custom, mirroring the sentinel check in
        // readProfileFlags.
        bindSlideSwitch(binding.sameWayModeSwitch, OrderMonitorSettingsActivity.RADIUS_MODE_OPTIONS, radiusSmartEnabled);
        // Progress runs from 0 to 8, which progressToKm maps to 1.0 through 5.0 km in 0.5 km
        // steps.
        binding.monitorRadiusSeekBar.setMax(8);
        // Shows either the smart row or the custom seek row, never both, and sets the label and
        // bar only for a custom distance.
        bindRadiusRow(binding.floatWindowTitle, binding.floatWindowLayout,
                binding.monitorModeTitle, binding.monitorRadiusSeekBar,
                dispatchProfile.listen_range_distance);

        if (!realtimeRideEnabled || !dispatchProfile.isShowSpecialOfferRide()) {
            binding.specialOfferOrderGroup.setVisibility(View.GONE);
        } else {
            binding.specialOfferOrderGroup.setVisibility(View.VISIBLE);
            binding.pickUpOrderSwitch.setChecked(specialOfferEnabled);
            // This switch is wired only here, after setChecked, so it has a listener only once its
            // group has been shown.
            binding.pickUpOrderSwitch.setOnCheckedChangeListener(checkedListener);
        }

        if (!realtimeRideEnabled || !dispatchProfile.isHelpOldManAvailable()) {
            binding.monitorModeGroup.setVisibility(View.GONE);
        } else {
            binding.monitorModeGroup.setVisibility(View.VISIBLE);
            binding.monitorRadiusEnd.setText(readHelpOldText());
            binding.heatBroadcastSwitch.setChecked(helpOldEnabled);
            binding.heatBroadcastSwitch.setOnCheckedChangeListener(checkedListener);
        }

        // The dispatch count label is set even when the same-way switch is hidden.
        binding.pickUpOrderTitle.setText(String.valueOf(dispatchProfile.sameway_dispatch_num));
        if (realtimeRideEnabled && dispatchProfile.sameway_dispatch_num > 0) {
            binding.onlySameWaySwitch.setVisibility(View.VISIBLE);
            binding.onlySameWaySwitch.setEnabled(true);
            binding.onlySameWaySwitch.setChecked(sameWayListenEnabled);
            bindSlideSwitch(binding.monitorRadiusModeSwitch, OrderMonitorSettingsActivity.SAME_WAY_MODE_OPTIONS,
                    sameWayLevelOnly);
        } else {
            // With real-time on, INVISIBLE keeps the switch's space in the layout; with real-time
            // off, GONE removes it.
            binding.onlySameWaySwitch.setVisibility(realtimeRideEnabled ? View.INVISIBLE : View.GONE);
            binding.onlySameWaySwitch.setEnabled(false);
        }
        // updateSamewayView also requires real-time, so the destination row hides whenever
        // real-time is off.
        updateSamewayView(sameWayListenEnabled);

        binding.bookingOrderSwitch.setChecked(bookRideEnabled);
        // The tip appears only when both real-time and booked listening are on, the same rule the
        // booking switch applies.
        binding.autoMonitorRadiusTips.setVisibility(
                (!realtimeRideEnabled || !bookRideEnabled) ? View.GONE : View.VISIBLE);
    }

    /**
     * Together-ride rows are always visible; only their sub-rows depend on the profile's
     * together-ride switches.
     */
    private void refreshTogetherRideViews() {
        if (!isDarkMode()) {
            binding.broadcastParentSpace.setVisibility(View.VISIBLE);
        }
        binding.monitorRadiusOptionsLayout.setVisibility(View.VISIBLE);

        boolean togetherEnabled = dispatchProfile.isTogetherRealTimeRideEnable();
        binding.monitorRadiusSwitch.setChecked(togetherEnabled);
        binding.bookingOrderGroup.setVisibility(togetherEnabled ? View.VISIBLE : View.GONE);
        bindSlideSwitch(binding.thirdSlideSwitch, OrderMonitorSettingsActivity.DISPATCH_MODE_OPTIONS,
                dispatchProfile.isTogetherRideDispatchEnable());

        binding.secondSeekBar.setMax(8);
        // With no switch or seek row passed, a distance of 99999 leaves the label and bar
        // untouched; any other distance sets both.
        bindRadiusRow(null, null, binding.monitorRadiusSummary, binding.secondSeekBar,
                dispatchProfile.getTogether_listen_range_distance());

        // This local shadows the field of the same name, so it drives only the together-ride
        // booking views and leaves the field that saveProfile reads unchanged.
        boolean bookRideEnabled = dispatchProfile.isTogetherBookRideEnable();
        binding.specialOfferOrderSwitch.setChecked(bookRideEnabled);
        binding.volumeStart.setVisibility(bookRideEnabled ? View.VISIBLE : View.GONE);
    }

    private void refreshBroadcastViews() {
        // The heat-broadcast section appears only when commonConfig is present with
        // heat_broadcast_enable equal to 1.
        if (commonConfig != null && commonConfig.heat_broadcast_enable == 1) {
            binding.bookingOrderLayout.setVisibility(View.VISIBLE);
            if (!isDarkMode()) {
                binding.firstSpace.setVisibility(View.VISIBLE);
            }
            binding.autoBidSwitch.setChecked(broadcastEnabled);
        } else {
            binding.bookingOrderLayout.setVisibility(View.GONE);
            binding.firstSpace.setVisibility(View.GONE);
        }
    }

    private void refreshVolumeBar() {
        // The bar's maximum is set to the stream's maximum, so that refreshVolumeDisplay can use
        // the raw stream volume as the progress value.
        if (isAudioAvailable()) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            binding.volumeSeekBar.setMax(maxVolume);
        }
        refreshVolumeDisplay();
    }

    /**
     * Three listener objects serve every view. Each one dispatches on the view id, so a view whose
     * id matches no case does nothing.
     */
    private void bindListeners() {
        binding.volumeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.monitorRadiusSwitch.setOnCheckedChangeListener(checkedListener);
        binding.realTimeOrderTips.setOnClickListener(clickListener);
        binding.thirdSlideSwitch.setOnSlideCallback(slideListener);
        binding.secondSeekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.specialOfferOrderSwitch.setOnCheckedChangeListener(checkedListener);
        binding.carSharingOrderSwitch.setOnCheckedChangeListener(checkedListener);
        binding.monitorModeTips.setOnClickListener(clickListener);
        binding.monitorModeSwitch.setOnSlideCallback(slideListener);
        binding.floatWindowSwitch.setOnCheckedChangeListener(checkedListener);
        binding.specialOfferOrderTips.setOnClickListener(clickListener);
        binding.realTimeOrderSwitch.setOnCheckedChangeListener(checkedListener);
        binding.sameWayModeSwitch.setOnSlideCallback(slideListener);
        binding.monitorRadiusSeekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.sameWayTips.setOnClickListener(clickListener);
        binding.heatBroadcastTips.setOnClickListener(clickListener);
        binding.heatBroadcastSwitch.setOnCheckedChangeListener(checkedListener);
        binding.pickUpOrderTips.setOnClickListener(clickListener);
        binding.onlySameWaySwitch.setOnCheckedChangeListener(checkedListener);
        binding.sameWayDestinationInput.setOnClickListener(clickListener);
        binding.monitorRadiusModeSwitch.setOnSlideCallback(slideListener);
        binding.bookingOrderSwitch.setOnCheckedChangeListener(checkedListener);
        binding.acceptOldPeopleTips.setOnClickListener(clickListener);
        binding.autoBidSwitch.setOnCheckedChangeListener(checkedListener);
        binding.floatWindowTips.setOnClickListener(clickListener);
        binding.acceptOldPeopleOrderSwitch.setOnClickListener(clickListener);
        binding.settingDone.setOnClickListener(clickListener);
        binding.specialOfferOrderTitle.setOnClickListener(clickListener);
    }

    // ── 保存 ─────────────────────────────────────────────────────

    private void saveProfile() {
        // Both on writes 0, booked only writes 1, and every other combination, including both off,
        // writes 2. For example, real-time true and booked false gives 2.
        if (realtimeRideEnabled && bookRideEnabled) {
            dispatchProfile.prefer_type = 0; // 全部听单
        } else if (bookRideEnabled) {
            dispatchProfile.prefer_type = 1; // 只听预约单
        } else {
            dispatchProfile.prefer_type = 2; // 只听实时单
        }
        // The page reacts only through saveCallback once the save reports back.
        DispatchManager.getInstance().saveDispatchProfile(dispatchProfile, saveCallback);
    }

    /**
     * Only result 0 speaks and closes the page; any other result leaves the page and the edited
     * profile as they are.
     */
    public final OrderMonitorSettingsActivity.SaveCallback2 saveCallback = result -> {
        if (result == 0) {
            speakMessage("完成设置");
            finishWithAnimation();
        }
    };

    // ── 事件监听 ────────────────────────────────────────────────

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarLogListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            super.onProgressChanged(seekBar, progress, fromUser);
            // Progress set from code arrives with fromUser false and is ignored. This covers
            // bindRadiusRow and refreshVolumeDisplay, which runs on each volume broadcast, so
            // those updates never write back.
            if (!fromUser) {
                return;
            }
            switch (seekBar.getId()) {
                case R.id.skb_volume:
                    if (isAudioAvailable()) {
                        // Changing the volume raises a system volume broadcast, which then reaches
                        // VolumeReceiver and refreshes the percentage label.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    break;
                case R.id.skbNormalRideCustomRadius: {
                    // For example, progress 3 gives (3 + 2) × 0.5 = 2.5 km, which is stored as
                    // 2500 metres.
                    float km = progressToKm(progress);
                    dispatchProfile.listen_range_distance = (int) (km * 1000);
                    binding.monitorModeTitle.setText(formatRadius(km));
                    // Remembered so that sliding the radius mode from smart back to custom
                    // restores this value.
                    listenRadiusKm = km;
                    break;
                }
                case R.id.skbTogetherRideRadius: {
                    float km = progressToKm(progress);
                    // The together-ride radius is stored through the profile's setter and does not
                    // touch listenRadiusKm.
                    dispatchProfile.setTogether_listen_range_distance((int) (km * 1000));
                    binding.monitorRadiusSummary.setText(formatRadius(km));
                    break;
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            super.onStopTrackingTouch(seekBar);
            // The radius is spoken only once the drag on the bar with id skb_monitor_radius ends.
            if (seekBar.getId() == R.id.skb_monitor_radius) {
                float km = progressToKm(seekBar.getProgress());
                speakMessage("听单半径" + km + "公里");
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.swcNormalRealtimeRide:
                    realtimeRideEnabled = isChecked;
                    if (isChecked) {
                        // Bit operations keep the other preference. Turning real-time on with
                        // booked alone gives 1 | 2 = 3, and turning it off from 3 gives 3 & 1 = 1.
                        dispatchProfile.prefer_type |= 2;
                        speakMessage("听实时订单");
                    } else {
                        dispatchProfile.prefer_type &= 1;
                        speakMessage("不听实时订单");
                    }
                    // Dependent rows are re-shown, and updateSaveButton warns if both real-time
                    // and booked are now off.
                    refreshNormalRideViews();
                    updateSaveButton();
                    break;

                case R.id.swcNormalRideAutoBid:
                    dispatchProfile.auto_bidding = isChecked ? 1 : 0;
                    autoBidEnabled = isChecked;
                    speakMessage(getString(isChecked ? R.string.auto_bid_turn_on : R.string.auto_bid_turn_off));
                    break;

                case R.id.swcNormalRideYangZhao:
                    dispatchProfile.beckon_taxi_switch = isChecked ? 1 : 0;
                    beckonEnabled = isChecked;
                    speakMessage(getString(isChecked ? R.string.hand_voice_on : R.string.hand_voice_off));
                    break;

                case R.id.swcNormalRideSpecialOffer:
                    specialOfferEnabled = isChecked;
                    if (isChecked) {
                        // The discount switch stores 1 for on and 2 for off, and select_type in
                        // the tracking map mirrors the same values.
                        dispatchProfile.setDiscount_listen_switch(1);
                        speakMessage("听特惠订单");
                    } else {
                        dispatchProfile.setDiscount_listen_switch(2);
                        speakMessage("不听特惠订单");
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("select_type", isChecked ? 1 : 2);
                    TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_accept_order_set_page_discount_true_ck", map);
                    break;

                case R.id.swcNormalBookRide:
                    bookRideEnabled = isChecked;
                    if (isChecked) {
                        // Turning booked on gives 2 | 1 = 3; turning it off from 3 gives 3 & 2 =
                        // 2.
                        dispatchProfile.prefer_type |= 1;
                        binding.autoMonitorRadiusTips.setVisibility(View.VISIBLE);
                        speakMessage("听预约订单");
                    } else {
                        dispatchProfile.prefer_type &= 2;
                        binding.autoMonitorRadiusTips.setVisibility(View.GONE);
                        speakMessage("不听预约订单");
                    }
                    updateSaveButton();
                    break;

                case R.id.swcNormalRideOnlySameWay:
                    updateSamewayListen(isChecked);
                    break;

                case R.id.swcBroadcast:
                    dispatchProfile.thermo_report = isChecked ? 1 : 0;
                    speakMessage(getString(isChecked ? R.string.heat_voice_on : R.string.heat_voice_off));
                    break;

                case R.id.swcNormalRideHelpOld:
                    if (isChecked) {
                        dispatchProfile.help_oldman_switch = 1;
                        helpOldEnabled = true;
                        // The explanation dialog appears at most once, controlled by a stored
                        // flag.
                        showOldPeopleDialog();
                        speakMessage(String.format(Locale.getDefault(), getString(R.string.accept_old_people_on), readHelpOldText()));
                    } else {
                        // When the dialog path re-checks the switch, the method returns before
                        // touching the profile or the flag, and nothing is spoken.
                        if (showLoveTeamDialog()) {
                            return;
                        }
                        dispatchProfile.help_oldman_switch = 0;
                        helpOldEnabled = false;
                        speakMessage(String.format(Locale.getDefault(), getString(R.string.accept_old_people_off), readHelpOldText()));
                    }
                    break;

                case R.id.swcTogetherRealtimeRide:
                    dispatchProfile.setTogether_listen_realtime_switch(isChecked ? 1 : 0);
                    // The booking-order group follows this switch directly, without a full
                    // refresh.
                    binding.bookingOrderGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    speakMessage(isChecked ? "听拼车实时单" : "不听拼车实时单");
                    break;

                case R.id.swcTogetherBookRide:
                    dispatchProfile.setTogether_listen_booked_switch(isChecked ? 1 : 0);
                    binding.volumeStart.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    speakMessage(isChecked ? "听拼车预约单" : "不听拼车预约单");
                    break;
            }
        }
    };

    public final SlideSwitchButton.OnSlideCallback slideListener =
            new SlideSwitchButton.OnSlideCallback() {
                @Override
                public void onSlide(SlideSwitchButton button, int index) {
                    switch (button.getId()) {
                        case R.id.ssbNormalRideMode:
                            // Tab 0 maps to system_dispatch_switch 1 and tab 1 maps to 0, matching
                            // how bindSlideSwitch reads systemDispatchEnabled.
                            int mode = index == 0 ? 1 : 0;
                            dispatchProfile.system_dispatch_switch = mode;
                            String voiceMsg = index == 0 ? "选择指派模式" : "选择抢单模式";
                            speakMessage(voiceMsg);
                            if (index == 0) {
                                // The priority-dispatch tip is shown only on choosing tab 0, and
                                // at most three times across sessions.
                                showPriorityDispatchTipIfNeeded();
                            }
                            break;

                        case R.id.ssbNormalRideRadius:
                            if (index == 0) {
                                dispatchProfile.listen_range_distance = 99999;
                                speakMessage("听单半径智能");
                            } else {
                                // For example, with listenRadiusKm 2.5 this stores 2500 metres.
                                dispatchProfile.listen_range_distance = (int) (listenRadiusKm * 1000);
                                speakMessage("听单半径" + listenRadiusKm + "公里");
                            }
                            // Rebinding swaps the smart row and the seek row to match the new
                            // distance.
                            bindRadiusRow(binding.floatWindowTitle,
                                    binding.floatWindowLayout, binding.monitorModeTitle,
                                    binding.monitorRadiusSeekBar,
                                    dispatchProfile.listen_range_distance);
                            break;

                        case R.id.ssbNormalRideOnlySameWay:
                            if (index == 0) {
                                // Tab 0 maps to level 1 and tab 1 to level 2, the reverse of the
                                // mapping readProfileFlags applies.
                                dispatchProfile.sameway_level = 1;
                            } else {
                                dispatchProfile.sameway_level = 2;
                            }
                            break;

                        case R.id.ssbTogetherRideMode:
                            // Uses the same mapping as the normal-ride mode: tab 0 gives 1 and tab
                            // 1 gives 0.
                            int dispatchMode = index == 0 ? 1 : 0;
                            dispatchProfile.setTogether_dispatch_switch(dispatchMode);
                            String vm = dispatchMode == 0 ? "选择抢单模式" : "选择指派模式";
                            speakMessage(vm);
                            break;
                    }
                }
            };

    public final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.cscFloatWindow:
                // Starts with the intent built with false. If starting it throws, the intent built
                // with true is tried, and a failure there is silent.
                Intent intent = SettingsIntentHelper.buildIntent(this, getPackageName(), false);
                if (IntentResolver.canResolve(intent, this)) {
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent alertIntent = SettingsIntentHelper.buildIntent(this, getPackageName(), true);
                        if (IntentResolver.canResolve(alertIntent, this)) {
                            startActivity(alertIntent);
                        }
                    }
                } else {
                    // Reached only when the first intent cannot be resolved; the toast tells the
                    // user how to grant the permission by hand.
                    ToastUtils.showShortToast(String.format(Locale.getDefault(),
                            "请手动到系统设置 - 应用管理 - 选择\"%s\" - 打开悬浮窗权限开关",
                            getResources().getString(R.string.app_name)));
                }
                break;

            case R.id.ivNormalRideModeTips:
                // While dispatching, only the server tip text is used, so no dialog opens when it
                // is missing or empty.
                if (DispatchManager.getInstance().isDispatching()) {
                    if (dynamicText != null && !TextUtils.isEmpty(dynamicText.getOrderMonitorSettings_TipsText())) {
                        getProgressDialog().setContent("听单模式", dynamicText.getOrderMonitorSettings_TipsText(), null, "我知道了").cancelable(true).show();
                    }
                } else {
                    getProgressDialog().setContent("听单模式", getString(R.string.monitor_mode_tips), null, "我知道了").cancelable(true).show();
                }
                break;

            case R.id.ivNormalRideOnlySameWayTips:
                getProgressDialog().setContent("仅听顺路订单", getString(R.string.same_way_tips), null, "我知道了").cancelable(true).show();
                break;

            case R.id.ivBroadcastTitleTips:
                getProgressDialog().setContent("热力播报", getString(R.string.heat_broadcast_tips), null, "我知道了").cancelable(true).show();
                break;

            case R.id.ivFloatWindowTitleTips:
                getProgressDialog().setContent("悬浮窗", getString(R.string.float_window_tips), null, "我知道了").cancelable(true).show();
                break;

            case R.id.ivNormalRideHelpOldTips: {
                // The title and content each fall back to their string resources on their own.
                String title = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
                        ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
                        : getString(R.string.accept_old_people_dialog_title);
                String content = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_QuestionHelpOldAlertText())
                        ? dynamicText.getRadioSettings_QuestionHelpOldAlertText()
                        : getString(R.string.accept_old_people_dialog_description);
                getProgressDialog().setContent(title, content, null, "我知道了").cancelable(true).show();
                break;
            }

            case R.id.ivNormalRideYangZhaoTips:
                getProgressDialog().setContent("扬招订单", getString(R.string.pick_up_order_tips), null, "我知道了").cancelable(true).show();
                break;

            case R.id.ivNormalRideSpecialOfferTips:
                getProgressDialog().setContent("听特惠订单", "开启后特惠订单会按照您选择的听单模式为您推送指派/抢单的订单，特惠订单为“一口价”价格，接单后价格不会变动，乘客线上支付。", null, "我知道了").cancelable(true).show();
                break;

            case R.id.ivTogetherRideModeTips:
                getProgressDialog().setContent("听单模式", getString(R.string.monitor_mode_tips), null, "我知道了").cancelable(true).show();
                break;

            case R.id.etNormalRideOnlySameWayDestination:
                // The picked destination comes back through onActivityResult under code 100.
                LocationProvideActivity.start(this, 100);
                break;

            case R.id.tvSettingBack:
                finishWithAnimation();
                break;

            case R.id.tvSettingDone:
                // The save only starts here, and the event below is logged straight away, before
                // the callback reports any result.
                saveProfile();
                Map<String, Object> map = new HashMap<>();
                map.put("is_listening", OrderMonitor.isMonitoring() ? 1 : 0);
                map.put("is_carpool_realtime", dispatchProfile != null && dispatchProfile.isTogetherRealTimeRideEnable() ? 1 : 0);
                map.put("is_carpool_order", dispatchProfile != null && dispatchProfile.isTogetherBookRideEnable() ? 1 : 0);
                map.put("carpool_realtime_radiu", String.valueOf(dispatchProfile != null ? dispatchProfile.getTogether_listen_range_distance() : 0));
                map.put("listen_type", dispatchProfile != null && dispatchProfile.isTogetherRideDispatchEnable() ? 1 : 2);
                map.put("is_select_discount", dispatchProfile != null && dispatchProfile.isSpecialOfferRideSelected() ? 1 : 0);
                TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_listenSetting_save_click", map);
                break;

            default:
        }
    };

    // ── 辅助方法 ────────────────────────────────────────────────

    private String readHelpOldText() {
        // Prefers the server text and falls back to the resource when dynamicText is null or the
        // text is empty.
        if (dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldText())) {
            return dynamicText.getRadioSettings_HelpOldText();
        }
        return getString(R.string.accept_old_people_item_title);
    }

    /**
     * A distance of 99999 shows switchRow (only while real-time is on) and hides seekRow. Any
     * other distance does the reverse and sets the label and the bar.
     */
    private void bindRadiusRow(@Nullable View switchRow, @Nullable View seekRow,
                                @NonNull TextView radiusLabel, @NonNull SeekBar seekBar, int listenDistance) {
        if (listenDistance == 99999) {
            if (switchRow != null) {
                switchRow.setVisibility(realtimeRideEnabled ? View.VISIBLE : View.GONE);
            }
            if (seekRow != null) {
                seekRow.setVisibility(View.GONE);
            }
        } else {
            if (switchRow != null) {
                switchRow.setVisibility(View.GONE);
            }
            if (seekRow != null) {
                seekRow.setVisibility(realtimeRideEnabled ? View.VISIBLE : View.GONE);
            }
            // For example, 3000 m gives 3.0 km, a label of 3.0km and progress 3.0 × 2 − 2 = 4.
            float km = listenDistance / 1000.0f;
            radiusLabel.setText(formatRadius(km));
            seekBar.setProgress(kmToProgress(km));
        }
    }

    private String formatRadius(float km) {
        return String.format(Locale.getDefault(), "%.1fkm", km);
    }

    private float progressToKm(int progress) {
        // Progress 0 gives 1.0 km and progress 8 gives 5.0 km.
        return (progress + 2) * 0.5f;
    }

    private int kmToProgress(float km) {
        // This is the inverse of progressToKm, and it truncates. For example, 1700 m gives 1.7 × 2
        // − 2 = 1.4, so progress 1, while the label still reads 1.7km.
        return (int) (km * 2 - 2);
    }

    private boolean isAudioAvailable() {
        // The system service is looked up only once; later calls reuse the cached manager.
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager != null;
    }

    private void speakMessage(String msg) {
        // Each prompt goes through ExecutorHelper.execute rather than calling
        // DispatchManager.speak inline, wrapped with the argument 1.
        ExecutorHelper.execute(() -> DispatchManager.getInstance().speak(new VoiceEntityWrapper(msg, 1)));
    }

    public static void startOrderPrefSettings(BaseActivity activity) {
        Intent intent = new Intent(activity, OrderPrefSettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sets the tabs first, then selects tab 0 when isFirst is true and tab 1 otherwise.
     */
    private void bindSlideSwitch(SlideSwitchButton view, List<String> options, boolean isFirst) {
        view.setTabs(options);
        if (isFirst) {
            view.setIndexInvalidate(0);
        } else {
            view.setIndexInvalidate(1);
        }
    }

    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeReceiver();
        // The receiver listens for the system volume-change broadcast action string.
        registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    private void unregisterVolumeReceiver() {
        // The null check and reset make a second unregister call do nothing.
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
    }

    private void refreshVolumeDisplay() {
        if (isAudioAvailable()) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            String label;
            // A volume of 0 or below reads as muted and the stream maximum reads as maximum.
            // Otherwise the value is a truncated percentage, so 7 of 15 gives 46%.
            if (current <= 0) {
                label = "已静音";
            } else if (current == max) {
                label = "最大音量";
            } else {
                label = String.format(Locale.getDefault(), "%d%%", (int) (((float) current / max) * 100f));
            }
            binding.monitorRadiusCaption.setText(label);
            binding.volumeSeekBar.setProgress(current);
        }
    }

    private void showPriorityDispatchTipIfNeeded() {
        // The counter starts at 0. Calls that see 0, 1 or 2 show the tip and store 1, 2 or 3; once
        // the counter reaches 3 the tip stops.
        int count = getNoticeWindowCount();
        if (count < 3) {
            saveNoticeWindowCount(count + 1);
            getProgressDialog().setContent("优先指派",
                    getString(R.string.monitor_mode_dispatch_tips),
                    "", "我知道了").cancelable(true).show();
        }
    }

    private void showOldPeopleDialog() {
        // The stored flag is set before the dialog opens, so the dialog appears once for the life
        // of the stored preferences.
        if (PrefStore.getInstance().getBoolean("has_shown_old_people_check_on_dialog", false)) {
            return;
        }
        PrefStore.getInstance().putBoolean("has_shown_old_people_check_on_dialog", true);
        String title = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
                ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
                : getString(R.string.accept_old_people_dialog_title);
        String content = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_NormalHelpOldAlertText())
                ? dynamicText.getRadioSettings_NormalHelpOldAlertText()
                : getString(R.string.accept_old_people_dialog_for_normal_driver);
        getProgressDialog().setContent(title, content, null, "我知道了").cancelable(true).show();
    }

    // 爱心车队司机不能关闭助老开关，恢复勾选并提示
    private boolean showLoveTeamDialog() {
        // The listener is removed before setChecked(true) so that re-checking does not re-enter
        // onCheckedChanged, and then it is restored.
        if (UserSession.getInstance().isFlagged()) {
            binding.heatBroadcastSwitch.setOnCheckedChangeListener(null);
            binding.heatBroadcastSwitch.setChecked(true);
            binding.heatBroadcastSwitch.setOnCheckedChangeListener(checkedListener);
            String title = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_HelpOldAlertTitleText())
                    ? dynamicText.getRadioSettings_HelpOldAlertTitleText()
                    : getString(R.string.accept_old_people_dialog_title);
            String content = dynamicText != null && !TextUtils.isEmpty(dynamicText.getRadioSettings_LoveQueueHelpOldAlertText())
                    ? dynamicText.getRadioSettings_LoveQueueHelpOldAlertText()
                    : getString(R.string.accept_old_people_dialog_for_love_team_driver);
            getProgressDialog().setContent(title, content, null, "我知道了").cancelable(true).show();
            // Returning true tells the caller to stop, leaving help_oldman_switch and
            // helpOldEnabled unchanged.
            return true;
        }
        return false;
    }

    private void updateSamewayView(boolean show) {
        // The destination row needs both real-time on and show true; an empty or missing address
        // clears the field.
        if (realtimeRideEnabled && show) {
            binding.pickUpOrderGroup.setVisibility(View.VISIBLE);
            if (dispatchProfile.sameway_point != null && !TextUtils.isEmpty(dispatchProfile.sameway_point.short_address)) {
                binding.sameWayDestinationInput.setText(dispatchProfile.sameway_point.short_address);
            } else {
                binding.sameWayDestinationInput.setText(null);
            }
        } else {
            binding.pickUpOrderGroup.setVisibility(View.GONE);
        }
    }

    private void updateSamewayListen(boolean checked) {
        if (checked) {
            // Same-way listening is stored as on only when there is a dispatch count above 0 and a
            // destination point; otherwise it stays 0 even though checked is true.
            if (dispatchProfile.sameway_dispatch_num > 0 && dispatchProfile.sameway_point != null) {
                dispatchProfile.listen_sameway = 1;
                speakMessage("仅听顺路单已开启,目的地:" + dispatchProfile.sameway_point.short_address);
            } else {
                dispatchProfile.listen_sameway = 0;
            }
        } else {
            dispatchProfile.listen_sameway = 0;
            speakMessage("仅听顺路单已关闭");
        }
        // The field follows checked even when listen_sameway stayed 0, so the destination row
        // still opens and a place can be picked.
        sameWayListenEnabled = checked;
        updateSamewayView(checked);
    }

    private void saveSamewayHistory(LocationItem data) {
        // The history entry is skipped entirely when the message database is not ready.
        if (MessageDb.isDatabaseReady()) {
            SameWayHistory history = new SameWayHistory(data.shortAddress, data.longAddress, data.latitude, data.longitude,
                    System.currentTimeMillis(), data.coordType);
            MessageDb.getInstance().saveOrUpdateHistory(history);
        }
    }

    private void saveNoticeWindowCount(int count) {
        // Backing store for the tip counter read by showPriorityDispatchTipIfNeeded.
        PrefStore.getInstance().putInt("sp_mode_notice_window", count);
    }

    private int getNoticeWindowCount() {
        return PrefStore.getInstance().getInt("sp_mode_notice_window", 0);
    }

    // ── BroadcastReceiver ───────────────────────────────────────

    public class VolumeReceiver extends BroadcastReceiver {
        public VolumeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is re-checked before refreshing, so any other intent delivered here is
            // ignored.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                refreshVolumeDisplay();
            }
        }
    }

    private void updateSaveButton() {
        // The view is enabled when at least one of real-time or booked is on. With both off it is
        // disabled and the invalid-config dialog is shown.
        boolean enabled = realtimeRideEnabled || bookRideEnabled;
        binding.specialOfferOrderTitle.setEnabled(enabled);
        if (!enabled) {
            getProgressDialog().setContent(getString(R.string.monitor_config_invalid), "", "", "我知道了").cancelable(true).show();
        }
    }
}

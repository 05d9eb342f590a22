/*
 * Screen where a driver edits order-listening preferences: real-time and reservation orders, auto
 * bidding, hand bidding, heat broadcast, the floating window, listening radius, dispatch mode and
 * a same-way-only destination. onCreate loads the dispatch profile and city config from
 * DispatchManager, fills every control from them, and then attaches listener objects that call
 * back through the public static accessors at the end of the class. Switch changes, whether from
 * those listeners or from a location-pick result, go through applySwitchState, which updates the
 * shared driverProfile and can speak a voice tip. The profile goes back to
 * DispatchManager.updateDispatchProfile on back press or through saveProfileOf, with prefer_type
 * rebuilt from the listenRealTime and listenReservation flags. A broadcast receiver, registered in
 * loadSettings and unregistered in onDestroy, keeps the volume bar and its label in step with
 * system volume changes.
 */
package com.belralor.taxidriver.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.kit.business.base.util.DelayedHandler;
import common.kit.business.base.util.FloatWindowHelper;
import com.belralor.library.util.DensityUtil;
import common.kit.business.helper.JsonUtil;
import common.kit.business.listener.SingleClickListener;
import common.kit.driver.db.dao.SameWayHistoryStore;
import common.kit.driver.dispatch.DispatchManager;
import common.kit.driver.dispatch.listener.AutoBidSwitchListener;
import common.kit.driver.dispatch.listener.HandBidSwitchListener;
import common.kit.driver.dispatch.listener.HeatVoiceSwitchListener;
import common.kit.driver.dispatch.listener.LocationPickedTask;
import common.kit.driver.dispatch.listener.MonitorModeSlideCallback;
import common.kit.driver.dispatch.listener.OrderScopeSlideCallback;
import common.kit.driver.dispatch.listener.ProfileUpdateCallback;
import common.kit.driver.dispatch.listener.RadiusSeekListener;
import common.kit.driver.dispatch.listener.RealTimeSwitchListener;
import common.kit.driver.dispatch.listener.ReservationSwitchListener;
import common.kit.driver.dispatch.listener.SameWayLevelSlideCallback;
import common.kit.driver.dispatch.listener.SameWaySwitchListener;
import common.kit.driver.dispatch.listener.SettingClickListener;
import common.kit.driver.dispatch.listener.SuspendWindowSwitchListener;
import common.kit.driver.dispatch.listener.VolumeSeekListener;
import common.kit.driver.voice.VoiceMessage;
import common.kit.library.config.ConfigCache;
import common.kit.library.storage.PreferenceStore;
import common.kit.library.ui.dialog.DialogHelper;

import com.belralor.business.entity.CommonConfigEntity;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.db.sqlentity.SameWayHistory;
import com.belralor.taxidriver.entity.CityDispatchConfigEntity;
import com.belralor.taxidriver.entity.DriverDispatchProfileEntity;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.setting.item.LocationItem;
import com.belralor.taxidriver.widget.SlideSwitchButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * Uses the context field and dialogHelper() that come from DidaBaseActivity; the listener classes
 * reach its state only through the static methods at the end.
 */
public class MonitorOrderSettingActivity extends DidaBaseActivity {
	/**
	 * Preference key for the same-way level; saveSameWayHistory writes it and loadSameWayHistory
	 * reads it with a default of 1.
	 */
	public static final String SAMEWAY_LEVEL_KEY = "sameway_level";
	/**
	 * Preference key that holds the last SameWayHistory serialized as JSON.
	 */
	public static final String SAME_WAY_SETTING_KEY = "same_way_setting";
	/**
	 * Request code matched in onActivityResult; results with any other code are only passed to
	 * super.
	 */
	public static final int REQUEST_PICK_LOCATION = 100;

	@BindView(R.id.ll_heat_voice) public RelativeLayout llHeatVioce;
	@BindView(R.id.monitor_root_layout) public ConstraintLayout monitor_root_layout;

	@BindView(R.id.scroll) public NestedScrollView scroll;

	@BindView(R.id.tv_volume_tips) public TextView tvVolumeTips;
	@BindView(R.id.volume_seek) public SeekBar volumeSeek;

	@BindView(R.id.iv_monitor_mode) public ImageView ivMonitorMode;
	@BindView(R.id.rl_monitor_mode) public RelativeLayout rlMonitorMode;
	@BindView(R.id.btn_monitor_mode) public SlideSwitchButton btnMonitorMode;

	@BindView(R.id.tv_setting_done) public TextView tvSettingDone;

	@BindView(R.id.sw_real_time) public ImageView swRealTime;
	@BindView(R.id.tv_real_time_sub_title) public TextView tvRealTimeSubTitle;
	@BindView(R.id.ll_sub_real_time) public LinearLayout llSubRealTime;
	@BindView(R.id.btn_order_scope) public SlideSwitchButton btnOrderScope;
	@BindView(R.id.tv_setRadius) public TextView tvSetRadius;
	@BindView(R.id.listening_radius_bar) public SeekBar listeningRadiusBar;
	@BindView(R.id.tv_auto_tips) public TextView tvAutoTips;

	@BindView(R.id.switch_auto_bid_mode) public ImageView switchAutoBidMode;
	@BindView(R.id.rl_auto_bid) public RelativeLayout rlAutoBid;

	@BindView(R.id.rl_hand_bid) public RelativeLayout rlHandBid;
	@BindView(R.id.iv_hand_order) public ImageView ivHandOrder;
	@BindView(R.id.switch_hand_bid_mode) public ImageView switchHandBidMode;

	@BindView(R.id.iv_heat_voice) public ImageView ivHeatVoice;
	@BindView(R.id.button_heat_voice) public ImageView buttonHeatVoice;

	@BindView(R.id.iv_suspend_window) public ImageView ivSuspendWindow;
	@BindView(R.id.button_suspend_window) public ImageView buttonSuspendWindow;

	@BindView(R.id.rl_same_way_detail) public RelativeLayout rlSameWayDetail;
	@BindView(R.id.rl_same_way_content) public RelativeLayout rlSameWayContent;
	@BindView(R.id.switch_same_way_mode) public ImageView switchSameWayMode;
	@BindView(R.id.tv_same_way_update) public TextView tvSameWayUpdate;
	@BindView(R.id.tv_monitor_same_way_title) public TextView tvMonitorSameWayTitle;
	@BindView(R.id.multi_same_way_level) public SlideSwitchButton multiSameWayLevel;

	@BindView(R.id.tv_reservation_sub_title) public TextView tvReservationSubTitle;
	@BindView(R.id.sw_reservation) public ImageView swReservation;
	@BindView(R.id.iv_same_way_icon) public ImageView ivSameWayIcon;
	@BindView(R.id.tv_same_way) public TextView tvSameWay;

	public int pendingIndex = 0;
	public boolean pendingRefresh;
	public SameWayHistory sameWayHistory;
	public AudioManager audioManager;
	public int maxVolume;
	public VolumeReceiver volumeReceiver;

	/**
	 * Working copies of the profile switches, filled in loadSettings and changed through the
	 * static setters; saveDispatchProfile derives prefer_type from listenRealTime and
	 * listenReservation rather than from driverProfile.prefer_type.
	 */
	public boolean listenRealTime;
	public boolean autoBidding;
	public boolean listenReservation;
	public boolean listenSameWay;
	public boolean heatVoice;
	public boolean beckonTaxi;
	public boolean dirty;
	/**
	 * Radius in kilometres; it stays 1 unless loadSettings finds a custom distance in the profile.
	 */
	public float listeningRadius = 1f;

	/**
	 * Read from the preference key sp_mode_notice_window with default 0 and exposed to listeners
	 * through getNoticeWindowMode.
	 */
	public int noticeWindowMode;

	/**
	 * A single click listener instance is shared by the done button, the same-way row, the root
	 * layout and several info icons.
	 */
	public SingleClickListener clickListener = new SettingClickListener(this);
	public DriverDispatchProfileEntity driverProfile;
	public CityDispatchConfigEntity cityConfig;
	/**
	 * Handed to DispatchManager.updateDispatchProfile on every save.
	 */
	public IndexListener settingCallback = new ProfileUpdateCallback(this);
	/**
	 * Last location returned by the picker; it stays null until a pick succeeds.
	 */
	public LocationItem pickedLocation;

	@Override
	public boolean useCustomTheme() {
		return true;
	}

	/**
	 * Opens the screen with a bottom-in / top-out transition pair instead of the default
	 * animation.
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, MonitorOrderSettingActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_top_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three checks must pass; a cancelled picker or a result without data leaves the
		// profile unchanged.
		if (requestCode == REQUEST_PICK_LOCATION && resultCode == RESULT_OK && data != null) {
			pickedLocation = data.getParcelableExtra("extra_poinfo");
			if (pickedLocation != null && driverProfile != null) {
				// The point object is created lazily so the picked address and coordinates have
				// somewhere to go.
				if (driverProfile.sameway_point == null) {
					driverProfile.sameway_point = new MapPointEntity();
				}
				driverProfile.sameway_point.short_address = pickedLocation.shortAddress;
				driverProfile.sameway_point.longitude = pickedLocation.longitude;
				driverProfile.sameway_point.latitude = pickedLocation.latitude;
				// manual=true makes applySwitchState speak the opening tip with the new
				// destination; the switch still ends up off if no same-way dispatches remain
				// today.
				applySwitchState(R.id.switch_same_way_mode, true, true);
				// The pick is written to the history store only when the store reports it is
				// available; otherwise only the in-memory profile is changed.
				if (SameWayHistoryStore.isAvailable()) {
					sameWayHistory = new SameWayHistory(pickedLocation.shortAddress, pickedLocation.address, pickedLocation.latitude, pickedLocation.longitude, System.currentTimeMillis());
					SameWayHistoryStore.getInstance().save(sameWayHistory);
				}
				// The follow-up task runs 500 ms later on DelayedHandler, after the result has
				// been applied.
				DelayedHandler.postDelayed(new LocationPickedTask(this), 500L);
			}
		}

	}

	@Override public void onBackPressed() {
		// super runs first and closes the screen; the save still runs in the same call and sends
		// the profile to DispatchManager.
		super.onBackPressed();
		saveDispatchProfile();
	}


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: views must be bound before loadSettings touches them, initDispatchData
		// must set driverProfile and cityConfig before loadSettings reads them, and listeners are
		// attached only after the controls are filled, so the setProgress and setIndexInvalidate
		// calls made while loading don't reach the listener objects.
		setContentView(R.layout.activity_order_setting);
		ButterKnife.bind(this);
		initDispatchData();
		loadSettings();
		bindListeners();
		showTip("听单设置");
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// The receiver exists only once loadSettings has run; the null check covers a destroy that
		// happens before then.
		if (volumeReceiver != null) {
			unregisterReceiver(volumeReceiver);
		}
	}

	@Override public void onResume() {
		super.onResume();
		// The floating-window permission can change while the screen is in the background, so the
		// switch image is re-read from FloatWindowHelper on every resume.
		applySwitchState(buttonSuspendWindow.getId(), FloatWindowHelper.hasPermission(this.context), false);
		updateStatusBar();
	}

	@Override
	public boolean shouldUpRecreateTask(Intent targetIntent) {
		return super.shouldUpRecreateTask(targetIntent);
	}

	/**
	 * Restores the saved same-way history and level from preferences. driverProfile must already
	 * be set, as initDispatchData does, because the level is written into it.
	 */
	public void loadSameWayHistory() {
		String history = PreferenceStore.getInstance().getString(SAME_WAY_SETTING_KEY, "");
		sameWayHistory = JsonUtil.fromJson(history, SameWayHistory.class);
		// The level defaults to 1 when none has been saved.
		driverProfile.sameway_level = PreferenceStore.getInstance().getInt(SAMEWAY_LEVEL_KEY, 1);
	}

	/**
	 * Falls back to empty entities when DispatchManager has no profile or city config, so later
	 * code can read driverProfile and cityConfig without null checks.
	 */
	public void initDispatchData() {
		driverProfile = DispatchManager.getInstance().getDispatchProfile();
		if (driverProfile == null) {
			this.driverProfile = new DriverDispatchProfileEntity();
		}
		cityConfig = DispatchManager.getInstance().getCityDispatchConfig();
		if (cityConfig == null) {
			cityConfig = new CityDispatchConfigEntity();
		}
		// A history destination is copied only when a history is already held and the profile has
		// no same-way point of its own.
		if (sameWayHistory != null && driverProfile.sameway_point == null) {
			driverProfile.sameway_point = new MapPointEntity();
			driverProfile.sameway_point.short_address = sameWayHistory.shortAddress;
			driverProfile.sameway_point.longitude = sameWayHistory.longitude;
			driverProfile.sameway_point.latitude = sameWayHistory.latitude;
		}
		// prefer_type 0 is read as 3 here, so real-time and reservation both start on;
		// saveDispatchProfile writes 0 back for that same both-on case.
		if (driverProfile.prefer_type == 0) {
			driverProfile.prefer_type = 3;
		}
	}

	private void loadSettings() {
		// With no cached CommonConfigEntity, the heat-voice and hand-bid rows keep the visibility
		// set in the layout.
		CommonConfigEntity entity = ConfigCache.getInstance().get(CommonConfigEntity.class);
		if (entity != null) {
			if (entity.heat_broadcast_enable == 1) {
				llHeatVioce.setVisibility(View.VISIBLE);
			} else {
				llHeatVioce.setVisibility(View.GONE);
			}
			rlHandBid.setVisibility(entity.RadioSettings_BeckonOrderEnable == 1 ? View.VISIBLE : View.GONE);
		}
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) {
			// The stream's maximum becomes the seek bar range, so progress equals the raw volume
			// step.
			maxVolume = audioManager.getStreamMaxVolume(3);
			volumeSeek.setMax(maxVolume);
			updateVolumeTips();
		}
		// prefer_type is read as bit flags: 1 means reservation, 2 means real-time and 3 means
		// both.
		listenRealTime = driverProfile.prefer_type == 2 || driverProfile.prefer_type == 3;
		autoBidding = driverProfile.auto_bidding != 0;
		// Same-way counts as on only when the profile has it on and at least one same-way dispatch
		// remains today.
		listenSameWay = driverProfile.listen_sameway == 1 && driverProfile.sameway_dispatch_num > 0;
		listenReservation = driverProfile.prefer_type == 1 || driverProfile.prefer_type == 3;
		heatVoice = driverProfile.thermo_report == 1;
		beckonTaxi = driverProfile.beckon_taxi_switch == 1;

		noticeWindowMode = PreferenceStore.getInstance().getInt("sp_mode_notice_window", 0);

		// manual=false sets switch images and profile fields without speaking a tip.
		applySwitchState(swRealTime.getId(), driverProfile.prefer_type == 2 || driverProfile.prefer_type == 3, false);
		applySwitchState(switchAutoBidMode.getId(), driverProfile.auto_bidding != 0, false);
		applySwitchState(switchSameWayMode.getId(), driverProfile.listen_sameway == 1 && driverProfile.sameway_dispatch_num > 0, false);
		applySwitchState(buttonHeatVoice.getId(), driverProfile.thermo_report == 1, false);
		applySwitchState(switchHandBidMode.getId(), driverProfile.beckon_taxi_switch == 1, false);

		updateModeVisibility();
		//智能模式
		btnOrderScope.setTabs(Arrays.asList("智能", "自定义"));
		//仅顺路单
		multiSameWayLevel.setTabs(Arrays.asList("准确到达", "方向一致"));
		//听单模式
		btnMonitorMode.setTabs(Arrays.asList("优先指派", "自主抢单"));

		// 99999 means no fixed listening radius
		if (driverProfile.listen_range_distance == 99999) {
			// Index 0 is the first tab set above, so a radius of 99999 selects the smart tab and
			// hides the radius bar.
			btnOrderScope.setIndexInvalidate(0);
			tvAutoTips.setVisibility(View.VISIBLE);
			tvSetRadius.setVisibility(View.GONE);
			listeningRadiusBar.setVisibility(View.GONE);
		} else {
			btnOrderScope.setIndexInvalidate(1);
			tvAutoTips.setVisibility(View.GONE);
			tvSetRadius.setVisibility(View.VISIBLE);
			listeningRadiusBar.setVisibility(View.VISIBLE);
			// Example: a distance of 2500 gives 2.5 km, so the label reads 2.5km and the progress
			// is 2.5 * 2 - 2 = 3; each progress step is half a kilometre, starting at 1 km.
			listeningRadius = (float) driverProfile.listen_range_distance / 1000;
			tvSetRadius.setText(listeningRadius + "km");
			listeningRadiusBar.setProgress((int) (listeningRadius * 2 - 2));
		}
		//听单模式
		if (driverProfile.system_dispatch_switch == 1) {
			// system_dispatch_switch 1 selects the first dispatch-mode tab, and any other value
			// selects the second.
			btnMonitorMode.setIndexInvalidate(0);
		} else {
			btnMonitorMode.setIndexInvalidate(1);
		}
		// Level 1 selects the first tab and every other value, 0 included, selects the second;
		// updateSameWayDetail instead maps 0 to the first tab and rewrites it as 1.
		if (driverProfile.sameway_level == 1) {
			multiSameWayLevel.setIndexInvalidate(0);
		} else {
			multiSameWayLevel.setIndexInvalidate(1);
		}
		applySwitchState(swReservation.getId(), driverProfile.prefer_type == 1 || driverProfile.prefer_type == 3, false);
		// The receiver is registered once here, and onDestroy unregisters it.
		registerVolumeReceiver();
		applySwitchState(buttonSuspendWindow.getId(), FloatWindowHelper.hasPermission(this.context), false);
	}


	/**
	 * The monitor-mode row and the auto-bid row are never both shown: auto bid appears only when
	 * monitor mode is off and the city config enables auto bidding.
	 */
	private void updateModeVisibility() {
		rlMonitorMode.setVisibility(DispatchManager.getInstance().monitorModeEnabled ? View.VISIBLE : View.GONE);
		if (!DispatchManager.getInstance().monitorModeEnabled && cityConfig.enable_auto_bidding == 1) {
			rlAutoBid.setVisibility(View.VISIBLE);
		} else {
			rlAutoBid.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows or hides the destination and level panel; with no same-way dispatches left, the panel
	 * is hidden whatever checked says.
	 */
	private void updateSameWayDetail(boolean checked) {
		if (driverProfile.sameway_dispatch_num <= 0) {
			rlSameWayDetail.setVisibility(View.GONE);
			return;
		}
		if (checked) {
			setSwitchImage(switchSameWayMode, true);
			rlSameWayDetail.setVisibility(View.VISIBLE);
			if (driverProfile.sameway_point != null) {
				// An empty short address leaves the previous destination text in place.
				if (!TextUtils.isEmpty(driverProfile.sameway_point.short_address)) {
					tvSameWay.setText(driverProfile.sameway_point.short_address);
				}
			}
			// A level of 0 is treated as the first tab and stored as 1, so an unset level saves as
			// 1.
			if (driverProfile.sameway_level == 1 || driverProfile.sameway_level == 0) {
				multiSameWayLevel.setIndexInvalidate(0);
				driverProfile.sameway_level = 1;
			} else {
				multiSameWayLevel.setIndexInvalidate(1);
			}
		} else {
			setSwitchImage(switchSameWayMode, false);
			rlSameWayDetail.setVisibility(View.GONE);
		}
	}

	/**
	 * The done button is disabled and greyed whenever neither real-time nor reservation listening
	 * is on, so at least one order type must stay on.
	 */
	private void updateSettingDoneButton() {
		if (!listenRealTime && !listenReservation) {
			tvSettingDone.setEnabled(false);
			tvSettingDone.setTextColor(getResources().getColor(R.color.skin_ffffffff_6));
			tvSettingDone.setBackgroundColor(getResources().getColor(R.color.skin_e0e3ea_595e70));
		} else {
			tvSettingDone.setEnabled(true);
			tvSettingDone.setTextColor(getResources().getColor(R.color.color_ff292d39));
			tvSettingDone.setBackgroundColor(getResources().getColor(R.color.color_ffffcf1b));
		}
	}

	private void registerVolumeReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
		volumeReceiver = new VolumeReceiver();
		registerReceiver(volumeReceiver, intentFilter);
	}

	/**
	 * Reads the current volume, moves the seek bar to it, and sets the label text and icon: muted
	 * at 0, maximum at maxVolume, and a percentage otherwise.
	 */
	private void updateVolumeTips() {
		if (audioManager != null) {
			int key = audioManager.getStreamVolume(3);
			volumeSeek.setProgress(key);
			String prefix = "";
			Drawable drawable;
			if (key <= 0) {
				drawable = ContextCompat.getDrawable(this, R.drawable.icon_volume_min);
				prefix = "已静音";
			} else if (key == maxVolume) {
				drawable = ContextCompat.getDrawable(this, R.drawable.icon_volume_normal);
				prefix = "最大音量";
			} else {
				drawable = ContextCompat.getDrawable(this, R.drawable.icon_volume_normal);
				// The ratio is formatted to two decimals, parsed back, multiplied by 100 and
				// truncated; for example volume 5 of 10 gives .50, then 0.5, then 50%.
				prefix = "音量:" + (int) (Float.parseFloat(new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US)).format((float) key / maxVolume)) * 100) + "%";
			}
			// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
			// to its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvVolumeTips.setCompoundDrawablePadding(DensityUtil.dp2px(this, 3));
			tvVolumeTips.setCompoundDrawables(drawable, null, null, null);
			tvVolumeTips.setText(prefix);
		}

	}

	/**
	 * Each switch image gets its own listener class holding this activity, while plain taps on
	 * rows and icons share clickListener.
	 */
	private void bindListeners() {
		volumeSeek.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		swRealTime.setOnClickListener(new RealTimeSwitchListener(this));
		switchAutoBidMode.setOnClickListener(new AutoBidSwitchListener(this));
		buttonHeatVoice.setOnClickListener(new HeatVoiceSwitchListener(this));
		buttonSuspendWindow.setOnClickListener(new SuspendWindowSwitchListener(this));
		switchHandBidMode.setOnClickListener(new HandBidSwitchListener(this));
		listeningRadiusBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
		btnOrderScope.setOnSlideCallback(new OrderScopeSlideCallback(this));
		btnMonitorMode.setOnSlideCallback(new MonitorModeSlideCallback(this));
		switchSameWayMode.setOnClickListener(new SameWaySwitchListener(this));
		rlSameWayContent.setOnClickListener(clickListener);
		multiSameWayLevel.setOnSlideCallback(new SameWayLevelSlideCallback(this));
		swReservation.setOnClickListener(new ReservationSwitchListener(this));
		tvSettingDone.setOnClickListener(clickListener);
		tvMonitorSameWayTitle.setOnClickListener(clickListener);
		ivSameWayIcon.setOnClickListener(clickListener);
		ivHeatVoice.setOnClickListener(clickListener);
		monitor_root_layout.setOnClickListener(clickListener);
		ivHandOrder.setOnClickListener(clickListener);
		ivSuspendWindow.setOnClickListener(clickListener);
		ivMonitorMode.setOnClickListener(clickListener);
	}

	/**
	 * Speaks the tip through DispatchManager's voice player, wrapped in a VoiceMessage with type
	 * 1.
	 */
	private void showTip(String tip) {
		DispatchManager.getInstance().playVoice(new VoiceMessage(tip, 1));
	}

	private void setSwitchImage(ImageView view, boolean open) {
		if (open) {
			view.setImageResource(R.drawable.icon_all_switch_open);
		} else {
			view.setImageResource(R.drawable.icon_all_switch_close);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is started right after super.finish, and it applies to every way the
		// screen closes.
		playExitAnimation();
	}

	/**
	 * Central place where a switch id becomes a profile field, a switch image and related views.
	 * manual=true adds a spoken tip; ids that are not listed here fall through with no effect.
	 */
	private void applySwitchState(int resId,boolean open,boolean manual){
		switch (resId){
			// The floating window only changes its image; no profile field stores it.
			case R.id.button_suspend_window:
				setSwitchImage(buttonSuspendWindow,open);
				break;
			case R.id.button_heat_voice:
				if (manual) {
					showTip(getString(open ? R.string.heat_voice_on : R.string.heat_voice_off));
				}
				this.driverProfile.thermo_report = open ? 1 : 0;
				setSwitchImage(buttonHeatVoice,open);
				break;
			case R.id.sw_real_time:
				if (manual) {
					showTip(open ? "听实时订单" : "不听实时订单");
				}
				tvRealTimeSubTitle.setText(open ? "听实时订单" : "不听实时订单");
				if (open) {
					tvRealTimeSubTitle.setVisibility(View.GONE);
					// Setting or clearing bit 2 keeps the reservation bit; for example 1 | 2 = 3
					// when turning on, and 3 & 1 = 1 when turning off.
					driverProfile.prefer_type |= 2;
				} else {
					tvRealTimeSubTitle.setVisibility(View.VISIBLE);
					driverProfile.prefer_type &= 1;
				}
				setSwitchImage(swRealTime,open);
				llSubRealTime.setVisibility(open?View.VISIBLE:View.GONE);
				// The done button state is recomputed from the flag fields, so callers need to
				// update listenRealTime as well for the button to change.
				updateSettingDoneButton();
				break;
			case R.id.switch_auto_bid_mode:
				if (manual) {
					showTip(getString(open ? R.string.auto_bid_turn_on : R.string.auto_bid_turn_off));
				}
				driverProfile.auto_bidding = open ? 1 : 0;
				setSwitchImage(switchAutoBidMode,open);
				break;
			case R.id.switch_hand_bid_mode:
				if (manual) {
					showTip(getString(open ? R.string.hand_voice_on : R.string.hand_voice_off));
				}
				driverProfile.beckon_taxi_switch = open ? 1 : 0;
				setSwitchImage(switchHandBidMode,open);
				break;
			case R.id.sw_reservation:
				if (manual) {
					showTip(open ? "听预约订单" : "不听预约订单");
				}
				tvReservationSubTitle.setText(open ? "听预约订单" : "不听预约订单");
				if (open) {
					tvReservationSubTitle.setVisibility(View.GONE);
					// Mirror of the real-time case for bit 1; for example 3 & 2 = 2 when turning
					// reservation off.
					driverProfile.prefer_type |= 1;
				} else {
					tvReservationSubTitle.setVisibility(View.VISIBLE);
					driverProfile.prefer_type &= 2;
				}
				setSwitchImage(swReservation,open);
				updateSettingDoneButton();
				break;
			case R.id.switch_same_way_mode:
				if (manual) {
					if (open) {
						// No opening tip is spoken without a destination, since the tip text
						// includes the short address.
						if (driverProfile != null && driverProfile.sameway_point != null) {
							showTip("仅听顺路单已开启,目的地:" + driverProfile.sameway_point.short_address);
						}
					} else {
						showTip("仅听顺路单已关闭");
					}
				}
				// Title text showing today's remaining same-way count, with the count coloured
				// apart from the surrounding text.
				SpannableStringBuilder sameWayTitle = new SpanUtils().append("仅听顺路单")
								.setForegroundColor(ContextCompat.getColor(this, R.color.skin_ff292d39))
								.append("(今日剩余")
								.setForegroundColor(ContextCompat.getColor(this, R.color.skin_888da1_2))
								.append(driverProfile.sameway_dispatch_num+"")
								.setForegroundColor(ContextCompat.getColor(this, R.color.skin_292D39_2))
								.append("次)")
								.setForegroundColor(ContextCompat.getColor(this, R.color.skin_888da1_2))
								.create();
				tvMonitorSameWayTitle.setText(sameWayTitle);

				// Same-way is stored as on only when a destination point exists and open is true.
				driverProfile.listen_sameway = driverProfile != null && driverProfile.sameway_point != null && open ? 1 : 0;
				// With no dispatches left, same-way is forced off and the switch is disabled, and
				// no code here enables it again.
				if (driverProfile.sameway_dispatch_num <= 0) {
					driverProfile.listen_sameway = 0;
					switchSameWayMode.setEnabled(false);
					open=false;
				}
				setSwitchImage(switchSameWayMode,open);
				updateSameWayDetail(open);
				break;
			default:
				break;
		}
	}

	/**
	 * Refreshes the volume label when the system broadcasts a volume change; it is registered
	 * dynamically, so it is active only while this activity is registered.
	 */
	private class VolumeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The null checks skip updates that arrive before the views or the audio manager are
			// ready.
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")&&volumeSeek!=null&&audioManager!=null){
				updateVolumeTips();
			}
		}

		private VolumeReceiver() {
		}
	}

	/**
	 * Single-method callback type; settingCallback holds a ProfileUpdateCallback under this type.
	 */
	public interface IndexListener {
		void onIndexChanged(int index);
	}

	/**
	 * A null history is ignored; otherwise the history is stored as JSON together with the
	 * profile's current same-way level.
	 */
	public void saveSameWayHistory(SameWayHistory data) {
		if (data == null) {
			return;
		}
		PreferenceStore.getInstance().putString(SAME_WAY_SETTING_KEY, JsonUtil.toJson(data));
		PreferenceStore.getInstance().putInt(SAMEWAY_LEVEL_KEY, this.driverProfile.sameway_level);
	}

	/**
	 * Converts the two flag fields back into prefer_type and sends the whole profile to
	 * DispatchManager with settingCallback. A missing profile skips the save.
	 */
	private void saveDispatchProfile() {
		if (driverProfile != null) {
			// Both on gives 0, reservation only gives 1, and every other case gives 2, including
			// the case with both off, which the disabled done button is meant to prevent.
			if (listenRealTime && listenReservation) {
				driverProfile.prefer_type = 0;
			} else if (listenReservation) {
				driverProfile.prefer_type = 1;
			} else {
				driverProfile.prefer_type = 2;
			}
			DispatchManager.getInstance().updateDispatchProfile(this.driverProfile, this.settingCallback);
		}
	}

	// Accessors used by the listener classes.

	public static AudioManager getAudioManager(MonitorOrderSettingActivity activity) {
		// The static methods from here on let listener classes in another package read or set this
		// activity's fields and call its private methods; each one touches only the member its
		// name points to.
		return activity.audioManager;
	}

	public static DriverDispatchProfileEntity getDriverProfile(MonitorOrderSettingActivity activity) {
		return activity.driverProfile;
	}

	public static float getListeningRadius(MonitorOrderSettingActivity activity) {
		return activity.listeningRadius;
	}

	public static int getNoticeWindowMode(MonitorOrderSettingActivity activity) {
		return activity.noticeWindowMode;
	}

	public static DialogHelper getDialogHelper(MonitorOrderSettingActivity activity) {
		// getDialogHelper, obtainDialogHelper, fetchDialogHelper, currentDialogHelper,
		// lookupDialogHelper and resolveDialogHelper all return the same activity.dialogHelper().
		return activity.dialogHelper();
	}

	public static boolean isListenSameWay(MonitorOrderSettingActivity activity) {
		return activity.listenSameWay;
	}

	public static boolean isListenReservation(MonitorOrderSettingActivity activity) {
		return activity.listenReservation;
	}

	public static void saveProfileOf(MonitorOrderSettingActivity activity) {
		// Same save path as a back press, for listeners that need to save on their own.
		activity.saveDispatchProfile();
	}

	public static DialogHelper obtainDialogHelper(MonitorOrderSettingActivity activity) {
		return activity.dialogHelper();
	}

	public static DialogHelper fetchDialogHelper(MonitorOrderSettingActivity activity) {
		return activity.dialogHelper();
	}

	public static DialogHelper currentDialogHelper(MonitorOrderSettingActivity activity) {
		return activity.dialogHelper();
	}

	public static void refreshVolume(MonitorOrderSettingActivity activity) {
		// Lets the volume seek listener redraw the label after it changes the volume.
		activity.updateVolumeTips();
	}

	public static DialogHelper lookupDialogHelper(MonitorOrderSettingActivity activity) {
		return activity.dialogHelper();
	}

	public static DialogHelper resolveDialogHelper(MonitorOrderSettingActivity activity) {
		return activity.dialogHelper();
	}

	public static boolean isListenRealTime(MonitorOrderSettingActivity activity) {
		return activity.listenRealTime;
	}

	public static boolean isAutoBidding(MonitorOrderSettingActivity activity) {
		return activity.autoBidding;
	}

	public static boolean isHeatVoice(MonitorOrderSettingActivity activity) {
		return activity.heatVoice;
	}

	public static Context contextOf(MonitorOrderSettingActivity activity) {
		// Returns the context field inherited from the base activity.
		return activity.context;
	}

	public static boolean isBeckonTaxi(MonitorOrderSettingActivity activity) {
		return activity.beckonTaxi;
	}

	public static float setListeningRadius(MonitorOrderSettingActivity activity, float radius) {
		// Each setter returns the value it stored, so a caller can assign and use it in one
		// expression.
		activity.listeningRadius = radius;
		return radius;
	}

	public static boolean setListenReservation(MonitorOrderSettingActivity activity, boolean value) {
		activity.listenReservation = value;
		return value;
	}

	public static boolean setListenRealTime(MonitorOrderSettingActivity activity, boolean value) {
		activity.listenRealTime = value;
		return value;
	}

	public static boolean setAutoBidding(MonitorOrderSettingActivity activity, boolean value) {
		activity.autoBidding = value;
		return value;
	}

	public static boolean setHeatVoice(MonitorOrderSettingActivity activity, boolean value) {
		activity.heatVoice = value;
		return value;
	}

	public static boolean setBeckonTaxi(MonitorOrderSettingActivity activity, boolean value) {
		activity.beckonTaxi = value;
		return value;
	}

	public static boolean setListenSameWay(MonitorOrderSettingActivity activity, boolean value) {
		activity.listenSameWay = value;
		return value;
	}

	public static void changeSwitchState(MonitorOrderSettingActivity activity, int resId, boolean open, boolean manual) {
		// Gives listeners the same switch handling that loading and location picking use.
		activity.applySwitchState(resId, open, manual);
	}

	public static void speakTip(MonitorOrderSettingActivity activity, String tip) {
		// Lets listeners speak a voice tip through DispatchManager.
		activity.showTip(tip);
	}


}

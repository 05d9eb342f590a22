/*
 * Wires thirty-five view fields of MonitorOrderSettingActivity to their views by id, and resets
 * them to null on unbind. The constructor that takes only the activity searches the window's decor
 * view, while the two-argument constructor searches any root it is given. Each lookup throws when
 * the id is absent or the view has another type, so the layout and the field types must stay in
 * step. unbind may run only once, and it drops the activity reference before clearing the fields.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class MonitorOrderSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; afterwards null marks the bindings as cleared.
   */
  public MonitorOrderSettingActivity target;

  @UiThread
  public MonitorOrderSettingActivity_ViewBinding(MonitorOrderSettingActivity target) {
    // The activity must already have its content view set, because the search starts at its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorOrderSettingActivity_ViewBinding(MonitorOrderSettingActivity target, View source) {
    // Every field is assigned from this class, so none of them can be private in the activity.
    this.target = target;

    // The description string, such as "field 'volumeSeek'", only names the field in the exception
    // raised when the view is missing or has the wrong type.
    target.volumeSeek = Utils.findRequiredViewAsType(source, R.id.volume_seek, "field 'volumeSeek'", SeekBar.class);
    target.tvRealTimeSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_time_sub_title, "field 'tvRealTimeSubTitle'", TextView.class);
    target.swRealTime = Utils.findRequiredViewAsType(source, R.id.sw_real_time, "field 'swRealTime'", ImageView.class);
    target.switchAutoBidMode = Utils.findRequiredViewAsType(source, R.id.switch_auto_bid_mode, "field 'switchAutoBidMode'", ImageView.class);
    // The SlideSwitchButton widgets, here and for multiSameWayLevel and btnMonitorMode, are named
    // by their full class name, so these three lookups depend on that widget's package.
    target.btnOrderScope = Utils.findRequiredViewAsType(source, R.id.btn_order_scope, "field 'btnOrderScope'", com.belralor.taxidriver.widget.SlideSwitchButton.class);
    target.listeningRadiusBar = Utils.findRequiredViewAsType(source, R.id.listening_radius_bar, "field 'listeningRadiusBar'", SeekBar.class);
    target.tvSetRadius = Utils.findRequiredViewAsType(source, R.id.tv_setRadius, "field 'tvSetRadius'", TextView.class);
    target.tvAutoTips = Utils.findRequiredViewAsType(source, R.id.tv_auto_tips, "field 'tvAutoTips'", TextView.class);
    target.tvMonitorSameWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_monitor_same_way_title, "field 'tvMonitorSameWayTitle'", TextView.class);
    target.switchSameWayMode = Utils.findRequiredViewAsType(source, R.id.switch_same_way_mode, "field 'switchSameWayMode'", ImageView.class);
    target.tvSameWay = Utils.findRequiredViewAsType(source, R.id.tv_same_way, "field 'tvSameWay'", TextView.class);
    target.tvSameWayUpdate = Utils.findRequiredViewAsType(source, R.id.tv_same_way_update, "field 'tvSameWayUpdate'", TextView.class);
    // The same-way content and detail containers must be RelativeLayout elements in the layout, or
    // binding the whole screen fails.
    target.rlSameWayContent = Utils.findRequiredViewAsType(source, R.id.rl_same_way_content, "field 'rlSameWayContent'", RelativeLayout.class);
    target.rlSameWayDetail = Utils.findRequiredViewAsType(source, R.id.rl_same_way_detail, "field 'rlSameWayDetail'", RelativeLayout.class);
    target.llSubRealTime = Utils.findRequiredViewAsType(source, R.id.ll_sub_real_time, "field 'llSubRealTime'", LinearLayout.class);
    target.tvReservationSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_reservation_sub_title, "field 'tvReservationSubTitle'", TextView.class);
    target.swReservation = Utils.findRequiredViewAsType(source, R.id.sw_reservation, "field 'swReservation'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvSettingDone = Utils.findRequiredViewAsType(source, R.id.tv_setting_done, "field 'tvSettingDone'", TextView.class);
    target.rlAutoBid = Utils.findRequiredViewAsType(source, R.id.rl_auto_bid, "field 'rlAutoBid'", RelativeLayout.class);
    target.multiSameWayLevel = Utils.findRequiredViewAsType(source, R.id.multi_same_way_level, "field 'multiSameWayLevel'", com.belralor.taxidriver.widget.SlideSwitchButton.class);
    target.tvVolumeTips = Utils.findRequiredViewAsType(source, R.id.tv_volume_tips, "field 'tvVolumeTips'", TextView.class);
    target.ivSameWayIcon = Utils.findRequiredViewAsType(source, R.id.iv_same_way_icon, "field 'ivSameWayIcon'", ImageView.class);
    // The class passed here is RelativeLayout, so the element with id ll_heat_voice must be a
    // RelativeLayout or a subclass of it.
    target.llHeatVioce = Utils.findRequiredViewAsType(source, R.id.ll_heat_voice, "field 'llHeatVioce'", RelativeLayout.class);
    target.ivHeatVoice = Utils.findRequiredViewAsType(source, R.id.iv_heat_voice, "field 'ivHeatVoice'", ImageView.class);
    target.buttonHeatVoice = Utils.findRequiredViewAsType(source, R.id.button_heat_voice, "field 'buttonHeatVoice'", ImageView.class);
    // The root ConstraintLayout is found by the same search as the child views, so it must lie
    // under the decor view or under the given source.
    target.monitor_root_layout = Utils.findRequiredViewAsType(source, R.id.monitor_root_layout, "field 'monitor_root_layout'", ConstraintLayout.class);
    target.rlHandBid = Utils.findRequiredViewAsType(source, R.id.rl_hand_bid, "field 'rlHandBid'", RelativeLayout.class);
    target.ivHandOrder = Utils.findRequiredViewAsType(source, R.id.iv_hand_order, "field 'ivHandOrder'", ImageView.class);
    target.switchHandBidMode = Utils.findRequiredViewAsType(source, R.id.switch_hand_bid_mode, "field 'switchHandBidMode'", ImageView.class);
    // This binding attaches no listeners; it only assigns views to fields.
    target.buttonSuspendWindow = Utils.findRequiredViewAsType(source, R.id.button_suspend_window, "field 'buttonSuspendWindow'", ImageView.class);
    target.ivSuspendWindow = Utils.findRequiredViewAsType(source, R.id.iv_suspend_window, "field 'ivSuspendWindow'", ImageView.class);
    target.rlMonitorMode = Utils.findRequiredViewAsType(source, R.id.rl_monitor_mode, "field 'rlMonitorMode'", RelativeLayout.class);
    target.ivMonitorMode = Utils.findRequiredViewAsType(source, R.id.iv_monitor_mode, "field 'ivMonitorMode'", ImageView.class);
    target.btnMonitorMode = Utils.findRequiredViewAsType(source, R.id.btn_monitor_mode, "field 'btnMonitorMode'", com.belralor.taxidriver.widget.SlideSwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local first, so the fields can still be cleared after this.target
    // is set to null.
    MonitorOrderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail the check above.
    this.target = null;

    // Each field set in the constructor is cleared here in the same order, so a field added to one
    // list must also go into the other. Only the activity's references are dropped; the views
    // themselves are left as they are.
    target.volumeSeek = null;
    target.tvRealTimeSubTitle = null;
    target.swRealTime = null;
    target.switchAutoBidMode = null;
    target.btnOrderScope = null;
    target.listeningRadiusBar = null;
    target.tvSetRadius = null;
    target.tvAutoTips = null;
    target.tvMonitorSameWayTitle = null;
    target.switchSameWayMode = null;
    target.tvSameWay = null;
    target.tvSameWayUpdate = null;
    target.rlSameWayContent = null;
    target.rlSameWayDetail = null;
    target.llSubRealTime = null;
    target.tvReservationSubTitle = null;
    target.swReservation = null;
    target.scroll = null;
    target.tvSettingDone = null;
    target.rlAutoBid = null;
    target.multiSameWayLevel = null;
    target.tvVolumeTips = null;
    target.ivSameWayIcon = null;
    target.llHeatVioce = null;
    target.ivHeatVoice = null;
    target.buttonHeatVoice = null;
    target.monitor_root_layout = null;
    target.rlHandBid = null;
    target.ivHandOrder = null;
    target.switchHandBidMode = null;
    target.buttonSuspendWindow = null;
    target.ivSuspendWindow = null;
    target.rlMonitorMode = null;
    target.ivMonitorMode = null;
    target.btnMonitorMode = null;
  }
}

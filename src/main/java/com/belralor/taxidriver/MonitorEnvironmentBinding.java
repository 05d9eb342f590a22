/*
 * Gives typed access to the monitor-environment check screen. That covers six
 * MonitorOrderCheckLayout check rows, a Lottie animation, a swipe-refresh container, a toolbar and
 * three text views. The inflate and bind overloads all route to
 * activity_monitor_environment_check, using the default component when none is given. The
 * constructor's parameters run in a different order from the field declarations, so a subclass
 * must pass views by parameter position.
 */
package com.belralor.taxidriver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.setting.widget.MonitorOrderCheckLayout;

public abstract class MonitorEnvironmentBinding extends ViewDataBinding {
  /**
   * The numbered check rows are set up, each with its own title and description text, by the
   * concrete binding.
   */
  @NonNull
  public final MonitorOrderCheckLayout checkItem4;

  @NonNull
  public final MonitorOrderCheckLayout checkItem2;

  @NonNull
  public final MonitorOrderCheckLayout checkItem1;

  @NonNull
  public final MonitorOrderCheckLayout checkItem3;

  @NonNull
  public final MonitorOrderCheckLayout checkItem5;

  @NonNull
  public final MonitorOrderCheckLayout checkItem6;

  @NonNull
  public final LottieAnimationView lavMonitorCheck;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvCheckRefresh;

  @NonNull
  public final TextView tvMonitorCheckResult;

  @NonNull
  public final TextView tvOneKey;

  /**
   * The order is the animation first, then check items 4, 2, 1, 3, 5, 6. Since all six rows share
   * one type, swapping two of them still compiles but wires the rows wrongly.
   */
  public MonitorEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavMonitorCheck, MonitorOrderCheckLayout checkItem4,
      MonitorOrderCheckLayout checkItem2, MonitorOrderCheckLayout checkItem1,
      MonitorOrderCheckLayout checkItem3, MonitorOrderCheckLayout checkItem5,
      MonitorOrderCheckLayout checkItem6, SwipeRefreshLayout swipeRefresh, CommonToolBar toolBar,
      TextView tvCheckRefresh, TextView tvMonitorCheckResult, TextView tvOneKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItem4 = checkItem4;
    this.checkItem2 = checkItem2;
    this.checkItem1 = checkItem1;
    this.checkItem3 = checkItem3;
    this.checkItem5 = checkItem5;
    this.checkItem6 = checkItem6;
    this.lavMonitorCheck = lavMonitorCheck;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.tvCheckRefresh = tvCheckRefresh;
    this.tvMonitorCheckResult = tvMonitorCheckResult;
    this.tvOneKey = tvOneKey;
  }

  @NonNull
  public static MonitorEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the screen to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorEnvironmentBinding>inflateInternal(inflater, R.layout.activity_monitor_environment_check, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout params.
    return ViewDataBinding.<MonitorEnvironmentBinding>inflateInternal(inflater, R.layout.activity_monitor_environment_check, null, false, component);
  }

  public static MonitorEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_monitor_environment_check.
    return (MonitorEnvironmentBinding)bind(component, view, R.layout.activity_monitor_environment_check);
  }
}

/*
 * Holds typed references to the views of the cruising-taxi home screen layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each inflate or bind overload without a component argument fetches the default component from
 * DataBindingUtil and forwards to its deprecated counterpart. That counterpart calls into
 * ViewDataBinding with R.layout.activity_cruising_taxi_home. The concrete subclass supplies the
 * view objects through the constructor, so every public view field is final and assigned once.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/**
 * Abstract so the binding machinery can return the subclass that maps the views; callers reach
 * widgets through the final fields instead of looking them up.
 */
public abstract class ActivityCruisingTaxiHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCruisingInfo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatSeekBar skbDistance;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvModifySeekBarTips;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRouteDistanceSettingsTitle;

  @NonNull
  public final TextView tvRouteDistanceSettingsValue;

  @NonNull
  public final TextView tvStartCruise;

  @NonNull
  public final TextView tvTaxiNum;

  @NonNull
  public final View vDivider;

  /**
   * The view arguments arrive already located in the inflated hierarchy; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks, and the subclass passes zero.
   */
  public ActivityCruisingTaxiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCruisingInfo, FrameLayout flContainer, AppCompatSeekBar skbDistance,
      TextView tvBack, TextView tvLocationName, TextView tvModifySeekBarTips, TextView tvOrderNum,
      TextView tvRouteDistanceSettingsTitle, TextView tvRouteDistanceSettingsValue,
      TextView tvStartCruise, TextView tvTaxiNum, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCruisingInfo = clCruisingInfo;
    this.flContainer = flContainer;
    this.skbDistance = skbDistance;
    this.tvBack = tvBack;
    this.tvLocationName = tvLocationName;
    this.tvModifySeekBarTips = tvModifySeekBarTips;
    this.tvOrderNum = tvOrderNum;
    this.tvRouteDistanceSettingsTitle = tvRouteDistanceSettingsTitle;
    this.tvRouteDistanceSettingsValue = tvRouteDistanceSettingsValue;
    this.tvStartCruise = tvStartCruise;
    this.tvTaxiNum = tvTaxiNum;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ActivityCruisingTaxiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and leaves the attach decision to the caller:
    // attachToRoot true adds the inflated view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCruisingTaxiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCruisingTaxiHomeBinding>inflateInternal(inflater, R.layout.activity_cruising_taxi_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCruisingTaxiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCruisingTaxiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the XML root are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityCruisingTaxiHomeBinding>inflateInternal(inflater, R.layout.activity_cruising_taxi_home, null, false, component);
  }

  public static ActivityCruisingTaxiHomeBinding bind(@NonNull View view) {
    // Wraps an existing view tree, for example one already set as an activity's content, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCruisingTaxiHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id, so the result is the binding
    // created for that layout.
    return (ActivityCruisingTaxiHomeBinding)bind(component, view, R.layout.activity_cruising_taxi_home);
  }
}

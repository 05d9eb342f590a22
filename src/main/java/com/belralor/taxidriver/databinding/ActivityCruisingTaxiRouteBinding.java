/*
 * Exposes three views of the cruising-taxi route layout, a container and two labels, and provides
 * static factories that inflate R.layout.activity_cruising_taxi_route or wrap an existing view
 * tree. The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated ones. Those deprecated overloads do the work in ViewDataBinding. The
 * subclass locates the views and hands them to the constructor, which stores each one once.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ActivityCruisingTaxiRouteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Each view argument goes into a final field; the parameter order must match the order of the
   * casts the subclass passes.
   */
  public ActivityCruisingTaxiRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvBack, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvBack = tvBack;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static ActivityCruisingTaxiRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root at once or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCruisingTaxiRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCruisingTaxiRouteBinding>inflateInternal(inflater, R.layout.activity_cruising_taxi_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCruisingTaxiRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCruisingTaxiRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCruisingTaxiRouteBinding>inflateInternal(inflater, R.layout.activity_cruising_taxi_route, null, false, component);
  }

  public static ActivityCruisingTaxiRouteBinding bind(@NonNull View view) {
    // Binds a tree that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCruisingTaxiRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup produces, which is what makes this cast hold.
    return (ActivityCruisingTaxiRouteBinding)bind(component, view, R.layout.activity_cruising_taxi_route);
  }
}

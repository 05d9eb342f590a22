/*
 * Holds typed references to the five views of the activity_together_ride_detail layout: a
 * ConstraintLayout, two FrameLayouts, a MaterialProgress and a TextView. It also supplies static
 * factories to inflate that layout or bind a view already inflated from it. It declares no
 * bindable variable, so these fields are its whole surface, filled once by the constructor and
 * never reassigned.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.widget.MaterialProgress;
import com.belralor.taxidriver.R;

public abstract class ActivityTogetherRideDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoadingParent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final MaterialProgress progress;

  @NonNull
  public final TextView tvLoading;

  /**
   * Stores the views the subclass located; because the fields are final, a binding always points
   * at the same view objects.
   */
  public ActivityTogetherRideDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoadingParent, FrameLayout container,
      FrameLayout flMapContainer, MaterialProgress progress, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoadingParent = clLoadingParent;
    this.container = container;
    this.flMapContainer = flMapContainer;
    this.progress = progress;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static ActivityTogetherRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTogetherRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_together_ride_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTogetherRideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTogetherRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_together_ride_detail, null, false, component);
  }

  public static ActivityTogetherRideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTogetherRideDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_together_ride_detail; bind(view) reaches here
    // with the default component.
    return (ActivityTogetherRideDetailBinding)bind(component, view, R.layout.activity_together_ride_detail);
  }
}

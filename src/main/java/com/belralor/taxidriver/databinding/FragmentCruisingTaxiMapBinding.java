/*
 * Abstract binding for fragment_cruising_taxi_map that holds its nine id'd views, two guidelines
 * among them, as final fields set once in the constructor. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind, and both produce the concrete binding class for the layout.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_cruising_taxi_map.xml. */
public abstract class FragmentCruisingTaxiMapBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView lowProbabilityTips;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout probabilityLayout;

  @NonNull
  public final TextView probabilityValue;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView waitingTimeValue;

  /**
   * The subclass passes the views in this parameter order, each cast from its mapped slot.
   */
  protected FragmentCruisingTaxiMapBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideLine, ImageView gradeIcon, ImageView locationIcon, TextView lowProbabilityTips, FrameLayout mapContainer, LinearLayout probabilityLayout, TextView probabilityValue, Guideline topGuideLine, TextView waitingTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideLine = bottomGuideLine;
    this.gradeIcon = gradeIcon;
    this.locationIcon = locationIcon;
    this.lowProbabilityTips = lowProbabilityTips;
    this.mapContainer = mapContainer;
    this.probabilityLayout = probabilityLayout;
    this.probabilityValue = probabilityValue;
    this.topGuideLine = topGuideLine;
    this.waitingTimeValue = waitingTimeValue;
  }

  @NonNull
  public static FragmentCruisingTaxiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills in for callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCruisingTaxiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params to the inflated view.
    return ViewDataBinding.<FragmentCruisingTaxiMapBinding>inflateInternal(inflater, R.layout.fragment_cruising_taxi_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCruisingTaxiMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false give a detached view, for callers that add it themselves.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCruisingTaxiMapBinding bind(@NonNull View view) {
    // The view passed in must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCruisingTaxiMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the layout id yields.
    return (FragmentCruisingTaxiMapBinding) bind(component, view, R.layout.fragment_cruising_taxi_map);
  }
}

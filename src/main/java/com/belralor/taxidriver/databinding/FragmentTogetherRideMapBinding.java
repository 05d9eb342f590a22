/*
 * Holds the views of the shared-ride map layout: two image views and two FrameLayout containers.
 * It is created by inflating that layout or by binding an existing view. Every inflate form ends
 * in ViewDataBinding.inflateInternal with the layout id, and bind casts the result of the
 * inherited lookup. The forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_together_ride_map.xml. */
public abstract class FragmentTogetherRideMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOverview;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout subRideLayout;

  /**
   * The four view arguments are stored as they are. Because the ImageView pair and the FrameLayout
   * pair are each interchangeable by type, callers must keep the order ivOverview, ivTraffic,
   * mapContainer, subRideLayout.
   */
  protected FragmentTogetherRideMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOverview, ImageView ivTraffic, FrameLayout mapContainer, FrameLayout subRideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOverview = ivOverview;
    this.ivTraffic = ivTraffic;
    this.mapContainer = mapContainer;
    this.subRideLayout = subRideLayout;
  }

  @NonNull
  public static FragmentTogetherRideMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTogetherRideMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root; otherwise root only shapes the new
    // view's layout params.
    return ViewDataBinding.<FragmentTogetherRideMapBinding>inflateInternal(inflater, R.layout.fragment_together_ride_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTogetherRideMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attach false, the root gets no layout params from the XML and the
    // caller attaches it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherRideMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherRideMapBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is passed through to the lookup unchanged.
    return (FragmentTogetherRideMapBinding) bind(component, view, R.layout.fragment_together_ride_map);
  }
}

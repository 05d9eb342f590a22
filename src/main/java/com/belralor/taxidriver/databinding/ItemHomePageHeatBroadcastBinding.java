/*
 * Declares the handle for the heat broadcast row. It exposes the LottieAnimationView, while a
 * HomePageHeatBroadcastViewHolder set through setViewHolder drives the rest. Every inflate
 * overload ends in inflateInternal with R.layout.item_home_page_heat_broadcast. bind wraps a view
 * already inflated from that layout and uses the default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import com.airbnb.lottie.LottieAnimationView;
import com.belralor.taxidriver.home.viewholder.HomePageHeatBroadcastViewHolder;
import com.belralor.taxidriver.R;

/**
 * Binding of R.layout.item_home_page_heat_broadcast: one field per view with an id.
 */
public abstract class ItemHomePageHeatBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieBroadcast;

  /**
   * Public and bindable. The subclass reads it both while binding and when a click arrives, so
   * replacing it changes which holder later clicks reach.
   */
  @Bindable
  public HomePageHeatBroadcastViewHolder mViewHolder;

  /**
   * The subclass passes in the animation view after mapBindings has found it in slot 4.
   */
  public ItemHomePageHeatBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieBroadcast = lottieBroadcast;
  }

  /**
   * Implementations store the holder, set a dirty bit and schedule a rebind.
   */
  public abstract void setViewHolder(@Nullable HomePageHeatBroadcastViewHolder viewHolder);

  @Nullable
  public HomePageHeatBroadcastViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageHeatBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomePageHeatBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageHeatBroadcastBinding>inflateInternal(inflater, R.layout.item_home_page_heat_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageHeatBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back unattached and gets no parent layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePageHeatBroadcastBinding bind(@NonNull View view) {
    return (ItemHomePageHeatBroadcastBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_page_heat_broadcast);
  }
}

/*
 * Gives typed access to the two views of the layout_ads layout and builds or looks up that binding
 * through static factories that go through the androidx data binding base class.
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.DidaViewPager;

public abstract class AdsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final DidaViewPager adsViewPager;

  /**
   * Keeps the view references the subclass pulled from the mapped view tree; they are final, so
   * they stay the same for the binding's whole life.
   */
  public AdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, DidaViewPager adsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.adsViewPager = adsViewPager;
  }

  @NonNull
  public static AdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default binding component; attachToRoot true adds the new view to root,
    // while false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsBinding>inflateInternal(inflater, R.layout.layout_ads, root, attachToRoot, component);
  }

  @NonNull
  public static AdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is attached nowhere and gets no parent layout
    // parameters, so the caller must add it to a view group.
    return ViewDataBinding.<AdsBinding>inflateInternal(inflater, R.layout.layout_ads, null, false, component);
  }

  public static AdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the layout_ads binding of an existing view and casts it to this
    // type.
    return (AdsBinding)bind(component, view, R.layout.layout_ads);
  }
}

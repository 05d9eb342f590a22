/*
 * Exposes three tab labels and an indicator view from layout_home_tab_switch, and offers static
 * factories that inflate the layout or wrap an already inflated view through the data binding base
 * class.
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class HomeSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final TextView thirdTabText;

  @NonNull
  public final View tabIndicator;

  /**
   * Keeps the four view references passed in by the subclass; they are final and marked non-null,
   * so the subclass has to supply each one.
   */
  public HomeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTabText, TextView secondTabText, TextView thirdTabText, View tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.thirdTabText = thirdTabText;
    this.tabIndicator = tabIndicator;
  }

  @NonNull
  public static HomeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; with attachToRoot false, root is used only to create
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSwitchBinding>inflateInternal(inflater, R.layout.layout_home_tab_switch, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attach is false, the returned root is unattached and carries
    // no parent layout parameters.
    return ViewDataBinding.<HomeSwitchBinding>inflateInternal(inflater, R.layout.layout_home_tab_switch, null, false, component);
  }

  public static HomeSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the layout_home_tab_switch binding for the given view and casts it to
    // this type.
    return (HomeSwitchBinding)bind(component, view, R.layout.layout_home_tab_switch);
  }
}

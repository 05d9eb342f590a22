/*
 * Gives typed access to the activity_bar_item_view layout: an icon ImageView, a text TextView and
 * one bindable variable, mParentBinding, which holds a binding of this same type. The getter is
 * defined here, while the setter is abstract and supplied by the concrete subclass. The static
 * inflate and bind factories create the layout or attach to an existing view, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ActivityBarItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adText;

  @Bindable
  public ActivityBarItemViewBinding mParentBinding;

  public ActivityBarItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, TextView adText) {
    // The concrete subclass passes a local field count of 1 here, one slot for observing the
    // parent binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.adText = adText;
  }

  @Nullable
  public ActivityBarItemViewBinding getParentBinding() {
    return mParentBinding;
  }

  /**
   * Abstract so that the concrete subclass can store the value, which setVariable also reaches by
   * variable id.
   */
  public abstract void setParentBinding(@Nullable ActivityBarItemViewBinding parentBinding);

  @NonNull
  public static ActivityBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params and attachToRoot decides whether the item view is added to
    // root right away.
    return ViewDataBinding.<ActivityBarItemViewBinding>inflateInternal(inflater, R.layout.activity_bar_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBarItemViewBinding>inflateInternal(inflater, R.layout.activity_bar_item_view, null, false, component);
  }

  public static ActivityBarItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the view must come from activity_bar_item_view
    // for the cast to hold.
    return (ActivityBarItemViewBinding)bind(component, view, R.layout.activity_bar_item_view);
  }
}

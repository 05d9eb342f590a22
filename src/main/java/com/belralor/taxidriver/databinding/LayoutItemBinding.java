/*
 * Typed handle to layout_item, which exposes no child views and one bindable PlaceholderItem. The
 * inflate and bind overloads hand R.layout.layout_item to the ViewDataBinding library, and those
 * without a component use DataBindingUtil's default. setItem is left to the concrete subclass, and
 * getItem returns the last value set.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.PlaceholderItem;

public abstract class LayoutItemBinding extends ViewDataBinding {
  /**
   * Null until setItem stores an item here.
   */
  @Bindable
  public PlaceholderItem mItem;

  public LayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PlaceholderItem item);

  @Nullable
  public PlaceholderItem getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.layout_item, null, false, component);
  }

  public static LayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_item rather than inflating a new one.
    return (LayoutItemBinding)bind(component, view, R.layout.layout_item);
  }
}

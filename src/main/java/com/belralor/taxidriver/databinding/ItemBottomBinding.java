/*
 * Base type for the item_bottom layout binding, with one BottomItem variable. The static inflate
 * overloads create a new view from item_bottom, and the bind overloads attach to an existing one.
 * Overloads without a component use DataBindingUtil's default component.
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

import app.home.items.BottomItem;

public abstract class ItemBottomBinding extends ViewDataBinding {
  /**
   * Held for callers of getBottom; the implementation stores it but binds nothing from it.
   */
  @Bindable
  public BottomItem mBottom;

  public ItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BottomItem getBottom() {
    return mBottom;
  }

  public abstract void setBottom(@Nullable BottomItem bottom);

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomBinding>inflateInternal(inflater, R.layout.item_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemBottomBinding>inflateInternal(inflater, R.layout.item_bottom, null, false, component);
  }

  public static ItemBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_bottom.
    return (ItemBottomBinding)bind(component, view, R.layout.item_bottom);
  }
}

/*
 * Binding for the item_tool_empty layout, which exposes no views or variables beyond the root. The
 * static inflate and bind overloads supply the default DataBindingComponent when none is given.
 * They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ItemToolEmptyBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to assign.
   */
  public ItemToolEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the parent supplies layout parameters without the view being added to
   * it.
   */
  @NonNull
  public static ItemToolEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolEmptyBinding>inflateInternal(inflater, R.layout.item_tool_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToolEmptyBinding>inflateInternal(inflater, R.layout.item_tool_empty, null, false, component);
  }

  public static ItemToolEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_tool_empty.
   */
  @Deprecated
  public static ItemToolEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolEmptyBinding)bind(component, view, R.layout.item_tool_empty);
  }
}

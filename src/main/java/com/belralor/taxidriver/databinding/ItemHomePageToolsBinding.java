/*
 * Declares the binding for the tools row layout. It exposes the RecyclerView found in that layout
 * and a bindable ToolsViewHolder slot, while the concrete subclass decides how setting that holder
 * affects the views. Every static inflate and bind helper ends in ViewDataBinding's internal
 * inflate or bind for R.layout.item_home_page_tools. When the caller gives no component,
 * DataBindingUtil's default component is filled in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.ToolsViewHolder;

public abstract class ItemHomePageToolsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ToolsViewHolder mViewHolder;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  public ItemHomePageToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the holder in mViewHolder, which getViewHolder returns unchanged.
   */
  public abstract void setViewHolder(@Nullable ToolsViewHolder viewHolder);

  @Nullable
  public ToolsViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. Following LayoutInflater
    // rules, passing true for attachToRoot adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageToolsBinding>inflateInternal(inflater, R.layout.item_home_page_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageToolsBinding>inflateInternal(inflater, R.layout.item_home_page_tools, null, false, component);
  }

  public static ItemHomePageToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePageToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_page_tools.
    return (ItemHomePageToolsBinding)bind(component, view, R.layout.item_home_page_tools);
  }
}

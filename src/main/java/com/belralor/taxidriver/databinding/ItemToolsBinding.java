/*
 * Holds the RecyclerView of the item_tools layout together with a ToolsViewHolder, and provides
 * the static inflate and bind entry points for that layout. The inflate overloads build the views
 * through ViewDataBinding.inflateInternal with R.layout.item_tools, while bind wraps a view that
 * already exists. Forms without a component pass DataBindingUtil's default one.
 * ItemToolsBindingImpl sets no RecyclerView property from the holder.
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

public abstract class ItemToolsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read back through getViewHolder; storing it has no effect on the views.
   */
  @Bindable
  public ToolsViewHolder mViewHolder;

  public ItemToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewHolder(@Nullable ToolsViewHolder viewHolder);

  @Nullable
  public ToolsViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root view where it belongs.
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, null, false, component);
  }

  public static ItemToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must come from the item_tools layout.
    return (ItemToolsBinding)bind(component, view, R.layout.item_tools);
  }
}

/*
 * Holds the views of the item_tool layout together with one bindable variable, a ToolViewHolder,
 * that supplies what those views show. The subclass implements setToolViewHolder to store the
 * holder and schedule a rebind. Its binding pass then reads the holder into the icon, image and
 * description views. The inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_tool layout id.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.ToolViewHolder;

public abstract class ItemToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final TextView descriptionText;

  /**
   * Should be changed through setToolViewHolder so that the change is marked dirty. It may be
   * null, in which case the subclass fills the views with empty defaults.
   */
  @Bindable
  public ToolViewHolder mToolViewHolder;

  /**
   * placeholder has an id but no binding expression; the other three views are the ones the
   * subclass writes to.
   */
  public ItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView imageView, Placeholder placeholder, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.imageView = imageView;
    this.placeholder = placeholder;
    this.descriptionText = descriptionText;
  }

  /**
   * The subclass implementation raises a dirty flag and requests a rebind. Assigning
   * mToolViewHolder directly skips both steps.
   */
  public abstract void setToolViewHolder(@Nullable ToolViewHolder toolViewHolder);

  @Nullable
  public ToolViewHolder getToolViewHolder() {
    return mToolViewHolder;
  }

  /**
   * Supplies the default DataBindingComponent. A parent with attachToRoot false supplies layout
   * parameters without the view being attached.
   */
  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolBinding>inflateInternal(inflater, R.layout.item_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToolBinding>inflateInternal(inflater, R.layout.item_tool, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_tool, using the default component.
   */
  public static ItemToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolBinding)bind(component, view, R.layout.item_tool);
  }
}

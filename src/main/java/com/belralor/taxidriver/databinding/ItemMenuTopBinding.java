/*
 * Declares the binding for the item_menu_top layout: the root layout, icon and title views plus a
 * bindable MenuViewHolderTop. The constructor only stores the views it is given; values and the
 * click listener are applied by the subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_menu_top. The short forms delegate to the
 * deprecated ones, supplying the default binding component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.MenuViewHolderTop;

public abstract class ItemMenuTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Set through the subclass's setViewHolder, which also marks the binding dirty and requests a
   * rebind. Assigning this field directly skips both steps.
   */
  @Bindable
  public MenuViewHolderTop mViewHolder;

  public ItemMenuTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewHolder(@Nullable MenuViewHolderTop viewHolder);

  @Nullable
  public MenuViewHolderTop getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component. attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTopBinding>inflateInternal(inflater, R.layout.item_menu_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTopBinding>inflateInternal(inflater, R.layout.item_menu_top, null, false, component);
  }

  public static ItemMenuTopBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_menu_top, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuTopBinding)bind(component, view, R.layout.item_menu_top);
  }
}

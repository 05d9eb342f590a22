/*
 * Declares the binding for the item_menus layout, which exposes one RecyclerView as menuList and a
 * bindable MenusViewHolder. All its static inflate and bind overloads pass R.layout.item_menus to
 * the library. The short forms delegate to the deprecated ones, supplying the default binding
 * component. The result is cast to this type, so the binding the library creates for that layout
 * has to extend it.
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
import com.belralor.taxidriver.home.viewholder.MenusViewHolder;

public abstract class ItemMenusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  /**
   * Assigned by the subclass's setViewHolder. getViewHolder returns whatever was stored last,
   * including null.
   */
  @Bindable
  public MenusViewHolder mViewHolder;

  public ItemMenusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  public abstract void setViewHolder(@Nullable MenusViewHolder viewHolder);

  @Nullable
  public MenusViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenusBinding>inflateInternal(inflater, R.layout.item_menus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenusBinding>inflateInternal(inflater, R.layout.item_menus, null, false, component);
  }

  public static ItemMenusBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_menus, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenusBinding)bind(component, view, R.layout.item_menus);
  }
}

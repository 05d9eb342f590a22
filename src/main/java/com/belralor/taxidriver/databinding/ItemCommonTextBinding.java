/*
 * Declares the bindable CommonTextItem for the item_common_text layout and static factories that
 * inflate or bind that layout. Each inflate overload without a component passes DataBindingUtil's
 * default component to the overload that takes one, which calls ViewDataBinding.inflateInternal
 * with the layout id. A concrete subclass implements setItem and holds the view.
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

import app.home.items.CommonTextItem;

public abstract class ItemCommonTextBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setItem and returned by getItem; null until set.
   */
  @Bindable
  public CommonTextItem mItem;

  /**
   * No view references are passed, because this type exposes none.
   */
  public ItemCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CommonTextItem item);

  @Nullable
  public CommonTextItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCommonTextBinding>inflateInternal(inflater, R.layout.item_common_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<ItemCommonTextBinding>inflateInternal(inflater, R.layout.item_common_text, null, false, component);
  }

  public static ItemCommonTextBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonTextBinding bindView(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from item_common_text, since bind looks up that layout id
    // before the cast.
    return (ItemCommonTextBinding)bind(component, view, R.layout.item_common_text);
  }
}

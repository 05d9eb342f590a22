/*
 * Declares the binding for a location list row. It exposes the icon ImageView, the short-address
 * TextView and a bindable LocationItem, and leaves setLocation and the binding logic to the
 * subclass. The static helpers inflate R.layout.item_location or bind an existing view, using
 * DataBindingUtil's default component unless one is given. The two overloads that take a component
 * are deprecated.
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
import com.belralor.taxidriver.setting.item.LocationItem;

public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * The long-address TextView is not exposed here; only the subclass holds it.
   */
  @NonNull
  public final TextView shortAddressView;

  /**
   * The subclass reads this for the texts, the icon and the click, and each read checks for null.
   */
  @Bindable
  public LocationItem mLocation;

  public ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView shortAddressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.shortAddressView = shortAddressView;
  }

  /**
   * The shown subclass stores the item, sets bit 0 under the lock and requests a rebind.
   */
  public abstract void setLocation(@Nullable LocationItem location);

  @Nullable
  public LocationItem getLocation() {
    return mLocation;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do for LayoutInflater.inflate with the same layout id.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_location.
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}

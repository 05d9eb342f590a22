/*
 * Declares the binding type for a fail-reason list row: it exposes the row's reasonText view and
 * an item variable whose setter is left to the concrete class. The static inflate overloads all
 * end in inflateInternal with the fail_reason_list_item layout. The bind overloads look up the
 * binding of an existing view by that layout and narrow it to this type. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.logs.ui.FailReasonItem;

public abstract class FailReasonListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reasonText;

  @Bindable
  public FailReasonItem mItem;

  public FailReasonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonText = reasonText;
  }

  /**
   * The implementation decides how the item reaches the row; getItem only reads mItem, so a setter
   * that does not assign mItem leaves getItem returning null.
   */
  public abstract void setItem(@Nullable FailReasonItem item);

  @Nullable
  public FailReasonItem getItem() {
    return mItem;
  }

  @NonNull
  public static FailReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component so every inflate path ends in
    // the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FailReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FailReasonListItemBinding>inflateInternal(inflater, R.layout.fail_reason_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FailReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FailReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FailReasonListItemBinding>inflateInternal(inflater, R.layout.fail_reason_list_item, null, false, component);
  }

  public static FailReasonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FailReasonListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by the row layout id and casts it to this type.
    return (FailReasonListItemBinding)bind(component, view, R.layout.fail_reason_list_item);
  }
}

/*
 * Holds typed references to the views of the dialog_custom layout, including a ConstraintLayout
 * Barrier, and the bindable CustomDialogItem shown in them. setItem is left to the subclass, which
 * schedules the rebind, while getItem simply returns the stored item. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_custom, supplying the default
 * binding component when none is passed.
 */
package com.belralor.business.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.R;

import com.belralor.business.widget.dialog.CustomDialogItemHolder;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvHint;

  /**
   * This is null until setItem is first called, and it may be set back to null.
   */
  @Bindable
  public CustomDialogItemHolder.CustomDialogItem mItem;

  /**
   * The subclass must supply the located views in exactly this parameter order.
   */
  public CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView tvTitle, TextView tvDesc, TextView tvSubtitle, TextView tvLabel,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvLabel = tvLabel;
    this.tvHint = tvHint;
  }

  /**
   * Implementations only schedule the view update, so read the views after the pending bindings
   * have run.
   */
  public abstract void setItem(@Nullable CustomDialogItemHolder.CustomDialogItem item);

  @Nullable
  public CustomDialogItemHolder.CustomDialogItem getItem() {
    return mItem;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the inflated view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of a dialog_custom layout for the cast to hold.
    return (CustomDialogBinding)bind(component, view, R.layout.dialog_custom);
  }
}

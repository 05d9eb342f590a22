/*
 * Holds typed references to the views of the dialog_common layout and the bindable DialogItem
 * shown in them, and offers static factories that inflate or bind that layout. The views are fixed
 * at construction, while the item changes through setItem, which subclasses implement to schedule
 * a rebind. Every factory resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_common, using the default binding component when none is given.
 */
package com.belralor.business.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.R;

import com.belralor.business.widget.dialog.DialogItemHolder;

public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopClose;

  @NonNull
  public final RecyclerView listLayoutCustom;

  @NonNull
  public final LinearLayout llLayoutCustom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvRichContent;

  @NonNull
  public final TextView tvExtra;

  /**
   * Holds the latest item passed to setItem. getItem returns it as is, and it may be null.
   */
  @Bindable
  public DialogItemHolder.DialogItem mItem;

  /**
   * The views arrive already located in the inflated layout, and the subclass must pass them in
   * exactly this parameter order.
   */
  public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTop, ImageView imgTopClose, RecyclerView listLayoutCustom,
      LinearLayout llLayoutCustom, TextView tvTitle, TextView tvContent, TextView tvSubtitle,
      TextView tvRichContent, TextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.imgTopClose = imgTopClose;
    this.listLayoutCustom = listLayoutCustom;
    this.llLayoutCustom = llLayoutCustom;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvRichContent = tvRichContent;
    this.tvExtra = tvExtra;
  }

  /**
   * Implementations store the item and request a rebind. The views change only on the next binding
   * pass, not during this call.
   */
  public abstract void setItem(@Nullable DialogItemHolder.DialogItem item);

  @Nullable
  public DialogItemHolder.DialogItem getItem() {
    return mItem;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_common layout for the cast to hold.
    return (CommonDialogBinding)bind(component, view, R.layout.dialog_common);
  }
}

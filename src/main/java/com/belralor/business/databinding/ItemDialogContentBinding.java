/*
 * Data binding class for the `item_dialog_content` layout. It exposes the `contentView` text view
 * and a bindable `DialogContent`, and offers static factories that inflate the layout or bind an
 * existing view. The non-deprecated overloads pass `DataBindingUtil.getDefaultComponent()` on to
 * the deprecated ones. `setContent` is abstract and is implemented by
 * `ItemDialogContentBindingImpl`.
 */
package com.belralor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.R;

import com.belralor.business.widget.dialog.DialogContent;

public abstract class ItemDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @Bindable
  public DialogContent content;

  public ItemDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setContent(@Nullable DialogContent content);

  @Nullable
  public DialogContent getContent() {
    return content;
  }

  @NonNull
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `root` and `attachToRoot` behave as in `LayoutInflater.inflate`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogContentBinding>inflateInternal(inflater, R.layout.item_dialog_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant inflates with no parent and without attaching.
    return ViewDataBinding.<ItemDialogContentBinding>inflateInternal(inflater, R.layout.item_dialog_content, null, false, component);
  }

  public static ItemDialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from `item_dialog_content` for binding to succeed.
    return ViewDataBinding.<ItemDialogContentBinding>bind(component, view, R.layout.item_dialog_content);
  }
}

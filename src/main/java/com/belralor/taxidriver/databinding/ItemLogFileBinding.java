/*
 * Declares the binding for a log file row. It exposes no views, only a bindable LogFileItem that
 * the subclass receives through setLogFile and uses in its binding. The inflate and bind helpers
 * create or wrap R.layout.item_log_file, using DataBindingUtil's default component when none is
 * passed.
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

import app.logs.ui.LogFileItem;

public abstract class ItemLogFileBinding extends ViewDataBinding {
  /**
   * getLogFile returns this as it is, so it is null until the subclass setter stores an item.
   */
  @Bindable
  public LogFileItem mLogFile;

  /**
   * Takes no view arguments because this class exposes no view fields.
   */
  public ItemLogFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLogFile(@Nullable LogFileItem logFile);

  @Nullable
  public LogFileItem getLogFile() {
    return mLogFile;
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogFileBinding>inflateInternal(inflater, R.layout.item_log_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view carries no container layout parameters and the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogFileBinding>inflateInternal(inflater, R.layout.item_log_file, null, false, component);
  }

  public static ItemLogFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_log_file.
    return (ItemLogFileBinding)bind(component, view, R.layout.item_log_file);
  }
}

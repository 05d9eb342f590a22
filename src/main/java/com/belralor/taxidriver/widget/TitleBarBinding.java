package com.belralor.taxidriver.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belralor.taxidriver.R;

/** Binding of layout_base_titlebar.xml (see TitleBarBindingImpl). */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleAction;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAction;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleAction, ImageView titleBack, RelativeLayout titleBarLayout, TextView titleName, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleAction = titleAction;
    this.titleBack = titleBack;
    this.titleBarLayout = titleBarLayout;
    this.titleName = titleName;
    this.tvAction = tvAction;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_base_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_base_titlebar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleBarBinding) bind(component, view, com.belralor.taxidriver.R.layout.layout_base_titlebar);
  }
}

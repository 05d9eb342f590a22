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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belralor.taxidriver.R;

/** Binding of layout_comm_loading_fail.xml (see LoadFailedBindingImpl). */
public abstract class LoadFailedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout layoutLoadFail;

  @NonNull
  public final TextView refreshTv;

  protected LoadFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTopBg, LinearLayout layoutLoadFail, TextView refreshTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.layoutLoadFail = layoutLoadFail;
    this.refreshTv = refreshTv;
  }

  @NonNull
  public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadFailedBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_comm_loading_fail, root, attachToRoot, component);
  }

  @NonNull
  public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadFailedBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_comm_loading_fail, null, false, component);
  }

  public static LoadFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadFailedBinding) bind(component, view, com.belralor.taxidriver.R.layout.layout_comm_loading_fail);
  }
}

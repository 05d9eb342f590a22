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
import com.belralor.taxidriver.medal.view.viewholder.MedalViewHolder;

/** Binding of layout/item_medal.xml. */
public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected MedalViewHolder mViewHolder;

  protected ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView d,
      ImageView ivBadge, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.ivBadge = ivBadge;
    this.tvStatus = tvStatus;
  }

  /** Sets the row's holder (variable 10): its values and its tap handler. */
  public abstract void setViewHolder(@Nullable MedalViewHolder viewHolder);

  @Nullable
  public MedalViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalBinding) bind(component, view, R.layout.item_medal);
  }
}

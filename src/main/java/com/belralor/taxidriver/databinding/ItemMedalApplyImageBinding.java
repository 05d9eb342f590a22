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
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyImageViewHolder;

/** Binding of layout/item_medal_apply_image.xml. */
public abstract class ItemMedalApplyImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView g;

  @Bindable
  protected MedalApplyImageViewHolder mViewHolder;

  protected ItemMedalApplyImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView e, TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.g = g;
  }

  /** Sets the row's holder (variable 10): its values and its tap handler. */
  public abstract void setViewHolder(@Nullable MedalApplyImageViewHolder viewHolder);

  @Nullable
  public MedalApplyImageViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMedalApplyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalApplyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalApplyImageBinding>inflateInternal(inflater, R.layout.item_medal_apply_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalApplyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalApplyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalApplyImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalApplyImageBinding) bind(component, view, R.layout.item_medal_apply_image);
  }
}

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
import com.belralor.taxidriver.medal.view.viewholder.MedalWallTitleViewHolder;

/** Binding of layout/item_medal_wall_title.xml. */
public abstract class ItemMedalWallTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView d;

  @Bindable
  protected MedalWallTitleViewHolder mViewHolder;

  protected ItemMedalWallTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
  }

  /** Sets the row's holder (variable 10): its values and its tap handler. */
  public abstract void setViewHolder(@Nullable MedalWallTitleViewHolder viewHolder);

  @Nullable
  public MedalWallTitleViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMedalWallTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalWallTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalWallTitleBinding>inflateInternal(inflater, R.layout.item_medal_wall_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalWallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalWallTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalWallTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalWallTitleBinding) bind(component, view, R.layout.item_medal_wall_title);
  }
}

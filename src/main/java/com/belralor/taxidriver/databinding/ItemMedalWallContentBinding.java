package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/item_medal_wall_content.xml. */
public abstract class ItemMedalWallContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView e;

  protected ItemMedalWallContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
  }

  @NonNull
  public static ItemMedalWallContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalWallContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalWallContentBinding>inflateInternal(inflater, R.layout.item_medal_wall_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalWallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalWallContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalWallContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalWallContentBinding) bind(component, view, R.layout.item_medal_wall_content);
  }
}

package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.medal.view.viewholder.MedalListViewHolder;

/** Binding of layout/item_medal_list.xml. */
public abstract class ItemMedalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MedalListViewHolder mViewHolder;

  protected ItemMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView d,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.tvTitle = tvTitle;
  }

  /** Sets the row's holder (variable 10): its title. */
  public abstract void setViewHolder(@Nullable MedalListViewHolder viewHolder);

  @Nullable
  public MedalListViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalListBinding>inflateInternal(inflater, R.layout.item_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalListBinding) bind(component, view, R.layout.item_medal_list);
  }
}

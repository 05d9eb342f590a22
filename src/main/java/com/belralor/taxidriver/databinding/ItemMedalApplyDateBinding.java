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
import com.belralor.taxidriver.medal.view.viewholder.MedalApplyDateViewHolder;

/** Binding of layout/item_medal_apply_date.xml. */
public abstract class ItemMedalApplyDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @Bindable
  protected MedalApplyDateViewHolder mViewHolder;

  protected ItemMedalApplyDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView d, TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.e = e;
  }

  /** Sets the row's holder (variable 10): its values and its tap handler. */
  public abstract void setViewHolder(@Nullable MedalApplyDateViewHolder viewHolder);

  @Nullable
  public MedalApplyDateViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMedalApplyDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalApplyDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalApplyDateBinding>inflateInternal(inflater, R.layout.item_medal_apply_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalApplyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalApplyDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalApplyDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalApplyDateBinding) bind(component, view, R.layout.item_medal_apply_date);
  }
}

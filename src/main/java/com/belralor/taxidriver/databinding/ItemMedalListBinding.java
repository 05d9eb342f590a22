/*
 * Declares the handle for the medal list row. It exposes a RecyclerView d and has no bindable
 * variable. The static inflate overloads go through inflateInternal with R.layout.item_medal_list,
 * and the bind overloads wrap a view already inflated from that layout. The default component is
 * used when none is given.
 */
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

/** Binding of layout/item_medal_list.xml. */
public abstract class ItemMedalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView d;

  /**
   * The subclass supplies d, which mapBindings found at slot 1.
   */
  protected ItemMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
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
    // Uses no parent, so the root comes back unattached and gets no parent layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, and the returned binding is cast to this type.
   */
  public static ItemMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMedalListBinding) bind(component, view, R.layout.item_medal_list);
  }
}

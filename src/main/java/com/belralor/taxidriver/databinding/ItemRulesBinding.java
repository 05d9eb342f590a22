/*
 * Declares the three views of the item_rules layout and static factories that inflate that layout
 * or bind an existing view to it. There is no bindable variable, so callers only read the view
 * fields.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemRulesBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout rulesLayout;

  @NonNull
  public final TextView certificateText;

  @NonNull
  public final TextView platformRulesText;

  /**
   * Stores the views in the order given; the concrete binding takes them from its bindings array.
   */
  public ItemRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout rulesLayout, TextView certificateText, TextView platformRulesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulesLayout = rulesLayout;
    this.certificateText = certificateText;
    this.platformRulesText = platformRulesText;
  }

  @NonNull
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rules into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemRulesBinding>inflateInternal(inflater, R.layout.item_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view.
    return ViewDataBinding.<ItemRulesBinding>inflateInternal(inflater, R.layout.item_rules, null, false, component);
  }

  public static ItemRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_rules instead of inflating a new one.
    return (ItemRulesBinding)bind(component, view, R.layout.item_rules);
  }
}

/*
 * Abstract data-binding base for the item_press_money_progress layout. It holds six typed view
 * references (a progress image, three text views and top and bottom divider views) and declares no
 * bindable variables. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * and a subclass supplies the mapping from the inflated hierarchy.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ItemPressMoneyProgressBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * The parameter order here (image, then sub-title, time and title texts, then bottom and top
   * dividers) matches the order the subclass uses to pass its bindings array entries. It differs
   * from the field declaration order.
   */
  public ItemPressMoneyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView progressImage, TextView subTitleText, TextView timeText, TextView titleText,
      View bottomDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressImage = progressImage;
    this.subTitleText = subTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @NonNull
  public static ItemPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_press_money_progress into root, attaching only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemPressMoneyProgressBinding>inflateInternal(inflater, R.layout.item_press_money_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPressMoneyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view is created detached, with no parent layout params applied.
    return ViewDataBinding.<ItemPressMoneyProgressBinding>inflateInternal(inflater, R.layout.item_press_money_progress, null, false, component);
  }

  public static ItemPressMoneyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPressMoneyProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_press_money_progress layout id, so the cast assumes that
    // layout produced the view.
    return (ItemPressMoneyProgressBinding)bind(component, view, R.layout.item_press_money_progress);
  }
}

/*
 * Holds the five text views of the item_wallet_list layout and the BalanceChangeEntity shown in
 * them, and provides static inflate and bind entry points for that layout. Unlike the other item
 * bindings, the bound variable is an entity rather than a view holder. It is set through
 * setBalanceChange in ItemWalletListBindingImpl, which writes the entity's fields into the texts
 * and sends row taps back to it. Overloads without a component pass DataBindingUtil's default one
 * to inflateInternal or bind.
 */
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
import com.belralor.taxidriver.entity.BalanceChangeEntity;

public abstract class ItemWalletListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentVisibleText;

  @NonNull
  public final TextView changeTimeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView commentText;

  /**
   * Set through setBalanceChange so the row refreshes; assigning the field directly marks nothing
   * for rebinding.
   */
  @Bindable
  public BalanceChangeEntity mBalanceChange;

  /**
   * Only stores references. The order must match the subclass's casts: titleText from slot 1,
   * commentVisibleText from 2, changeTimeText from 4, amountText from 3 and commentText from 5.
   */
  public ItemWalletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView commentVisibleText, TextView changeTimeText, TextView amountText,
      TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.commentVisibleText = commentVisibleText;
    this.changeTimeText = changeTimeText;
    this.amountText = amountText;
    this.commentText = commentText;
  }

  public abstract void setBalanceChange(@Nullable BalanceChangeEntity balanceChange);

  @Nullable
  public BalanceChangeEntity getBalanceChange() {
    return mBalanceChange;
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemWalletListBinding>inflateInternal(inflater, R.layout.item_wallet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<ItemWalletListBinding>inflateInternal(inflater, R.layout.item_wallet_list, null, false, component);
  }

  public static ItemWalletListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from the item_wallet_list layout.
    return (ItemWalletListBinding)bind(component, view, R.layout.item_wallet_list);
  }
}

/*
 * Typed handle to the bank-list row layout. It holds the row's logo image, row container and
 * bank-name text, plus the BankEntity the row shows. The static inflate and bind overloads all end
 * in the ViewDataBinding library with R.layout.layout_item_bank_list, and those taking no
 * component pass DataBindingUtil's default component. The concrete subclass implements
 * setBankEntity, and getBankEntity reads back whatever was last set.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.BankEntity;
import com.belralor.taxidriver.widget.CircleImageView;

public abstract class LayoutItemBankListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView logoImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView bankName;

  /**
   * Last entity given to setBankEntity, and null until then. getBankEntity reads it, and so does
   * the subclass when it refreshes the views.
   */
  @Bindable
  public BankEntity mBankEntity;

  public LayoutItemBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView logoImage, LinearLayout itemLayout, TextView bankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.itemLayout = itemLayout;
    this.bankName = bankName;
  }

  /**
   * Implementations store the entity and mark the binding dirty, so the views change on the next
   * binding pass rather than at once.
   */
  public abstract void setBankEntity(@Nullable BankEntity bankEntity);

  @Nullable
  public BankEntity getBankEntity() {
    return mBankEntity;
  }

  @NonNull
  public static LayoutItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the inflated view's layout parameters; attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<LayoutItemBankListBinding>inflateInternal(inflater, R.layout.layout_item_bank_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<LayoutItemBankListBinding>inflateInternal(inflater, R.layout.layout_item_bank_list, null, false, component);
  }

  public static LayoutItemBankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBankListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (LayoutItemBankListBinding)bind(component, view, R.layout.layout_item_bank_list);
  }
}

/*
 * Data binding for one car list row built from the item_car_list layout: it holds the row's four
 * text views and the TaxiCarInfoEntity shown in them. The inflate overloads create a new row view,
 * and bind wraps a view that already exists. The overloads that take no component pass
 * DataBindingUtil's default component. A subclass supplies setTaxiCarInfo, which fills the views
 * from the entity.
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
import com.belralor.taxidriver.entity.TaxiCarInfoEntity;

public abstract class ItemCarListBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView carNoText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView detailText;

  @Bindable
  public TaxiCarInfoEntity mTaxiCarInfo;

  /**
   * The text views are taken in the order of their binding slots (1, 3, 4, 5). A subclass must
   * pass them in this exact order.
   */
  public ItemCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView carNoText, TextView companyNameText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.carNoText = carNoText;
    this.companyNameText = companyNameText;
    this.detailText = detailText;
  }

  @Nullable
  public TaxiCarInfoEntity getTaxiCarInfo() {
    return mTaxiCarInfo;
  }

  /**
   * Abstract here, so the subclass decides how the entity is stored and applied to the text views.
   */
  public abstract void setTaxiCarInfo(@Nullable TaxiCarInfoEntity taxiCarInfo);

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only for layout params
    // and leaves the view detached.
    return ViewDataBinding.<ItemCarListBinding>inflateInternal(inflater, R.layout.item_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the row is inflated with no parent and no layout params from
    // one.
    return ViewDataBinding.<ItemCarListBinding>inflateInternal(inflater, R.layout.item_car_list, null, false, component);
  }

  public static ItemCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_car_list layout; the result is cast to this
    // type.
    return (ItemCarListBinding)bind(component, view, R.layout.item_car_list);
  }
}

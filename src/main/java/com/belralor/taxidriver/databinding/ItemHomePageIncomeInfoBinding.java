/*
 * Exposes typed references to the item_home_page_income_info layout: four clickable
 * ConstraintLayout sections, each paired with a value TextView and a title TextView, plus a
 * HomePageIncomeInfoViewHolder slot. Instances come from the static inflate and bind methods.
 * These delegate to ViewDataBinding with the layout's resource id and either the given component
 * or the default one. A subclass implements setViewHolder and decides how the holder's values
 * reach the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageIncomeInfoViewHolder;

public abstract class ItemHomePageIncomeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView scoreTitle;

  /**
   * Null until setViewHolder assigns it; getViewHolder returns it as stored.
   */
  @Bindable
  public HomePageIncomeInfoViewHolder mViewHolder;

  /**
   * Stores each view exactly as it is passed in. Which inflated view lands in which field is
   * decided by the caller's casts, not here.
   */
  public ItemHomePageIncomeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout incomeLayout, ConstraintLayout orderLayout,
      ConstraintLayout durationLayout, ConstraintLayout scoreLayout, TextView incomeValue,
      TextView incomeTitle, TextView orderValue, TextView orderTitle, TextView durationValue,
      TextView durationTitle, TextView scoreValue, TextView scoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeLayout = incomeLayout;
    this.orderLayout = orderLayout;
    this.durationLayout = durationLayout;
    this.scoreLayout = scoreLayout;
    this.incomeValue = incomeValue;
    this.incomeTitle = incomeTitle;
    this.orderValue = orderValue;
    this.orderTitle = orderTitle;
    this.durationValue = durationValue;
    this.durationTitle = durationTitle;
    this.scoreValue = scoreValue;
    this.scoreTitle = scoreTitle;
  }

  public abstract void setViewHolder(@Nullable HomePageIncomeInfoViewHolder viewHolder);

  @Nullable
  public HomePageIncomeInfoViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and shares the four-argument inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomePageIncomeInfoBinding>inflateInternal(inflater, R.layout.item_home_page_income_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageIncomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters and is
    // not attached.
    return ViewDataBinding.<ItemHomePageIncomeInfoBinding>inflateInternal(inflater, R.layout.item_home_page_income_info, null, false, component);
  }

  public static ItemHomePageIncomeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePageIncomeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under the income info layout id and narrows the result to
    // this type.
    return (ItemHomePageIncomeInfoBinding)bind(component, view, R.layout.item_home_page_income_info);
  }
}

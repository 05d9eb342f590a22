/*
 * Declares the binding type for the fragment_income layout, holding its load-failure view,
 * RecyclerView and empty-state LinearLayout plus one bindable BalanceChangeResp value. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_income, and the bind overloads
 * attach to a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing the value is left to a concrete subclass, while
 * the getter reads the field directly.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.BalanceChangeResp;
import com.belralor.taxidriver.widget.LoadFailedView;

public abstract class FragmentIncomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadFailedView loadFailedView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @Bindable
  public BalanceChangeResp mBalanceChangeResp;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views are stored as given, with
   * no null check.
   */
  public FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadFailedView loadFailedView, RecyclerView recyclerView, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadFailedView = loadFailedView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  /**
   * The getter returns mBalanceChangeResp, so an implementation must store the value in that field
   * for it to be read back.
   */
  public abstract void setBalanceChangeResp(@Nullable BalanceChangeResp balanceChangeResp);

  @Nullable
  public BalanceChangeResp getBalanceChangeResp() {
    return mBalanceChangeResp;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, null, false, component);
  }

  public static FragmentIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_income, since the layout id passed
    // here picks the binding class that is created.
    return (FragmentIncomeBinding)bind(component, view, R.layout.fragment_income);
  }
}

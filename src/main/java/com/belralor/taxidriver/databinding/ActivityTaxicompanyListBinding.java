/*
 * Holds typed references to the views of the activity_taxicompany_list layout and a nullable
 * TaxiCompanyListActivity variable. It also supplies static factories that either inflate that
 * layout or wrap a view already inflated from it. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in the
 * library's bind, so the constructor has set the view fields before callers receive the instance.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.verify.activity.TaxiCompanyListActivity;

public abstract class ActivityTaxicompanyListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCompany;

  @NonNull
  public final LinearLayout addCompanyLayout;

  @NonNull
  public final RecyclerView cityDistrictList;

  @NonNull
  public final CommonToolBar titleBar;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView tvNoText;

  @NonNull
  public final EditText search;

  /**
   * Starts null and is changed only through the abstract setActivity; getActivity hands back
   * whatever was last stored, including null.
   */
  @Bindable
  public TaxiCompanyListActivity activity;

  /**
   * Takes views the subclass already located and stores them unchanged; _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  public ActivityTaxicompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCompany, LinearLayout addCompanyLayout, RecyclerView cityDistrictList,
      CommonToolBar titleBar, TextView noResult, TextView tvNoText, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCompany = addCompany;
    this.addCompanyLayout = addCompanyLayout;
    this.cityDistrictList = cityDistrictList;
    this.titleBar = titleBar;
    this.noResult = noResult;
    this.tvNoText = tvNoText;
    this.search = search;
  }

  public abstract void setActivity(@Nullable TaxiCompanyListActivity activity);

  @Nullable
  public TaxiCompanyListActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityTaxicompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaxicompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_taxicompany_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaxicompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, since the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaxicompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_taxicompany_list, null, false, component);
  }

  public static ActivityTaxicompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaxicompanyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_taxicompany_list; the one-argument bind arrives
    // here with the default component.
    return (ActivityTaxicompanyListBinding)bind(component, view, R.layout.activity_taxicompany_list);
  }
}

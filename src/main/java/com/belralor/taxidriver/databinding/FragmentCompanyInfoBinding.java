/*
 * Declares the binding type for a company information layout. It exposes two RelativeLayout rows,
 * a label text, a value text, two icons and a bindable fragment variable. setFragment is left to
 * the concrete class, and getFragment only returns what is held in mFragment. The static inflate
 * and bind overloads resolve to the fragment_company_info layout, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.verify.fragment.CompanyInfoFragment;

public abstract class FragmentCompanyInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout labelRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout valueRow;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Holds the fragment last stored by the concrete setter; it is null until one is set.
   */
  @Bindable
  public CompanyInfoFragment mFragment;

  /**
   * The views are passed by position, and the two ImageView and two TextView parameters can be
   * swapped without a compile error, so their order must match the concrete class's call.
   */
  public FragmentCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextView labelText, RelativeLayout labelRow, TextView valueText,
      RelativeLayout valueRow, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.labelText = labelText;
    this.labelRow = labelRow;
    this.valueText = valueText;
    this.valueRow = valueRow;
    this.statusIcon = statusIcon;
  }

  /**
   * getFragment reads only mFragment, so an implementation that does not assign it leaves
   * getFragment returning null.
   */
  public abstract void setFragment(@Nullable CompanyInfoFragment fragment);

  @Nullable
  public CompanyInfoFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentCompanyInfoBinding>inflateInternal(inflater, R.layout.fragment_company_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentCompanyInfoBinding>inflateInternal(inflater, R.layout.fragment_company_info, null, false, component);
  }

  public static FragmentCompanyInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the company information layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id and casts it to this type.
    return (FragmentCompanyInfoBinding)bind(component, view, R.layout.fragment_company_info);
  }
}

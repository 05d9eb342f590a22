/*
 * Declares the binding type for a certification information screen that exposes seven TextViews.
 * Each of them is final and set in the constructor. It has no bound variable, so callers write the
 * text themselves. The static inflate and bind overloads resolve to the fragment_certifyinfo
 * layout, and the shorter ones supply DataBindingUtil's default component.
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

public abstract class FragmentCertifyinfoBinding extends ViewDataBinding {
  /**
   * Each view field here is non-null and final, so holders can keep the reference without
   * rechecking it.
   */
  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView carDistrictNameText;

  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView carNoText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView driverPermitNoText;

  /**
   * The seven TextView parameters are positional and share one type, so their order in the
   * concrete class's call decides which view lands in which field; a swap still compiles.
   */
  public FragmentCertifyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idText, TextView realNameText, TextView carDistrictNameText, TextView carInfoText,
      TextView carNoText, TextView companyNameText, TextView driverPermitNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idText = idText;
    this.realNameText = realNameText;
    this.carDistrictNameText = carDistrictNameText;
    this.carInfoText = carInfoText;
    this.carNoText = carNoText;
    this.companyNameText = companyNameText;
    this.driverPermitNoText = driverPermitNoText;
  }

  @NonNull
  public static FragmentCertifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so that every inflate path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCertifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentCertifyinfoBinding>inflateInternal(inflater, R.layout.fragment_certifyinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCertifyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCertifyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentCertifyinfoBinding>inflateInternal(inflater, R.layout.fragment_certifyinfo, null, false, component);
  }

  public static FragmentCertifyinfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the certification layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCertifyinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id and casts it to this type.
    return (FragmentCertifyinfoBinding)bind(component, view, R.layout.fragment_certifyinfo);
  }
}

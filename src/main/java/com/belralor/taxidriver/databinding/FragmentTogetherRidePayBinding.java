/*
 * Exposes the views of the shared-ride payment layout: a price edit field, a price text, a title
 * text and a FrameLayout parent for status text. The binding is obtained by inflating the layout
 * through ViewDataBinding.inflateInternal or by binding an already inflated view.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_together_ride_pay.xml. */
public abstract class FragmentTogetherRidePayBinding extends ViewDataBinding {
  @NonNull
  public final EditText priceEditText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout statusTextParent;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow field-name order. The two TextView parameters share a type, so swapping
   * priceText and titleText would compile and bind the wrong views.
   */
  protected FragmentTogetherRidePayBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText priceEditText, TextView priceText, FrameLayout statusTextParent, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceEditText = priceEditText;
    this.priceText = priceText;
    this.statusTextParent = statusTextParent;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentTogetherRidePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTogetherRidePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentTogetherRidePayBinding>inflateInternal(inflater, R.layout.fragment_together_ride_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTogetherRidePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its XML layout params are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherRidePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherRidePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null; it is handed to the lookup unchanged, along with this layout id.
    return (FragmentTogetherRidePayBinding) bind(component, view, R.layout.fragment_together_ride_pay);
  }
}

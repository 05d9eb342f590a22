/*
 * Holds typed references to the ten views of the include_price_inputter layout, two EditText
 * inputs among them, and provides static factories to inflate that layout or wrap an existing
 * view. Inflation reaches inflateInternal with this layout id and bind casts the base class bind
 * result, each defaulting to DataBindingUtil.getDefaultComponent().
 * IncludePriceInputterBindingImpl fills the fields through the constructor.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class IncludePriceInputterBinding extends ViewDataBinding {
  /**
   * The two inputs are exposed directly; this binding attaches no listeners or text to them, so
   * reading and checking entered values is up to callers.
   */
  @NonNull
  public final EditText meterPriceInput;

  @NonNull
  public final EditText otherPriceInput;

  @NonNull
  public final TextView extraPrice;

  @NonNull
  public final TextView meterPriceRmb;

  @NonNull
  public final TextView meterPriceTitle;

  @NonNull
  public final TextView otherPriceRmb;

  @NonNull
  public final TextView otherPriceTitle;

  @NonNull
  public final View meterSplitLine;

  @NonNull
  public final View otherSplitLine;

  @NonNull
  public final View extraSplitLine;

  /**
   * The subclass passes ten casted array slots in exactly this order, with the three split-line
   * Views last, so reordering here without mirroring the subclass puts views in the wrong fields.
   */
  public IncludePriceInputterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText meterPriceInput, EditText otherPriceInput, TextView extraPrice, TextView meterPriceRmb,
      TextView meterPriceTitle, TextView otherPriceRmb, TextView otherPriceTitle, View meterSplitLine,
      View otherSplitLine, View extraSplitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meterPriceInput = meterPriceInput;
    this.otherPriceInput = otherPriceInput;
    this.extraPrice = extraPrice;
    this.meterPriceRmb = meterPriceRmb;
    this.meterPriceTitle = meterPriceTitle;
    this.otherPriceRmb = otherPriceRmb;
    this.otherPriceTitle = otherPriceTitle;
    this.meterSplitLine = meterSplitLine;
    this.otherSplitLine = otherSplitLine;
    this.extraSplitLine = extraSplitLine;
  }

  @NonNull
  public static IncludePriceInputterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePriceInputterBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters for the root.
    return ViewDataBinding.<IncludePriceInputterBinding>inflateInternal(inflater, R.layout.include_price_inputter, parent, attachToParent, component);
  }

  @NonNull
  public static IncludePriceInputterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePriceInputterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the root gets no parent layout parameters.
    return ViewDataBinding.<IncludePriceInputterBinding>inflateInternal(inflater, R.layout.include_price_inputter, null, false, component);
  }

  public static IncludePriceInputterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePriceInputterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding was created for include_price_inputter.
    return (IncludePriceInputterBinding)bind(component, view, R.layout.include_price_inputter);
  }
}

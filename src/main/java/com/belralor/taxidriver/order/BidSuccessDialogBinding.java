/*
 * Abstract data-binding class for the dialog_bid_order_success layout. It holds the tip, message
 * and detail text views and a BidSuccessViewModel variable. Its static inflate and bind overloads
 * build or attach the binding by passing that layout id to ViewDataBinding.
 * BidSuccessDialogBindingImpl below supplies setViewModel and the code that turns the model into
 * view state.
 */
package com.belralor.taxidriver.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.modules.driver.order.model.BidSuccessViewModel;

import com.belralor.taxidriver.R;

public abstract class BidSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView detailView;

  @Bindable
  public BidSuccessViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells ViewDataBinding
   * how many observable fields it tracks.
   */
  public BidSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipView, TextView messageView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipView = tipView;
    this.messageView = messageView;
    this.detailView = detailView;
  }

  public abstract void setViewModel(@Nullable BidSuccessViewModel viewModel);

  @Nullable
  public BidSuccessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component fill in DataBindingUtil's default component and delegate to
   * the deprecated ones.
   */
  @NonNull
  public static BidSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BidSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the caller decides whether the inflated view
    // joins root.
    return ViewDataBinding.<BidSuccessDialogBinding>inflateInternal(inflater, R.layout.dialog_bid_order_success, root, attachToRoot, component);
  }

  @NonNull
  public static BidSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BidSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is not attached to any parent.
    return ViewDataBinding.<BidSuccessDialogBinding>inflateInternal(inflater, R.layout.dialog_bid_order_success, null, false, component);
  }

  public static BidSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BidSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout before the cast.
    return (BidSuccessDialogBinding)bind(component, view, R.layout.dialog_bid_order_success);
  }
}

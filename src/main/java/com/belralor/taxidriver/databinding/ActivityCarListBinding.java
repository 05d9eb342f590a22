/*
 * Declares the typed binding for the activity_car_list layout. It holds the RecyclerView and
 * CommonToolBar handed in by the subclass constructor, plus a nullable CarListActivity variable
 * whose setter the subclass supplies. Static inflate and bind methods create a binding or attach
 * one to an existing view, with the shorter overloads passing the default component to the
 * deprecated ones.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ActivityCarListBinding extends ViewDataBinding {

  @Nullable
  @Bindable
  public com.belralor.taxidriver.verify.activity.CarListActivity mActivity;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carListView;
  @NonNull
  public final com.belralor.taxidriver.app.base.CommonToolBar toolBar;

  public ActivityCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView carListView,
      com.belralor.taxidriver.app.base.CommonToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carListView = carListView;
    this.toolBar = toolBar;
  }

  @Nullable
  public com.belralor.taxidriver.verify.activity.CarListActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(
      @Nullable com.belralor.taxidriver.verify.activity.CarListActivity Activity);

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. inflateInternal inflates activity_car_list and builds
    // its binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCarListBinding>inflateInternal(inflater, R.layout.activity_car_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated against a null root and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarListBinding>inflateInternal(inflater, R.layout.activity_car_list, null, false, component);
  }

  public static ActivityCarListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_car_list. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarListBinding)bind(component, view, R.layout.activity_car_list);
  }
}

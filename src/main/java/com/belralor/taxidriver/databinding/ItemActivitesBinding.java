/*
 * Base type for the item_activites layout binding, holding one ActivityEntity variable that the
 * subclass renders. The static inflate methods build a new view from item_activites, while bind
 * wraps a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component.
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
import com.belralor.taxidriver.entity.ActivityEntity;

public abstract class ItemActivitesBinding extends ViewDataBinding {
  /**
   * Assigning this field directly skips the dirty flag and rebind that setActivity performs in the
   * implementation.
   */
  @Bindable
  public ActivityEntity mActivity;

  public ItemActivitesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ActivityEntity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable ActivityEntity activity);

  @NonNull
  public static ItemActivitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemActivitesBinding>inflateInternal(inflater, R.layout.item_activites, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<ItemActivitesBinding>inflateInternal(inflater, R.layout.item_activites, null, false, component);
  }

  public static ItemActivitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivitesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_activites.
    return (ItemActivitesBinding)bind(component, view, R.layout.item_activites);
  }
}

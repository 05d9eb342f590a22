/*
 * Gives typed access to the save button, toolbar, container and list of the activity_medal_apply
 * layout, and creates instances by inflating that layout or binding an already inflated view.
 * Every inflate and bind overload without a component argument delegates to the deprecated
 * overload that takes one, passing DataBindingUtil's default component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

public abstract class ActivityMedalApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The order is btnSave, toolBar, container, recyclerView. Implementations must pass views in
   * exactly this order.
   */
  public ActivityMedalApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, CommonToolBar toolBar, LinearLayout container, RecyclerView recyclerView) {
    // The binding component, root view and count of observable local fields go to ViewDataBinding
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.toolBar = toolBar;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMedalApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMedalApplyBinding>inflateInternal(inflater, R.layout.activity_medal_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view has no parent and no layout parameters from
    // one.
    return ViewDataBinding.<ActivityMedalApplyBinding>inflateInternal(inflater, R.layout.activity_medal_apply, null, false, component);
  }

  public static ActivityMedalApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_medal_apply, since the result is looked up
    // by that layout id and cast to this type.
    return (ActivityMedalApplyBinding)bind(component, view, R.layout.activity_medal_apply);
  }
}

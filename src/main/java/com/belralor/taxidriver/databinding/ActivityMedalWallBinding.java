package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

/**
 * Typed references to the views of R.layout.activity_medal_wall. Each field is final and is set
 * once, in the constructor.
 */
public abstract class ActivityMedalWallBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final RecyclerView itemList;

  /**
   * _localFieldCount is the number of observed fields, and the Impl passes 0. The view parameters
   * are filled by position, so their order must match the Impl.
   */
  public ActivityMedalWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, CommonToolBar toolBar, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.itemList = itemList;
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is recommended to use the variant
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} for most cases.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for most cases.
   */
  @NonNull
  @Deprecated
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_wall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is recommended to use the variant
   * {@link #inflate(LayoutInflater)} for most cases.
   * @deprecated Use {@link #inflate(LayoutInflater)} for most cases.
   */
  @NonNull
  @Deprecated
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the top view are not resolved, and the view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_wall, null, false, component);
  }

  public static ActivityMedalWallBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is recommended to use the variant
   * {@link #bind(View)} for most cases.
   * @deprecated Use {@link #bind(View)} for most cases.
   */
  @Deprecated
  public static ActivityMedalWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_medal_wall layout. The cast depends on
    // this layout id.
    return (ActivityMedalWallBinding)bind(component, view, R.layout.activity_medal_wall);
  }
}

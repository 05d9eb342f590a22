/*
 * Gives typed access to the views of the activity_all_tool_list layout: a tool bar, a bottom
 * navigation bar, a background image, two RecyclerViews, a status-bar placeholder and a tips
 * TextView. Each view field is final and assigned once in the constructor, which a concrete
 * subclass calls after locating the views. The static inflate overloads create the layout and its
 * binding together, while bind attaches to a view that already exists. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public abstract class ActivityAllToolListBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar ctb;

  @NonNull
  public final GlobalBottomNavigationBar globalBottomNavigationBar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final View statusBarPlaceHolder;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0 because this layout binds no data.
   */
  public ActivityAllToolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar ctb, GlobalBottomNavigationBar globalBottomNavigationBar,
      ImageView ivTopBg, RecyclerView rvMore, RecyclerView rvTools, View statusBarPlaceHolder,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctb = ctb;
    this.globalBottomNavigationBar = globalBottomNavigationBar;
    this.ivTopBg = ivTopBg;
    this.rvMore = rvMore;
    this.rvTools = rvTools;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAllToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated root. With attachToRoot false the caller
    // adds the view to its parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllToolListBinding>inflateInternal(inflater, R.layout.activity_all_tool_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned without a parent, so the root element's
    // layout_ attributes are not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityAllToolListBinding>inflateInternal(inflater, R.layout.activity_all_tool_list, null, false, component);
  }

  public static ActivityAllToolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllToolListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_all_tool_list, since the
    // layout id is what selects the binding type.
    return (ActivityAllToolListBinding)bind(component, view, R.layout.activity_all_tool_list);
  }
}

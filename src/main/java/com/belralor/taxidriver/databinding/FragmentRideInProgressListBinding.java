/*
 * Holds typed references to the views of fragment_ride_in_progress_list: a tips label, a no-data
 * layout, and a pull-to-load list inside a swipe-refresh container. An instance comes from
 * inflate, which goes through the data binding library, or from bindView for an existing view. The
 * concrete subclass finds the views and passes them to the constructor, which only stores them.
 * The root view has no field here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataHisTripLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public abstract class FragmentRideInProgressListBinding extends ViewDataBinding {

      @NonNull
    public final NoDataHisTripLayout noDataLayout;

      @NonNull
    public final SwipeRefreshLayout refreshLayout;

      @NonNull
    public final TextView tipsText;

      @NonNull
    public final PullLoadMoreRecyclerView todoListView;

  public FragmentRideInProgressListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NoDataHisTripLayout layoutNoData, PullLoadMoreRecyclerView pullTodoList,
        SwipeRefreshLayout swipeRefreshLayout, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = layoutNoData;
    this.todoListView = pullTodoList;
    this.refreshLayout = swipeRefreshLayout;
    this.tipsText = tvTips;
  }

  /**
   * Fills in the default component. The root supplies layout parameters and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static FragmentRideInProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideInProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the library which binding class to build.
    return ViewDataBinding.<FragmentRideInProgressListBinding>inflateInternal(inflater, R.layout.fragment_ride_in_progress_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is returned detached.
   */
  @NonNull
  public static FragmentRideInProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideInProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRideInProgressListBinding>inflateInternal(inflater, R.layout.fragment_ride_in_progress_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ride_in_progress_list, using the default
   * component.
   */
  public static FragmentRideInProgressListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideInProgressListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind looks the binding up by layout id, so the view must come from this layout.
    return (FragmentRideInProgressListBinding)bind(component, view, R.layout.fragment_ride_in_progress_list);
  }
}

/*
 * Holds typed references to the views of fragment_ride_completed_list: a horizontal header with
 * month, type and status labels, a swipe-refresh container around a pull-to-load list, a no-data
 * layout and a shadow view. Callers get an instance from inflate, which inflates the layout
 * through the data binding library, or from bindView for an existing view. The concrete subclass
 * finds the views and passes them to the constructor, which only stores them. The root view has no
 * field here; the subclass keeps it.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.NoDataHisTripLayout;
import com.belralor.taxidriver.widget.PullLoadMoreRecyclerView;

public abstract class FragmentRideCompletedListBinding extends ViewDataBinding {

      @NonNull
    public final NoDataHisTripLayout noDataLayout;

      @NonNull
    public final View shadowView;

      @NonNull
    public final HorizontalScrollView selectHeadScrollView;

      @NonNull
    public final TextView tvMonth;

      @NonNull
    public final SwipeRefreshLayout swipeLayout;

      @NonNull
    public final TextView tvStatus;

      @NonNull
    public final PullLoadMoreRecyclerView tripListView;

      @NonNull
    public final TextView tvType;

  /**
   * Parameters follow the sorted ids (layout_no_data, ll_select_head, rv_trip_list, shadow,
   * sw_layout, tv_month, tv_status, tv_type). That is why tvStatus comes before tvType here, even
   * though the subclass gives tv_type the lower slot.
   */
  public FragmentRideCompletedListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NoDataHisTripLayout layoutNoData, HorizontalScrollView llSelectHead,
        PullLoadMoreRecyclerView rvTripList, View shadow, SwipeRefreshLayout swLayout,
        TextView tvMonth, TextView tvStatus, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = layoutNoData;
    this.selectHeadScrollView = llSelectHead;
    this.tripListView = rvTripList;
    this.shadowView = shadow;
    this.swipeLayout = swLayout;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  /**
   * Fills in the default component. The root supplies layout parameters, and when attachToRoot is
   * true it also receives the inflated view.
   */
  @NonNull
  public static FragmentRideCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the library which binding class to build for the inflated tree.
    return ViewDataBinding.<FragmentRideCompletedListBinding>inflateInternal(inflater, R.layout.fragment_ride_completed_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view returns detached.
   */
  @NonNull
  public static FragmentRideCompletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRideCompletedListBinding>inflateInternal(inflater, R.layout.fragment_ride_completed_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ride_completed_list, using the default component.
   */
  public static FragmentRideCompletedListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideCompletedListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind is keyed by the layout id, so the view must come from that layout for the cast to
    // match.
    return (FragmentRideCompletedListBinding)bind(component, view, R.layout.fragment_ride_completed_list);
  }
}

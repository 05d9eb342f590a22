/*
 * Exposes the views of fragment_home_page as final fields, plus one bindable TodayOperateDataResp
 * variable. The subclass implements setTodayData by storing the data and scheduling a rebind that
 * fills four text views. The static inflateLayout and bindView overloads create a binding for
 * R.layout.fragment_home_page or attach one to an existing tree. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TodayOperateDataResp;
import com.belralor.taxidriver.home.widget.HomeMessageView;
import com.belralor.taxidriver.home.widget.HomeTodoView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class HomePageBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxActivity;

  @NonNull
  public final HomeMessageView homeMessageView;

  @NonNull
  public final HomeTodoView homeTodoView;

  @NonNull
  public final LinearLayout layoutThermodynamic;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llOrange;

  @NonNull
  public final LinearLayout llTodayBid;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvOrangeProcess;

  @NonNull
  public final TextView tvServerNum;

  @NonNull
  public final TextView tvOnlineTime;

  /**
   * Assign this through setTodayData so the change is flagged and the texts refresh. A direct
   * write is not flagged.
   */
  @Bindable
  public TodayOperateDataResp mTodayData;

  /**
   * The parameter order fixes which view lands in which field, and the subclass passes its
   * bindings slots in exactly this order.
   */
  public HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxActivity, HomeMessageView homeMessageView, HomeTodoView homeTodoView,
      LinearLayout layoutThermodynamic, LinearLayout llIncome, LinearLayout llOrange,
      LinearLayout llTodayBid, NestedScrollView scrollView, View shadow,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvContent, TextView tvCountdown,
      TextView tvIncome, TextView tvName3, TextView tvName4, TextView tvOrangeProcess,
      TextView tvServerNum, TextView tvOnlineTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxActivity = flexboxActivity;
    this.homeMessageView = homeMessageView;
    this.homeTodoView = homeTodoView;
    this.layoutThermodynamic = layoutThermodynamic;
    this.llIncome = llIncome;
    this.llOrange = llOrange;
    this.llTodayBid = llTodayBid;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvIncome = tvIncome;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvOrangeProcess = tvOrangeProcess;
    this.tvServerNum = tvServerNum;
    this.tvOnlineTime = tvOnlineTime;
  }

  /**
   * null is accepted and empties the four bound texts on the next rebind.
   */
  public abstract void setTodayData(@Nullable TodayOperateDataResp todayData);

  /**
   * Returns the stored reference, which is null until setTodayData has run with data.
   */
  @Nullable
  public TodayOperateDataResp getTodayData() {
    return mTodayData;
  }

  /**
   * When attachToRoot is true, the page is added to root; root also supplies layout params when it
   * is given.
   */
  @NonNull
  public static HomePageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_home_page and returns its binding, cast to this type.
    return (HomePageBinding)ViewDataBinding.<HomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePageBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in the
    // hierarchy.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomePageBinding)ViewDataBinding.<HomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, bindingComponent);
  }

  /**
   * Binds a view tree already inflated from fragment_home_page, using the default component.
   */
  public static HomePageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomePageBinding)bind(bindingComponent, view, R.layout.fragment_home_page);
  }
}

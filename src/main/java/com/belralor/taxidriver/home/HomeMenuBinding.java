/*
 * Exposes the views of layout_home_menu as final fields, plus one bindable HomeMenuView variable
 * that serves as their click listener. The subclass implements setMenuView by storing the view and
 * scheduling a rebind. The static inflateLayout and bindView overloads create a binding for
 * R.layout.layout_home_menu or attach one to an existing tree. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.widget.HomeMenuView;
import com.belralor.taxidriver.widget.CircleImageView;

public abstract class HomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrderSetting;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyCar;

  @NonNull
  public final RelativeLayout layoutInviteDriver;

  @NonNull
  public final TextView tvInviteIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final RelativeLayout layoutVerifyData;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvLogout;

  /**
   * Assign this through setMenuView. A direct write is not marked dirty, so the listeners would
   * not be updated.
   */
  @Bindable
  public HomeMenuView mMenuView;

  /**
   * Receives views that the subclass has already located in the inflated tree. The parameter order
   * fixes which field each view lands in, and _localFieldCount goes straight to ViewDataBinding.
   */
  public HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderSetting, CircleImageView ivHead, RelativeLayout layoutHead, ImageView ivArrow,
      TextView tvMyWallet, TextView tvMyOrder, TextView tvMyCar,
      RelativeLayout layoutInviteDriver, TextView tvInviteIcon, TextView tvName, TextView tvScore,
      TextView tvCustomerService, TextView tvSetting, TextView tvAbout,
      RelativeLayout layoutVerifyData, TextView tvVerifyStatus, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderSetting = tvOrderSetting;
    this.ivHead = ivHead;
    this.layoutHead = layoutHead;
    this.ivArrow = ivArrow;
    this.tvMyWallet = tvMyWallet;
    this.tvMyOrder = tvMyOrder;
    this.tvMyCar = tvMyCar;
    this.layoutInviteDriver = layoutInviteDriver;
    this.tvInviteIcon = tvInviteIcon;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvCustomerService = tvCustomerService;
    this.tvSetting = tvSetting;
    this.tvAbout = tvAbout;
    this.layoutVerifyData = layoutVerifyData;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvLogout = tvLogout;
  }

  /**
   * Implementations store the view and request a rebind, so every clickable menu view switches to
   * the new listener.
   */
  public abstract void setMenuView(@Nullable HomeMenuView menuView);

  @Nullable
  public HomeMenuView getMenuView() {
    return mMenuView;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the inflated menu is added to root.
   */
  @NonNull
  public static HomeMenuBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMenuBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates layout_home_menu and returns its binding, cast to this type.
    return (HomeMenuBinding)ViewDataBinding.<HomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeMenuBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMenuBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeMenuBinding)ViewDataBinding.<HomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, null, false, bindingComponent);
  }

  /**
   * Use this for a view tree already inflated from layout_home_menu; the default component is
   * supplied.
   */
  public static HomeMenuBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMenuBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the existing tree against layout_home_menu's layout id and returns the binding cast to
    // this type.
    return (HomeMenuBinding)bind(bindingComponent, view, R.layout.layout_home_menu);
  }
}

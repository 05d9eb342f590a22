package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.widget.DidaViewPager;
import com.belralor.taxidriver.app.base.CommonToolBar;

/**
 * Typed references to the views of R.layout.activity_medal_detail. Each field is final and is
 * assigned once, in the constructor.
 */
public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
  @NonNull
  public final View androidStatus;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CommonToolBar ctb;

  @NonNull
  public final ImageView ivApplyStatusImage;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvApplyStatusSubTitle;

  @NonNull
  public final TextView tvApplyStatusTitle;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DidaViewPager vpMedal;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0 because nothing in this
   * layout is observed.
   */
  public ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View androidStatus, TextView btnApply, ConstraintLayout clContent, CommonToolBar ctb,
      ImageView ivApplyStatusImage, NestedScrollView nsvContent, TextView tvApplyStatusSubTitle,
      TextView tvApplyStatusTitle, TextView tvMedalName, TextView tvSubTitle, TextView tvTitle,
      DidaViewPager vpMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidStatus = androidStatus;
    this.btnApply = btnApply;
    this.clContent = clContent;
    this.ctb = ctb;
    this.ivApplyStatusImage = ivApplyStatusImage;
    this.nsvContent = nsvContent;
    this.tvApplyStatusSubTitle = tvApplyStatusSubTitle;
    this.tvApplyStatusTitle = tvApplyStatusTitle;
    this.tvMedalName = tvMedalName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vpMedal = vpMedal;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the top view are not resolved, and the view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityMedalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is recommended to use the variant
   * {@link #bind(View)} for most cases.
   * @deprecated Use {@link #bind(View)} for most cases.
   */
  @Deprecated
  public static ActivityMedalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_medal_detail layout. The cast relies on
    // the layout id passed here.
    return (ActivityMedalDetailBinding)bind(component, view, R.layout.activity_medal_detail);
  }
}

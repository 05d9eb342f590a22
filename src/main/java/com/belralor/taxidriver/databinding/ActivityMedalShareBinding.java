package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.home.widget.rounded.RoundedImageView;

/**
 * Typed references to the views of R.layout.activity_medal_share. Each field is final and is set
 * once, in the constructor.
 */
public abstract class ActivityMedalShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is the top ConstraintLayout of the layout. It is not the _root argument, although
   * in the Impl it is the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is filled from the view with id cl_share_channel.
   */
  @NonNull
  public final ConstraintLayout shareChannel;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * This field is typed as a plain View, so any specific widget API needs a cast.
   */
  @NonNull
  public final View includeMedalShare;

  @NonNull
  public final ImageView ivDidaTaxi;

  @NonNull
  public final ImageView ivDownloadQrCode;

  @NonNull
  public final RoundedImageView ivTop;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The share channels are CheckBoxes, so each one keeps a checked state as well as being
   * clickable.
   */
  @NonNull
  public final CheckBox tvWechat;

  @NonNull
  public final CheckBox tvWechatMoment;

  @NonNull
  public final CheckBox tvWeibo;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSplitLine;

  @NonNull
  public final View viewSplitLine1;

  /**
   * The parameter order is a contract with the Impl, which passes views by position. Reordering
   * without matching it swaps same-typed views, for example the three CheckBoxes or the three
   * plain Views.
   */
  public ActivityMedalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout root, ConstraintLayout shareChannel,
      CommonToolBar toolBar, View includeMedalShare, ImageView ivDidaTaxi, ImageView ivDownloadQrCode,
      RoundedImageView ivTop, RecyclerView rvMedalList, TextView tvDownloadTitle,
      TextView tvMedalName, TextView tvSlogan, TextView tvTitle, CheckBox tvWechat,
      CheckBox tvWechatMoment, CheckBox tvWeibo, View viewBg, View viewSplitLine, View viewSplitLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.root = root;
    this.shareChannel = shareChannel;
    this.toolBar = toolBar;
    this.includeMedalShare = includeMedalShare;
    this.ivDidaTaxi = ivDidaTaxi;
    this.ivDownloadQrCode = ivDownloadQrCode;
    this.ivTop = ivTop;
    this.rvMedalList = rvMedalList;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvMedalName = tvMedalName;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatMoment = tvWechatMoment;
    this.tvWeibo = tvWeibo;
    this.viewBg = viewBg;
    this.viewSplitLine = viewSplitLine;
    this.viewSplitLine1 = viewSplitLine1;
  }

  @NonNull
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the top view are not resolved, and the view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal_share, null, false, component);
  }

  public static ActivityMedalShareBinding bind(@NonNull View view) {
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
  public static ActivityMedalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_medal_share layout. The cast depends on
    // this layout id.
    return (ActivityMedalShareBinding)bind(component, view, R.layout.activity_medal_share);
  }
}

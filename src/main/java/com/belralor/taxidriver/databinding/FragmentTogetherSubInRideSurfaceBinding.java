/*
 * Gives typed access to the twenty-two views of the in-ride sub surface layout: five
 * ConstraintLayout sections, a Group, four image views, a RelativeLayout, eight TextViews, one
 * RichTextView and two plain Views. Instances come from inflation, which passes the layout id to
 * ViewDataBinding.inflateInternal, or from binding an inflated view through the inherited lookup.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). All fields are
 * final and are assigned once by the protected constructor.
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

/** Binding of fragment_together_sub_in_ride_surface.xml (see FragmentTogetherSubInRideSurfaceBindingImpl). */
public abstract class FragmentTogetherSubInRideSurfaceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCallParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMoreParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPriceParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUpdatePeopleNum;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, and the
   * layout XML lists those views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBottomButton;

  @NonNull
  public final android.widget.ImageView ivCall;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivStartNavi;

  @NonNull
  public final android.widget.ImageView ivUpdatePeopleNum;

  @NonNull
  public final android.widget.RelativeLayout rlNaviParent;

  @NonNull
  public final android.widget.TextView tvCall;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvNaviSubTitle;

  @NonNull
  public final android.widget.TextView tvNaviTitle;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Declared as RichTextView, so callers reach that class's methods without a cast.
   */
  @NonNull
  public final com.belralor.taxidriver.widget.RichTextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUpdatePeopleNum;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final android.view.View viewDivider;

  @NonNull
  public final android.view.View viewDivider1;

  /**
   * Twenty-two view parameters arrive in field-name order. Many share a type (five
   * ConstraintLayouts, four ImageViews, eight TextViews and two Views), so a concrete binding must
   * match each argument to its name, because a swap of same-typed views still compiles.
   */
  protected FragmentTogetherSubInRideSurfaceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCallParent, androidx.constraintlayout.widget.ConstraintLayout clMoreParent, androidx.constraintlayout.widget.ConstraintLayout clOrderInfo, androidx.constraintlayout.widget.ConstraintLayout clPriceParent, androidx.constraintlayout.widget.ConstraintLayout clUpdatePeopleNum, androidx.constraintlayout.widget.Group groupBottomButton, android.widget.ImageView ivCall, android.widget.ImageView ivMore, android.widget.ImageView ivStartNavi, android.widget.ImageView ivUpdatePeopleNum, android.widget.RelativeLayout rlNaviParent, android.widget.TextView tvCall, android.widget.TextView tvDetail, android.widget.TextView tvMore, android.widget.TextView tvNaviSubTitle, android.widget.TextView tvNaviTitle, android.widget.TextView tvPrice, android.widget.TextView tvSubTitle, com.belralor.taxidriver.widget.RichTextView tvTitle, android.widget.TextView tvUpdatePeopleNum, android.view.View viewDivider, android.view.View viewDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallParent = clCallParent;
    this.clMoreParent = clMoreParent;
    this.clOrderInfo = clOrderInfo;
    this.clPriceParent = clPriceParent;
    this.clUpdatePeopleNum = clUpdatePeopleNum;
    this.groupBottomButton = groupBottomButton;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.ivStartNavi = ivStartNavi;
    this.ivUpdatePeopleNum = ivUpdatePeopleNum;
    this.rlNaviParent = rlNaviParent;
    this.tvCall = tvCall;
    this.tvDetail = tvDetail;
    this.tvMore = tvMore;
    this.tvNaviSubTitle = tvNaviSubTitle;
    this.tvNaviTitle = tvNaviTitle;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUpdatePeopleNum = tvUpdatePeopleNum;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @NonNull
  public static FragmentTogetherSubInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTogetherSubInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout params for the new view.
    return ViewDataBinding.<FragmentTogetherSubInRideSurfaceBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.fragment_together_sub_in_ride_surface, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTogetherSubInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component rather than to the
    // parent-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTogetherSubInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the new root is returned detached, and the layout
    // attributes in the XML on the root are not turned into layout params.
    return ViewDataBinding.<FragmentTogetherSubInRideSurfaceBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.fragment_together_sub_in_ride_surface, null, false, component);
  }

  public static FragmentTogetherSubInRideSurfaceBinding bind(@NonNull View view) {
    // Uses the default component; the next overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherSubInRideSurfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the lookup keyed on this layout id; the component may be null.
    return (FragmentTogetherSubInRideSurfaceBinding) bind(component, view, com.belralor.taxidriver.R.layout.fragment_together_sub_in_ride_surface);
  }
}

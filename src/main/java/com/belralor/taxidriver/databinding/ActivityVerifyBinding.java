/*
 * Holds typed references to every view of the verification screen layout, activity_verify, so
 * callers can reach the toolbar, the four document rows (an image and a label each), the
 * pre-verification panel and the bottom bar without findViewById. A subclass locates the views and
 * passes them to the constructor, which stores each one in a final field. The static inflate
 * methods create the layout and its binding in one step. The bind methods wrap a view tree that
 * was already inflated from this layout. Both use the default binding component unless one is
 * passed.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

/**
 * Abstract, so only a subclass decides how the views are located; callers get instances through
 * the static factories below.
 */
public abstract class ActivityVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout preVerificationParent;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final GlobalBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView driverLicenceImage;

  @NonNull
  public final ImageView drivingPermitImage;

  @NonNull
  public final ImageView qualificationImage;

  @NonNull
  public final ImageView supervisionCardImage;

  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final TextView driverLicenceText;

  @NonNull
  public final TextView drivingPermitText;

  @NonNull
  public final TextView preVerificationDescription;

  @NonNull
  public final TextView preVerificationTitle;

  @NonNull
  public final TextView qualificationText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView supervisionCardText;

  @NonNull
  public final TextView titleText;

  /**
   * The views are taken by position, and seven parameters are TextViews, so swapping two of them
   * still compiles but binds the wrong views. _localFieldCount is the number of observed fields
   * the subclass tracks and is passed straight to the parent.
   */
  public ActivityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout preVerificationParent, CommonToolBar toolBar,
      GlobalBottomNavigationBar bottomNavigationBar, ImageView actionIcon,
      ImageView driverLicenceImage, ImageView drivingPermitImage, ImageView qualificationImage,
      ImageView supervisionCardImage, ImageView topBgImage, View statusBarPlaceholder,
      TextView driverLicenceText, TextView drivingPermitText, TextView preVerificationDescription,
      TextView preVerificationTitle, TextView qualificationText, TextView subTitle,
      TextView supervisionCardText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preVerificationParent = preVerificationParent;
    this.toolBar = toolBar;
    this.bottomNavigationBar = bottomNavigationBar;
    this.actionIcon = actionIcon;
    this.driverLicenceImage = driverLicenceImage;
    this.drivingPermitImage = drivingPermitImage;
    this.qualificationImage = qualificationImage;
    this.supervisionCardImage = supervisionCardImage;
    this.topBgImage = topBgImage;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.driverLicenceText = driverLicenceText;
    this.drivingPermitText = drivingPermitText;
    this.preVerificationDescription = preVerificationDescription;
    this.preVerificationTitle = preVerificationTitle;
    this.qualificationText = qualificationText;
    this.subTitle = subTitle;
    this.supervisionCardText = supervisionCardText;
    this.titleText = titleText;
  }

  /**
   * Delegates to the four-argument form with the default component. With attachToRoot true the new
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyBinding>inflateInternal(inflater, R.layout.activity_verify, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not resolved until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyBinding>inflateInternal(inflater, R.layout.activity_verify, null, false, component);
  }

  /**
   * For a view tree that already exists, for example one set with setContentView; the view must
   * come from activity_verify.
   */
  public static ActivityVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyBinding)bind(component, view, R.layout.activity_verify);
  }
}

/*
 * Exposes the views of the face-verification layout and one bindable variable, the
 * FaceVerifyActivity whose state drives the layout's expressions. Static factories inflate
 * R.layout.activity_face_verify or bind to an existing tree. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated variants. The constructor
 * stores the located views in final fields, while the activity is supplied afterwards through
 * setActivity, which the subclass implements to mark the binding dirty and request a rebind. Until
 * setActivity is called, getActivity returns null.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.FaceVerifyActivity;

public abstract class ActivityFaceVerifyBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setActivity; assigning the public field directly skips the dirty
   * flag, so the views would not update.
   */
  @Bindable
  public FaceVerifyActivity mActivity;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox userAgreementCheckBox;

  @NonNull
  public final ConstraintLayout userAgreementLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final View statusBarPlaceHolder;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * The views arrive in the subclass's cast order; the three Button parameters are told apart only
   * by their position.
   */
  public ActivityFaceVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CheckBox userAgreementCheckBox, ConstraintLayout userAgreementLayout,
      ImageView resultImage, View statusBarPlaceHolder, TextView countdownText, Button retryButton,
      Button cancelButton, Button submitButton, TextView messageText, TextView subTitleText,
      TextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.userAgreementLayout = userAgreementLayout;
    this.resultImage = resultImage;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
    this.countdownText = countdownText;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.subTitleText = subTitleText;
    this.userAgreementText = userAgreementText;
  }

  /**
   * Abstract so the subclass can pair storing the value with flagging it dirty and scheduling
   * executeBindings.
   */
  public abstract void setActivity(@Nullable FaceVerifyActivity activity);

  @Nullable
  public FaceVerifyActivity getActivity() {
    // Returns the last value passed to setActivity, which may be null.
    return mActivity;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach choice stays with the caller; the default component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; setActivity must still be called for the views to reflect an
    // activity's state.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceVerifyBinding>inflateInternal(inflater, R.layout.activity_face_verify, null, false, component);
  }

  public static ActivityFaceVerifyBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceVerifyBinding)bind(component, view, R.layout.activity_face_verify);
  }
}

/*
 * Exposes the views of the driver-photo layout, including the app's own toolbar and bottom
 * navigation bar widgets. Static factories inflate R.layout.activity_driver_photo or bind to an
 * existing tree. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated variants, which call ViewDataBinding. The subclass locates each view
 * by id and passes it to the constructor, which stores it in a final field.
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

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public abstract class ActivityDriverPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final GlobalBottomNavigationBar globalBottomNavigationBar;

  /**
   * exampleImage and topBgImage are both ImageView, so only the constructor's argument order tells
   * them apart; swapping them still compiles.
   */
  @NonNull
  public final ImageView exampleImage;

  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final View statusBarPlaceHolder;

  @NonNull
  public final TextView exampleText;

  /**
   * The parameter order is fixed by the subclass's casts; topBgImage, for instance, comes from the
   * slot of the view with id ivTopBg.
   */
  public ActivityDriverPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolBar, GlobalBottomNavigationBar globalBottomNavigationBar,
      ImageView exampleImage, ImageView topBgImage, View statusBarPlaceHolder, TextView exampleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolBar = commonToolBar;
    this.globalBottomNavigationBar = globalBottomNavigationBar;
    this.exampleImage = exampleImage;
    this.topBgImage = topBgImage;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
    this.exampleText = exampleText;
  }

  @NonNull
  public static ActivityDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverPhotoBinding>inflateInternal(inflater, R.layout.activity_driver_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverPhotoBinding>inflateInternal(inflater, R.layout.activity_driver_photo, null, false, component);
  }

  public static ActivityDriverPhotoBinding bind(@NonNull View view) {
    // Used when the layout is already inflated, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout's id.
    return (ActivityDriverPhotoBinding)bind(component, view, R.layout.activity_driver_photo);
  }
}

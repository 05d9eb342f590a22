/*
 * Gives typed access to the views of the activity_authdata layout: a tool bar, a FrameLayout
 * container, a bottom navigation bar, a background image and a status-bar placeholder. Each view
 * field is final and assigned once by the constructor after the concrete subclass has located the
 * views. The static inflate overloads create the layout and its binding together, and bind
 * attaches to an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public abstract class ActivityAuthdataBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar ctb;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GlobalBottomNavigationBar globalBottomNavigationBar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View statusBarPlaceHolder;

  /**
   * The parameter order must match the argument order in the concrete subclass's super call, for
   * example flContainer comes second after ctb.
   */
  public ActivityAuthdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar ctb, FrameLayout flContainer,
      GlobalBottomNavigationBar globalBottomNavigationBar, ImageView ivTopBg,
      View statusBarPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctb = ctb;
    this.flContainer = flContainer;
    this.globalBottomNavigationBar = globalBottomNavigationBar;
    this.ivTopBg = ivTopBg;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
  }

  @NonNull
  public static ActivityAuthdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the new view is added to
    // root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthdataBinding>inflateInternal(inflater, R.layout.activity_authdata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view has no parent, so the root element's layout_ attributes are not
    // applied until the view is added to a parent.
    return ViewDataBinding.<ActivityAuthdataBinding>inflateInternal(inflater, R.layout.activity_authdata, null, false, component);
  }

  public static ActivityAuthdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what picks this binding type, so the view must come from activity_authdata
    // for the cast to hold.
    return (ActivityAuthdataBinding)bind(component, view, R.layout.activity_authdata);
  }
}

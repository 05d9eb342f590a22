/*
 * Abstract binding for the activity_start layout. It exposes the bottom logo, the progress button,
 * the fragment container and a proxy for a view stub, plus a bindable StartActivity reference.
 * Subclasses supply setActivity. Every static inflate and bind overload resolves to activity_start
 * and uses the default binding component when none is passed.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.login.activity.StartActivity;

public abstract class ActivityStartBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final TextView passProgressBtn;

  @NonNull
  public final FrameLayout startFragmentLayout;

  /**
   * The stub is wrapped in a ViewStubProxy so the field stays valid both before and after the stub
   * is inflated.
   */
  @NonNull
  public final ViewStubProxy permissionPromptStub;

  /**
   * Written by the subclass in setActivity and read back by getActivity.
   */
  @Bindable
  public StartActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast from the mapped bindings array.
   */
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLogo, TextView passProgressBtn, FrameLayout startFragmentLayout,
      ViewStubProxy permissionPromptStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLogo = bottomLogo;
    this.passProgressBtn = passProgressBtn;
    this.startFragmentLayout = startFragmentLayout;
    this.permissionPromptStub = permissionPromptStub;
  }

  public abstract void setActivity(@Nullable StartActivity activity);

  @Nullable
  public StartActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is false, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}

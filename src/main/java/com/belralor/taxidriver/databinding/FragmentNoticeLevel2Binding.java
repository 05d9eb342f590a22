/*
 * Abstract binding for fragment_notice_level2 that declares no view fields, so callers reach the
 * layout only through what ViewDataBinding provides, such as getRoot(). The inflate overloads end
 * in ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind with this
 * layout id. The default component fills in where none is given.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_notice_level2.xml. */
public abstract class FragmentNoticeLevel2Binding extends ViewDataBinding {
  /**
   * No views are passed, because the layout exposes none by id.
   */
  protected FragmentNoticeLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params.
    return ViewDataBinding.<FragmentNoticeLevel2Binding>inflateInternal(inflater, R.layout.fragment_notice_level2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false give a detached view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNoticeLevel2Binding bind(@NonNull View view) {
    // The view passed in must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNoticeLevel2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the layout id yields.
    return (FragmentNoticeLevel2Binding) bind(component, view, R.layout.fragment_notice_level2);
  }
}

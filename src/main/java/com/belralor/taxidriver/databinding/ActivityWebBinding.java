/*
 * Holds typed references for the web page screen, activity_web: a status bar view, a progress bar,
 * a BridgeWebView and a title bar. The title bar is itself a binding for an included layout rather
 * than a view. The constructor links that child binding to this one. The inflate and bind
 * factories use the default component unless one is given.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.jsbridage.BridgeWebView;
import com.belralor.taxidriver.widget.WebviewTitleBarBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ViewDataBinding in its own right, as setContainedBinding below requires; its views are
   * reached through its own fields.
   */
  @NonNull
  public final WebviewTitleBarBinding titleBar;

  @NonNull
  public final BridgeWebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, ProgressBar progressBar, WebviewTitleBarBinding titleBar,
      BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    // Makes this the containing binding of the title bar, so the child's rebind requests are
    // routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.titleBar);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_web and returns the binding created for it; attachToRoot decides whether
    // the tree is added to root.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_web; the result is cast to this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}

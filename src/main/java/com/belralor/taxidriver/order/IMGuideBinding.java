/*
 * Abstract data-binding class for the layout_im_guide layout that only holds views: a message
 * container and three text views for closing, dialing and sending a message. It declares no
 * variables. Its static inflate and bind overloads create or attach the binding through that
 * layout id, and IMGuideBindingImpl below finds the four views and passes them to the constructor.
 */
package com.belralor.taxidriver.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class IMGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView dialView;

  @NonNull
  public final TextView sendMessageView;

  /**
   * Stores views located by the subclass. The parameter order must match the order in which
   * IMGuideBindingImpl passes its bindings array slots.
   */
  public IMGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout messageContainer, TextView closeView, TextView dialView,
      TextView sendMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContainer = messageContainer;
    this.closeView = closeView;
    this.dialView = dialView;
    this.sendMessageView = sendMessageView;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the deprecated overload.
   */
  @NonNull
  public static IMGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to ViewDataBinding.
    return ViewDataBinding.<IMGuideBinding>inflateInternal(inflater, R.layout.layout_im_guide, root, attachToRoot, component);
  }

  @NonNull
  public static IMGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, so the view comes back without a parent.
    return ViewDataBinding.<IMGuideBinding>inflateInternal(inflater, R.layout.layout_im_guide, null, false, component);
  }

  public static IMGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class before the cast to
    // IMGuideBinding.
    return (IMGuideBinding)bind(component, view, R.layout.layout_im_guide);
  }
}

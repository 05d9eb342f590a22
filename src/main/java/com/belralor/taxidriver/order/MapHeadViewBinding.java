/*
 * Data-binding class for layout_map_head. It holds the one CircleImageView, ivHead, and offers the
 * usual inflate and bind entry points, each of which ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout_map_head.xml (see MapHeadViewBindingImpl). */
public abstract class MapHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final com.belralor.taxidriver.widget.CircleImageView ivHead;

  /**
   * Called by the concrete binding once the layout's views are found; ivHead is final and stays
   * fixed for the binding's life.
   */
  protected MapHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.belralor.taxidriver.widget.CircleImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  @NonNull
  public static MapHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapHeadViewBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_map_head, root, attachToRoot, component);
  }

  @NonNull
  public static MapHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<MapHeadViewBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.layout_map_head, null, false, component);
  }

  public static MapHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MapHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by the layout_map_head id, and the result is cast to
    // this type.
    return (MapHeadViewBinding) bind(component, view, com.belralor.taxidriver.R.layout.layout_map_head);
  }
}

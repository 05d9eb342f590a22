/*
 * Gives typed access to the recycler list of the in-ride parent surface layout. Callers get an
 * instance by inflating the layout, with or without a parent and attach flag, or by binding a view
 * already inflated from it. Each path passes the layout id so the library can build the matching
 * concrete binding. The forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_together_parent_in_ride_surface.xml. */
public abstract class FragmentTogetherParentInRideSurfaceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete binding supplies the list it found in the layout; the reference is final from
   * here on.
   */
  protected FragmentTogetherParentInRideSurfaceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTogetherParentInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTogetherParentInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout params for the new view.
    return ViewDataBinding.<FragmentTogetherParentInRideSurfaceBinding>inflateInternal(inflater, R.layout.fragment_together_parent_in_ride_surface, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTogetherParentInRideSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherParentInRideSurfaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTogetherParentInRideSurfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the lookup to return this layout's binding type.
    return (FragmentTogetherParentInRideSurfaceBinding) bind(component, view, R.layout.fragment_together_parent_in_ride_surface);
  }
}

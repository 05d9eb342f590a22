/*
 * Abstract binding for fragment_home_page that exposes its list and its swipe-refresh container as
 * final fields. The inflate overloads end in ViewDataBinding.inflateInternal, and bind ends in
 * ViewDataBinding.bind, with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belralor.taxidriver.R;

/**
 * Binding of R.layout.fragment_home_page: one field per view with an id.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes the RecyclerView first and the SwipeRefreshLayout second, each cast from
   * its mapped slot.
   */
  public FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills in for callers without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params, and the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false give a detached view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    // This uses the default component directly, and the view must be this layout's root.
    return (FragmentHomePageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_page);
  }
}

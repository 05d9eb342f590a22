/*
 * Holds typed references to the fragment_square layout, a WebView inside a SwipeRefreshLayout,
 * plus one layout variable holding a SquareFragment. Instances come from inflate, which goes
 * through the data binding library, or from bindView. The subclass finds the views, passes them to
 * the constructor, and implements setFragment. getFragment returns whatever setFragment last
 * stored, or null before the first call.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.fragment.SquareFragment;

public abstract class FragmentSquareBinding extends ViewDataBinding {

      @NonNull
    public final SwipeRefreshLayout refreshLayout;

      @NonNull
    public final WebView webView;

    /**
     * Written only by the subclass's setFragment and read by getFragment. It stays null until a
     * fragment is set.
     */
    @Bindable
    public SquareFragment mFragment;

  /**
   * The SwipeRefreshLayout parameter is stored as refreshLayout; in the subclass it is the root
   * view, not a child.
   */
  public FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout swipeLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = swipeLayout;
    this.webView = webView;
  }

  /**
   * The subclass decides what setting the fragment does; here it only stores the reference.
   */
  public abstract void setFragment(@Nullable SquareFragment fragment);

  @Nullable
  public SquareFragment getFragment() {
    return mFragment;
  }

  /**
   * Fills in the default component. The root supplies layout parameters and, when attachToRoot is
   * true, receives the view.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the library which binding class to build.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_square, using the default component.
   */
  public static FragmentSquareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}

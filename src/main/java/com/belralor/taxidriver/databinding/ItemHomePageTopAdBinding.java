/*
 * Declares the binding for the top advertisement row: one ImageView and a bindable
 * HomePageTopADViewHolder slot, with the subclass supplying setViewHolder and the binding logic.
 * Callers get an instance through inflate, which creates the layout
 * R.layout.item_home_page_top_ad, or through bind, which wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default one.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageTopADViewHolder;

public abstract class ItemHomePageTopAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * The subclass reads this both when it binds the image and when the image is clicked, and it
   * checks for null each time.
   */
  @Bindable
  public HomePageTopADViewHolder mViewHolder;

  public ItemHomePageTopAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewHolder(@Nullable HomePageTopADViewHolder viewHolder);

  @Nullable
  public HomePageTopADViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageTopAdBinding>inflateInternal(inflater, R.layout.item_home_page_top_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This follows the same path as the overload above but with no parent, so no layout parameters
    // from a container are applied.
    return ViewDataBinding.<ItemHomePageTopAdBinding>inflateInternal(inflater, R.layout.item_home_page_top_ad, null, false, component);
  }

  public static ItemHomePageTopAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePageTopAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_home_page_top_ad.
    return (ItemHomePageTopAdBinding)bind(component, view, R.layout.item_home_page_top_ad);
  }
}

/*
 * Gives typed access to the two text views of the item_home_page_heat_tips layout and to the
 * HomePageHeatTipsViewHolder bound to them. Callers get an instance through the static inflate or
 * bind methods. These route through ViewDataBinding with the layout's resource id, using the
 * default binding component unless one is passed. setViewHolder is abstract, so a subclass decides
 * how a new holder is stored and applied to the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageHeatTipsViewHolder;

public abstract class ItemHomePageHeatTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Holds the holder last passed to setViewHolder and stays null until one is set; getViewHolder
   * reads it back unchanged.
   */
  @Bindable
  public HomePageHeatTipsViewHolder mViewHolder;

  public ItemHomePageHeatTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public abstract void setViewHolder(@Nullable HomePageHeatTipsViewHolder viewHolder);

  @Nullable
  public HomePageHeatTipsViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageHeatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both forms share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageHeatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageHeatTipsBinding>inflateInternal(inflater, R.layout.item_home_page_heat_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageHeatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageHeatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemHomePageHeatTipsBinding>inflateInternal(inflater, R.layout.item_home_page_heat_tips, null, false, component);
  }

  public static ItemHomePageHeatTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePageHeatTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view under the heat tips layout id,
    // then narrows the result to this type.
    return (ItemHomePageHeatTipsBinding)bind(component, view, R.layout.item_home_page_heat_tips);
  }
}

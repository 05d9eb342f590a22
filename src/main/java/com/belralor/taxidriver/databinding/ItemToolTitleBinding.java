/*
 * Holds the title text view of the item_tool_title layout together with the ToolTitleViewHolder
 * bound to it, and offers the static ways to get a binding for that layout. The inflate overloads
 * create the views through ViewDataBinding.inflateInternal, while bind wraps a view that was
 * inflated earlier. Overloads without a component pass DataBindingUtil's default component.
 * ItemToolTitleBindingImpl supplies setViewHolder and the rebinding, which copies the holder's
 * title into titleText.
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
import com.belralor.taxidriver.home.viewholder.ToolTitleViewHolder;

public abstract class ItemToolTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Written by setViewHolder in the subclass, which also marks it for rebinding; assigning the
   * field directly skips that marking, so the title would not refresh.
   */
  @Bindable
  public ToolTitleViewHolder mViewHolder;

  public ItemToolTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewHolder(@Nullable ToolTitleViewHolder viewHolder);

  @Nullable
  public ToolTitleViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only serves as the
    // parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolTitleBinding>inflateInternal(inflater, R.layout.item_tool_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ItemToolTitleBinding>inflateInternal(inflater, R.layout.item_tool_title, null, false, component);
  }

  public static ItemToolTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the item_tool_title layout.
    return (ItemToolTitleBinding)bind(component, view, R.layout.item_tool_title);
  }
}

/*
 * Declares the binding for the item_menus_top layout, a row with two menu entries. It holds two
 * containers, left and right icons and titles, two spacers and a guideline, plus a bindable
 * MenusViewHolderTop. The constructor only stores the views it is given; values and listeners are
 * applied by the subclass. The static inflate and bind methods pass R.layout.item_menus_top to the
 * library, and the short forms delegate with the default binding component.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.MenusViewHolderTop;

public abstract class ItemMenusTopBinding extends ViewDataBinding {
  /**
   * The subclass sends clicks on this container to the holder's onSecondClick.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The subclass sends clicks on this container to the holder's onFirstClick.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * Only held for access; no value or listener is bound to it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Both spacers are found by id and receive no bound values.
   */
  @NonNull
  public final Space spaceFirst;

  @NonNull
  public final Space spaceSecond;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  /**
   * Written by the subclass's setViewHolder, which also marks the binding dirty and requests a
   * rebind.
   */
  @Bindable
  public MenusViewHolderTop mViewHolder;

  public ItemMenusTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout menuLayout, Guideline guideLine,
      ImageView leftIcon, ImageView rightIcon, Space spaceFirst, Space spaceSecond,
      TextView leftTitle, TextView rightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.menuLayout = menuLayout;
    this.guideLine = guideLine;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
  }

  public abstract void setViewHolder(@Nullable MenusViewHolderTop viewHolder);

  @Nullable
  public MenusViewHolderTop getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMenusTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenusTopBinding>inflateInternal(inflater, R.layout.item_menus_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenusTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenusTopBinding>inflateInternal(inflater, R.layout.item_menus_top, null, false, component);
  }

  public static ItemMenusTopBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_menus_top, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenusTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenusTopBinding)bind(component, view, R.layout.item_menus_top);
  }
}

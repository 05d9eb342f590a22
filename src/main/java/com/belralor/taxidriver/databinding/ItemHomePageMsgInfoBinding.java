/*
 * Gives typed access to the item_home_page_msg_info layout: a content ConstraintLayout, an action
 * TextView, and title, time and message text views, plus the HomePageMsgInfoViewHolder being
 * shown. The static inflate and bind methods create or attach the binding through ViewDataBinding,
 * using the default component unless one is supplied. A subclass implements setViewHolder to push
 * holder data into the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.HomePageMsgInfoViewHolder;

public abstract class ItemHomePageMsgInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  /**
   * Stays null until setViewHolder assigns it; getViewHolder returns it as stored.
   */
  @Bindable
  public HomePageMsgInfoViewHolder mViewHolder;

  public ItemHomePageMsgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView actionView, TextView titleText, TextView timeText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.messageText = messageText;
  }

  public abstract void setViewHolder(@Nullable HomePageMsgInfoViewHolder viewHolder);

  @Nullable
  public HomePageMsgInfoViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemHomePageMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and shares the four-argument inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePageMsgInfoBinding>inflateInternal(inflater, R.layout.item_home_page_msg_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePageMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemHomePageMsgInfoBinding>inflateInternal(inflater, R.layout.item_home_page_msg_info, null, false, component);
  }

  public static ItemHomePageMsgInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePageMsgInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view under the msg info layout id and narrows the result to this
    // type.
    return (ItemHomePageMsgInfoBinding)bind(component, view, R.layout.item_home_page_msg_info);
  }
}

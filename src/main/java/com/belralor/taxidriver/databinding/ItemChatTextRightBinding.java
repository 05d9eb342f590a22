/*
 * Holds the views of the item_chat_text_right layout and its bindable chat message: a content
 * container, a status icon, a retry icon, the message text and a status text. It also offers
 * static factories that inflate or bind that layout. Each inflate overload without a component
 * passes DataBindingUtil's default component to the overload that takes one, which calls
 * ViewDataBinding.inflateInternal with the layout id. A concrete subclass implements setMessage
 * and supplies all five view references.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

/**
 *  聊天文本对话-自己
 */
public abstract class ItemChatTextRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ImageView imgStatus;
  @NonNull
  public final ImageView imgRetry;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textStatus;
  /**
   * Written by the subclass's setMessage and read back by getMessage; null until a message is set.
   */
  @Bindable
  public ChatMessage mMessage;

  /**
   * All five views arrive already located by the subclass, and each is kept in a final field for
   * the life of the binding.
   */
  public ItemChatTextRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imgStatus, ImageView imgRetry, TextView textContent,
      TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imgStatus = imgStatus;
    this.imgRetry = imgRetry;
    this.textContent = textContent;
    this.textStatus = textStatus;
  }

  public abstract void setMessage(@Nullable ChatMessage message);

  @Nullable
  public ChatMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTextRightBinding>inflateInternal(inflater, R.layout.item_chat_text_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatTextRightBinding>inflateInternal(inflater, R.layout.item_chat_text_right, null, false, component);
  }

  public static ItemChatTextRightBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTextRightBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_chat_text_right, because bind looks the binding up by that
    // layout id and the result is cast to this type.
    return (ItemChatTextRightBinding)bind(component, view, R.layout.item_chat_text_right);
  }
}

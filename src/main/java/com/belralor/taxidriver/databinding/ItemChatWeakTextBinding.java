/*
 * Declares the bindable chat message for the item_chat_weak_text layout and the static factories
 * that inflate or bind that layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to the overload that takes one, which calls
 * ViewDataBinding.inflateInternal with the layout id. A concrete subclass implements setMessage
 * and holds the views itself.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.db.sqlentity.ChatMessage;

/**
 *  聊天温馨提示
 */
public abstract class ItemChatWeakTextBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setMessage and read by getMessage; null until set.
   */
  @Bindable
  public ChatMessage mMessage;

  /**
   * No view references are passed here, because this layout exposes none on this type.
   */
  public ItemChatWeakTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable ChatMessage message);

  @Nullable
  public ChatMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemChatWeakTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatWeakTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemChatWeakTextBinding>inflateInternal(inflater, R.layout.item_chat_weak_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatWeakTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatWeakTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is neither attached nor sized against a
    // container.
    return ViewDataBinding.<ItemChatWeakTextBinding>inflateInternal(inflater, R.layout.item_chat_weak_text, null, false, component);
  }

  public static ItemChatWeakTextBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatWeakTextBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_weak_text, the id bind looks up.
    return (ItemChatWeakTextBinding)bind(component, view, R.layout.item_chat_weak_text);
  }
}

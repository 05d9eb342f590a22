/*
 * Holds direct references to the nine views of the chat layout, R.layout.activity_chat, so screen
 * code can reach them without looking them up by id. The static inflate overloads build a fresh
 * view tree from that layout, and bind attaches to a view that already exists. Both paths lead to
 * ViewDataBinding, which finds the views and passes them into the constructor. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.AutoHeightScrollView;

public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUsualExpressionContainer;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AutoHeightScrollView svUsualExpression;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleView;

  /**
   * Only stores the views it is given; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields this binding tracks.
   */
  public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView imgBack, LinearLayout llInputContainer, LinearLayout llContainer,
      LinearLayout llUsualExpressionContainer, RecyclerView rvChat,
      AutoHeightScrollView svUsualExpression, TextView tvSend, TextView tvTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imgBack = imgBack;
    this.llInputContainer = llInputContainer;
    this.llContainer = llContainer;
    this.llUsualExpressionContainer = llUsualExpressionContainer;
    this.rvChat = rvChat;
    this.svUsualExpression = svUsualExpression;
    this.tvSend = tvSend;
    this.tvTitleView = tvTitleView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, bindingComponent);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form when the root should get its layout parameters from root, and be attached to
    // it if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
  }

  public static ChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding returned by ViewDataBinding.bind for the activity_chat layout is cast to
    // ChatBinding.
    return (ChatBinding)bind(bindingComponent, view, R.layout.activity_chat);
  }
}

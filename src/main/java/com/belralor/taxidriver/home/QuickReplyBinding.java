/*
 * Holds seven view references from pop_quick_reply: an avatar image, a SwipeCancelView, a
 * LinearLayout and four text views. Static factories either inflate the layout into a new binding
 * or return the binding for a view that already contains it, each through the androidx data
 * binding base class. The constructor sets the fields once, and they do not change afterwards.
 */
package com.belralor.taxidriver.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.widget.SwipeCancelView;

public abstract class QuickReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SwipeCancelView swipeCancelView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replyOtherText;

  /**
   * Four of the seven view parameters are TextViews, so a subclass passing them in the wrong order
   * would compile but wire the wrong views.
   */
  public QuickReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyButton, ImageView avatarImage, SwipeCancelView swipeCancelView,
      LinearLayout textContainer, TextView contentText, TextView nameText,
      TextView replyOtherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyButton = replyButton;
    this.avatarImage = avatarImage;
    this.swipeCancelView = swipeCancelView;
    this.textContainer = textContainer;
    this.contentText = contentText;
    this.nameText = nameText;
    this.replyOtherText = replyOtherText;
  }

  @NonNull
  public static QuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root may be null, and with attachToRoot false it only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_quick_reply with the caller's component and casts the result.
    return ViewDataBinding.<QuickReplyBinding>inflateInternal(inflater, R.layout.pop_quick_reply, root, attachToRoot, component);
  }

  @NonNull
  public static QuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root with no parent layout parameters, so the
    // caller must place it.
    return ViewDataBinding.<QuickReplyBinding>inflateInternal(inflater, R.layout.pop_quick_reply, null, false, component);
  }

  public static QuickReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class binding for pop_quick_reply on the given view.
    return (QuickReplyBinding)bind(component, view, R.layout.pop_quick_reply);
  }
}

/*
 * Holds the views of the item_user_info layout (a barrier, an image and ten text views) together
 * with the UserInfoViewHolder bound to them, and provides the static inflate and bind entry points
 * for that layout. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.item_user_info, while bind wraps a view that was inflated earlier. Overloads without a
 * component pass DataBindingUtil's default one. ItemUserInfoBindingImpl fills the name, detail and
 * summary texts from the holder and sends taps on leftText and rightText back to it.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.viewholder.UserInfoViewHolder;

public abstract class ItemUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView joinTimeTitle;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView orderNumTitle;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView weatherText;

  /**
   * Set through setViewHolder in the subclass so the texts refresh; a direct assignment marks
   * nothing for rebinding.
   */
  @Bindable
  public UserInfoViewHolder mViewHolder;

  /**
   * Only stores references. The parameter order must match the casts the subclass makes from its
   * bindings array, for example barrier from slot 8 and nameText from slot 1.
   */
  public ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView imageView, TextView nameText, TextView detailText,
      TextView joinTimeTitle, TextView nameLabel, TextView leftText, TextView rightText,
      TextView summaryText, TextView orderNumTitle, TextView temperatureText, TextView weatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imageView = imageView;
    this.nameText = nameText;
    this.detailText = detailText;
    this.joinTimeTitle = joinTimeTitle;
    this.nameLabel = nameLabel;
    this.leftText = leftText;
    this.rightText = rightText;
    this.summaryText = summaryText;
    this.orderNumTitle = orderNumTitle;
    this.temperatureText = temperatureText;
    this.weatherText = weatherText;
  }

  public abstract void setViewHolder(@Nullable UserInfoViewHolder viewHolder);

  @Nullable
  public UserInfoViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the caller attaches the root view.
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, null, false, component);
  }

  public static ItemUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from the item_user_info layout.
    return (ItemUserInfoBinding)bind(component, view, R.layout.item_user_info);
  }
}

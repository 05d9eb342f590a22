/*
 * Gives typed access to the two views of the notification layout, a text view and a recycler list.
 * A binding comes either from inflating that layout or from attaching to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id,
 * and both bind overloads end in the inherited bind lookup. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() instead. The fields are final and set once
 * by the protected constructor, which a concrete subclass calls after it has located the views.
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

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belralor.taxidriver.R;

/** Binding of fragment_notification.xml (see FragmentNotificationBindingImpl). */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView noNoticeTv;

  @NonNull
  public final RecyclerView notificationRv;

  /**
   * The subclass must pass the text view and the recycler list under their own parameters; the
   * component, root and field count go to ViewDataBinding unchanged.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noNoticeTv, RecyclerView notificationRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNoticeTv = noNoticeTv;
    this.notificationRv = notificationRv;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then takes the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; when it is false, root only
    // supplies layout params for the new view.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view gets no layout params from the XML and is not attached, so
    // the caller adds it to a container itself.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, com.belralor.taxidriver.R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id; a null component is passed through as is.
    return (FragmentNotificationBinding) bind(component, view, com.belralor.taxidriver.R.layout.fragment_notification);
  }
}

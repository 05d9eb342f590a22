/*
 * Holds the avatar, name, phone and relation views of the item_emergency_contact layout and its
 * bindable EmergencyContactItem. It also provides static factories that inflate or bind that
 * layout. Each inflate overload without a component passes DataBindingUtil's default component to
 * the overload that takes one, which calls ViewDataBinding.inflateInternal with the layout id. A
 * concrete subclass implements setContact and supplies the four view references given to the
 * constructor.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.EmergencyContactItem;

public abstract class ItemEmergencyContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textPhone;
  @NonNull
  public final TextView textRelation;
  /**
   * Written by the subclass's setContact and returned by getContact; null until a contact is set.
   */
  @Bindable
  public EmergencyContactItem mContact;

  /**
   * The four views come already located by the subclass and are kept final for the life of the
   * binding.
   */
  public ItemEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView textName, TextView textPhone, TextView textRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRelation = textRelation;
  }

  public abstract void setContact(@Nullable EmergencyContactItem contact);

  @Nullable
  public EmergencyContactItem getContact() {
    return mContact;
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the row is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmergencyContactBinding>inflateInternal(inflater, R.layout.item_emergency_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ItemEmergencyContactBinding>inflateInternal(inflater, R.layout.item_emergency_contact, null, false, component);
  }

  public static ItemEmergencyContactBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmergencyContactBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_emergency_contact, because bind looks the binding up by that id
    // and the result is cast to this type.
    return (ItemEmergencyContactBinding)bind(component, view, R.layout.item_emergency_contact);
  }
}

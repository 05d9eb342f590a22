/*
 * Abstract data-binding base for the item_order_emergency_contact layout. It holds typed
 * references to three text views and one linear layout from that layout, plus the bindable contact
 * item. Callers get an instance through the static inflate or bind factories, which pass the
 * layout resource id to ViewDataBinding. A concrete subclass must implement setContact, which
 * fills mContact and triggers the view update.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.home.items.OrderEmergencyContactItem;

public abstract class ItemOrderEmergencyContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView callView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout phoneInfoLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * Written by the subclass's setContact; getContact returns this field directly, so it stays null
   * until a contact has been set.
   */
  @Bindable
  public OrderEmergencyContactItem mContact;

  /**
   * The views arrive already resolved by the subclass from its bindings array, and the parameter
   * order differs from the field order. This constructor only stores them and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  public ItemOrderEmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout phoneInfoLayout, TextView callView, TextView phoneText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInfoLayout = phoneInfoLayout;
    this.callView = callView;
    this.phoneText = phoneText;
    this.nameText = nameText;
  }

  public abstract void setContact(@Nullable OrderEmergencyContactItem contact);

  @Nullable
  public OrderEmergencyContactItem getContact() {
    return mContact;
  }

  @NonNull
  public static ItemOrderEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default DataBindingComponent, so binding adapters from that
    // component apply without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_order_emergency_contact into root, attaching only when attachToRoot
    // is true, and casts the binding to this type.
    return ViewDataBinding.<ItemOrderEmergencyContactBinding>inflateInternal(inflater, R.layout.item_order_emergency_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout params are not taken
    // from any parent.
    return ViewDataBinding.<ItemOrderEmergencyContactBinding>inflateInternal(inflater, R.layout.item_order_emergency_contact, null, false, component);
  }

  public static ItemOrderEmergencyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderEmergencyContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_order_emergency_contact, because the
    // binding is resolved by that layout id.
    return (ItemOrderEmergencyContactBinding)bind(component, view, R.layout.item_order_emergency_contact);
  }
}

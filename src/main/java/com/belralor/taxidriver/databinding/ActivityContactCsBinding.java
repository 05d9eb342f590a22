/*
 * Exposes the contact-customer-service layout's three text views and its included title bar as a
 * nested TitleBarBinding. Alongside these it keeps a bindable slot for a
 * ContactCustomerServiceActivity. Static factories inflate activity_contact_cs or wrap an existing
 * root, all through ViewDataBinding with the default component unless one is passed. The variable
 * is written through the abstract setter, which the concrete subclass implements, and read back
 * through getContactActivity.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.ContactCustomerServiceActivity;

public abstract class ActivityContactCsBinding extends ViewDataBinding {

  @NonNull public final TextView ideaFeedback;

  @NonNull public final TextView online;

  @NonNull public final TextView phoneline;

  /**
   * This is the binding object of the included title bar layout, not a plain view; its views are
   * reached through it.
   */
  @NonNull public final com.belralor.taxidriver.widget.TitleBarBinding titleBar;

  /**
   * Backing field for the contactActivity variable; it stays null until setContactActivity stores
   * a value.
   */
  @Bindable public ContactCustomerServiceActivity mContactActivity;

  public ActivityContactCsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ideaFeedback, TextView online, TextView phoneline,
      com.belralor.taxidriver.widget.TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ideaFeedback = ideaFeedback;
    this.online = online;
    this.phoneline = phoneline;
    this.titleBar = titleBar;
    // Registers titleBar as contained in this binding, so a rebind requested by the title bar is
    // routed through this parent.
    setContainedBinding(titleBar);
  }

  /**
   * Implemented by the subclass; setVariable with the matching id also ends up here.
   */
  public abstract void setContactActivity(@Nullable ContactCustomerServiceActivity contactActivity);

  @Nullable
  public ContactCustomerServiceActivity getContactActivity() {
    return mContactActivity;
  }

  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is for the layout's own root, even when it is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactCsBinding>inflateInternal(inflater, R.layout.activity_contact_cs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactCsBinding>inflateInternal(inflater, R.layout.activity_contact_cs, null, false, component);
  }

  public static ActivityContactCsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactCsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_contact_cs hierarchy.
    return (ActivityContactCsBinding)bind(component, view, R.layout.activity_contact_cs);
  }
}

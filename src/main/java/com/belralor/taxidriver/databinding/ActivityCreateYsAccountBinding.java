/*
 * Gives typed access to the ten id-bearing views of the activity_create_ys_account layout. These
 * are a CommonToolBar, title and subtitle texts, an EditText inside a RelativeLayout with an
 * ImageView beside it, a tips text, a split view and a confirm text. Callers obtain an instance
 * through the inflate overloads, which build the view tree from the layout, or through bind, which
 * wraps an existing root. Every path ends in ViewDataBinding with DataBindingUtil's default
 * component unless one is supplied, and the fields are assigned once in the constructor.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class ActivityCreateYsAccountBinding extends ViewDataBinding {

  @NonNull public final ImageView clearPhone;

  @NonNull public final com.belralor.taxidriver.app.base.CommonToolBar ctb;

  @NonNull public final EditText etPhone;

  @NonNull public final RelativeLayout phoneLayout;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvEditTextTitle;

  @NonNull public final TextView tvSubTitle;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvTitle;

  @NonNull public final View vSplit;

  public ActivityCreateYsAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearPhone,
      com.belralor.taxidriver.app.base.CommonToolBar ctb, EditText etPhone,
      RelativeLayout phoneLayout, TextView tvConfirm, TextView tvEditTextTitle, TextView tvSubTitle,
      TextView tvTips, TextView tvTitle, View vSplit) {
    // The base ViewDataBinding records the root and observed-field count before these references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPhone = clearPhone;
    this.ctb = ctb;
    this.etPhone = etPhone;
    this.phoneLayout = phoneLayout;
    this.tvConfirm = tvConfirm;
    this.tvEditTextTitle = tvEditTextTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
  }

  @NonNull
  public static ActivityCreateYsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, by way of the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateYsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is for the layout's own root, not for the parent, even when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateYsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class comes back, so it has to stay
    // activity_create_ys_account here.
    return ViewDataBinding.<ActivityCreateYsAccountBinding>inflateInternal(inflater, R.layout.activity_create_ys_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateYsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateYsAccountBinding>inflateInternal(inflater, R.layout.activity_create_ys_account, null, false, component);
  }

  public static ActivityCreateYsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateYsAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of an activity_create_ys_account hierarchy.
    return (ActivityCreateYsAccountBinding)bind(component, view, R.layout.activity_create_ys_account);
  }
}

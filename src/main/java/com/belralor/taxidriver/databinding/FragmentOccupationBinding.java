/*
 * Exposes the eight views of the occupation form layout: an edit field, two upload image views
 * each paired with an uploaded-mark image view, and three text views. A binding comes from
 * inflating that layout or from binding a view already inflated from it. The three-argument and
 * one-argument inflate calls fall through to the four-argument form, which hands the layout id and
 * parent to ViewDataBinding.inflateInternal. Both bind calls resolve through the inherited
 * bind(component, view, layoutId) and cast the result. The view fields are assigned once in the
 * protected constructor and never change afterwards.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

/** Binding of layout/fragment_occupation.xml. */
public abstract class FragmentOccupationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDriverPermitNo;

  @NonNull
  public final ImageView ivUploadQualificationCertificate;

  @NonNull
  public final ImageView ivUploadSupervisionCard;

  @NonNull
  public final ImageView qualificationCertificateUploadedMark;

  @NonNull
  public final ImageView supervisionCardUploadedMark;

  @NonNull
  public final TextView tvCarCompany;

  @NonNull
  public final TextView tvCarDistrict;

  @NonNull
  public final TextView tvSupervisionCardDate;

  /**
   * Parameters arrive in field-name order. A subclass must pass each view under its matching
   * parameter, because the four ImageView parameters share a type, as do the three TextView
   * parameters, and a swap would still compile.
   */
  protected FragmentOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDriverPermitNo, ImageView ivUploadQualificationCertificate, ImageView ivUploadSupervisionCard, ImageView qualificationCertificateUploadedMark, ImageView supervisionCardUploadedMark, TextView tvCarCompany, TextView tvCarDistrict, TextView tvSupervisionCardDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDriverPermitNo = etDriverPermitNo;
    this.ivUploadQualificationCertificate = ivUploadQualificationCertificate;
    this.ivUploadSupervisionCard = ivUploadSupervisionCard;
    this.qualificationCertificateUploadedMark = qualificationCertificateUploadedMark;
    this.supervisionCardUploadedMark = supervisionCardUploadedMark;
    this.tvCarCompany = tvCarCompany;
    this.tvCarDistrict = tvCarDistrict;
    this.tvSupervisionCardDate = tvSupervisionCardDate;
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths meet here, so this is the single place the layout id is named for
    // inflation.
    return ViewDataBinding.<FragmentOccupationBinding>inflateInternal(inflater, R.layout.fragment_occupation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). There is no parent and nothing is attached, and
    // layout params on the root from the XML are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOccupationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOccupationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOccupationBinding) bind(component, view, R.layout.fragment_occupation);
  }
}

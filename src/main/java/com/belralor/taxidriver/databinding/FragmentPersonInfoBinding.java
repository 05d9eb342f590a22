/*
 * Holds a typed reference to each view with an id in the fragment_person_info layout, so callers
 * reach them without findViewById. These are image, text and edit views inside a root
 * LinearLayout. Callers get an instance from one of the static inflate methods, which inflate the
 * layout through the data binding library and return the concrete subclass. An existing view tree
 * can be wrapped with bindView instead. The constructor only copies the views it is given into
 * final fields; finding those views is left to the subclass, which passes them in.
 */
package com.belralor.taxidriver.databinding;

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

import com.belralor.taxidriver.R;

public abstract class FragmentPersonInfoBinding extends ViewDataBinding {

      /**
       * Each view field is final and assigned once in the constructor, and none is ever
       * reassigned, so a caller may cache a reference for as long as it holds the binding.
       */
      @NonNull
    public final ImageView carInfoImage;

      @NonNull
    public final ImageView carInfoSmallImage;

      @NonNull
    public final TextView carInfoText;

      @NonNull
    public final TextView dateText;

      @NonNull
    public final EditText firstNameEdit;

      @NonNull
    public final TextView firstNameText;

      @NonNull
    public final TextView genderText;

      @NonNull
    public final TextView identificationResultText;

      @NonNull
    public final EditText idCardEdit;

      @NonNull
    public final LinearLayout inputContainer;

      @NonNull
    public final View lineLeft;

      @NonNull
    public final View lineRight;

      @NonNull
    public final TextView modifyText;

      @NonNull
    public final EditText nameEdit;

      @NonNull
    public final TextView nameText;

      @NonNull
    public final ImageView occupationalInfoImage;

      @NonNull
    public final ImageView occupationalInfoSmallImage;

      @NonNull
    public final TextView occupationalInfoText;

      @NonNull
    public final ImageView personInfoImage;

      @NonNull
    public final ImageView personInfoSmallImage;

      @NonNull
    public final TextView personInfoText;

      @NonNull
    public final LinearLayout rootLayout;

      @NonNull
    public final ImageView uploadImage;

  /**
   * Parameters come sorted by layout id (etFirstName, etIDCard, etName, ivCarInfo, and so on), not
   * in field order. A new view must therefore go in at its sorted place both here and in the
   * subclass call. Each one is stored under a field name different from its id; for example,
   * etIDCard becomes idCardEdit and llRoot becomes rootLayout.
   */
  public FragmentPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etFirstName, EditText etIDCard, EditText etName, ImageView ivCarInfo,
        ImageView ivCarInfoSmall, ImageView ivOccupationalInfo, ImageView ivOccupationalInfoSmall,
        ImageView ivPersonInfo, ImageView ivPersonInfoSmall, ImageView ivUpload,
        LinearLayout llInputContainer, LinearLayout llRoot, TextView tvCarInfo, TextView tvDate,
        TextView tvFirstName, TextView tvGender, TextView tvIdentificationResult,
        TextView tvModify, TextView tvName, TextView tvOccupationalInfo, TextView tvPersonInfo,
        View vLineLeft, View vLineRight) {
    // The base constructor must run first; it records the binding component, the root view and how
    // many observable local fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEdit = etFirstName;
    this.idCardEdit = etIDCard;
    this.nameEdit = etName;
    this.carInfoImage = ivCarInfo;
    this.carInfoSmallImage = ivCarInfoSmall;
    this.occupationalInfoImage = ivOccupationalInfo;
    this.occupationalInfoSmallImage = ivOccupationalInfoSmall;
    this.personInfoImage = ivPersonInfo;
    this.personInfoSmallImage = ivPersonInfoSmall;
    this.uploadImage = ivUpload;
    this.inputContainer = llInputContainer;
    this.rootLayout = llRoot;
    this.carInfoText = tvCarInfo;
    this.dateText = tvDate;
    this.firstNameText = tvFirstName;
    this.genderText = tvGender;
    this.identificationResultText = tvIdentificationResult;
    this.modifyText = tvModify;
    this.nameText = tvName;
    this.occupationalInfoText = tvOccupationalInfo;
    this.personInfoText = tvPersonInfo;
    this.lineLeft = vLineLeft;
    this.lineRight = vLineRight;
  }

  /**
   * Fills in the default binding component. The root supplies layout parameters for the inflated
   * view, and when attachToRoot is true it also receives the view as a child.
   */
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is what lets the library build this binding type, so inflating the
    // same layout some other way yields no binding.
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view comes back detached and gets no
   * layout parameters from a container.
   */
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_person_info, using the default component.
   * The lookup is keyed by that layout id, so the view must come from that layout.
   */
  public static FragmentPersonInfoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonInfoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonInfoBinding)bind(component, view, R.layout.fragment_person_info);
  }
}

/*
 * Declares the binding type for the car information screen. It gives typed access to two EditText
 * inputs, seven icons, nine labels, two plain views and the root layout. Each of these fields is
 * final and set once in the constructor, so code may keep the references for the life of the
 * binding. There is no bound variable, so the screen's own code fills and reads these views
 * directly. The static overloads pass the fragment_car_info layout to the library and return the
 * concrete binding; the overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class FragmentCarInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText carNumEdit;

  @NonNull
  public final EditText carOwnerEdit;

  @NonNull
  public final ImageView carInfoIcon;

  @NonNull
  public final ImageView carInfoSmallIcon;

  @NonNull
  public final ImageView occupationalInfoIcon;

  @NonNull
  public final ImageView occupationalInfoSmallIcon;

  @NonNull
  public final ImageView personInfoIcon;

  @NonNull
  public final ImageView personInfoSmallIcon;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * The concrete class fills this from slot 0, which is the root view itself, so it also serves as
   * the binding's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView carNumText;

  @NonNull
  public final TextView carRegisterDateText;

  @NonNull
  public final TextView identificationResultText;

  @NonNull
  public final TextView modifyText;

  @NonNull
  public final TextView occupationalInfoText;

  @NonNull
  public final TextView personInfoText;

  /**
   * Declared only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * The parameters are positional and many share a type, so swapping two of them in the concrete
   * class's call still compiles but binds the wrong view to a field; _localFieldCount is the
   * number of observable fields watched, and the concrete class passes 0.
   */
  public FragmentCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText carNumEdit, EditText carOwnerEdit, ImageView carInfoIcon, ImageView carInfoSmallIcon,
      ImageView occupationalInfoIcon, ImageView occupationalInfoSmallIcon, ImageView personInfoIcon,
      ImageView personInfoSmallIcon, ImageView uploadIcon, LinearLayout inputContainer,
      LinearLayout rootLayout, TextView numText, TextView captionText, TextView carInfoText,
      TextView carNumText, TextView carRegisterDateText, TextView identificationResultText,
      TextView modifyText, TextView occupationalInfoText, TextView personInfoText, View lineLeft,
      View lineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumEdit = carNumEdit;
    this.carOwnerEdit = carOwnerEdit;
    this.carInfoIcon = carInfoIcon;
    this.carInfoSmallIcon = carInfoSmallIcon;
    this.occupationalInfoIcon = occupationalInfoIcon;
    this.occupationalInfoSmallIcon = occupationalInfoSmallIcon;
    this.personInfoIcon = personInfoIcon;
    this.personInfoSmallIcon = personInfoSmallIcon;
    this.uploadIcon = uploadIcon;
    this.inputContainer = inputContainer;
    this.rootLayout = rootLayout;
    this.numText = numText;
    this.captionText = captionText;
    this.carInfoText = carInfoText;
    this.carNumText = carNumText;
    this.carRegisterDateText = carRegisterDateText;
    this.identificationResultText = identificationResultText;
    this.modifyText = modifyText;
    this.occupationalInfoText = occupationalInfoText;
    this.personInfoText = personInfoText;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library creates for the inflated view.
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the result is a detached view tree.
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, null, false, component);
  }

  public static FragmentCarInfoBinding bind(@NonNull View view) {
    // Wraps an existing view that was inflated from the car information layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this screen's type.
    return (FragmentCarInfoBinding)bind(component, view, R.layout.fragment_car_info);
  }
}

/*
 * Typed holder for the dialog_verify_phone_number_suffix layout: four EditText fields
 * (firstDigitInput through fourthDigitInput), a help image and a hint text. Its static factories
 * inflate the layout or attach to an existing view. No bindable variable is declared, so reading
 * input or setting the hint goes through the public fields.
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

public abstract class DialogVerifyPhoneNumberSuffixBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstDigitInput;
    @NonNull
    public final EditText secondDigitInput;
    @NonNull
    public final EditText thirdDigitInput;
    @NonNull
    public final EditText fourthDigitInput;
    @NonNull
    public final ImageView helpImage;
    @NonNull
    public final TextView hintText;

    /**
     * The four EditText parameters share a type, so their order alone decides which field holds
     * which input; a shuffled call compiles but mislabels the inputs.
     */
    public DialogVerifyPhoneNumberSuffixBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstDigitInput,
        EditText secondDigitInput, EditText thirdDigitInput, EditText fourthDigitInput, ImageView helpImage, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDigitInput = firstDigitInput;
        this.secondDigitInput = secondDigitInput;
        this.thirdDigitInput = thirdDigitInput;
        this.fourthDigitInput = fourthDigitInput;
        this.helpImage = helpImage;
        this.hintText = hintText;
    }

    @NonNull
    public static DialogVerifyPhoneNumberSuffixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Uses the default binding component; with a null root, LayoutInflater ignores
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVerifyPhoneNumberSuffixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        // Both inflate chains end at R.layout.dialog_verify_phone_number_suffix, either here or in
        // the two-argument variant.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verify_phone_number_suffix, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVerifyPhoneNumberSuffixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVerifyPhoneNumberSuffixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the caller has to add the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verify_phone_number_suffix, null, false, component);
    }

    public static DialogVerifyPhoneNumberSuffixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVerifyPhoneNumberSuffixBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated dialog_verify_phone_number_suffix layout
        // for the cast to hold.
        return (DialogVerifyPhoneNumberSuffixBinding)ViewDataBinding.bind(component, view, R.layout.dialog_verify_phone_number_suffix);
    }
}

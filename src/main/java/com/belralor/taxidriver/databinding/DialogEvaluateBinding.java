/*
 * Abstract binding for the dialog_evaluate layout. It holds the close button, the rating bar, the
 * ok button and the title text, and it has no bindable variables. The static inflate overloads
 * inflate dialog_evaluate and fall back to the default component when none is given. bind attaches
 * to a view already inflated from that layout.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CompatibleRatingBar;

public abstract class DialogEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final CompatibleRatingBar ratingBar;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already cast in the order close, rating, ok, title, which differs from the
     * order of the slots they are mapped into.
     */
    public DialogEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton,
                                     CompatibleRatingBar ratingBar, TextView okButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.okButton = okButton;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // With attachToRoot false, the parent only provides layout parameters.
        return ViewDataBinding.<DialogEvaluateBinding>inflateInternal(inflater, R.layout.dialog_evaluate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<DialogEvaluateBinding>inflateInternal(inflater, R.layout.dialog_evaluate, null, false, component);
    }

    public static DialogEvaluateBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_evaluate.
        return (DialogEvaluateBinding) bind(component, view, R.layout.dialog_evaluate);
    }
}

/*
 * Typed holder for the seven views of the dialog_call_virtual_num layout, two ImageViews and five
 * TextViews. Its static factories inflate that layout or attach to an existing view. No bindable
 * variable is declared, so any content has to be set on the views through the public fields.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class DialogCallVirtualNumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final ImageView topCloseImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView richContentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView virtualNumText;

    /**
     * Views are stored in parameter order. Five TextView parameters sit side by side, so a
     * subclass that passes them in another order still compiles but fills the wrong fields.
     */
    public DialogCallVirtualNumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topImage,
        ImageView topCloseImage, TextView contentText, TextView okText, TextView richContentText, TextView titleText,
        TextView virtualNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.topCloseImage = topCloseImage;
        this.contentText = contentText;
        this.okText = okText;
        this.richContentText = richContentText;
        this.titleText = titleText;
        this.virtualNumText = virtualNumText;
    }

    @NonNull
    public static DialogCallVirtualNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; when root is null, attachToRoot has no
        // effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCallVirtualNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // The inflate paths end here or in the two-argument variant, both naming
        // R.layout.dialog_call_virtual_num, so a renamed layout must be updated in both.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_call_virtual_num, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCallVirtualNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCallVirtualNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root carries no container layout params until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_call_virtual_num, null, false, component);
    }

    public static DialogCallVirtualNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCallVirtualNumBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated dialog_call_virtual_num layout for this
        // cast to hold.
        return (DialogCallVirtualNumBinding)ViewDataBinding.bind(component, view, R.layout.dialog_call_virtual_num);
    }
}

/*
 * Typed holder for the two ImageViews of the dialog_fragment_home_ad layout. Its static factories
 * inflate that layout or attach to an already inflated view. No bindable variable is declared, so
 * images must be set through closeImage and adImage directly.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class DialogFragmentHomeAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView adImage;

    /**
     * Both parameters are ImageViews, so they must arrive in this order; swapping them compiles
     * but crosses the two fields.
     */
    public DialogFragmentHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage,
        ImageView adImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.adImage = adImage;
    }

    @NonNull
    public static DialogFragmentHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with a null root, attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Deprecated variant that lets the caller supply a binding component while the layout id
        // stays fixed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_home_ad, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must place the returned root in a container or
        // window.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_home_ad, null, false, component);
    }

    public static DialogFragmentHomeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentHomeAdBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated dialog_fragment_home_ad layout for the
        // cast to hold.
        return (DialogFragmentHomeAdBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_home_ad);
    }
}

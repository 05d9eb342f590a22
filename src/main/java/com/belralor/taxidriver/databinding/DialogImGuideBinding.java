/*
 * Typed holder for the dialog_im_guide layout's views: a close image, a LinearLayout container,
 * three TextViews and a plain View. Its static factories inflate the layout or attach to an
 * existing view. No bindable variable is declared, so content and click handling go through the
 * public fields.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

public abstract class DialogImGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout messageContainer;
    @NonNull
    public final TextView callText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView toChatPageText;
    @NonNull
    public final View clickRegion;

    /**
     * callText, titleText and toChatPageText are adjacent TextView parameters, so their order
     * decides which field gets which view. clickRegion is typed as a plain View and accepts any
     * view class.
     */
    public DialogImGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage,
        LinearLayout messageContainer, TextView callText, TextView titleText, TextView toChatPageText, View clickRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.messageContainer = messageContainer;
        this.callText = callText;
        this.titleText = titleText;
        this.toChatPageText = toChatPageText;
        this.clickRegion = clickRegion;
    }

    @NonNull
    public static DialogImGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut; a null root makes attachToRoot irrelevant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // Every inflate path resolves to R.layout.dialog_im_guide, here or in the two-argument
        // variant below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_im_guide, root, attachToRoot, component);
    }

    @NonNull
    public static DialogImGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_im_guide, null, false, component);
    }

    public static DialogImGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated dialog_im_guide layout for the cast to
        // hold.
        return (DialogImGuideBinding)ViewDataBinding.bind(component, view, R.layout.dialog_im_guide);
    }
}

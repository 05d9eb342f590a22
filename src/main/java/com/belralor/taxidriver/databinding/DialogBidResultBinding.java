/*
 * Holds typed references to the views of the dialog_bid_result layout and one bindable
 * BidResultDialog value. Its static factories either inflate that layout or attach to a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return the concrete subclass for R.layout.dialog_bid_result. That
 * subclass supplies setBidResult and the code that pushes the value into the views.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

import app.order.dialog.BidResultDialog;

public abstract class DialogBidResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout halfScreenLayout;
    @NonNull
    public final ImageView bidStatusImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView failedImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout normalLayout;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    /**
     * Last value passed to setBidResult, read back by getBidResult and by the subclass when it
     * refreshes the views; it starts null and null is accepted.
     */
    @Bindable
    public BidResultDialog mBidResult;

    /**
     * Views are stored exactly in parameter order. Two ConstraintLayouts, four ImageViews, three
     * TextViews and two Views share types, so passing two of them in swapped slots still compiles
     * but fills the wrong fields.
     */
    public DialogBidResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout halfScreenLayout,
        ImageView bidStatusImage, ImageView backgroundImage, ImageView failedImage, ImageView closeImage, TextView subTitleText,
        TextView titleText, ConstraintLayout normalLayout, RecyclerView messageList, TextView closeText, View leftView,
        View rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.halfScreenLayout = halfScreenLayout;
        this.bidStatusImage = bidStatusImage;
        this.backgroundImage = backgroundImage;
        this.failedImage = failedImage;
        this.closeImage = closeImage;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.normalLayout = normalLayout;
        this.messageList = messageList;
        this.closeText = closeText;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * The subclass stores the value in mBidResult, marks it dirty and schedules a refresh of
     * bidStatusImage from it.
     */
    public abstract void setBidResult(@Nullable BidResultDialog bidResult);

    @Nullable
    public BidResultDialog getBidResult() {
        return mBidResult;
    }

    @NonNull
    public static DialogBidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With a null root, LayoutInflater ignores
        // attachToRoot and the inflated view is left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Deprecated variant that lets the caller supply the binding component; the layout id is
        // fixed here, so a renamed layout must be changed in both inflateInternal calls.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bid_result, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBidResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bid_result, null, false, component);
    }

    public static DialogBidResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBidResultBinding bind(@NonNull View view, @Nullable Object component) {
        // For this cast to hold, view is expected to be the root of an inflated dialog_bid_result
        // layout.
        return (DialogBidResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bid_result);
    }
}

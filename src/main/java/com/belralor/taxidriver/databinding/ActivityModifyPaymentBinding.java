/*
 * Holds typed references to the views of R.layout.activity_modify_payment, along with the static
 * entry points that inflate that layout or attach to one already inflated. It declares no bindable
 * variable, so the binding provides views and no data. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the short forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.order.widget.InputLayout;

public abstract class ActivityModifyPaymentBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout messageFrame;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final TextView modifyDoneView;
    @NonNull
    public final TextView nameView;
    /**
     * InputLayout and CommonToolBar are app widgets kept under their own types, so callers can use
     * their methods without a cast.
     */
    @NonNull
    public final InputLayout orderFeeInput;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final CommonToolBar toolBar;
    @NonNull
    public final TextView unreadCountView;

    /**
     * The parameter order differs from the field order, and the implementation must pass views in
     * this parameter order. Swapping two views of the same type, such as nameView and
     * unreadCountView, would still compile but would point the fields at the wrong views.
     */
    public ActivityModifyPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout messageFrame, ImageView messageIcon, ImageView phoneIcon, View divider, View horizontalDivider, NestedScrollView contentScroll, CoordinatorLayout coordinatorLayout, InputLayout orderFeeInput, LinearLayout parentLayout, CommonToolBar toolBar, TextView modifyDoneView, TextView nameView, TextView unreadCountView) {
        // _localFieldCount is passed on to ViewDataBinding, and the implementation gives 0 because
        // it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageFrame = messageFrame;
        this.messageIcon = messageIcon;
        this.phoneIcon = phoneIcon;
        this.divider = divider;
        this.horizontalDivider = horizontalDivider;
        this.contentScroll = contentScroll;
        this.coordinatorLayout = coordinatorLayout;
        this.orderFeeInput = orderFeeInput;
        this.parentLayout = parentLayout;
        this.toolBar = toolBar;
        this.modifyDoneView = modifyDoneView;
        this.nameView = nameView;
        this.unreadCountView = unreadCountView;
    }

    /**
     * Returns a root view with no parent, which the caller then attaches.
     */
    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already inflated activity_modify_payment layout.
     */
    public static ActivityModifyPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind(View) calls this with the default component, and a null component is accepted.
     */
    @Deprecated
    public static ActivityModifyPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityModifyPaymentBinding) ViewDataBinding.bind(component, view, R.layout.activity_modify_payment);
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityModifyPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_payment, null, false, component);
    }

    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload in this class reaches inflateInternal through this method or the
     * two-argument form, always with the same layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityModifyPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_payment, root, attachToRoot, component);
    }
}

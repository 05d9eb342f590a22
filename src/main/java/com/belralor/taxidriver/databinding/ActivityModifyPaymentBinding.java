/*
 * Declares the typed view holder for the modify payment layout. It has thirteen final fields, each
 * a view from R.layout.activity_modify_payment, including the CommonToolBar and InputLayout
 * widgets. It declares no data variables, so a caller only inflates or binds it and then reads the
 * fields. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that take the component as an
 * Object and cast ViewDataBinding's result to this type.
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
    /**
     * This is the layout root, which the subclass takes from slot 0 of its bindings array.
     */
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
     * The parameter order differs from the field declaration order, and a subclass must pass views
     * in this order. For example, the first view after the int becomes messageFrame, and the last
     * TextView becomes unreadCountView.
     */
    public ActivityModifyPaymentBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, View view2, View view3, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout2, InputLayout inputLayout, LinearLayout linearLayout, CommonToolBar commonToolBar, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.messageFrame = frameLayout;
        this.messageIcon = imageView;
        this.phoneIcon = imageView2;
        this.divider = view2;
        this.horizontalDivider = view3;
        this.contentScroll = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout2;
        this.orderFeeInput = inputLayout;
        this.parentLayout = linearLayout;
        this.toolBar = commonToolBar;
        this.modifyDoneView = textView;
        this.nameView = textView2;
        this.unreadCountView = textView3;
    }

    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyPaymentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from activity_modify_payment instead of inflating a new
        // one.
        return (ActivityModifyPaymentBinding) ViewDataBinding.bind(obj, view, R.layout.activity_modify_payment);
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses a null parent with attach set to false, so the caller must place the returned root
        // view.
        return (ActivityModifyPaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_modify_payment, null, false, obj);
    }

    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With attach true, the inflated root is added to viewGroup. With attach false, viewGroup
        // only supplies layout parameters.
        return (ActivityModifyPaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_modify_payment, viewGroup, z, obj);
    }
}

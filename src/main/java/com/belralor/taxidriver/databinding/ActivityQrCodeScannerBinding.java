/*
 * Gives typed, non-null access to the eight id'd views of the activity_qr_code_scanner layout: a
 * CommonToolBar, a ScannerView, a SurfaceView for the preview, three text views and two background
 * views. It also supplies static factories that inflate the layout or attach to an existing tree.
 * No bindable variable is declared. Factories without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones pass the layout id to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.zhm.view.ScannerView;

public abstract class ActivityQrCodeScannerBinding extends ViewDataBinding {
    @NonNull
    public final CommonToolBar toolBar;
    @NonNull
    public final ScannerView scannerView;
    /**
     * Filled from the view with id sv_preview.
     */
    @NonNull
    public final SurfaceView previewSurface;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Filled from the view with id tv_torch.
     */
    @NonNull
    public final TextView torchText;
    @NonNull
    public final View bottomBackground;
    @NonNull
    public final View topBackground;

    /**
     * The concrete subclass passes its cast slots in exactly this order, so any change to the list
     * must be made in both constructors.
     */
    public ActivityQrCodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolBar toolBar, ScannerView scannerView, SurfaceView previewSurface, TextView subTitleView, TextView titleView, TextView torchText, View bottomBackground, View topBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.scannerView = scannerView;
        this.previewSurface = previewSurface;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
        this.torchText = torchText;
        this.bottomBackground = bottomBackground;
        this.topBackground = topBackground;
    }

    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root at once; false uses root only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, R.layout.activity_qr_code_scanner, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached tree that the caller must place
        // itself.
        return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, R.layout.activity_qr_code_scanner, null, false, component);
    }

    public static ActivityQrCodeScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrCodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a root inflated from activity_qr_code_scanner, because the
        // layout id picks the binding class.
        return (ActivityQrCodeScannerBinding)bind(component, view, R.layout.activity_qr_code_scanner);
    }
}

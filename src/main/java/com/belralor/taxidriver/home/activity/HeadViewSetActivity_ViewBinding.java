/*
 * Binds HeadViewSetActivity's four clickable views and clears them again. The constructor looks up
 * each view, which must exist, and sets a listener built with both this binding and the target
 * activity. unbind removes those listeners and drops every reference, so it can run only once.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import common.platform.driver.home.activity.TakePhotoListener;
import common.platform.driver.home.activity.SelectPhotoListener;
import common.platform.driver.home.activity.CancelListener;
import common.platform.driver.home.activity.ViewOutBoundListener;

import com.belralor.taxidriver.R;

public class HeadViewSetActivity_ViewBinding implements Unbinder {

    public HeadViewSetActivity target;

    public View takePhotoButtonView;

    public View selectPhotoButtonView;

    public View cancelButtonView;

    public View viewOutBoundView;

    @UiThread
    public HeadViewSetActivity_ViewBinding(HeadViewSetActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadViewSetActivity_ViewBinding(HeadViewSetActivity target, View source) {
        this.target = target;

        // The description is used in findRequiredView's error if the id is missing from the
        // layout.
        takePhotoButtonView = Utils.findRequiredView(source, R.id.takePhotoButton,
                "method 'clickButton'");

        takePhotoButtonView.setOnClickListener(
                new TakePhotoListener(this, target));

        selectPhotoButtonView = Utils.findRequiredView(source, R.id.selectPhotoButton,
                "method 'clickButton'");

        selectPhotoButtonView.setOnClickListener(
                new SelectPhotoListener(this, target));

        cancelButtonView = Utils.findRequiredView(source, R.id.cancelButton,
                "method 'clickButton'");

        cancelButtonView.setOnClickListener(
                new CancelListener(this, target));

        viewOutBoundView = Utils.findRequiredView(source, R.id.view_out_bound,
                "method 'clickButton'");

        viewOutBoundView.setOnClickListener(
                new ViewOutBoundListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        takePhotoButtonView.setOnClickListener(null);

        this.takePhotoButtonView = null;

        selectPhotoButtonView.setOnClickListener(null);

        this.selectPhotoButtonView = null;

        cancelButtonView.setOnClickListener(null);

        this.cancelButtonView = null;

        viewOutBoundView.setOnClickListener(null);

        this.viewOutBoundView = null;
    }
}

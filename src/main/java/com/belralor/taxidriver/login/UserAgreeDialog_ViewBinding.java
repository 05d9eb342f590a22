/*
 * Binds UserAgreeDialog's view fields and click handler to views found by id under a source view.
 * The constructor looks up each required view, assigns the four fields, and wires both buttons to
 * the dialog's onClick through debouncing listeners. unbind reverses this: it clears the fields
 * and listeners and drops the dialog reference, and it may be called only once.
 */
package com.belralor.taxidriver.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.MaxHeightNestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserAgreeDialog_ViewBinding implements Unbinder {
    public UserAgreeDialog target;

    public View cancelButton;
    public View confirmButton;

    @UiThread
    public UserAgreeDialog_ViewBinding(UserAgreeDialog target) {
        // Without an explicit source, lookups start from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreeDialog_ViewBinding(final UserAgreeDialog target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, throws an exception whose message includes the
        // description string.
        target.tv_user_agree_update_content = Utils.findRequiredViewAsType(source, R.id.tv_user_agree_update_content, "field 'tv_user_agree_update_content'", TextView.class);
        target.sv_user_agree_update_content = Utils.findRequiredViewAsType(source, R.id.sv_user_agree_update_content, "field 'sv_user_agree_update_content'", MaxHeightNestedScrollView.class);
        target.shadow_top = Utils.findRequiredView(source, R.id.shadow_top, "field 'shadow_top'");
        target.shadow_bottom = Utils.findRequiredView(source, R.id.shadow_bottom, "field 'shadow_bottom'");

        View view;
        view = Utils.findRequiredView(source, R.id.btn_user_agree_update_cancel, "method 'onClick'");
        cancelButton = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so
        // one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_agree_update_confirm, "method 'onClick'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreeDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_user_agree_update_content = null;
        target.sv_user_agree_update_content = null;
        target.shadow_top = null;
        target.shadow_bottom = null;

        // Removing the listeners releases the views' references to the dialog, and the button
        // fields are then cleared.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}

/*
 * Wires CancelCheckDialog's views by hand. It finds the title and count text views in the dialog's
 * window decor view. It gives each of the three buttons a debouncing listener that forwards to the
 * dialog's onClick. unbind reverses all of this and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belralor.taxidriver.order.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

/**
 * 确认是否取消
 */
public final class CancelCheckDialog_ViewBinding implements Unbinder {
    public CancelCheckDialog target;

    public View btnThinkView;
    public View btnCancelOrderView;
    public View cancelRuleView;

    @UiThread
    public CancelCheckDialog_ViewBinding(CancelCheckDialog target) {
        // Searches the decor view, so the dialog's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelCheckDialog_ViewBinding(final CancelCheckDialog target, View source) {
        this.target = target;

        // Required lookups fail when the view is missing, and the quoted field name appears in the
        // error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cancelNum = Utils.findRequiredViewAsType(source, R.id.cancle_num, "field 'cancelNum'", TextView.class);

        this.btnThinkView = Utils.findRequiredView(source, R.id.btn_think, "method 'onClick'");
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap cannot fire
        // onClick twice in a row.
        this.btnThinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        this.btnCancelOrderView = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onClick'");
        this.btnCancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        this.cancelRuleView = Utils.findRequiredView(source, R.id.cancel_rule, "method 'onClick'");
        this.cancelRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final CancelCheckDialog target = this.target;
        // A cleared target marks bindings already released, so repeated unbind calls fail loudly.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.cancelNum = null;

        // Each listener is removed before the view reference is dropped, so the views stop holding
        // the dialog.
        this.btnThinkView.setOnClickListener(null);
        this.btnThinkView = null;
        this.btnCancelOrderView.setOnClickListener(null);
        this.btnCancelOrderView = null;
        this.cancelRuleView.setOnClickListener(null);
        this.cancelRuleView = null;
    }
}

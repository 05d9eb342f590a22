/*
 * Asks the driver to confirm cancelling a ride. It shows a caller-supplied title and cancel-count
 * text and handles three buttons. Every click first logs a tracking event tagged with the ride id
 * and status. "Think again" only dismisses the dialog. "Cancel order" calls the confirm listener
 * and then dismisses. The rule button opens the cancellation-rule web page through the deep-link
 * router. Callers set the listener through setConfirmListener before the dialog is shown, because
 * the confirm branch calls it directly.
 */
package com.belralor.taxidriver.order.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;

import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.config3.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认是否取消
 */
@SuppressLint("NonConstantResourceId")
public final class CancelCheckDialog extends Dialog {

    /**
     * Callback for the confirm button; it runs before the dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public final Context context;
    public final String titleText;
    public final String cancelNumberText;
    /**
     * The ride id and status are not shown; they only fill the "ride_id" and "status" parameters
     * of each tracking event.
     */
    public final long rideId;
    public final int status;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancle_num)
    public TextView cancelNum;

    public ConfirmListener confirmListener = null;

    public CancelCheckDialog(Context context, String titleText, String cancelNumberText, final long rideId, final int status) {
        super(context, R.style.no_mask_dialog);
        this.context = context;
        this.titleText = titleText;
        this.cancelNumberText = cancelNumberText;
        this.rideId = rideId;
        this.status = status;
    }

    /**
     * Returns this, so it can be chained onto the constructor call before show().
     */
    public CancelCheckDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * ButterKnife routes all three buttons here, and the view id picks the branch.
     */
    @OnClick({R.id.btn_think, R.id.btn_cancel_order, R.id.cancel_rule})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_think) {
            trackEvent(context, "sjd_click_notCancel");
            dismiss();
        } else if (id == R.id.btn_cancel_order) {
            trackEvent(context, "sjd_click_confirmCancel");
            // The listener runs while the dialog is still showing; dismiss follows.
            confirmListener.onConfirm();
            dismiss();
        } else if (id == R.id.cancel_rule) {
            trackEvent(context, "sjd_click_cancelRule");
            trackHarleyEvent("T_sjd_click_cancelRule");
            // The context is cast to BaseActivity, so this branch needs the dialog to be built
            // with a BaseActivity context.
            DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("static/h5/zhuanche/billing_rule/study/quxiao_rule.html"), (BaseActivity) context, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cancle_check);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        this.title.setText(this.titleText);
        this.cancelNum.setText(this.cancelNumberText);
    }

    private void trackEvent(Context context, String trackEvent) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ride_id", this.rideId);
        params.put("status", this.status);
        TrackEventUtils.onEvent(context, trackEvent, params);
    }

    /**
     * Same parameters as trackEvent, but sent through the Harley channel, which takes no context.
     */
    private void trackHarleyEvent(String trackEvent) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ride_id", this.rideId);
        params.put("status", this.status);
        TrackEventUtils.onHarleyTEvent(trackEvent, params);
    }
}

/*
 * Shows a dialog with a close icon and two rows, feedback and cancel ride, and forwards a row tap
 * to an OnMoreHelpListener. Callers configure it through the chained setters before showing it.
 * onCreate inflates the layout, and bindViews attaches one shared click listener to all three
 * views. Every branch of the click handler ends by dismissing the dialog.
 */
package carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.R;

import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.click.ThrottledClickListener;

/**
 * 拼车中更多操作弹窗，展示反馈与取消行程入口。
 */
public class MoreHelpDialog extends BaseDialog {

    public interface OnMoreHelpListener {
        void onFeedback();
        void onCancelRide();
    }

    /**
     * May stay null, in which case taps still dismiss the dialog without any callback.
     */
    public OnMoreHelpListener listener;
    public ImageView closeImage;
    public LinearLayout feedbackLayout, cancelRideLayout;
    public long orderId, subRideId;

    /**
     * One listener serves all three views and dispatches by view id. The callback runs before
     * dismiss, so the listener is invoked while the dialog is still showing.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            int id = v.getId();
            if (id == R.id.img_top_close) {
                dismiss();
            } else if (id == R.id.ll_cancel_ride) {
                if (listener != null) {
                    listener.onCancelRide();
                }
                dismiss();
            } else if (id == R.id.ll_feedback) {
                if (listener != null) {
                    listener.onFeedback();
                }
                dismiss();
            }
        }
    };

    public MoreHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews, since findViewById only finds the views once
        // the layout is inflated.
        setContentView(R.layout.dialog_car_sharing_more_help);

        bindViews();
    }

    private void bindViews() {
        closeImage = findViewById(R.id.img_top_close);
        feedbackLayout = findViewById(R.id.ll_feedback);
        cancelRideLayout = findViewById(R.id.ll_cancel_ride);

        feedbackLayout.setOnClickListener(clickListener);
        cancelRideLayout.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
    }

    /**
     * Returns this so the call can be chained with setListener before show.
     */
    public MoreHelpDialog setIds(long orderId, long subRideId) {
        this.orderId = orderId;
        this.subRideId = subRideId;
        return this;
    }

    public MoreHelpDialog setListener(OnMoreHelpListener listener) {
        this.listener = listener;
        return this;
    }
}

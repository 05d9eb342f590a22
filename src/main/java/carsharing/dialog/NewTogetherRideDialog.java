/*
 * Displays an order's passenger avatar, nickname with passenger count, and start and end address.
 * The confirm button counts down from 4, and when the count runs out the dialog closes itself and
 * fires OnConfirmListener. setOrder must supply an order before the first show, because onCreate
 * reads it without a null check. The countdown Runnable runs on a main-looper Handler and
 * reschedules itself only while isShowing() holds, so a manual dismiss ends it on its next tick.
 * As a queue Popup, it reports show and dismiss through one registered listener of each kind.
 */
package carsharing.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

import app.ad.util.FontUtils;
import com.belralor.business.widget.dialog.BaseDialog;
import app.image.ImageLoadBuilder;
import ui.popup.queue.DismissListener;
import ui.popup.queue.Popup;
import ui.popup.queue.ShowListener;

/**
 * 新拼单提醒弹窗，倒计时结束后自动关闭并回调确认。
 */
public class NewTogetherRideDialog extends BaseDialog implements Popup {

    public OnConfirmListener callback;
    public CarSharingOrderPushEntity order;
    public ImageView headImage;
    public TextView nickNameText;
    public CarSharingStartEndInfoView routeView;

    public TextView confirmButton;
    /**
     * Main-looper handler, so every countdown tick runs on the UI thread; nothing removes
     * countdownTask, which ends itself through the isShowing() check.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starting value: the first tick runs at once and shows 3s, then 2s, 1s and 0s a second apart,
     * and the tick after 0s, about 4 seconds after show, dismisses and confirms.
     */
    public int countdown = 4;

    public DismissListener dismissListener;
    public ShowListener showListener;

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Once the dialog is hidden the task returns without reposting, which is what ends the
            // loop.
            if (isShowing()) {
                if (countdown <= 0) {
                    dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else {
                    countdown--;
                    confirmButton.setText("知道了（" + countdown + "s）");
                }
                // Reposted even right after the dismiss above; that extra tick finds isShowing()
                // false and stops.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public NewTogetherRideDialog(@NonNull Context context) {
        super(context);
        setStyle(3);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public NewTogetherRideDialog setOrder(CarSharingOrderPushEntity order) {
        this.order = order;
        return this;
    }

    @Override
    public void dismiss() {
        // The queue listener is told before the dialog is actually dismissed.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_together_ride);
        headImage = findViewById(R.id.img_car_sharing_passenger_head_info);
        nickNameText = findViewById(R.id.tv_passenger_nick_name);
        confirmButton = findViewById(R.id.tv_confirm);
        routeView = findViewById(R.id.view_start_and_end_poi);

        // A manual confirm calls the callback, then dismisses, which notifies the queue and stops
        // the countdown at its next tick, then logs the click with the order's together id and id
        // when an order is set.
        confirmButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
            NewTogetherRideDialog.this.dismiss();
            if (order != null) {
                EventTracker.trackRideEventWithNum("sjd_carpool_newRide_iknow_click", order.getTogetherId(), order.getId(), 0, 0, 0);
            }
        });

        if (getContext() != null) {
            ImageLoadBuilder.fromUrl(order.getAvatar())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(headImage)
                    .into(getContext());
        }
        routeView.setPoiNames(order.getStartAddr(), order.getEndAddr());
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        SpannableStringBuilder charSequence = new SpanUtils().append(order.getNickname()).setTypeface(typeface)
                .append(" · ").append(String.valueOf(order.getPeopleNum())).setTypeface(typeface).append("人").create();
        nickNameText.setText(charSequence);

        // onCreate runs on first show, so the countdown starts as soon as the content is built.
        handler.post(countdownTask);
    }

    public NewTogetherRideDialog setCallback(OnConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void addOnDismissListener(DismissListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        dismissListener = listener;
    }

    @Override
    public void addOnShowListener(ShowListener listener) {
        showListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is not used: the dialog shows with the context it was built with
        // and then notifies the show listener.
        show();
        if (showListener != null) {
            showListener.onShow();
        }
    }
}

/*
 * Tells the driver that a passenger cancelled, showing avatar, nickname and an optional ride-type
 * tag, plus either the route or a subtitle depending on whether the parent ride was cancelled.
 * show() does nothing without an order; otherwise it schedules dismissTask for 3 seconds on the
 * main handler. onCreate also starts a per-second countdown on the confirm button, and whichever
 * reaches dismiss first closes the dialog. dismiss() removes the pending 3-second task, and
 * tapping the button or the root layout dismisses as well. No result is reported back to a caller.
 */
package carsharing.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharing.view.customview.CarSharingStartEndInfoView;

import app.ad.util.FontUtils;
import com.belralor.business.widget.dialog.BaseDialog;
import app.image.ImageLoadBuilder;
import app.support.MainThreadUtils;

/**
 * 乘客主动取消弹窗，展示 3 秒后自动关闭。
 */
public final class PassengerCancelDialog extends BaseDialog {
    public ConstraintLayout rootLayout;
    public ImageView headImage;
    public TextView nickNameText, realTimeTag, titleText, subTitleText;
    public TextView rideTypeText;
    public CarSharingStartEndInfoView routeView;

    public CarSharingOrderPushEntity order;

    public TextView confirmButton;
    /**
     * The button shows 3s, 2s, 1s and 0s at one-second steps after creation, so the 3-second
     * dismissTask normally closes the dialog before the countdown's own dismiss at about 4
     * seconds.
     */
    public int countdown = 4;

    /**
     * Held as a field so dismiss() can remove exactly the instance that show() scheduled.
     */
    public final Runnable dismissTask = this::dismiss;
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                if (countdown <= 0) {
                    dismiss();
                } else {
                    countdown--;
                    confirmButton.setText("知道了（" + countdown + "s）");
                }
                // Posted on the button's own queue; the loop stops at the first tick that finds
                // the dialog no longer showing.
                confirmButton.postDelayed(this, 1000);
            }
        }
    };

    public PassengerCancelDialog(@NonNull Context context) {
        super(context);
        setStyle(3);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the pending 3-second close so it cannot fire again after an earlier dismiss.
        MainThreadUtils.getMainHandler().removeCallbacks(dismissTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_passenger_cancel);
        titleText = findViewById(R.id.tv_title_passenger_cancel);
        // Reads order without a null check, which relies on show() refusing to show when no order
        // is set.
        titleText.setText(order.isCancelParentRide() ? "乘客已取消，拼单失败" : "乘客已取消");
        rootLayout = findViewById(R.id.layout_passenger_cancel);
        headImage = findViewById(R.id.img_car_sharing_passenger_head_info);
        realTimeTag = findViewById(R.id.tvRealTimeTag);
        // The tag is visible only for orders that are not real-time.
        if (order.isRealTime()) {
            realTimeTag.setVisibility(View.GONE);
        } else {
            realTimeTag.setVisibility(View.VISIBLE);
        }
        nickNameText = findViewById(R.id.tv_passenger_nick_name);
        routeView = findViewById(R.id.view_start_and_end_poi);
        rideTypeText = findViewById(R.id.tv_ride_type);
        subTitleText = findViewById(R.id.tvSubTitle);
        // A cancelled parent ride replaces the route view with the subtitle.
        if (order.isCancelParentRide()) {
            routeView.setVisibility(View.GONE);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            routeView.setVisibility(View.VISIBLE);
            subTitleText.setVisibility(View.GONE);
        }
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> dismiss());
        confirmButton.post(countdownTask);

        rootLayout.setOnClickListener(v -> dismiss());

        if (getContext() != null) {
            ImageLoadBuilder.fromUrl(order.getAvatar())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(headImage)
                    .into(getContext());
        }
        routeView.setPoiNames(order.getStartAddr(), order.getEndAddr());
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        SpanUtils builder = new SpanUtils().append(order.getNickname()).setTypeface(typeface);
        // Join type 16 shows only the nickname; any other type appends the count, so a people
        // count of 2 gives the nickname followed by " · 2人".
        if (order.getRideJoinType() != 16) {
            builder.append(" · ").append(String.valueOf(order.getPeopleNum())).setTypeface(typeface).append("人");
        }
        CharSequence charSequence = builder.create();
        nickNameText.setText(charSequence);

        // Join types 12, 13 and 16 each get their own label and background, and any other type
        // hides the tag. Only 16 sets visibility explicitly, so 12 and 13 keep whatever visibility
        // the layout gives the tag.
        if (order.getRideJoinType() == 12) {
            rideTypeText.setText("网约");
            rideTypeText.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_aeb9c4_corner_4, null));
        } else if (order.getRideJoinType() == 13) {
            rideTypeText.setText("智慧码");
            rideTypeText.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_23bca0_corner_4, null));
        } else if (order.getRideJoinType() == 16) {
            rideTypeText.setVisibility(View.VISIBLE);
            rideTypeText.setText("特惠订单");
            rideTypeText.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_grad_f180ff_b554e6_corner_8, null));
        } else {
            rideTypeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Without an order the dialog is never shown, so onCreate's unguarded reads of order are
        // never reached.
        if (order == null) {
            return;
        }
        super.show();
        // Auto-close after 3 seconds; the task is removed again in dismiss().
        MainThreadUtils.runOnMainThreadDelayed(dismissTask, 3000L);
    }

    public PassengerCancelDialog setOrder(CarSharingOrderPushEntity order) {
        this.order = order;
        return this;
    }
}

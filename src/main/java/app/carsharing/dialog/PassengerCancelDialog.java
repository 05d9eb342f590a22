/*
 * Tells the driver that a passenger cancelled, using the same avatar, nickname, party size and
 * route layout as the new-order dialog, plus a badge for the ride's join type. The order is
 * supplied through the chained setOrder before the dialog is shown, since onCreate reads every
 * displayed field from it. There is no callback, and a tap anywhere on the root layout simply
 * closes the dialog.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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

public class PassengerCancelDialog extends BaseDialog {

    public ConstraintLayout rootLayout;
    public ImageView avatarView;
    public TextView nickNameView;
    public CarSharingStartEndInfoView routeView;
    public TextView rideTypeView;
    public CarSharingOrderPushEntity order;

    public PassengerCancelDialog(@NonNull Context context) {
        super(context);
        setStyle(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_sharing_passenger_cancel);

        rootLayout = findViewById(R.id.layout_passenger_cancel);
        avatarView = findViewById(R.id.img_car_sharing_passenger_head_info);
        nickNameView = findViewById(R.id.tv_passenger_nick_name);
        routeView = findViewById(R.id.view_start_and_end_poi);
        rideTypeView = findViewById(R.id.tv_ride_type);

        // Tapping the whole content area dismisses the dialog; nothing is reported back to the
        // caller.
        rootLayout.setOnClickListener(v -> {
            dismiss();
        });
        // The avatar falls back to the default drawable both while loading and when loading fails.
        if (getContext() != null) {
            ImageLoadBuilder.fromUrl(order.getAvatar())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(avatarView)
                    .into(getContext());
        }
        routeView.setPoiNames(order.getStartAddr(), order.getEndAddr());

        Typeface demiBoldTF = FontUtils.getDemiBoldTypeface();
        // Same styled text as the new-order dialog: the name and passenger count in demi-bold, for
        // example "Ann · 2", followed by the people suffix in the regular face.
        SpannableStringBuilder nickNameText = new SpanUtils()
                .append(order.getNickname()).setTypeface(demiBoldTF)
                .append(" · ")
                .append(String.valueOf(order.getPeopleNum())).setTypeface(demiBoldTF)
                .append("人")
                .create();
        nickNameView.setText(nickNameText);

        // Only join types 12 and 13 get a labelled badge, each with its own rounded background;
        // any other value hides the badge with GONE, so it takes no space in the layout.
        if (order.getRideJoinType() == 12) {
            rideTypeView.setText("网约");
            if (getContext() != null) {
                rideTypeView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_aeb9c4_corner_4, null));
            }
        } else if (order.getRideJoinType() == 13) {
            rideTypeView.setText("智慧码");
            if (getContext() != null) {
                rideTypeView.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bg_23bca0_corner_4, null));
            }
        } else {
            rideTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so the call can be chained before show; it must be called before the dialog is
     * created, because onCreate reads the order.
     */
    public PassengerCancelDialog setOrder(CarSharingOrderPushEntity order) {
        this.order = order;
        return this;
    }
}

/*
 * Fills one trip row from a TaxiRideItemEntity: status label, passenger name, start and end
 * addresses, a payment-reminder button, a new-message count and styling that depends on whether
 * the ride is real-time. The entity's remind_payment_status chooses between the order-type icon
 * and the reminder button, and whether that button is in its active style. bind also records the
 * active state in remindActive and attaches a RemindClickListener built with this holder, the
 * context and the entity.
 */
package com.belralor.taxidriver.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belralor.library.util.DensityUtil;
import com.belralor.library.util.TimeUtil;
import core.modules.taxi.base.annotation.LayoutId;
import core.modules.taxi.home.listener.RemindClickListener;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.adapter.BaseViewHolder;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

@LayoutId(R.layout.item_trip)
public class TaxiRideItemEntityVH extends BaseViewHolder<TaxiRideItemEntity> {
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_start_point)
    public TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    public TextView tvEndPoint;
    @BindView(R.id.tv_new_message)
    public TextView tvNewMessage;
    @BindView(R.id.iv_order_type)
    public ImageView ivOrderType;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_remind)
    public TextView tvRemind;

    /**
     * 提示乘客支付的可点击状态
     */
    public boolean remindActive;


    public TaxiRideItemEntityVH(View view) {
        super(view);
    }

    /**
     * Returns the state recorded by the most recent bind call on this holder.
     */
    public static boolean isRemindActive(TaxiRideItemEntityVH vh) {
        return vh.remindActive;
    }

    @Override
    public void bind(Context context, TaxiRideItemEntity taxiRideItemEntity, int position) {

        tv1.setText(taxiRideItemEntity.focus_taxi_ride.getStatusInfo(taxiRideItemEntity.isTogetherRide()));
        tvName.setText(taxiRideItemEntity.focus_taxi_ride.passenger_info.nick_name);
        tvStartPoint.setText(taxiRideItemEntity.focus_taxi_ride.from_poi.getUIAddress());
        tvEndPoint.setText(taxiRideItemEntity.focus_taxi_ride.to_poi.getUIAddress());

        // Status 0 shows the order-type icon in place of the reminder button; any other value
        // shows the button.
        if(taxiRideItemEntity.remind_payment_status == 0){
            tvRemind.setVisibility(View.GONE);
            ivOrderType.setVisibility(View.VISIBLE);
        }else {
            tvRemind.setVisibility(View.VISIBLE);
            ivOrderType.setVisibility(View.GONE);
        }
        //可点击状态
        if (taxiRideItemEntity.remind_payment_status == 1) {
            // Only status 1 gives the active style and sets remindActive; for example, status 2
            // shows the button with the remind_end text and remindActive false.
            remindActive = true;
            tvRemind.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffcf1b_corner_200));
            tvRemind.setText(context.getResources().getString(R.string.remind_now));
            tvRemind.setTextColor(context.getResources().getColor(R.color.color_292d39));
        }

        //不可点击状态
        if (taxiRideItemEntity.remind_payment_status != 1) {
            // This branch always runs when the one above did not, so a recycled holder never keeps
            // the active style from a previous item.
            remindActive = false;
            tvRemind.setBackground(context.getResources().getDrawable(R.drawable.bg_skin_668a8fa5_corner_200));
            tvRemind.setText(context.getResources().getString(R.string.remind_end));
            tvRemind.setTextColor(context.getResources().getColor(R.color.skin_ffffff_8a8fa5));
        }

        // A new listener is created on every bind, so it refers to the entity now bound to this
        // row.
        tvRemind.setOnClickListener(new RemindClickListener(this, context, taxiRideItemEntity));

        // real_time equal to 1 picks the yellow dot; any other value picks the other dot.
        Drawable drawable= ContextCompat.getDrawable(context, taxiRideItemEntity.real_time == 1 ? R.drawable.bg_ffffcf1b_circle_r6 : R.drawable.bg_33dff0_corner_r6);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // An 11dp gap, converted to pixels, between the dot and the start address.
        tvStartPoint.setCompoundDrawablePadding(DensityUtil.dip2px(context, 11f));
        tvStartPoint.setCompoundDrawables(drawable, null, null, null);

        if (taxiRideItemEntity.getFocusTaxiRide().isShowNewMsg()) {
            tvNewMessage.setVisibility(View.VISIBLE);
            tvNewMessage.setText(String.valueOf(taxiRideItemEntity.getFocusTaxiRide().messageCount()));
        } else {
            tvNewMessage.setVisibility(View.GONE);
        }

        tv1.setBackgroundResource(taxiRideItemEntity.real_time == 1 ? R.drawable.bg_ffcf1b_corner_r12 : R.drawable.bg_33dff0_corner_r12);
        ivOrderType.setBackground(taxiRideItemEntity.real_time == 1 ? ContextCompat.getDrawable(context, R.drawable.home_realtime) : ContextCompat.getDrawable(context, R.drawable.home_reservation));

        // Real-time rides hide the start time; other rides show plan_start_time formatted by
        // TimeUtil, followed by "出发".
        if (taxiRideItemEntity.real_time == 1) {
            tvStartTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setVisibility(View.VISIBLE);
            String startTimeDesc = TimeUtil.getFormateTime(taxiRideItemEntity.focus_taxi_ride.plan_start_time) + "出发";
            tvStartTime.setText(startTimeDesc);
        }
    }
}

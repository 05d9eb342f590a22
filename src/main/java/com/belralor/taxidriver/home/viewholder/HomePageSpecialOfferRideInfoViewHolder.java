/*
 * Fills one ride card on the home page: start and end address, passenger, price, a status badge
 * with a colour for each status, an unread message count and the planned start time. bindRide
 * stores the ride and the selected flag, then pushes this holder into the layout binding so the
 * layout's getters run against the new data. refreshBinding repeats that with the stored values.
 * Each getter walks from rideItem to its focus ride and then to a nested field, returning null or
 * "" when any link is missing. A click posts the ride on MessageBus.
 */
package com.belralor.taxidriver.home.viewholder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;

import app.message.MessageBus;
import app.util3.DateTimeUtils;
import app.util3.DensityUtils;
import ride.util.RideUtils;

import java.util.Objects;

public final class HomePageSpecialOfferRideInfoViewHolder extends BaseViewHolder {

    /**
     * Kept so that refreshBinding can rebind with the same flag.
     */
    public boolean selected = false;
    public TaxiRideItemEntity rideItem;

    public HomePageSpecialOfferRideInfoViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * 获取订单状态背景资源
     */
    private int getStatusBackground() {
        // getStatusInfo never returns null, so the switch cannot throw; an empty status, as when
        // no ride is bound, falls to the default orange gradient.
        String statusInfo = getStatusInfo();
        switch (statusInfo) {

            case "行程中":
                return R.drawable.bg_gradient_9fcb2e_25b41f_corner_8;
            case "待发起收款":
                return R.drawable.bg_rect_fa3131_corners_8dp;
            default:
                return R.drawable.bg_gradient_fe8b00_fe5101_corner_8;

        }
    }

    /**
     * 获取消息数量
     */
    private int getMessageCount() {
        // The count is read only when passenger info is present; in every other case it is 0,
        // which also hides the badge.
        if (rideItem != null) {
            OnAirTaxiRideEntity taxiRideEntity = rideItem.getFocusTaxiRide();
            if (taxiRideEntity != null && taxiRideEntity.passenger_info != null) {
                return taxiRideEntity.messageCount();
            }
        }
        return 0;
    }

    public void bindRide(TaxiRideItemEntity rideItem, boolean selected) {
        this.rideItem = rideItem;
        this.selected = selected;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getEndAddress() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                MapPointEntity toPoi = focusTaxiRide.to_poi;
                if (toPoi != null) {
                    return toPoi.getUIAddressWithoutCutOff();
                }
            }
        }
        return null;
    }

    @Nullable
    public SpannableStringBuilder getPriceText() {
        // The price is read twice; isEmpty has already rejected null from the first read. The
        // result is "¥" at size 14, a 2 dp gap, then the amount at size 22.
        if (rideItem != null && !TextUtils.isEmpty(rideItem.getPrice())) {
            return new SpanUtils().append("¥").setFontSize(14, true)
                    .appendSpace(DensityUtils.dp2px(TaxiDriverApplication.getContext(), 2))
                    .append(Objects.requireNonNull(rideItem.getPrice())).setFontSize(22, true).create();
        }
        return null;
    }

    public String getMessageCountText() {
        int count = getMessageCount();
        // A count of 100 shows "99+"; 99 shows "99".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public int getMessageCountVisibility() {
        // Returns 0 (View.VISIBLE) when there are unread messages and 8 (View.GONE) otherwise.
        return getMessageCount() > 0 ? 0 : 8;
    }

    public String getPassengerCid() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                TaxiUserInfoEntity passengerInfo = focusTaxiRide.passenger_info;
                if (passengerInfo != null) {
                    return passengerInfo.getCid();
                }
            }
        }
        return null;
    }

    public String getPassengerName() {
        return rideItem == null ? null : RideUtils.maskPassengerPhoneSuffix(rideItem.focus_taxi_ride);
    }

    public String getPayMessage() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                return focusTaxiRide.getPayMessage();
            }
        }
        // Returns "" rather than null when there is no ride, unlike the address getters.
        return "";
    }

    public int getPayMessageVisibility() {
        // The pay message shows only for a ride without a set price whose own pay message is
        // non-empty.
        return rideItem != null && rideItem.isRideNoSetPrice() && !TextUtils.isEmpty(rideItem.getPayMessage()) ? 0 : 8;
    }

    public Drawable getStatusBackgroundDrawable() {
        // Turns the status resource id into a Drawable using the card's context.
        return ResourcesCompat.getDrawable(itemView.getContext().getResources(), getStatusBackground(), null);
    }

    @NonNull
    public String getStatusInfo() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                return focusTaxiRide.getStatusInfo(true).toString();
            }
        }
        return "";
    }

    public String getStartAddress() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                MapPointEntity fromPoi = focusTaxiRide.from_poi;
                if (fromPoi != null) {
                    return fromPoi.getUIAddressWithoutCutOff();
                }
            }
        }
        return null;
    }

    public String getPlanStartTimeText() {
        // The text is built only while the plan time row is visible; with no ride or no focus ride
        // it is null even though that row then reports visible.
        return getPlanTimeVisibility() == 0 && rideItem != null && rideItem.focus_taxi_ride != null
                ? DateTimeUtils.formatChineseDateTime(rideItem.focus_taxi_ride.plan_start_time) + "出发" : null;
    }

    public int getPlanTimeVisibility() {
        // Rides that are real-time or have no set price hide the planned time.
        return rideItem != null && (rideItem.isRealTime() || rideItem.isRideNoSetPrice()) ? 8 : 0;
    }

    public void onItemClick() {
        if (rideItem != null) {
            // Nothing is posted when no ride is bound.
            MessageBus.getInstance().post(1807, rideItem);
        }
    }

    @Override
    public void refreshBinding() {
        // Runs the binding again with the stored ride and flag, picking up any changes made inside
        // the ride objects.
        bindRide(rideItem, selected);
    }
}

/*
 * Shows one in-progress taxi ride in the home list. bindRide stores the ride item and a selected
 * flag and rebinds; the getters then pull addresses, passenger details, status, pay message,
 * message badge, icon and time from the ride's focus ride, guarding each link and returning null,
 * an empty string or GONE when one is missing. A click posts event 1807 with the ride item on
 * MessageBus, and refreshBinding routes through bindRide with the current fields.
 */
package com.belralor.taxidriver.home.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.entity.TaxiUserInfoEntity;

import app.message.MessageBus;
import app.util3.DateTimeUtils;
import app.taxi.voice.prompt.TaxiRideUtils;

public final class HomePageRideInfoViewHolder extends BaseViewHolder {

    public boolean selected = false;
    public TaxiRideItemEntity rideItem;

    public HomePageRideInfoViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Picks the background by the status label text: the two listed labels get their own
     * drawables, and any other label, including the empty string returned without a focus ride,
     * falls to the default gradient.
     */
    private int getStatusBackground() {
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
     * Counts messages only when both the focus ride and its passenger info exist; otherwise 0,
     * which hides the badge.
     */
    private int getMessageCount() {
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

    public String getMessageCountText() {
        int count = getMessageCount();
        // Counts above 99 are capped: 120 shows as "99+", 7 as "7".
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public int getMessageCountVisibility() {
        // 0 and 8 are View.VISIBLE and View.GONE.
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

    public String getPassengerNickName() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                TaxiUserInfoEntity passengerInfo = focusTaxiRide.passenger_info;
                if (passengerInfo != null) {
                    return passengerInfo.getNickName();
                }
            }
        }
        return null;
    }

    public String getPayMessage() {
        if (rideItem != null) {
            OnAirTaxiRideEntity focusTaxiRide = rideItem.focus_taxi_ride;
            if (focusTaxiRide != null) {
                return focusTaxiRide.getPayMessage();
            }
        }
        // Empty string rather than null when there is no focus ride.
        return "";
    }

    public int getPayMessageVisibility() {
        // Shown only for rides without a set price that also carry a non-empty pay message.
        return rideItem != null && rideItem.isRideNoSetPrice() && !TextUtils.isEmpty(rideItem.getPayMessage()) ? 0 : 8;
    }

    public Drawable getStatusBackgroundDrawable() {
        // Resolves the drawable from the item view's resources without passing a theme.
        return itemView.getContext().getResources().getDrawable(getStatusBackground());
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

    public Drawable getRideTypeDrawable() {
        // Rides for which isYangzhaoRideItem is true get the scan-code icon; others get the
        // real-time icon or img_homepage_item_yuyue depending on isRealTime.
        int resId = !TaxiRideUtils.isYangzhaoRideItem(rideItem)
                ? rideItem.isRealTime() ? R.drawable.img_homepage_item_real_time : R.drawable.img_homepage_item_yuyue
                : R.drawable.img_homepage_item_scan_code;
        return ResourcesCompat.getDrawable(itemView.getContext().getResources(), resId, null);
    }

    public int getFixedPriceVisibility() {
        // Visible only for rides that have a set price, the opposite test from
        // getPayMessageVisibility.
        return rideItem != null && !rideItem.isRideNoSetPrice() ? 0 : 8;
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
        // Text exists only while the plan-time row is visible and a focus ride exists; the
        // formatted plan start time gets the "出发" suffix.
        return getPlanTimeVisibility() == 0 && rideItem.focus_taxi_ride != null
                ? DateTimeUtils.formatChineseDateTime(rideItem.focus_taxi_ride.plan_start_time) + "出发" : null;
    }

    public int getPlanTimeVisibility() {
        // Real-time rides and no-set-price rides hide the planned start time.
        return rideItem != null && (rideItem.isRealTime() || rideItem.isRideNoSetPrice()) ? 8 : 0;
    }

    public boolean isFloatingPricing() {
        // True only when a focus ride exists and OnAirTaxiRideEntity.isFloatingPricing accepts its
        // price range.
        return rideItem != null && rideItem.getFocusTaxiRide() != null
                && OnAirTaxiRideEntity.isFloatingPricing(rideItem.getFocusTaxiRide().getPrice_range());
    }

    public void onItemClick() {
        if (rideItem != null) {
            MessageBus.getInstance().post(1807, rideItem);
        }
    }

    @Override
    public void refreshBinding() {
        bindRide(rideItem, selected);
    }

}

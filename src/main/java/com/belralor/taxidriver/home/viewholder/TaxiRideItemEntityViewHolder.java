/*
 * Renders one pending ride card on the home page. bind stores the ride item and hands this holder
 * to the layout as binding variable id 10. The layout then pulls addresses, passenger name,
 * payment text, status, icon and visibilities from the getters, each reading the item's focus
 * ride. The status background derives from getStatusInfo and the departure text from
 * getTimeVisibility. onClick posts the ride item with code 1807.
 */
package com.belralor.taxidriver.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemPendingTravelRideBinding;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.message.MessageBus;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.util3.DateTimeUtils;

public class TaxiRideItemEntityViewHolder extends BaseViewHolder {
    public TaxiRideItemEntity rideItem;
    public ItemPendingTravelRideBinding itemBinding;
    public boolean selected;



    public TaxiRideItemEntityViewHolder(ViewDataBinding binding) {
        super(binding);
        itemBinding = (ItemPendingTravelRideBinding) binding;
    }

    public void bind(Context context, TaxiRideItemEntity rideItem, int position) {
        this.rideItem = rideItem;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getToAddress() {
        if (rideItem != null && rideItem.focus_taxi_ride != null && rideItem.focus_taxi_ride.to_poi != null) {
            return rideItem.focus_taxi_ride.to_poi.getUIAddressWithoutCutOff();
        }
        return null;
    }

    public String getMessageCount(){
        // Requires rideItem and its focus ride to be set; the count becomes decimal text, so 3
        // becomes "3".
        String messageCount=String.valueOf(rideItem.getFocusTaxiRide().messageCount());
        return messageCount;
    }
    public String getPassengerName() {
        if (rideItem != null && rideItem.focus_taxi_ride != null && rideItem.focus_taxi_ride.passenger_info != null) {
            return rideItem.focus_taxi_ride.passenger_info.getNickName();
        }
        return null;
    }

    public String getPayText() {
        if (rideItem != null && rideItem.focus_taxi_ride != null) {
            return rideItem.focus_taxi_ride.getPayMessage();
        }
        return "";
    }

    public int getPayVisibility() {
        // Shown only for rides without a set price that also carry a non-empty pay message. The
        // check reads the item's pay message, while getPayText returns the focus ride's.
        if (rideItem != null && rideItem.isRideNoSetPrice() && !TextUtils.isEmpty(rideItem.getPayMessage())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public Drawable getStatusBackground() {
        return itemView.getContext().getResources().getDrawable(getBackgroundRes());
    }

    @NonNull
    public String getStatusInfo() {
        if (rideItem != null && rideItem.focus_taxi_ride != null) {
            // Converted with toString so getBackgroundRes can switch on the plain text; with no
            // ride it returns an empty string, never null.
            return rideItem.focus_taxi_ride.getStatusInfo(true).toString();
        }

        return "";
    }

    public Drawable getRideIcon() {
        int iconRes;
        // The scan-code check comes first, so an item it accepts gets that icon even if it is also
        // real time. Otherwise real-time rides get the real-time icon and the rest the booking
        // icon. This branch needs rideItem to be set.
        if (TaxiRideUtils.isRealtimeRideItem(rideItem)) {
            iconRes = R.drawable.img_homepage_item_scan_code;
        } else if (rideItem.isRealTime()) {
            iconRes = R.drawable.img_homepage_item_real_time;
        } else {
            iconRes = R.drawable.img_homepage_item_yuyue;
        }
        return ResourcesCompat.getDrawable(itemView.getContext().getResources(), iconRes, null);
    }

    public int getPriceVisibility() {
        if (rideItem != null && !rideItem.isRideNoSetPrice()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }


    private int getBackgroundRes() {
        String statusInfo = getStatusInfo();
        int backgroundRes;
        // Matches the status text exactly: the two listed statuses pick their own backgrounds. Any
        // other text, including the empty string for a missing ride, uses the default.
        switch (statusInfo) {
            case "行程中":
                backgroundRes = R.drawable.bg_gradient_9fcb2e_25b41f_corner_8;
                break;
            case "待发起收款":
                backgroundRes = R.drawable.bg_rect_fa3131_corners_8dp;
                break;
            default:
                backgroundRes = R.drawable.bg_gradient_fe8b00_fe5101_corner_8;
                break;
        }
        return backgroundRes;
    }

    public String getFromAddress() {
        if (rideItem != null && rideItem.focus_taxi_ride != null && rideItem.focus_taxi_ride.from_poi != null) {
            return rideItem.focus_taxi_ride.from_poi.getUIAddressWithoutCutOff();
        }
        return null;
    }

    public String getDepartureTime() {
        // Null when the time row is hidden. Otherwise plan_start_time is formatted as a relative
        // day and the departure suffix is appended, so text exists only for booked rides with a
        // set price.
        return getTimeVisibility() == View.VISIBLE && rideItem.focus_taxi_ride != null ? DateTimeUtils.formatRelativeDay(rideItem.focus_taxi_ride.plan_start_time)
                + "出发" : null;
    }

    public int getTimeVisibility() {
        // Hidden for real-time rides and for rides without a set price; visible otherwise,
        // including when rideItem is null.
        return rideItem != null && (rideItem.isRealTime() || rideItem.isRideNoSetPrice())
                ? View.GONE : View.VISIBLE;
    }


    public boolean isFloatingPrice() {
        // True only when the focus ride exists and OnAirTaxiRideEntity reports its price range as
        // floating.
        return rideItem != null && rideItem.getFocusTaxiRide() != null &&
                OnAirTaxiRideEntity.isFloatingPricing(rideItem.getFocusTaxiRide().getPrice_range());
    }

    public void onClick() {
        if (rideItem != null) {
            MessageBus.getInstance().post(1807, rideItem);
        }
    }

}

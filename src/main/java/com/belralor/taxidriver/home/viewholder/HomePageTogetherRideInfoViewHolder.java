/*
 * Shows a shared ride card on the home page: a status chip, an optional booking line and a nested
 * list of the sub rides. bind stores the ride item, fills the secondary text and the sub ride
 * adapter, then styles the chip. The chip is styled from getStatusText, which maps the focus
 * ride's togetherRideStatus code to one of four status strings. The three private style helpers
 * derive their resources from that same text, so chip text, color, background and dot stay in
 * step. onRideClick, also fired when a touch on the passenger list is lifted, posts the ride item
 * with code 1807.
 */
package com.belralor.taxidriver.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemHomePageTogetherRideInfoBinding;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.adapter.TogetherSubRideAdapter;

import app.message.MessageBus;
import ride.util.RideUtils;

public class HomePageTogetherRideInfoViewHolder extends BaseViewHolder {

    public final ItemHomePageTogetherRideInfoBinding itemBinding;
    public final TogetherSubRideAdapter subRideAdapter;
    public boolean selected = false;
    public TaxiRideItemEntity rideItem;
    public static final String STATUS_ACCEPTED = "已接单";
    public static final String STATUS_PICKING_UP = "接驾中";
    public static final String STATUS_IN_TRIP = "行程中";
    public static final String STATUS_UNPAID = "待支付";

    public HomePageTogetherRideInfoViewHolder(ViewDataBinding binding) {
        super(binding);
        itemBinding = (ItemHomePageTogetherRideInfoBinding) binding;
        // One adapter is created per holder and reused across binds; bind only replaces its items.
        subRideAdapter = new TogetherSubRideAdapter(false);
        itemBinding.passengerList.setAdapter(subRideAdapter);
        // Forwards a finished touch on the nested list to onRideClick, so tapping a passenger row
        // opens the ride like the rest of the card. Returning false leaves the event unconsumed,
        // so the list still handles it normally.
        itemBinding.passengerList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onRideClick();
            }
            return false;
        });
    }

    private Drawable getStatusBackground() {
        String statusText = getStatusText();
        int drawableId;
        // The String switch compares with equals, and statusText is never null because
        // getStatusText starts from an empty string. Only the picking-up status gets its own
        // background; every other value, including empty and unpaid, shares the accepted
        // background.
        switch (statusText) {
            case STATUS_ACCEPTED:
                drawableId = R.drawable.bg_rect_144e5bcd_corner_12;
                break;
            case STATUS_PICKING_UP:
                drawableId = R.drawable.bg_rect_14fe5101_corner_12;
                break;
            case STATUS_IN_TRIP:
                drawableId = R.drawable.bg_rect_144e5bcd_corner_12;
                break;
            default:
                drawableId = R.drawable.bg_rect_144e5bcd_corner_12;
                break;
        }
        return ResourcesCompat.getDrawable(itemView.getResources(), drawableId, null);
    }

    private int getStatusColor() {
        String statusText = getStatusText();
        int colorId;
        // As with the background, only STATUS_PICKING_UP maps to a different color id.
        switch (statusText) {
            case STATUS_ACCEPTED:
                colorId = R.color.color_4E5BCD;
                break;
            case STATUS_PICKING_UP:
                colorId = R.color.color_FE5101;
                break;
            case STATUS_IN_TRIP:
                colorId = R.color.color_4E5BCD;
                break;
            case STATUS_UNPAID:
                colorId = R.color.color_4E5BCD;
                break;
            default:
                colorId = R.color.color_4E5BCD;
                break;
        }
        return ResourcesCompat.getColor(itemView.getResources(), colorId, null);
    }

    private Drawable getStatusDotBackground() {
        String statusText = getStatusText();
        int drawableId;
        // The dot follows the same split: picking-up gets its own drawable and every other status
        // text shares one.
        switch (statusText) {
            case STATUS_ACCEPTED:
                drawableId = R.drawable.bg_oval_4e5bcd_ffffff_12;
                break;
            case STATUS_PICKING_UP:
                drawableId = R.drawable.bg_oval_fe5101_ffffff_12;
                break;
            case STATUS_IN_TRIP:
                drawableId = R.drawable.bg_oval_4e5bcd_ffffff_12;
                break;
            default:
                drawableId = R.drawable.bg_oval_4e5bcd_ffffff_12;
                break;
        }
        return ResourcesCompat.getDrawable(itemView.getResources(), drawableId, null);
    }

    public String getStatusText() {
        // The fallback is an empty string, not null, so the switch statements above can always
        // match on it. A missing ride, a missing focus ride or any code other than 10, 20, 30 or
        // 40 yields the empty string. The literals equal the STATUS_ constants, and the style
        // helpers depend on that.
        String statusText = "";
        if (rideItem != null && rideItem.getFocusTaxiRide() != null) {
            int togetherRideStatus = rideItem.getFocusTaxiRide().togetherRideStatus;

            if (togetherRideStatus == 10)
                statusText = "已接单";
            else if (togetherRideStatus == 20)
                statusText = "接驾中";
            else if (togetherRideStatus == 30)
                statusText = "行程中";
            else if (togetherRideStatus == 40)
                statusText = "待支付";
        }
        return statusText;
    }

    public void onRideClick() {
        if (rideItem != null) {
            MessageBus.getInstance().post(1807, rideItem);
        }
    }

    public void bind(@NonNull TaxiRideItemEntity rideItem, boolean selected) {
        this.rideItem = rideItem;
        this.selected = selected;
        // showAppointment needs a focus ride and a compareInts result of zero or less when its
        // status is compared with 10.
        boolean showAppointment = rideItem.getFocusTaxiRide() != null &&
                RideUtils.compareInts(rideItem.getFocusTaxiRide().togetherRideStatus, 10) <= 0;
        // Real-time rides and rides failing that check hide the secondary line. Otherwise it shows
        // the booking label, a separator and the focus ride's info.
        if (rideItem.isRealTime() || !showAppointment) {
            itemBinding.secondaryText.setVisibility(View.GONE);
        } else {
            itemBinding.secondaryText.setVisibility(View.VISIBLE);
            CharSequence myCarText = new SpanUtils()
                    .append("预约单")
                    .append(" | ")
                    .setForegroundColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_331c1f21, null))
                    .append(rideItem.getFocusTaxiRide().getRideInfo())
                    .create();
            itemBinding.secondaryText.setText(myCarText);
        }

        // The chip helpers below read this.rideItem, so it must be assigned at the top of bind
        // before they run.
        subRideAdapter.setItems(rideItem.getSubRideList());
        itemBinding.primaryText.setText(getStatusText());
        itemBinding.primaryText.setTextColor(getStatusColor());
        itemBinding.primaryText.setBackground(getStatusBackground());
        itemBinding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                getStatusDotBackground(), null, null, null);
        // Hands this holder to the layout as variable id 10 and flushes pending bindings
        // immediately.
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }
}

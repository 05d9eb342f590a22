/*
 * Turns one ride record into a history-list card. The static create method copies addresses, time,
 * price, status codes and passenger details from the record's focus ride, then derives a status
 * label that the visibility getters and getStatusColor read. getStatusIcon chooses art from the
 * ride type and the completed flag, and navigateToDetail hands the click to the hosting context.
 * The label is computed from status, orderStatus and rideType, so those must be set before
 * updateStatusText runs, which create does. Each create call with a focus ride also sends one
 * tracking event.
 */
package app.home.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belralor.business.R;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;

import app.ad.util.FontUtils;
import app.ad.util.NumberFormatUtils;
import app.ad.util.TrackEventUtils;
import app.ui.callback.RideActionCallback;
import app.util3.DateTimeUtils;

import java.util.HashMap;

public class HistoryTripItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String fromAddress;
    public String toAddress;
    public String startTime;
    public String price;

    public String passengerName;
    public int gender;

    public long rideId;
    /**
     * Holds the focus ride's status, or its togetherRideStatus for a together ride; statusText and
     * buildIncomeText branch on it.
     */
    public int status;

    /**
     * Read only when status is 5 or 6 outside ride type 15, to pick the payment or order label.
     */
    public int orderStatus;

    /**
     * Derived by updateStatusText; it stays null when no branch assigns it, which the footer check
     * and getStatusColor both tolerate.
     */
    public String statusText;

    public int priceRange;

    public int rideType;
    public boolean realTime;

    public int formRegistered;
    public TaxiRideItemEntity rideItem;

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getGender() {
        return gender;
    }

    public void setRideType(int rideType) {
        this.rideType = rideType;
    }

    public int getButtonVisibility() {
        // Hides the button area only when both the registered view and the footer are hidden; for
        // example formRegistered 0 with the unpaid label gives GONE, while formRegistered 1 keeps
        // it VISIBLE whatever the label.
        return getRegisteredVisibility() == View.GONE && getFooterVisibility() == View.GONE ? View.GONE : View.VISIBLE;
    }

    public String getPrice() {
        return price;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public int getFooterVisibility() {
        // The footer is hidden for the unpaid, closed and cancelled labels; any other label,
        // including an empty or null one, leaves it visible.
        return TextUtils.equals(ORDER_STATUS_LABEL_UNPAID, statusText) || TextUtils.equals(ORDER_STATUS_LABEL_CLOSED, statusText) || TextUtils.equals(ORDER_STATUS_LABEL_CANCELLED, statusText) ? View.GONE : View.VISIBLE;
    }

    public long getRideId() {
        return rideId;
    }

    public TaxiRideItemEntity getRideItem() {
        return rideItem;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getToAddress() {
        return toAddress;
    }

    public int getRegisteredVisibility() {
        // Only formRegistered equal to 1 shows the view; 0 or any other value hides it.
        return formRegistered == 1 ? View.VISIBLE : View.GONE;
    }


    /**
     * rideItem must not be null, since its focus ride is read at once. If the record has no focus
     * ride, the item keeps only rideItem and completed, with null strings and zero codes, and no
     * tracking event is sent.
     */
    public static HistoryTripItem create(TaxiRideItemEntity rideItem, boolean isFinished) {
        HistoryTripItem item = new HistoryTripItem();
        item.setRideItem(rideItem);
        item.completed = isFinished;
        if (rideItem.focus_taxi_ride != null) {
            if (rideItem.focus_taxi_ride.from_poi != null) {
                item.setFromAddress(rideItem.focus_taxi_ride.from_poi.getUIAddressWithoutCutOff());
            }

            if (rideItem.focus_taxi_ride.to_poi != null) {
                item.setToAddress(rideItem.focus_taxi_ride.to_poi.getUIAddressWithoutCutOff());
            }

            item.setRideId(rideItem.focus_taxi_ride.taxi_ride_id);
            item.setStartTime(DateTimeUtils.formatSmartTimeWithDayBefore(rideItem.focus_taxi_ride.plan_start_time));

            // When the stripped value comes back empty, the item falls back to the unmodified
            // price string rather than an empty one.
            String stripTrailingPrice = NumberFormatUtils.stripTrailingZeros(rideItem.focus_taxi_ride.price);
            if (TextUtils.isEmpty(stripTrailingPrice)) {
                item.setPrice(rideItem.focus_taxi_ride.price);
            } else {
                item.setPrice(stripTrailingPrice);
            }

            // A together ride reports its progress in togetherRideStatus, so that code is used as
            // the status instead of the plain ride status.
            if (rideItem.isTogetherRide()) {
                item.setStatus(rideItem.focus_taxi_ride.togetherRideStatus);
            } else {
                item.setStatus(rideItem.focus_taxi_ride.status);
            }
            item.setOrderStatus(rideItem.order_status);
            item.setRideType(rideItem.getRideType());
            item.setRealTime(rideItem.isRealTime());
            item.setFormRegistered(rideItem.form_registered);

            // Runs after the status, order status and ride type setters because updateStatusText
            // reads all three; a system-closed ride skips them and is labelled closed.
            item.updateStatusText(rideItem.focus_taxi_ride != null && rideItem.focus_taxi_ride.isSystemClosed());
            item.setPriceRange(rideItem.focus_taxi_ride.getPrice_range());
            if (rideItem.focus_taxi_ride.passenger_info != null) {
                // An empty or missing nickname becomes an empty string, while a ride with no
                // passenger_info leaves passengerName null and gender 0.
                item.setPassengerName(!TextUtils.isEmpty(rideItem.focus_taxi_ride.passenger_info.getNickName()) ? rideItem.focus_taxi_ride.passenger_info.getNickName() : "");
                item.setGender(rideItem.focus_taxi_ride.passenger_info.gender);
            }
            // The event uses the plain ride status even for together rides, and flags floating
            // pricing from the price range.
            trackRideCardClick(rideItem.getFocusRideId(), rideItem.focus_taxi_ride.status, OnAirTaxiRideEntity.isFloatingPricing(rideItem.focus_taxi_ride.getPrice_range()));
        }
        return item;
    }

    private static final String RIDE_INCOME_LABEL = "收入";
    private static final String RIDE_OFFLINE_INCOME_LABEL = "已线下收款";

    private static final String ORDER_STATUS_LABEL_UNPAID = "待支付";
    private static final String ORDER_STATUS_LABEL_PAID = "入账中";
    private static final String ORDER_STATUS_LABEL_COMPLETED = "已完成";
    private static final String ORDER_STATUS_LABEL_VIOLATION = "违规订单";
    private static final String ORDER_STATUS_LABEL_REFUND = "已退款";
    private static final String ORDER_STATUS_LABEL_STAMPED = "已垫付";
    private static final String ORDER_STATUS_LABEL_CANCELLED = "已取消";
    private static final String ORDER_STATUS_LABEL_CLOSED = "已关闭";

    public SpannableStringBuilder buildIncomeText() {
        SpanUtils spanUtils = new SpanUtils();
        // Status 7 shows only the offline-income label with no amount; otherwise a non-null price
        // gives the income label, the price with the demi-bold typeface setting, and the yuan
        // unit, and a null price yields an empty text.
        if (status == 7) {
            spanUtils.append(RIDE_OFFLINE_INCOME_LABEL);
        } else if (price != null) {
            spanUtils.append(RIDE_INCOME_LABEL)
                    .append(price)
                    .setTypeface(FontUtils.getDemiBoldTypeface())
                    .append("元");
        }
        return spanUtils.create();
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String getPaymentLabel() {
        // Order status 5 maps to the stamped label; every other value, including 0 on a fresh
        // item, falls back to unpaid.
        if (orderStatus == 5) {
            return ORDER_STATUS_LABEL_STAMPED;
        } else {
            return ORDER_STATUS_LABEL_UNPAID;
        }
    }


    /**
     * Ride type 15 uses its own status codes and resets the label to an empty string for unknown
     * ones, while other ride types leave statusText untouched for unlisted codes, so it stays null
     * on an item from create.
     */
    private void updateStatusText(boolean isSystemImpliedClose) {
        if(isSystemImpliedClose) {
            statusText = ORDER_STATUS_LABEL_CLOSED;
        } else if (15 == rideType) {
            switch (status) {
                case 70:
                    statusText = ORDER_STATUS_LABEL_CLOSED;
                    break;
                case 50:
                    statusText = ORDER_STATUS_LABEL_COMPLETED;
                    break;
                case 40:
                    statusText = ORDER_STATUS_LABEL_UNPAID;
                    break;
                case 60:
                    statusText = ORDER_STATUS_LABEL_CANCELLED;
                    break;
                default:
                    statusText = "";
            }
        } else {
            switch (status) {
                case 8:
                    statusText = ORDER_STATUS_LABEL_CANCELLED;
                    break;
                case 6:
                    // Can set statusText to null when orderStatus is outside 1 to 5.
                    statusText = getOrderStatusLabel();
                    break;
                case 7:
                    statusText = ORDER_STATUS_LABEL_COMPLETED;
                    break;
                case 5:
                    statusText = getPaymentLabel();
                    break;
                default:
                    // 其他状态保留原有文案
                    break;
            }
        }
    }

    private String getOrderStatusLabel() {
        // Order status 5 gives the stamped label here too, so status 5 and status 6 agree for that
        // code.
        switch (orderStatus) {
            case 1:
                return ORDER_STATUS_LABEL_PAID;
            case 2:
                return ORDER_STATUS_LABEL_COMPLETED;
            case 3:
                return ORDER_STATUS_LABEL_VIOLATION;
            case 4:
                return ORDER_STATUS_LABEL_REFUND;
            case 5:
                return ORDER_STATUS_LABEL_STAMPED;
            default:
                return null;
        }
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @see TaxiRideItemEntity#form_registered
     */
    public int getFormRegistered() {
        return formRegistered;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public void setFormRegistered(int formRegistered) {
        this.formRegistered = formRegistered;
    }


    /**
     * A null statusText is treated as "", since a switch on a null String throws
     * NullPointerException. Labels not listed, such as "", keep -1 and fall back to the default
     * color.
     */
    public int getStatusColor(Context context) {
        int colorRes = -1;
        switch (getStatusText() != null ? getStatusText() : "") {
            case ORDER_STATUS_LABEL_COMPLETED:
            case ORDER_STATUS_LABEL_STAMPED:
            case ORDER_STATUS_LABEL_PAID:
                colorRes = R.color.skin_1C1F21_CED5DC;
                break;
            case ORDER_STATUS_LABEL_UNPAID:
                colorRes = R.color.color_FF7700;
                break;
            case ORDER_STATUS_LABEL_CANCELLED:
            case ORDER_STATUS_LABEL_VIOLATION:
            case ORDER_STATUS_LABEL_REFUND:
            case ORDER_STATUS_LABEL_CLOSED:
                colorRes = com.belralor.taxidriver.R.color.color_AEB9C4;
                break;
        }
        // The fallback resource is the same one the completed, stamped and paid labels use, so
        // unlisted or empty labels render in that color.
        return ResourcesCompat.getColor(context.getResources(), colorRes != -1 ? colorRes : R.color.skin_1C1F21_CED5DC, null);
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public void setRideItem(TaxiRideItemEntity rideItem) {
        this.rideItem = rideItem;
    }

    public void setStatus(int rideStatus) {
        this.status = rideStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public boolean isFloatingPricing() {
        return OnAirTaxiRideEntity.isFloatingPricing(this.priceRange);
    }

    /**
     * Ride type 15 is the same code that updateStatusText, getStatusIcon and navigateToDetail
     * branch on.
     */
    public boolean isSpecialRideType() {
        return this.rideType == 15;
    }

    /**
     * Set by create from isFinished; getStatusIcon uses it to choose between the finished and
     * in-progress art of each pair.
     */
    public boolean completed = false;

    public Drawable getStatusIcon(Context context) {
        int iconId;
        // Ride types 7, 15 and 16 each have a fixed pair of drawables; any other type chooses
        // between two pairs by realTime.
        switch (rideType) {
            case 7:
                iconId = completed ? com.belralor.taxidriver.R.drawable.img_scan_code_ride_complete : com.belralor.taxidriver.R.drawable.img_scan_code_ride_progress;
                break;
            case 15:
                iconId = completed ? com.belralor.taxidriver.R.drawable.img_special_offer_completed : com.belralor.taxidriver.R.drawable.img_homepage_item_special_offer;
                break;
            case 16:
                iconId = completed ? com.belralor.taxidriver.R.drawable.img_hecheng_complete : com.belralor.taxidriver.R.drawable.img_hecheng_progress;
                break;
            default:
                if (realTime) {
                    iconId = completed ? com.belralor.taxidriver.R.drawable.img_real_time_ride_complete : com.belralor.taxidriver.R.drawable.img_real_time_ride_progress;
                } else {
                    iconId = completed ? com.belralor.taxidriver.R.drawable.img_yuyue_ride_complete : com.belralor.taxidriver.R.drawable.img_yuyue_ride_progress;
                }
                break;
        }
        return ResourcesCompat.getDrawable(context.getResources(), iconId, null);
    }

    public HistoryTripItem() {
        // Every item starts with weight 1, the field inherited from WeightedItem.
        weight = 1;
    }

    /**
     * The context must implement RideActionCallback or the cast throws ClassCastException; ride
     * type 15 goes to onRideRejected and every other type to onRideAccepted, each with the rideId
     * argument rather than the field.
     */
    public void navigateToDetail(Context context, long rideId) {
        if (15 == rideType) {
            ((RideActionCallback) context).onRideRejected(rideId);
        } else {
            ((RideActionCallback) context).onRideAccepted(rideId);
        }
    }

    public static void trackRideCardClick(long rideId, int status, boolean isDynamicPrice) {
        // Sends the ride id, the status and a 1 or 0 floating-price flag under one fixed event
        // name, using the application context so no caller context is needed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ride_id", rideId);
        map.put("status", status);
        map.put("is_dynamicPrice", isDynamicPrice ? 1 : 0);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_ride_his_list_page_ride_card_sw", map);
    }

    @Override
    public int getLayout() {
        return com.belralor.taxidriver.R.layout.item_history_trip;
    }

    @Override
    public int getVariableId() {
        // Returns the same variable id as AdItem.
        return 11;
    }

}

/*
 * Turns one TaxiRideItemEntity into the display fields of a reservation-order list row and draws
 * its label chips, following the same steps as the immediate-order row. createFromEntity fills the
 * distance span, the price or total-distance span, priceShown, both addresses and a departure sub
 * label once. Each updateViewHolderManual call stores the binding and rebuilds the chips in its
 * labelLayout, where the sub label becomes the first chip. getPriceColor and notifyRideSelected
 * take a Context from the caller.
 */
package app.home.items;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.business.R;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.databinding.ItemReservationOrdersUpBinding;
import com.belralor.taxidriver.entity.MapPointEntity;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.google.android.flexbox.FlexboxLayout;

import app.util3.DensityUtils;
import app.driver.util.NumberUtils;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.ui.callback.RideSelectListener;
import app.util3.DateTimeUtils;

import java.util.Locale;

/**
 * 功能描述：预约订单列表
 */
public class ReservationOrderItem extends CommonRecyclerViewAdapter.WeightedItem {
    /**
     * The ride shown by this row. buildExtraFeeSpan, buildSubsidySpan and getPriceColor
     * dereference it without a null test, so it must be set before they run.
     */
    public TaxiRideItemEntity rideItem;
    /**
     * The binding from the latest updateViewHolderManual call. It can become null there, which
     * stops chip drawing.
     */
    public ItemReservationOrdersUpBinding binding;
    public SpannableStringBuilder secondarySpan;
    public SpannableStringBuilder priceSpan;
    /**
     * Departure text made of a relative day followed by 出发, drawn as the first chip.
     */
    public String subLabel;
    public String fromAddress;
    public String toAddress;
    /**
     * True only when createFromEntity stored a priceSpan with non-empty text.
     */
    public boolean priceShown;

    {
        // Set in an instance initializer, so every construction path gets weight 1.
        weight = 1;
    }

    @Override
    public int getLayout() {
        return com.belralor.taxidriver.R.layout.item_reservation_orders_up;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    public void setRideItem(TaxiRideItemEntity rideItem) {
        this.rideItem = rideItem;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public TaxiRideItemEntity getRideItem() {
        return rideItem;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * Example: three sub rides on a pooled ride give 拼车3单. It returns null when there is no ride,
     * the ride is not pooled, or the sub-ride list is null.
     */
    public String getTogetherLabel() {
        if (rideItem != null && rideItem.isTogetherRide() && rideItem.getSubRideList() != null) {
            return String.format(Locale.getDefault(), "拼车%d单", rideItem.getSubRideList().size());
        }
        return null;
    }

    public void setSecondarySpan(SpannableStringBuilder secondarySpan) {
        this.secondarySpan = secondarySpan;
    }

    public void setPriceSpan(SpannableStringBuilder priceSpan) {
        this.priceSpan = priceSpan;
    }

    public SpannableStringBuilder getSecondarySpan() {
        return secondarySpan;
    }

    public SpannableStringBuilder getPriceSpan() {
        return priceSpan;
    }

    public void setPriceShown(boolean priceShown) {
        this.priceShown = priceShown;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public boolean isPriceShown() {
        return priceShown;
    }

    /**
     * The result comes only from TaxiRideUtils.isSpecialOfferItem applied to the held ride, which
     * may be null.
     */
    public boolean hasValidRide() {
        return TaxiRideUtils.isSpecialOfferItem(rideItem);
    }


    /**
     * Always returns a new item. With a null ride, every field except rideItem keeps its default.
     */
    public static ReservationOrderItem createFromEntity(TaxiRideItemEntity rideItem) {
        ReservationOrderItem item = new ReservationOrderItem();
        item.setRideItem(rideItem);
        if (rideItem != null) {
            // Example: a start_distance of 2.4 gives 距您2.4公里. A null or empty value leaves
            // secondarySpan null.
            if (!TextUtils.isEmpty(rideItem.start_distance)) {
                item.setSecondarySpan(new SpanUtils().append("距您").append(rideItem.start_distance).append("公里").create());
            }

            SpannableStringBuilder price = null;
            // A price wins over total distance. The ¥ sign is set at size 14 and the amount at 22,
            // separated by 2dp converted to pixels with the application context.
            if (rideItem.getPrice() != null) {
                price = new SpanUtils()
                        .append("¥")
                        .setFontSize(14, true)
                        .appendSpace(DensityUtils.dipToPx(TaxiDriverApplication.getContext(), 2))
                        .append(rideItem.getPrice())
                        .setFontSize(22, true)
                        .create();
                item.setPriceSpan(price);
            } else if (!TextUtils.isEmpty(rideItem.total_distance)) {
                price = new SpanUtils().append("全程").append(rideItem.total_distance).append("公里").create();
                item.setPriceSpan(price);
            }
            // Based on the span built above, so it is false exactly when neither branch produced
            // text.
            item.setPriceShown(price != null && !TextUtils.isEmpty(price.toString()));

            // Addresses and the sub label depend on focus_taxi_ride, so they all stay null without
            // it. Each missing poi leaves only its own address null.
            OnAirTaxiRideEntity onAirTaxiRide = rideItem.focus_taxi_ride;
            if (onAirTaxiRide != null) {
                MapPointEntity poi = onAirTaxiRide.from_poi;
                if (poi != null) {
                    item.setFromAddress(poi.getUIAddress());
                }
                poi = onAirTaxiRide.to_poi;
                if (poi != null) {
                    item.setToAddress(poi.getUIAddress());
                }
                // String concatenation never gives an empty result, so whenever focus_taxi_ride
                // exists subLabel is non-empty and later becomes a chip.
                item.setSubLabel(DateTimeUtils.formatRelativeDay(onAirTaxiRide.plan_start_time) + "出发");
            }
        }
        return item;
    }

    @Override
    public void updateViewHolderManual(ViewDataBinding binding) {
        super.updateViewHolderManual(binding);
        // The latest binding passed in is kept, so a recycled view holder always gets the labels.
        if (this.binding != binding) {
            this.binding = (ItemReservationOrdersUpBinding) binding;
        }
        // The assignment above also copies a null argument and clears the stored binding, so this
        // check then skips drawing.
        if (this.binding != null && rideItem != null) {
            refreshLabels(this.binding.labelLayout, rideItem);
        }
    }

    private void refreshLabels(@NonNull FlexboxLayout tagsLayout, TaxiRideItemEntity rideItem) {
        // Clearing first keeps chips from an earlier ride from piling up when the view is reused.
        tagsLayout.removeAllViews();
        // Passes when hasExtraInfo is true or a sub label exists. Because of how createFromEntity
        // builds subLabel, any ride that had focus_taxi_ride reaches addLabels.
        if (rideItem != null && (rideItem.hasExtraInfo() || !TextUtils.isEmpty(subLabel))) {
            addLabels(tagsLayout, rideItem);
        }
        // Hides the chip row when nothing was added.
        tagsLayout.setVisibility(tagsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addLabels(@NonNull ViewGroup tagsLayout, @NonNull TaxiRideItemEntity rideItem) {
        // The sub label comes first, then dispatch fee, platform reward, metered pickup, company
        // order and service-fee discount.
        if (!TextUtils.isEmpty(subLabel)) {
            addLabelView(tagsLayout, new SpanUtils().append(subLabel).create());
        }
        if (rideItem.getExtraFee() != 0) {
            addLabelView(tagsLayout, buildExtraFeeSpan(tagsLayout.getContext()));
        }
        // Needs both a non-empty subsidy_activity and a non-zero amount; the activity text is not
        // shown.
        if (!TextUtils.isEmpty(rideItem.subsidy_activity) && rideItem.platform_subsidy != 0) {
            addLabelView(tagsLayout, buildSubsidySpan(tagsLayout.getContext()));
        }
        if (1 == rideItem.pick_by_meter) {
            addLabelView(tagsLayout, new SpanUtils().append("打表来接").create());
        }
        // company_ride is read only after checking that focus_taxi_ride exists; a value of 1 adds
        // the 企业订单 chip.
        if (rideItem.focus_taxi_ride != null && 1 == rideItem.focus_taxi_ride.company_ride) {
            addLabelView(tagsLayout, new SpanUtils().append("企业订单").create());
        }
        if (rideItem.hasServiceFeeDiscount()) {
            // Example: a discount that parses to 9 gives 接单可享服务费9折, and a parsed value of 0 or
            // less gives 接单可享服务费全免.
            int discount = NumberUtils.parseIntSafe(rideItem.getDiscount());
            CharSequence text = String.format(Locale.getDefault(), "接单可享服务费%s", discount > 0 ? discount + "折" : "全免");
            addLabelView(tagsLayout, new SpanUtils().append(text).create());
        }
    }

    @NonNull
    public SpannableStringBuilder buildExtraFeeSpan(@NonNull Context context) {
        // Tests focus_taxi_ride.extra_fee, while addLabels tests getExtraFee(); a zero here
        // returns an empty builder. Example: 15 gives 调度费15元, with the number bold and in
        // color_FF7700.
        if (rideItem.focus_taxi_ride.extra_fee == 0) {
            return new SpanUtils().create();
        }
        return new SpanUtils()
                .append("调度费")
                .append(String.valueOf(rideItem.focus_taxi_ride.extra_fee))
                .setBold()
                .setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_FF7700, null))
                .append("元")
                .create();
    }

    @NonNull
    public SpannableStringBuilder buildSubsidySpan(@NonNull Context context) {
        // A zero reward returns an empty builder instead of 平台奖励0元.
        if (rideItem.platform_subsidy == 0) {
            return new SpanUtils().create();
        }
        SpannableStringBuilder style;
        // Example: 2000 divides evenly and shows 平台奖励20元, while 350 takes the float branch and
        // shows 平台奖励3.5元.
        if (rideItem.platform_subsidy % 100 == 0) {
            style = new SpanUtils()
                    .append("平台奖励")
                    .append(String.valueOf(rideItem.platform_subsidy / 100))
                    .setBold()
                    .setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_FF7700, null))
                    .append("元")
                    .create();
        } else {
            style = new SpanUtils()
                    .append("平台奖励")
                    .append(String.valueOf(rideItem.platform_subsidy / 100f))
                    .setBold()
                    .setForegroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_FF7700, null))
                    .append("元")
                    .create();
        }
        return style;
    }

    private void addLabelView(@NonNull ViewGroup tagsLayout, @NonNull SpannableStringBuilder style) {
        // Inflates item_ride_label without attaching it, then adds it, so layout params come from
        // labelLayout. The layout root must be a TextView for the cast to work.
        TextView label = (TextView) LayoutInflater.from(tagsLayout.getContext()).inflate(com.belralor.taxidriver.R.layout.item_ride_label, tagsLayout, false);
        label.setText(style);
        tagsLayout.addView(label);
    }

    public int getPriceColor(Context context) {
        // Mirrors the price branch in createFromEntity: color_fe5101 with a price,
        // skin_4D535A_AEB9C4 otherwise.
        int color = rideItem.getPrice() != null ? com.belralor.taxidriver.R.color.color_fe5101 : R.color.skin_4D535A_AEB9C4;
        return ResourcesCompat.getColor(context.getResources(), color, null);
    }

    public void notifyRideSelected(Context context, TaxiRideItemEntity item) {
        // Throws ClassCastException unless the Context implements RideSelectListener. The given
        // ride is forwarded, not rideItem.
        RideSelectListener listener = (RideSelectListener) context;
        listener.onRideSelected(item);
    }
}

/*
 * Holds one taxi ride offer for a driver's list: a focus ride, an optional second ride offered
 * with it, sub rides and route plans, plus raw server fields for distance, time, fees and flags.
 * The list adapter reads its layout from the adapter hooks at the end, and its display getters
 * turn the raw strings into cell text and titles. getSpeech builds the spoken announcement from
 * the same fields. The update methods fold a changed dispatch fee into a ride's price. The Parcel
 * constructor and writeToParcel must move the fields in the same order.
 */
package com.belralor.taxidriver.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.controller.RecalculatePickupDistanceHelper;

import app.driver.util.NumberUtils;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.util3.DateTimeUtils;
import app.util3.DebugLog;

import java.util.List;
import java.util.Locale;
import java.util.Map;

//运力行程信息
public class TaxiRideItemEntity extends CommonRecyclerViewAdapter.WeightedItem implements Parcelable {
    /**
     * Most getters read only focus_taxi_ride; another_taxi_ride is set when two rides are offered
     * together, and getExtraFee, getTotalFee and update also look at it.
     */
    public OnAirTaxiRideEntity focus_taxi_ride,another_taxi_ride;
    //行程的总里程
    public String total_distance;
    //乘客距您的距离
    public String start_distance;
    //行程的预计出发时间
    public String aggregate_start_time;
    //1-实时单，其他为预约单
    public int real_time;
    //1-打表来接
    public int pick_by_meter;
    public int is_auto_bidding;
    //乘客评价
    public String comment;
    public int score;

    /**
     * The static form needs no instance; isTogetherRide() below applies it to this item's
     * ride_type.
     */
    public static boolean isTogetherRide(int rideType) {
        return rideType == 15;
    }

    /**
     * 订单行程类型，15 为拼车
     */
    public int ride_type = 1;

    /**
     * Passes false, so the total distance is shown even before the pickup distance has been
     * recalculated.
     */
    public String getTotalDistanceText() {
        return getFormattedDecimalString(total_distance, false);
    }


    /**
     * A real-time order shows the pickup distance, which may be blank until it is recalculated; a
     * booking shows its departure clock time from getOrderTime.
     */
    public String getDistanceOrTimeText() {
        return real_time == 1 ? getFormattedDecimalString(start_distance, true) : getOrderTime();
    }

    public boolean isTotalDistanceValid() {
        return !TextUtils.isEmpty(total_distance);
    }

    /**
     * Keeps the two characters before the first colon and everything after it, so for a formatted
     * value such as "明天 08:30" the colon is at index 5, the substring from index 3 is "08:30", and
     * splitting gives the two parts "08" and "30".
     */
    private String getOrderTime() {
        String formatTime = DateTimeUtils.formatRelativeDay(aggregate_start_time);

        String orderTime = "";
        if (!TextUtils.isEmpty(formatTime) && formatTime.length() > 2) {
            int colonIndex = formatTime.indexOf(":");
            // The colonIndex >= 2 check keeps substring from getting a negative start when the
            // colon is near the front.
            orderTime = colonIndex >= 2 ? formatTime.substring(colonIndex - 2) : "";

            String[] split = orderTime.split(":");
            // Only an exact hour:minute pair is accepted; a remainder holding a second colon
            // splits into three parts and is dropped.
            if (split.length == 2) {
                String h = split[0];
                String m = split[1];
                orderTime = "";
                orderTime += h;
                orderTime += String.format(Locale.getDefault(), ":%s", m);
            } else {
                orderTime = "";
            }
        }
        // Any failed parse ends here with the "预约时间" (booking time) label, so the cell is never
        // empty.
        if (TextUtils.isEmpty(orderTime)) {
            return "预约时间";
        }
        return orderTime;
    }

    /**
     * Gives "" for an empty value, and, when shouldCheckDistance is set, also while distance
     * recalculation is enabled and markIsPickupDistanceUpdated has not been called, so a stale
     * pickup distance is hidden. A zero-only decimal part is dropped: if NumberUtils splits
     * "12.00" into "12" and "00", the result is "12".
     */
    private String getFormattedDecimalString(String decimalString, boolean shouldCheckDistance) {
        if (TextUtils.isEmpty(decimalString) ||
                (shouldCheckDistance && RecalculatePickupDistanceHelper.getInstance().isEnabled() && !getIsPickupDistanceUpdated())) {
            return "";
        }
        String result = "";
        String intPart = NumberUtils.getIntegerPart(decimalString);
        String decimalPart = NumberUtils.getDecimalPart(decimalString);
        result += intPart;
        if (!NumberUtils.isAllZeros(decimalPart)) {
            result += String.format(Locale.getDefault(), ".%s", decimalPart);
        }
        return result;
    }

    public int getOrderDay() {
        return DateTimeUtils.getDayOffset(aggregate_start_time);
    }


    /**
     * Gives 0 when there is no focus ride, so callers get a number and not an exception.
     */
    public long getFocusRideId() {
        return focus_taxi_ride != null ? focus_taxi_ride.taxi_ride_id : 0;
    }

    public long getSubRideId() {
        return focus_taxi_ride != null ? focus_taxi_ride.getSubRideId() : 0L;
    }

    public int getRideType() {
        return ride_type;
    }

    public boolean isTogetherRide() {
        return isTogetherRide(ride_type);
    }

    /** Two rides offered together: the focus ride and another one. */
    public boolean isDoubleRide() {
        return another_taxi_ride != null;
    }

    /**
     * Copies the item-level real_time and im_enable onto the focus ride before returning it;
     * reading focus_taxi_ride directly skips this sync.
     */
    public OnAirTaxiRideEntity getFocusTaxiRide() {
        if (focus_taxi_ride != null) {
            focus_taxi_ride.realTime = real_time;
            focus_taxi_ride.im_enable = im_enable;
        }
        return focus_taxi_ride;
    }

    public static String getStartPointOrDefaultValue(@Nullable TaxiRideItemEntity taxiRideItemEntity, String defaultValue) {

        // Falls back to defaultValue at each missing level: no item, no focus ride, no pickup POI,
        // or an empty address.
        if (taxiRideItemEntity == null || taxiRideItemEntity.focus_taxi_ride == null || taxiRideItemEntity.focus_taxi_ride.from_poi == null || TextUtils.isEmpty(taxiRideItemEntity.focus_taxi_ride.from_poi.getBigUIAddress())) {
            return defaultValue;
        }
        return taxiRideItemEntity.focus_taxi_ride.from_poi.getBigUIAddress();
    }

    public static String getStartDistanceOrDefaultValue(@Nullable TaxiRideItemEntity taxiRideItemEntity, String defaultValue) {

        if (taxiRideItemEntity == null || TextUtils.isEmpty(taxiRideItemEntity.start_distance)) {
            return defaultValue;
        }

        return taxiRideItemEntity.start_distance;
    }

    //订单评语
    public boolean hasComment() {
        return !TextUtils.isEmpty(comment);
    }

    /*有调度费、打表来接、平台补贴、补贴活动、非活动单、企业单或服务费优惠时为 true*/
    public boolean hasExtraInfo() {
        return focus_taxi_ride.extra_fee > 0
                || pick_by_meter == 1
                || platform_subsidy > 0
                || !TextUtils.isEmpty(subsidy_activity)
                || focus_taxi_ride.is_activity_ride == 0
                || focus_taxi_ride.company_ride == 1
                || hasServiceFeeDiscount();
    }

    public String getDisplayTimeType() {
        return isRealTime() ? "实时" : "预约";
    }
    /*实时单显示距您距离标题，预约单显示出发时间标题*/
    public SpannableStringBuilder getDistanceOrTimeTitleText(){
        SpannableStringBuilder showText;
        if (isRealTime() ) {
            showText = new SpanUtils().append("距您").setFontSize(12,true)
                    .append("(公里)").setFontSize(12, true)
                    .create();
        } else {
            showText = new SpanUtils().append("出发时间").setFontSize(12,true)
                    .create();
        }
        return showText;
    }
    /**
     * 服务费文案：免收或全额优惠时显示免佣，缺省显示-
     */
    public String getServiceFeeText() {
        String priceText = "";

        if (TextUtils.equals(service_fee_extra, "免收") ||
                isServiceFullDiscount()) {
            priceText += "免佣";
        }
        else if (isNumber(service_fee))
            priceText = getFormattedDecimalString(service_fee, false);
        else
            priceText = service_fee;

        if (TextUtils.isEmpty(priceText)) {
            priceText = "-";
        }
        return priceText;
    }

    public SpannableStringBuilder getServiceFeeTitleText() {
        // The discounted title is used only when isDiscountingServiceFee holds, so a waived "免佣"
        // or a "-" fee keeps the plain "服务费" title.
        SpannableStringBuilder title =
                new SpanUtils().append(isDiscountingServiceFee() ? "优惠后服务费" : "服务费").setFontSize(12, true)
                        .append("(元)").setFontSize(12, true)
                        .create();
        return title;
    }

    /**
     * 拼车单或特惠单返回行程价格，否则返回 null
     */
    @Nullable
    public String getPrice() {
        // The two item kinds are decided by TaxiRideUtils; all other items, or an item without a
        // focus ride, get null.
        if ((TaxiRideUtils.isFutureRideItem(this) || TaxiRideUtils.isSpecialOfferItem(this)) && focus_taxi_ride != null) {
            return focus_taxi_ride.price;
        }
        return null;
    }
    /*特惠单标题为价格(元)，其他为预估价格(元)*/
    public SpannableStringBuilder getPriceTitleText(){
        String title = TaxiRideUtils.isSpecialOfferItem(this) ? "价格":"预估价格";
        SpannableStringBuilder titleShowText = new SpanUtils().append(title).setFontSize(12, true)
                .append("(元)").setFontSize(12, true)
                .create();
        return titleShowText;
    }
    public SpannableStringBuilder getTotalDistanceTitleText(){
        SpannableStringBuilder totalDistanceTitleText =
                new SpanUtils().append("全程").setFontSize(12, true)
                        .append("(公里)").setFontSize(12, true)
                        .create();
        return totalDistanceTitleText;
    }

    /**
     * Acts only when the focus ride's id matches. Both map values must be Integer, since the casts
     * unbox: a missing key or another type throws here. pick_by_meter is updated only after the
     * fee has been applied.
     */
    public void update(long ride_id, Map extra) {
        if (focus_taxi_ride.taxi_ride_id == ride_id) {
            int extra_fee = (int) extra.get("thanks_price");
            update(ride_id, extra_fee);

            int pick_by_meter = (int) extra.get("pick_by_meter");
            this.pick_by_meter = pick_by_meter;
        }
    }

    /**
     * Swaps the old dispatch fee out of the price: price + new fee − old fee. For example, price
     * "30.0" with old fee 5 and new fee 10 stores 35.0. Any exception, such as a non-numeric price
     * or a null focus ride, is caught before the fields change.
     */
    public void update(long ride_id, int extra_fee) {
        try {
            if (focus_taxi_ride.taxi_ride_id == ride_id) {
                float thanks_price = Float.valueOf(focus_taxi_ride.price);
                thanks_price += extra_fee;
                thanks_price -= focus_taxi_ride.extra_fee;
                focus_taxi_ride.extra_fee = extra_fee;
                // String.valueOf(float) always keeps a decimal, so a whole price is stored as
                // "35.0" and not "35".
                focus_taxi_ride.price = String.valueOf(thanks_price);
            } else if (another_taxi_ride != null && another_taxi_ride.taxi_ride_id == ride_id) {
                float thanks_price = Float.valueOf(another_taxi_ride.price);
                thanks_price += extra_fee;
                thanks_price -= another_taxi_ride.extra_fee;
                another_taxi_ride.extra_fee = extra_fee;
                another_taxi_ride.price = String.valueOf(thanks_price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 两个行程的调度费合计
     */
    public float getExtraFee() {
        // Adds the integer fees of both rides; a missing ride adds nothing, so a single-ride item
        // returns only the focus fee.
        float totalFee = 0;
        try {
            if (focus_taxi_ride != null) {
                totalFee += focus_taxi_ride.extra_fee;
            }
            if (another_taxi_ride != null) {
                totalFee += another_taxi_ride.extra_fee;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalFee;
    }

    /**
     * Total price of both rides; each ride's price already includes its extra fee.
     */
    public float getTotalFee() {
        float totalFee = 0;
        if (focus_taxi_ride != null) {
            totalFee += focus_taxi_ride.getTotalFee();
        }
        if (another_taxi_ride != null) {
            totalFee += another_taxi_ride.getTotalFee();
        }
        return totalFee;
    }

    /**
     * Price line of a ride: the total in yuan, then the dispatch fee it includes when there is
     * one, e.g. "35元(含调度费5元)"; whole amounts show without decimals.
     */
    public SpannableStringBuilder getPriceInfo(Context context, float extraFee, float totalFee) {
        // Both amounts go through formatFee, so 35.0f prints "35" and 5.5f prints "5.5"; the
        // dispatch-fee part is added only for a positive extraFee.
        SpanUtils span = new SpanUtils().append(formatFee(totalFee)).setBold().append("元");
        if (extraFee > 0) {
            span.append("(含调度费" + formatFee(extraFee) + "元)");
        }
        return span.create();
    }

    private static String formatFee(float fee) {
        // The value equals its int cast only for whole numbers within int range; anything else
        // prints in full float form.
        return fee == (int) fee ? String.valueOf((int) fee) : String.valueOf(fee);
    }

    public String getPayMessage() {
        // Gives null when there is no focus ride, and otherwise passes the call to the focus ride.
        return null == this.focus_taxi_ride ? null : this.focus_taxi_ride.getPayMessage();
    }

    /**
     * getFocusTaxiRide copies this flag onto the focus ride.
     */
    public int im_enable;

    public int dispatch_type;

    public int remind_payment_status;

    public int form_registered;

    /**
     * A value of 1 marks a help-the-aged order, which getSpeech announces.
     */
    public int help_aged;


    public boolean isHelpAged() {
        return help_aged == 1;
    }

    public String subsidy_activity;


    public boolean isRealTime() {
        return real_time == 1;
    }

    public boolean isRideNoSetPrice() {
        // Gives false without a focus ride; otherwise it compares the ride's status with 5.
        return null != focus_taxi_ride && (focus_taxi_ride.status == 5);
    }


    /**
     * Builds the announcement in a fixed order. First comes the order kind: yangzhao, then
     * real-time (carpool, special offer with price, or plain with the optional help-aged note),
     * then booking with its relative day and "出发". Subsidy, dispatch fee, meter pickup and company
     * order follow. Last come the distances and addresses. The focus ride, its pickup POI and,
     * unless the destination is hidden, its drop-off POI must be non-null.
     */
    public String getSpeech() {
        StringBuilder speech = new StringBuilder();
        if (TaxiRideUtils.isYangzhaoRideItem(this)) {
            speech.append("扬招订单");
        } else if (isRealTime()) {
            if (TaxiRideUtils.isFutureRideItem(this)) {
                speech.append("拼车实时订单");
            } else if (TaxiRideUtils.isSpecialOfferItem(this)) {
                speech.append("有新的特惠订单");
                String price = getPrice();
                if (!TextUtils.isEmpty(price)) {
                    speech.append(String.format(Locale.getDefault(), ",金额为%s元", price));
                }
            } else {
                speech.append("实时");
                if (isHelpAged()) {
                    speech.append("助老订单");
                }
            }
        } else {
            if (TaxiRideUtils.isFutureRideItem(this)) {
                speech.append("拼车预约订单");
            } else {
                speech.append("预约");
                if (isHelpAged()) {
                    speech.append("助老订单");
                }
            }
            speech.append(DateTimeUtils.formatRelativeDay(aggregate_start_time));
            speech.append("出发");
        }

        if (!TextUtils.isEmpty(this.subsidy_activity)) {
            speech.append(",").append(this.subsidy_activity);
        }
        if (this.getExtraFee() > 0) {
            // getExtraFee returns a float, so a fee of 5 is spoken as "5.0元".
            speech.append("，调渡费").append(getExtraFee()).append("元");
        }
        if (this.pick_by_meter == 1) {
            speech.append("，打表来接");
        }

        if (focus_taxi_ride.company_ride == 1) {
            speech.append(", 企业订单");
        }

        // With the destination hidden, both the total distance and the drop-off address are left
        // out of the announcement.
        if (invisible_dest != 1) {
            speech.append("， 全程").append(total_distance).append("公里");
        }

        if (invisible_dest == 1) {
            speech.append("，乘客距您").append(start_distance).append("公里").append("从").append(focus_taxi_ride.from_poi.business).append(focus_taxi_ride.from_poi.short_address).append("出发");
        } else {
            speech.append("，乘客距您").append(start_distance).append("公里").append("从").append(focus_taxi_ride.from_poi.business).append(focus_taxi_ride.from_poi.short_address).append("到").append(focus_taxi_ride.to_poi.business).append(focus_taxi_ride.to_poi.short_address);
        }
        return speech.toString();
    }


    public List<OnAirTaxiRideEntity> getSubRideList() {
        return subRideList;
    }

    public void setSubRideList(List<OnAirTaxiRideEntity> subRideList) {
        this.subRideList = subRideList;
    }

    //副单列表
    public List<OnAirTaxiRideEntity> subRideList;

    public boolean hasServiceFeeDiscount() {
        // Any non-empty discount string counts, including "0", which isServiceFullDiscount then
        // treats as a full discount.
        return !TextUtils.isEmpty(discount);
    }

    private boolean isNumber(String value) {
        if (value != null && !"".equals(value)) {
            // Matches an optional sign followed by digits and dots containing at least one digit,
            // so "-8.5" and ".5" match, while "免佣" and "-" do not.
            return value.matches("^[-\\+]?[.\\d]*\\d[.\\d]*$");
        }
        return false;
    }

    private boolean isServiceFullDiscount() {
        // A full discount needs a discount value that parses to zero or less.
        return hasServiceFeeDiscount() && NumberUtils.parseFloatSafe(discount) <= 0.0f;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscountingServiceFee(String discountingServiceFee) {
        this.discountingServiceFee = discountingServiceFee;
    }

    public String getDiscountingServiceFee() {
        return discountingServiceFee;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public boolean isDiscountingServiceFee() {
        // Relies on getServiceFeeText: with discountingServiceFee set and service_fee "8", the
        // text "8" is numeric and this returns true; a waived or empty fee returns false.
        return !TextUtils.isEmpty(discountingServiceFee) && isNumber(getServiceFeeText());
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public List<RoutePlanEntity> getRoutePlan() {
        return routePlan;
    }

    public void setRoutePlan(List<RoutePlanEntity> routePlan) {
        this.routePlan = routePlan;
    }

    public List<RoutePlanEntity> routePlan;

    /**
     * 乘客是否隐藏目的地0-正常，1-隐藏
     */
    public int invisible_dest;

    public int order_status;
    /**
     * 是否重算了司机与乘客距离
     */
    public int isPickupDistanceUpdated;
    /**
     * Driver coordinates kept with the item and carried through the parcel.
     */
    public double driver_lon, driver_lat;
    public int platform_subsidy;
    public int service_fee_inactive;

    public void setDriver_lon(double driver_lon) {
        this.driver_lon = driver_lon;
    }

    public void setDriver_lat(double driver_lat) {
        this.driver_lat = driver_lat;
    }

    public double getDriver_lon() {
        return driver_lon;
    }

    public double getDriver_lat() {
        return driver_lat;
    }

    public String service_fee;
    /**
     * The value "免收" marks the service fee as waived in getServiceFeeText.
     */
    public String service_fee_extra;
    public String discount;
    public String discountDesc;
    public String discountingServiceFee;

    public boolean getIsPickupDistanceUpdated() {
        return isPickupDistanceUpdated == 1;
    }

    /**
     * One-way flag: nothing in this class sets it back to 0, other than reading a parcel.
     */
    public void markIsPickupDistanceUpdated() {
        isPickupDistanceUpdated = 1;
    }

    /**
     * Must read the same types in the same order as writeToParcel; for example, focus_arrive_first
     * sits between aggregate_start_time and real_time in both. A new field has to be added at the
     * same position in each.
     */
    public TaxiRideItemEntity(Parcel in) {
        focus_taxi_ride = in.readParcelable(OnAirTaxiRideEntity.class.getClassLoader());
        another_taxi_ride = in.readParcelable(OnAirTaxiRideEntity.class.getClassLoader());

        start_distance = in.readString();
        total_distance = in.readString();
        aggregate_start_time = in.readString();

        focus_arrive_first = in.readInt();

        real_time = in.readInt();
        pick_by_meter = in.readInt();
        is_auto_bidding = in.readInt();
        comment = in.readString();
        score = in.readInt();

        order_status = in.readInt();
        im_enable = in.readInt();

        invisible_dest = in.readInt();

        platform_subsidy = in.readInt();

        service_fee_inactive = in.readInt();
        service_fee = in.readString();

        service_fee_extra = in.readString();

        dispatch_type = in.readInt();
        remind_payment_status = in.readInt();

        ride_type = in.readInt();
        form_registered = in.readInt();
        help_aged = in.readInt();
        subsidy_activity = in.readString();

        driver_lon = in.readDouble();
        driver_lat = in.readDouble();
        isPickupDistanceUpdated = in.readInt();
        discount = in.readString();
        discountDesc = in.readString();
        discountingServiceFee = in.readString();

        // writeTypedList records a null list, and createTypedArrayList then returns null, so a
        // missing list stays null after the round trip.
        routePlan = in.createTypedArrayList(RoutePlanEntity.CREATOR);
        subRideList = in.createTypedArrayList(OnAirTaxiRideEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format that the Parcel constructor reads back; reordering one
        // side alone shifts every later field.
        dest.writeParcelable(focus_taxi_ride, flags);
        dest.writeParcelable(another_taxi_ride, flags);

        dest.writeString(start_distance);
        dest.writeString(total_distance);
        dest.writeString(aggregate_start_time);

        dest.writeInt(focus_arrive_first);

        dest.writeInt(real_time);
        dest.writeInt(pick_by_meter);
        dest.writeInt(is_auto_bidding);
        dest.writeString(comment);
        dest.writeInt(score);

        dest.writeInt(order_status);
        dest.writeInt(im_enable);

        dest.writeInt(invisible_dest);

        dest.writeInt(platform_subsidy);

        dest.writeInt(service_fee_inactive);
        dest.writeString(service_fee);

        dest.writeString(service_fee_extra);

        dest.writeInt(dispatch_type);
        dest.writeInt(remind_payment_status);

        dest.writeInt(ride_type);
        dest.writeInt(form_registered);
        dest.writeInt(help_aged);
        dest.writeString(subsidy_activity);

        dest.writeDouble(driver_lon);
        dest.writeDouble(driver_lat);
        dest.writeInt(isPickupDistanceUpdated);

        dest.writeString(discount);
        dest.writeString(discountDesc);
        dest.writeString(discountingServiceFee);

        dest.writeTypedList(routePlan);
        dest.writeTypedList(subRideList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<TaxiRideItemEntity> CREATOR = new Creator<TaxiRideItemEntity>() {
        @Override
        public TaxiRideItemEntity createFromParcel(Parcel in) {
            return new TaxiRideItemEntity(in);
        }

        @Override
        public TaxiRideItemEntity[] newArray(int size) {
            return new TaxiRideItemEntity[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A missing focus ride or POI throws part way through; the exception is logged and the
        // text built so far is returned.
        try {
            sb.append(isRealTime() ? "实时订单" : "预约订单");
            sb.append(", score = " + score);
            sb.append(", 起点 = " + focus_taxi_ride.from_poi.getUIAddress());
            sb.append(", 终点 = " + focus_taxi_ride.to_poi.getUIAddress());
            sb.append("\r\n");
        } catch (Exception e) {
            DebugLog.logCallerError("Exception " + e.getMessage());
        }
        return sb.toString();
    }

    @Override
    public int getLayout() {
        // The list adapter inflates item_trip for this item.
        return R.layout.item_trip;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    /**
     * Used only in the parcel round trip, between aggregate_start_time and real_time.
     */
    public int focus_arrive_first;
}

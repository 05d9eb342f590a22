/*
 * Holds one taxi ride as public mutable fields, derives display text and status checks from them,
 * and carries the whole record across a Parcel. The status checks compare the integer status
 * against fixed ranges. Most of them also return false once system_closed is 1. The Parcel
 * constructor and writeToParcel handle the same fields in the same order with the same read and
 * write types, and CREATOR rebuilds an instance through that constructor. The money helpers format
 * integer fen amounts, extra_fee and the string fields as Chinese labels.
 */
package com.belralor.taxidriver.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util3.DateTimeUtils;
import app.util3.DensityUtils;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.constant.RideStatus;

import java.util.List;
import java.util.Locale;

/**
 * Every field is public, so callers can read and assign fields directly as well as through the
 * accessors below. A field assigned directly is parcelled exactly like one set through a setter.
 */
public final class TaxiRideEntity implements Parcelable {

    /**
     * SCTX SDK 未开启时的默认值
     */
    public static final int DEFAULT_SCTX_SDK_VALUE = -1;

    /**
     * This flag is neither written to nor read from the Parcel, so an instance rebuilt through
     * CREATOR always has it false.
     */
    public boolean reservationOrderDepart;

    /** 行程ID */
    public long taxi_ride_id;
    /** 同行人行程ID */
    public long                companion_ride_id;
    /** 【公共】起点 */
    public MapPointEntity    from_poi;
    /** 【公共】终点 */
    public MapPointEntity    to_poi;
    /** 【公共】上车时间 */
    public String               plan_start_time;
    /**
     * 行程状态
     */
    public int status;
    public int               joinable;
    /** 【公共】拼车包车状态 */
    public int pkg_state;
    /** 是否关闭点评 */
    public int                  review_closed;
    /** 【公共】创建时间 */
    public String               create_time;
    /** 【公共】乘客信息 */
    public TaxiUserInfoEntity passenger_info;
    /** 【公共】司机信息 */
    public TaxiDriverInfoEntity driver_info;
    /** 【公共】同行人 */
    public TaxiUserInfoEntity companion_info;
    /** 【公共】同行人起点 */
    public MapPointEntity  companion_from_poi;
    /** 【公共】同行人终点 */
    public MapPointEntity  companion_to_poi;
    /** 【公共】价格文案 */
    public String               price_text;
    /** 【公共】价格 */
    public String            price;

    public String packaged_price;//包车价
    public int extra_fee;//调度费
    /** 【经纪、规则】司机到达点 */
    public MapPointEntity   driver_arrival_poi;
    /** 【经纪、规则】到达时间 */
    public String               driver_arrival_time;
    /** 【经纪】领红包url */
    public String               lucky_money_url;
    /** 【经纪】倒计时时间：分钟 */
    public int                  time_scale_mins;
    /** 【经纪】乘客取消原因 */
    public String               cancel_reason;
    /** 【拼车、包车】人数 */
    public int                  person_num;
    /** 【拼车、包车】可点评配置-乘客点评 */
    public TaxiReviewEntity  review_as_author;
    /** 【拼车、包车】可点评配置-司机点评 */
    public TaxiReviewEntity  review_as_reviewee;

    public int  feedback_state;//反馈状态

    /** 是否被系统关闭，1为关闭 */
    public int                  system_closed;
    /** 【wy】是否实时单，1实时0预约 */
    public int               real_time;
    /** 【包车】 单人价格 */
    public String single_price;
    /** 【包车】通道费 */
    public String tolls_price;
    /** 【包车】 订单状态 */
    public int                  order_status;
    /** 【包车】 群聊ID */
    public String               order_cid;
    /** 【包车】 IM 开关 1:打开;0:关闭 */
    public int                  im_enable;
    /** 【包车】 订单剩余秒数 */
    public int                  order_remaining_seconds;

    //平台补贴（分）
    public int platform_subsidy_cent;

    /**
     * A non-null, non-empty list is one of the two conditions for isBlameShow. It is parcelled as
     * a typed list, so its element type must stay StatusBarEntity for createTypedArrayList to read
     * it back.
     */
    public List<StatusBarEntity> status_bar_text;

    public int cancel_blame;

    public int pick_by_meter;

    public int cancel_type;//取消类型

    public String board_dead_line;

    /**
     * canModifyPrice is true only while this count is above zero, so zero and negative values both
     * mean no change is allowed.
     */
    public int remain_change_price_time;

    @Deprecated
    public int remain_remind_payment_time;//（已废弃）

    public int curPressMoneyTimes;//按钮当前次数 默认为0
    public int nextPressMoneyWaitSecond;//再点一次之前的等待时间

    public int is_activity_ride;//当前订单的目的地是否属于活动点；0：不属于；1：属于

    public int company_ride; // 是否是企业专车,0 普通行程，1-企业用车

    public String baidu_from_poi_uid;//百度起点poi uid
    public String baidu_to_poi_uid;//百度终点poi uid

    /**
     * The Parcel carries this value, so the on or off state seen by hasSCTXOpened survives a round
     * trip through CREATOR.
     */
    public int sctx_sdk = DEFAULT_SCTX_SDK_VALUE;

    public int disable_third_im;//是否禁用第三方IM

    public String im_disable_message;

    public String insurance_no;//保险编号

    public int commission;

    public String ride_source_name;

    //赔偿金额
    public int compensation_amount_fen;

    //赔偿状态
    public int compensation_status;

    //支付方式限制
    public int payment_method_limit=0;

    public String foot_sub_title = "";//底部副标题

    public int form_registered;

    /**
     * The helpers test this value against fixed numbers: 16 in isSpecialOfferRide, 8 in
     * isYangZhao, and 7 in isZHM. 7 and 8 also gate isEnableUpdateSCTX.
     */
    public int      ride_type; // 行程类型

    public boolean is_together_ride; // 是否同行行程

    public String taxi_meter_price;//出租车实时计价

    public String pay_message;//出租车支付场景附加内嵌支付信息

    public TaxiFeeDetail fee_detail;//费用详情

    public String wx_name;
    public String wx_avatar;
    
    public String bank_num;//银行卡号

    /**
     * getReimburseStatus combines reimburseApplyShow with reimbursed; see the mapping there.
     */
    public int reimburseApplyShow;
    public int reimbursed;
    public int price_range;
    public String discountAmount;//优惠金额

    public TaxiUserInfoEntity getPassenger_info() {
        return passenger_info;
    }

    public void setPassenger_info(TaxiUserInfoEntity passenger_info) {
        this.passenger_info = passenger_info;
    }

    /**
     * Changing status changes the results of every status check below and the point returned by
     * getDestinationForNavi.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    //只有后端已开启的才开启sdk
    public boolean hasSCTXOpened() {
        return sctx_sdk != DEFAULT_SCTX_SDK_VALUE;
    }

    public int getSctx_sdk() {
        return sctx_sdk;
    }

    public void setSctx_sdk(final int sctx_sdk) {
        this.sctx_sdk = sctx_sdk;
    }

    public String getBankNum() {
        return bank_num;
    }

    @Nullable
    public String getBankNumFormatted(){
        // A null or empty string, or one shorter than four characters, is returned unchanged.
        // Otherwise only the last four characters are kept, so "12345678" gives "尾号：5678".
        return TextUtils.isEmpty(bank_num) || bank_num.length() < 4 ? bank_num : String.format(Locale.getDefault(),
                                                                                               "尾号：%s",
                                                                                               bank_num.substring(bank_num.length() - 4, bank_num.length()));
    }

    public boolean isPayWithWeChat() {
        // Returns false when there is no fee detail, and otherwise takes the answer from
        // fee_detail; isPayWithXiAnBank works the same way.
        return fee_detail != null && fee_detail.isPayWithWeChat();
    }

    public boolean isPayWithXiAnBank() {
        return fee_detail != null && fee_detail.isPayWithXiAnBank();
    }

    public TaxiRideEntity() {
    }

    public boolean canModifyPrice() {
        return remain_change_price_time > 0;
    }

    /**
     * 是否有额外信息或行程来源
     */
    public boolean hasExtra() {
        // Returns true when isContainExtraInfo holds or a ride source name is present, whichever
        // is checked first.
        return isContainExtraInfo() || !TextUtils.isEmpty(ride_source_name);
    }

    public boolean isSpecialOfferRide() {
        return ride_type == 16;
    }

    public String getPayMessage() {
        return pay_message;
    }

    /**
     * The price as the in-order card shows it: a 14dp "¥", a 2dp gap, then price.
     */
    public SpannableStringBuilder getPriceText(Context context) {
        // A null price leaves only the symbol and the gap. The gap width in pixels comes from
        // DensityUtils with the given context, so a context is needed even when price is empty.
        return new SpanUtils()
                .append("¥")
                .setFontSize(14, true)
                .appendSpace(DensityUtils.dpToPx(context, 2))
                .append(price == null ? "" : price)
                .create();
    }


    public int getPrice_range(){
        return price_range;
    }
    @Nullable
    public TaxiFeeDetail getFeeDetail() {
        return fee_detail;
    }

    /** 【经纪】上车点 */
    public MapPointEntity getFrom_poi() {
        return from_poi;
    }

    /** 【经纪】下车点 */
    public MapPointEntity getTo_poi() {
        return to_poi;
    }

    public void setTaxi_ride_id(long taxi_ride_id) {
        this.taxi_ride_id = taxi_ride_id;
    }

    /**
     * status==2 时导航到起点，否则导航到终点
     */
    public MapPointEntity getDestinationForNavi() {
        // Only status 2 sends navigation to the pickup point. Every other value, including
        // cancelled or closed rides, returns the drop-off point, which may be null.
        if (status == 2) {
            return from_poi;
        }
        return to_poi;
    }

    public String getExtraFeeStr() {
        // Only zero gives an empty string. Any other value is printed as is, for example 20 gives
        // "调度费20元", and a negative value is also printed.
        if (extra_fee == 0) {
            return "";
        }
        return "调度费" + extra_fee + "元";
    }

    public String getHistoryRideInfo() {
        return "" + DateTimeUtils.formatChineseDateTime(plan_start_time);
    }

    /**
     * 是否包含调度费、补贴、打表或企业用车信息
     */
    public boolean isContainExtraInfo() {
        // A true result needs only one of the four conditions. extra_fee, the subsidy and
        // pick_by_meter must be strictly positive, while company_ride must equal 1 exactly.
        return extra_fee > 0 || platform_subsidy_cent > 0 || pick_by_meter > 0 || company_ride == 1;
    }

    public int getStatus() {
        return status;
    }

    //整元显示整数，其他显示小数
    public String getOrderDetailSubsidyStr() {
        // Zero gives an empty string, so callers can check for empty text.
        if (platform_subsidy_cent == 0) {
            return "";
        }
        // Whole yuan print without decimals: 300 fen gives "奖励3元(仅线上支付)".
        if (platform_subsidy_cent % 100 == 0) {
            return "奖励" + platform_subsidy_cent / 100 + "元(仅线上支付)";
        }
        // Other amounts are divided as a float: 250 fen gives "奖励2.5元(仅线上支付)" and 5 fen gives
        // "奖励0.05元(仅线上支付)".
        return "奖励" + (float) platform_subsidy_cent / 100 + "元(仅线上支付)";
    }

    public long getTaxi_ride_id() {
        return taxi_ride_id;
    }

    public String getDiscountAmount() {
        // A null or empty value becomes "0.0", so callers always get non-null text.
        return TextUtils.isEmpty(discountAmount)?"0.0":discountAmount;
    }

    /**
     * 是否被系统关闭
     */
    public boolean isClosed() {
        return system_closed == 1;
    }

    /**
     * 是否已取消
     */
    public boolean isCancelled() {
        // Unlike the range checks below, this ignores system_closed and compares status with
        // RideStatus.STATUS_CANCELLED only.
        return status == RideStatus.STATUS_CANCELLED;
    }

    public String getWxName() {
        return wx_name;
    }

    public String getWxAvatar() {
        return wx_avatar;
    }

    public boolean getReimburseApplyShow() {
        return reimburseApplyShow == 1;
    }

    //0：不展示报销，1：未报销，2：已报销
    public int getReimburseStatus() {
        // Gives 0 unless reimburseApplyShow is 1. After that, reimbursed equal to 1 gives 2, and
        // any other value gives 1.
        if (!getReimburseApplyShow()) {
            return 0;
        }
        return reimbursed == 1 ? 2 : 1;
    }

    public int getRideType() {
        return ride_type;
    }


    /**
     * 是否在行程中
     */
    public boolean isInRide() {
        // True for status 2, 3 and 4 on a ride that is not closed.
        return status < 5 && status > 1 && !isClosed();
    }

    /**
     * 是否在上车前
     */
    public boolean isBeforeAboard() {
        // True for status 2 and 3 only; status 4 already counts as after the driver arrived.
        return status < 4 && status > 1 && !isClosed();
    }

    public boolean isAfterDriverArrived() {
        // There is no upper bound, so status 5 and any higher value also count, as long as the
        // ride is not closed.
        return status >= 4 && !isClosed();
    }

    /**
     * 是否在到达目的地前
     */
    public boolean isBeforeArrived() {
        // True for status 2, 3 and 4 on a ride that is not closed, which is the same range as
        // isInRide.
        return status <= 4 && status > 1 && !isClosed();
    }

    /**
     * 是否已到达目的地
     */
    public boolean isArrived() {
        // True only for status 5 on a ride that is not closed.
        return status == 5 && !isClosed();
    }

    /**
     * 司机是否开车中
     */
    public boolean isDriving() {
         // Needs status 2 or 4, a sctx_sdk value other than the default, and a ride that is not
         // closed; status 3 is excluded.
         return (status == 2 || status == 4) && hasSCTXOpened() && !isClosed();
    }

    public void setDiscountAmount(String discount) {
        this.discountAmount = discount;
    }

    /**
     * 是否实时单
     */
    public boolean isRealTime() {
        return real_time == 1;
    }

    public boolean isReservationOrderDepart() {
        return reservationOrderDepart;
    }

    public void setReservationOrderDepart(boolean reservationOrderDepart) {
        this.reservationOrderDepart = reservationOrderDepart;
    }

    public int getCurPressMoneyTimes() {
        return curPressMoneyTimes;
    }

    public int getNextPressMoneyWaitSecond() {
        return nextPressMoneyWaitSecond;
    }

    public boolean isBlameShow() {
        // Requires isBeforeArrived, so it is false for a closed ride or for status outside 2 to 4,
        // even when the list has entries.
        return isBeforeArrived() && status_bar_text != null && status_bar_text.size() > 0;
    }

    /**
     * Reads fields in exactly the order and with exactly the types that writeToParcel writes them.
     * Adding, removing or reordering a field in one method and not the other shifts every later
     * read and corrupts the rebuilt ride.
     */
    public TaxiRideEntity(Parcel in) {
        taxi_ride_id = in.readLong();
        companion_ride_id = in.readLong();
        from_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        to_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        plan_start_time = in.readString();
        status = in.readInt();
        joinable = in.readInt();
        pkg_state = in.readInt();
        review_closed = in.readInt();
        create_time = in.readString();
        passenger_info = in.readParcelable(TaxiUserInfoEntity.class.getClassLoader());
        driver_info = in.readParcelable(TaxiDriverInfoEntity.class.getClassLoader());
        companion_info = in.readParcelable(TaxiUserInfoEntity.class.getClassLoader());
        companion_from_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        companion_to_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        price_text = in.readString();
        price = in.readString();
        packaged_price = in.readString();
        extra_fee = in.readInt();
        driver_arrival_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        driver_arrival_time = in.readString();
        lucky_money_url = in.readString();
        time_scale_mins = in.readInt();
        cancel_reason = in.readString();
        person_num = in.readInt();
        review_as_author = in.readParcelable(TaxiReviewEntity.class.getClassLoader());
        review_as_reviewee = in.readParcelable(TaxiReviewEntity.class.getClassLoader());
        feedback_state = in.readInt();
        system_closed = in.readInt();
        real_time = in.readInt();
        single_price = in.readString();
        tolls_price = in.readString();
        order_status = in.readInt();
        order_cid = in.readString();
        im_enable = in.readInt();
        order_remaining_seconds = in.readInt();
        platform_subsidy_cent = in.readInt();
        // Paired with writeTypedList. If the list was null when written, this reads back null
        // rather than an empty list.
        status_bar_text = in.createTypedArrayList(StatusBarEntity.CREATOR);
        cancel_blame = in.readInt();
        pick_by_meter = in.readInt();
        cancel_type = in.readInt();
        board_dead_line = in.readString();
        remain_change_price_time = in.readInt();
        remain_remind_payment_time = in.readInt();
        curPressMoneyTimes = in.readInt();
        nextPressMoneyWaitSecond = in.readInt();
        is_activity_ride = in.readInt();
        company_ride = in.readInt();
        baidu_from_poi_uid = in.readString();
        baidu_to_poi_uid = in.readString();
        // Restores the value written by writeToParcel, which replaces the field's initial default
        // of -1.
        sctx_sdk = in.readInt();
        disable_third_im = in.readInt();
        im_disable_message = in.readString();
        insurance_no = in.readString();
        commission = in.readInt();
        ride_source_name = in.readString();
        compensation_amount_fen = in.readInt();
        compensation_status = in.readInt();
        payment_method_limit = in.readInt();
        foot_sub_title = in.readString();
        form_registered = in.readInt();
        ride_type = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, to match writeByte in
        // writeToParcel.
        is_together_ride = in.readByte() == 1;
        taxi_meter_price = in.readString();
        pay_message = in.readString();
        // Nested objects are read with their own class's loader, to match the writeParcelable call
        // on the write side.
        fee_detail = in.readParcelable(TaxiFeeDetail.class.getClassLoader());
        wx_name = in.readString();
        wx_avatar = in.readString();
        bank_num = in.readString();

        // These four fields follow bank_num on both sides of the Parcel. New fields must go after
        // discountAmount in both methods, or in the same spot in both.
        reimburseApplyShow = in.readInt();
        reimbursed = in.readInt();
        price_range = in.readInt();
        discountAmount = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor relies on.
        // reservationOrderDepart is not part of it.
        dest.writeLong(taxi_ride_id);
        dest.writeLong(companion_ride_id);
        dest.writeParcelable(from_poi, flags);
        dest.writeParcelable(to_poi, flags);
        dest.writeString(plan_start_time);
        dest.writeInt(status);
        dest.writeInt(joinable);
        dest.writeInt(pkg_state);
        dest.writeInt(review_closed);
        dest.writeString(create_time);
        dest.writeParcelable(passenger_info, flags);
        dest.writeParcelable(driver_info, flags);
        dest.writeParcelable(companion_info, flags);
        dest.writeParcelable(companion_from_poi, flags);
        dest.writeParcelable(companion_to_poi, flags);
        dest.writeString(price_text);
        dest.writeString(price);
        dest.writeString(packaged_price);
        dest.writeInt(extra_fee);
        dest.writeParcelable(driver_arrival_poi, flags);
        dest.writeString(driver_arrival_time);
        dest.writeString(lucky_money_url);
        dest.writeInt(time_scale_mins);
        dest.writeString(cancel_reason);
        dest.writeInt(person_num);
        dest.writeParcelable(review_as_author, flags);
        dest.writeParcelable(review_as_reviewee, flags);
        dest.writeInt(feedback_state);
        dest.writeInt(system_closed);
        dest.writeInt(real_time);
        dest.writeString(single_price);
        dest.writeString(tolls_price);
        dest.writeInt(order_status);
        dest.writeString(order_cid);
        dest.writeInt(im_enable);
        dest.writeInt(order_remaining_seconds);
        dest.writeInt(platform_subsidy_cent);
        // writeTypedList writes the element count first, and the reading constructor uses that
        // count to rebuild the list.
        dest.writeTypedList(status_bar_text);
        dest.writeInt(cancel_blame);
        dest.writeInt(pick_by_meter);
        dest.writeInt(cancel_type);
        dest.writeString(board_dead_line);
        dest.writeInt(remain_change_price_time);
        dest.writeInt(remain_remind_payment_time);
        dest.writeInt(curPressMoneyTimes);
        dest.writeInt(nextPressMoneyWaitSecond);
        dest.writeInt(is_activity_ride);
        dest.writeInt(company_ride);
        dest.writeString(baidu_from_poi_uid);
        dest.writeString(baidu_to_poi_uid);
        dest.writeInt(sctx_sdk);
        dest.writeInt(disable_third_im);
        dest.writeString(im_disable_message);
        dest.writeString(insurance_no);
        dest.writeInt(commission);
        dest.writeString(ride_source_name);
        dest.writeInt(compensation_amount_fen);
        dest.writeInt(compensation_status);
        dest.writeInt(payment_method_limit);
        dest.writeString(foot_sub_title);
        dest.writeInt(form_registered);
        dest.writeInt(ride_type);
        // Writes 1 for true and 0 for false, which the constructor compares against 1.
        dest.writeByte((byte) (is_together_ride ? 1 : 0));
        dest.writeString(taxi_meter_price);
        dest.writeString(pay_message);
        dest.writeParcelable(fee_detail, flags);
        dest.writeString(wx_name);
        dest.writeString(wx_avatar);
        dest.writeString(bank_num);

        dest.writeInt(reimburseApplyShow);
        dest.writeInt(reimbursed);
        dest.writeInt(price_range);
        dest.writeString(discountAmount);
    }

    public boolean isEnableUpdateSCTX() {
        // True only for ride types 7 or 8, and only when real_time is 1; scheduled orders of those
        // types return false.
        return (ride_type == 8 || ride_type == 7) && real_time == 1;
    }

    public boolean isYangZhao() {
        return ride_type == 8;
    }

    public boolean isZHM() {
        return ride_type == 7;
    }

    public boolean hasSendPrice() {
        // Treats a null or empty single_price as no price sent, and any other text as sent.
        return !TextUtils.isEmpty(single_price);
    }

    @Nullable
    public String getPhoneSuffix() {
        // Returns null when there is no passenger info or its suffix is null; otherwise returns
        // the suffix from the second call.
        return passenger_info != null && passenger_info.getPhoneSuffix() != null ? passenger_info.getPhoneSuffix():null;
    }

    /**
     * The Android framework uses this factory to rebuild rides through the Parcel constructor.
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<TaxiRideEntity> CREATOR = new Creator<TaxiRideEntity>() {
        @Override
        public TaxiRideEntity createFromParcel(Parcel in) {
            return new TaxiRideEntity(in);
        }

        @Override
        public TaxiRideEntity[] newArray(int size) {
            return new TaxiRideEntity[size];
        }
    };

    public void setIs_together_ride(boolean is_together_ride) {
        this.is_together_ride = is_together_ride;
    }

    /**
     * price_range is written to the Parcel, so a value set here survives a round trip through
     * CREATOR.
     */
    public void setPrice_range(int price_range) {
        this.price_range = price_range;
    }
}

/*
 * Represents one taxi ride row: ride ids, pickup and drop-off points as MapPointEntity, price,
 * integer status codes and passenger details. Helpers turn the integer flags into booleans and
 * display text, query MessageDb for pending chat counts keyed by the passenger's cid, and hand
 * clicks to whichever listener interface the hosting Context implements. Static binding adapters
 * load the passenger avatar in data-binding layouts. Parceling writes a fixed field order that the
 * Parcel constructor reads back in the same sequence; passenger_count and pay_message are not
 * written, so a copy rebuilt from a Parcel holds 0 and null for them.
 */
package com.belralor.taxidriver.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.PendingTravelActivity;

import com.belralor.library.util.TimeUtil;
import app.db.message.MessageDb;
import lib.core.driver.ride.listener.OnRideClickListener;
import lib.core.driver.ride.listener.OnTripClickListener;
import app.image.ImageLoadBuilder;

public class OnAirTaxiRideEntity implements Parcelable {
    public long taxi_ride_id;
    public long subRideId; //是拼车订单，且乘赶拼订单的Id
    public MapPointEntity from_poi;
    public MapPointEntity to_poi;
    public int extra_fee;
    public String price;
    public int person_num;
    @Deprecated
    public boolean is_together_ride;

    /**
     * 订单状态
     */
    public int status;
    /**
     * 是否乘赶拼订单
     *
     * 0: 否
     * 1: 是
     */
    public int togetherRideStatus;
    public TaxiUserInfoEntity passenger_info;
    public String plan_start_time;
    public int review_closed;
    public int system_closed;
    public int realTime;
    public int im_enable;
    public int is_activity_ride;
    public int company_ride;
    public int passenger_count;//乘客人数
    public String source_id;
    public String baidu_start_uid;//百度uid
    public String baidu_end_uid;
    public int price_range;//价格类型，0 固定价， 1浮动价
    @Deprecated
    public int addition_fee_ride; //附加费｜是否叠加券 0：不叠加 1：叠加 2上车加价 3：不展示
    @Deprecated
    public int addition_fee_price;//叠加费用（元）
    public String pay_message;//支付状态文案

    /**
     * true: 浮动价
     *
     * @param pricingType 获取订单 item 的定价类型
     */
    public static boolean isFloatingPricing(int pricingType) {
        // Only 1 means floating; 0 and every other value count as fixed.
        return pricingType == 1;
    }

    public boolean isShowNewMsg() {
        // The && short-circuits, so the database and passenger_info are touched only when
        // im_enable is 1; in that case passenger_info must be non-null.
        return im_enable == 1 && MessageDb.getInstance().countPendingChat(passenger_info.getCid()) > 0;
    }


    /**
     * The row's head view: the passenger's avatar, with the passenger default while it loads or
     * when it fails, whatever the gender.
     */
    @BindingAdapter({"url", "gender"})
    public static void loadHead(ImageView view, String url, int gender) {
        loadHead(view, url);
    }

    @BindingAdapter("url")
    public static void loadHead(ImageView view, String url) {
        // Loads only when the view's Context is a BaseActivity that is not destroyed; in any other
        // case the ImageView is left unchanged and gets no placeholder either.
        if (view.getContext() instanceof BaseActivity && !((BaseActivity) view.getContext()).isDestroyed()) {
            ImageLoadBuilder.fromUrl(url)
                    .setImageView(view)
                    .placeholder(R.drawable.icon_passenger_default)
                    .error(R.drawable.icon_passenger_default)
                    .into(view.getContext());

        }
    }

    public void doClick(Context context, long rideId) {
        // Checks the interfaces in order, so a Context implementing both receives onRideClick and
        // never onTripClick.
        if (context instanceof OnRideClickListener) {
            ((OnRideClickListener) context).onRideClick(rideId);
        } else if (context instanceof OnTripClickListener) {
            ((OnTripClickListener) context).onTripClick(rideId);
        } else if (context instanceof PendingTravelActivity) {

        }
    }


    public boolean isSystemClosed() {
        // Only the value 1 counts as closed.
        return system_closed == 1;
    }

    public boolean isDidaOwnOrder() {
        // A null or empty source_id also counts as an own order; the "dida" comparison is
        // case-sensitive.
        return TextUtils.isEmpty(source_id) || source_id.equals("dida");
    }

    public String getRideInfo() {
        // Formatting of the start time is left entirely to TimeUtil.getFormateTime.
        return TimeUtil.getFormateTime(plan_start_time);
    }

    public float getTotalFee() {
        try {
            // Parses the price text, so "12.5" gives 12.5f, while null or text such as "abc"
            // throws inside the try and yields 0.
            return Float.valueOf(price);
        } catch (Exception e) {
            return 0;
        }
    }

    public int messageCount() {
        // Unlike isShowNewMsg, this ignores im_enable and always queries, so passenger_info must
        // be non-null.
        return MessageDb.getInstance().countPendingChat(passenger_info.getCid());
    }

    public SpannableString getStatusInfo(boolean isHb) {//是否拼车
        // The system-closed flag overrides status: status 2 with system_closed 1 still shows
        // "已关闭".
        if (isSystemClosed()) {
            return new SpannableString("已关闭");
        }
        SpannableString statusInfo;
        switch (status) {
            case 2:
            case 3:
                statusInfo = new SpannableString("待搭乘");
                break;
            case 7:
            case 6:
                // Statuses 6 and 7 share a label chosen by review_closed: 1 gives "已完成", anything
                // else "待评价".
                if (review_closed == 1) {
                    statusInfo = new SpannableString("已完成");
                } else {
                    statusInfo = new SpannableString("待评价");
                }
                break;
            case 5:
                // Only status 5 depends on the isHb argument.
                if (isHb) {
                    statusInfo = new SpannableString("待发起收款");
                } else {
                    statusInfo = new SpannableString("待支付");
                }
                break;
            case 8:
                statusInfo = new SpannableString("已取消");
                break;
            // Any status not listed, such as 1 or 4, shows "行程中".
            default:
                statusInfo = new SpannableString("行程中");
                break;
        }
        return statusInfo;
    }


    public boolean isRealTime() {
        return realTime == 1;
    }

    public String getDisplayTimeType() {
        // Any realTime value other than 1, including 0, is labelled "预约".
        return realTime == 1 ? "实时" : "预约";
    }

    public String getPayMessage() {
        return pay_message;
    }

    public OnAirTaxiRideEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field must be written in the order the Parcel constructor reads it; inserting a
        // field in only one place shifts every later value.
        dest.writeLong(this.taxi_ride_id);
        dest.writeLong(this.subRideId);
        dest.writeParcelable(this.from_poi, flags);
        dest.writeParcelable(this.to_poi, flags);
        dest.writeInt(this.extra_fee);
        dest.writeString(this.price);
        dest.writeInt(this.person_num);
        // The boolean travels as one byte, 1 or 0, and is read back by comparing with 1.
        dest.writeByte(this.is_together_ride ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.togetherRideStatus);
        // Nested Parcelables are read back with their own class's loader.
        dest.writeParcelable(this.passenger_info, flags);
        dest.writeString(this.plan_start_time);
        dest.writeInt(this.review_closed);
        dest.writeInt(this.system_closed);
        dest.writeInt(this.realTime);
        dest.writeInt(this.im_enable);
        dest.writeInt(this.is_activity_ride);
        dest.writeInt(this.company_ride);
        dest.writeInt(this.addition_fee_ride);
        dest.writeInt(this.addition_fee_price);
        dest.writeString(this.source_id);
        dest.writeString(this.baidu_start_uid);
        dest.writeString(this.baidu_end_uid);
        dest.writeInt(this.price_range);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them.
     */
    public OnAirTaxiRideEntity(Parcel in) {
        this.taxi_ride_id = in.readLong();
        this.subRideId = in.readLong();
        this.from_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        this.to_poi = in.readParcelable(MapPointEntity.class.getClassLoader());
        this.extra_fee = in.readInt();
        this.price = in.readString();
        this.person_num = in.readInt();
        this.is_together_ride = in.readByte() == 1;
        this.status = in.readInt();
        this.togetherRideStatus = in.readInt();
        this.passenger_info = in.readParcelable(TaxiUserInfoEntity.class.getClassLoader());
        this.plan_start_time = in.readString();
        this.review_closed = in.readInt();
        this.system_closed = in.readInt();
        this.realTime = in.readInt();
        this.im_enable = in.readInt();
        this.is_activity_ride = in.readInt();
        this.company_ride = in.readInt();
        this.addition_fee_ride = in.readInt();
        this.addition_fee_price = in.readInt();
        this.source_id = in.readString();
        this.baidu_start_uid = in.readString();
        this.baidu_end_uid = in.readString();
        this.price_range = in.readInt();
    }

    /**
     * Parcelable uses this to rebuild rides and arrays of rides; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<OnAirTaxiRideEntity> CREATOR = new Creator<OnAirTaxiRideEntity>() {
        @Override
        public OnAirTaxiRideEntity createFromParcel(Parcel source) {
            return new OnAirTaxiRideEntity(source);
        }

        @Override
        public OnAirTaxiRideEntity[] newArray(int size) {
            return new OnAirTaxiRideEntity[size];
        }
    };

    public int getPrice_range() {
        return price_range;
    }

    public void setPrice_range(int price_range) {
        this.price_range = price_range;
    }

    public long getSubRideId() {
        return subRideId;
    }

    public void setSubRideId(long subRideId) {
        this.subRideId = subRideId;
    }
}

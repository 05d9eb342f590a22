/*
 * Holds the fee breakdown of one ride: the payment term, two lists of TaxiRideFeeDetailEntity
 * items, a total and discount strings. TaxiRideEntity keeps one of these in fee_detail and asks it
 * which payment path applies. Parcel support mirrors the field order between the constructor and
 * writeToParcel.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 费用详情
 */
public class TaxiFeeDetail implements Parcelable {

    /** 服务费描述 */
    @Deprecated
    public String commission;

    /**
     * Only two values are checked: isPayWithWeChat tests 9 and isPayWithXiAnBank tests 8. Any
     * other value makes both false.
     */
    public int payment_term;//9为微信

    /** 总费用[废弃] */
    @Deprecated
    public String total_price;

    //计价项
    public List<TaxiRideFeeDetailEntity> list;

    //佣金抽成项
    public List<TaxiRideFeeDetailEntity> commission_list;
    //总计
    public String summation;
    //不计服务费提示!
    @Deprecated
    public String noCommissionExplain;

    //优惠类型
    public String discountType;
    //优惠金额 元
    public String discountFee;

    /**
     * Reads in the same order writeToParcel writes. The deprecated commission, total_price and
     * noCommissionExplain are still read so that later fields stay aligned.
     */
    public TaxiFeeDetail(Parcel in) {
        commission = in.readString();
        payment_term = in.readInt();
        total_price = in.readString();
        // Both lists are rebuilt item by item through TaxiRideFeeDetailEntity.CREATOR, matching
        // the writeTypedList calls in writeToParcel.
        list = in.createTypedArrayList(TaxiRideFeeDetailEntity.CREATOR);
        commission_list = in.createTypedArrayList(TaxiRideFeeDetailEntity.CREATOR);
        summation = in.readString();

        noCommissionExplain = in.readString();
        discountType = in.readString();
        discountFee = in.readString();
    }

    public static final Creator<TaxiFeeDetail> CREATOR = new Creator<TaxiFeeDetail>() {
        @Override
        public TaxiFeeDetail createFromParcel(Parcel in) {
            return new TaxiFeeDetail(in);
        }

        @Override
        public TaxiFeeDetail[] newArray(int size) {
            return new TaxiFeeDetail[size];
        }
    };

    public boolean isPayWithWeChat(){
        return payment_term==9;
    }
    public boolean isPayWithXiAnBank(){
        return payment_term==8;
    }

    public String getSummation() {
        return summation;
    }

    public void setSummation(String summation) {
        this.summation = summation;
    }

    @Deprecated
    public String getNoCommissionExplain() {
        return noCommissionExplain;
    }

    @Deprecated
    public void setNoCommissionExplain(String noCommissionExplain) {
        this.noCommissionExplain = noCommissionExplain;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. The lists go through writeTypedList, so each
     * item is written by its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commission);
        dest.writeInt(payment_term);
        dest.writeString(total_price);
        dest.writeTypedList(list);
        dest.writeTypedList(commission_list);
        dest.writeString(summation);
        dest.writeString(noCommissionExplain);
        dest.writeString(discountType);
        dest.writeString(discountFee);
    }
}

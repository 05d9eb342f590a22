/*
 * Holds one fee line, made of a label, an amount, an optional extra label and optional discount
 * strings. TaxiFeeDetail keeps lists of these for its pricing and commission items. Display
 * helpers join the labels and decide whether a discount exists. Parcel support writes and reads
 * the six strings in the same fixed order.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TaxiRideFeeDetailEntity implements Parcelable {

    public String desc;

    public String money;
    //补充描述信息
    public String secDesc;
    //折扣
    public String discount;
    //折扣描述
    public String discountDesc;
    //折扣描述金额
    public String discountingMoney;

    /**
     * secDesc is appended straight after desc with no separator, so "A" and "B" give "AB". A null
     * or empty secDesc returns desc alone.
     */
    public String getFormattedDesc() {
        return TextUtils.isEmpty(secDesc) ? desc : desc + secDesc;
    }

    public String getMoney() {
        return money;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getDiscountingMoney() {
        return discountingMoney;
    }

    /**
     * Needs both discount and discountingMoney to be non-empty. discountDesc plays no part, so a
     * line with only a description still reports no discount.
     */
    public boolean hasDiscount() {
        return !TextUtils.isEmpty(discount) && !TextUtils.isEmpty(discountingMoney);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDiscountingMoney(String discountingMoney) {
        this.discountingMoney = discountingMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings, and the order must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(money);
        dest.writeString(secDesc);
        dest.writeString(discount);
        dest.writeString(discountDesc);
        dest.writeString(discountingMoney);
    }

    /**
     * Reads the strings back in writeToParcel's order. Each value written as null comes back as
     * null.
     */
    public TaxiRideFeeDetailEntity(Parcel in) {
        desc = in.readString();
        money = in.readString();
        secDesc = in.readString();
        discount = in.readString();
        discountDesc = in.readString();
        discountingMoney = in.readString();
    }

    public static final Creator<TaxiRideFeeDetailEntity> CREATOR = new Creator<TaxiRideFeeDetailEntity>() {
        @Override
        public TaxiRideFeeDetailEntity createFromParcel(Parcel in) {
            return new TaxiRideFeeDetailEntity(in);
        }

        @Override
        public TaxiRideFeeDetailEntity[] newArray(int size) {
            return new TaxiRideFeeDetailEntity[size];
        }
    };
}

package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A bank card of the driver's wallet. */
public class BankCardEntity implements Parcelable {
    public String bank_card_no;
    public String bank_name;

    public BankCardEntity() {
    }

    public BankCardEntity(Parcel in) {
        this.bank_card_no = in.readString();
        this.bank_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bank_card_no);
        dest.writeString(this.bank_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankCardEntity> CREATOR = new Creator<BankCardEntity>() {
        @Override
        public BankCardEntity createFromParcel(Parcel source) {
            return new BankCardEntity(source);
        }

        @Override
        public BankCardEntity[] newArray(int size) {
            return new BankCardEntity[size];
        }
    };
}

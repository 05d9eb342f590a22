/*
 * Holds one driver's profile and copies it through an Android Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR is the hook the platform
 * calls to rebuild instances.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxiDriverInfoEntity implements Parcelable {

    public String cid;
    public String nick_name;// 昵称
    public String avatar_url;// 头像
    public int gender;// 性别
    public String car_no;// 车牌
    public String company_name;// 所属公司的名称
    public String phone_no;// 手机号

    /**
     * Reads six strings and one int in writeToParcel's order. Adding, removing or reordering a
     * field on only one side shifts every later read and corrupts the copy.
     */
    public TaxiDriverInfoEntity(Parcel in) {
        cid = in.readString();
        nick_name = in.readString();
        avatar_url = in.readString();
        gender = in.readInt();
        car_no = in.readString();
        company_name = in.readString();
        phone_no = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(nick_name);
        dest.writeString(avatar_url);
        dest.writeInt(gender);
        dest.writeString(car_no);
        dest.writeString(company_name);
        dest.writeString(phone_no);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<TaxiDriverInfoEntity> CREATOR = new Creator<TaxiDriverInfoEntity>() {
        @Override
        public TaxiDriverInfoEntity createFromParcel(Parcel in) {
            return new TaxiDriverInfoEntity(in);
        }

        @Override
        public TaxiDriverInfoEntity[] newArray(int size) {
            return new TaxiDriverInfoEntity[size];
        }
    };
}

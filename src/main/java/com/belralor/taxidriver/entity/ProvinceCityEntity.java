package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A city with its province, with names in Chinese and in pinyin (ename). */
public class ProvinceCityEntity implements Parcelable, Comparable<ProvinceCityEntity> {
    public int id;
    public String city_name;
    public String city_ename;
    public String province_name;
    public String province_ename;

    public ProvinceCityEntity() {
    }

    public ProvinceCityEntity(Parcel in) {
        this.id = in.readInt();
        this.city_name = in.readString();
        this.city_ename = in.readString();
        this.province_name = in.readString();
        this.province_ename = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.city_name);
        dest.writeString(this.city_ename);
        dest.writeString(this.province_name);
        dest.writeString(this.province_ename);
    }

    /** By province pinyin, then city pinyin, so that one province's cities stand together. */
    @Override
    public int compareTo(ProvinceCityEntity other) {
        int byProvince = String.valueOf(province_ename).compareTo(String.valueOf(other.province_ename));
        return byProvince != 0 ? byProvince : String.valueOf(city_ename).compareTo(String.valueOf(other.city_ename));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProvinceCityEntity> CREATOR = new Creator<ProvinceCityEntity>() {
        @Override
        public ProvinceCityEntity createFromParcel(Parcel source) {
            return new ProvinceCityEntity(source);
        }

        @Override
        public ProvinceCityEntity[] newArray(int size) {
            return new ProvinceCityEntity[size];
        }
    };
}

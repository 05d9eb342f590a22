/*
 * Holds driver details (name, avatar and company name strings) and passes them as a Parcelable
 * inside the QR bind result models.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfoModel implements Parcelable {

    public String name;
    public String avatar;
    public String company_name;

    /**
     * Creates an empty record for the setters to fill, with every field starting as null.
     */
    public DriverInfoModel() {}

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return company_name;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompanyName(String companyName) {
        company_name = companyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so the write order here and the read order in the
        // constructor must stay name, avatar, company_name. A mismatch would swap values without
        // any error. Null strings survive the round trip as null.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.company_name);
    }

    public DriverInfoModel(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.company_name = in.readString();
    }

    public static final Creator<DriverInfoModel> CREATOR = new Creator<DriverInfoModel>() {
        @Override
        public DriverInfoModel createFromParcel(Parcel source) {
            return new DriverInfoModel(source);
        }

        @Override
        public DriverInfoModel[] newArray(int size) {
            return new DriverInfoModel[size];
        }
    };
}

/*
 * One emergency contact with id, relation and phone as strings, made Parcelable so it can be
 * passed between Android components; the only constructor takes a Parcel.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 紧急联系人对象
 */
public class EmergencyContactEntity implements Parcelable {

    public String id;
    public String contact_relation;
    public String contact_phone;

    /**
     * Reads id, relation and phone in the order writeToParcel writes them; changing one order
     * without the other swaps fields silently.
     */
    public EmergencyContactEntity(Parcel in) {
        this.id = in.readString();
        this.contact_relation = in.readString();
        this.contact_phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contact_relation);
        dest.writeString(contact_phone);
    }

    public static final Creator<EmergencyContactEntity> CREATOR = new Creator<EmergencyContactEntity>() {
        @Override
        public EmergencyContactEntity createFromParcel(Parcel in) {
            return new EmergencyContactEntity(in);
        }

        @Override
        public EmergencyContactEntity[] newArray(int size) {
            return new EmergencyContactEntity[size];
        }
    };
}

/*
 * Carries five medical text fields for an emergency card and moves them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must list blood type, allergy history,
 * medical records, height and weight in the same order, because Parcel data is read back by
 * position; reordering one side alone would put values in the wrong fields.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 急救卡信息
 */
public class EmergencyCardEntity implements Parcelable {

    public String blood_type;
    public String allergic_history;
    public String medical_status_records;
    public String height;
    public String weight;


    /**
     * All values, height and weight included, stay strings; nothing is checked or converted here.
     */
    public EmergencyCardEntity(String blood_type, String allergic_history, String medical_status_records, String height, String weight) {
        this.blood_type = blood_type;
        this.allergic_history = allergic_history;
        this.medical_status_records = medical_status_records;
        this.height = height;
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive a
        // round trip.
        dest.writeString(blood_type);
        dest.writeString(allergic_history);
        dest.writeString(medical_status_records);
        dest.writeString(height);
        dest.writeString(weight);
    }

    public static final Creator<EmergencyCardEntity> CREATOR = new Creator<EmergencyCardEntity>() {
        @Override
        public EmergencyCardEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor below, which reads the fields in the order they
            // were written.
            return new EmergencyCardEntity(source);
        }

        @Override
        public EmergencyCardEntity[] newArray(int size) {
            return new EmergencyCardEntity[size];
        }
    };

    public EmergencyCardEntity(Parcel in) {
        this.blood_type = in.readString();
        this.allergic_history = in.readString();
        this.medical_status_records = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
    }
}

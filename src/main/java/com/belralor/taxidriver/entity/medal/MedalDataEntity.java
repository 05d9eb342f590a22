/*
 * Groups the medals that share one type code with that type's description, so medals can be shown
 * section by section. The list starts empty and the caller fills it through getListMedal. A Parcel
 * carries type, description and list, and the Parcel constructor reads them back in that same
 * order.
 */
package com.belralor.taxidriver.entity.medal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedalDataEntity implements Parcelable {
    /**
     * 勋章类型
     */
    public int type;
    //获取勋章type描述
    public String type_description;
    //当前类型的勋章列表
    public List<TaxiDriverMedalEntity> listMedal = new ArrayList<>();

    public List<TaxiDriverMedalEntity> getListMedal() {
        return listMedal;
    }

    public MedalDataEntity(int type, String type_description) {
        this.type = type;
        this.type_description = type_description;
    }

    public int getType() {
        return type;
    }

    public String getType_description() {
        return type_description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.type_description);
        dest.writeTypedList(this.listMedal);
    }

    public MedalDataEntity(Parcel in) {
        this.type = in.readInt();
        this.type_description = in.readString();
        // Replaces the initial empty list with one rebuilt from the parcel through each medal's
        // CREATOR.
        this.listMedal = in.createTypedArrayList(TaxiDriverMedalEntity.CREATOR);
    }

    public static final Creator<MedalDataEntity> CREATOR = new Creator<MedalDataEntity>() {
        @Override
        public MedalDataEntity createFromParcel(Parcel source) {
            return new MedalDataEntity(source);
        }

        @Override
        public MedalDataEntity[] newArray(int size) {
            return new MedalDataEntity[size];
        }
    };
}

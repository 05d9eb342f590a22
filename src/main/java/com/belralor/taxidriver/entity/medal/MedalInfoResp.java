/*
 * Holds the medal response as a flat array and regroups it by type into medal_list on demand.
 * checkOrder must run after data is set and before medal_list is read. Only data crosses a Parcel,
 * so an unparceled instance has an empty medal_list until checkOrder runs again.
 */
package com.belralor.taxidriver.entity.medal;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import app.ad.util.CollectionUtils;

import java.util.LinkedHashMap;

public final class MedalInfoResp extends BaseHttpResp implements Parcelable {

    public TaxiDriverMedalEntity[] data;
    public LinkedHashMap<Integer, MedalDataEntity> medal_list = new LinkedHashMap<>();

    public void checkOrder() {
        if (data == null || CollectionUtils.isEmpty(data)) {
            return;
        }
        // Clearing first keeps a repeated call from adding each medal twice.
        medal_list.clear();
        // The LinkedHashMap keeps keys in first-seen order: types 1, 0, 1 give keys 1 then 0, with
        // two medals under 1. Each group takes its description from the first medal of that type.
        for (TaxiDriverMedalEntity mdm : data) {
            if (!medal_list.containsKey(mdm.getType())) {
                medal_list.put(mdm.getType(), new MedalDataEntity(mdm.getType(), mdm.getType_description()));
            }
            if (medal_list.get(mdm.getType()) != null) {
                medal_list.get(mdm.getType()).getListMedal().add(mdm);
            }
        }
    }

    public TaxiDriverMedalEntity[] getData() {
        return data;
    }

    public void setData(TaxiDriverMedalEntity[] data) {
        this.data = data;
    }


    public LinkedHashMap<Integer, MedalDataEntity> getMedal_list() {
        return medal_list;
    }

    public void setMedal_list(LinkedHashMap<Integer, MedalDataEntity> medal_list) {
        this.medal_list = medal_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.data, flags);
    }

    public MedalInfoResp() {
    }

    public MedalInfoResp(Parcel in) {
        this.data = in.createTypedArray(TaxiDriverMedalEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MedalInfoResp> CREATOR = new Parcelable.Creator<MedalInfoResp>() {
        @Override
        public MedalInfoResp createFromParcel(Parcel source) {
            return new MedalInfoResp(source);
        }

        @Override
        public MedalInfoResp[] newArray(int size) {
            return new MedalInfoResp[size];
        }
    };
}

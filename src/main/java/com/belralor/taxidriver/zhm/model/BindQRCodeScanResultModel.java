/*
 * Holds a scan-result response with a result type, optional driver details and a bind_state
 * integer, parcelled in that fixed order. Unlike BindQRCodeResultModel it also carries bind_state,
 * so the two parcel layouts differ and cannot be read with each other's creator.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

public class BindQRCodeScanResultModel extends BaseHttpResp implements Parcelable {

    public int type;
    public DriverInfoModel driver_info;
    public int bind_state;

    public BindQRCodeScanResultModel() {
    }

    public int getBind_state() {
        return bind_state;
    }

    public DriverInfoModel getDriverInfo() {
        return driver_info;
    }

    public int getType() {
        return type;
    }

    /**
     * Follows the same rule as BindQRCodeResultModel: only a type of 0 counts as success, and
     * bind_state plays no part.
     */
    public boolean isBindSucceed() {
        return type == 0;
    }

    public void setDriverInfo(DriverInfoModel driverInfo) {
        driver_info = driverInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads type, driver_info and bind_state in exactly this order. A new
        // field has to be appended to both methods.
        dest.writeInt(this.type);
        dest.writeParcelable(driver_info, flags);
        dest.writeInt(this.bind_state);
    }

    public BindQRCodeScanResultModel(Parcel in) {
        this.type = in.readInt();
        this.driver_info = in.readParcelable(DriverInfoModel.class.getClassLoader());
        this.bind_state = in.readInt();
    }

    public static final Creator<BindQRCodeScanResultModel> CREATOR = new Creator<BindQRCodeScanResultModel>() {
        @Override
        public BindQRCodeScanResultModel createFromParcel(Parcel source) {
            return new BindQRCodeScanResultModel(source);
        }

        @Override
        public BindQRCodeScanResultModel[] newArray(int size) {
            return new BindQRCodeScanResultModel[size];
        }
    };
}

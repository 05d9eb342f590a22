/*
 * Carries the outcome of binding through a QR code: an integer result type plus optional driver
 * details. It is parcelled as the type first, then the nested DriverInfoModel.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BindQRCodeResultModel extends BaseHttpResp implements Parcelable {

    /**
     * These are the result codes expected in type. The field itself is a plain int and accepts
     * other values too.
     */
    public static final int SCAN_QR_CODE_RESULT_TYPE_SUCCEED = 0;
    public static final int SCAN_QR_CODE_RESULT_TYPE_INVALID = 1;
    public static final int SCAN_QR_CODE_RESULT_TYPE_BOUND = 2;
    public static final int SCAN_QR_CODE_RESULT_TYPE_IS_NOT_DIDA = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanQRCodeResultType {
    }

    public int type;
    public DriverInfoModel driver_info;

    public BindQRCodeResultModel() {
    }


    public DriverInfoModel getDriverInfo() {
        return driver_info;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns true only when type equals 0, the value of SCAN_QR_CODE_RESULT_TYPE_SUCCEED. Codes 1
     * to 3, and any other value, give false.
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
        dest.writeInt(this.type);
        // driver_info may be null; it is then written as a null parcelable and read back as null.
        // It comes after type so the constructor reads both in the same order.
        dest.writeParcelable(driver_info, flags);
    }

    public BindQRCodeResultModel(Parcel in) {
        this.type = in.readInt();
        this.driver_info = in.readParcelable(DriverInfoModel.class.getClassLoader());
    }

    public static final Creator<BindQRCodeResultModel> CREATOR = new Creator<BindQRCodeResultModel>() {
        @Override
        public BindQRCodeResultModel createFromParcel(Parcel source) {
            return new BindQRCodeResultModel(source);
        }

        @Override
        public BindQRCodeResultModel[] newArray(int size) {
            return new BindQRCodeResultModel[size];
        }
    };
}

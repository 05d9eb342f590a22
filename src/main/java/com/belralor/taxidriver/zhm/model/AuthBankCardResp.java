/*
 * Models a bank-card authorisation response whose inner data holds a single integer status and can
 * be passed as a Parcelable. isBindBankCardSucceed reads that status through the nested model and
 * compares it with BIND_SUCCEED from the source-only AuthBankCardStatus annotation.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AuthBankCardResp extends BaseHttpResp implements Parcelable {

    public static final long serialVersionUID = 1199085795444959819L;

    public AuthBankCardInnerDataModel data;

    public AuthBankCardInnerDataModel getData() {
        return data;
    }

    /**
     * Returns false when data is null and for any status other than 1, including BINDING (0). A
     * status of 1 gives true.
     */
    public boolean isBindBankCardSucceed() {
        return data != null && data.getStatus() == AuthBankCardInnerDataModel.AuthBankCardStatus.BIND_SUCCEED;
    }

    public void setData(AuthBankCardInnerDataModel data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public AuthBankCardResp(Parcel in) {
        this.data = in.readParcelable(AuthBankCardInnerDataModel.class.getClassLoader());
    }

    public static final Creator<AuthBankCardResp> CREATOR = new Creator<AuthBankCardResp>() {
        @Override
        public AuthBankCardResp createFromParcel(Parcel source) {
            return new AuthBankCardResp(source);
        }

        @Override
        public AuthBankCardResp[] newArray(int size) {
            return new AuthBankCardResp[size];
        }
    };

    public static final class AuthBankCardInnerDataModel implements Parcelable {

        /**
         * Source retention keeps these constants for compile-time use only. status stays a plain
         * int and is not checked against them on set, write or read.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AuthBankCardStatus {
            int BINDING = 0;
            int BIND_SUCCEED = 1; // 绑定成功
        }

        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The status is written as a single int and read back by the constructor from the same
            // slot. Any value, including ones outside the annotation's constants, passes through
            // unchanged.
            dest.writeInt(this.status);
        }

        public AuthBankCardInnerDataModel(Parcel in) {
            this.status = in.readInt();
        }

        public static final Creator<AuthBankCardInnerDataModel> CREATOR = new Creator<AuthBankCardInnerDataModel>() {
            @Override
            public AuthBankCardInnerDataModel createFromParcel(Parcel source) {
                return new AuthBankCardInnerDataModel(source);
            }

            @Override
            public AuthBankCardInnerDataModel[] newArray(int size) {
                return new AuthBankCardInnerDataModel[size];
            }
        };
    }
}

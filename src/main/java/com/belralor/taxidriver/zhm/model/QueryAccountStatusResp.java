/*
 * Models an account-status query response whose inner data holds an integer status, and can be
 * passed as a Parcelable. hasCreatedAccount reads that status through the nested model and
 * compares it with ACCOUNT_CREATED from the source-only ApplyAccountStatus annotation. Unlike the
 * other responses here, it extends BaseEntity, and only the data field is parcelled.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.taxidriver.entity.BaseEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class QueryAccountStatusResp extends BaseEntity implements Parcelable {

    public static final long serialVersionUID = 4145323779479863L;

    public QueryAccountStatusInnerDataModel data;

    public QueryAccountStatusInnerDataModel getData() {
        return data;
    }

    /**
     * Returns false when data is null or when status is anything but 1, so ACCOUNT_INITIAL (0) and
     * unknown codes all report no account.
     */
    public boolean hasCreatedAccount() {
        return data != null
                && data.getStatus() == QueryAccountStatusInnerDataModel.ApplyAccountStatus.ACCOUNT_CREATED;
    }

    public void setData(QueryAccountStatusInnerDataModel data) {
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

    public QueryAccountStatusResp(Parcel in) {
        // Passing the inner model's class loader lets readParcelable find its CREATOR. A null
        // written by writeToParcel comes back as null.
        this.data = in.readParcelable(QueryAccountStatusInnerDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<QueryAccountStatusResp> CREATOR = new Parcelable.Creator<QueryAccountStatusResp>() {
        @Override
        public QueryAccountStatusResp createFromParcel(Parcel source) {
            return new QueryAccountStatusResp(source);
        }

        @Override
        public QueryAccountStatusResp[] newArray(int size) {
            return new QueryAccountStatusResp[size];
        }
    };

    public static final class QueryAccountStatusInnerDataModel implements Parcelable {

        @Retention(RetentionPolicy.SOURCE)
        public @interface ApplyAccountStatus {
            int ACCOUNT_INITIAL = 0;
            int ACCOUNT_CREATED = 1; // 开户成功
        }

        /**
         * Accepts any int. The annotation constants are not enforced on set or on parcel read.
         */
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
            // This single-int layout is mirrored by the Parcel constructor below.
            dest.writeInt(this.status);
        }

        public QueryAccountStatusInnerDataModel(Parcel in) {
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<QueryAccountStatusInnerDataModel> CREATOR = new Parcelable.Creator<QueryAccountStatusInnerDataModel>() {
            @Override
            public QueryAccountStatusInnerDataModel createFromParcel(Parcel source) {
                return new QueryAccountStatusInnerDataModel(source);
            }

            @Override
            public QueryAccountStatusInnerDataModel[] newArray(int size) {
                return new QueryAccountStatusInnerDataModel[size];
            }
        };
    }
}

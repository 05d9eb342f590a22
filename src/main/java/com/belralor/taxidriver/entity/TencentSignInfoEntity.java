/*
 * Carries seven string values for a verification request and passes them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, because a Parcel stores values by position rather than by name. CREATOR is the
 * hook the framework calls to rebuild instances and arrays.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TencentSignInfoEntity implements Parcelable {
    public String fv_userid;
    public String nonce;
    public String appid;
    public String order_no;
    public String api_version;
    public String face_id;
    public String sign;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to go in at
     * the same position in both methods, or every value after it is read into the wrong field.
     */
    public TencentSignInfoEntity(Parcel in) {
        this.fv_userid = in.readString();
        this.nonce = in.readString();
        this.appid = in.readString();
        this.order_no = in.readString();
        this.api_version = in.readString();
        this.face_id = in.readString();
        this.sign = in.readString();
    }

    public static final Creator<TencentSignInfoEntity> CREATOR = new Creator<TencentSignInfoEntity>() {
        @Override
        public TencentSignInfoEntity createFromParcel(Parcel source) {
            return new TencentSignInfoEntity(source);
        }

        @Override
        public TencentSignInfoEntity[] newArray(int size) {
            return new TencentSignInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fv_userid);
        dest.writeString(this.nonce);
        dest.writeString(this.appid);
        dest.writeString(this.order_no);
        dest.writeString(this.api_version);
        dest.writeString(this.face_id);
        dest.writeString(this.sign);
    }
}

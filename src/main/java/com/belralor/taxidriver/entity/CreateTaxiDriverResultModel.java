/*
 * Result of creating a taxi driver, carrying one integer that decides whether the next screen is
 * the QR page, and made Parcelable so it can pass between Android components. The only constructor
 * takes a Parcel, and writeToParcel and that constructor must handle the same single int.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

public class CreateTaxiDriverResultModel extends BaseHttpResp implements Parcelable {
    public int to_qrPage;
    public CreateTaxiDriverResultModel(Parcel in) {
        to_qrPage = in.readInt();
    }

    public int getToQRPage() {
        return to_qrPage;
    }

    /**
     * Returns true only when to_qrPage is exactly 1; 0 or any other value gives false.
     */
    public boolean needToZHMHome() {
        return to_qrPage == 1;
    }

    public void setToQRPage(int to_qrPage) {
        this.to_qrPage = to_qrPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the one int that the Parcel constructor reads back, so adding a field means
        // changing both in the same order.
        dest.writeInt(to_qrPage);
    }

    public static final Creator<CreateTaxiDriverResultModel> CREATOR = new Creator<CreateTaxiDriverResultModel>() {
        @Override
        public CreateTaxiDriverResultModel createFromParcel(Parcel in) {
            return new CreateTaxiDriverResultModel(in);
        }

        @Override
        public CreateTaxiDriverResultModel[] newArray(int size) {
            return new CreateTaxiDriverResultModel[size];
        }
    };
}

/*
 * Holds a server response carrying a list of bank entries and lets it travel as a Parcelable. The
 * outer response wraps one inner data model, which wraps a typed list of BankInfo records of three
 * strings each. Parceling nests the same way: the outer writeToParcel writes the inner model, that
 * model writes its list, and the list writes each BankInfo. Each Parcel constructor reads back in
 * that same order. Only the data field goes into the parcel.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public final class AllBankInfoListResp extends BaseHttpResp implements Parcelable {

    public static final long serialVersionUID = 7075387191804468947L;

    public AllBankInfoListInnerDataModel data;

    /**
     * Skips past the inner model and returns null both when data is missing and when the inner
     * list itself is null, so callers must null-check the result.
     */
    @Nullable
    public List<BankInfo> getBank_info() {
        return data != null ? data.getBank_info() : null;
    }

    public AllBankInfoListInnerDataModel getData() {
        return data;
    }

    public void setData(AllBankInfoListInnerDataModel data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data is written as a null parcelable, and the constructor below reads it back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    public AllBankInfoListResp(Parcel in) {
        this.data = in.readParcelable(AllBankInfoListInnerDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllBankInfoListResp> CREATOR = new Parcelable.Creator<AllBankInfoListResp>() {
        @Override
        public AllBankInfoListResp createFromParcel(Parcel source) {
            return new AllBankInfoListResp(source);
        }

        @Override
        public AllBankInfoListResp[] newArray(int size) {
            return new AllBankInfoListResp[size];
        }
    };

    public static final class AllBankInfoListInnerDataModel implements Parcelable {

        /**
         * Every element must be a BankInfo, because the list is parcelled and rebuilt with
         * BankInfo.CREATOR.
         */
        public List<BankInfo> bank_info;

        public List<BankInfo> getBank_info() {
            return bank_info;
        }

        public void setBank_info(List<BankInfo> bank_info) {
            this.bank_info = bank_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list writes a negative length, and createTypedArrayList in the constructor
            // turns that back into null rather than into an empty list.
            dest.writeTypedList(this.bank_info);
        }

        public AllBankInfoListInnerDataModel(Parcel in) {
            this.bank_info = in.createTypedArrayList(BankInfo.CREATOR);
        }

        public static final Parcelable.Creator<AllBankInfoListInnerDataModel> CREATOR = new Parcelable.Creator<AllBankInfoListInnerDataModel>() {
            @Override
            public AllBankInfoListInnerDataModel createFromParcel(Parcel source) {
                return new AllBankInfoListInnerDataModel(source);
            }

            @Override
            public AllBankInfoListInnerDataModel[] newArray(int size) {
                return new AllBankInfoListInnerDataModel[size];
            }
        };
    }

    public static final class BankInfo implements Parcelable {

        public String bank_icon;
        public String bank_name;
        public String bank_no;

        public String getBank_icon() {
            return bank_icon;
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in the Parcel constructor. All three
            // fields are strings, so swapping two writes would silently swap, for example,
            // bank_name and bank_no on the reading side.
            dest.writeString(this.bank_icon);
            dest.writeString(this.bank_name);
            dest.writeString(this.bank_no);
        }

        public BankInfo(Parcel in) {
            this.bank_icon = in.readString();
            this.bank_name = in.readString();
            this.bank_no = in.readString();
        }

        public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
            @Override
            public BankInfo createFromParcel(Parcel source) {
                return new BankInfo(source);
            }

            @Override
            public BankInfo[] newArray(int size) {
                return new BankInfo[size];
            }
        };
    }
}

/*
 * Models a response listing the receipt channels on offer, an optional list of bank entries, and a
 * mode flag for other receipt options, all parcelable. The outer class has null-safe getters that
 * reach into the inner data model and fall back to fixed values when data is missing. Two
 * source-only annotations name the integer codes for receipt channels and other-receipt modes, but
 * the fields accept any int.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class ReceiptTypeResp extends BaseHttpResp implements Parcelable {

    public static final long serialVersionUID = 500758814520010628L;

    public ReceiptTypeInnerDataModel data;

    public ReceiptTypeInnerDataModel getData() {
        return data;
    }

    @Nullable
    public List<Integer> getReceiptList() {
        return data != null ? data.getReceipt_list() : null;
    }

    public int getShowOtherReceiptStatus() {
        // With no data this reports NOTHING (0). A data model whose flag was never set also reads
        // 0, so callers cannot tell the two cases apart.
        return data != null ? data.getShow_other_receipt_status() : ReceiptTypeInnerDataModel.OtherReceiptMode.NOTHING;
    }

    @Nullable
    public List<AllBankInfoListResp.BankInfo> getYsBankInfo() {
        return data != null ? data.getYs_bank_info() : null;
    }

    public void setData(ReceiptTypeInnerDataModel data) {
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

    public ReceiptTypeResp(Parcel in) {
        this.data = in.readParcelable(ReceiptTypeInnerDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReceiptTypeResp> CREATOR = new Parcelable.Creator<ReceiptTypeResp>() {
        @Override
        public ReceiptTypeResp createFromParcel(Parcel source) {
            return new ReceiptTypeResp(source);
        }

        @Override
        public ReceiptTypeResp[] newArray(int size) {
            return new ReceiptTypeResp[size];
        }
    };

    public static final class ReceiptTypeInnerDataModel implements Parcelable {

        @Retention(RetentionPolicy.SOURCE)
        public @interface ReceiptMode {
            int YS = 1; // 银盛支持
            int ALIPAY = 2; // 支付宝支持
            int WECHAT = 3; // 微信支持
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface OtherReceiptMode {
            int NOTHING = 0;
            int MULTI = 1;
            int ONLY_BANK = 2; // 只能使用银行卡信息收款
        }

        /**
         * Holds ReceiptMode codes such as 1, 2 or 3. Duplicates and unknown codes are kept as
         * given.
         */
        public List<Integer> receipt_list;
        /**
         * Reuses the BankInfo record from AllBankInfoListResp, so its parcel layout follows that
         * class.
         */
        public List<AllBankInfoListResp.BankInfo> ys_bank_info;
        public int show_other_receipt_status;

        public List<Integer> getReceipt_list() {
            return receipt_list;
        }

        public int getShow_other_receipt_status() {
            return show_other_receipt_status;
        }

        public List<AllBankInfoListResp.BankInfo> getYs_bank_info() {
            return ys_bank_info;
        }

        public void setReceipt_list(List<Integer> receipt_list) {
            this.receipt_list = receipt_list;
        }

        public void setShow_other_receipt_status(int show_other_receipt_status) {
            this.show_other_receipt_status = show_other_receipt_status;
        }

        public void setYs_bank_info(List<AllBankInfoListResp.BankInfo> ys_bank_info) {
            this.ys_bank_info = ys_bank_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is list, bank entries, flag, and the constructor must read the same
            // three items in that order.
            dest.writeList(receipt_list);
            dest.writeTypedList(ys_bank_info);
            dest.writeInt(show_other_receipt_status);
        }

        public ReceiptTypeInnerDataModel(Parcel in) {
            // A null receipt_list is written with a negative length, which readList treats as no
            // elements, so it comes back as an empty list. A null ys_bank_info, by contrast, comes
            // back as null from createTypedArrayList.
            this.receipt_list = new ArrayList<>();
            // A null class loader is enough here because the list holds only Integer values, which
            // the parcel stores as built-in types.
            in.readList(this.receipt_list, null);
            this.ys_bank_info = in.createTypedArrayList(AllBankInfoListResp.BankInfo.CREATOR);
            this.show_other_receipt_status = in.readInt();
        }

        public static final Parcelable.Creator<ReceiptTypeInnerDataModel> CREATOR = new Parcelable.Creator<ReceiptTypeInnerDataModel>() {
            @Override
            public ReceiptTypeInnerDataModel createFromParcel(Parcel source) {
                return new ReceiptTypeInnerDataModel(source);
            }

            @Override
            public ReceiptTypeInnerDataModel[] newArray(int size) {
                return new ReceiptTypeInnerDataModel[size];
            }
        };
    }
}

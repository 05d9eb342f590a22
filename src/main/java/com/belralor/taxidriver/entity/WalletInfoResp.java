/*
 * Wallet data from the server: balances and names as strings, an id card value, a bank card list
 * and the card bound for QR-code receipts. It can also travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share a fixed order that differs from the
 * declaration order: four strings, then id_card, then the typed card list, then the nested card.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class WalletInfoResp extends BaseHttpResp implements Parcelable {
    public String id_card;
    public List<BankCardEntity> bank_cards;
    public String total_balance;
    public String balance;
    public String transfering;
    public String user_real_name;
    public BankCardEntity qrcode_receipt_bind_bank;

    public BankCardEntity getQrcode_receipt_bind_bank() {
        return qrcode_receipt_bind_bank;
    }

    public void setQrcode_receipt_bind_bank(BankCardEntity qrcode_receipt_bind_bank) {
        this.qrcode_receipt_bind_bank = qrcode_receipt_bind_bank;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public WalletInfoResp() {
    }

    public static final Creator<WalletInfoResp> CREATOR = new Creator<WalletInfoResp>() {
        @Override
        public WalletInfoResp createFromParcel(Parcel source) {
            return new WalletInfoResp(source);
        }

        @Override
        public WalletInfoResp[] newArray(int size) {
            return new WalletInfoResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these seven fields are written, so fields inherited from BaseHttpResp come back at
     * their defaults after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total_balance);
        dest.writeString(this.balance);
        dest.writeString(this.transfering);
        dest.writeString(this.user_real_name);
        dest.writeString(this.id_card);
        // writeTypedList stores a marker for a null list, and createTypedArrayList then returns
        // null, so a null bank_cards stays null.
        dest.writeTypedList(this.bank_cards);
        // writeParcelable records the concrete class name, so the reader needs a class loader that
        // can find BankCardEntity.
        dest.writeParcelable(this.qrcode_receipt_bind_bank, flags);
    }

    public WalletInfoResp(Parcel in) {
        this.total_balance = in.readString();
        this.balance = in.readString();
        this.transfering = in.readString();
        this.user_real_name = in.readString();
        this.id_card = in.readString();
        // Uses BankCardEntity.CREATOR directly because writeTypedList writes no class names for
        // its elements.
        this.bank_cards = in.createTypedArrayList(BankCardEntity.CREATOR);
        this.qrcode_receipt_bind_bank = in.readParcelable(BankCardEntity.class.getClassLoader());
    }
}

/*
 * Models the server's home-screen answer for the collection-code feature and carries it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, and the two nested models follow the same rule for their own
 * fields. Helper checks combine the integer bind_state or qr_code_status with the nested bind-info
 * objects to decide which payout account is linked. The setters let callers adjust a received
 * copy.
 */
package com.belralor.taxidriver.zhm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.library.base.entity.BaseHttpResp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZHMHomeInfoResp extends BaseHttpResp implements Parcelable {

    public static final long serialVersionUID = -3213340387290846812L;

    /**
     * Source-only int constants for bind_state: 0 is the only value that makes isZHMBindable
     * false, 1 means nothing is linked yet, 2 means a WeChat or Alipay account is linked, and 11
     * to 14 cover the bank-card path, where only 14 counts as a finished bank binding.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindState {
        int BIND_INVALID_STATE = 0;
        int BIND_INITIAL_STATE = 1;
        int BOUND_WECHAT_OR_ALIPAY = 2;
        int BIND_BANK_YS_ACCOUNT_CREATED = 11;
        int BIND_BANK_YS_ACCOUNT_CREATE_FAILED = 12;
        int BIND_BANK_MATERIALS_REVIEW_FAILED = 13;
        int BOUND_BANK_COMPLETED = 14;
    }

    /**
     * Source-only int constants for qr_code_status; only 2 makes isBindQrCode return true, while 0
     * and 1 both read as not bound.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRCodeBindStatus {
        int BIND_INITIAL_STATE = 0;
        int BINDING_STATE = 1;
        int BIND_COMPLETED = 2;
    }

    /**
     * Rebuilds an instance through the Parcel constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ZHMHomeInfoResp> CREATOR = new Creator<ZHMHomeInfoResp>() {
        @Override
        public ZHMHomeInfoResp createFromParcel(Parcel p) {
            return new ZHMHomeInfoResp(p);
        }

        @Override
        public ZHMHomeInfoResp[] newArray(int i) {
            return new ZHMHomeInfoResp[i];
        }
    };

    public DriverInfoModel driver_info;
    public String total_money;
    @Deprecated
    public String wx_name;
    @Deprecated
    public String wx_avatar;
    public int bind_state;
    public BankBindInfoModel bank_bind_info;
    public OtherBindInfoModel other_bind_info;
    // 现在由【收款码绑定状态】来决定
    @Deprecated
    public boolean bind_qr_code;
    public int qr_code_status;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong data. The nested
     * models are read with their own class loader so the framework can locate their CREATOR
     * fields.
     */
    public ZHMHomeInfoResp(Parcel p) {
        driver_info = p.readParcelable(DriverInfoModel.class.getClassLoader());
        total_money = p.readString();
        wx_name = p.readString();
        wx_avatar = p.readString();
        bind_state = p.readInt();
        bank_bind_info = p.readParcelable(BankBindInfoModel.class.getClassLoader());
        other_bind_info = p.readParcelable(OtherBindInfoModel.class.getClassLoader());
        // The flag travels as a single byte, 1 for true and 0 for false, matching the write side.
        bind_qr_code = p.readByte() != 0;
        qr_code_status = p.readInt();
    }

    public BankBindInfoModel getBank_bind_info() {
        return bank_bind_info;
    }

    public int getBindState() {
        return bind_state;
    }

    public DriverInfoModel getDriverInfo() {
        return driver_info;
    }

    public OtherBindInfoModel getOther_bind_info() {
        return other_bind_info;
    }

    public int getQr_code_status() {
        return qr_code_status;
    }

    public String getTotalMoney() {
        return total_money;
    }

    /**
     * 是否已绑定银行卡
     */
    public boolean hasBoundBank() {
        // 已绑定
        return getBindState() == BindState.BOUND_BANK_COMPLETED && getBank_bind_info() != null;
    }

    /**
     * 是否已经绑定微信或者支付宝
     */
    public boolean hasBoundWeChatOrAliPay() {
        // As in the bank check above, both conditions must hold: a state of 2 with a null
        // other_bind_info still returns false, so after a true result callers can read the nested
        // nickname and avatar without a null check.
        return getBindState() == BindState.BOUND_WECHAT_OR_ALIPAY && getOther_bind_info() != null;
    }

    public boolean isBindQrCode() {
        // Reads only qr_code_status and ignores the deprecated bind_qr_code flag, so a response
        // with bind_qr_code true but status 1 still returns false.
        return getQr_code_status() == QRCodeBindStatus.BIND_COMPLETED;
    }

    @Deprecated
    public boolean isBind_qr_code() {
        return bind_qr_code;
    }

    public boolean isZHMBindable() {
        // Any state above 0 counts, so 1, 2 and 11 to 14 all make the feature bindable, including
        // the failed bank states 12 and 13.
        return bind_state > BindState.BIND_INVALID_STATE;
    }

    public void setBank_bind_info(BankBindInfoModel bank_bind_info) {
        this.bank_bind_info = bank_bind_info;
    }

    @Deprecated
    public void setBind_qr_code(boolean bind_qr_code) {
        this.bind_qr_code = bind_qr_code;
    }

    public void setBind_state(int bind_state) {
        this.bind_state = bind_state;
    }

    public void setDriver_info(DriverInfoModel driver_info) {
        this.driver_info = driver_info;
    }

    public void setOther_bind_info(OtherBindInfoModel other_bind_info) {
        this.other_bind_info = other_bind_info;
    }

    public void setQr_code_status(int qr_code_status) {
        this.qr_code_status = qr_code_status;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nested models with writeParcelable, which also accepts null fields, and keeps the
     * order the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeParcelable(driver_info, i);
        p.writeString(total_money);
        p.writeString(wx_name);
        p.writeString(wx_avatar);
        p.writeInt(bind_state);
        p.writeParcelable(bank_bind_info, i);
        p.writeParcelable(other_bind_info, i);
        p.writeByte((byte) (bind_qr_code ? 1 : 0));
        p.writeInt(qr_code_status);
    }

    /**
     * Bank card summary that hasBoundBank requires alongside state 14. Its Parcel form is three
     * strings, icon, number and name, in that order on both the read and the write side.
     */
    public static final class BankBindInfoModel implements Parcelable {

        public static final Creator<BankBindInfoModel> CREATOR = new Creator<BankBindInfoModel>() {
            @Override
            public BankBindInfoModel createFromParcel(Parcel p) {
                return new BankBindInfoModel(p);
            }

            @Override
            public BankBindInfoModel[] newArray(int i) {
                return new BankBindInfoModel[i];
            }
        };

        public String bank_icon;
        public String bank_no;
        public String bank_name;

        public BankBindInfoModel(Parcel p) {
            bank_icon = p.readString();
            bank_no = p.readString();
            bank_name = p.readString();
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel p, int i) {
            p.writeString(bank_icon);
            p.writeString(bank_no);
            p.writeString(bank_name);
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }
    }

    /**
     * WeChat or Alipay account summary that hasBoundWeChatOrAliPay requires alongside state 2.
     * Avatar and nickname are written as strings and other_type as an int, in the same order the
     * Parcel constructor reads them.
     */
    public static final class OtherBindInfoModel implements Parcelable {

        public static final Creator<OtherBindInfoModel> CREATOR = new Creator<OtherBindInfoModel>() {
            @Override
            public OtherBindInfoModel createFromParcel(Parcel p) {
                return new OtherBindInfoModel(p);
            }

            @Override
            public OtherBindInfoModel[] newArray(int i) {
                return new OtherBindInfoModel[i];
            }
        };

        /**
         * Source-only int constants, 1 for WeChat and 2 for Alipay; nothing in this class compares
         * other_type against them.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface BindType {
            int WECHAT = 1;
            int ALIPAY = 2;
        }

        public String avatar;
        public String nickname;
        public int other_type;

        public OtherBindInfoModel(Parcel p) {
            avatar = p.readString();
            nickname = p.readString();
            other_type = p.readInt();
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOther_type() {
            return other_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel p, int i) {
            p.writeString(avatar);
            p.writeString(nickname);
            p.writeInt(other_type);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOther_type(int other_type) {
            this.other_type = other_type;
        }
    }
}

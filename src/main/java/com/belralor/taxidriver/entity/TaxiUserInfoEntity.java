/*
 * Holds a user's profile: id, avatar, nickname, score, phone and ride statistics. Null-safe
 * getters return "" in place of null, and getSpeakNick turns digits in the nickname into Chinese
 * numerals for voice prompts. Parceling writes and reads nine fields in one fixed order;
 * phoneSuffix is not among them.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 运力用户详情
 *
 */

public class TaxiUserInfoEntity implements Parcelable {
    public String user_cid;
    public String avatar_url;
    public String nick_name;
    public String score;
    public int gender;
    public String phone_no;
    public String ride_num;
    public String completion_rate;
    public int contact_enable;

    /**
     * Set only through setPhoneSuffix and not carried through the parcel.
     */
    public String phoneSuffix;


    public String getCid() {
        // Returns "" instead of null so callers can use the value directly.
        return user_cid == null ? "" : user_cid;
    }

    public String getHead() {
        return avatar_url == null ? "" : avatar_url;
    }

    public String getNickName() {
        return nick_name == null ? "" : nick_name;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getPhoneSuffix() {
        return phoneSuffix;
    }

    public void setPhoneSuffix(String phoneSuffix) {
        this.phoneSuffix = phoneSuffix;
    }

    /** 语音播报用昵称：数字换成相应的汉字
     */
    public String getSpeakNick() {
        // An empty nickname returns "" through getNickName, so null never reaches the caller.
        if (TextUtils.isEmpty(nick_name)) {
            return getNickName();
        } else {
            String[] numberArray=new String[]{"零","一","二","三","四","五","六","七","八","九"};
            StringBuilder stringBuilder=new StringBuilder();
            // Each digit maps to its numeral by value and every other character is copied
            // unchanged. For example, "A12" becomes "A一二".
            for (int i=0;i<nick_name.length();i++){
                char c=nick_name.charAt(i);
                if (Character.isDigit(c)){
                    int value = Character.getNumericValue(c);
                    stringBuilder.append(numberArray[value]);
                }else {
                    stringBuilder.append(c);
                }
            }
            return stringBuilder.toString();
        }
    }

    public static final Creator<TaxiUserInfoEntity> CREATOR = new Creator<TaxiUserInfoEntity>() {
        @Override
        public TaxiUserInfoEntity createFromParcel(Parcel in) {
            return new TaxiUserInfoEntity(in);
        }

        @Override
        public TaxiUserInfoEntity[] newArray(int size) {
            return new TaxiUserInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, field for field.
        dest.writeString(this.user_cid);
        dest.writeString(this.avatar_url);
        dest.writeString(this.nick_name);
        dest.writeString(this.score);
        dest.writeInt(this.gender);
        dest.writeString(this.phone_no);
        dest.writeString(this.ride_num);
        dest.writeString(this.completion_rate);
        dest.writeInt(this.contact_enable);
    }

    public TaxiUserInfoEntity() {
    }

    public TaxiUserInfoEntity(Parcel in) {
        // Reads in the same order writeToParcel writes; phoneSuffix stays null after unparceling.
        this.user_cid = in.readString();
        this.avatar_url = in.readString();
        this.nick_name = in.readString();
        this.score = in.readString();
        this.gender = in.readInt();
        this.phone_no = in.readString();
        this.ride_num = in.readString();
        this.completion_rate = in.readString();
        this.contact_enable = in.readInt();
    }
}

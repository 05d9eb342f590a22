/*
 * Holds a driver's profile data for a personal page, carries it between Android components through
 * a Parcel, and builds styled two-line text for the joined-days and ride counts. Both count
 * getters turn an int into text and pass it to getPresentDataString with a unit and a label, and
 * it returns the finished styled text.
 */
package com.belralor.taxidriver.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import core.shared.app.font.NumberFontHelper;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.utils.CustomTypefaceSpan;

public class MyPageEntity implements Parcelable {
    public String avatar_url;//头像

    public String nick_name;//昵称

    public String company_name;//车企名称

    public int taxi_ride_num;//累计接单

    public int register_duration_time;//加入天数

    public int gender;

    public MyPageEntity(String avatar_url, String nick_name, String company_name, int taxi_ride_num, int register_duration_time, int gender) {
        this.avatar_url = avatar_url;
        this.nick_name = nick_name;
        this.company_name = company_name;
        this.taxi_ride_num = taxi_ride_num;
        this.register_duration_time = register_duration_time;
        this.gender = gender;
    }

    /**
     * 获取 加入天数
     */
    public SpannableStringBuilder getDurationTime(Context context, int colorType) {
        String customLine = String.valueOf(register_duration_time);

        // For example, register_duration_time 15 yields "15天" on the first line and "加入示例" on the
        // second.
        return getPresentDataString(customLine, "天", "加入示例", context, colorType);
    }

    /**
     * 获取 累计接单数量
     */
    public SpannableStringBuilder getRideNum(Context context, int colorType) {
        String customLine = String.valueOf(taxi_ride_num);
        return getPresentDataString(customLine, "单", "累积接单", context, colorType);
    }

    /**
     * Builds a large number in the number font, then the unit, then a newline and a label;
     * colorType 1 picks one color resource and any other value picks the other.
     */
    private SpannableStringBuilder getPresentDataString(String customLine, String lineName, String name, Context context, int colorType) {
        Typeface customFont = NumberFontHelper.getTypeface();
        CustomTypefaceSpan spanDataLine = new CustomTypefaceSpan(customLine, customFont);
        SpannableStringBuilder text = new SpannableStringBuilder(customLine);
        // The size is 24 in density-independent pixels, since the second argument is true.
        text.setSpan(new AbsoluteSizeSpan(24, true), 0, customLine.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(spanDataLine, 0, customLine.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The size and font spans end exclusively at the number's last character, so this appended
        // unit keeps normal size and font.
        text.append(lineName);
        Resources resources;
        int colorRes;
        // colorType 1 uses dark text, otherwise white
        if (colorType == 1) {
            resources = context.getResources();
            colorRes = R.color.color_34384a;
        } else {
            resources = context.getResources();
            colorRes = R.color.color_ffffff;
        }
        int color = resources.getColor(colorRes);
        // The color covers only the number and unit, because the newline and label are appended
        // afterwards and the exclusive end does not stretch over them.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.append("\n").append(name);
        return text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; changing one
        // order without the other would shift every value.
        dest.writeString(this.avatar_url);
        dest.writeString(this.nick_name);
        dest.writeString(this.company_name);
        dest.writeInt(this.taxi_ride_num);
        dest.writeInt(this.register_duration_time);
        dest.writeInt(this.gender);
    }

    public MyPageEntity(Parcel in) {
        this.avatar_url = in.readString();
        this.nick_name = in.readString();
        this.company_name = in.readString();
        this.taxi_ride_num = in.readInt();
        this.register_duration_time = in.readInt();
        this.gender = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MyPageEntity> CREATOR = new Creator<MyPageEntity>() {
        @Override
        public MyPageEntity createFromParcel(Parcel source) {
            return new MyPageEntity(source);
        }

        @Override
        public MyPageEntity[] newArray(int size) {
            return new MyPageEntity[size];
        }
    };
}

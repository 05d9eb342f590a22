/*
 * Holds a user's name and phone, a car number and a timestamp string, and builds two-line display
 * text from them: name over phone, and date over time.
 */
package com.belralor.taxidriver.entity;

import android.text.TextUtils;

import app.util3.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DrawOutInfoEntity {

    public String user_name;
    public String user_phone;
    public String draw_out_time;
    public String taxi_car_no;

    /**
     * Empty parts are skipped; if the name is empty but the phone is not, the result starts with a
     * newline before the phone.
     */
    public String getUserInfo() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(user_name)) {
            builder.append(user_name);
        }

        if (!TextUtils.isEmpty(user_phone)) {
            builder.append("\n");
            builder.append(user_phone);
        }

        return builder.toString();
    }

    public String getTime() {
        if (TextUtils.isEmpty(draw_out_time)) {
            return "";
        }

        // The constructor's pattern is replaced before any formatting, so only the two applied
        // patterns shape the output; parsing the raw string is left to DateTimeUtils.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        formatter.applyPattern("yyyy-MM-dd");
        String date = formatter.format(DateTimeUtils.parseDateTimeToMillis(draw_out_time)); // 日期

        formatter.applyPattern("HH:mm");
        String time = formatter.format(DateTimeUtils.parseDateTimeToMillis(draw_out_time)); // 时间

        // The same parsed instant is formatted twice, giving text in the form yyyy-MM-dd, a
        // newline, then HH:mm.
        return date + "\n" + time;
    }
}

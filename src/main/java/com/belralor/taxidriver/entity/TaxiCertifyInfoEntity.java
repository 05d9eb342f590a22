package com.belralor.taxidriver.entity;

import android.text.TextUtils;

/** The driver's certification data: person, licence, car, company and permit, and its state. */
public class TaxiCertifyInfoEntity implements java.io.Serializable {
    public int certify_state;
    public String uncertify_reason;
    public int allow_change;

    public String first_name;
    public String last_name;
    public int gender;
    public String id_card_no;
    public String get_license_date;
    public String license_img;

    public String car_no;
    public String car_owner;
    public String car_reg_date;
    public String car_license_img;
    public String car_photo;
    public String car_province_name;
    public String car_city_name;
    public int car_district_id;
    public int city_id;
    public int is_taxi_open;

    public int company_id;
    public String company_name;

    public String driver_permit_no;
    public String driver_permit_img;
    public String driver_permit_expiry_date;

    public String getCar_format_reg_date() {
        return formatDate(car_reg_date);
    }

    public String getGet_format_license_date() {
        return formatDate(get_license_date);
    }

    /** A date as yyyy-MM-dd: "20200315" and "2020-03-15 00:00:00" both give "2020-03-15". */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) return date;
        if (date.length() == 8 && TextUtils.isDigitsOnly(date)) {
            return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}

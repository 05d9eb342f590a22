/*
 * Holds one fee line with an amount and a description, which an optional secondary description can
 * extend.
 */
package com.belralor.taxidriver.entity;

import android.text.TextUtils;

public class FeeDetailEntity {
    public String money;
    public String desc;
    public String secDesc;


    public String getDesc() {
        // secDesc is appended only when it is non-null and non-empty, so desc "Base" with secDesc
        // "(night)" yields "Base(night)".
        if (!TextUtils.isEmpty(secDesc)){
            return desc+secDesc;
        }
        return desc;
    }
}

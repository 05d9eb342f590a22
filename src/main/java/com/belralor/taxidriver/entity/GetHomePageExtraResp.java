/*
 * Response with home page extras, plus accessors for the start-up ad that return null instead of
 * failing when parts are missing.
 */
package com.belralor.taxidriver.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetHomePageExtraResp extends BaseHttpResp {
    public HomeExtraEntity extra_info;

    /**
     * True only when the image URL is non-null and non-empty; a missing extra_info or startup_ad
     * also gives false.
     */
    public boolean isStartUpAdValid() {
        return !TextUtils.isEmpty(getStartUpAdImageUrl());
    }

    @Nullable
    public String getStartUpAdImageUrl() {
        // Both levels are checked, so a missing extra_info or startup_ad returns null rather than
        // throwing.
        if (extra_info != null && extra_info.startup_ad != null) {
            return extra_info.startup_ad.image_url;
        }
        return null;
    }

    @Nullable
    public String getStartUpAdUrl() {
        if (extra_info != null && extra_info.startup_ad != null) {
            return extra_info.startup_ad.ad_url;
        }
        return null;
    }
}

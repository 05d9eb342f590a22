/*
 * Holds the tracking address lists for an advertisement: exposure addresses, click addresses and
 * deep-conversion addresses. Each getter returns a new empty ArrayList when its field is null, so
 * callers can iterate without a null check. Items added to that empty list are not stored on the
 * object, because the field stays null.
 */
package com.belralor.taxidriver.entity;

import java.util.ArrayList;
import java.util.List;

public class AdMonitor {


    /**
     * 广告曝光、点击监测地址
     */
    public List<String> exposureUrlList;
    public List<String> clickUrlList;

    /**
     * 深度转化监测地址
     */
    public List<String> deepClikUrl;

    public List<String> getClickUrlList() {
        return clickUrlList == null ? new ArrayList<String>() : clickUrlList;
    }

    public List<String> getDeepClikUrl() {
        return deepClikUrl == null ? new ArrayList<String>() : deepClikUrl;
    }

    public List<String> getExposureUrlList() {
        return exposureUrlList == null ? new ArrayList<String>() : exposureUrlList;
    }

    public void setClickUrlList(List<String> clickUrlList) {
        this.clickUrlList = clickUrlList;
    }

    public void setDeepClikUrl(List<String> deepClikUrl) {
        this.deepClikUrl = deepClikUrl;
    }

    public void setExposureUrlList(List<String> exposureUrlList) {
        this.exposureUrlList = exposureUrlList;
    }


}

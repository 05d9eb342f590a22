/*
 * Response model holding the list of squared ad entries for the My tab.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class MyTabAdsResp extends BaseHttpResp {
    public List<AdEntity> squared_ads;
}

/*
 * Six AdEntity slots: five named for voice ads and one start-up ad, which GetHomePageExtraResp
 * reads.
 */
package com.belralor.taxidriver.entity;

public class HomeExtraEntity {
    public AdEntity arrive_voice_ad;
    public AdEntity cancel_voice_ad;
    public AdEntity out_voice_ad;
    public AdEntity pay_voice_ad;
    public AdEntity pickup_voice_ad;
    public AdEntity return_voice_ad;
    /* 开屏广告*/
    public AdEntity startup_ad;
}

/*
 * Holds the app-wide configuration as public fields, with one computed accessor. The nested
 * IMConfigEntity groups the IM timing and location settings, and ApConfigItemEntry pairs a host id
 * with a list of URIs; the outer object keeps a list of those entries in ap_config.
 * getAvailableSCTXSDK is the only method that reads outside state: it prefers the navigation
 * choice stored in UserSession and falls back to this config's default_nav when the session value
 * is 0.
 */
package com.belralor.business.entity;

import app.common2.UserSession;

import java.io.Serializable;
import java.util.List;

/**
 * 公共配置项
 */
public class CommonConfigEntity {
    /**
     * Nested holder for the IM settings; every member is an int, so any value never assigned reads
     * as 0.
     */
    public static class IMConfigEntity {

        public int enable;

        public int report_location_freq;

        public int reconnect_duration;

        public int heart_beat_freq;

        public int position_change_thresh;

        public int collect_location_freq;

    }
    //IM配置
    public IMConfigEntity im_config;

    public String logo_url;

    /**
     * 最小提现金额
     */
    public String min_withdraw_amount;

    /**
     * 版本号
     */
    public int version;

    /**
     * 用户协议url
     */
    public String user_agree_html;

    /**
     * 用户协议版本
     */
    public String user_agree_version;

    /**
     * 用户协议更新日期
     */
    public String user_agree_updateDate;

    /**
     * 用户协议弹窗
     */
    public UserAgreeEntity user_agree_dialog;

    public int ad_represent_thresh;

    /**
     * 大额支付阈值(单位1元)
     */
    public int large_amount_payment_yuan;

    /**
     * 司机评价标签
     */
    public List<String> review_tags;

    public String ridehis_begintime;
    public String balancehis_begintime;

    /**
     * 微信公众号
     */
    public String official_wechat_account;

    /**
     * 人脸识别方式
     */
    public int face_verify_method;

    /**
     * 需要人脸识别的动作
     */
    public String face_verify_actions;

    /**
     * 驾驶证示例照片
     */
    public String driver_license_example_url;

    /**
     * 驾驶证示例说明
     */
    public String driver_license_example_desc;

    /**
     * 行驶证示例照片
     */
    public String car_license_example_url;

    /**
     * 行驶证示例说明
     */
    public String car_license_example_desc;

    /**
     * 车辆照片示例照片
     */
    public String car_photo_example_url;

    /**
     * 车辆照片示例说明
     */
    public String car_photo_example_desc;

    /**
     * 网易apm总开关
     */
    public int netease_apm_open;

    /**
     * 积分-行为得分
     */
    public int action_score_total;

    /**
     * 司机仪表照片申请示例说明
     */
    public String driver_permit_example_url;
    public String driver_permit_example_desc;

    /**
     * 默认导航
     */
    public int default_nav;

    public int sctx_pick_passenger_strategy;
    /**
     * Both bid gray times are doubles preset to 0, so they stay 0 unless something assigns them.
     */
    public double bid_gray_time_self = 0;
    public double bid_gray_time_other = 0;
    /**
     * Defaults to 600 rather than 0; this value stays unless a later assignment replaces it.
     */
    public int thermo_report_timeInterval = 600;
    /**是否开启自动出价开关*/
    public int enable_autobidding;

    /**
     * Null until assigned; each entry gives one host id with its own list of URIs.
     */
    public List<ApConfigItemEntry> ap_config;

    public String hongbao_icon;

    /**
     * Serializable, unlike the outer class, so an entry can be serialized on its own; the getters
     * and setters only mirror the two public fields.
     */
    public static class ApConfigItemEntry implements Serializable{
        public String  host_id;
        public List<String> uris;

        public String getHost_id() {
            return host_id;
        }

        public void setHost_id(String host_id) {
            this.host_id = host_id;
        }

        public List<String> getUris() {
            return uris;
        }

        public void setUris(List<String> uris) {
            this.uris = uris;
        }
    }

    /**防欺诈SDK总开关*/
    public int anti_fraud_sdk_close;

    public int home_square_enable;

    public int pkg_ride_enable;

    public int RadioSettings_BeckonOrderEnable;

    public int user_close_account_open;  //注销账号是否打开

    public int taxi_pref_enable; //群呼是否开启长期屏蔽

    public int taxi_pref_interval_days;  //判断长期屏蔽的天数

    public int heat_broadcast_enable; //是否展示热力播报

    public int offline_ad_report_enable ;  //线下业务广告是否开启自动上报

    public int available_sctx_sdk;

    /**
     * A session value of 0 counts as unset, so default_nav from this config is used instead. For
     * example, session 0 with default_nav 2 gives 2, and session 1 gives 1 whatever default_nav
     * holds. The session value is read twice through UserSession.getInstance().
     */
    public int getAvailableSCTXSDK(){
        return UserSession.getInstance().getDefaultNav() == 0?default_nav:UserSession.getInstance().getDefaultNav();
    }
}

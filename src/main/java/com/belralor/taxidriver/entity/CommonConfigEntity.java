package com.belralor.taxidriver.entity;

import app.common2.UserSession;

import java.util.List;

public class CommonConfigEntity {
    public int version;
    public int available_sctx_sdk;// 可用同行标准服务 sdk
    public int default_nav;// 客户端默认导航
    public List<String> review_tags;
    public String official_wechat_account;//公众号
    public int netease_apm_open;
    public int large_amount_payment_yuan;// 大额支出
    public String car_license_example_desc;
    public String car_license_example_url;
    public String driver_license_example_url;
    public String driver_license_example_desc;
    public String driver_permit_example_url;
    public String driver_permit_example_desc;
    public String car_photo_example_url;
    public String car_photo_example_desc;
    public int taxi_pref_interval_days;// 接单偏好展示间隔天数
    public int taxi_pref_enable;// 接单偏好是否可用
    public String min_withdraw_amount;
    public String balancehis_begintime;
    public String ridehis_begintime;
    public int face_verify_method;// 保活校验方法
    public int enable_autobidding;//是否启用自动抢单
    public String logo_url; // 计价服务名称的 logo
    public String hongbao_icon;//红包icon
    public int ad_represent_thresh;// 广告曝光阈值
    public IMConfigEntity im_config;//IM服务配置信息
    public int baidu_yingyan_enable; //是否启用百度轨迹上报
    public int home_square_enable;//车主工作台活动模块开关
    public int pkg_ride_enable;//是否支持拼车

    /**
     * A nonzero navigation choice from UserSession takes precedence. Zero means no choice was
     * made, so default_nav is returned. available_sctx_sdk is not read here.
     */
    public int getAvailableSCTXSDK() {
        if (UserSession.getInstance().getDefaultNav() == 0) {
            return default_nav;
        } else {
            return UserSession.getInstance().getDefaultNav();
        }
    }

}

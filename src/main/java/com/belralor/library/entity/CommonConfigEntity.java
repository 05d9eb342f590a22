/*
 * Holds app-wide configuration values as public fields, most of them read directly by callers,
 * with nested types for access-point entries and IM settings. getAvailableSCTXSDK derives a
 * navigation choice from the user session and default_nav, and IMConfigEntity.DAFAULT builds a
 * preset IM configuration.
 */
package com.belralor.library.entity;

import app.common2.UserSession;

import java.io.Serializable;
import java.util.List;

public class CommonConfigEntity {
    public int homepage_heat_broadcast_enable; // 首页广播开关，0-关闭；１－开启
    public double bid_gray_time_self;//	司机可以看到抢单按钮提示的时间
    public double bid_gray_time_other;//	司机可以看到二级队列的抢单倒计时的时间
    public List<String> review_tags;
    public String dynamic_app_icon;
    public String official_wechat_account;
    public String bid_action_score_enable;

    public String user_agree_html;		// 用户协议Ｈ５　全显示展示
    public String user_agree_version;	// 用户协议版本更新，前端判断是否更新用于按需显示
    public String user_agree_updateDate;	// 用户协议更新日期

    @Deprecated
    public UserAgreeEntity user_agree_dialog;   // 顶部弹窗对话框

    public String[] close_not_reasons;		// 未成功接单时，顾客取消原因

    public String[] close_lose_list;		//司机已经接过单，顾客取消原因

    public int available_sctx_sdk;	//0:百度，1: 高德
    public int version;

    public int getAvailableSCTXSDK() {
        // Prefers the navigation choice stored in UserSession and falls back to default_nav only
        // when that value is 0. Example: a session value of 0 with default_nav 1 gives 1, while a
        // session value of 2 gives 2 whatever default_nav holds. available_sctx_sdk is not read
        // here.
        return UserSession.getInstance().getDefaultNav() == 0 ?default_nav: UserSession.getInstance().getDefaultNav();
    }

    public int action_score_total;		//取消接单奖励站好分最大值
    // 默认导航
    public int default_nav;

    // 首页营销按钮活动图片
    public String hongbao_icon;

    // 接入点配置
    public List<ApConfigItemEntry> ap_config;

    /**
     * Serializable, while the enclosing class is not. Each entry pairs a host_id with its list of
     * uris.
     */
    public static class ApConfigItemEntry implements Serializable {
        public String host_id;
        public List<String> uris;

        public String getHost_id() {
            return host_id;
        }

        public List<String> getUris() {
            return uris;
        }

        public void setHost_id(String host_id) {
            this.host_id = host_id;
        }

        public void setUris(List<String> uris) {
            this.uris = uris;
        }
    }

    /**
     * Null unless assigned; DAFAULT can supply a preset instance.
     */
    public IMConfigEntity im_config;

    /**
     * IM timing and reporting settings. enable is an int flag, read through isEnable.
     */
    public static class IMConfigEntity {
        public int collect_location_freq;
        public int enable;
        public int heart_beat_freq;
        public int position_change_thresh;
        public int reconnect_duration;
        public int report_location_freq;

        // 默认IM配置
        public static IMConfigEntity DAFAULT() {
            IMConfigEntity entity = new IMConfigEntity();
            entity.enable = 1;
            entity.heart_beat_freq = 120;
            entity.report_location_freq = 20;
            entity.position_change_thresh = 0;
            entity.reconnect_duration = 10;
            return entity;
        }

        public boolean isEnable() {
            // Only exactly 1 counts as enabled; 0, 2 or any other value returns false.
            return enable == 1;
        }
    }

    public int offline_ad_report_enable;
    public int ad_represent_thresh;
    public int pkg_ride_enable;
    public int user_close_account_open;

    public int large_amount_payment_yuan;
    public String arrive_end_location_audio_realtime_pay_online;//	终点付款提醒-实时-即时模式-在线付audio
    public String arrive_end_location_audio_realtime_pay_offline;//	终点付款提醒-实时-即时模式-线下现金/微信audio
    public String arrive_end_location_audio_realtime_pay_allline;//	终点付款提醒-实时-即时模式-全在线audio
    public String arrive_end_location_audio_furture_pay_online;//	终点付款提醒-实时-提前模式-在线付audio
    public String arrive_end_location_audio_furture_pay_offline;//	终点付款提醒-实时-提前模式-线下现金/微信audio
    public String arrive_end_location_audio_furture_pay_allline;//	终点付款提醒-实时-提前模式-全在线audio
    public String arrive_start_location_audio_realtime;
    public String arrive_start_location_audio_furture;
    public String to_start_location_audio_furture;
    public String to_end_location_audio_realtime;
    public String to_end_location_audio_furture;
    public String automatic_driver_arrived_audio_realtime;
    public String automatic_driver_arrived_audio_furture;
    public String bid_success_audio_realtime;
    public String bid_success_audio_furture;
    public String enter_back_warn_audio;
    public String arrive_end_location_audio_yangzhao_pay_online;
    public String arrive_end_location_audio_yangzhao_pay_offline;
    public String arrive_end_location_audio_yangzhao_pay_allline;

    public String arrive_start_location_audio_yangzhao;
    public String to_end_location_audio_yangzhao;
    public String bid_success_audio_yangzhao;

    public int enable_autobidding;
    public String logo_url;
    public int baidu_yingyan_enable;//是否启用百度鹰眼sdk
    public int netease_apm_open;//是否开启网易云信APM统计信息
    public int heat_broadcast_enable;
    /**
     * Keeps 600 unless another value is assigned.
     */
    public int thermo_report_timeInterval = 600;	//定位上报间隔时间
    public int home_square_enable;

    // 余额提现
    public String min_withdraw_amount;

    // 收支明细和历史记录分开的时间
    public String balancehis_begintime;
    public String ridehis_begintime;

    // 人脸识别侦测配置
    // 是否检测 0-不需要检测 1=检测
    public int face_verify_method;

    // 检测项目 1=眨眨眼 2=摇摇头 4=张张嘴(默认是1) 要检测多个,可以写1,2,4相加
    public String face_verify_actions;

    public int anti_fraud_sdk_close;

    public int taxi_pref_enable;
    public int taxi_pref_interval_days;

    public String car_photo_example_url;
    public String car_photo_example_desc;
    public String car_license_example_url;
    public String car_license_example_desc;
    public String driver_permit_example_url;
    public String driver_permit_example_desc;
    public String driver_license_example_url;
    public String driver_license_example_desc;

    public int RadioSettings_BeckonOrderEnable;			//招手

    public String RadioSettings_HelpOldText;

    public String RadioSettings_HelpOldAlertTitleText;		//帮忙弹窗标题

    public String RadioSettings_NormalHelpOldAlertText;		//普通单。帮忙弹窗文案

    public String RadioSettings_QuestionHelpOldAlertText;	//司机问答单。帮忙弹窗文案

    public String RadioSettings_LoveQueueHelpOldAlertText;	//准点约。帮忙弹窗文案

    public int sctx_route_update_enable; // 借乘时是否实时绘制车辆轨迹  0：自绘        1：sdk绘制
    public int	sctx_pick_passenger_strategy ;

}

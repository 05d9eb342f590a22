/*
 * Holds a driver's dispatch preferences as integer switches and limits, mostly 0 for off and 1 for
 * on, and turns them into boolean checks for callers. Most boolean helpers compare a field with
 * exactly 1, so any other value reads as off; isShowSpecialOfferRide also accepts 2 and
 * isHelpOldManAvailable tests only for -1. clone makes a shallow copy: primitive fields are
 * independent, but sameway_point is shared between original and copy.
 */
package com.belralor.taxidriver.entity;

/**
 * 个性化调度接单偏好设置
 */
public class DriverDispatchProfileEntity implements Cloneable {

    public static final int MONITOR_PREFER_ALL = 0;
    public static final int MONITOR_PREFER_ADVANCE = 1;
    public static final int MONITOR_PREFER_REALTIME = 2;

    public int listen_out; //司机听单声音设置 0关闭，1开启
    public int listen_return; // 司机返程听单声音设置 0关闭，1开启
    public int listen_sameway; // 司机同路听单声音设置 0关闭，1开启
    public int sameway_dispatch_num; // 出发位置，当日最大出车数
    public int return_dispatch_num; // 返程位置，最大可接单数
    public int sameway_level; // 同路接单偏好，1.积极 2.适度 3.最少
    public int help_oldman_switch = -1; // 扶老爱幼开关，0为关；1为开；-1为未设置
    @Deprecated
    public int listen_range = 1; //范围，自动抢单距离
    /**
     * Defaults to 1000; isListenRangeTooSmall treats 1500 or less as too small, so the default
     * itself counts as small.
     */
    public int listen_range_distance = 1000; //范围，自动抢单距离
    /**
     * Object reference, so a clone shares this point with the original and edits to it show in
     * both.
     */
    public MapPointEntity sameway_point; // 司机同路偏好目的地
    @Deprecated
    public int together_switch;  //拼成单（动态拼）开关：0为关；1为开
    public int together_switch_v2; //拼成单（静态拼）开关：0为关；1为开
    public int thermo_report;//行车轨迹上报，0关闭 1开启
    public int beckon_taxi_switch;//招手停开关：0为关；1为开

    //特惠接单偏好，0, 1, 2代表关，开和强制接
    public int discount_listen_switch;
    /**
     * 是否启用系统调度：0为关闭 1为开启
     */
    public int system_dispatch_switch;
    //混行拼：0为关；1为开
    public int together_dispatch_switch;
    // 混行拼-实时开关,0,1
    public int together_listen_realtime_switch;
    // 混行拼-预约开关
    public int together_listen_booked_switch;
    // 混行拼-接单范围,1500m为小范围
    public int together_listen_range_distance;
    // 混行拼-用于控制是否展示混行拼入口（设置后首页入口展示，否则不展示）
    public int show_together;

    // [偏好模式：司机设置 '优先级顺序' 的开关]：0为关闭 1使用预约 2使用实时
    public int prefer_type;
    // [聊天接单/自动抢单：司机设置 '接收范围' 的开关]：0均接收 1近期 2特远
    public int listen_type;
    /**
     * 自动抢单 0 未开启 1开启
     */
    public int auto_bidding;



    @Override
    public DriverDispatchProfileEntity clone() {
        try {
            // Object.clone copies every field value; because the class implements Cloneable, this
            // call does not throw.
            return (DriverDispatchProfileEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Callers would get null only if cloning were refused, which implementing Cloneable rules
        // out.
        return null;
    }

    /**
     * Only -1 means unset; 0 and 1 both count as available, so this says nothing about whether the
     * switch is on.
     */
    public boolean isHelpOldManAvailable() {
        return help_oldman_switch != -1;
    }

    /**
     * Inclusive bound: 1500 gives true, 1501 gives false, and the default 1000 gives true.
     */
    public boolean isListenRangeTooSmall() {
        return listen_range_distance <= 1500;
    }

    public int getDiscount_listen_switch() {
        return discount_listen_switch;
    }

    public void setDiscount_listen_switch(int discount_listen_switch) {
        this.discount_listen_switch = discount_listen_switch;
    }

    /**
     * Only 1 counts; the forced value 2 gives false here.
     */
    public boolean isSpecialOfferRideSelected() {
        return discount_listen_switch == 1;
    }

    /**
     * True for 1 or 2, false for 0 or any other code, so the forced mode still shows the option.
     */
    public boolean isShowSpecialOfferRide() {
        return isSpecialOfferRideSelected() || discount_listen_switch == 2;
    }

    /**
     * 1 is on; 0 and any other value are off.
     */
    public boolean isSystemDispatchSwitch() {
        return system_dispatch_switch == 1;
    }
    public int getTogether_dispatch_switch() {
        return together_dispatch_switch;
    }

    public int getTogether_switch_v2() {
        return together_switch_v2;
    }

    public void setTogether_dispatch_switch(int together_dispatch_switch) {
        this.together_dispatch_switch = together_dispatch_switch;
    }
    /**
     * The entry shows only for exactly 1; 0 or any other value hides it.
     */
    public boolean isTogetherRideModuleShow(){
        return  show_together == 1;
    }

    public int getShow_together() {
        return show_together;
    }

    public void setShow_together(int show_together) {
        this.show_together = show_together;
    }

    /**
     * Only exactly 1 enables dispatch; other values read as off.
     */
    public boolean isTogetherRideDispatchEnable() {
        return together_dispatch_switch == 1;
    }
    public int getTogether_listen_range_distance() {
        return together_listen_range_distance;
    }

    public void setTogether_listen_range_distance(int together_listen_range_distance) {
        this.together_listen_range_distance = together_listen_range_distance;
    }

    public int getTogether_listen_realtime_switch() {
        return together_listen_realtime_switch;
    }

    /**
     * Only exactly 1 counts as enabled.
     */
    public boolean isTogetherRealTimeRideEnable(){
        return together_listen_realtime_switch == 1;
    }

    public void setTogether_listen_realtime_switch(int together_listen_realtime_switch) {
        this.together_listen_realtime_switch = together_listen_realtime_switch;
    }

    public int getTogether_listen_booked_switch() {
        return together_listen_booked_switch;
    }

    public void setTogether_listen_booked_switch(int together_listen_booked_switch) {
        this.together_listen_booked_switch = together_listen_booked_switch;
    }

    /**
     * Only exactly 1 counts as enabled, matching the realtime check above.
     */
    public boolean isTogetherBookRideEnable(){
        return together_listen_booked_switch == 1;
    }


    public void setTogether_switch_v2(int together_switch_v2) {
        this.together_switch_v2 = together_switch_v2;
    }


}

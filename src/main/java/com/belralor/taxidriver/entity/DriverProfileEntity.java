/*
 * Holds a location, name and time, and builds two Chinese prompt strings from left_change_num and
 * search_scale; for example left_change_num 2 yields a tip ending in 2次.
 */
package com.belralor.taxidriver.entity;

public class DriverProfileEntity {

    public String search_scale;
    public String lon;
    public String name;
    public String lat;
    public String time;
    public int left_change_num;

    public String getModifyTip() {
        return "今天您还可以修改" + left_change_num + "次";
    }

    public String getTip() {
        return "设置仅听出车预约单时，系统将为您推送出车时间前后" + search_scale + "小时出发的订单";
    }
}

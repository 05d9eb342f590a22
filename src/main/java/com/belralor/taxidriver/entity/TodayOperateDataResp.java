package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.TimeUtil;

/**
 * Today's operating figures. Income and score values stay as strings as received.
 */
public class TodayOperateDataResp extends BaseHttpResp {

    public String today_income;
    public int today_online_mins;
    public int today_online_num;
    public int today_serve_num;
    public String center_operate_title;
    public String center_operate_value;
    public String recent_orange_score;
    public String orange_detail_url; //橙色状态明细h5地址
    public int orange_star_status; //橙色状态类型

    /**
     * Formats today_serve_num as text. A zero count gives "0", never null.
     */
    public String getServerNum() {
        return String.valueOf(today_serve_num);
    }

    /** Online time today in hours with one decimal, e.g. 100 minutes gives "1.7". */
    public String getOnlineTime() {
        return TimeUtil.min2Hour(today_online_mins);
    }

    public String getOrangeProcess() {
        return recent_orange_score;
    }

    public String getToday_income() {
        return today_income;
    }
}

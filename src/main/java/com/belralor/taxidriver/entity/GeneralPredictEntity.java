package com.belralor.taxidriver.entity;

import app.util3.DateTimeUtils;

import java.util.Locale;

/**
 *可接单时段
 */
public class GeneralPredictEntity{
    public int num=0;
    public String time; //时间段

    /**
     * Returns "现在" when the extracted value equals the current hour as two digits. Otherwise it
     * returns that value followed by "时".
     */
    public String getTime(){
        String ret="";
        if(String.format(Locale.US,"%02d",DateTimeUtils.getCurrentHour()).equals(DateTimeUtils.extractDayOfMonth(time))){
            ret="现在";
        }else{
            ret=DateTimeUtils.extractDayOfMonth(time)+"时";
        }
        return ret;
    }
}

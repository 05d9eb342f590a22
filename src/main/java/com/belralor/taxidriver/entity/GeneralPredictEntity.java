/*
 * One forecast slot holding a count, starting at 0, and a time string.
 */
package com.belralor.taxidriver.entity;

import app.util3.DateTimeUtils;

/**
 *可接单时段
 */
public class GeneralPredictEntity{
    public int num=0;
    public String time; //时间段

    /**
     * Compares the current hour, as text, with DateTimeUtils.extractDayOfMonth(time); equal gives
     * 现在, otherwise the extracted value followed by 时.
     */
    public String getTime(){
        String ret="";
        if(String.valueOf(DateTimeUtils.getCurrentHour()).equals(DateTimeUtils.extractDayOfMonth(time))){
            ret="现在";
        }else{
            ret=DateTimeUtils.extractDayOfMonth(time)+"时";
        }
        return ret;
    }
}

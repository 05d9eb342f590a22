/*
 * Stores one destination history entry through LitePal: a short and a long address, latitude and
 * longitude kept as strings, a time and a source type, all set by the single constructor.
 */
package com.belralor.taxidriver.db.sqlentity;

import org.litepal.crud.LitePalSupport;

public class SameWayHistory extends LitePalSupport {
    public String shortAddress;//!< 终点短地址
    public String longAddress;//!< 终点长地址
    public String latitude;//!< 纬度
    public String longitude;//!< 经度

    public long time;
    public int fromType = 0 ;

    public SameWayHistory( String shortAddress, String longAddress, String latitude, String longitude, long time, int fromType) {
        this.shortAddress = shortAddress;
        this.longAddress = longAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.fromType = fromType;
    }
}

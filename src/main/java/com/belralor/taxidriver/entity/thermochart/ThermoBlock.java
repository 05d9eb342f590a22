/*
 * Carries one heat-map grid cell as plain data: its hexagon geometry, cell id, area name, center
 * coordinates as strings, heat level and update time, all set once by the constructor.
 */
package com.belralor.taxidriver.entity.thermochart;

import androidx.annotation.NonNull;

public class ThermoBlock {
    // 网格区块几何信息
    public Hexagon hexagon;
    public String net_id;
    // 区域名称
    public String net_address;
    // 网格中心经度
    public String point_address_lon;
    // 网格中心纬度
    public String point_address_lat;
    // 区块热力等级
    public int hot_level;
    // 热力更新时间
    public String update_time;

    public ThermoBlock( Hexagon hexagon,String net_id, String net_address ,String point_address_lon,String point_address_lat,int hot_level, String update_time) {
        this.hexagon = hexagon;
        this.net_id = net_id;
        this.net_address = net_address;
        this.point_address_lon = point_address_lon;
        this.point_address_lat = point_address_lat;
        this.hot_level = hot_level;
        this.update_time = update_time;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a Chinese log line from the id, center coordinates, heat level and update time;
        // the geometry and area name are left out.
        return "当前热力区块信息, 网格 id :"+this.net_id+",经度:"+point_address_lon+",纬度:"+point_address_lat+",热力等级:"+hot_level+",更新时间:"+update_time;
    }
}

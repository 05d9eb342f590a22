/*
 * Weather response whose payload is a nested entity of four strings. Both levels keep fixed
 * serialVersionUIDs. The nested class is static, so serializing it never pulls in an outer
 * instance.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.io.Serializable;

public final class WeatherInfoResp extends BaseHttpResp {

    public static final long serialVersionUID = -5156786623254967857L;

    public WeatherEntity data;

    public WeatherEntity getData() {
        return data;
    }

    public void setData(WeatherEntity data) {
        this.data = data;
    }

    /**
     * Every value, temperature included, is a string, so no units are applied and no parsing
     * happens here.
     */
    public final static class WeatherEntity implements Serializable {

        public static final long serialVersionUID = -5760504950818890928L;
        public String temperature;
        // 风向
        public String windDir;
        //风力等级
        public String windLevel;
        // 气象状态
        public String condition;

        public String getCondition() {
            return condition;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }
    }
}

/*
 * Wraps one weather entity. getWeatherInfo returns the field unchanged, so it is null when the
 * server left it out.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 获取天气信息的server响应数据
 */
public final class WeatherDataResp extends BaseHttpResp {
    public static final long serialVersionUID = 561381276877037522L;

    public CarPageWeatherEntity weather_info;

    public CarPageWeatherEntity getWeatherInfo() {
        return weather_info;
    }
}

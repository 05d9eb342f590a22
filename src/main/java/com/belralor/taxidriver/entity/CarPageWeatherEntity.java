package com.belralor.taxidriver.entity;

import java.util.Locale;

/**
 * 天气信息
 */
public final class CarPageWeatherEntity {
    /**
     * Temperatures in ℃ default to 0 when absent. String fields may be null.
     */
    public int temperature_min;
    public int temperature_max;
    public String detail_url;
    public String voice_message;
    public String weather_img_url;
    public String weather_text;
    public String air_quality;
    public int aqi;
    public String suggest_detail;
    public int temperature_now;

    /**
     * 当前温度
     * @return 当前温度
     */
    public int getTemperatureNow() {
        return temperature_now;
    }

    /**
     * 温度范围
     * @return 格式化后的温度范围
     */
    public String getTemperatureRangeString() {
        // Formats the range with the default locale's digits. For example, min 3 and max 12 give
        // "3~12℃".
        return String.format(Locale.getDefault(), "%d~%d℃", temperature_min, temperature_max);
    }

    /**
     * 最低温度（℃）
     * @return 最低温度
     */
    public int getTemperatureMin() {
        return temperature_min;
    }

    /**
     * 最高温度（℃）
     * @return 最高温度
     */
    public int getTemperatureMax() {
        return temperature_max;
    }

    /**
     * 详情页h5
     * @return 详情页
     */
    public String getDetailUrl() {
        return detail_url;
    }

    /**
     * 天气语音播报文案
     * @return 天气语音播报文案
     */
    public String getVoiceMessage() {
        return voice_message;
    }

    /**
     * 天气小图标
     * @return 天气小图标
     */
    public String getWeatherImgUrl() {
        return weather_img_url;
    }

    /**
     * 文字展示的天气：如大雨、小雨
     * @return 文字展示的天气：如大雨、小雨
     */
    public String getWeatherText() {
        return weather_text;
    }

    /**
     * 空气质量：如良、中
     * @return 空气质量：如良、中
     */
    public String getAirQuality() {
        return air_quality;
    }

    /**
     * aqi指数 :如7
     * @return aqi指数
     */
    public int getAqi() {
        return aqi;
    }

    /**
     * 天气提醒：如雨天行车注意路滑
     * @return 天气提醒
     */
    public String getSuggestDetail() {
        return suggest_detail;
    }
}

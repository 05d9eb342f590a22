/*
 * Service numbers that route incoming IM messages to modules: 6 for location, 5 for order
 * monitoring.
 */
package com.belralor.taxidriver.im;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 服务号
 */

public interface ServiceType {
    int IM_LOCATION = 6;//获取经纬度经纬度
    int IM_MONITOR_ORDER = 5;



    @Retention(RetentionPolicy.SOURCE)
    @interface MessageType{}
}

package com.tencent.navix.api.model;

/**
 * 昼夜模式
 */
public enum NavDayNightMode {
    DAY, // 白天
    NIGHT, // 夜晚
    /**
     * AUTO exists only as a mode. The style actually applied is DAY or NIGHT.
     */
    AUTO, // 自动
}

package com.tencent.navix.api.model;

/**
 * 实际地图样式
 */
public enum NavDayNightStatus {
    /**
     * There is no AUTO here, because this holds the resolved style, not the requested mode.
     */
    DAY, // 白天
    NIGHT, // 夜晚
}

package com.evterix.dordetec.entity;

/**
 * 路线规划偏好
 */
public enum RoutePlanPreference {
    /**
     * Only one preference can be chosen at a time. Values cannot be combined.
     */
    DEFAULT, // 默认
    DISTANCE, // 距离优先
    NO_TOLL // 不走高速
}

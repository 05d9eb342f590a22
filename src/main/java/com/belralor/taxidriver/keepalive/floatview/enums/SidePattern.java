/*
 * Fifteen constants in three groups: fixed sides, AUTO_ variants and RESULT_ variants; no
 * behaviour is attached to them in this enum.
 */
package com.belralor.taxidriver.keepalive.floatview.enums;

/**
 * 悬浮窗停靠边的模式
 */
public enum SidePattern {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE,
}

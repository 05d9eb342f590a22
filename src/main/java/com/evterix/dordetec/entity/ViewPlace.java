/*
 * Names the four sides where a control can be placed.
 */
package com.evterix.dordetec.entity;

/**
 * 控件位置枚举类
 */
public enum  ViewPlace {
        TOP, RIGHT, LEFT, BOTTOM,
}

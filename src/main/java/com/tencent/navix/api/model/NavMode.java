/*
 * Navigation camera modes whose value is their position in the declaration.
 */
package com.tencent.navix.api.model;

/**
 * 导航模式
 */
public enum NavMode
    implements NavEnum<Integer> {
    /**
     * 跟随态 3D：车头向上
     */
    MODE_3D_TOWARDS_UP,

    /**
     * 跟随态 2D：头向北
     */
    MODE_2D_TOWARDS_NORTH,

    /**
     * 路线概览
     */
    MODE_OVERVIEW,

    /**
     * 剩余路线全览
     */
    MODE_REMAINING_OVERVIEW,
    ;

    @Override
    public Integer asValue() {
        // The value is the ordinal, so reordering the constants changes their values; for example,
        // MODE_OVERVIEW is 2.
        return ordinal();
    }
}

/*
 * Names the two ways a waypoint counts as reached, each tied to a fixed int code (0 or 1) that
 * asValue returns boxed.
 */
package com.tencent.navix.api.model;

/** 到达途经地的方式 */
public enum NavWaypointArriveMode implements NavEnum<Integer> {
    // @formatter:off
    /** 自动到达 */
    Automatically(0),
    /** 手动到达 */
    Manually(1);
    // @formatter:on

    public final int value;

    NavWaypointArriveMode(int value) {
        this.value = value;
    }

    @Override
    public Integer asValue() {
        return value;
    }
}

/*
 * Holds two immutable distance thresholds in meters, one for arriving at the destination and one
 * for being off route near it, and builds them through a mutable Builder. A Builder starts at 30
 * and 200 meters, or copies both values from an earlier config so that one can be changed while
 * the other is kept. Setters chain, and build() snapshots the current values. The two radii are
 * stored independently and as given: setting one never adjusts the other, and no range check is
 * made.
 */
package com.tencent.navix.api.config;

/**
 * 到达目的地配置
 */
public class DestArriveConfig {

    /**
     * 到达目的地距离阈值，单位：米
     */
    public final int radiusOfDestArrive;

    /**
     * 偏离目的地距离阈值，单位：米
     */
    public final int radiusOfDestOffRoute;

    /**
     * Direct construction skips the 30 and 200 meter defaults, so both radii must be supplied.
     */
    public DestArriveConfig(int radiusOfDestArrive, int radiusOfDestOffRoute) {
        this.radiusOfDestArrive = radiusOfDestArrive;
        this.radiusOfDestOffRoute = radiusOfDestOffRoute;
    }

    /**
     * 创建[DestArriveConfig]对象构造器
     *
     * @return [DestArriveConfig]对象构造器
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * 创建[DestArriveConfig]对象构造器
     *
     * @param config 历史配置
     * @return [DestArriveConfig]对象构造器
     */
    public static Builder builder(DestArriveConfig config) {
        // Null falls back to the defaults. For example,
        // builder(old).setRadiusOfDestArrive(50).build() keeps old's off-route radius.
        return new Builder(config);
    }

    /**
     * @see DestArriveConfig#radiusOfDestArrive
     */
    public int getRadiusOfDestArrive() {
        return radiusOfDestArrive;
    }

    /**
     * @see DestArriveConfig#radiusOfDestOffRoute
     */
    public int getRadiusOfDestOffRoute() {
        return radiusOfDestOffRoute;
    }

    /**
     * [DestArriveConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see DestArriveConfig#radiusOfDestArrive
         */
        public int radiusOfDestArrive = 30;
        /**
         * @see DestArriveConfig#radiusOfDestOffRoute
         */
        public int radiusOfDestOffRoute = 200;

        public Builder(DestArriveConfig historyConfig) {
            if (null != historyConfig) {
                this.radiusOfDestArrive = historyConfig.radiusOfDestArrive;
                this.radiusOfDestOffRoute = historyConfig.radiusOfDestOffRoute;
            }
        }

        /**
         * 根据当前参数创建[DestArriveConfig]对象
         *
         * @return [DestArriveConfig]对象
         */
        public DestArriveConfig build() {
            return new DestArriveConfig(radiusOfDestArrive, radiusOfDestOffRoute);
        }

        /**
         * @see DestArriveConfig#radiusOfDestArrive
         */
        public Builder setRadiusOfDestArrive(int radiusOfDestArrive) {
            this.radiusOfDestArrive = radiusOfDestArrive;
            return this;
        }

        /**
         * @see DestArriveConfig#radiusOfDestOffRoute
         */
        public Builder setRadiusOfDestOffRoute(int radiusOfDestOffRoute) {
            this.radiusOfDestOffRoute = radiusOfDestOffRoute;
            return this;
        }
    }
}

/*
 * Holds an immutable auto-scale switch and the zoom level stored as minZoomLevel, built through a
 * mutable Builder. The Builder starts from enabled and 15F, or copies both values from an earlier
 * config. Setters return the Builder for chaining, and build() snapshots the current values into a
 * new instance, so later setter calls never reach configs already built. The zoom level is a float
 * stored as given, with no range check.
 */
package com.tencent.navix.api.config;

/**
 * 地图自动缩放配置
 */
public class MapAutoScaleConfig {

    /**
     * 是否启用自动缩放
     */
    public final boolean autoScaleEnable;

    /**
     * 自动缩放时的缩放级别
     */
    public final float minZoomLevel;

    /**
     * Skips the Builder defaults, so both values must be supplied.
     */
    public MapAutoScaleConfig(boolean autoScaleEnable, float minZoomLevel) {
        this.autoScaleEnable = autoScaleEnable;
        this.minZoomLevel = minZoomLevel;
    }

    /**
     * 创建[MapAutoScaleConfig]对象构造器
     *
     * @return MapAutoScaleConfig.Builder
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * 创建[MapAutoScaleConfig]对象构造器
     *
     * @param mapAutoScaleConfig 历史配置
     * @return MapAutoScaleConfig.Builder
     */
    public static Builder builder(MapAutoScaleConfig mapAutoScaleConfig) {
        // Null falls back to the defaults. For example,
        // builder(old).setAutoScaleEnable(false).build() keeps old's zoom level.
        return new Builder(mapAutoScaleConfig);
    }

    /**
     * @see MapAutoScaleConfig#minZoomLevel
     */
    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    /**
     * @see MapAutoScaleConfig#autoScaleEnable
     */
    public boolean isAutoScaleEnable() {
        return autoScaleEnable;
    }

    /**
     * 地图自动缩放配置构造器
     */
    public static class Builder {
        /**
         * @see MapAutoScaleConfig#autoScaleEnable
         */
        public boolean autoScaleEnable = true;
        /**
         * @see MapAutoScaleConfig#minZoomLevel
         */
        public float minZoomLevel = 15F;

        public Builder(MapAutoScaleConfig historyConfig) {
            // With no history config, the field initializers stay in effect.
            if (null != historyConfig) {
                this.autoScaleEnable = historyConfig.autoScaleEnable;
                this.minZoomLevel = historyConfig.minZoomLevel;
            }
        }

        /**
         * 根据当前参数创建[MapAutoScaleConfig]对象
         *
         * @return [MapAutoScaleConfig]对象
         */
        public MapAutoScaleConfig build() {
            return new MapAutoScaleConfig(autoScaleEnable, minZoomLevel);
        }

        /**
         * @see MapAutoScaleConfig#autoScaleEnable
         */
        public Builder setAutoScaleEnable(boolean autoScaleEnable) {
            this.autoScaleEnable = autoScaleEnable;
            return this;
        }

        /**
         * @see MapAutoScaleConfig#minZoomLevel
         */
        public Builder setMinZoomLevel(float minZoomLevel) {
            this.minZoomLevel = minZoomLevel;
            return this;
        }
    }
}

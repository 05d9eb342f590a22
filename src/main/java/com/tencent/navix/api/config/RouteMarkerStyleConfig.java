/*
 * Holds the icons for route markers: a marker and a base circle for the start and for the
 * destination, a default waypoint marker, and a map from waypoint id to an icon that overrides
 * that default. A mutable Builder fills the five fixed icons with NullBitmapCreator defaults and
 * starts an empty HashMap, or copies everything from an earlier config. The five icon fields are
 * final references. The map, however, is passed along by reference from Builder to built config
 * and from config to derived Builder, so entries added later show up wherever that map is held.
 */
package com.tencent.navix.api.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 路线Marker样式配置，然起点,终点,途经点 切换地点图标
 */
public class RouteMarkerStyleConfig {
    /**
     * 起点水滴地点图标
     */
    public final BitmapCreator defaultMakerOfStart;

    /**
     * 起点底部圆点图标
     */
    public final BitmapCreator defaultCircleOfStart;

    /**
     * 终点水滴地点图标
     */
    public final BitmapCreator defaultMarkerOfDest;

    /**
     * 终点底部圆点图标
     */
    public final BitmapCreator defaultCircleOfDest;

    /**
     * 途经点水滴地点图标
     */
    public final BitmapCreator defaultMarkerOfWaypoint;

    /**
     * Map<waypoint_id,specificMarkerStyle>，指定途经点样式
     */
    public final Map<String, BitmapCreator> specificMarkerStyle;

    /**
     * The map is stored as given, not copied, and may be any Map implementation, including null.
     */
    public RouteMarkerStyleConfig(BitmapCreator defaultMakerOfStart,
                           BitmapCreator defaultCircleOfStart,
                           BitmapCreator defaultMarkerOfDest,
                           BitmapCreator defaultCircleOfDest,
                           BitmapCreator defaultMarkerOfWaypoint,
                           Map<String, BitmapCreator> specificMarkerStyle) {
        this.defaultMakerOfStart = defaultMakerOfStart;
        this.defaultCircleOfStart = defaultCircleOfStart;
        this.defaultMarkerOfDest = defaultMarkerOfDest;
        this.defaultCircleOfDest = defaultCircleOfDest;
        this.defaultMarkerOfWaypoint = defaultMarkerOfWaypoint;
        this.specificMarkerStyle = specificMarkerStyle;
    }

    /**
     * 创建[RouteMarkerStyleConfig]对象构造器
     *
     * @return [RouteMarkerStyleConfig]对象构造器
     */
    public static Builder builder() {
        // Starts with the five NullBitmapCreator icons and a new empty HashMap owned by this
        // Builder.
        return new Builder(null);
    }

    /**
     * 创建[RouteMarkerStyleConfig]对象构造器
     *
     * @param config 历史配置
     * @return [RouteMarkerStyleConfig]对象构造器
     */
    public static Builder builder(RouteMarkerStyleConfig config) {
        // Null acts like builder(). Otherwise the Builder reuses the given config's icons and the
        // very same map object.
        return new Builder(config);
    }

    /**
     * @see RouteMarkerStyleConfig#defaultCircleOfDest
     */
    public BitmapCreator getDefaultCircleOfDest() {
        return this.defaultCircleOfDest;
    }

    /**
     * @see RouteMarkerStyleConfig#defaultCircleOfStart
     */
    public BitmapCreator getDefaultCircleOfStart() {
        return this.defaultCircleOfStart;
    }

    /**
     * @see RouteMarkerStyleConfig#defaultMakerOfStart
     */
    public BitmapCreator getDefaultMakerOfStart() {
        return this.defaultMakerOfStart;
    }

    /**
     * @see RouteMarkerStyleConfig#defaultMarkerOfDest
     */
    public BitmapCreator getDefaultMarkerOfDest() {
        return this.defaultMarkerOfDest;
    }

    /**
     * @see RouteMarkerStyleConfig#defaultMarkerOfWaypoint
     */
    public BitmapCreator getDefaultMarkerOfWaypoint() {
        return this.defaultMarkerOfWaypoint;
    }

    /**
     * @see RouteMarkerStyleConfig#specificMarkerStyle
     */
    public Map<String, BitmapCreator> getSpecificMarkerStyle() {
        // Returns the live map, so changes made through it reach this config and any Builder or
        // config that shares it.
        return this.specificMarkerStyle;
    }

    /**
     * [RouteMarkerStyleConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see RouteMarkerStyleConfig#defaultMakerOfStart
         */
        public BitmapCreator defaultMakerOfStart = new BitmapCreator.NullBitmapCreator();
        /**
         * @see RouteMarkerStyleConfig#defaultCircleOfStart
         */
        public BitmapCreator defaultCircleOfStart = new BitmapCreator.NullBitmapCreator();
        /**
         * @see RouteMarkerStyleConfig#defaultMarkerOfDest
         */
        public BitmapCreator defaultMarkerOfDest = new BitmapCreator.NullBitmapCreator();
        /**
         * @see RouteMarkerStyleConfig#defaultCircleOfDest
         */
        public BitmapCreator defaultCircleOfDest = new BitmapCreator.NullBitmapCreator();
        /**
         * @see RouteMarkerStyleConfig#defaultMarkerOfWaypoint
         */
        public BitmapCreator defaultMarkerOfWaypoint = new BitmapCreator.NullBitmapCreator();
        /**
         * @see RouteMarkerStyleConfig#specificMarkerStyle
         */
        public Map<String, BitmapCreator> specificMarkerStyle = new HashMap<>();

        public Builder(RouteMarkerStyleConfig historyConfig) {
            // Copies all six references. specificMarkerStyle is shared rather than duplicated, so
            // addSpecificMarkerStyle on this Builder also alters the history config's map.
            if (null != historyConfig) {
                this.defaultMakerOfStart = historyConfig.defaultMakerOfStart;
                this.defaultCircleOfStart = historyConfig.defaultCircleOfStart;
                this.defaultMarkerOfDest = historyConfig.defaultMarkerOfDest;
                this.defaultCircleOfDest = historyConfig.defaultCircleOfDest;
                this.defaultMarkerOfWaypoint = historyConfig.defaultMarkerOfWaypoint;
                this.specificMarkerStyle = historyConfig.specificMarkerStyle;
            }
        }

        /**
         * 添加途径点样式
         *
         * @param id   waypointId
         * @param icon 途径点样式
         * @return [RouteMarkerStyleConfig.Builder]
         */
        public Builder addSpecificMarkerStyle(String id, BitmapCreator icon) {
            // With the default HashMap, a repeated id replaces the earlier icon (adding "a" twice
            // leaves one entry holding the second icon), and a null id or icon is accepted. If the
            // map came from a history config, that map's own type decides what happens.
            specificMarkerStyle.put(id, icon);
            return this;
        }

        /**
         * 根据当前参数创建[RouteMarkerStyleConfig]对象
         *
         * @return [RouteMarkerStyleConfig]对象
         */
        public RouteMarkerStyleConfig build() {
            // The built config receives this Builder's map itself, so entries added through this
            // Builder after build() also appear in that config.
            return new RouteMarkerStyleConfig(defaultMakerOfStart,
                    defaultCircleOfStart,
                    defaultMarkerOfDest,
                    defaultCircleOfDest,
                    defaultMarkerOfWaypoint,
                    specificMarkerStyle);
        }

        /**
         * 设置起点水滴地点图标 & 底部圆点图标
         *
         * @param defaultMakerOfStart   起点水滴地点图标
         * @param defaultCircleOfStart 起点底部圆点图标
         */
        public Builder setDefaultMakerOfStart(BitmapCreator defaultMakerOfStart,
                                              BitmapCreator defaultCircleOfStart) {
            // The start marker and base circle are always set together and there is no setter for
            // just one, so keep the other by passing its current value.
            this.defaultMakerOfStart = defaultMakerOfStart;
            this.defaultCircleOfStart = defaultCircleOfStart;
            return this;
        }

        /**
         * 设置终点水滴地点图标 & 底部圆点图标
         *
         * @param defaultMarkerOfDest 终点水滴地点图标
         * @param defaultCircleOfDest 终点底部圆点图标
         */
        public Builder setDefaultMarkerOfDest(BitmapCreator defaultMarkerOfDest,
                                              BitmapCreator defaultCircleOfDest) {
            // The same paired rule applies to the destination marker and circle: both fields are
            // overwritten on every call, null included.
            this.defaultMarkerOfDest = defaultMarkerOfDest;
            this.defaultCircleOfDest = defaultCircleOfDest;
            return this;
        }

        /**
         * 设置途经点水滴地点图标
         *
         * @param defaultMarkerOfWaypoint 途经点水滴地点图标
         */
        public Builder setDefaultMarkerOfWaypoint(BitmapCreator defaultMarkerOfWaypoint) {
            // Only the shared waypoint default changes; per-id entries in specificMarkerStyle are
            // left as they are.
            this.defaultMarkerOfWaypoint = defaultMarkerOfWaypoint;
            return this;
        }
    }
}

/*
 * Holds an on/off flag per UIComponent for the navigation screen, in a map fixed at construction.
 * The nested Builder fills that map: builder() starts with an empty EnumMap, builder(null) starts
 * with every component set to true, and builder(config) starts from a copy of an existing config's
 * flags. Setters then change one flag or all of them before build() wraps the builder's map in a
 * new config. A component absent from the map has no entry at all, so a lookup yields null rather
 * than false.
 */
package com.tencent.navix.ui.api.config;

import java.util.EnumMap;
import java.util.Map;

/**
 * 用于设置导航界面上的UI显示
 */
public class UIComponentConfig {

    /**
     * 当前支持控制的UI
     */
    public enum UIComponent {
        /**
         * 导航顶部信息面板
         */
        INFO_VIEW,

        /**
         * 放大图上的导航信息面板
         */
        ENLARGE_INFO_VIEW,

        /**
         * 车道引导面板
         */
        GUIDE_LANE_VIEW,

        /**
         * 导航底部面板
         */
        BOTTOM_PANEL_VIEW,

        /**
         * 测速牌
         */
        SPEED_VIEW_VIEW,

        /**
         * 服务区域
         */
        SERVICE_AREA_VIEW,

        /**
         * 限速标牌
         */
        ROAD_LIMIT_VIEW,

        /**
         * 路况进度条
         */
        TRAFFIC_BAR_VIEW,

        /**
         * 路线说明
         */
        ROUTE_EXPLAIN_VIEW,

        CONTINUE_VIEW,

        /**
         * toast提示
         */
        TOAST_TIPS_VIEW,

        /**
         * 全览切换
         */
        PREVIEW_SWITCH_VIEW,

        /**
         * 道路类型切换
         */
        ROAD_TYPE_SWITCH_VIEW,

        /**
         * 路况切换
         */
        MAP_TRAFFIC_SWITCH_VIEW,

        /**
         * 放大和缩小控制
         */
        ZOOM_CONTROLLER_VIEW,

        /**
         * 静音控制
         */
        TTS_MUTE_SWITCH_VIEW,

        /**
         * 重新规划
         */
        REROUTE_SWITCH_VIEW,
    }

    /**
     * An EnumMap when it comes from the Builder, iterating in declaration order; direct
     * constructor callers may pass any map, and the reference is stored as given.
     */
    public final Map<UIComponent, Boolean> config;

    public UIComponentConfig(Map<UIComponent, Boolean> config) {
        this.config = config;
    }

    public static UIComponentConfig.Builder builder() {
        return new UIComponentConfig.Builder();
    }

    public static UIComponentConfig.Builder builder(UIComponentConfig config) {
        return new UIComponentConfig.Builder(config);
    }

    public Map<UIComponent, Boolean> getConfig() {
        return config;
    }

    public static class Builder {

        public final Map<UIComponent, Boolean> config;

        public Builder() {
            // Starts empty, unlike builder(null), so builder().setComponentVisibility(INFO_VIEW,
            // false).build() yields a map with that single key and no entries for the other
            // sixteen components.
            config = new EnumMap<>(UIComponent.class);
        }

        /**
         * A non-null config has its map copied into this builder. A null config fills a new EnumMap
         * with every listed component set to true.
         */
        public Builder(UIComponentConfig config) {
            if (config != null) {
                this.config = new EnumMap<>(UIComponent.class);
                // Copying into a new EnumMap keeps later setter calls on this builder from
                // changing the source config's map.
                this.config.putAll(config.getConfig());
            } else {
                this.config = new EnumMap<>(UIComponent.class);

                // These lines list all 17 enum constants, so a constant added to UIComponent gets
                // a default only if it is also added here.
                this.config.put(UIComponent.ENLARGE_INFO_VIEW, true);
                this.config.put(UIComponent.INFO_VIEW, true);
                this.config.put(UIComponent.GUIDE_LANE_VIEW, true);
                this.config.put(UIComponent.BOTTOM_PANEL_VIEW, true);
                this.config.put(UIComponent.SPEED_VIEW_VIEW, true);
                this.config.put(UIComponent.SERVICE_AREA_VIEW, true);
                this.config.put(UIComponent.ROAD_LIMIT_VIEW, true);
                this.config.put(UIComponent.TRAFFIC_BAR_VIEW, true);
                this.config.put(UIComponent.ROUTE_EXPLAIN_VIEW, true);
                this.config.put(UIComponent.CONTINUE_VIEW, true);
                this.config.put(UIComponent.TOAST_TIPS_VIEW, true);
                this.config.put(UIComponent.PREVIEW_SWITCH_VIEW, true);
                this.config.put(UIComponent.ROAD_TYPE_SWITCH_VIEW, true);
                this.config.put(UIComponent.MAP_TRAFFIC_SWITCH_VIEW, true);
                this.config.put(UIComponent.ZOOM_CONTROLLER_VIEW, true);
                this.config.put(UIComponent.TTS_MUTE_SWITCH_VIEW, true);
                this.config.put(UIComponent.REROUTE_SWITCH_VIEW, true);
            }
        }

        public UIComponentConfig build() {
            // The map is passed by reference, so setter calls made on this builder after build()
            // also change the built config.
            return new UIComponentConfig(this.config);
        }

        /**
         * Adds or overwrites one key; false is stored as an explicit entry rather than removing
         * the key.
         */
        public Builder setComponentVisibility(UIComponent uiComponent, boolean visibility) {
            config.put(uiComponent, visibility);
            return this;
        }

        /**
         * Writes the same value for all 17 constants, matching the default list, so afterwards
         * every component has an entry even if the builder started empty.
         */
        public Builder setAllComponentVisibility(boolean visibility) {
            config.put(UIComponent.ENLARGE_INFO_VIEW, visibility);
            config.put(UIComponent.INFO_VIEW, visibility);
            config.put(UIComponent.GUIDE_LANE_VIEW, visibility);
            config.put(UIComponent.BOTTOM_PANEL_VIEW, visibility);
            config.put(UIComponent.SPEED_VIEW_VIEW, visibility);
            config.put(UIComponent.SERVICE_AREA_VIEW, visibility);
            config.put(UIComponent.ROAD_LIMIT_VIEW, visibility);
            config.put(UIComponent.TRAFFIC_BAR_VIEW, visibility);
            config.put(UIComponent.ROUTE_EXPLAIN_VIEW, visibility);
            config.put(UIComponent.CONTINUE_VIEW, visibility);
            config.put(UIComponent.TOAST_TIPS_VIEW, visibility);
            config.put(UIComponent.PREVIEW_SWITCH_VIEW, visibility);
            config.put(UIComponent.ROAD_TYPE_SWITCH_VIEW, visibility);
            config.put(UIComponent.MAP_TRAFFIC_SWITCH_VIEW, visibility);
            config.put(UIComponent.ZOOM_CONTROLLER_VIEW, visibility);
            config.put(UIComponent.TTS_MUTE_SWITCH_VIEW, visibility);
            config.put(UIComponent.REROUTE_SWITCH_VIEW, visibility);

            return this;
        }

    }

}

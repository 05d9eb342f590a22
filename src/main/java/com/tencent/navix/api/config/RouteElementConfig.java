/*
 * Collects the switches for elements drawn along a route (turn arrows, camera markers, camera
 * distance text, traffic bubbles and traffic lights) plus a nested TurnArrowConfig into an
 * immutable object built through a mutable Builder. The Builder turns all switches on except
 * camera distance text, and creates its own TurnArrowConfig from
 * TurnArrowConfig.builder().build(). Passing an earlier config copies every field, including the
 * TurnArrowConfig reference, so a caller can flip one switch and keep the rest. build() snapshots
 * the switches into a new instance on each call.
 */
package com.tencent.navix.api.config;

/**
 * 路线元素配置
 */
public class RouteElementConfig {

    /**
     * 显示转向箭头
     */
    public final boolean turnArrowEnable;

    /**
     * 显示摄像头标记
     */
    public final boolean cameraMarkerEnable;

    /**
     * 显示最近摄像头距离文字
     */
    public final boolean cameraDistanceEnable;

    /**
     * 显示路况气泡
     */
    public final boolean trafficBubbleEnable;

    /**
     * 显示红绿灯标记
     */
    public final boolean trafficLightEnable;

    /**
     * 转向箭头配置信息
     */
    public final TurnArrowConfig turnArrowConfig;

    /**
     * Stores all six values as given. The TurnArrowConfig may be null here, since nothing checks
     * it.
     */
    public RouteElementConfig(boolean turnArrowEnable,
                       boolean cameraMarkerEnable,
                       boolean cameraDistanceEnable,
                       boolean trafficBubbleEnable,
                       boolean trafficLightEnable,
                       TurnArrowConfig turnArrowConfig) {
        this.turnArrowEnable = turnArrowEnable;
        this.cameraMarkerEnable = cameraMarkerEnable;
        this.cameraDistanceEnable = cameraDistanceEnable;
        this.trafficBubbleEnable = trafficBubbleEnable;
        this.trafficLightEnable = trafficLightEnable;
        this.turnArrowConfig = turnArrowConfig;
    }

    /**
     * 创建[RouteElementConfig]对象构造器
     *
     * @return [RouteElementConfig]对象构造器
     */
    public static Builder builder() {
        // Null means the Builder keeps its defaults, including a freshly built TurnArrowConfig.
        return new Builder(null);
    }

    /**
     * 创建[RouteElementConfig]对象构造器
     *
     * @param config 历史配置
     * @return [RouteElementConfig]对象构造器
     */
    public static Builder builder(RouteElementConfig config) {
        // A null config acts like builder(). For example,
        // builder(old).setTrafficLightEnable(false).build() keeps the other four switches and the
        // same TurnArrowConfig object as old.
        return new Builder(config);
    }

    /**
     * @see RouteElementConfig#turnArrowConfig
     */
    public TurnArrowConfig getTurnArrowConfig() {
        // Returns the reference held since construction; other configs derived from this one may
        // hold the same object.
        return turnArrowConfig;
    }

    /**
     * @see RouteElementConfig#cameraDistanceEnable
     */
    public boolean isCameraDistanceEnable() {
        return cameraDistanceEnable;
    }

    /**
     * @see RouteElementConfig#cameraMarkerEnable
     */
    public boolean isCameraMarkerEnable() {
        return cameraMarkerEnable;
    }

    /**
     * @see RouteElementConfig#trafficBubbleEnable
     */
    public boolean isTrafficBubbleEnable() {
        return trafficBubbleEnable;
    }

    /**
     * @see RouteElementConfig#trafficLightEnable
     */
    public boolean isTrafficLightEnable() {
        return trafficLightEnable;
    }

    /**
     * @see RouteElementConfig#turnArrowEnable
     */
    public boolean isTurnArrowEnable() {
        return turnArrowEnable;
    }

    @Override
    public String toString() {
        // With the Builder defaults this yields RouteElementConfig{turnArrowEnable=true,
        // cameraMarkerEnable=true, cameraDistanceEnable=false, trafficBubbleEnable=true};
        // trafficLightEnable and turnArrowConfig do not appear.
        return "RouteElementConfig{" +
                "turnArrowEnable=" + turnArrowEnable +
                ", cameraMarkerEnable=" + cameraMarkerEnable +
                ", cameraDistanceEnable=" + cameraDistanceEnable +
                ", trafficBubbleEnable=" + trafficBubbleEnable +
                '}';
    }

    /**
     * [RouteElementConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see RouteElementConfig#turnArrowEnable
         */
        public boolean turnArrowEnable = true;
        /**
         * @see RouteElementConfig#cameraMarkerEnable
         */
        public boolean cameraMarkerEnable = true;
        /**
         * @see RouteElementConfig#cameraDistanceEnable
         */
        public boolean cameraDistanceEnable = false;
        /**
         * @see RouteElementConfig#trafficBubbleEnable
         */
        public boolean trafficBubbleEnable = true;
        /**
         * @see RouteElementConfig#trafficLightEnable
         */
        public boolean trafficLightEnable = true;
        /**
         * @see RouteElementConfig#turnArrowConfig
         */
        public TurnArrowConfig turnArrowConfig = TurnArrowConfig.builder().build();

        public Builder(RouteElementConfig historyConfig) {
            // The field initializers have already run by this point, so a default TurnArrowConfig
            // is always built, even when the history config then replaces it.
            if (null != historyConfig) {
                this.turnArrowEnable = historyConfig.turnArrowEnable;
                this.cameraMarkerEnable = historyConfig.cameraMarkerEnable;
                this.cameraDistanceEnable = historyConfig.cameraDistanceEnable;
                this.trafficBubbleEnable = historyConfig.trafficBubbleEnable;
                this.trafficLightEnable = historyConfig.trafficLightEnable;
                this.turnArrowConfig = historyConfig.turnArrowConfig;
            }
        }

        /**
         * 根据当前参数创建[RouteElementConfig]对象
         *
         * @return [RouteElementConfig]对象
         */
        public RouteElementConfig build() {
            // The argument order matches the constructor: the five switches in field order, then
            // turnArrowConfig.
            return new RouteElementConfig(turnArrowEnable, cameraMarkerEnable, cameraDistanceEnable,
                    trafficBubbleEnable, trafficLightEnable, turnArrowConfig);
        }

        /**
         * @see RouteElementConfig#cameraDistanceEnable
         */
        public Builder setCameraDistanceEnable(boolean cameraDistanceEnable) {
            this.cameraDistanceEnable = cameraDistanceEnable;
            return this;
        }

        /**
         * @see RouteElementConfig#cameraMarkerEnable
         */
        public Builder setCameraMarkerEnable(boolean cameraMarkerEnable) {
            this.cameraMarkerEnable = cameraMarkerEnable;
            return this;
        }

        /**
         * @see RouteElementConfig#trafficBubbleEnable
         */
        public Builder setTrafficBubbleEnable(boolean trafficBubbleEnable) {
            this.trafficBubbleEnable = trafficBubbleEnable;
            return this;
        }

        /**
         * @see RouteElementConfig#trafficLightEnable
         */
        public Builder setTrafficLightEnable(boolean trafficLightEnable) {
            this.trafficLightEnable = trafficLightEnable;
            return this;
        }

        /**
         * @see RouteElementConfig#turnArrowConfig
         */
        public Builder setTurnArrowConfig(TurnArrowConfig turnArrowConfig) {
            // Accepts null and stores it in place of the default; build() then passes null on.
            this.turnArrowConfig = turnArrowConfig;
            return this;
        }

        /**
         * @see RouteElementConfig#turnArrowEnable
         */
        public Builder setTurnArrowEnable(boolean turnArrowEnable) {
            // Only the switch is set here; the arrow settings themselves live in turnArrowConfig
            // and stay as they were.
            this.turnArrowEnable = turnArrowEnable;
            return this;
        }
    }
}

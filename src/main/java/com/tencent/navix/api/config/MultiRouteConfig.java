/*
 * Holds two immutable multi-route switches, built through a Builder whose defaults are multi-route
 * enabled and start-of-navigation display off. Unlike the other config builders, this one has only
 * the implicit no-argument constructor and no builder(config) overload. A new config therefore
 * cannot be derived from an earlier one; every changed value must be set again starting from the
 * defaults.
 */
package com.tencent.navix.api.config;

/**
 * 多路线相关配置
 */
public class MultiRouteConfig {
    /**
     * 是否启用多路线功能
     */
    public final boolean multiRouteEnable;


    /**
     * 是否在导航开始时显示可替换路线
     */
    public final boolean showMultiRouteOnNavStart;

    /**
     * Both flags are stored as given; the constructor makes no link between them.
     */
    public MultiRouteConfig(boolean multiRouteEnable, boolean showMultiRouteOnNavStart) {
        this.multiRouteEnable = multiRouteEnable;
        this.showMultiRouteOnNavStart = showMultiRouteOnNavStart;
    }

    /**
     * 创建[MultiRouteConfig]对象构造器
     *
     * @return [MultiRouteConfig]对象构造器
     */
    public static Builder builder() {
        // Always starts from the defaults: multiRouteEnable true, showMultiRouteOnNavStart false.
        return new Builder();
    }

    /**
     * @see MultiRouteConfig#multiRouteEnable
     */
    public boolean isMultiRouteEnable() {
        return multiRouteEnable;
    }


    /**
     * @see MultiRouteConfig#showMultiRouteOnNavStart
     */
    public boolean isShowMultiRouteOnNavStart() {
        return showMultiRouteOnNavStart;
    }

    /**
     * [MultiRouteConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see MultiRouteConfig#multiRouteEnable
         */
        public boolean multiRouteEnable = true;
        /**
         * @see MultiRouteConfig#showMultiRouteOnNavStart
         */
        public boolean showMultiRouteOnNavStart = false;

        /**
         * 根据当前参数创建[MultiRouteConfig]对象
         *
         * @return [MultiRouteConfig]对象
         */
        public MultiRouteConfig build() {
            // Each call creates a new instance from the Builder's current flags.
            return new MultiRouteConfig(multiRouteEnable, showMultiRouteOnNavStart);
        }

        /**
         * @see MultiRouteConfig#multiRouteEnable
         */
        public Builder setMultiRouteEnable(boolean multiRouteEnable) {
            this.multiRouteEnable = multiRouteEnable;
            return this;
        }

        /**
         * @see MultiRouteConfig#showMultiRouteOnNavStart
         */
        public Builder setShowMultiRouteOnNavStart(boolean showMultiRouteOnNavStart) {
            this.showMultiRouteOnNavStart = showMultiRouteOnNavStart;
            return this;
        }
    }
}

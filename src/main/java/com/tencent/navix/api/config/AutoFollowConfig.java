/*
 * Holds two immutable follow-resume settings, an enable flag and a time in milliseconds, and
 * builds them through a mutable Builder. A Builder starts from the defaults (enabled, 5000 ms) or
 * copies both fields from an earlier config, so a caller can change one setting and keep the
 * other. Setters return the Builder for chaining, and build() snapshots the current values. No
 * value is range-checked, so a zero or negative time passes through unchanged.
 */
package com.tencent.navix.api.config;

/**
 * 自动恢复跟随配置
 */
public class AutoFollowConfig {

    /**
     * 是否启用自动恢复跟随
     */
    public final boolean followAutoResumeEnable;

    /**
     * 自动恢复时间参数，单位ms
     */
    public final int followAutoResumeTime;

    /**
     * Bypasses the Builder defaults: both values must be given, and they are stored exactly as
     * passed.
     */
    public AutoFollowConfig(boolean followAutoResumeEnable, int followAutoResumeTime) {
        this.followAutoResumeEnable = followAutoResumeEnable;
        this.followAutoResumeTime = followAutoResumeTime;
    }

    /**
     * 创建[AutoFollowConfig]对象构造器
     *
     * @return [AutoFollowConfig]对象构造器
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * 创建[AutoFollowConfig]对象构造器
     *
     * @param config 历史配置
     * @return [AutoFollowConfig]对象构造器
     */
    public static Builder builder(AutoFollowConfig config) {
        // A null config acts like builder(). For example,
        // builder(old).setFollowAutoResumeTime(3000).build() keeps old's enable flag.
        return new Builder(config);
    }

    /**
     * @see AutoFollowConfig#followAutoResumeTime
     */
    public int getFollowAutoResumeTime() {
        return followAutoResumeTime;
    }

    /**
     * @see AutoFollowConfig#followAutoResumeEnable
     */
    public boolean isFollowAutoResumeEnable() {
        return followAutoResumeEnable;
    }


    /**
     * [AutoFollowConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see AutoFollowConfig#followAutoResumeEnable
         */
        public boolean followAutoResumeEnable = true;
        /**
         * @see AutoFollowConfig#followAutoResumeTime
         */
        public int followAutoResumeTime = 5000;

        public Builder(AutoFollowConfig historyConfig) {
            if (null != historyConfig) {
                this.followAutoResumeEnable = historyConfig.followAutoResumeEnable;
                this.followAutoResumeTime = historyConfig.followAutoResumeTime;
            }
        }

        /**
         * 根据当前参数创建[AutoFollowConfig]对象
         *
         * @return [AutoFollowConfig]对象
         */
        public AutoFollowConfig build() {
            // Each call returns a new instance, so later setter calls never change configs that
            // were already built.
            return new AutoFollowConfig(followAutoResumeEnable, followAutoResumeTime);
        }

        /**
         * @see AutoFollowConfig#followAutoResumeEnable
         */
        public Builder setFollowAutoResumeEnable(boolean followAutoResumeEnable) {
            this.followAutoResumeEnable = followAutoResumeEnable;
            return this;
        }

        /**
         * @see AutoFollowConfig#followAutoResumeTime
         */
        public Builder setFollowAutoResumeTime(int followAutoResumeTime) {
            this.followAutoResumeTime = followAutoResumeTime;
            return this;
        }
    }
}

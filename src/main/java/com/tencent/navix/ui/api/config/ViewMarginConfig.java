/*
 * Wraps one integer extra top margin, set through a Builder that defaults it to 0 and copies it
 * into a new config on build().
 */
package com.tencent.navix.ui.api.config;

/**
 * 设置内部View的边距
 */
public class ViewMarginConfig {

    public final int extraMarginTop;

    public ViewMarginConfig(int extraMarginTop) {
        this.extraMarginTop = extraMarginTop;
    }

    public static Builder builder() {
        return new Builder();
    }


    public int getExtraMarginTop() {
        return extraMarginTop;
    }

    /**
     * It has no constructor that copies an existing config, so every Builder starts at 0.
     */
    public static class Builder {

        public int extraMarginTop = 0;

        public Builder() {
        }

        public ViewMarginConfig build() {
            return new ViewMarginConfig(this.extraMarginTop);
        }

        public Builder setExtraMarginTop(int extraMarginTop) {
            this.extraMarginTop = extraMarginTop;
            return this;
        }

    }


}

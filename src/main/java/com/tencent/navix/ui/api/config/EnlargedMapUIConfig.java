/*
 * Holds an immutable set of layout values: a progress-bar flag, three margins, an aspect ratio and
 * four corner radii, each with a getter. Instances are made through the nested Builder. Its fields
 * start from defaults, may be overwritten from an existing config, are changed through chained
 * setters, and are copied into a new config by build(). The default margins and corner radii are
 * converted from density-independent pixels to pixels using the display metrics of
 * NavigatorZygote.applicationContext, so that context must be set before any Builder is created.
 */
package com.tencent.navix.ui.api.config;

import android.util.TypedValue;

import com.tencent.navix.api.NavigatorZygote;

public class EnlargedMapUIConfig {

    public final boolean progressBarEnable;

    public final int marginTop;
    public final int marginStart;
    public final int marginEnd;

    public final float aspectRatio;

    public final int roundCornerLeftTop;
    public final int roundCornerRightTop;
    public final int roundCornerLeftBottom;
    public final int roundCornerRightBottom;

    /**
     * Stores each argument as given, with no range or sign checks; the Builder's defaults for the
     * margins and radii are already whole pixel counts.
     */
    public EnlargedMapUIConfig(
                               boolean progressBarEnable,
                               int marginTop,
                               int marginStart,
                               int marginEnd,
                               float aspectRatio,
                               int roundCornerLeftTop,
                               int roundCornerRightTop,
                               int roundCornerLeftBottom,
                               int roundCornerRightBottom) {

        this.progressBarEnable = progressBarEnable;
        this.marginTop = marginTop;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.aspectRatio = aspectRatio;
        this.roundCornerLeftTop = roundCornerLeftTop;
        this.roundCornerRightTop = roundCornerRightTop;
        this.roundCornerLeftBottom = roundCornerLeftBottom;
        this.roundCornerRightBottom = roundCornerRightBottom;
    }


    /**
     * Starts from the defaults only, because a null config leaves every Builder field at its
     * initializer value.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Starts from every field of config; passing null behaves like builder().
     */
    public static Builder builder(EnlargedMapUIConfig config) {
        return new Builder(config);
    }

    public boolean isProgressBarEnable() {
        return progressBarEnable;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getRoundCornerLeftTop() {
        return roundCornerLeftTop;
    }

    public int getRoundCornerRightTop() {
        return roundCornerRightTop;
    }

    public int getRoundCornerLeftBottom() {
        return roundCornerLeftBottom;
    }

    public int getRoundCornerRightBottom() {
        return roundCornerRightBottom;
    }


    /**
     * Mutable staging area whose public fields can also be set directly; each build() call takes a
     * snapshot of the current values, so one Builder can produce several independent configs.
     */
    public static class Builder {

        public boolean progressBarEnable = true;
        /**
         * Each pixel default comes from applyDimension and is then cast to int, which truncates:
         * 10 dp gives 20 px at density 2.0, 15 px at 1.5, and 27.5 cut to 27 px at 2.75.
         */
        public int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
        public int marginStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
        public int marginEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                NavigatorZygote.applicationContext.getResources().getDisplayMetrics());

        public float aspectRatio = 1.25f;

        /**
         * By default only the two bottom corners get a non-zero radius, 20 dp each, for example 40
         * px at density 2.0.
         */
        public int roundCornerLeftTop = 0;
        public int roundCornerRightTop = 0;
        public int roundCornerLeftBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
        public int roundCornerRightBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                NavigatorZygote.applicationContext.getResources().getDisplayMetrics());

        /**
         * Field initializers, including the display-metrics lookups, run before this body, so they
         * execute even when every value is then overwritten from config.
         */
        public Builder(EnlargedMapUIConfig config) {
            if (config != null) {
                this.progressBarEnable = config.progressBarEnable;

                this.marginTop = config.marginTop;
                this.marginStart = config.marginStart;
                this.marginEnd = config.marginEnd;

                this.aspectRatio = config.aspectRatio;

                this.roundCornerLeftTop = config.roundCornerLeftTop;
                this.roundCornerRightTop = config.roundCornerRightTop;
                this.roundCornerLeftBottom = config.roundCornerLeftBottom;
                this.roundCornerRightBottom = config.roundCornerRightBottom;

            }
        }

        /**
         * Passes the fields in constructor order; because the margin and corner groups are all
         * ints, reordering either list would still compile but swap values.
         */
        public EnlargedMapUIConfig build() {
            return new EnlargedMapUIConfig(this.progressBarEnable,
                    this.marginTop,
                    this.marginStart,
                    this.marginEnd,
                    this.aspectRatio,
                    this.roundCornerLeftTop,
                    this.roundCornerRightTop,
                    this.roundCornerLeftBottom,
                    this.roundCornerRightBottom
            );
        }

        public Builder setProgressBarEnable(boolean progressBarEnable) {
            this.progressBarEnable = progressBarEnable;
            return this;
        }

        /**
         * Sets all three margins together, and there is no setter for a single one, so a caller
         * who wants to change one margin passes the current field values for the others.
         */
        public Builder setMargins(int marginTop, int marginStart, int marginEnd) {
            this.marginTop = marginTop;
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            return this;
        }

        public Builder setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Arguments run left-top, right-top, left-bottom, right-bottom, the same order as the
         * constructor, so swapped arguments compile without warning.
         */
        public Builder setRoundCorners(int roundCornerLeftTop, int roundCornerRightTop, int roundCornerLeftBottom, int roundCornerRightBottom) {
            this.roundCornerLeftTop = roundCornerLeftTop;
            this.roundCornerRightTop = roundCornerRightTop;
            this.roundCornerLeftBottom = roundCornerLeftBottom;
            this.roundCornerRightBottom = roundCornerRightBottom;
            return this;
        }

    }

}

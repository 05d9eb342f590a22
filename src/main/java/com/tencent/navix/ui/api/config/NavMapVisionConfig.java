/*
 * Holds the map-framing settings for navigation: a pair of floats per NavMode, four padding ints
 * and a list of LatLng points, all fixed in final fields by the constructor. The nested Builder
 * starts either from built-in defaults or from an existing config, lets callers override values
 * through chained setters, and build() hands its current map and list to a new instance. A builder
 * made from a config copies that config's proportions map but reuses its extraPoints list.
 */
package com.tencent.navix.ui.api.config;

import android.util.Pair;

import com.tencent.navix.api.model.NavMode;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavMapVisionConfig {

    /**
     * Keyed by NavMode; each Pair holds the value given as proportionX first and proportionY
     * second. It is null when built from a config whose own map was null.
     */
    public final Map<NavMode, Pair<Float, Float>> proportions;

    public final int leftPadding;
    public final int topPadding;
    public final int rightPadding;
    public final int bottomPadding;

    public final List<LatLng> extraPoints;

    public NavMapVisionConfig(Map<NavMode, Pair<Float, Float>> proportions, int leftPadding, int topPadding, int rightPadding, int bottomPadding, List<LatLng> extraPoints) {
        this.proportions = proportions;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
        this.extraPoints = extraPoints;
    }


    public static Builder builder() {
        // Passing null takes the defaults branch of the Builder constructor: four preset modes and
        // 90 on every side.
        return new Builder(null);
    }

    public static Builder builder(NavMapVisionConfig config) {
        return new Builder(config);
    }

    public Map<NavMode, Pair<Float, Float>> getProportions() {
        return proportions;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public List<LatLng> getExtraPoints() {
        return extraPoints;
    }

    public static class Builder {

        public Map<NavMode, Pair<Float, Float>> proportions;

        /**
         * Each side stays 90 unless a source config or setPadding replaces it.
         */
        public int leftPadding = 90;
        public int topPadding = 90;
        public int rightPadding = 90;
        public int bottomPadding = 90;

        /**
         * Starts as a new empty list; build() passes this same reference, so adding to it later
         * also changes the built config.
         */
        public List<LatLng> extraPoints = new ArrayList<>();

        public Builder(NavMapVisionConfig config) {

            // The defaults are written first and then replaced wholesale when a config is given,
            // so the source map alone decides which modes are present; for example, a source
            // holding only MODE_OVERVIEW leaves no MODE_3D_TOWARDS_UP entry.
            proportions = new HashMap<>();
            proportions.put(NavMode.MODE_3D_TOWARDS_UP, new Pair<Float, Float>(0.5f, 0.7f));
            proportions.put(NavMode.MODE_2D_TOWARDS_NORTH, new Pair<Float, Float>(0.5f, 0.6f));
            proportions.put(NavMode.MODE_OVERVIEW, new Pair<Float, Float>(0.5f, 0.5f));
            proportions.put(NavMode.MODE_REMAINING_OVERVIEW, new Pair<Float, Float>(0.5f, 0.5f));

            if (config != null) {
                // A new HashMap, so setProportionOfMode on this builder leaves the source config's
                // map unchanged; a null source map stays null.
                this.proportions = config.getProportions() == null ? null : new HashMap<>(config.getProportions());

                this.leftPadding = config.leftPadding;
                this.topPadding = config.topPadding;
                this.rightPadding = config.rightPadding;
                this.bottomPadding = config.bottomPadding;

                // Only the reference is taken, so the source config and this builder share one
                // list.
                this.extraPoints = config.extraPoints;
            }
        }

        public NavMapVisionConfig build() {
            // The builder's own map and list go in as they are, so setProportionOfMode calls made
            // after build() also change this config's map.
            return new NavMapVisionConfig(this.proportions,
                    this.leftPadding,
                    this.topPadding,
                    this.rightPadding,
                    this.bottomPadding,
                    this.extraPoints
            );
        }

        /**
         * Adds or replaces the entry for navMode; calling twice with the same mode keeps only the
         * last pair.
         */
        public Builder setProportionOfMode(NavMode navMode, float proportionX, float proportionY) {
            proportions.put(navMode, new Pair<>(proportionX, proportionY));
            return this;
        }

        public Builder setPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
            this.leftPadding = leftPadding;
            this.topPadding =  topPadding;
            this.rightPadding = rightPadding;
            this.bottomPadding = bottomPadding;
            return this;
        }

        /**
         * Replaces the reference without copying, so the caller's list becomes the one the built
         * config holds.
         */
        public Builder setExtraPointsOfOverview(List<LatLng> extraPoints) {
            this.extraPoints = extraPoints;
            return this;
        }

    }
}

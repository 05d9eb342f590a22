/*
 * Describes how the location marker is drawn: separate day and night LocatorStyle values, plus
 * gravity-line and compass switches, each assembled through its own Builder. LocatorStyle.Builder
 * gives every icon slot its own fresh NullBitmapCreator and sets a line color and width. The outer
 * Builder leaves both styles null until they are set, turns the gravity line off and turns the
 * compass on. Both builders can start from an earlier instance; they copy references, so icons and
 * styles are shared rather than duplicated. The outer config's fields are final, but
 * LocatorStyle's fields are public and mutable, so editing a style after build also changes every
 * config that holds it.
 */
package com.tencent.navix.api.config;

/**
 * 定位点样式配置
 */
public class LocatorStyleConfig {

    /**
     * 日间态时的定位点样式
     */
    public final LocatorStyle dayLocatorStyle;

    /**
     * 夜间态时的定位点样式
     */
    public final LocatorStyle nightLocatorStyle;

    /**
     * 是否启用重力指定线（定位线）
     */
    public final boolean gravityLineEnable;

    /**
     * 显示指南针
     */
    public final boolean compassEnable;

    /**
     * Takes the styles as given and accepts null for either. Null is also what the Builder passes
     * when no style was set.
     */
    public LocatorStyleConfig(LocatorStyle dayLocatorStyle,
                       LocatorStyle nightLocatorStyle,
                       boolean gravityLineEnable,
                       boolean compassEnable) {
        this.dayLocatorStyle = dayLocatorStyle;
        this.nightLocatorStyle = nightLocatorStyle;
        this.gravityLineEnable = gravityLineEnable;
        this.compassEnable = compassEnable;
    }

    /**
     * 创建[LocatorStyleConfig]对象构造器
     *
     * @return [LocatorStyleConfig]对象构造器
     */
    public static Builder builder() {
        // The resulting Builder has null day and night styles until setDayLocatorStyle and
        // setNightLocatorStyle are called.
        return new Builder(null);
    }

    /**
     * 创建[LocatorStyleConfig]对象构造器
     *
     * @param config 历史配置
     * @return [LocatorStyleConfig]对象构造器
     */
    public static Builder builder(LocatorStyleConfig config) {
        // Null behaves like builder(). Otherwise the returned Builder shares the given config's
        // LocatorStyle objects, so mutating one of them later affects both configs.
        return new Builder(config);
    }

    /**
     * @see LocatorStyleConfig#dayLocatorStyle
     */
    public LocatorStyle getDayLocatorStyle() {
        // Returns the stored reference, which may be null when no day style was set on the
        // Builder.
        return dayLocatorStyle;
    }

    /**
     * @see LocatorStyleConfig#nightLocatorStyle
     */
    public LocatorStyle getNightLocatorStyle() {
        return nightLocatorStyle;
    }


    /**
     * @see LocatorStyleConfig#compassEnable
     */
    public boolean isCompassEnable() {
        return compassEnable;
    }

    /**
     * @see LocatorStyleConfig#gravityLineEnable
     */
    public boolean isGravityLineEnable() {
        return gravityLineEnable;
    }

    /**
     * [LocatorStyleConfig]对象构造器
     */
    public static class Builder {
        /**
         * @see LocatorStyleConfig#dayLocatorStyle
         */
        public LocatorStyle dayLocatorStyle;
        /**
         * @see LocatorStyleConfig#nightLocatorStyle
         */
        public LocatorStyle nightLocatorStyle;
        /**
         * @see LocatorStyleConfig#gravityLineEnable
         */
        public boolean gravityLineEnable = false;
        /**
         * @see LocatorStyleConfig#compassEnable
         */
        public boolean compassEnable = true;

        public Builder(LocatorStyleConfig historyConfig) {
            // Copies all four fields at once. Without a history config the declared defaults
            // apply: gravity line false, compass true, styles null.
            if (null != historyConfig) {
                this.dayLocatorStyle = historyConfig.dayLocatorStyle;
                this.nightLocatorStyle = historyConfig.nightLocatorStyle;
                this.gravityLineEnable = historyConfig.gravityLineEnable;
                this.compassEnable = historyConfig.compassEnable;
            }
        }

        /**
         * 根据当前参数创建[LocatorStyleConfig]对象
         *
         * @return [LocatorStyleConfig]对象
         */
        public LocatorStyleConfig build() {
            // The argument order matches the constructor: day, night, gravity line, compass. Each
            // call returns a new config, but the LocatorStyle objects inside are the same ones
            // this Builder holds.
            return new LocatorStyleConfig(dayLocatorStyle, nightLocatorStyle, gravityLineEnable, compassEnable);
        }

        /**
         * @see LocatorStyleConfig#compassEnable
         */
        public Builder setCompassEnable(boolean compassEnable) {
            this.compassEnable = compassEnable;
            return this;
        }

        /**
         * @see LocatorStyleConfig#dayLocatorStyle
         */
        public Builder setDayLocatorStyle(LocatorStyle dayLocatorStyle) {
            // Accepts null, which build() then passes on unchanged.
            this.dayLocatorStyle = dayLocatorStyle;
            return this;
        }

        /**
         * @see LocatorStyleConfig#gravityLineEnable
         */
        public Builder setGravityLineEnable(boolean gravityLineEnable) {
            // Only the flag is stored here; the line's color and width come from the day and night
            // LocatorStyle objects.
            this.gravityLineEnable = gravityLineEnable;
            return this;
        }

        /**
         * @see LocatorStyleConfig#nightLocatorStyle
         */
        public Builder setNightLocatorStyle(LocatorStyle nightLocatorStyle) {
            // Set independently of the day style. Without this call the night style stays null,
            // even when a day style is set.
            this.nightLocatorStyle = nightLocatorStyle;
            return this;
        }
    }

    /**
     * 定位点样式配置
     */
    public static class LocatorStyle {

        /**
         * 定位图标【可选】
         */
        public BitmapCreator locator;

        /**
         * 弱GPS信号定位图标【可选】
         */
        public BitmapCreator locatorForWeakGps;

        /**
         * 定位点角标中间值【可选】
         */
        public BitmapCreator compass;

        /**
         * 定位点角标 北/北偏 【可选】
         */
        public BitmapCreator north;

        /**
         * 定位点角标 东/东偏 【可选】
         */
        public BitmapCreator east;

        /**
         * 定位点角标 南/南偏 【可选】
         */
        public BitmapCreator south;

        /**
         * 定位点角标 西/西偏 【可选】
         */
        public BitmapCreator west;

        /**
         * 重力指定线（定位线）线宽
         */
        public float gravityLineWidth;

        /**
         * 重力指定线（定位线）线色
         */
        public int gravityLineColor;

        /**
         * 创建[LocatorStyle]对象构造器
         *
         * @return [LocatorStyle]对象构造器
         */
        public static LocatorStyle.Builder builder() {
            // Starts from the Builder defaults: a NullBitmapCreator in all seven icon slots, line
            // color -65536 and width 1.0F.
            return new Builder(null);
        }

        /**
         * 创建[LocatorStyle]对象构造器
         *
         * @param locatorStyle 历史配置
         * @return [LocatorStyle]对象构造器
         */
        public static Builder builder(LocatorStyle locatorStyle) {
            // Null behaves like builder(). Otherwise the icon references, color and width are
            // copied from the given style, so both share the same BitmapCreator objects.
            return new Builder(locatorStyle);
        }

        /**
         * The color comes before the width here, the reverse of the field declaration order;
         * build() passes them in this order.
         */
        public LocatorStyle(BitmapCreator locator,
                     BitmapCreator locatorForWeakGps,
                     BitmapCreator compass,
                     BitmapCreator north,
                     BitmapCreator east,
                     BitmapCreator south,
                     BitmapCreator west,
                     int gravityLineColor,
                     float gravityLineWidth) {
            // Every value is stored as given with no null check, so a null icon stays null rather
            // than falling back to a NullBitmapCreator.
            this.locator = locator;
            this.locatorForWeakGps = locatorForWeakGps;
            this.compass = compass;
            this.north = north;
            this.east = east;
            this.south = south;
            this.west = west;
            this.gravityLineColor = gravityLineColor;
            this.gravityLineWidth = gravityLineWidth;
        }

        /**
         * @see LocatorStyle#compass
         */
        public BitmapCreator getCompass() {
            return compass;
        }

        /**
         * @see LocatorStyle#east
         */
        public BitmapCreator getEast() {
            return east;
        }

        /**
         * @see LocatorStyle#gravityLineColor
         */
        public int getGravityLineColor() {
            return gravityLineColor;
        }

        /**
         * @see LocatorStyle#gravityLineWidth
         */
        public float getGravityLineWidth() {
            return gravityLineWidth;
        }

        /**
         * @see LocatorStyle#locator
         */
        public BitmapCreator getLocator() {
            return locator;
        }

        /**
         * @see LocatorStyle#locatorForWeakGps
         */
        public BitmapCreator getLocatorForWeakGps() {
            return locatorForWeakGps;
        }

        /**
         * @see LocatorStyle#north
         */
        public BitmapCreator getNorth() {
            return north;
        }

        /**
         * @see LocatorStyle#south
         */
        public BitmapCreator getSouth() {
            return south;
        }

        /**
         * @see LocatorStyle#west
         */
        public BitmapCreator getWest() {
            return west;
        }

        /**
         * [LocatorStyle]对象构造器.
         */
        public static class Builder {
            /**
             * @see LocatorStyle#locator
             */
            public BitmapCreator locator = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#locatorForWeakGps
             */
            public BitmapCreator locatorForWeakGps = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#compass
             */
            public BitmapCreator compass = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#north
             */
            public BitmapCreator north = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#east
             */
            public BitmapCreator east = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#south
             */
            public BitmapCreator south = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#west
             */
            public BitmapCreator west = new BitmapCreator.NullBitmapCreator();
            /**
             * @see LocatorStyle#gravityLineColor
             */
            public int gravityLineColor = -65536;
            /**
             * @see LocatorStyle#gravityLineWidth
             */
            public float gravityLineWidth = 1.0F;

            public Builder(LocatorStyle historyConfig) {
                // Copies all nine values. When historyConfig is null each field keeps its
                // initializer, so every new Builder gets its own fresh NullBitmapCreator
                // instances.
                if (null != historyConfig) {
                    this.locator = historyConfig.locator;
                    this.locatorForWeakGps = historyConfig.locatorForWeakGps;
                    this.compass = historyConfig.compass;
                    this.north = historyConfig.north;
                    this.east = historyConfig.east;
                    this.south = historyConfig.south;
                    this.west = historyConfig.west;
                    this.gravityLineColor = historyConfig.gravityLineColor;
                    this.gravityLineWidth = historyConfig.gravityLineWidth;
                }
            }

            /**
             * 根据当前参数创建[LocatorStyle]对象
             *
             * @return [LocatorStyle]对象
             */
            public LocatorStyle build() {
                // Passes color before width to match the constructor. Each call returns a new
                // LocatorStyle, but the BitmapCreator objects are shared with this Builder and
                // with styles built earlier.
                return new LocatorStyle(locator, locatorForWeakGps, compass, north, east, south, west,
                        gravityLineColor, gravityLineWidth);
            }

            /**
             * @see LocatorStyle#compass
             */
            public Builder setCompass(BitmapCreator compass) {
                // As with every icon setter here, a null argument replaces the NullBitmapCreator
                // default with null. The Builder is returned for chaining.
                this.compass = compass;
                return this;
            }

            /**
             * @see LocatorStyle#east
             */
            public Builder setEast(BitmapCreator east) {
                this.east = east;
                return this;
            }

            /**
             * @see LocatorStyle#gravityLineColor
             */
            public Builder setGravityLineColor(int gravityLineColor) {
                // The raw int passed is stored as is and is not validated.
                this.gravityLineColor = gravityLineColor;
                return this;
            }

            /**
             * @see LocatorStyle#gravityLineWidth
             */
            public Builder setGravityLineWidth(float gravityLineWidth) {
                // No range check is made: zero or negative widths are stored as given. The default
                // is 1.0F.
                this.gravityLineWidth = gravityLineWidth;
                return this;
            }

            /**
             * @see LocatorStyle#locator
             */
            public Builder setLocator(BitmapCreator locator) {
                // Sets the main icon only; every icon slot is set independently, so
                // locatorForWeakGps is left untouched.
                this.locator = locator;
                return this;
            }

            /**
             * @see LocatorStyle#locatorForWeakGps
             */
            public Builder setLocatorForWeakGps(BitmapCreator locatorForWeakGps) {
                // A separate slot from locator, so a weak-GPS icon must be set explicitly or it
                // stays at the NullBitmapCreator default or the copied value.
                this.locatorForWeakGps = locatorForWeakGps;
                return this;
            }

            /**
             * @see LocatorStyle#north
             */
            public Builder setNorth(BitmapCreator north) {
                // The four direction slots north, east, south and west are independent; setting
                // one leaves the others at their defaults or copied values.
                this.north = north;
                return this;
            }

            /**
             * @see LocatorStyle#south
             */
            public Builder setSouth(BitmapCreator south) {
                this.south = south;
                return this;
            }

            /**
             * @see LocatorStyle#west
             */
            public Builder setWest(BitmapCreator west) {
                this.west = west;
                return this;
            }
        }
    }
}

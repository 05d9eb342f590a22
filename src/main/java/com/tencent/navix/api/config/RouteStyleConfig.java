/*
 * Bundles four RouteStyle objects, one each for day and night main and backup routes, with an int
 * arrowSpace, all in final fields. Instances normally come from Builder. Builder starts from the
 * ofMainDay, ofMainNight, ofBackupDay and ofBackupNight presets or from a copy of an existing
 * config, takes overrides through chained setters, and snapshots its current fields in build().
 * RouteStyle follows the same pattern: its nested Builder collects a line width plus six values
 * and six stroke values, and build() copies them into final fields.
 */
package com.tencent.navix.api.config;

public class RouteStyleConfig {

  public final RouteStyle dayMainRouteStyle;
  public final RouteStyle nightMainRouteStyle;
  public final RouteStyle dayBackupRouteStyle;
  public final RouteStyle nightBackupRouteStyle;
  /**
   * Defaults to 0 in Builder and is stored without any range check, so negative values pass
   * through unchanged.
   */
  public final int arrowSpace;

  /**
   * Public and unchecked, so any argument may be null and is returned as-is by the matching
   * getter; calling it directly skips the Builder's preset defaults.
   */
  public RouteStyleConfig(RouteStyle dayMainRouteStyle, RouteStyle nightMainRouteStyle,
      RouteStyle dayBackupRouteStyle, RouteStyle nightBackupRouteStyle, int arrowSpace) {
    this.dayMainRouteStyle = dayMainRouteStyle;
    this.nightMainRouteStyle = nightMainRouteStyle;
    this.dayBackupRouteStyle = dayBackupRouteStyle;
    this.nightBackupRouteStyle = nightBackupRouteStyle;
    this.arrowSpace = arrowSpace;
  }

  /**
   * Starts from the four presets and arrowSpace 0, the same as builder(null).
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Copies every field of config into the builder, and a null config behaves like builder(). The
   * RouteStyle references are shared rather than copied, which cannot leak changes because
   * RouteStyle holds only final ints.
   */
  public static Builder builder(RouteStyleConfig config) {
    return new Builder(config);
  }

  public int getArrowSpace() {
    return arrowSpace;
  }

  public RouteStyle getDayBackupRouteStyle() {
    return dayBackupRouteStyle;
  }

  public RouteStyle getDayMainRouteStyle() {
    return dayMainRouteStyle;
  }

  public RouteStyle getNightBackupRouteStyle() {
    return nightBackupRouteStyle;
  }

  public RouteStyle getNightMainRouteStyle() {
    return nightMainRouteStyle;
  }

  /**
   * Fields are public, so callers may assign them directly instead of using setters. build() reads
   * whatever they hold at that moment, and later edits to the builder do not reach configs already
   * built.
   */
  public static class Builder {

    /**
     * These initializers run on every Builder construction, before the constructor body, so a
     * builder made from an existing config still builds all four presets and then overwrites them.
     */
    public RouteStyle dayMainRouteStyle = RouteStyle.ofMainDay().build();
    public RouteStyle nightMainRouteStyle = RouteStyle.ofMainNight().build();
    public RouteStyle dayBackupRouteStyle = RouteStyle.ofBackupDay().build();
    public RouteStyle nightBackupRouteStyle = RouteStyle.ofBackupNight().build();
    public int arrowSpace = 0;

    /**
     * A null config keeps the preset defaults; otherwise each field is taken from config,
     * including any nulls it holds.
     */
    public Builder(RouteStyleConfig config) {
      if (config != null) {
        this.dayMainRouteStyle = config.dayMainRouteStyle;
        this.nightMainRouteStyle = config.nightMainRouteStyle;
        this.dayBackupRouteStyle = config.dayBackupRouteStyle;
        this.nightBackupRouteStyle = config.nightBackupRouteStyle;
        this.arrowSpace = config.arrowSpace;
      }
    }

    public RouteStyleConfig build() {
      return new RouteStyleConfig(dayMainRouteStyle, nightMainRouteStyle, dayBackupRouteStyle,
          nightBackupRouteStyle, arrowSpace);
    }

    public Builder setArrowSpace(int arrowSpace) {
      this.arrowSpace = arrowSpace;
      return this;
    }

    /**
     * Setters return this for chaining and do no validation; passing null stores null, and build()
     * passes it on.
     */
    public Builder setDayBackupRouteStyle(RouteStyle dayBackupRouteStyle) {
      this.dayBackupRouteStyle = dayBackupRouteStyle;
      return this;
    }

    public Builder setDayMainRouteStyle(RouteStyle dayMainRouteStyle) {
      this.dayMainRouteStyle = dayMainRouteStyle;
      return this;
    }

    public Builder setNightBackupRouteStyle(RouteStyle nightBackupRouteStyle) {
      this.nightBackupRouteStyle = nightBackupRouteStyle;
      return this;
    }

    public Builder setNightMainRouteStyle(RouteStyle nightMainRouteStyle) {
      this.nightMainRouteStyle = nightMainRouteStyle;
      return this;
    }
  }

  /**
   * Holds one line width and, for each of smooth, slow, verySlow, unknown, jam and erase, a plain
   * value and a Stroke value. Its constructor is private, so only its Builder can create one.
   */
  public static final class RouteStyle {

    public final int lineWidth;

    public final int smooth;
    public final int slow;
    public final int verySlow;
    public final int unknown;
    public final int jam;
    public final int erase;

    public final int smoothStroke;
    public final int slowStroke;
    public final int verySlowStroke;
    public final int unknownStroke;
    public final int jamStroke;
    public final int eraseStroke;

    private RouteStyle(Builder builder) {
      this.lineWidth = builder.lineWidth;
      this.smooth = builder.smooth;
      this.slow = builder.slow;
      this.verySlow = builder.verySlow;
      this.unknown = builder.unknown;
      this.jam = builder.jam;
      this.erase = builder.erase;

      this.smoothStroke = builder.smoothStroke;
      this.slowStroke = builder.slowStroke;
      this.verySlowStroke = builder.verySlowStroke;
      this.unknownStroke = builder.unknownStroke;
      this.jamStroke = builder.jamStroke;
      this.eraseStroke = builder.eraseStroke;
    }

    /**
     * Returns a builder rather than a RouteStyle so single values can be overridden before
     * build(). lineWidth is never set by a preset, so it stays at the Builder default of 10.
     */
    public static Builder ofBackupDay() {
      return new Builder()
          .setSmooth(-5252153)
          .setSlow(-266599)
          .setVerySlow(-280901)
          .setUnknown(-4204801)
          .setJam(-2709335)
          .setErase(-4011050)
          .setSmoothStroke(-7620445)
          .setSlowStroke(-1977700)
          .setVerySlowStroke(-1856850)
          .setUnknownStroke(-5521952)
          .setJamStroke(-3628638)
          .setEraseStroke(-7102288);
    }

    /**
     * erase and eraseStroke match the values used in every other preset; only the other ten values
     * differ between presets.
     */
    public static Builder ofBackupNight() {
      return new Builder()
          .setSmooth(-12951472)
          .setSlow(-8291245)
          .setVerySlow(-9748413)
          .setUnknown(-14533265)
          .setJam(-11719892)
          .setErase(-4011050)
          .setSmoothStroke(-12352920)
          .setSlowStroke(-5923238)
          .setVerySlowStroke(-6137249)
          .setUnknownStroke(-13544041)
          .setJamStroke(-8369074)
          .setEraseStroke(-7102288);
    }

    public static Builder ofMainDay() {
      return new Builder()
          .setSmooth(-16724890)
          .setSlow(-668672)
          .setVerySlow(-898988)
          .setUnknown(-11629313)
          .setJam(-6740695)
          .setErase(-4011050)
          .setSmoothStroke(-16739255)
          .setSlowStroke(-3171064)
          .setVerySlowStroke(-3397324)
          .setUnknownStroke(-12750900)
          .setJamStroke(-9104618)
          .setEraseStroke(-7102288);
    }

    /**
     * Every value here equals the one set in ofMainDay; the two are separate literal lists, so
     * editing one preset leaves the other unchanged.
     */
    public static Builder ofMainNight() {
      return new Builder()
          .setSmooth(-16724890)
          .setSlow(-668672)
          .setVerySlow(-898988)
          .setUnknown(-11629313)
          .setJam(-6740695)
          .setErase(-4011050)
          .setSmoothStroke(-16739255)
          .setSlowStroke(-3171064)
          .setVerySlowStroke(-3397324)
          .setUnknownStroke(-12750900)
          .setJamStroke(-9104618)
          .setEraseStroke(-7102288);
    }

    public int getErase() {
      return erase;
    }

    public int getEraseStroke() {
      return eraseStroke;
    }

    public int getJam() {
      return jam;
    }

    public int getJamStroke() {
      return jamStroke;
    }

    public int getLineWidth() {
      return lineWidth;
    }

    public int getSlow() {
      return slow;
    }

    public int getSlowStroke() {
      return slowStroke;
    }

    public int getSmooth() {
      return smooth;
    }

    public int getSmoothStroke() {
      return smoothStroke;
    }

    public int getUnknown() {
      return unknown;
    }

    public int getUnknownStroke() {
      return unknownStroke;
    }

    public int getVerySlow() {
      return verySlow;
    }

    public int getVerySlowStroke() {
      return verySlowStroke;
    }

    /**
     * lineWidth defaults to 10; the other twelve fields start at 0 unless a preset or a copied
     * style sets them.
     */
    public static class Builder {

      public int lineWidth = 10;

      public int smooth;
      public int slow;
      public int verySlow;
      public int unknown;
      public int jam;
      public int erase;

      public int smoothStroke;
      public int slowStroke;
      public int verySlowStroke;
      public int unknownStroke;
      public int jamStroke;
      public int eraseStroke;

      private Builder() {
      }

      /**
       * Copies all thirteen fields from style; a null style leaves lineWidth at 10 and the rest at
       * 0. The of*(RouteStyle) factories only call this with a non-null style.
       */
      private Builder(RouteStyle style) {
        if (style != null) {
          this.lineWidth = style.lineWidth;
          this.smooth = style.smooth;
          this.slow = style.slow;
          this.verySlow = style.verySlow;
          this.unknown = style.unknown;
          this.jam = style.jam;
          this.erase = style.erase;
          this.smoothStroke = style.smoothStroke;
          this.slowStroke = style.slowStroke;
          this.verySlowStroke = style.verySlowStroke;
          this.unknownStroke = style.unknownStroke;
          this.jamStroke = style.jamStroke;
          this.eraseStroke = style.eraseStroke;
        }
      }

      /**
       * Each call creates a new RouteStyle from the current fields, so one builder can produce
       * several independent styles.
       */
      public RouteStyle build() {
        return new RouteStyle(this);
      }

      public Builder setErase(int erase) {
        this.erase = erase;
        return this;
      }

      public Builder setEraseStroke(int eraseStroke) {
        this.eraseStroke = eraseStroke;
        return this;
      }

      public Builder setJam(int jam) {
        this.jam = jam;
        return this;
      }

      public Builder setJamStroke(int jamStroke) {
        this.jamStroke = jamStroke;
        return this;
      }

      /**
       * This is the only setter no preset calls, so it is the way to move a style off the default
       * width of 10.
       */
      public Builder setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
      }

      public Builder setSlow(int slow) {
        this.slow = slow;
        return this;
      }

      public Builder setSlowStroke(int slowStroke) {
        this.slowStroke = slowStroke;
        return this;
      }

      public Builder setSmooth(int smooth) {
        this.smooth = smooth;
        return this;
      }

      public Builder setSmoothStroke(int smoothStroke) {
        this.smoothStroke = smoothStroke;
        return this;
      }

      public Builder setUnknown(int unknown) {
        this.unknown = unknown;
        return this;
      }

      public Builder setUnknownStroke(int unknownStroke) {
        this.unknownStroke = unknownStroke;
        return this;
      }

      public Builder setVerySlow(int verySlow) {
        this.verySlow = verySlow;
        return this;
      }

      public Builder setVerySlowStroke(int verySlowStroke) {
        this.verySlowStroke = verySlowStroke;
        return this;
      }
    }

    /**
     * A non-null style is copied as is, so all four of*(RouteStyle) factories give the same result
     * for it, and the preset is used only when style is null. For example, ofBackupDay(s).build()
     * and ofMainNight(s).build() hold identical values for the same non-null s.
     */
    public static Builder ofBackupDay(RouteStyle style) {
      if (style != null) {
        return new Builder(style);
      } else {
        return ofBackupDay();
      }
    }

    public static Builder ofBackupNight(RouteStyle style) {
      if (style != null) {
        return new Builder(style);
      } else {
        return ofBackupNight();
      }
    }

    public static Builder ofMainDay(RouteStyle style) {
      if (style != null) {
        return new Builder(style);
      } else {
        return ofMainDay();
      }
    }

    public static Builder ofMainNight(RouteStyle style) {
      if (style != null) {
        return new Builder(style);
      } else {
        return ofMainNight();
      }
    }
  }
}

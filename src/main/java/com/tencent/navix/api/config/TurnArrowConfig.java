/*
 * Stores three int values for arrow, border and shadow, a 3D flag and a float width scale in final
 * fields. Builder supplies defaults (is3D true, widthScale 1.0f) or copies an existing config, and
 * accepts changes through chained setters. build() then passes the current values to the public
 * constructor, which does no validation.
 */
package com.tencent.navix.api.config;

public class TurnArrowConfig {

  public final int arrowColor;
  public final int borderColor;
  public final int shadowColor;
  public final boolean is3D;
  public final float widthScale;

  /**
   * Public, so callers can bypass the Builder defaults; any float, including zero or a negative
   * value, is stored as given.
   */
  public TurnArrowConfig(int arrowColor, int borderColor, int shadowColor, boolean is3D,
      float widthScale) {
    this.arrowColor = arrowColor;
    this.borderColor = borderColor;
    this.shadowColor = shadowColor;
    this.is3D = is3D;
    this.widthScale = widthScale;
  }

  public static Builder builder() {
    return new Builder(null);
  }

  public int getArrowColor() {
    return arrowColor;
  }

  public int getBorderColor() {
    return borderColor;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public float getWidthScale() {
    return widthScale;
  }

  public boolean isIs3D() {
    return is3D;
  }

  public static Builder builder(TurnArrowConfig config) {
    return new Builder(config);
  }

  public static class Builder {

    public int arrowColor = -1;
    public int borderColor = -13477189;
    public int shadowColor = -1301714583;
    public boolean is3D = true;
    public float widthScale = 1.0f;

    /**
     * A null config, as passed by builder(), keeps the field defaults; otherwise all five fields
     * are copied from config.
     */
    public Builder(TurnArrowConfig config) {
      if (config != null) {
        this.arrowColor = config.arrowColor;
        this.borderColor = config.borderColor;
        this.shadowColor = config.shadowColor;
        this.is3D = config.is3D;
        this.widthScale = config.widthScale;
      }
    }

    public TurnArrowConfig build() {
      return new TurnArrowConfig(arrowColor, borderColor, shadowColor, is3D, widthScale);
    }

    public Builder setArrowColor(int arrowColor) {
      this.arrowColor = arrowColor;
      return this;
    }

    public Builder setBorderColor(int borderColor) {
      this.borderColor = borderColor;
      return this;
    }

    public Builder setIs3D(boolean is3D) {
      this.is3D = is3D;
      return this;
    }

    public Builder setShadowColor(int shadowColor) {
      this.shadowColor = shadowColor;
      return this;
    }

    /**
     * The parameter name differs from the field, but the value is stored in widthScale unchanged.
     */
    public Builder setWidthScale(float widthScaleWidth) {
      this.widthScale = widthScaleWidth;
      return this;
    }
  }
}

/*
 * Hex color strings in #RRGGBB form, suitable for parsing with Color.parseColor, plus one icon
 * name.
 */
package app.theme;

public class ColorConstants {

    public static final String colorGreen = "#1ECA73";

    public static final String colorAmber = "#FFBC28";

    public static final String colorRed = "#FA3131";

    public static final String colorDarkRed = "#A80606";

    public static final String colorDarkGreen = "#008843";

    public static final String colorGold = "#C49933";

    /**
     * Same value as colorDarkRed, so changing one does not change the other.
     */
    public static final String colorMaroon = "#A80606";

    public static final String colorDarkMaroon = "#7C0707";

    public static final String colorLightGreen = "#92D89F";

    public static final String colorLightYellow = "#FFDB75";

    public static final String colorCoral = "#FB7474";

    public static final String colorIndianRed = "#D85D5D";

    public static final String colorSage = "#86C792";

    public static final String colorSand = "#EBD59B";

    public static final String colorSalmon = "#E76A6A";

    public static final String colorBrickRed = "#C75555";

    public static final String colorSkyBlue = "#61AFF1";

    /**
     * Written in lowercase hex, unlike the other colors.
     */
    public static final String colorGainsboro = "#dcdcdc";

    /**
     * Not a color: an icon name string kept alongside the palette.
     */
    public static final String walkNavIconName = "ckd_service_sfc_passenger_nav_walk";
}

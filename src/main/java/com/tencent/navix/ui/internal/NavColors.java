/*
 * Holds fixed color integers for the navigation UI in two palettes, deep and bright, each split
 * into primary, secondary, pale and dim tones for green, yellow, red, dark red, blue or brown, and
 * gray. The values are plain compile-time constants with no logic, so callers read them directly
 * and the compiler inlines them into each use.
 */
package com.tencent.navix.ui.internal;

public class NavColors {

    /**
     * Deep palette, where primary and secondary entries carry identical values color by color, so
     * changing one of a pair without the other makes the two tones differ. The deep primary green
     * and yellow are declared at the end of the class but belong with this group and match their
     * secondary counterparts.
     */
    public static final int deepPrimaryRed = -3397324;
    public static final int deepPrimaryDarkRed = -9104618;
    public static final int deepPrimaryBlue = -12750900;
    public static final int deepPrimaryGray = -4013374;
    public static final int deepSecondaryGreen = -16739255;
    public static final int deepSecondaryYellow = -3171064;
    public static final int deepSecondaryRed = -3397324;
    public static final int deepSecondaryDarkRed = -9104618;
    public static final int deepSecondaryBlue = -12750900;
    public static final int deepSecondaryGray = -4013374;
    public static final int deepPaleGreen = -7620445;
    public static final int deepPaleYellow = -1977700;
    public static final int deepPaleRed = -1856850;
    public static final int deepPaleDarkRed = -3628638;
    public static final int deepPaleBlue = -5521952;
    public static final int deepPaleGray = -4013374;
    public static final int deepDimGreen = -12352920;
    public static final int deepDimYellow = -5923494;
    public static final int deepDimRed = -6137249;
    public static final int deepDimDarkRed = -11719892;
    public static final int deepDimBrown = -8369074;
    public static final int deepDimGray = -4013374;

    /**
     * Bright palette, where primary and secondary again match per color, and brightDimDarkRed
     * shares its value with deepDimDarkRed. Every gray in both palettes, eight in all, uses the
     * same value -4013374.
     */
    public static final int brightPrimaryGreen = -16724890;
    public static final int brightPrimaryYellow = -668672;
    public static final int brightPrimaryRed = -898988;
    public static final int brightPrimaryDarkRed = -6740695;
    public static final int brightPrimaryBlue = -11629313;
    public static final int brightPrimaryGray = -4013374;
    public static final int brightSecondaryGreen = -16724890;
    public static final int brightSecondaryYellow = -668672;
    public static final int brightSecondaryRed = -898988;
    public static final int brightSecondaryDarkRed = -6740695;
    public static final int brightSecondaryBlue = -11629313;
    public static final int brightSecondaryGray = -4013374;
    public static final int brightPaleGreen = -5252153;
    public static final int brightPaleYellow = -266599;
    public static final int brightPaleRed = -280901;
    public static final int brightPaleDarkRed = -2709335;
    public static final int brightPaleBlue = -4204801;
    public static final int brightPaleGray = -4013374;
    public static final int brightDimGreen = -12951472;
    public static final int brightDimYellow = -8291245;
    public static final int brightDimRed = -9748413;
    public static final int brightDimDarkRed = -11719892;
    public static final int brightDimBlue = -14533265;
    public static final int brightDimGray = -4013374;
    public static final int deepPrimaryGreen = -16739255;
    public static final int deepPrimaryYellow = -3171064;
}

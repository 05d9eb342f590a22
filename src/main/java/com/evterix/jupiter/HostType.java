/*
 * Enum whose constants each carry a label equal to their own name, read through getLabel or the
 * public field.
 */
package com.evterix.jupiter;

public enum HostType {

    @Deprecated
    BAIPI("BAIPI"),

    REST("REST"),

    IM("IM"),

    H5("H5"),

    PLUTO("PLUTO"),

    CLOUDFS("CLOUDFS"),

    HARLEYT("HARLEYT");

    public String label;

    HostType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

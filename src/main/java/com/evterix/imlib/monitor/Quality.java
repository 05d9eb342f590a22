package com.evterix.imlib.monitor;

/**
 * Connection quality a monitor reports.
 */
public enum Quality {
    UNKNOWN,
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}

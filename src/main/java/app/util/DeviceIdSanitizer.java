package app.util;

/**
 * Cleans a device identifier read from the system before it is used or stored.
 */
public class DeviceIdSanitizer {

    /**
     * A missing identifier becomes "", and white space is dropped.
     */
    public static String sanitize(String value) {
        return value == null ? "" : value.trim().replaceAll("\\s+", "");
    }
}

package app.util;

/**
 * Values for tracking parameters: an absent value is sent as an empty string.
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    public static String format(String value) {
        return value == null ? "" : value;
    }
}

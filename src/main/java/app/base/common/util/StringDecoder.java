package app.base.common.util;

/**
 * Stand-in for the app's hidden-string decoder: the strings stay hidden, so it hands its
 * argument back unchanged and decodes nothing.
 */
public class StringDecoder {

    public static String base64DecodeString(String hidden) {
        return hidden;
    }
}

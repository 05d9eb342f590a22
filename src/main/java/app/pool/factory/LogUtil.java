/*
 * Truncates tags to a length limit and offers log overloads whose bodies are empty, so calling
 * them has no effect.
 */
package app.pool.factory;

public final class LogUtil {
    public static final boolean ENABLED = false;
    public static final int MAX_TAG_LENGTH = 127;

    /**
     * 截断过长的TAG
     * @param tag 需截断的TAG
     * @return tag.length <= 127个字符：返回tag, tag.length > 127： 返回tag.substring(0, 126)
     */
    public static String truncateTag(final String tag) {
        // A 200-character tag returns its first 126 characters, one fewer than the limit; a
        // 127-character tag comes back unchanged.
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH - 1) : tag;
    }

    public static void log() {
    }

    public static void log(String message) {
    }

    public static void log(String message, Object first) {
    }

    public static void log(String message, Object first, Object second) {
    }

    public static void log(String message, Object first, Object second, Object third) {
    }

}

/*
 * Gives the app static logging calls that forward to one shared Logger, a TrackLogger held in the
 * static logger field, so callers never hold a logger themselves. Level calls pass one of the int
 * constants to println. setTag, or logEvents which calls it, fixes the shared tag prefix. withTag
 * hands out a Logger for a caller-chosen tag.
 */
package dida.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static facade where every call goes to one shared Logger instance.
 */
public class AppLog {

    public static final String DEFAULT_TAG = "TRACKER";

    /**
     * The level values 2 to 6 are the same as android.util.Log's VERBOSE to ERROR priorities.
     */
    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

    /**
     * Every static method reads this field, so it is the single point where all output is routed.
     */
    private static Logger logger = new TrackLogger();

    public static void info(@NonNull String string, @Nullable Object... args) {
        logger.println(INFO, string, args);
    }

    public static Logger withTag(@Nullable String tag) {
        return logger.withTag(tag);
    }

    public static void debug(@NonNull String string, @Nullable Object... args) {
        logger.println(DEBUG, string, args);
    }

    public static void warn(@NonNull String string, @Nullable Object... args) {
        logger.warn(string, args);
    }

    public static void print(@Nullable String message) {
        logger.printRaw(message, "");
    }

    public static void verbose(@NonNull String string, @Nullable Object... args) {
        logger.logFormatted(string, args);
    }

    /**
     * Sets the tag first, then registers each channel as a log target. With no channels, only the
     * tag changes.
     */
    public static void logEvents(String tag, LogChannel... channels) {
        // The tag is applied before the loop, so it is already in place when any channel is passed
        // to logEvent.
        setTag(tag);
        for (LogChannel logChannel : channels) {
            logEvent(logChannel);
        }
    }

    public static void setTag(String tag) {
        // A null or empty tag falls back to DEFAULT_TAG, so setTag("") sets the prefix "TRACKER".
        // The Logger returned by withTagPrefix is not kept.
        logger.withTagPrefix(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag);
        LogCallerUtils.ignoreDefaultClasses();
    }

    public static void logFormatted(@NonNull String string, @Nullable Object... args) {
        logger.info(string, args);
    }

    public static void logObject(@Nullable Object object) {
        logger.logObject(object);
    }

    public static void logError(@Nullable Throwable throwable, @NonNull String string, @Nullable Object... args) {
        logger.println(ERROR, string, throwable, args);
    }

    public static void printRaw(@Nullable String prefix, String message) {
        logger.printRaw(prefix, message);
    }

    public static void logWithThrowable(String tag, @Nullable String prefix, @Nullable Throwable throwable, @Nullable Object... args) {
        // Unlike logError, which writes through the shared logger, this goes through the Logger
        // returned for the given tag, always at ERROR.
        withTag(tag).println(ERROR, prefix, throwable, args);
    }

    public static void logEvent(@Nullable LogChannel logEntry) {
        logger.logEvent(logEntry);
    }

    public static void flush() {
        logger.flush();
    }


}

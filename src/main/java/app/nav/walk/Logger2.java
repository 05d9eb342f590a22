/*
 * Sends error-level messages to the Android log when the global enabled flag, false by default, is
 * set; null or empty text is skipped. Methods without a tag argument derive one from the calling
 * class's simple name via callerTag.
 */
package app.nav.walk;

import android.text.TextUtils;
import android.util.Log;

public class Logger2 {

    /**
     * Static and mutable, so one assignment switches logging for the whole process.
     */
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return Logger2.enabled;
    }

    public static String callerTag() {
        StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
        // Index 0 is callerTag and index 1 is the Logger2 method that called it, so the loop
        // starts at that method's caller. The test compares the StackTraceElement's own class, so
        // the first examined element, index 2, supplies the tag.
        for (int i = 2; i < stackTraceElements.length; i++) {
            if (!stackTraceElements[i].getClass().equals(Logger2.class)) {
                String className = stackTraceElements[i].getClassName();
                // Keeps the text after the last dot, so a.b.MapActivity becomes MapActivity;
                // nested classes keep their $ suffix.
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        // An empty tag results when the stack has fewer than three frames.
        return "";
    }

    public static void error(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                Log.e(callerTag(), text);
            }
        }
    }

    public static void error(String tag, String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                Log.e(tag, text);
            }
        }
    }

    public static void errorWithStack(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                // The fresh Throwable makes Log.e append the current stack trace to the message.
                Log.e(callerTag(), text, new Throwable());
            }
        }
    }

    // Only the error levels write output; the other levels run their checks without logging.
    public static void warn(String tag, String text) {
        if (enabled) {
            TextUtils.isEmpty(text);
        }

    }

    public static void warn(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                callerTag();
            }
        }
    }

    public static void info(String tag, String text) {
        if (enabled) {
            TextUtils.isEmpty(text);
        }

    }

    public static void info(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                callerTag();
            }
        }
    }

    public static void debug(String tag, String text) {
        if (enabled) {
            TextUtils.isEmpty(text);
        }

    }

    public static void debug(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                callerTag();
            }
        }
    }

    public static void verbose(String tag, String text) {
        if (enabled) {
            TextUtils.isEmpty(text);
        }

    }

    public static void verbose(String text) {
        if (enabled) {
            if (!TextUtils.isEmpty(text)) {
                callerTag();
            }
        }
    }

    public static void traceWithTag(String name, String message) {
        if (enabled) {
            if (!TextUtils.isEmpty(message)) {
                Throwable throwable = new Throwable();
            }
        }
    }
}

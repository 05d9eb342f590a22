package dida.log;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Small helpers of the log pipeline: level names, stack traces and message text.
 */
public class LogUtils {

    /**
     * Returns the target itself; a null target throws at once rather than at its first write.
     */
    public static <T> T wrap(T target) {
        if (target == null) {
            throw new NullPointerException("log target cannot be null");
        }
        return target;
    }

    /**
     * The one-letter name of an android.util.Log priority, as written in each log line.
     */
    public static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return String.valueOf(level);
        }
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static String stringify(@Nullable Object object) {
        return String.valueOf(object);
    }
}

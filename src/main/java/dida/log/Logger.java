/*
 * Contract behind AppLog's static calls: leveled println with an optional Throwable, raw and
 * object output, event channels and flushing, plus two methods that return a Logger configured
 * with a tag or a tag prefix.
 */
package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger {

    Logger withTag(@Nullable String tag);

    void flush();

    void println(int level, @Nullable String line, @Nullable Object... args);

    /**
     * Variant of println that also carries a Throwable; AppLog uses it for every ERROR-level call.
     */
    void println(int level, @Nullable String prefix, @Nullable Throwable throwable, @Nullable Object... objects);

    void logObject(@Nullable Object object);

    void printRaw(@Nullable String prefix, String message);

    void logFormatted(@NonNull String string, @Nullable Object... args);

    void logError(@Nullable Throwable throwable, @NonNull String string, @Nullable Object... args);

    void logEvent(@Nullable LogChannel logEntry);

    Logger withTagPrefix(@Nullable String tagPrefix);

    void info(@NonNull String string, @Nullable Object... args);

    void verbose(@NonNull String string, @Nullable Object... args);

    void debug(@NonNull String string, @Nullable Object... args);

    void warn(@NonNull String string, @Nullable Object... args);

}

/*
 * A log destination: accepts filters each line, and write receives the lines it accepts.
 */
package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogChannel {
    String getName2();

    boolean accepts(int level, @Nullable String tag, String defaultTag);

    void write(int level, @Nullable String tag, @NonNull String message);
}

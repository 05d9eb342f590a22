package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * TrackLogger registers each channel under getName. accepts is checked before every write.
 */
public interface LogChannel {
    String getName();

    boolean accepts(int level, @Nullable String tag, String defaultTag);

    void write(int level, @Nullable String tag, @NonNull String message);
}

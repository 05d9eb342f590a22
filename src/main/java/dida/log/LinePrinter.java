/*
 * Contract for a sink that writes one finished line at a priority under an optional tag.
 */
package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LinePrinter {

    void println(int priority, @Nullable String tag, @NonNull String msg);
}

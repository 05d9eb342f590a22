/*
 * Declares four int constants, 1 to 4, plus a marker annotation that the compiler discards after
 * compilation.
 */
package app.keyboard.code;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface KeyboardCodes {
    int VALUE_FIRST = 1;
    int VALUE_SECOND = 2;
    int VALUE_THIRD = 3;
    int VALUE_FOURTH = 4;

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker {}
}

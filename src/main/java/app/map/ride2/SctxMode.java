/*
 * Source-only annotation holding the three int mode constants 0, 1 and 2.
 */
package app.map.ride2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SctxMode {

    int MODE_NONE = 0;
    int MODE_SOFT = 1;
    int MODE_FULL = 2;
}

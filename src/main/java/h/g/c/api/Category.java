/*
 * Source-retained annotation grouping int category constants, discarded after compilation while
 * its constants stay usable.
 */
package h.g.c.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类型
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Category {
    /**
     * Values are declared out of numeric order and skip 7 and 11.
     */
    int TYPE_1 = 1;
    int TYPE_12 = 12;
    int TYPE_2 = 2;
    int TYPE_9 = 9;
    int TYPE_3 = 3;
    int TYPE_10 = 10;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
    int TYPE_8 = 8;
}

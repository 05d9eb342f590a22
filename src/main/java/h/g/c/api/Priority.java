/*
 * Source-retained annotation listing priority levels as int constants.
 */
package h.g.c.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 优先级
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Priority {
    /**
     * Levels step by 10 from 10 to 70.
     */
    int LEVEL_10 = 10;
    int LEVEL_20 = 20;
    int LEVEL_30 = 30;
    int LEVEL_40 = 40;
    int LEVEL_50 = 50;
    int LEVEL_60 = 60;
    int LEVEL_70 = 70;
}

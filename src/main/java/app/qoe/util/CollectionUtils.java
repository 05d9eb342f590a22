/*
 * Emptiness checks for lists and maps in which null counts as empty, so callers can test once
 * before iterating.
 */
package app.qoe.util;

import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(List<?> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Map map) {
        if (map == null || map.isEmpty()) {
            return true;
        }
        return false;
    }
}

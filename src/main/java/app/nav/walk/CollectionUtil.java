/*
 * Removes every list element the predicate accepts, through the list's iterator, and reports
 * whether anything was removed. A null predicate leaves the list untouched and returns false.
 */
package app.nav.walk;

import app.filter.Predicate;

import java.util.Iterator;
import java.util.List;

public class CollectionUtil {

    public static boolean removeIf(List<?> col, Predicate<Object> filter) {
        boolean removed = false;
        if(filter == null) {
            return false;
        }
        final Iterator each = col.iterator();
        while(each.hasNext()) {
            if(filter.test(each.next())) {
                each.remove();
                removed = true;
            }
        }
        return removed;
    }

}

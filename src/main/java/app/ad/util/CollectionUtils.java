package app.ad.util;

import java.util.Collection;

public final class CollectionUtils {

    /**
     * The constructor is public but always throws, so this class can only be used through its
     * static methods.
     */
    public CollectionUtils() {
        throw new RuntimeException("Util class cannot be initial!");
    }

    /**
     * @param c: target container
     * @return true if <code>c</code> is null or empty
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * @param a: target array
     * @param <T>: array type
     * @return true if array <code>a</code> is null or empty
     */
    public static <T> boolean isEmpty(T[] a) {
        return a == null || a.length == 0;
    }
}

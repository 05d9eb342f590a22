/*
 * Static helpers that give the same int hash as the boxed primitive types' hashCode, plus an
 * equality check that accepts nulls.
 */
package im.hash;

import androidx.core.util.ObjectsCompat;

public class Hashes {
    public static int hashInt(int v) {
        return v;
    }

    public static int hashFloat(float v) {
        return Float.floatToIntBits(v);
    }

    public static int hashLong(long v) {
        // Folds the high 32 bits into the low ones, so 1L << 32 hashes to 1.
        return (int) (v ^ (v >>> 32));
    }

    public static int hashDouble(double v) {
        return hashLong(Double.doubleToLongBits(v));
    }

    public static int hashBoolean(boolean v) {
        return v ? 1231 : 1237;
    }

    public static boolean equalObjects(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}

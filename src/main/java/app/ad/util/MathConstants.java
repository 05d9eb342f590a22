/*
 * Holds a mutable static PI value and a lazily created instance guarded by double-checked locking
 * on a volatile field.
 */
package app.ad.util;

public class MathConstants {

    public static double PI = 3.14159265358979323846;

    public volatile static MathConstants instance;

    public static MathConstants getInstance() {
        if (instance == null) {
            synchronized (MathConstants.class) {
                if (instance == null) {
                    instance = new MathConstants();
                }
            }
        }
        return instance;
    }
}

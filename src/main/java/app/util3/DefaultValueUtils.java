/*
 * Unboxes a nullable Boolean or Float, falling back to the given default when the value is null.
 */
package app.util3;

import androidx.annotation.Nullable;

/**
 * 默认值工具类
 */
public class DefaultValueUtils extends UtilBase {
    public static boolean booleanOrDefault(@Nullable Boolean bool, boolean defaultValue) {
        return bool != null ? bool : defaultValue;
    }

    public static float floatOrDefault(@Nullable Float value, float defaultValue) {
        return value != null ? value : defaultValue;
    }
}

/*
 * Reads and changes hidden Activity state by reflection. resetScreenOrientation writes
 * SCREEN_ORIENTATION_UNSPECIFIED into the activity's private ActivityInfo. isActivityTranslucent
 * resolves the hidden Window styleable attributes from the activity's theme and passes them to
 * ActivityInfo's isTranslucentOrFloating helper. Both methods catch every exception, print it and
 * return a boolean instead, so callers never see a reflection failure.
 */
package app.util3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Activity 工具类
 */
public final class ActivityUtils extends UtilBase {

    /**
     * 恢复屏幕方向
     * @return 屏幕方向恢复结果
     */
    public static boolean resetScreenOrientation(@Nullable Activity activity) {
        // 重置屏幕方向
        boolean result = true;
        try {
            Field acitivityField = Activity.class.getDeclaredField("mActivityInfo");
            acitivityField.setAccessible(true);
            // A null activity makes Field.get throw NullPointerException for this instance field,
            // which the catch turns into false.
            ActivityInfo info = (ActivityInfo) acitivityField.get(activity);
            // requireNonNull turns a missing ActivityInfo into an exception, so the method reports
            // false instead of failing on a null write.
            Objects.requireNonNull(info).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            acitivityField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * 判断Activity是否为透明或浮动窗口
     * @return 是否透明或浮动
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    public static boolean isActivityTranslucent(@Nullable Activity activity) {
        // Starts false, so any failure below reports the activity as opaque.
        boolean result = false;
        try {
            Class<?> cls = Class.forName("com.android.internal.R$styleable");
            Field winField = cls.getField("Window");
            // The styleable field is static, so it is read with a null receiver; the int array
            // holds the attribute ids that obtainStyledAttributes resolves against the activity's
            // theme.
            int[] values = (int[]) winField.get(null);
            TypedArray array = Objects.requireNonNull(activity).obtainStyledAttributes(values);
            try {
                Method m =ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                result = (boolean) m.invoke(null, array);
                m.setAccessible(false);
            } finally {
                // The finally block recycles the TypedArray even when the reflective lookup or
                // invoke throws.
                array.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}

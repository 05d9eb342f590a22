/*
 * Reads and writes fields by reflection and returns null or false instead of throwing. It also
 * rewrites a static field in Tinker's internals.
 */
package app.ad.util;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.util3.NetworkUtils;

import java.lang.reflect.Field;

/**
 * 反射工具
 */

public class ReflectUtils {

    /**
     * 获取对象的某个成员
     */
    public static Object getFieldValue(Object object, String name) {
        try {
            // getDeclaredField sees only fields declared by the runtime class itself, not
            // inherited ones. A missing field returns null, the same result as a field that holds
            // null.
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定类中声明的成员属性值
     *
     * @param param Class类型
     * @param instance 对象实例
     * @param name 成员名
     * @return 成员值
     */
    public static Object getFieldValueOf(Class param, Object instance, String name) {
        try {
            Field field = param.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 给对象赋值
     *
     * @param target 目标对象
     * @param fieldName 成员名
     * @param value 某个属性的值
     * @return 是否赋值成功
     */
    public static boolean setFieldValue(Object target, String fieldName, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);

            if (!field.isAccessible()) {
                field.setAccessible(true);
            }

            // A missing field or a value of the wrong type fails here and returns false.
            field.set(target, value);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void resetProcessName(){
        try {
            Class c = ShareTinkerInternals.class;
            Field processNameFiled = c.getDeclaredField("processName");
            processNameFiled.setAccessible(true);
            // The field is static, so the target is null. It is set to NetworkUtils' process name,
            // and any failure is ignored.
            processNameFiled.set(null, NetworkUtils.getProcessName());

        } catch (Exception e) {
        }
    }
}

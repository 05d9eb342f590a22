// Stand-in for the Tencent SDK framework's ReflectTool: reflection helpers (null on failure).
package com.tencent.gaya.framework.tools;

import java.lang.reflect.Method;

public final class ReflectTool {

    private ReflectTool() {
    }

    public static Class<?> findClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    /** Calls the static method of that name with no arguments. */
    public static Object invokeMethod(Class<?> clazz, String name) {
        if (clazz == null) return null;
        try {
            Method m = findMethod(clazz, name, new Class[0]);
            return m == null ? null : m.invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

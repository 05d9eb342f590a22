/*
 * Null-tolerant lookups on lists and maps, plus a helper that posts a task to the main thread and
 * decides only when it runs there whether the given lifecycle still allows it.
 */
package app.ad.util;

import androidx.lifecycle.Lifecycle;

import app.support.MainThreadUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 */
public class CollectionUtils2 {
    public static <T> T getOrNull(List<T> list, int index) {
        if (list != null && !list.isEmpty()) {
            // An index outside the list yields null instead of throwing, e.g. index 3 on a
            // three-element list or index -1.
            return index >= 0 && index < list.size() ? list.get(index) : null;
        } else {
            return null;
        }
    }

    public static <E, T> T getOrNull(Map<E, T> map, String key) {
        return map == null ? null : map.get(key);
    }

    /**
     * 在主线程执行任务；lifecycle 为空或界面已至少处于 CREATED 状态时才执行
     *
     * @param lifecycle 界面生命周期，可为空
     * @param runnable  要执行的任务
     */
    public static void runWhenCreated(Lifecycle lifecycle, Runnable runnable) {
        // The task is wrapped in a dynamic proxy, so the lifecycle check happens when the main
        // thread calls run, not when this method is called.
        MainThreadUtils.runOnMainThread((Runnable) Proxy.newProxyInstance(Runnable.class.getClassLoader(), new Class[]{Runnable.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (lifecycle == null) {
                    runnable.run();
                }
                // DESTROYED ranks below CREATED, so a task whose lifecycle was destroyed before it
                // ran is skipped.
                if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    runnable.run();
                }
                return null;
            }
        }));
    }
}

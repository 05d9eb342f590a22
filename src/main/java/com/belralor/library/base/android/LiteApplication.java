/*
 * Tracks the app's activities and foreground/background state behind a single process-wide
 * instance. init creates that instance once, and its constructor registers lifecycle callbacks
 * that count started activities in visibleCount and notify each AppStateListener when the count
 * leaves or reaches zero. The static activities list is kept apart from that: it is filled and
 * pruned only through addActivity and removeActivity, and exitApp, hasActivityOfClass and
 * getTopActivity read it. The host object is reached by reflection to open or query the home
 * screen, and getContext and the instance methods need init to have run first.
 */
package com.belralor.library.base.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.TouchEventLogger;
import app.util3.DefaultValueUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 包装Application的单例类。
 * 应在Application onCreate中调用 LiteApplication.init(application, host)进行初始化。
 */
@SuppressWarnings({"unused", "WeakerAccess", "rawtypes"})
public final class LiteApplication {
    // Weak references let finished activities be collected. Entries stay in insertion order, so
    // the last one is treated as the top. The lifecycle callbacks never touch this list.
    public static final List<WeakReference<Activity>> activities = new ArrayList<>();   //管理当前所有存活的activity
    public static volatile LiteApplication instance;    //LiteApplication单例
    // Cleared on the first start transition, so the initial launch is not reported as a return to
    // the foreground.
    public boolean firstStart = true;  //App是否是首次启动
    // Raised in onActivityStarted and lowered in onActivityStopped; 0 means no activity is
    // currently started.
    public int visibleCount;   //已启动（可见）的activity个数
    // Null until addListener first runs, so every reader checks for null before iterating.
    public List<AppStateListener> listeners;    //需回调的APP状态监听
    public final Application application;   //Application实例
    // Receives reflective calls to its public no-argument startHomeActivity and
    // isMainActivityAlive methods.
    public final Object host;

    public LiteApplication(Application application, Object host) {
        this.application = application;
        this.host = host;
        // Registration happens here, so only activities started after construction are counted.
        registerLifecycleCallbacks();
    }

    /**
     * 管理所有存活的activity
     *
     * @param activity Activity实例
     */
    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 移除一个已经销毁了的Activity
     *
     * @param activity Activity实例
     */
    public static void removeActivity(Activity activity) {
        // Walks the list once and drops entries whose activity was already collected. It stops at
        // the first entry equal to the given activity, so an activity added twice loses one entry
        // per call.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> weakReference = iterator.next();
            if (weakReference.get() == null) {
                iterator.remove();
                continue;
            }
            // The list is changed directly rather than through the iterator, so the loop must
            // break at once; calling next() after that change would throw
            // ConcurrentModificationException.
            if (weakReference.get().equals(activity)) {
                weakReference.clear();
                activities.remove(weakReference);
                break;
            }
        }
    }

    /**
     * 退出App  关闭所有Activity  并通知APP退出
     */
    public static void exitApp() {
        // Finishes every activity still referenced, then runs each listener's onExit, and only
        // then kills the process, so listeners run while the process is still alive.
        for (WeakReference<Activity> weakReference : activities) {
            Activity activity = weakReference.get();
            if (null != activity) {
                activity.finish();
            }
        }
        if (null != instance && null != instance.listeners) {
            for (AppStateListener appStateListener : instance.listeners) {
                appStateListener.onExit();
            }
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * 判断是否存在指定的Activity（含其子类）
     *
     * @param clazz 要判断的Activity
     * @return 是否存在
     */
    public static boolean hasActivityOfClass(@NonNull Class<?> clazz) {
        for (WeakReference<Activity> weakReference : activities) {
            Activity activity = weakReference.get();
            // isAssignableFrom matches the class itself and any subclass. For example, asking for
            // a base activity class returns true when a live activity extends it.
            if (null != activity && clazz.isAssignableFrom(activity.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取栈顶Activity
     *
     * @return 栈顶Activity
     */
    @Nullable
    public static Activity getTopActivity() {
        // Reads only the most recently added entry. It is null when the list is empty or when that
        // activity has been collected; earlier live entries are not consulted.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * @return 获取单例
     */
    public static LiteApplication getInstance() {
        return instance;
    }

    /**
     * 全局context，无需担心内存泄露
     *
     * @return Context to application.
     */
    public static Context getContext() {
        // Dereferences instance directly, so it throws NullPointerException if init has not run.
        return instance.application.getApplicationContext();
    }

    /**
     * 初始化
     *
     * @param application Application实例
     * @param host Application中能回调首页activity的实例
     */
    public static void init(Application application, Object host) {
        // Double-checked locking on the volatile instance: the unlocked check skips the lock once
        // setup is done, and the locked check stops two threads from both constructing. Later
        // calls are ignored, so the first application and host are kept.
        if (instance == null) {
            synchronized (LiteApplication.class) {
                if (instance == null) {
                    instance = new LiteApplication(application, host);
                }
            }
        }
    }

    /**
     * 通过反射调用host的startHomeActivity打开首页
     */
    public void startHomeViaHost() {
        try {
            // getMethod finds only public methods, including inherited ones, that take no
            // arguments. A lookup, access or invocation failure is printed and swallowed, so the
            // caller gets no signal that the home screen did not open.
            Method startHomeActivityMethod = host.getClass().getMethod("startHomeActivity");
            startHomeActivityMethod.setAccessible(true);
            startHomeActivityMethod.invoke(host);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报统计事件
     */
    public static void trackEvent(String eventId, Map<String, Object> extArgs) {
        // Drops the event silently before init has run.
        if (instance == null || instance.application == null) {
            return;
        }

        TouchEventLogger.onEvent(instance.application, eventId, extArgs);
    }

    /**
     * 检查主界面是否已开启
     */
    public boolean checkMainActivityAlive() {
        // Falls back to true whenever the method can't be found or accessed, or ends by throwing,
        // so a host without isMainActivityAlive reads as alive.
        try {
            Method startHomeActivityMethod = host.getClass().getMethod("isMainActivityAlive");
            startHomeActivityMethod.setAccessible(true);
            Object result = startHomeActivityMethod.invoke(host);
            return DefaultValueUtils.booleanOrDefault((Boolean) result, true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 移除APP状态监听
     *
     * @param appStateListener 需要回调的APP状态监听
     */
    public void removeListener(@NonNull AppStateListener appStateListener) {
        if (null != listeners) {
            listeners.remove(appStateListener);
        }
    }

    /**
     * 添加Activity/APP前后台或退出状态监听
     *
     * @param appStateListener 需要回调的APP状态监听
     */
    public void addListener(@Nullable AppStateListener appStateListener) {
        // The list is created even for a null argument. contains uses equals, so adding the same
        // listener twice keeps one entry.
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        if (null != appStateListener && !listeners.contains(appStateListener)) {
            listeners.add(appStateListener);
        }
    }

    /**
     * 监听App前后台和退出
     */
    public interface AppStateListener {
        /**
         * App切换至前台运行
         */
        void onForeground();

        /**
         * APP切换至后台运行
         */
        void onBackground();

        /**
         * 退出APP
         */
        void onExit();
    }

    /**
     * 监听Activity生命周期
     */
    private void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 可见个数从0变为1时视为回到前台，首次启动不回调
                if (getVisibleCount(LiteApplication.this) == 0) {
                    // Example: on launch the count is 0 and firstStart is true, so firstStart
                    // becomes false and no listener runs. After the app goes to the background and
                    // is reopened, the count is 0 and firstStart is false, so onForeground fires.
                    if (!isFirstStart(LiteApplication.this)) {
                        if (getListeners(LiteApplication.this) != null) {
                            for (AppStateListener listener : (List<AppStateListener>) getListeners(LiteApplication.this)) {
                                listener.onForeground();
                            }
                        }
                    } else {
                        setFirstStart(LiteApplication.this, false);
                    }
                }
                // Incremented after the zero check. When one activity starts before the previous
                // one stops, the count goes 1→2→1 and no callback fires.
                incrementVisibleCount(LiteApplication.this);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decremented first, so the check sees the count after this activity stopped;
                // reaching 0 means nothing is started, and onBackground runs.
                decrementVisibleCount(LiteApplication.this);
                if (getVisibleCount(LiteApplication.this) == 0 && getListeners(LiteApplication.this) != null) {
                    for (AppStateListener listener : (List<AppStateListener>) getListeners(LiteApplication.this)) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    // These static accessors take the instance explicitly, and the lifecycle callbacks use them;
    // increment and decrement return the new count.
    public static int incrementVisibleCount(LiteApplication instance) {
        return ++instance.visibleCount;
    }

    public static int decrementVisibleCount(LiteApplication instance) {
        return --instance.visibleCount;
    }

    public static int getVisibleCount(LiteApplication instance) {
        return instance.visibleCount;
    }

    public static boolean setFirstStart(LiteApplication instance, boolean isFirstStart) {
        instance.firstStart = isFirstStart;
        return isFirstStart;
    }

    public static boolean isFirstStart(LiteApplication instance) {
        return instance.firstStart;
    }

    // Returns the raw list, which is null before any addListener call; the callbacks cast it to
    // List<AppStateListener>.
    public static List getListeners(LiteApplication instance) {
        return instance.listeners;
    }
}

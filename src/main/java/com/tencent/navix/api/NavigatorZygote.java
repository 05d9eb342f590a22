/*
 * Single entry point that loads an implementation context by reflection and creates SDK objects
 * from it. with(Context) creates one shared instance, stores the application context in a static
 * field, and obtains the context object through a reflective static "share" call.
 * init(NavigatorConfig) then passes the config to that object by reflectively calling initConfig.
 * Every accessor checks initSuccess first, so with() and then init() must run before context(),
 * locationApi(), navigator(), view() or object(). Each object-creating accessor ends in the
 * context's createObject.
 */
package com.tencent.navix.api;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.location.LocationApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Navigator 弹射器，用来统一发送对Navigator中对象的申请
 */
public final class NavigatorZygote {

    /**
     * Declared volatile so that the double-checked locking in with() publishes a fully constructed
     * instance to other threads.
     */
    public static volatile NavigatorZygote instance;

    /**
     * Resolved once, when this class loads, using this class's own class loader. The
     * implementation class is found only by its name.
     */
    @SuppressWarnings("unchecked")
    public static final Class<? extends NavigatorContext<?>> sNavigatorXVContextClz =
            (Class<? extends NavigatorContext<?>>) ReflectTool.findClass(
                    "com.tencent.navix.core.NavigatorContext",
                    NavigatorZygote.class.getClassLoader()
            );


    /**
     * 获取 NavigatorZygote 单例
     *
     * @param context Context
     * @return NavigatorZygote
     */
    public static NavigatorZygote with(Context context) {
        if (context == null) {
            throw new RuntimeException("context must not be null");
        }
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // check inside the lock stops two threads from each creating one. Only the first caller's
        // context is used; later context arguments are only checked for null.
        if (instance == null) {
            synchronized (NavigatorZygote.class) {
                if (instance == null) {
                    instance = new NavigatorZygote(context);
                }
            }
        }
        return instance;
    }

    /**
     * Static, and overwritten by every constructor call; view() passes it as the constructor
     * argument.
     */
    public static Context applicationContext;
    public final NavigatorContext<?> navigatorContext;
    public final AtomicBoolean initSuccess = new AtomicBoolean(false);

    public NavigatorZygote(Context context) {
        applicationContext = context.getApplicationContext();
        // Invokes the static "share" method of the reflectively found class, with no arguments.
        navigatorContext = (NavigatorContext<?>) ReflectTool.invokeMethod(sNavigatorXVContextClz, "share");
    }

    /**
     * 获取当前 NavigatorZygote 绑定的上下文
     *
     * @return NavigatorContext
     */
    public NavigatorContext<?> context() {
        // The same guard appears in every accessor: it throws until init() has finished without an
        // exception.
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        return navigatorContext;
    }

    /**
     * 初始化 SDK
     *
     * @param navigatorConfig NavigatorConfig
     */
    public void init(NavigatorConfig navigatorConfig) {
        // Calls after a successful init return at once, so the first config is the one that takes
        // effect.
        if (initSuccess.get()) {
            return;
        }
        try {
            Method initMethod = ReflectTool.findMethod(
                    navigatorContext.getClass(),
                    "initConfig",
                    new Class[]{NavigatorConfig.class}
            );
            initMethod.invoke(navigatorContext, navigatorConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Exceptions thrown inside initConfig arrive wrapped as InvocationTargetException.
            // They are rethrown as a RuntimeException whose message includes the cause's toString.
            // initSuccess stays false, so init() can be called again.
            e.printStackTrace();

            throw new RuntimeException("NavigatorZygote init exception" + e.toString());
        }
        // Set only after initConfig has returned normally.
        initSuccess.set(true);
    }

    /**
     * 获取定位接口
     *
     * @return LocationApi
     */
    public LocationApi locationApi() {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        return object(LocationApi.class);
    }


    /**
     * 根据类型，获取导航实例
     *
     * @param clazz Class
     * @return T when T extends Navigator
     */
    public <T extends Navigator> T navigator(Class<T> clazz) {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        return object(clazz);
    }

    /**
     * 使用 NavigatorZygote 绑定的上下文创建对象
     *
     * @param clazz T的类
     * @param <T>   对象类型
     * @return T 对应的实例，上下文不存在时为 null
     */
    public <T> T object(Class<T> clazz) {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        // Returns null when the shared context is null, instead of throwing.
        if (navigatorContext == null) return null;
        return navigatorContext.createObject(clazz);
    }


    /**
     * 根据View类生成View
     * <p>可使用 {@link  NavigatorLayerRoot} 获得从NavigatorKit入口获得要展示到View所必需的容器</p>
     *
     * @param <T>   继承与 {@link NavigatorLayerRoot}
     * @param clazz View类
     * @return View实例
     */
    public <T extends NavigatorLayerRoot<?>> T view(Class<T> clazz) {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        // Creates the view with an empty Bundle, passing the application context as the only
        // constructor argument.
        return object(clazz, new Bundle(), applicationContext);
    }

    /**
     * 根据View类生成View
     * <p>可使用 {@link  NavigatorLayerRoot} 获得从NavigatorKit入口获得要展示到View所必需的容器</p>
     *
     * @param <T>          继承与 {@link NavigatorLayerRoot}
     * @param clazz        View类
     * @param attrs        AttributeSet
     * @param defStyleAttr defStyleAttr
     * @return View实例
     */
    public <T extends NavigatorLayerRoot<?>> T view(Class<T> clazz, AttributeSet attrs, int defStyleAttr) {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        // Works like view(Class), but also passes attrs and defStyleAttr after the context as
        // constructor arguments.
        return object(clazz, new Bundle(), applicationContext, attrs, defStyleAttr);
    }


    /**
     * 创建对象，可通过 Bundle 和构造参数传入数据。
     *
     * @see #object(Class)
     * @see #view(Class)
     */
    public <T> T object(Class<T> clazz, Bundle data, Object... params) {
        if (!initSuccess.get()) {
            throw new RuntimeException("NavigatorZygote must init first");
        }
        if (navigatorContext == null) return null;
        // Passes data and params on to createObject unchanged.
        return navigatorContext.createObject(clazz, data, params);
    }

}

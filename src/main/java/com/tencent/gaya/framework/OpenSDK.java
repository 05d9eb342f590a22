/*
 * A static entry point keeps one SDKFactory per business id and hands out their delegates. init
 * attaches the Application to the SDKOptions singleton, and only on the first attach does it share
 * global options and register the base id 0. initBiz stores a builder's options, makes sure the
 * base id is initialized first, then creates or extends that id's factory through
 * initBizWithMergedOptions. withBiz registers a new SDKContainer with a delegate, which later
 * hands it a BizContext. The builder and options helpers delegate to SDKFactory.
 */
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 入口
 */
public final class OpenSDK {

    /**
     * Filled only by initBizWithMergedOptions. The concurrent map allows lookups from any thread.
     */
    public static final Map<Integer, SDKFactory> sFactories = new ConcurrentHashMap<>();

    /**
     * SDK业务ID枚举
     */
    public enum BizSDK {

        /**
         * The enum ids mirror the int constants below: COMMON 0, MAP_VECTOR 1, NAVI 2, SEARCH 6.
         */
        COMMON(BIZ_ID_BASE),

        MAP_VECTOR(BIZ_ID_MAP_VECTOR),

        NAVI(BIZ_ID_NAVI),

        SEARCH(BIZ_ID_SEARCH);

        public final int bizID;

        BizSDK(int bizId) {
            this.bizID = bizId;
        }

        /**
         * 获取业务ID
         *
         * @return ID
         */
        public final int id() {
            return bizID;
        }
    }

    /**
     * SDK业务ID，SDK框架基础业务
     */
    @Deprecated
    public final static int BIZ_ID_BASE = 0;

    /**
     * SDK业务ID，矢量地图
     */
    @Deprecated
    public final static int BIZ_ID_MAP_VECTOR = 1;

    /**
     * SDK业务ID，导航
     */
    @Deprecated
    public final static int BIZ_ID_NAVI = 2;

    /**
     * SDK业务ID，检索
     */
    @Deprecated
    public final static int BIZ_ID_SEARCH = 6;

    /**
     * Returned by withBiz. Its BizContext arrives later through onContextRegistered from the
     * delegate it was registered with.
     */
    public static final class SDKContainer implements BizContainer {

        public BizContext thisBizContext;

        @Override
        public final void onContextRegistered(BizContext context) {
            thisBizContext = context;
        }

        @Override
        public final BizContext getBizContext() {
            return thisBizContext;
        }

        /**
         * Valid only after onContextRegistered has run; before then thisBizContext is null and
         * this throws NullPointerException.
         */
        public final <C extends Component> C component(Class<C> componentClass) {
            return thisBizContext.getComponent(componentClass);
        }
    }

    /**
     * 获取当前SDK版本
     *
     * @return 版本号
     */
    @NonNull
    public static String versionName() {
        return "0.5.2";
    }

    /**
     * 获取当前的 GIT 记录 ID
     *
     * @return git log revision id
     */
    @NonNull
    public static String gitVersion() {
        return "85dd71e";
    }

    /**
     * An unknown id falls back to the base factory. For example, with only id 0 registered,
     * getBizDelegate(6) returns the base delegate. Null comes back only when neither the id nor
     * the base is registered.
     */
    public static SDKDelegate getBizDelegate(int bizId) {
        SDKFactory factory = sFactories.get(bizId);
        if (factory == null) {
            factory = sFactories.get(BIZ_ID_BASE);
            if (factory != null) {
                return factory.getDelegate();
            } else {
                return null;
            }
        }

        return factory.getDelegate();
    }

    /**
     * 注册业务并监听上下文生命周期（见{@link BizContainer}）。
     * <p>
     * 支持SDK和所有业务模块使用。
     */
    public static SDKContainer withBiz(int bizId) {
        // Each call registers a fresh container, so repeated calls for one id give separate
        // containers.
        final BizDelegate delegate = getBizDelegate(bizId);
        if (delegate == null) {
            throw new IllegalStateException("业务（" + bizId + "）未初始化");
        } else {
            SDKContainer host = new SDKContainer();
            delegate.registerBiz(host);
            return host;
        }
    }

    /**
     * 全局初始化。
     *
     * @param context       Application生命周期中的任意Context
     * @param globalOptions 全局配置项，默认为模式为Release环境。
     */
    public static void init(Context context, SDKOptions.GlobalOptions globalOptions) {
        // A null context is ignored silently, and nothing is initialized.
        if (context == null) return;

        Application appContext = (Application) context.getApplicationContext();
        SDKOptions options = SDKOptions.getInstance();
        if (options.attach(appContext)) {
            // 已经初始化SDK框架基础组件，无需二次处理。
        } else {
            // A null globalOptions is skipped inside shareOptions. The base builder passed to
            // initBiz does not call back into init, so there is no recursion.
            shareOptions(globalOptions);

            // 注册基础业务
            initBiz(context, SDKOptions.BizOptionsBuilder.create(BIZ_ID_BASE));
        }
    }

    /**
     * 分业务独立配置初始化
     * <p>
     * 支持在内部SDK和使用了SDK框架的其他业务模块中根据业务ID单独初始化。
     *
     * @param context     Application生命周期中的任意Context
     * @param bizBuilder  额外的业务参数配置
     */
    public static void initBiz(Context context, SDKOptions.BizOptionsBuilder bizBuilder) {
        if (bizBuilder == null) return;

        // Options are stored in the singleton first. The returned id drives both the base check
        // and the read-back below.
        int bizID = SDKOptions.getInstance().addBizOptionsReturn(bizBuilder).getBizId();
        if (bizID != BIZ_ID_BASE) {
            // 安全防护，确保当非基础业务初始化前，基础业务已初始化完成
            init(context, null);
        }

        // The merged options are read back from the singleton, not taken from bizBuilder directly.
        initBizWithMergedOptions(SDKOptions.getInstance().getBizOptions(bizID));
    }

    @Deprecated
    public static void initBiz(Context context, SDKOptions bizOptions) {
        // The deprecated path shares globals before init, so they apply even when init finds the
        // SDK already attached. Each id's options then come from this argument object, not from
        // the singleton.
        if (bizOptions == null) {
            bizOptions = SDKOptions.create();
        }
        shareOptions(bizOptions.getCurrentGlobalOptions());
        init(context, bizOptions.getCurrentGlobalOptions());

        Set<Integer> bizIds = bizOptions.getBizIds();
        for (int bizId : bizIds) {
            initBizWithMergedOptions(bizOptions.getBizOptions(bizId));
        }
    }

    public static void initBizWithMergedOptions(BizOptions mergedOptions) {
        int appendingBizId = mergedOptions.getBizId();
        // The first registration of an id builds its factory with the context SDKOptions holds,
        // which is where init attaches the Application. Later calls never rebuild it; they only
        // append data. For example, calling initBiz twice for id 2 creates one factory, and the
        // second call merges into its options.
        SDKFactory theDeclaredFactory = sFactories.get(appendingBizId);
        if (theDeclaredFactory == null) {
            // 第一次注册当前业务ID
            theDeclaredFactory = SDKFactory.create(appendingBizId)
                    .options(mergedOptions)
                    .build(SDKOptions.getInstance().getAppContext());
            sFactories.put(appendingBizId, theDeclaredFactory);
        } else {
            // 二次注册，将此次注册的配置项追加更新到当前业务
            BizOptions appendingBizOptions = theDeclaredFactory.getDelegate().getBizOptions();
            appendingBizOptions.append(mergedOptions.data());
        }
    }

    /**
     * 分享全局配置项，使其对所有业务生效。
     *
     * @param options 全局配置项
     */
    public static void shareOptions(IKVOptions options) {
        // A null argument is ignored.
        if (options == null) return;

        SDKOptions.getInstance().shareOptions(options);
    }

    /**
     * 新建指定类型组件的配置项。
     *
     * @param bizId          业务ID
     * @param componentClass 组件类型
     * @param builderClass   配置类型，继承自{@link IBuilder}
     * @return 配置项的新实例
     */
    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> componentClass, Class<B> builderClass) {
        // Both new* helpers pass false as the final argument to SDKFactory, while the obtain*
        // helpers below take no such argument.
        return SDKFactory.newBuilder(bizId, componentClass, builderClass, false);
    }

    /**
     * 新建指定类型组件的配置项。
     *
     * @param bizId          业务ID
     * @param componentClass 组件类型
     * @param optionsClass   配置类型，即继承自{@link IKVOptions}类型的配置项
     * @return 配置项的新实例
     */
    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> componentClass, Class<O> optionsClass) {
        return SDKFactory.newKVOptions(bizId, componentClass, optionsClass, false);
    }

    /**
     * 拿到SDK框架正在使用的指定类型组件的配置项。
     *
     * @param bizId          业务ID
     * @param componentClass 组件类型
     * @param builderClass   配置类型，继承自{@link IBuilder}
     * @return 已经在使用的配置项的实例
     */
    public static <T extends IBuilder<?>> T obtainBuilder(int bizId, Class<? extends Component> componentClass, Class<T> builderClass) {
        return SDKFactory.obtainBuilder(bizId, componentClass, builderClass);
    }

    /**
     * 拿到SDK框架正在使用的指定类型组件的配置项。
     *
     * @param bizId          业务ID
     * @param componentClass 组件类型
     * @param optionsClass   配置类型，即继承自{@link IKVOptions}类型的配置项
     * @return 已经在使用的配置项的实例
     */
    public static <T extends IKVOptions> T obtainKVOptions(int bizId, Class<? extends Component> componentClass, Class<T> optionsClass) {
        return SDKFactory.obtainKVOptions(bizId, componentClass, optionsClass);
    }
}

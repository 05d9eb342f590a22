/*
 * Process-wide options singleton. A static global key-value store is seeded with release mode and
 * privacy agreed; shareOptions copies into it, and getBizOptions appends it into a business's
 * options on every call. Per-business options built by BizOptionsBuilder are merged per ID in
 * mOptionsMap. currentGlobalOptions is a separate builder target that reaches the shared store
 * only when passed to shareOptions. attach records each Application in a static list and remembers
 * the latest one for getAppContext.
 */
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.foundation.api.comps.tools.cache.Cache;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.funcs.CryptFunc;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.internal.BizOptionsFactory;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK组件配置工厂类，为框架初始化提供配置项写入
 */
public final class SDKOptions {

    public enum SDKMode {
        MODE_RELEASE,
        MODE_DEBUG,
        MODE_TRACE,
        MODE_TEST
    }

    /**
     * SDK框架全局配置项
     *
     * @see GlobalOptions
     */
    public static class GlobalOptions implements IKVOptions {
        /**
         * Every fluent setter below writes into this one store, and data() hands out the same
         * instance.
         */
        public final KVMap.KeyValues mKeyValues = new KVMap.KeyValues();

        /**
         * 参数枚举，内部使用，请使用对应方法配置
         *
         * @see GlobalOptions#mode(SDKMode)
         * @see GlobalOptions#privacyPolicy(boolean)
         * @see GlobalOptions#apiKey(String)
         * @see GlobalOptions#reportOptions(SDKReport.Options)
         * @see GlobalOptions#crashMonitorOptions(SDKCrashMonitor.Options)
         * @see GlobalOptions#netOptions(NetConfig.Options)
         * @see GlobalOptions#customRootDir(String)
         */
        public enum Attribute implements KVMap.KVAttributes {
            /**
             * SDK环境设置，默认为Release。
             *
             * @see SDKOptions.SDKMode
             * @see GlobalOptions#mode(SDKOptions.SDKMode)
             */
            SDK_MODE,

            /**
             * 隐私政策是否已同意，默认已同意(true)<p>
             * - 若业务未同意隐私政策前，可配置(false)，同意后更新为(true)
             */
            PRIVACY_POLICY,

            /**
             * API秘钥
             *
             * @see GlobalOptions#apiKey(String)
             */
            API_KEY,

            /**
             * 自定义默认目录
             *
             * @see GlobalOptions#customRootDir(String)
             */
            CUSTOM_ROOT_DIR;

            @Override
            public final String keyName() {
                // Example: API_KEY gives
                // "com.tencent.gaya.framework.SDKOptions$GlobalOptions$Attribute#API_KEY", because
                // nested classes are named with '$'.
                return Attribute.class.getName() + "#" + name();
            }
        }

        /**
         * 实例化一个配置项新实例
         */
        public static GlobalOptions create() {
            return new GlobalOptions();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public KVMap.KeyValues data() {
            return mKeyValues;
        }

        /**
         * 用于业务网络请求的配置项
         *
         * @see NetConfig.Options
         */
        public GlobalOptions netOptions(NetConfig.Options options) {
            // Merges the given options' entries into this store; a null argument throws
            // NullPointerException.
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 设置数据埋点上报配置
         *
         * @see SDKReport.Options
         */
        public GlobalOptions reportOptions(SDKReport.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * crash监控配置项
         *
         * @see SDKCrashMonitor.Options
         */
        public GlobalOptions crashMonitorOptions(SDKCrashMonitor.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 用于设置SDK工作模式的值
         *
         * @see SDKMode
         */
        public GlobalOptions mode(SDKMode mode) {
            mKeyValues.addValue(Attribute.SDK_MODE, SDKMode.class, mode);
            return this;
        }

        /**
         * 用于设置隐私政策是否已征得用户同意。
         *
         * @param agreed true同意协议
         */
        public GlobalOptions privacyPolicy(boolean agreed) {
            // Stored under the primitive boolean type, as the static defaults use.
            mKeyValues.addValue(Attribute.PRIVACY_POLICY, boolean.class, agreed);
            return this;
        }

        /**
         * 用于设置申请到的APIKEY
         *
         * @param apiKey ApiKey文本
         */
        public GlobalOptions apiKey(String apiKey) {
            // An empty key is skipped, leaving any previously set key in place.
            if (TextUtils.isEmpty(apiKey)) {
                return this;
            }
            mKeyValues.addValue(Attribute.API_KEY, String.class, apiKey);
            return this;
        }

        /**
         * 定制SDK所有读写目录的根目录，目录不存在时忽略
         *
         * @param dir 根目录
         */
        public GlobalOptions customRootDir(String dir) {
            // A directory that FileUtil.exists rejects is silently skipped.
            if (!FileUtil.exists(dir)) {
                return this;
            }
            mKeyValues.addValue(Attribute.CUSTOM_ROOT_DIR, String.class, dir);
            return this;
        }
    }

    /**
     * SDK业务环境配置项（SDK框架业务级别）
     *
     * @see BizOptionsBuilder
     */
    public static class BizOptionsBuilder {

        /**
         * Collects this business's keys; build() turns them into BizOptions for bizId.
         */
        public final KVMap.KeyValues mKeyValues = new KVMap.KeyValues();

        /**
         * 当前业务ID
         */
        public int bizId;

        /**
         * bizId is public and mutable, and both build() and addBizOptionsReturn read it at call
         * time.
         */
        public BizOptionsBuilder(int bizId) {
            this.bizId = bizId;
        }

        /**
         * 创建业务环境配置项Builder
         *
         * @param bizId 业务ID
         */
        public static BizOptionsBuilder create(int bizId) {
            return new BizOptionsBuilder(bizId);
        }

        /**
         * 指定的业务用到的数据缓存Cache配置
         *
         * @see com.tencent.gaya.foundation.api.comps.tools.cache.Cache.Attribute
         */
        public BizOptionsBuilder cacheOptions(Cache.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 指定的业务使用的Log服务配置，不会应用到其他业务
         *
         * @param options Log配置
         */
        public BizOptionsBuilder loggerOptions(Logger.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 指定的业务使用的Protocol服务配置，不会应用到其他业务
         *
         * @param options Protocol配置
         */
        public BizOptionsBuilder protocolOptions(Protocol.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 版本要求配置
         */
        public BizOptionsBuilder minSdkVersion(String minVersion) {
            mKeyValues.addValue(BizOptions.Attribute.MIN_SDK_VERSION, String.class, minVersion);
            return this;
        }

        /**
         * 文件读写配置项，非必要，用于定制目录等
         *
         * @param options 文件配置项
         */
        public BizOptionsBuilder fileOptions(FileFinder.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 指定的业务使用的统一加密接口的配置（SDK框架层级）
         *
         * @param cryptToken SDK框架统一加密算法的配置
         * @param storeName  加密存储名称
         */
        public BizOptionsBuilder tokenStore(String cryptToken, String storeName) {
            mKeyValues.addValue(CryptFunc.Attribute.ENCRYPT_TOKEN, String.class, cryptToken);
            mKeyValues.addValue(CryptFunc.Attribute.ENCRYPT_STORE_NAME, String.class, storeName);
            return this;
        }

        /**
         * 配置业务私有工厂
         *
         * @param factoryClass 你的业务私有工厂
         */
        public BizOptionsBuilder factory(Class<? extends SDKFactory> factoryClass) {
            // Stored under the raw Class type, so the factory class is kept without its generic
            // bound.
            mKeyValues.addValue(BizOptions.Attribute.BIZ_FACTORY, Class.class, factoryClass);
            return this;
        }

        /**
         * 指定的业务使用的描述信息配置，不会应用到其他业务
         */
        public BizOptionsBuilder infoOptions(SDKInfo.Options options) {
            mKeyValues.copyFrom(options.data());
            return this;
        }

        /**
         * 用于构建业务配置项新实例
         */
        public BizOptions build() {
            // Each call makes a new BizOptions from the current keys; the builder can be reused
            // afterwards.
            return BizOptionsFactory.of(bizId).build(mKeyValues);
        }
    }

    /**
     * 获取SDKOptions单例
     */
    @Deprecated
    public static SDKOptions create() {
        return getInstance();
    }

    /**
     * Created eagerly when the class loads; create() and getInstance() return this same object.
     */
    public static final SDKOptions sSDKOptions = new SDKOptions();

    public static SDKOptions getInstance() {
        return sSDKOptions;
    }

    /**
     * Filled only by addBizOptionsReturn; getBizOptions does not store the objects it creates.
     */
    public final Map<Integer, BizOptions> mOptionsMap = new HashMap<>();

    public final GlobalOptions currentGlobalOptions = new GlobalOptions();

    /**
     * SDK所有业务共用的全局配置项
     */
    public static final KVMap.KeyValues sGlobalOptions = KVMap.get("sdk-global-kv-options");

    static {
        // Defaults are written when the class loads, before any shareOptions call can add keys.
        sGlobalOptions.addValue(GlobalOptions.Attribute.SDK_MODE, SDKMode.class, SDKMode.MODE_RELEASE);
        sGlobalOptions.addValue(GlobalOptions.Attribute.PRIVACY_POLICY, boolean.class, true);
    }

    /**
     * Index of the Application from the latest non-null attach call, whether or not it was new.
     */
    public int currentAttachedAppIndex;

    /**
     * Static, so all Applications attached in the process share it; access to it here is also
     * guarded by synchronizing on the list.
     */
    public final static List<Application> sAppProcesses = new CopyOnWriteArrayList<>();

    public final boolean attach(Application appContext) {
        if (appContext == null) {
            return false;
        }
        synchronized (sAppProcesses) {
            // Example: attach(A) gives index 0 and false, attach(B) gives index 1 and false, and
            // attach(A) again gives index 0 and true; false means newly added.
            if ((currentAttachedAppIndex = sAppProcesses.indexOf(appContext)) == -1) {
                sAppProcesses.add(appContext);
                currentAttachedAppIndex = sAppProcesses.size() - 1;
                return false;
            } else {
                return true;
            }
        }
    }

    public final Context getAppContext() {
        synchronized (sAppProcesses) {
            if (sAppProcesses.size() == 0) {
                throw new IllegalStateException("SDK未初始化，请调用OpenSDK.init()方法进行初始化！！");
            } else {
                // Returns the latest attached Application, not necessarily the first.
                return sAppProcesses.get(currentAttachedAppIndex);
            }
        }
    }

    /**
     * 添加业务的参数项
     *
     * @param builder 业务配置
     */
    public final SDKOptions addBizOptions(BizOptionsBuilder builder) {
        if (builder != null) {
            addBizOptionsReturn(builder);
        }
        return this;
    }

    /**
     * The merged result is stored under the ID, but the return value holds only this builder's
     * keys.
     */
    public final BizOptions addBizOptionsReturn(@NonNull BizOptionsBuilder builder) {
        final BizOptions options = builder.build();
        final int bizId = builder.bizId;
        // getBizOptions already appends the global store, so the stored entry carries globals as
        // of this call.
        final BizOptions thisBizOptions = getBizOptions(bizId);
        thisBizOptions.append(options.data());
        mOptionsMap.put(bizId, thisBizOptions);
        return options;
    }

    /**
     * 配置APIKEY
     *
     * @see GlobalOptions#apiKey(String)
     */
    public final SDKOptions apiKey(String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            return this;
        }
        currentGlobalOptions.apiKey(apiKey);
        return this;
    }

    /**
     * 获取所有配置过的业务ID值，并强制包含{@link OpenSDK#BIZ_ID_BASE}
     *
     * @return 框架中所有业务ID的集合
     */
    public final Set<Integer> getBizIds() {
        Set<Integer> bizIdSet = new HashSet<>();
        // The base ID is always present, even if it was never configured.
        bizIdSet.add(OpenSDK.BIZ_ID_BASE); // Main SDK base componet must initialized anyhow.
        bizIdSet.addAll(mOptionsMap.keySet());
        return bizIdSet;
    }

    /**
     * When no entry exists, a fresh globals-only object is returned without being stored, so two
     * calls return different objects; an existing entry is mutated in place by appending the
     * globals.
     */
    public final BizOptions getBizOptions(int bizId) {
        BizOptions bizOptions = mOptionsMap.get(bizId);
        if (bizOptions == null) {
            bizOptions = BizOptionsFactory.of(bizId).append(sGlobalOptions).build(null);
        } else {
            bizOptions.append(sGlobalOptions);
        }
        return bizOptions;
    }

    public final void shareOptions(IKVOptions options) {
        if (options == null) {
            return;
        }
        // Writes into the static store, so the keys reach every business on its next getBizOptions
        // call.
        sGlobalOptions.copyFrom(options.data());
    }

    /**
     * 获取自定义的全局配置
     *
     * @see GlobalOptions
     */
    public final GlobalOptions getCurrentGlobalOptions() {
        // The returned object is live; changes to it affect later calls that read it.
        return currentGlobalOptions;
    }

    /**
     * 定制SDK所有读写目录的根目录，目录不存在时忽略
     *
     * @param dir 根目录
     * @see GlobalOptions#customRootDir(String)
     */
    public final SDKOptions customRootDir(String dir) {
        if (!FileUtil.exists(dir)) {
            return this;
        }
        currentGlobalOptions.customRootDir(dir);
        return this;
    }

    /**
     * 设置SDK环境配置
     *
     * @see GlobalOptions#mode(SDKMode)
     */
    public final SDKOptions mode(SDKMode mode) {
        currentGlobalOptions.mode(mode);
        return this;
    }

    /**
     * 设置隐私政策状态
     *
     * @param agreed true已同意隐私条例
     * @see GlobalOptions#privacyPolicy(boolean)
     */
    public final SDKOptions privacyPolicy(boolean agreed) {
        currentGlobalOptions.privacyPolicy(agreed);
        return this;
    }

    /**
     * 应用非默认的全局配置项
     * @param options 全局配置数据
     */
    public final SDKOptions setGlobalOptions(GlobalOptions options) {
        if (options != null) {
            // Merges into the existing object instead of replacing it, so keys not present in
            // options are kept.
            currentGlobalOptions.data().copyFrom(options.data());
        }
        return this;
    }
}

package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.List;

/**
 * @description 崩溃收集工具
 */
@SDKComp(referClsPrefix = "foundation.internal",
        module = "monitor_bugly",
        singleton = true,
        dependencies = SDKFileFinder.class
)
public interface SDKCrashMonitor extends Component {
    /**
     * 业务标签
     */
    String PRODUCT_TAG_MAP = "map";
    /**
     * These tags are the productTag values taken by setProductKey, setProductVersion and
     * setProductUserId, so each product keeps its own key, version and user id.
     */
    String PRODUCT_TAG_NAVI = "navi";

    /**
     * 设置AppKey
     *
     * @param productTag 业务标签
     * @param appKey     应用AppKey
     */
    void setProductKey(String productTag, String appKey);

    /**
     * 设置业务版本信息
     *
     * @param productTag     业务标签
     * @param productVersion 业务包版本
     */
    void setProductVersion(String productTag, String productVersion);

    /**
     * 设置业务用户id
     *
     * @param productTag 业务标签
     * @param id         用户标识
     */
    void setProductUserId(String productTag, String id);

    /**
     * 设置设备标识
     *
     * @param deviceId 设备标识
     */
    void setDeviceId(String deviceId);

    /**
     * 设置设备型号
     *
     * @param model 设备型号
     */
    void setDeviceModel(String model);

    /**
     * 日志打印
     *
     * @param tag
     * @param msg
     */
    void log(String tag, String msg);

    /**
     * 过滤规则
     *
     * @param filter
     */
    void addFilterRules(List<String> filter);

    /**
     * 扩展字段
     *
     * @param key
     * @param value
     */
    void putExtraData(String key, String value);

    /******************UserScene*****************/

    /**
     * 设置用户场景Tag
     *
     * @param tag
     */
    void updateUserSceneTag(int tag);

    /**
     * 进入用户场景
     *
     * @param context
     */
    void enterUserScene(String context);

    /**
     * 移除用户场景
     *
     * @param scene
     */
    void exitUserScene(String scene);

    /**
     * 上报App崩溃
     *
     * @param info 崩溃描述
     */
    void reportCrash(CrashInfo info);

    /****************** CrashHandler *****************/
    /**
     * 注册CrashHandler
     *
     * @param handler 回调
     */
    void registerCrashHandler(CrashHandler handler);

    /**
     * 清除CrashHandler
     *
     * @param handler 回调
     */
    void unregisterCrashHandler(CrashHandler handler);

    /**
     * 上报异常
     *
     * @param thread     运行线程
     * @param throwable  异常
     * @param msg        异常信息描述
     * @param extraInfo  异常附加数据
     * @param firstStart 是否是第一次启动
     */
    @Deprecated
    void reportCaughtException(Thread thread, Throwable throwable, String msg, byte[] extraInfo, boolean firstStart);

    /**
     * Crash运行配置
     */
    interface Options extends IKVOptions {
        /**
         * 使能开关
         *
         * @param enableCrash       - 是否启用App Crash收集
         * @param enableANR         - 是否启用App ANR收集
         * @param enableNativeCrash - 是否启用App Native crash收集
         */
        Options enable(boolean enableCrash, boolean enableANR, boolean enableNativeCrash);

        /**
         * 调试模式
         *
         * @param enable
         */
        Options debug(boolean enable);

        /**
         * 隐私收集开关
         *
         * @param privacy
         */
        Options privacy(boolean privacy);

        /**
         * ANRTrace日志开关
         *
         * @param enable
         */
        Options anrTrace(boolean enable);

        /**
         * 是否采集主线程堆栈
         *
         * @param enable
         */
        Options anrRecordMainStack(boolean enable);

        /**
         * Log长度限制
         *
         * @param maxLogSize
         */
        Options maxLogSize(int maxLogSize);

        /**
         * Keys under which the crash options are stored. The three flags of enable() each have
         * their own key, so they are held separately even though they are set together.
         */
        enum Attribute implements KVMap.KVAttributes {
            CRASH_ENABLE,
            ANR_ENABLE,
            NATIVE_CRASH_ENABLE,
            DEBUG_ENABLE,
            PRIVACY,
            ANR_TRACE_ENABLE,
            ANR_RECORD_MAIN_STACK,
            MAX_LOG_SIZE;

            /**
             * The key is the nested enum's full class name plus the constant, e.g.
             * "com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor$Options$Attribute#MAX_LOG_SIZE".
             * This keeps it distinct from MAX_LOG_SIZE-like names of other components.
             */
            public final String keyName() {
                return this.getClass().getName() + "#" + this.name();
            }
        }
    }

    /**
     * @return 崩溃收集运行配置
     */
    public static class Companion {
        public static Options newOptions() {
            // The options object is created against SDKCrashMonitor, so its values configure this
            // component and not SDKReport or SDKNetwork, which use the same mechanism.
            return OpenSDK.newKVOptions(0, SDKCrashMonitor.class, Options.class);
        }
    }
}

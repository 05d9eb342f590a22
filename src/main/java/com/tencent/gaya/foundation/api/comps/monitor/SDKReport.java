/*
 * Declares the singleton data-reporting component, which takes either an operational RecordData or
 * a simple coded ReportData through two report overloads. It is lazily initialized and lists the
 * log, network, cloud-control and jobs components as dependencies. Options set it up before use:
 * product key, realtime or interval delivery, the reporting kernels, shared extra parameters, a
 * Looper and a logging switch, with Attribute naming the map keys for these settings.
 * Companion.obtainOptions hands out the Options through OpenSDK.
 */
package com.tencent.gaya.foundation.api.comps.monitor;

import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.concurrent.TimeUnit;

/**
 * @description 数据上报组件
 */
@SDKComp(referClsPrefix = "foundation.internal",
        module = "monitor_beacon",
        singleton = true,
        lazyInitialize = true,
        dependencies = {SDKLog.class,
                SDKNetwork.class,
                SDKCloudControl.class,
                SDKJobs.class})
public interface SDKReport extends Component {
    /**
     * 数据上报类型
     */
    enum Type {
        /**
         * The delivery mode chosen through Options.type; Interval pairs with the period set
         * through intervalDuration.
         */
        Real,
        Interval
    }

    /**
     * 数据上报内核
     */
    enum Kernel {
        /**
         * Kernels can be set several at once through kernels(...) or one at a time through
         * kernel(...).
         */
        Beacon,
        CLS,
        Local
    }

    /**
     * 运营数据上报
     *
     * @param data {@link RecordData}
     */
    void report(RecordData data);

    /**
     * 简单数据上报
     *
     * @param data {@link ReportData}
     */
    void report(ReportData data);

    /**
     * 数据上报运行配置
     */
    interface Options extends IKVOptions {
        /**
         * 产品Key
         *
         * @param key 产品Key
         */
        Options productKey(String key);

        /**
         * 数据上报方式
         *
         * @param type
         */
        Options type(Type type);

        /**
         * 设置数据上报间隔
         *
         * @param duration
         * @param timeUnit
         */
        Options intervalDuration(long duration, TimeUnit timeUnit);

        /**
         * 设置数据上报内核
         *
         * @param kernels
         */
        Options kernels(Kernel... kernels);

        /**
         * 设置数据上报内核
         *
         * @param kernel
         */
        Options kernel(Kernel kernel);

        /**
         * 设置公共参数
         *
         * @param key
         * @param value
         */
        Options extraParams(String key, String value);

        Options looper(Looper looper);

        /**
         * 数据上报日志
         */
        Options openLog(boolean open);

        enum Attribute implements KVMap.KVAttributes {
            KERNEL,
            PRODUCT_KEY,
            TYPE,
            /**
             * The key is named for milliseconds while intervalDuration accepts any TimeUnit, so
             * for example 5 SECONDS would correspond to 5000 under this key.
             */
            INTERVAL_DURATION_MILLIS,
            EXTRA_PARAM,
            LOOPER,
            OPEN_LOG;

            public final String keyName() {
                // Same key scheme as the other Attribute enums: class name, '#', constant name,
                // e.g. "...SDKReport$Options$Attribute#KERNEL".
                return this.getClass().getName() + "#" + this.name();
            }
        }
    }

    /**
     * 获取运行配置
     */
    public static class Companion {
        public static Options obtainOptions() {
            // Unlike the other Companions, which call OpenSDK.newKVOptions, this one calls
            // obtainKVOptions.
            return OpenSDK.obtainKVOptions(0, SDKReport.class, Options.class);
        }
    }
}

package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

import java.util.Map;

/**
 * @description 简单数据
 */
public interface ReportData {
    /**
     * 数据类型
     */
    enum Type {
        /**
         * File and Event are the only kinds a ReportData can declare through type().
         */
        File, Event
    }

    /**
     * 自定义描述Code
     *
     * @return 自定义业务类型Code
     */
    String code();

    /**
     * 自定义数据类型
     *
     * @return Type
     */
    Type type();

    /**
     * 数据回报参数
     */
    Map<String, String> params();

    /**
     * 是否是实时数据
     */
    boolean isRealtime();

    /***
     * 简单数据构建器
     */
    interface Builder extends IBuilder<ReportData> {
        /**
         * 设置数据上报类型
         *
         * @param type {@link Type}
         */
        Builder type(Type type);

        /**
         * 自定义描述Code
         *
         * @param code
         */
        Builder code(String code);

        /**
         * 设置数据回报参数
         *
         * @param key
         * @param value
         */
        Builder params(String key, String value);

        /**
         * 设置实时标志
         */
        Builder realtime(boolean isRealtime);
    }

    /**
     * 获取Builder
     */
    class Companion {
        public static Builder newBuilder() {
            // The builder is obtained under SDKReport, the component whose report(ReportData)
            // accepts the built data.
            return OpenSDK.newBuilder(0, SDKReport.class, Builder.class);
        }
    }
}

/*
 * Models one operational record for the reporting component: a realtime flag plus named JSON
 * models, assembled through a Builder that can also attach an error report tagged with a business
 * type, code, message and time cost. The Attribute keys tie the record into the framework's
 * key-value map, and Companion hands out the Builder.
 */
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.Map;

/**
 * @description 运营数据
 */
public interface RecordData {
    /*
     * 判断是否是实时数据
     */
    boolean isRealtime();

    Map<String, JsonModel> toJsonModelMap();

    /*
     * 运营数据构建器接口
     */
    interface Builder extends IBuilder<RecordData> {
        /*
         * 设置实时标志
         */
        Builder realtime(boolean isRealtime);

        /*
         * 追加Json结构的自定义数据
         */
        Builder extra(String key, JsonModel value);

        /*
        * 错误上报
        */
        Builder errorReport(BizType biz, int errorCode, String errorMsg, int errorTimeCost);
    }

    /*
     * 运营数据自有的KV Attribute
     */
    enum Attribute implements KVMap.KVAttributes {
        REAL_TIME,
        EXTRA_OBJ_DATA;

        @Override
        public final String keyName() {
            // The key is the enum's class name, '#', then the constant name, e.g.
            // "...monitor.RecordData$Attribute#REAL_TIME", so it cannot collide with a same-named
            // constant in another Attribute enum.
            return this.getClass().getName() + "#" + this.name();
        }
    }

    enum BizType{
        AUTH("auth");

        BizType(String type) {
            typeName = type;
        }

        /**
         * Each constant's string form, e.g. AUTH carries "auth".
         */
        public final String typeName;
    }

    class Companion {
        public static Builder newBuilder() {
            // The Builder is looked up from OpenSDK under the SDKReport component class, not under
            // RecordData.
            return OpenSDK.newBuilder(0, SDKReport.class, Builder.class);
        }
    }
}

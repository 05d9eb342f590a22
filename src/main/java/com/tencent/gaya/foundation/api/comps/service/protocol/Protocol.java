/*
 * Gives access to loaded protocol configuration: services are fetched by name as a ProtocolService
 * subtype, and configuration values are read by key and returned as a requested class. Options set
 * the register, the protocol key, the configuration source (inline JSON, an asset or a raw
 * resource) with its data, and extra query pairs, all stored under the Attribute keys.
 * Companion.newOptions builds these Options through OpenSDK under the SDKProtocol component.
 */
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.KVMap;

public interface Protocol {

    public interface Options extends IKVOptions {
        Options protocolRegister(ProtocolRegister register);

        Options protocolKey(String key);

        /**
         * 配置来源
         *
         * @param resource - 配置资源类型
         * @param data     -
         *                 {@param {@link Resource.Json}} String
         *                 {@param {@link Resource.Asset}}
         *                 {@param {@link Resource.Raw}}
         */
        Options resourceFrom(Resource resource, Object data);

        Options extraQuery(String key, String data);

        enum Attribute implements KVMap.KVAttributes {
            KEY,
            RESOURCE,
            RESOURCE_DATA,
            REGISTER_CLASS,
            EXTRA_QUERY;

            public final String keyName() {
                // Key is the class name, '#', and the constant name, e.g.
                // "...Protocol$Options$Attribute#KEY".
                return this.getClass().getName() + "#" + this.name();
            }
        }
    }

    /**
     * Picks how resourceFrom's data argument is read; Json expects the configuration itself as a
     * String.
     */
    public enum Resource {
        Json, Asset, Raw
    }

    ;

    /**
     * <pre>
     * 获取已经加载的SDK服务
     * </pre>
     *
     * @param serviceName - 服务名称
     * @param <S>         -必须是ProtocolService的子类
     * @return
     */
    <S extends ProtocolService<?>> S getService(String serviceName);

    /**
     * <pre>
     * 获取已经加载的协议配置
     * </pre>
     */
    <T> T getConfValue(String kk, Class<T> target);

    class Companion {
        public static Options newOptions() {
            // Options are created under the SDKProtocol component class.
            return OpenSDK.newKVOptions(0, SDKProtocol.class, Options.class);
        }
    }
}

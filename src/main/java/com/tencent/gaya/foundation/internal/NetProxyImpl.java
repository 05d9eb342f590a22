/*
 * Describes a proxy setup as four strings: domain, proxy domain, socket address and proxy type.
 * The builder sets them fluently, and build() wraps the builder itself, so the getters read its
 * fields live and later builder changes show through.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;

public final class NetProxyImpl implements NetProxy {

    public final NetProxyBuilder builder;

    /**
     * A null builder makes every getter throw NullPointerException.
     */
    public NetProxyImpl(NetProxyBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String getDomain() {
        return builder.domain;
    }

    @Override
    public String getProxyDomain() {
        return builder.proxyDomain;
    }

    @Override
    public String getSocketAddress() {
        return builder.socketAddress;
    }

    @Override
    public String getProxyType() {
        return builder.proxyType;
    }

    public static final class NetProxyBuilder implements NetProxy.Builder {

        public String domain;
        public String proxyDomain;
        public String socketAddress;
        public String proxyType;

        @Override
        public NetProxy.Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public NetProxy.Builder proxyDomain(String proxy) {
            this.proxyDomain = proxy;
            return this;
        }

        @Override
        public NetProxy.Builder socketAddress(String addr) {
            this.socketAddress = addr;
            return this;
        }

        @Override
        public NetProxy.Builder proxyType(String type) {
            this.proxyType = type;
            return this;
        }

        @Override
        public Object build() {
            // The result is a NetProxyImpl, returned as Object to match the builder interface.
            return new NetProxyImpl(this);
        }
    }
}

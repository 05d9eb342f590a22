/*
 * Holds net-flow settings: NetFlowBuilder collects URL-to-type rules and a log-print flag, and
 * build() wraps that same builder in a NetFlowImpl. NetFlowImpl reads the builder's fields on
 * every call, so changes made to the builder after build() still show through.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;

import java.util.HashMap;
import java.util.Map;

public final class NetFlowImpl implements NetFlow {

    public final NetFlowBuilder builder;

    public NetFlowImpl(NetFlowBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Map<String, String> getNetFlowRuleMap() {
        // Returns a new empty map when there is no builder or no rule was added, so callers can
        // query it without a null check.
        return builder != null && builder.rules != null ? builder.rules : new HashMap<>();
    }

    @Override
    public boolean isEnableLogPrint() {
        return builder != null ? builder.logPrintEnabled : false;
    }

    public static final class NetFlowBuilder implements NetFlow.Builder {

        public boolean logPrintEnabled;
        public Map<String, String> rules;

        @Override
        public NetFlow.Builder addRule(String url, String type) {
            if (rules == null) {
                rules = new HashMap<>();
            }
            rules.put(url, type);
            return this;
        }

        @Override
        public NetFlow.Builder enableLogPrint(boolean enable) {
            this.logPrintEnabled = enable;
            return this;
        }

        @Override
        public Object build() {
            return new NetFlowImpl(this);
        }
    }
}

/*
 * Declares the inputs for planning a walking route, which here is only whether to return several
 * routes. It has a chained Builder obtained through NavigatorZygote and an Attribute enum holding
 * its key string.
 */
package com.tencent.navix.api.plan;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.navix.api.NavigatorZygote;

/** 步行路线规划参数*/
public interface WalkRoutePlanOptions extends RoutePlanOptions {

    boolean isMultiRoute();

    interface Builder extends IBuilder<WalkRoutePlanOptions> {
        /** 多路线 */
        Builder multiRoute(boolean multiRoute);
    }

    class Companion  {
        public static Builder newBuilder() {
            return NavigatorZygote.with(NavigatorZygote.applicationContext).object(Builder.class);
        }
    }

    enum Attribute {
        MultiRoute;
        /**
         * Built once when the enum loads. MultiRoute gives
         * "KeyName_com.tencent.navix.api.plan.WalkRoutePlanOptions$AttributeMultiRoute", which
         * differs from the cycling key only by the interface name.
         */
        public final String keyName = "KeyName_" + Attribute.class.getName() + name();

        public String keyName() {
            return keyName;
        }
    }

}

/*
 * Declares the inputs for planning a cycling route: a vehicle type and whether to return several
 * routes. It has a chained Builder obtained through NavigatorZygote, and an Attribute enum that
 * carries its own key strings.
 */
package com.tencent.navix.api.plan;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavRouteReqParam;

/** 骑车路线规划参数*/
public interface RideRoutePlanOptions extends RoutePlanOptions {

    boolean isMultiRoute();

    NavRouteReqParam.VehicleType getVehicleType();

    interface Builder extends IBuilder<RideRoutePlanOptions> {
        Builder vehicleType(NavRouteReqParam.VehicleType type);

        Builder multiRoute(boolean multiRoute);
    }

    class Companion {
        public static Builder newBuilder() {
            return NavigatorZygote.with(NavigatorZygote.applicationContext).object(Builder.class);
        }
    }

    enum Attribute {
        VehicleType, MultiRoute;
        /**
         * Computed once per constant when the enum is first used. It puts the prefix before the
         * binary class name, so VehicleType gives
         * "KeyName_com.tencent.navix.api.plan.RideRoutePlanOptions$AttributeVehicleType". This
         * differs from the "KEY_" form used for driving options.
         */
        public final String keyName = "KeyName_" + RideRoutePlanOptions.Attribute.class.getName() + name();

        public String keyName() {
            return keyName;
        }
    }
}

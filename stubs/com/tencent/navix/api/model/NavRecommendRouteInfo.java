// Stand-in for the Tencent navigation SDK's NavRecommendRouteInfo: why a route is recommended.
package com.tencent.navix.api.model;

public class NavRecommendRouteInfo {

    public enum Type implements NavEnum<Integer> {
        NONE(-1), DEFAULT(0);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }
}

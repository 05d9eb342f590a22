// Stand-in for the Tencent navigation SDK's NavRerouteReqParam: preferences for re-planning a route.
package com.tencent.navix.api.model;

public class NavRerouteReqParam {

    public static <T extends ParamBuilder> T newBuilder(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public abstract static class ParamBuilder {
    }

    public static class SearchPreferenceParamBuilder extends ParamBuilder {
        public boolean avoidTraffic;
        public boolean avoidToll;
        public boolean avoidHighway;
        public boolean preferHighway;

        public SearchPreferenceParamBuilder() {
        }

        public SearchPreferenceParamBuilder avoidTraffic(boolean value) {
            avoidTraffic = value;
            return this;
        }

        public SearchPreferenceParamBuilder avoidToll(boolean value) {
            avoidToll = value;
            return this;
        }

        public SearchPreferenceParamBuilder avoidHighway(boolean value) {
            avoidHighway = value;
            return this;
        }

        public SearchPreferenceParamBuilder preferHighway(boolean value) {
            preferHighway = value;
            return this;
        }
    }
}

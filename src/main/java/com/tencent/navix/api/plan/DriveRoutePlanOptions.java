/*
 * Describes the inputs for planning a driving route, with a nested set of truck inputs. Each set
 * has read-only getters, a Builder that chains setters and is obtained through
 * Companion.newBuilder, and an Attribute enum whose names Companion.keyName turns into string
 * keys. The enums nested in TruckOptions convert to integers by declaration order, so their order
 * is part of the values they produce.
 */
package com.tencent.navix.api.plan;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavGpsLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** 驾车路线规划参数 */
public interface DriveRoutePlanOptions extends RoutePlanOptions {
    /** 货车相关参数 */
    interface TruckOptions extends RoutePlanOptions {
        /** 轴数 */
        int getAxisCount();

        /** 轴载 */
        float getAxisLoad();

        /** 尾气排放标准 */
        enum EmissionStandard implements NavEnum<Integer> {
            // @formatter:off
            /** 未知 */
            Unknown,
            I, II, III, IV, V, VI;
            // @formatter:on

            @Override
            public Integer asValue() {
                // ordinal() ties the code to position, so the same rule applies to every
                // TruckOptions enum below.
                return ordinal();
            }
        }

        /** 尾气排放标准 */
        EmissionStandard getEmissionStandard();

        /** 燃料类型 */
        enum EnergyType implements NavEnum<Integer> {
            // @formatter:off
            /** 未知 */
            Unknown,
            /** 柴油 */
            Diesel,
            /** 混合能源 */
            Hybrid,
            /** 电 */
            Electric,
            /** 燃气 */
            Gas;
            // @formatter:on

            @Override
            public Integer asValue() {
                return ordinal();
            }
        }

        /** 燃料类型 */
        EnergyType getEnergyType();

        /** 特殊用途车辆类型 */
        enum FunctionType implements NavEnum<Integer> {
            // @formatter:off
            /** 无特殊用途 */
            Normal,
            /** 危化品车辆 */
            Danger;
            // @formatter:on

            @Override
            public Integer asValue() {
                return ordinal();
            }
        }

        /** 特殊用途车辆类型 */
        FunctionType getFunctionType();

        /** 车牌颜色 */
        enum PlateColor implements NavEnum<Integer> {
            // @formatter:off
            Unknown,
            Blue,
            Yellow,
            Black,
            White,
            Green,
            /**
             * YellowGreen maps to 6. Blue is 1, Yellow 2, Black 3, White 4 and Green 5.
             */
            YellowGreen;
            // @formatter:on

            @Override
            public Integer asValue() {
                return ordinal();
            }
        }

        /** 车牌颜色 */
        PlateColor getPlateColor();

        /** 拖车类型 */
        enum TrailerType implements NavEnum<Integer> {
            // @formatter:off
            Unknown,
            /** 平板 */
            Flatbed,
            /** 集装箱 */
            Container,
            /** 低栏 */
            Semi, Full;
            // @formatter:on

            @Override
            public Integer asValue() {
                return ordinal();
            }
        }

        /** 拖车类型 */
        TrailerType getTrailerType();

        /** 货车类型 */
        enum TruckType implements NavEnum<Integer> {
            // @formatter:off
            Unknown,
            /** 微型 */
            Mini,
            /** 轻型 */
            Light,
            /** 中型 */
            Medium,
            /**
             * Heavy maps to 4. Unknown is 0, Mini 1, Light 2 and Medium 3.
             */
            Heavy;
            // @formatter:on

            @Override
            public Integer asValue() {
                return ordinal();
            }
        }

        /** 货车类型 */
        TruckType getTruckType();

        /** 允许行驶的类型 */
        enum PassType implements NavEnum<Integer> {
            // @formatter:off
            /** 不需要通行证 */
            NoNeed,
            /** 已有通行证 */
            Have,
            /** 没有通行证 */
            NotHave,
            /** 已申请通行证 */
            Approval;
            // @formatter:on

            @Override
            public Integer asValue() {
                // NoNeed maps to 0, Have 1, NotHave 2 and Approval 3.
                return ordinal();
            }
        }

        /** 危化品通行证类型 */
        PassType getPassType();

        /** 是否忽略复杂的载货信息载货量、车高，车长，车宽，轴下载重 */
        boolean ignoreWeight();

        /** 车辆长度 */
        float getLength();

        /** 车辆宽度 */
        float getWidth();

        /** 车辆高度 */
        float getHeight();

        /** 载重 */
        float getWeight();

        /** 货车载货量 */
        float getLoad();

        /** 是否需要体验路线 */
        boolean needExperienceRoute();

        /**
         * Each setter returns the Builder so calls can be chained. The finished TruckOptions is
         * then passed to DriveRoutePlanOptions.Builder.truckOptions.
         */
        interface Builder extends IBuilder<TruckOptions> {
            Builder setAxisCount(int axisCount);

            Builder setAxisLoad(float axisLoad);

            Builder setEmissionStandard(EmissionStandard emissionStandard);

            Builder setEnergyType(EnergyType energyType);

            Builder setFunctionType(FunctionType functionType);

            Builder setPlateColor(PlateColor plateColor);

            Builder setTrailerType(TrailerType trailerType);

            Builder setTruckType(TruckType truckType);

            Builder setPassType(PassType passType);

            Builder setIgnoreWeight(boolean ignoreWeight);

            Builder setLength(float length);

            Builder setWidth(float width);

            Builder setHeight(float height);

            Builder setWeight(float weight);

            Builder setLoad(float load);

            /** 是否请求体验路线 */
            Builder setNeedExperienceRoute(boolean need);
        }

        /**
         * One constant per truck setting, used only to form keys through Companion.keyName.
         */
        enum Attribute {
            Length, Width, Height, Weight, Load, AxisLoad, AxisCount, PlateColor, TrailerType,
            TruckType, EnergyType, FunctionType, EmissionStandard, PassType, IgnoreWeight,
            NeedExperienceRoute
        }

        class Companion {
            public static String keyName(Attribute attribute) {
                // The class's binary name is joined to "KEY_" with no separator. For example,
                // Length gives
                // "com.tencent.navix.api.plan.DriveRoutePlanOptions$TruckOptionsKEY_Length". The
                // enum prefix of the key is the constant's name(), so renaming a constant changes
                // its key.
                return TruckOptions.class.getName() + "KEY_" + attribute.name();
            }

            public static Builder newBuilder() {
                // Passes the static NavigatorZygote.applicationContext to NavigatorZygote.with and
                // returns whatever object(Builder.class) yields, with no check of its own.
                return NavigatorZygote.with(NavigatorZygote.applicationContext).object(Builder.class);
            }
        }
    }

    /** 主路 */
    boolean isBigRoad();

    /** 高速优先 */
    boolean isHighway();

    /** 避让高速 */
    boolean isAvoidHighwayEnabled();

    /** 收费路段 */
    boolean isAvoidTollEnabled();

    /** 躲避拥堵线 */
    boolean isAvoidCongestionEnabled();

    boolean isGreenCar();

    /** 时间短 */
    boolean isShortTime();

    boolean isMultiRoute();

    /** 用车牌号进行 限行规避 */
    String getLicenseNumber();

    /**
     * 是否开启避限行
     */
    boolean isAvoidLimit();

    /**
     * 绕行避开新冠管控区域，仅在有数据的城市生效
     */
    boolean isAvoidCovidArea();

    /** 避让区域 */
    List<List<LatLng>> getAvoidAreaList();

    /** 车头朝向 */
    int getAngle();

    /**
     * A plain int with no named values in this interface.
     */
    int getNaviScene();

    List<NavGpsLocation> getPreLocations();

    int getStartRoadType();

    TruckOptions getTruckOptions();

    String getUserID();

    String getInitialRouteID();

    String getInitialNaviSessionID();

    /**
     * Its names become keys through Companion.keyName. PriceOfKM, PriceOfMinute and RetryTimes
     * match Builder setters but have no getter in this interface.
     */
    enum Attribute {
        AvoidAreaList, InitialNaviSessionID, InitialRouteID, LicenseNumber, NaviScene, TruckOptions,
        UserID, AvoidCongestion, AvoidCovidArea, AvoidHighway, AvoidToll, BigRoad, GreenCar,
        Highway, ShortTime, PreLocations, Angle, PriceOfKM, PriceOfMinute,
        RetryTimes, StartRoadType, MultiRoute, WebServiceRequestId, AvoidLimit, RequestSlice
    }

    /** 获取规划时使用的web服务请求Id */
    String getWebServiceRequestId();

    /**
     * Set through Builder.setRequestSlice; its meaning is not fixed by anything here.
     */
    int getRequestSlice();

    /**
     * The setters follow the getters above. preferShortTime feeds isShortTime, preferBigRoad feeds
     * isBigRoad and routeSearchRetryTimes corresponds to Attribute.RetryTimes.
     */
    interface Builder extends IBuilder<DriveRoutePlanOptions> {
        Builder truckOptions(TruckOptions options);

        Builder initialRouteID(String routeID);

        Builder initialNaviSessionID(String naviID);

        Builder preferBigRoad(boolean dayor);// 主路

        Builder preferHighway(boolean high); // 高速优先

        Builder preferShortTime(boolean shortTime); // 时间短

        Builder avoidHighway(boolean avoid);//规避高速

        Builder avoidToll(boolean avoid);   //规避收费

        Builder avoidCongestion(boolean avoid); //躲避拥堵

        Builder naviScene(int scene);

        Builder isGreenCar(boolean greencar);

        /** 用车牌号进行 限行规避 */
        Builder licenseNumber(String carNumberonlyandroid);

        Builder priceOfKM(float cashperkm);

        Builder priceOfMinute(float cashperminute);

        Builder routeSearchRetryTimes(int times);

        Builder preLocations(List<NavGpsLocation> prevlocations);

        /**
         * Takes a float, while getAngle returns an int.
         */
        Builder angle(float angle); // 车头朝向

        Builder startRoadType(int startRoadType);

        Builder multiRoute(boolean multiRoute);

        Builder userId(String userId);

        Builder webServiceRequestId(String webServiceRequestId);

        /** 绕行避开车辆限行区域 */
        Builder avoidLimit(boolean avoidLimit);

        Builder setRequestSlice(int requestSlice);

        /** 设置避让区域 */
        Builder avoidAreaList(List<List<LatLng>> avoidAreaList);

        /** 绕行避开新冠管控区域，仅在有数据的城市生效 */
        Builder avoidCovidArea(boolean avoidAreas);
    }

    class Companion {
        public static Builder newBuilder() {
            return NavigatorZygote.with(NavigatorZygote.applicationContext).object(Builder.class);
        }

        /**
         * Same scheme as TruckOptions.Companion.keyName, but on the outer interface's name. For
         * example, UserID gives "com.tencent.navix.api.plan.DriveRoutePlanOptionsKEY_UserID".
         */
        public static String keyName(Attribute attribute) {
            return DriveRoutePlanOptions.class.getName() + "KEY_" + attribute.name();
        }
    }
}

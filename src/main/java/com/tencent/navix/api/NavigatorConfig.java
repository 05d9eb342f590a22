/*
 * Holds the settings handed to SDK initialization: the developer key, the device identity, the
 * privacy-consent flag, the service endpoint URLs, the map options, the experimental switches and
 * the simulated-location source. Values are collected on a mutable Builder, starting either from
 * defaults through builder() or from a copy of an existing config through builder(config). build()
 * then fixes them into the final fields of a new instance. ServiceConfig, LocationConfig and
 * MapOptions each have their own builder and are built first, then passed to the outer Builder.
 * The outer Builder creates Experiment itself, and Experiment's setters return that Builder so
 * chaining can continue. MapOptions keeps its values in a key-value bundle instead of in fields.
 */
package com.tencent.navix.api;

import android.graphics.Typeface;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.OptionsModel;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.TrafficStyle;

/**
 * 提供 SDK 初始化必须的配置信息
 */
public class NavigatorConfig {

    /**
     * Passing null makes the Builder start from its field defaults instead of copying an existing
     * config.
     */
    public static Builder builder() {
        return new Builder(null);
    }
    
    /**
     * These fields are final, but some of them hold objects with public mutable state (Experiment,
     * ServiceConfig, MapOptions), so those contents can still change after build().
     */
    public final String developerKey;
    public final String deviceId;
    public final String deviceModel;
    public final boolean userAgreedPrivacy;
    public final ServiceConfig serviceConfig;
    public final MapOptions mapOptions;
    public final Experiment experiment;
    public final LocationConfig locationConfig;

    /**
     * 开发者密钥
     *
     * @return String
     */
    public String getDeveloperKey() {
        return developerKey;
    }

    /**
     * 设备Id
     *
     * @return String
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 设备型号
     *
     * @return String
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * 实验性配置
     *
     * @return Experiment
     */
    public Experiment getExperiment() {
        return experiment;
    }

    /**
     * 定位配置
     *
     * @return LocationConfig
     */
    public LocationConfig getLocationConfig() {
        return locationConfig;
    }

    /**
     * 地图配置
     *
     * @return MapOptions
     */
    public MapOptions getMapOptions() {
        return mapOptions;
    }

    /**
     * 服务相关配置
     *
     * @return ServiceConfig
     */
    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    /**
     * 用户是否同意隐私政策（必须保证用户同意才能做后续操作）
     *
     * @return boolean
     */
    public boolean isUserAgreedPrivacy() {
        return this.userAgreedPrivacy;
    }

    /**
     * Private, so instances are made only through Builder.build(). The arguments are stored as
     * given, without validation.
     */
    private NavigatorConfig(String developerKey, String deviceId, String deviceModel,
                            boolean userAgreedPrivacy, ServiceConfig serviceConfig, MapOptions mapOptions,
                            Experiment experiment, LocationConfig locationConfig) {
        this.developerKey = developerKey;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.userAgreedPrivacy = userAgreedPrivacy;
        this.serviceConfig = serviceConfig;
        this.mapOptions = mapOptions;
        this.experiment = experiment;
        this.locationConfig = locationConfig;
    }

    /**
     * Starts a Builder from every field of config so that a changed variant can be built. The
     * nested objects are carried over by reference, not duplicated. A null config gives the same
     * result as builder().
     */
    public static Builder builder(NavigatorConfig config) {
        return new Builder(config);
    }

    public static class Builder {
        /**
         * Defaults: privacy not agreed, empty strings for the key and device data, and nested
         * configs built from their own builder defaults.
         */
        public boolean userAgreedPrivacy = false;
        public String developerKey = "";
        public String deviceModel = "";
        public String deviceId = "";
        public ServiceConfig serviceConfig = ServiceConfig.builder().build();
        public MapOptions mapOptions = MapOptions.builder().build();
        /**
         * Created with this Builder as its owner, which is the object that Experiment's setters
         * return for chaining.
         */
        public Experiment experiment = new Experiment(this);
        public LocationConfig locationConfig = LocationConfig.builder().build();

        /**
         * Public, so callers may also write new Builder(null) directly. Field initializers run
         * before this body, so when config is given, the default nested objects created above are
         * replaced by the ones from config.
         */
        public Builder(NavigatorConfig config) {
            if (config != null) {
                this.userAgreedPrivacy = config.userAgreedPrivacy;
                this.developerKey = config.developerKey;
                this.deviceModel = config.deviceModel;
                this.deviceId = config.deviceId;
                this.serviceConfig = config.serviceConfig;
                this.mapOptions = config.mapOptions;
                this.experiment = config.experiment;
                this.locationConfig = config.locationConfig;
            }
        }

        /**
         * 设置开发者密钥
         *
         * @param developerKey String
         * @return Builder
         */
        public Builder setDeveloperKey(String developerKey) {
            // The setters store the value exactly as given, null included, and return this Builder
            // for chaining. No value is validated.
            this.developerKey = developerKey;
            return this;
        }

        /**
         * 设置设备Id
         *
         * @param deviceId String
         * @return Builder
         */
        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设置设备型号
         *
         * @param deviceModel String
         * @return Builder
         */
        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * 设置定位配置
         *
         * @param locationConfig LocationConfig
         * @return Builder
         */
        public Builder setLocationConfig(LocationConfig locationConfig) {
            this.locationConfig = locationConfig;
            return this;
        }

        /**
         * 设置地图配置
         *
         * @param mapOptions MapOptions
         * @return Builder
         */
        public Builder setMapOptions(MapOptions mapOptions) {
            this.mapOptions = mapOptions;
            return this;
        }

        /**
         * 配置内部服务URL
         *
         * @param serviceConfig ServiceConfig
         * @return Builder
         */
        public Builder setServiceConfig(ServiceConfig serviceConfig) {
            this.serviceConfig = serviceConfig;
            return this;
        }

        /**
         * 设置用户是否同意隐私政策（必须保证用户同意才能做后续操作）
         *
         * @param userAgreedPrivacy boolean
         * @return Builder
         */
        public Builder setUserAgreedPrivacy(boolean userAgreedPrivacy) {
            // This is the only field that build() looks at, and it uses it only to decide whether
            // to log.
            this.userAgreedPrivacy = userAgreedPrivacy;
            return this;
        }

        /**
         * 实验性功能属性设置
         *
         * @return Experiment
         */
        public Experiment experiment() {
            // Returns the live Experiment held by this Builder, not a copy. With a Builder from
            // builder(), a chain such as
            // builder().experiment().setDebug(true).setDeveloperKey(k).build() sets the flag and
            // then continues on the same Builder.
            return this.experiment;
        }

        public NavigatorConfig build() {
            // Missing consent is only logged under the "NavSDK" tag. The config is still built,
            // and its userAgreedPrivacy stays false.
            if (!userAgreedPrivacy) {
                Log.e("NavSDK", "userAgreedPrivacy = false");
            }
            // Nested objects are passed by reference, so the built config and this Builder share
            // the same Experiment, MapOptions, ServiceConfig and LocationConfig instances.
            return new NavigatorConfig(developerKey, deviceId, deviceModel, userAgreedPrivacy,
                    serviceConfig, mapOptions, experiment, locationConfig);
        }
    }

    /**
     * Experimental switches with public mutable fields. Their setters return the owning outer
     * Builder instead of this object, so they fit into a Builder chain.
     */
    public static class Experiment {

        /**
         * Defaults: shared map on, debug off.
         */
        public boolean useSharedMap = true;
        /**
         * The outer Builder passed in at construction; both setters return it.
         */
        public final Builder builder;
        public boolean debug = false;

        public Experiment(Builder builder) {
            this.builder = builder;
        }

        public boolean getUseSharedMap() {
            return useSharedMap;
        }

        public boolean isDebug() {
            return this.debug;
        }

        /**
         * 设置是否 debug 模式
         * @param debug boolean
         * @return Builder
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return builder;
        }

        /**
         * 设置是否使用默认MapView传递的地图
         *
         * @param useSharedMap boolean
         * @return Builder
         */
        public Builder setUseSharedMap(boolean useSharedMap) {
            this.useSharedMap = useSharedMap;
            return builder;
        }
    }

    /**
     * 导航服务相关 URL
     */
    public static class ServiceConfig {
        /**
         * Returns a Builder prefilled with a default endpoint for each of the twelve URLs, so
         * callers override only the ones that differ.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * The URL fields are public and not final, so a ServiceConfig can be changed after build()
         * even though NavigatorConfig holds it in a final field.
         */
        public String authenticationUrl;

        public String driveRouteUrl;

        public String driveTrafficUrl;

        public String uploadLocationUrl;

        public String walkRoutUrl;

        public String actionUrl;

        public String refluxUrl;

        public String enlargedMapUrl;

        public String tollStationUrl;

        public String trafficLightUrl;

        public String logReportUrl;

        public String guidanceUrl;

        /**
         * The parameter order must match the argument order in Builder.build(). All twelve
         * parameters are Strings, so swapping two of them would still compile.
         */
        public ServiceConfig(String authenticationUrl,
                      String driveRouteUrl,
                      String driveTrafficUrl,
                      String uploadLocationUrl,
                      String walkRoutUrl,
                      String actionUrl,
                      String refluxUrl,
                      String enlargedMapUrl,
                      String tollStationUrl,
                      String trafficLightUrl,
                      String logReportUrl,
                      String guidanceUrl) {
            this.authenticationUrl = authenticationUrl;
            this.driveRouteUrl = driveRouteUrl;
            this.driveTrafficUrl = driveTrafficUrl;
            this.uploadLocationUrl = uploadLocationUrl;
            this.walkRoutUrl = walkRoutUrl;
            this.actionUrl = actionUrl;
            this.refluxUrl = refluxUrl;
            this.enlargedMapUrl = enlargedMapUrl;
            this.tollStationUrl = tollStationUrl;
            this.trafficLightUrl = trafficLightUrl;
            this.logReportUrl = logReportUrl;
            this.guidanceUrl = guidanceUrl;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getAuthenticationUrl() {
            return authenticationUrl;
        }

        public String getDriveRouteUrl() {
            return driveRouteUrl;
        }

        public String getDriveTrafficUrl() {
            return driveTrafficUrl;
        }

        public String getEnlargedMapUrl() {
            return enlargedMapUrl;
        }

        public String getGuidanceUrl() {
            return guidanceUrl;
        }

        public String getLogReportUrl() {
            return logReportUrl;
        }

        public String getRefluxUrl() {
            return refluxUrl;
        }

        public String getTollStationUrl() {
            return tollStationUrl;
        }

        public String getTrafficLightUrl() {
            return trafficLightUrl;
        }

        public String getUploadLocationUrl() {
            return uploadLocationUrl;
        }

        public String getWalkRoutUrl() {
            return walkRoutUrl;
        }

        /**
         * Each field starts at a default endpoint. build() passes the current values on unchanged,
         * so a setter given null stores null.
         */
        public static class Builder {
            public Builder() {
            }

            /**
             * The defaults are public fields, so they can also be assigned directly without using
             * the setters.
             */
            public String authenticationUrl = "https://apikey.map.qq.com/mkey/index.php/mkey/check";
            public String driveRouteUrl = "https://sdkgw.map.qq.com/nav/route";
            public String driveTrafficUrl = "https://sdkgw.map.qq.com/nav/traffic";
            public String uploadLocationUrl = "https://sdkgw.map.qq.com/nav/trackupload";
            public String walkRoutUrl = "https://sdkgw.map.qq.com/nav/walk";
            public String actionUrl = "https://sdkgw.map.qq.com/nav/actionupload";
            public String refluxUrl = "https://newsso.map.qq.com";
            public String enlargedMapUrl = "https://mvectors.map.qq.com";
            public String tollStationUrl = "https://sdkgw.map.qq.com/nav/etctoll";
            public String trafficLightUrl = "https://sdkgw.map.qq.com/nav/traffic/light_sync";
            public String logReportUrl = "https://sdkgw.map.qq.com/sdk/log";
            public String guidanceUrl = "https://sdkgw.map.qq.com/nav/guidance";

            public Builder setAuthenticationUrl(String authenticationUrl) {
                this.authenticationUrl = authenticationUrl;
                return this;
            }

            public Builder setDriveRouteUrl(String driveRouteUrl) {
                this.driveRouteUrl = driveRouteUrl;
                return this;
            }

            /**
             * Stores its argument in driveTrafficUrl; the parameter name differs from the field it
             * sets.
             */
            public Builder setDriveTrafficUrl(String drivePortraitUrl) {
                this.driveTrafficUrl = drivePortraitUrl;
                return this;
            }

            public Builder setUploadLocationUrl(String uploadLocationUrl) {
                this.uploadLocationUrl = uploadLocationUrl;
                return this;
            }

            public Builder setWalkRoutUrl(String walkRoutUrl) {
                this.walkRoutUrl = walkRoutUrl;
                return this;
            }

            public Builder setActionUrl(String actionUrl) {
                this.actionUrl = actionUrl;
                return this;
            }

            /**
             * 设置 reflux URL
             *
             * @param loginUrl String
             * @return Builder
             */
            public Builder setRefluxUrl(String loginUrl) {
                // Stores the loginUrl argument in refluxUrl.
                this.refluxUrl = loginUrl;
                return this;
            }

            /**
             * 设置放大图URL
             *
             * @param enlargedMapUrl String
             * @return Builder
             */
            public Builder setEnlargedMapUrl(String enlargedMapUrl) {
                this.enlargedMapUrl = enlargedMapUrl;
                return this;
            }

            /**
             * 设置通行收费站数据URL
             *
             * @param tollStationUrl String
             * @return Builder
             */
            public Builder setTollStationUrl(String tollStationUrl) {
                this.tollStationUrl = tollStationUrl;
                return this;
            }

            /**
             * 设置信号灯同步URL
             *
             * @param trafficLightUrl String
             * @return Builder
             */
            public Builder setTrafficLightUrl(String trafficLightUrl) {
                this.trafficLightUrl = trafficLightUrl;
                return this;
            }

            /**
             * 设置日志上报URL
             *
             * @param logReportUrl String
             * @return Builder
             */
            public Builder setLogReportUrl(String logReportUrl) {
                this.logReportUrl = logReportUrl;
                return this;
            }

            /**
             * 设置导航引导URL
             *
             * @param guidanceUrl String
             * @return Builder
             */
            public Builder setGuidanceUrl(String guidanceUrl) {
                this.guidanceUrl = guidanceUrl;
                return this;
            }

            /**
             * Each call creates a new ServiceConfig from the current String values. Later setter
             * calls on this Builder therefore do not change configs that were already built.
             */
            public ServiceConfig build() {
                return new ServiceConfig(authenticationUrl, driveRouteUrl, driveTrafficUrl, uploadLocationUrl,
                        walkRoutUrl, actionUrl, refluxUrl, enlargedMapUrl, tollStationUrl, trafficLightUrl,
                        logReportUrl, guidanceUrl);
            }
        }
    }

    /**
     * GPS 定位配置
     */
    public static class LocationConfig {
        /**
         * FROM_ASSET (-1) and FROM_FILE (2) are the two source codes for the simulated-location
         * list, as documented on getFrom().
         */
        public static final int FROM_ASSET = -1;
        public static final int FROM_FILE = 2;
        /**
         * Whatever source code the Builder held, stored without checking that it is one of the two
         * constants.
         */
        public final int from;
        public final String path;

        /**
         * builder
         *
         * @return LocationConfig builder
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * 获取模拟定位配置方式
         * <p>
         * {@link LocationConfig#FROM_ASSET} 表示从 asset 读取
         * {@link LocationConfig#FROM_FILE} 表示从文件读取
         * </p>
         * @return 模拟定位配置方式
         */
        public int getFrom() {
            return from;
        }

        /**
         * 获取模拟定位记录文件路径
         * @return 模拟定位记录文件路径
         */
        public String getPath() {
            return path;
        }

        /**
         * Private; instances are created only by Builder.build().
         */
        private LocationConfig(int from, String path) {
            this.from = from;
            this.path = path;
        }

        public static class Builder {
            /**
             * Not initialized here, so an untouched Builder builds from = 0 and path = null. The
             * value 0 matches neither FROM_ASSET (-1) nor FROM_FILE (2). This is the
             * LocationConfig that NavigatorConfig.Builder uses by default.
             */
            public int from;

            public String path;

            /**
             *
             * 设置模拟定位列表所在 {@code asset} 或者文件存储位置
             *
             * @param from {@link LocationConfig#FROM_ASSET} / {@link LocationConfig#FROM_FILE}
             * @param path 定位点存储地址
             *
             * @return LocationConfig Builder
             */
            public Builder setLocationServiceConfig(int from, String path) {
                // Both values are set together, and neither is validated.
                this.from = from;
                this.path = path;
                return this;
            }

            public LocationConfig build() {
                // Creates a new instance on each call from the Builder's current values.
                return new LocationConfig(from, path);
            }
        }
    }

    /**
     * 地图相关配置项
     */
    public static class MapOptions extends OptionsModel {

        /**
         * Starts a Builder around a new MapOptions. Every setter writes into that object's bundle.
         */
        public static MapOptions.Builder builder() {
            return new Builder(new MapOptions());
        }

        /**
         * 获取 TrafficStyle
         *
         * @return TrafficStyle
         */
        public TrafficStyle getTrafficStyle() {
            // Reads the object stored under the TRAFFIC_STYLE key and casts it. Any value of
            // another type stored under that key would make this cast throw ClassCastException.
            return (TrafficStyle) asBundle().getObj(Attributes.TRAFFIC_STYLE.keyName());
        }

        /**
         * 获取服务类型和服务配置
         *
         * @return ServiceProtocolOption
         */
        public ServiceProtocolOption getServiceProtocolOption() {
            // Returns the wrapper that Builder.setServiceProtocol created, which holds the type
            // code and its object together.
            return (ServiceProtocolOption) asBundle().getObj(Attributes.SERVICE_PROTOCOL.keyName());
        }

        /**
         * 获取 Typeface
         *
         * @return Typeface
         */
        public Typeface getTypeface() {
            return (Typeface) asBundle().getObj(Attributes.TYPEFACE.keyName());
        }

        /**
         * 获取 Object
         *
         * @return Object
         */
        public Object getExtSurface() {
            // Returns whatever object setExtSurface stored, without casting it.
            return asBundle().getObj(Attributes.EXT_SURFACE.keyName());
        }

        /**
         * 获取地图图标内存缓存最大值，未设置时为 -1。
         *
         * @return 最大内存缓存值
         */
        public int getMaxIconMemoryCacheSize() {
            // Looks the key up as a primitive int, with -1 as the fallback when the key is unset,
            // as the Javadoc states.
            return asBundle().get(Attributes.MEMORY_CACHE_OF_ICON_MAX.keyName(), -1);
        }

        /**
         * 获取是否启用离线地图
         *
         * @return boolean
         */
        public boolean getOfflineMapEnable() {
            return asBundle().get(Attributes.OFFLINE_MAP, false);
        }

        /**
         * 获取地图组件的 DebugTag。
         *
         * @return 字符串数组
         */
        public String[] getDebugTags() {
            return (String[]) asBundle().getObj(Attributes.DEBUG_TAGS.keyName());
        }

        /**
         * Unlike the other builders here, this one wraps a single MapOptions, and build() returns
         * that same instance. Setters called after build() still change the built options, and
         * repeated build() calls return the same object.
         */
        public static class Builder implements IBuilder<MapOptions> {

            public final MapOptions mOptions;

            private Builder(MapOptions mOptions) {
                this.mOptions = mOptions;
            }

            /**
             * 设置 TrafficStyle
             *
             * @param trafficStyle TrafficStyle
             * @return Builder
             */
            public Builder setTrafficStyle(TrafficStyle trafficStyle) {
                // The keys come from Attributes.keyName(), so a setter and its getter must use the
                // same key form to reach the same entry.
                this.mOptions.asBundle().setObj(Attributes.TRAFFIC_STYLE.keyName(), trafficStyle);
                return this;
            }

            /**
             * 设置贴层文字标签所使用的的字体类型。
             *
             * @param typeface Typeface
             * @return Builder
             */
            public Builder setTypeface(Typeface typeface) {
                this.mOptions.asBundle().setObj(Attributes.TYPEFACE.keyName(), typeface);
                return this;
            }

            /**
             * 设置服务类型和服务配置
             *
             * @param type 服务类型
             * @param obj  Object
             * @return Builder
             */
            public Builder setServiceProtocol(int type, Object obj) {
                // Wraps type and obj in a new ServiceProtocolOption, so getServiceProtocolOption()
                // returns both as one value.
                this.mOptions.asBundle().setObj(Attributes.SERVICE_PROTOCOL.keyName(), new ServiceProtocolOption(type, obj));
                return this;
            }

            /**
             * 设置 Object
             *
             * @param surface Object
             * @return Builder
             */
            public Builder setExtSurface(Object surface) {
                this.mOptions.asBundle().setObj(Attributes.EXT_SURFACE.keyName(), surface);
                return this;
            }

            /**
             * 设置地图图标缓存最大容量
             *
             * @param size 最大容量
             * @return Builder
             */
            public Builder setMaxIconMemoryCacheSize(int size) {
                // Stored as an int; getMaxIconMemoryCacheSize() reads it back with a -1 fallback.
                this.mOptions.asBundle().set(Attributes.MEMORY_CACHE_OF_ICON_MAX.keyName(), size);
                return this;
            }

            /**
             * 设置使用离线地图<p>
             * 默认为 {@code false}
             * </p>
             * @param isEnable 开关
             * @return Builder
             */
            public Builder setOfflineMapEnable(boolean isEnable) {
                // Stored under OFFLINE_MAP.keyName().
                this.mOptions.asBundle().set(Attributes.OFFLINE_MAP.keyName(), isEnable);
                return this;
            }

            /**
             * 可单独为项目中不同的地图组件设置不同的DebugName。
             * @param debugTags 标识组件的字符串
             * @return Builder
             */
            public Builder setDebugTags(String[] debugTags) {
                this.mOptions.asBundle().setObj(Attributes.DEBUG_TAGS.keyName(), debugTags);
                return this;
            }

            @Override
            public MapOptions build() {
                // Returns the wrapped instance itself, the same one that every setter wrote into.
                return this.mOptions;
            }
        }

        /**
         * 服务协议配置
         */
        public static class ServiceProtocolOption {

            /**
             * The service type code passed to setServiceProtocol.
             */
            public final int from;

            /**
             * The configuration object for that type, stored without a specific type.
             */
            public final Object dataDesc;

            public ServiceProtocolOption(int from, Object dataDesc) {
                this.from = from;
                this.dataDesc = dataDesc;
            }
        }

        /**
         * Key names for the MapOptions bundle; each constant stands for one stored value.
         */
        public enum Attributes implements KVMap.KVAttributes {
            TRAFFIC_STYLE,  // 交通态势样式
            SERVICE_PROTOCOL,  // SDK 服务类型和服务配置
            TYPEFACE, // 贴层文字标签所使用的的字体
            EXT_SURFACE, // 外部传入的宿主的surface
            MEMORY_CACHE_OF_ICON_MAX, // 地图图标内存缓存最大容量
            DEBUG_TAGS, // 可针对地图SDK的组件单独设置DebugName。
            OFFLINE_MAP, // 是否使用离线地图服务
            ;

            @Override
            public String keyName() {
                // Prefixes the constant name with the binary class name. For example, TYPEFACE
                // gives the fully qualified name ending in NavigatorConfig$MapOptions$Attributes,
                // followed by "#TYPEFACE". This keeps these keys apart from keys with the same
                // name in other attribute enums.
                return Attributes.class.getName() + "#" + name();
            }
        }

    }



}

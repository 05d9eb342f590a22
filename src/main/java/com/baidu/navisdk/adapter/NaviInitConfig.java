/*
 * Holds the settings used when starting the navigation module: the resource root directory, the
 * app folder name, a custom map style path and a listener for the init result. Builder collects
 * the same four values through chained setters in any order, and build() passes them to the
 * constructor. Any value never set on the builder stays null in the config.
 */
package com.baidu.navisdk.adapter;

public class NaviInitConfig {
    /**
     * 百度导航sdk的资源文件存储目录
     */
    public String sdcardRootPath;

    /**
     * 应用文件夹名称
     */
    public String appFolderName;

    /**
     * 导航模块初始化结果监听器
     */
    public IBaiduNaviManager.INaviInitListener naviInitListener;

    /**
     * 自定义底图样式绝对路径
     */
    public String customMapStylePath;

    /**
     * In this positional order the style path comes third and the listener last, which differs
     * from the field order above, so direct callers must follow this signature.
     */
    public NaviInitConfig(String sdcardRootPath, String appFolderName, String customMapStylePath, IBaiduNaviManager.INaviInitListener naviInitListener) {
        this.sdcardRootPath = sdcardRootPath;
        this.appFolderName = appFolderName;
        this.customMapStylePath = customMapStylePath;
        this.naviInitListener = naviInitListener;
    }

    public String getAppFolderName() {
        return appFolderName;
    }

    public String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public IBaiduNaviManager.INaviInitListener getNaviInitListener() {
        return naviInitListener;
    }

    public String getSdcardRootPath() {
        return sdcardRootPath;
    }

    public static class Builder {

        /**
         * 百度导航sdk的资源文件存储目录
         */
        public String sdcardRootPath;

        /**
         * 应用文件夹名称
         */
        public String appFolderName;


        /**
         * 导航模块初始化结果监听器
         */
        public IBaiduNaviManager.INaviInitListener naviInitListener;

        /**
         * 自定义底图样式绝对路径
         */
        public String customMapStylePath;


        /**
         * 设置 百度导航sdk的资源文件存储目录
         */
        public Builder sdcardRootPath(String sdcardRootPath) {
            this.sdcardRootPath = sdcardRootPath;
            // Returning this lets calls chain, e.g. new
            // Builder().sdcardRootPath(root).appFolderName(name).build().
            return this;
        }

        /**
         * 设置 应用文件夹名称
         */
        public Builder appFolderName(String appFolderName) {
            this.appFolderName = appFolderName;
            return this;
        }


        /**
         * 设置 导航模块初始化结果监听器
         */
        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener naviInitListener) {
            this.naviInitListener = naviInitListener;
            return this;
        }

        /**
         * 设置 自定义底图样式绝对路径
         */
        public Builder customMapStylePath(String customMapStylePath) {
            this.customMapStylePath = customMapStylePath;
            return this;
        }

        /**
         * 构造NaviInitConfig对象
         */
        public NaviInitConfig build() {
            // Each call creates a new config from the builder's current values. Later
            // reassignments on the builder do not change configs already built, though a listener
            // object is shared by reference.
            return new NaviInitConfig(sdcardRootPath, appFolderName, customMapStylePath, naviInitListener);
        }
    }
}

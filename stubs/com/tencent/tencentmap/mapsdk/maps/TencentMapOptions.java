// Stand-in for the Tencent map SDK's TencentMapOptions.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {

    private String customAssetsPath;

    public TencentMapOptions setCustomAssetsPath(String path) {
        this.customAssetsPath = path;
        return this;
    }

    public String getCustomAssetsPath() {
        return customAssetsPath;
    }
}

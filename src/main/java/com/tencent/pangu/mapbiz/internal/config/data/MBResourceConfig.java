/*
 * Resource config whose inherited mFileName is "map_biz_resource.dat" by default, or the name
 * passed in.
 */
package com.tencent.pangu.mapbiz.internal.config.data;

public class MBResourceConfig extends MBBaseConfig {
    public static final String FILE_NAME = "map_biz_resource.dat";

    public MBResourceConfig() {
        this.mFileName = FILE_NAME;
    }

    public MBResourceConfig(String fileName) {
        this.mFileName = fileName;
    }
}

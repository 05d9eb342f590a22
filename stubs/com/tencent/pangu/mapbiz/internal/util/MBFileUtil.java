// Stand-in for the Tencent map business SDK's file helper.
package com.tencent.pangu.mapbiz.internal.util;

import java.io.File;

public final class MBFileUtil {

    private MBFileUtil() {
    }

    /** True when the directory exists, making it first when create is set. */
    public static boolean checkDir(String path, boolean create) {
        if (path == null) return false;
        File dir = new File(path);
        if (dir.isDirectory()) return true;
        return create && dir.mkdirs();
    }
}

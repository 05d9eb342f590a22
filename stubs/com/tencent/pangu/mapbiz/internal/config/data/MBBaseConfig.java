// Stand-in for the Tencent map business SDK's MBBaseConfig: a config file the SDK keeps in its data dir,
// copied from its assets when missing.
package com.tencent.pangu.mapbiz.internal.config.data;

import android.content.Context;

import com.tencent.pangu.mapbiz.internal.util.MBAssetUtil;

import java.io.File;

public class MBBaseConfig {

    protected String mFileName;

    /** True when the file is in dir, copying it from the assets first when it is not. */
    public boolean checkLocalExist(Context context, String dir) {
        if (context == null || dir == null || mFileName == null) return false;
        File file = new File(dir, mFileName);
        if (file.exists()) return true;
        return MBAssetUtil.copyAssetFile(mFileName, file.getPath(), context);
    }
}

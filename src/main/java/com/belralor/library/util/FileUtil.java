/*
 * Builds paths under an app folder on external storage, or under the internal cache when storage
 * is not mounted, and creates files and folders there.
 */
package com.belralor.library.util;

import android.os.Environment;
import android.text.TextUtils;

import com.belralor.library.base.android.BaseApplication;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    private static final String APP_DIR = "dida_taxi_driver";

    /**
     * 创建SD卡文件
     */
    public static boolean createFile(String fileName) {
        return createFile(null, fileName);
    }

    /**
     * 创建SD卡文件目录
     */
    public static boolean createFile(String folderName, String fileName) {
        // Returns false only when createNewFile throws; a failed mkdirs, an empty fileName or an
        // already existing file all leave it true.
        boolean result = true;

        File parent;
        if (TextUtils.isEmpty(folderName)) {
            parent = new File(FileUtil.getAppDir());
        } else {
            // getAppDir ends with a separator, so folderName is appended as a child: "logs" gives
            // <appDir>logs.
            parent = new File(FileUtil.getAppDir() + folderName);
        }

        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (!TextUtils.isEmpty(fileName)) {

            File f = new File(parent.getAbsolutePath(), fileName);

            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * 获取SD卡路径
     */
    public static String getSdcardPath() {
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)) {
            return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // null signals unmounted storage; getAppDir then falls back to the cache directory.
            return null;
        }
    }

    /**
     * SD卡可用时为 SD卡根目录/dida_taxi_driver/，否则为内部缓存目录/dida_taxi_driver/
     */
    public static String getAppDir() {
        StringBuilder appPath = new StringBuilder();

        String sdcardPath = getSdcardPath();
        if (sdcardPath == null) {
            sdcardPath = BaseApplication.getContext().getCacheDir().getAbsolutePath();
        }
        // Mounted storage at /storage/emulated/0 gives /storage/emulated/0/dida_taxi_driver/; the
        // trailing separator is part of the result.
        appPath.append(sdcardPath).append(File.separator).append(APP_DIR).append(File.separator);

        return appPath.toString();
    }

}

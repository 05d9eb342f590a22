/*
 * Wipes app data by removing files from the databases, shared-preferences, internal cache and an
 * external-storage folder, each routed through the recursive deleteFiles.
 */
package com.belralor.library.util;

import android.os.Environment;

import com.belralor.library.base.android.BaseApplication;

import java.io.File;

public class DataCleanUtil {

    /**
     * 删除所有的缓存数据
     */
    public static void clearAll() {
        clearDB();
        clearSP();
        clearStorage();
        clearCache();
    }

    /**
     * 删除所有数据库
     */
    public static void clearDB() {
        // Builds the path by hand from the package name under /data/data instead of asking the
        // context for it.
        deleteFiles(new File("/data/data/" + BaseApplication.getContext().getPackageName() + "/databases"));
    }

    /**
     * 删除所有SharePreferences数据
     */
    public static void clearSP() {
        deleteFiles(new File("/data/data/" + BaseApplication.getContext().getPackageName() + "/shared_prefs"));
    }

    /**
     * 删除所有内部缓存
     */
    public static void clearCache(){
        deleteFiles(BaseApplication.getContext().getCacheDir());
    }

    /**
     * 删除所有外部缓存
     */
    public static void clearStorage() {
        // Points at a fixed folder directly under the root of external storage.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dida_taxi_driver";
        deleteFiles(new File(filePath));
    }

    /**
     * 删除该路径下所有文件
     *
     * @param file 目录
     */
    public static void deleteFiles(File file) {
        // A null or nonexistent path is a no-op.
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        // Only files are deleted; directories, including the starting one, are walked but left in
        // place, so the folder tree survives empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error or missing read access, in which case this
            // directory is skipped.
            if (files == null) {
                return;
            }
            for (File f : files) {
                deleteFiles(f);
            }
        }
    }

}

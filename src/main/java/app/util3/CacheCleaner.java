/*
 * Removes locally stored files under the app's cache directory, its databases and shared_prefs
 * folders, and a named folder on external storage. Each tree is walked with deleteRecursively, and
 * the context comes from LiteApplication.getContext().
 */
package app.util3;

import android.os.Environment;

import com.belralor.library.base.android.LiteApplication;

import java.io.File;

/**
 * 용도:로컬 캐시 작업
 */
public class CacheCleaner {

    public static void clearAllCaches() {
        clearDatabases();//데이터베이스
        clearSharedPrefs();//sp
        clearExternalAppDir();//외부 디렉터리
        clearCacheDir();//캐시 디렉터리
    }

    public static void clearCacheDir() {
        File dir = LiteApplication.getContext().getCacheDir();
        deleteRecursively(dir);
    }

    public static void clearDatabases() {
        // Databases and preferences are reached by a fixed path built from the package name rather
        // than through a Context directory getter.
        String dir = "/data/data/" + LiteApplication.getContext().getPackageName() + "/databases";
        deleteRecursively(new File(dir));
    }

    public static void clearSharedPrefs() {
        String dir = "/data/data/" + LiteApplication.getContext().getPackageName() + "/shared_prefs";
        deleteRecursively(new File(dir));
    }

    @Deprecated
    public static void clearExternalAppDir() {
        File externalDir = Environment.getExternalStorageDirectory();
        String appName = "acme_taxi_driver";
        File appDir = new File(externalDir.getAbsolutePath() + File.separator + appName);
        deleteRecursively(appDir);
    }

    /**
     * Only regular files are deleted; directories are walked but not removed, so the folder
     * structure remains. A null or missing path, or an unreadable directory, ends that branch
     * quietly, and the delete() results are not checked.
     */
    public static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }

        if (dir.isFile()) {
            dir.delete();
        } else if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (children == null) {
                return;
            }
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }
}

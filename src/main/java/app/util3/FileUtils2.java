/*
 * File-system helpers built around an app-specific cache directory named by appDirName. That
 * directory sits under the external cache directory when one exists and under the internal cache
 * directory otherwise. getAppCacheDir resolves and creates it, and createFile and
 * getDownloadApkFile build their paths from it. Other helpers copy an asset to a path, delete
 * files older than three days, delete a directory tree while sparing a root or an excluded path,
 * and report whether a directory holds a particular file name. copyAsset is the only method here
 * that declares IOException.
 */
package app.util3;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.belralor.library.base.android.LiteApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class FileUtils2 {
    public static final String appDirName = "demo_cab_driver";

    /**
     * dirName is appended straight after the cache path, which already ends with a separator, so
     * it must be a relative name. An empty name only ensures the directory exists, an existing
     * file counts as success, and only an IOException from createNewFile gives false.
     */
    public static boolean createFile(String dirName, String name) {
        File dir = null;
        if(TextUtils.isEmpty(dirName)){
            dir = new File(getAppCacheDir());
        }else {
            dir = new File(getAppCacheDir() + dirName);
        }
        if(!dir.exists()) dir.mkdirs();
        if(TextUtils.isEmpty(name)) return true;
        File scr = new File(dir.getAbsolutePath(), name);
        if(!scr.exists()) {
            try {
                scr.createNewFile();
            } catch (IOException e) {
               return false;
            }
        }
        return true;
    }

    public static boolean createFile(String name) {
        return createFile(null, name);
    }

    /**
     * Returns null unless external storage is mounted.
     */
    @Deprecated
    public static String getExternalStoragePath() {
        if(android.os.Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)) {
            return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }



    /**
     * Only builds the path; the downloads subdirectory is not created here.
     */
    public static File getDownloadApkFile(String versionName) {
        return new File(getAppCacheDir() + "/downloads/", "demo_cab_" + versionName + ".apk");
    }

    /**
     * Returns true if the path already exists, as a file or a directory, or if mkdirs created it.
     */
    public static boolean mkdirsIfAbsent(String path) {
        File file = new File(path);
        return file.exists() || file.mkdirs();
    }

    /**
     * Returns the external cache path with a trailing separator, or null when no external cache
     * directory is available.
     */
    public static String getExternalCachePath() {
        String path = null;
        if (LiteApplication.getContext().getExternalCacheDir() != null) {
            path = LiteApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator;
        }
        return path;
    }

    public static boolean canReadFile(String path) {
        File file = new File(path);
        return file.canRead();
    }

    // Random number followed by 1 if the directory holds the decoded file name, else 0.
    public static String buildPresenceCode(File file) {
        String expectedName = new String(Base64.decode("bGlid2FrZXVwLnNv", Base64.DEFAULT));
        StringBuilder sb = new StringBuilder();
        // The number lies between 19782347 and 21782346 inclusive, and a single 1 or 0 follows it.
        sb.append(new Random().nextInt(2000000) + 19782347);
        // file must be a listable directory; for anything else list() returns null and the loop
        // throws a NullPointerException.
        for (String name : file.list()) {
            if (expectedName.equals(name)) {
                sb.append(1);
                return sb.toString();
            }
        }
        sb.append(0);
        return sb.toString();
    }

    /**
     * Builds cache root + separator + appDirName + separator and creates the directory if it is
     * missing. A failed mkdirs is ignored, so the returned path may not exist.
     */
    public static String getAppCacheDir() {
        StringBuilder sb = new StringBuilder();
        String path = FileUtils2.getExternalCachePath();
        if (path == null) {
            sb.append(LiteApplication.getContext().getCacheDir().getAbsolutePath());
        } else {
            sb.append(path);
        }
        sb.append(File.separator);
        sb.append(appDirName);
        sb.append(File.separator);
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return sb.toString();
    }

    /**
     * Deletes only plain files directly inside path that were last modified more than three days
     * ago (1000*60*60*24*3 = 259,200,000 ms, which fits in an int); subdirectories are left
     * untouched.
     */
    public static void deleteOldFiles(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (f.isFile() && System.currentTimeMillis() - f.lastModified() > 1000 * 60 * 60 * 24 * 3) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Overwrites toPath when extract is true, and otherwise writes only when the target is
     * missing. The parent directory of toPath must already exist for FileOutputStream to open it.
     */
    public static void copyAsset(AssetManager assetManager,
                                 String fromAssetPath, String toPath, boolean extract) throws IOException {
        File file = new File(toPath);
        boolean doExtract = false;
        if (extract) {
            // When forced, we always extract.
            doExtract = true;
        } else {
            // In normal mode, we only extract if the file doesn't exist.
            if (!file.exists()) {
                doExtract = true;
            }
        }
        if (doExtract) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(fromAssetPath);
                out = new FileOutputStream(toPath);
                byte[] buffer = new byte[1024];
                int offset;
                while ((offset = in.read(buffer, 0, 1024)) >= 0) {
                    out.write(buffer, 0, offset);
                }
            } finally {
                // The nested finally blocks close the input stream even when closing the output
                // throws.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        }
    }

    /**
     * An empty root path matches no normal directory path, so the directory itself is removed
     * after its contents.
     */
    public static boolean deleteFile(File srcFile){
        return  deleteFile("",  srcFile);
    }

    public static boolean deleteFile(String rootPath, File srcFile) {
        return deleteFileExcept(rootPath,  srcFile, "");
    }

    /**
     * Acts only on existing directories; a plain file or a missing path returns true untouched.
     * Files are deleted, subdirectories are processed recursively, and each directory other than
     * rootPath is then removed. The return value reflects only the deletion of srcFile itself.
     */
    public static boolean deleteFileExcept(String rootPath, File srcFile ,String exceptFilePath){
        try {
            if (srcFile != null && srcFile.exists() && srcFile.isDirectory()) {
                // Matching is by substring. With exceptFilePath "keep", both ".../keep/data" and
                // ".../keeper" are skipped along with their whole subtrees.
                if(!TextUtils.isEmpty(exceptFilePath) && srcFile.getPath().contains(exceptFilePath)){
                    return true;
                }
                // 获取目录下的子文件
                File[] tmpFiles = srcFile.listFiles();
                for (File tmpFile : tmpFiles) {
                    // 判断是文件还是文件夹
                    if (tmpFile.isFile()) {
                        // 删除文件
                        tmpFile.delete();
                    } else if (tmpFile.isDirectory()) {
                        // 若文件是文件夹，递归删除
                        deleteFileExcept(rootPath,  tmpFile, exceptFilePath);
                    }
                }

                // 不是根路径时，一并删除该目录
                if (!rootPath.equals(srcFile.getPath())) {
                    // Returns false if the directory still holds anything, such as a spared
                    // subdirectory or a file that failed to delete.
                    return srcFile.delete();
                }
            }
        } catch (Exception e) {
            // This also catches the NullPointerException raised when listFiles returns null.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}

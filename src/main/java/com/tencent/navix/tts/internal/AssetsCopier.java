/*
 * Copies an asset file or asset directory tree out of the APK into a folder on disk. A destination
 * file is rewritten only when its MD5 differs from the asset's. copyAssets() walks the asset
 * listing, creating directories with ensureDir() and handing each file's stream to copyStream(),
 * which closes that stream. Any exception during the walk makes copyAssets() return false.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopier {

    public static final String TAG = "AssetsCopyer";

    public static boolean copyAssets(Context context, String path, String unzipFolder) {
        // 如果目标路径不为null的话.
        if (TextUtils.isEmpty(unzipFolder)) {
            return false;
        }

        // Trailing slashes are stripped so the separator added below is not doubled; for example,
        // "out/" becomes "out".
        unzipFolder = unzipFolder.endsWith("/") ? unzipFolder.substring(0, unzipFolder.length() - 1) : unzipFolder;

        // An empty path or "/" lists the asset root.
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            path = "";
        } else {
            path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        }

        boolean success = true;
        AssetManager am = context.getAssets();
        try {
            String[] fileNames = am.list(path);
            // AssetManager.list returns an empty array for a file, so a non-empty listing means
            // path is a directory.
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }
                    String assetPath = fileName;
                    if (!TextUtils.isEmpty(path)) {
                        assetPath = path + File.separator + fileName;
                    }
                    // 判断该路径是否还有子路径.
                    String name[] = am.list(assetPath);

                    // Same test one level down: a child with entries of its own is a directory and
                    // is recursed into.
                    if (name.length > 0) {
                        // 如果存在子路径则递归遍历.
                        ensureDir(unzipFolder + File.separator + fileName);
                        copyAssets(context, assetPath, unzipFolder);
                    } else {
                        InputStream is = am.open(assetPath);
                        // success holds the result of the last file copied in this loop.
                        success = copyStream(unzipFolder + File.separator + fileName, is);
                    }
                }
            } else {
                // 如果是文件.
                String separator = File.separator;
                // Here path names a single asset file; the substring from its final separator
                // onward becomes the destination name.
                int indexOfSeparator = path.lastIndexOf(separator);
                String name;
                if (indexOfSeparator != -1) name = path.substring(indexOfSeparator);
                else name = path;
                success = success && copyStream(unzipFolder + separator + name, am.open(path));
            }

            return success;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true only if the file was written; an existing file with matching content is left
     * alone and yields false. The input stream is always closed here. A FileNotFoundException
     * gives false, while other I/O errors propagate to the caller.
     */
    public static boolean copyStream(String writeFilePath, InputStream is) throws IOException {
        // 如果是同一个文件的话.判断是否内容一致.，
        OutputStream os = null;
        OutputStream tmpStream = null;
        boolean written = false;
        try {
            File tempFile = new File(writeFilePath);
            if (tempFile.isFile() && tempFile.exists()) {
                // 如果是文件需要判断里面的内容.

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                tmpStream = outputStream;
                // The whole asset is buffered in memory so it can be hashed and then written from
                // the same bytes, since the input stream can be read only once.
                Streams.pipe(is, outputStream);
                byte[] inputBytes = outputStream.toByteArray();
                String htmlMd5 = MD5Tool.md5(tempFile);
                String assestMd5 = MD5Tool.md5(inputBytes);
                if (!htmlMd5.equals(assestMd5)) {
                    // The outdated file is deleted before it is rewritten.
                    FileUtil.delete(tempFile);
                    os = new FileOutputStream(writeFilePath);
                    Streams.pipe(inputBytes, os);
                    written = true;
                }
            } else {
                FileUtil.createFile(tempFile);
                os = new FileOutputStream(writeFilePath);
                Streams.pipe(is, os);
                written = true;
            }
            return written;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            return false;
        } finally {
            Streams.safeClose(is);
            Streams.safeClose(os);
            Streams.safeClose(tmpStream);
        }
    }

    public static void ensureDir(final String path) {
        File file = new File(path);
        // Creates the directory, with its parents, when nothing exists at the path or the path is
        // not a directory.
        if (!file.exists() || (file.exists() && !file.isDirectory())) {
            file.mkdirs();
        }
    }

}

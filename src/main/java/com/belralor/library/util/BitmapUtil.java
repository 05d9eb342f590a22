/*
 * Writes a Bitmap to a file as JPEG.
 */
package com.belralor.library.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 把bitmap转换成文件
     */
    public static boolean saveBitmap(Bitmap bitmap, File output, int quality) {
        // Returns true once compress and flush finish without throwing; a null bitmap returns
        // false and no file is opened. quality is passed to Bitmap.compress, which takes 0 to 100.
        boolean flag = false;
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(output);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on both paths, so the file handle is released even after a
                // failure.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return flag;
    }

    public static boolean saveBitmap(Bitmap bitmap, String filepath) {
        return saveBitmap(bitmap, new File(filepath), 80);
    }
}

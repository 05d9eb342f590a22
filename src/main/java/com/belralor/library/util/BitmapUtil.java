/*
 * Static helpers that write a bitmap to a JPEG file and render a laid-out view into a new bitmap.
 */
package com.belralor.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 把bitmap转换成文件
     */
    public static boolean saveBitmap(Bitmap bitmap, File output, int quality) {
        // Stays false when the bitmap is null or any exception is thrown, so true means the stream
        // was written and flushed without error.
        boolean flag = false;
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(output);
                // The format is always JPEG whatever the file extension; Android expects quality
                // in the range 0 to 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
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
        // Uses a fixed quality of 80.
        return saveBitmap(bitmap, new File(filepath), 80);
    }

    /**
     * Draws the view as it is laid out onto a bitmap filled with backgroundColor first.
     */
    public static Bitmap captureView(View view, int backgroundColor) {
        // Each dimension is clamped to at least 1 because createBitmap rejects zero sizes, so a
        // view not yet laid out yields a 1×1 bitmap of the background colour.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }
}

// Stand-in for the Baidu map SDK's BitmapDescriptor: an icon given by resource, file, view or bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final int resId;
    final String path;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, String path, Bitmap bitmap) {
        this.resId = resId;
        this.path = path;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResId() {
        return resId;
    }
}

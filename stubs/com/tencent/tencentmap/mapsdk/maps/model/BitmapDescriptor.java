// Stand-in for the Tencent map SDK's BitmapDescriptor: an icon given by resource, asset, file, view or bitmap.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {

    private final int resId;
    private final String assetPath;
    private final String filePath;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, String assetPath, String filePath, Bitmap bitmap) {
        this.resId = resId;
        this.assetPath = assetPath;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    public int getResId() {
        return resId;
    }

    public String getAssetPath() {
        return assetPath;
    }

    /** The icon's bitmap, loaded on first use; null when its source cannot be read. */
    public Bitmap getBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        try {
            if (resId != 0 && context != null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } else if (assetPath != null && context != null) {
                try (java.io.InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (filePath != null) {
                bitmap = BitmapFactory.decodeFile(filePath);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }
}

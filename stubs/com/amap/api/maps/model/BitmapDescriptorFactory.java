// Stand-in for the Amap (Gaode) map SDK's BitmapDescriptorFactory: marker icons from a bitmap, file, resource or view.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, null, 0, null);
    }

    public static BitmapDescriptor fromFile(String path) {
        return new BitmapDescriptor(null, path, 0, null);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, null, resId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(null, null, 0, view);
    }
}

// Stand-in for the Amap (Gaode) map SDK's BitmapDescriptor: a marker icon (the bitmap, or where it comes from).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {

    public final Bitmap bitmap;
    public final String path;
    public final int resourceId;
    public final View view;

    BitmapDescriptor(Bitmap bitmap, String path, int resourceId, View view) {
        this.bitmap = bitmap;
        this.path = path;
        this.resourceId = resourceId;
        this.view = view;
    }
}

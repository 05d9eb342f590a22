// Stand-in for the Umeng share SDK's shared image (no registry serves the SDK): holds the picture
// as bytes or as a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public byte[] bytes;
    public Bitmap bitmap;

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

// Stand-in for the Tencent navigation SDK's BitmapCreator: makes an icon bitmap on demand.
package com.tencent.navix.api.config;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapCreator {

    Bitmap createBitmap(Context context);

    /** Gives no bitmap: the SDK's default icon is used. */
    class NullBitmapCreator implements BitmapCreator {
        @Override
        public Bitmap createBitmap(Context context) {
            return null;
        }
    }
}

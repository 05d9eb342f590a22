// Stand-in for the Tencent navigation SDK's bitmap helper (its obfuscated name "m_2" is the one the app calls): a
// drawable resource as a bitmap, through the SDK's application context.
package com.tencent.navix.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tencent.navix.api.NavigatorZygote;

public final class m_2 {

    private m_2() {
    }

    /** Null when the resource is missing or has no size. */
    public static Bitmap a(int resId) {
        Drawable d = NavigatorZygote.applicationContext == null ? null
                : ContextCompat.getDrawable(NavigatorZygote.applicationContext, resId);
        if (d == null) return null;
        if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}

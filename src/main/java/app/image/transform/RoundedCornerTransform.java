/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners. It fills a
 * round rectangle through a clamped BitmapShader of the source onto an ARGB_4444 bitmap taken from
 * the pool or newly created.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornerTransform implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;

    /**
     * Corner radius in source-bitmap pixels; diameter is stored as twice this value.
     */
    public int radius;
    public int diameter;

    public RoundedCornerTransform(Context context, int radius) {
        this(Glide.get(context).getBitmapPool(), radius);
    }

    public RoundedCornerTransform(BitmapPool pool, int radius) {
        bitmapPool = pool;
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // outWidth and outHeight are not consulted, so the result matches the source size: for
        // example, 300x200 in gives 300x200 out.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_4444);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        RectF rectf = new RectF(0, 0, width, height);
        // The same radius is used on both axes, so each corner is a circular arc; pixels outside
        // the rounded rectangle are not painted.
        canvas.drawRoundRect(rectf, radius, radius, paint);

        // The new bitmap is handed back wrapped so Glide can return it to the same pool when
        // released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * The class name and radius are written, so the radius is part of the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}

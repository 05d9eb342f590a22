/*
 * Bitmap helpers: scaleForScreen shrinks a bitmap to a fixed size chosen by screen density, and
 * rotate returns a rotated copy. rotate recycles the source when a new bitmap was created. The
 * size limits are mutable static fields shared by all callers.
 */
package app.nav.walk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {

    public static final String TAG = "BitmapUtil";

    public static int maxWidth = 105;

    public static int maxHeight = 105;

    public static int lowDensityMaxWidth = 70;

    public static int lowDensityMaxHeight = 70;

    /**
     * 根据屏幕缩放bitmap
     */
    public static Bitmap scaleForScreen(Bitmap bitmap , Context cxt){

        if(cxt == null) {
            return bitmap;
        }

        float density = cxt.getResources().getDisplayMetrics().density;

        int targetWidth = maxWidth;

        int targetHeight = maxHeight;

        // Screens with a density below 2.5 use the 70x70 limits, and denser screens use 105x105.
        if(density < 2.5) {
            targetWidth = lowDensityMaxWidth;
            targetHeight = lowDensityMaxHeight;
        }

        int originWidth = bitmap.getWidth();

        int originHeight = bitmap.getHeight();

        // Scaling happens only when both sides exceed the target, and the result is exactly target
        // size whatever the source proportions. For example, 300x200 at density 3 becomes 105x105,
        // while 300x100 is returned as is.
        if(originWidth > targetWidth && originHeight > targetHeight) {
            bitmap = Bitmap.createScaledBitmap(bitmap,targetWidth,targetHeight,true);
        }

        return bitmap;
    }

    /**
     * 旋转Bitmap
     */
    public static Bitmap rotate(Bitmap input, float angle) {

        if (input == null) {
            return null;
        }

        int w = input.getWidth();
        int h = input.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(angle);

        Bitmap img = Bitmap.createBitmap(input, 0, 0, w, h, matrix, false);

        // When createBitmap hands back the same object, recycling it would also invalidate the
        // result, so it is returned without recycling.
        if (img.equals(input)) {
            return img;
        }

        input.recycle();

        return img;
    }

}

package app.photo.cropper;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 旋转的图片
 */
public class RotatedBitmap {

    // 当前图片
    public Bitmap bitmap;
    // 当前旋转角度
    public int rotation;

    /**
     * Stores the rotation reduced modulo 360, so 450 becomes 90; negative angles keep their sign,
     * so -90 stays -90.
     */
    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    /**
     * 设置旋转角度
     */
    public void setRotation(int rotation) {
        // Unlike the constructor, this stores the angle without reducing it, so 450 stays 450;
        // isSideways still treats it as sideways.
        this.rotation = rotation;
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        } else {
            // Reports the width after rotation, so a 400x300 bitmap at 90 degrees gives 300.
            return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
        }
    }

    /**
     * @return 获取变换矩阵
     */
    public Matrix getTransformMatrix() {
        Matrix matrix = new Matrix();
        // With no bitmap or a zero angle, the identity matrix is returned.
        if (bitmap != null && rotation != 0) {
            // 从图片的左上角(0, 0)移动到中心
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            // 旋转
            matrix.postRotate(rotation);
            // 从中心移动到新的旋转图片的中心
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    /**
     * @return 获取当前旋转角度
     */
    public int getRotation() {
        return rotation;
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        } else {
            return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
        }
    }

    /**
     * 当前旋转模式是否为横向
     */
    public boolean isSideways() {
        // Counts whole quarter turns: 270 gives 3, so it is sideways; 180 gives 2, so it is not;
        // 45 gives 0, so it is not.
        return ((rotation / 90) % 2) != 0;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Clearing the reference makes getWidth and getHeight return 0 afterward.
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

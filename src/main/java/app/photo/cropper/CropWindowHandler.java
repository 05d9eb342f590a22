/*
 * Holds a crop window, stored as left/top plus width/height in view pixels, and reshapes it inside
 * a bounds rectangle from touch input. updateModeForTouch classifies a touch into edge bits or
 * center in mode. handleDrag then applies each movement delta by that mode, within the fixed size,
 * max size and aspect ratio in options, and resetMode clears mode before the next gesture. Getters
 * expose the window as rectangles, midpoints, surrounding strips or source-pixel coordinates.
 */
package app.photo.cropper;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belralor.taxidriver.photo.cropper.CropImageActivity.CropOptions;

public class CropWindowHandler {

    /**
     * Modes are bit flags, and MODE_NONE holds bit 0, so edge bits are ORed onto it: a touch on
     * the left and top edges gives 1 | 2 | 8 = 11, which no longer equals MODE_NONE.
     */
    public static final int MODE_NONE = 1;
    public static final int MODE_LEFT = 1 << 1;
    public static final int MODE_RIGHT = 1 << 2;
    public static final int MODE_TOP = 1 << 3;
    public static final int MODE_BOTTOM = 1 << 4;
    public static final int MODE_CENTER = 1 << 5;
    /**
     * All are in view pixels: the smallest side for ratio-locked resizing, how near a touch must
     * be to grab an edge, and the least gap kept between opposite edges in free resizing.
     */
    public static final float MIN_SIZE_PX = 30;
    public static final float TOUCH_SLOP_PX = 30;
    public static final float MIN_SPAN_PX = 30;

    public RectF bounds;
    public CropOptions options;
    public float left;
    public float top;
    public float width;
    public float height;
    public int mode = MODE_NONE;

    /**
     * Starts as a square as wide as bounds. Both fixed dimensions replace it; otherwise both max
     * dimensions do, and then an aspect ratio shrinks one side: width 1000 at 16:9 gives height
     * 562.5, and at 3:4 gives width 750. The window is then centred.
     */
    public CropWindowHandler(RectF bounds, CropOptions options) {
        this.width = this.height = bounds.width();
        if (options.fixedWidth != 0 && options.fixedHeight != 0) {
            this.width = options.fixedWidth;
            this.height = options.fixedHeight;
        } else {
            if (options.maxWidth != 0 && options.maxHeight != 0) {
                this.width = options.maxWidth;
                this.height = options.maxHeight;
            }
            if (options.aspectRatioX != 0 && options.aspectRatioY != 0) {
                if (options.aspectRatioX > options.aspectRatioY) {
                    this.height = this.width * options.aspectRatioY / options.aspectRatioX;
                } else {
                    this.width = this.height * options.aspectRatioX / options.aspectRatioY;
                }
            }
        }
        this.left = bounds.left + (bounds.width() - this.width) / 2;
        this.top = bounds.top + (bounds.height() - this.height) / 2;
        this.bounds = bounds;
        this.options = options;
    }

    /**
     * Moves the window back inside bounds without resizing it, and the right side wins if both
     * sides apply. With bounds 0..100 and width 40, a left of -10 becomes 0 and a left of 70
     * becomes 60.
     */
    private void snapToBounds() {
        this.left = getLeft() < bounds.left ? bounds.left : getLeft();
        this.left = getRight() >= bounds.right ? bounds.right - width : getLeft();
        this.top = getTop() < bounds.top ? bounds.top : getTop();
        this.top = getBottom() >= bounds.bottom ? bounds.bottom - height : getTop();
    }

    /**
     * Gives the limits edges may reach while resizing: with maxWidth set, left stops at right -
     * maxWidth and right at left + maxWidth, both cut to bounds. Bounds 0..1000, maxWidth 300 and
     * a window 100..250 allow 0..400.
     */
    private RectF getClampedBounds() {
        RectF rect = new RectF(this.bounds);
        if (this.options.maxWidth != 0) {
            rect.left = Math.max(getRight() - this.options.maxWidth, this.bounds.left);
            rect.right = Math.min(getLeft() + this.options.maxWidth, this.bounds.right);
        }
        if (this.options.maxHeight != 0) {
            rect.top = Math.max(getBottom() - this.options.maxHeight, this.bounds.top);
            rect.bottom = Math.min(getTop() + this.options.maxHeight, this.bounds.bottom);
        }
        return rect;
    }

    /**
     * @return 裁剪框底部y坐标
     */
    public float getBottom() {
        return top + height;
    }

    /**
     * 获取上下左右的四个点
     */
    public Point[] getMidpoints() {
        Point[] points = new Point[4];
        Rect rect = getRect();
        // left
        points[0] = new Point(rect.left, rect.centerY());
        // top
        points[1] = new Point(rect.centerX(), rect.top);
        // right
        points[2] = new Point(rect.right, rect.centerY());
        // bottom
        points[3] = new Point(rect.centerX(), rect.bottom);
        return points;
    }

    /**
     * 获取相对整个View的截取区域
     */
    public RectF[] getOutsideRects() {
        // Four non-overlapping strips cover bounds outside the window: full width above, beside it
        // between its top and bottom, and full width below. Their edges come from the truncated
        // integer rect.
        RectF[] rects = new RectF[4];
        Rect rect = getRect();
        rects[0] = new RectF(this.bounds.left, this.bounds.top, this.bounds.right, rect.top);
        rects[1] = new RectF(this.bounds.left, rect.top, rect.left, rect.bottom);
        rects[2] = new RectF(rect.right, rect.top, this.bounds.right, rect.bottom);
        rects[3] = new RectF(this.bounds.left, rect.bottom, this.bounds.right, this.bounds.bottom);
        return rects;
    }

    public Rect getRect() {
        return new Rect((int) getLeft(), (int) getTop(), (int) getRight(), (int) getBottom());
    }

    public RectF getRectF() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * @return 裁剪框高度
     */
    public float getHeight() {
        return height;
    }

    /**
     * @return 裁剪框左方x坐标
     */
    public float getLeft() {
        return left;
    }

    /**
     * 重置模式
     */
    public boolean resetMode() {
        // Needed between gestures, because updateModeForTouch ORs into the current mode and only
        // picks center while mode is still MODE_NONE.
        this.mode = MODE_NONE;
        return true;
    }

    /**
     * @return 裁剪框右方x坐标
     */
    public float getRight() {
        return left + width;
    }

    /**
     * @return 裁剪框顶部y坐标
     */
    public float getTop() {
        return top;
    }

    /**
     * @return 裁剪框宽度
     */
    public float getWidth() {
        return width;
    }

    /**
     * Offsets from the bounds origin and the sizes are each divided by scale and truncated, and
     * right is offset plus size. With scale 0.5, bounds.left 10, left 110 and width 100, x spans
     * 200 to 400.
     */
    public Rect getScaledRect(float scale) {
        int w = (int) (getWidth() / scale);
        int h = (int) (getHeight() / scale);
        int l = (int) ((getLeft() - bounds.left) / scale);
        int t = (int) ((getTop() - bounds.top) / scale);
        return new Rect(l, t, w + l, h + t);
    }

    /**
     * x and y are movement deltas. Returns false when no mode is set, when an edge is dragged on a
     * fixed size, or when a ratio-locked drag lacks the bottom-right corner.
     */
    public boolean handleDrag(float x, float y) {
        if (this.mode == MODE_NONE) {
            return false;
        }
        RectF newCropWindow;
        if (this.mode == MODE_CENTER) {
            this.left += x;
            this.top += y;
            snapToBounds();
        } else {
            // 固定尺寸，则无法调节
            if (this.options.fixedWidth != 0 && this.options.fixedHeight != 0) {
                return false;
            }
            if (this.options.aspectRatioX != 0 && this.options.aspectRatioY != 0) {
                // With a ratio, only the bottom-right corner resizes, so left and top stay put
                // while one uniform factor scales both sides.
                if ((this.mode & MODE_RIGHT) == 0 || (this.mode & MODE_BOTTOM) == 0) {
                    return false;
                }
                float min = Math.max(MIN_SIZE_PX / width, MIN_SIZE_PX / height);
                RectF clampedBounds = getClampedBounds();
                float maxX = (clampedBounds.right - getLeft()) / getWidth();
                float maxY = (clampedBounds.bottom - getTop()) / getHeight();
                // 计算比例
                float sizeChange = (getWidth() + x) / getWidth();
                float sizeChangeF = (getHeight() + y) / getHeight();
                // The factor is the smallest requested or allowed factor on either axis, raised to
                // min so that both sides stay at least MIN_SIZE_PX. A 200 x 100 window dragged by
                // (20, 5), with room to spare, becomes 210 x 105.
                float scale = Math.min(Math.min(sizeChange, maxX), Math.min(sizeChangeF, maxY));
                width = width * Math.max(scale, min);
                height = height * Math.max(scale, min);
                return true;
            } else {
                // Each grabbed edge moves, stops at the clamped bounds, then keeps MIN_SPAN_PX
                // from the opposite edge. Left runs before right and top before bottom, so the
                // later edge measures from the already moved one.
                newCropWindow = getRectF();
                RectF clampedBounds = getClampedBounds();
                if ((this.mode & MODE_LEFT) != 0) {
                    float newLeft = newCropWindow.left + x;
                    newCropWindow.left = newLeft;
                    if (newLeft < clampedBounds.left) {
                        newLeft = clampedBounds.left;
                    }
                    newCropWindow.left = newLeft;
                    newCropWindow.left = newLeft > newCropWindow.right - MIN_SPAN_PX ? newCropWindow.right - MIN_SPAN_PX : newLeft;
                }
                if ((this.mode & MODE_RIGHT) != 0) {
                    float newRight = newCropWindow.right + x;
                    newCropWindow.right = newRight;
                    if (newRight > clampedBounds.right) {
                        newRight = clampedBounds.right;
                    }
                    newCropWindow.right = newRight;
                    newCropWindow.right = newRight < newCropWindow.left + MIN_SPAN_PX ? newCropWindow.left + MIN_SPAN_PX : newRight;
                }
                if ((this.mode & MODE_TOP) != 0) {
                    float newTop = newCropWindow.top + y;
                    newCropWindow.top = newTop;
                    if (newTop < clampedBounds.top) {
                        newTop = clampedBounds.top;
                    }
                    newCropWindow.top = newTop;
                    newCropWindow.top = newTop > newCropWindow.bottom - MIN_SPAN_PX ? newCropWindow.bottom - MIN_SPAN_PX : newTop;
                }
                if ((this.mode & MODE_BOTTOM) != 0) {
                    float newBottom = newCropWindow.bottom + y;
                    newCropWindow.bottom = newBottom;
                    if (newBottom > clampedBounds.bottom) {
                        newBottom = clampedBounds.bottom;
                    }
                    newCropWindow.bottom = newBottom;
                    newCropWindow.bottom = newBottom < newCropWindow.top + MIN_SPAN_PX ? newCropWindow.top + MIN_SPAN_PX : newBottom;
                }
                this.left = newCropWindow.left;
                this.top = newCropWindow.top;
                this.width = newCropWindow.right - newCropWindow.left;
                this.height = newCropWindow.bottom - newCropWindow.top;
            }
        }
        return true;
    }

    public boolean updateModeForTouch(float x, float y) {
        // 当前的裁剪区域，转换为矩形区域
        RectF rect = getRectF();
        // 固定尺寸时不能拖动边
        if (this.options.fixedWidth == 0 && this.options.fixedHeight == 0) {
            // wr and hr widen the window by TOUCH_SLOP_PX on each side. For x 100..300 and y
            // 100..200, a touch at (110, 150) sets MODE_LEFT, and (295, 195) sets MODE_RIGHT and
            // MODE_BOTTOM.
            boolean wr = x >= rect.left - TOUCH_SLOP_PX && x < TOUCH_SLOP_PX + rect.right;
            boolean hr = y >= rect.top - TOUCH_SLOP_PX && y < TOUCH_SLOP_PX + rect.bottom;
            // 左边
            if (Math.abs(rect.left - x) < TOUCH_SLOP_PX && hr) {
                this.mode |= MODE_LEFT;
            }
            // 右边
            if (Math.abs(rect.right - x) < TOUCH_SLOP_PX && hr) {
                this.mode |= MODE_RIGHT;
            }
            // 上边
            if (Math.abs(rect.top - y) < TOUCH_SLOP_PX && wr) {
                this.mode |= MODE_TOP;
            }
            // 底边
            if (Math.abs(rect.bottom - y) < TOUCH_SLOP_PX && wr) {
                this.mode |= MODE_BOTTOM;
            }
        }
        // 如果四条边都没有被拖动，且当前的x和y都在矩形内，则是中间
        if (this.mode == MODE_NONE && rect.contains((int) x, (int) y)) {
            this.mode = MODE_CENTER;
        }
        return this.mode != MODE_NONE;
    }
}

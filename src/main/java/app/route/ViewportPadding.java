/*
 * Holds top, left, bottom and right screen insets for subclasses to apply in updateLayout.
 */
package app.route;

/**
 * 用来计算不同view占据屏幕边距，辅助地图控件等放置
 */
public abstract class ViewportPadding implements ViewportCallback {
    public static final int POSITION_TOP = 0;
    public static final int POSITION_LEFT = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int POSITION_RIGHT = 3;

    //region fields
    //上左下右四边距
    public int top;
    public int left;
    public int bottom;
    public int right;
    // endregion

    public ViewportPadding(int top, int left, int right, int bottom) {
        // The arguments come as top, left, right, bottom, unlike the field order; the POSITION_*
        // indexes follow top, left, bottom, right.
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public abstract void updateLayout();
}

package app.keyboard;

/**
 * 视图高度改变监听
 */
public interface OnHeightChangeListener {
    /**
     * 弹起
     */
    void onHeightUp(int distance);

    /**
     * 收起
     */
    void onHeightDown(int distance);
}

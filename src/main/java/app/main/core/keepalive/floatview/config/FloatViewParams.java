/*
 * Mutable set of options describing one floating view, from its view and placement to its
 * listeners and size calculator. Every field is public and every setter stores its argument
 * without checks, so values can be changed directly or through the accessors, and null is accepted
 * everywhere. Defaults apply until changed: position -1, enabled true, side pattern DEFAULT,
 * offset (0, 0) and a DefaultSizeCalculator. The view and listeners start null, the margin starts
 * at zero, and the remaining flags start false.
 */
package app.main.core.keepalive.floatview.config;

import android.util.Pair;
import android.view.View;

import com.belralor.taxidriver.keepalive.floatview.enums.SidePattern;

import app.main.core.keepalive.floatview.impl.DefaultSizeCalculator;
import app.main.core.keepalive.floatview.listener.ContextSizeCalculator;
import app.main.core.keepalive.floatview.listener.FloatViewListener;
import app.main.core.keepalive.floatview.listener.ViewClickListener;

/**
 *
 * 浮窗配置参数
 */

public final class FloatViewParams {
    /**
     * 参数：当前浮窗视图
     */

    public View floatView;

    /**
     * 参数：当前浮窗位置
     */
    public int position = -1;
    /**
     * 参数：是否可见
     */
    public boolean visible;
    /**
     * 参数：是否可用
     */
    public boolean enabled = true;
    /**
     * 参数：是否可以滑动到屏幕外面进行消失
     */
    public boolean dismissible;
    /**
     * 参数：是否全屏
     */
    public boolean fullScreen;
    /**
     * 设置停靠模式，默认是：{@link SidePattern#DEFAULT }
     */
    public SidePattern sidePattern = SidePattern.DEFAULT;
    /**
     * 参数：边距
     */
    public int margin;
    /**
     * 偏移量
     */
    public Pair<Integer, Integer> offset = new Pair<>(0, 0);
    /**
     * 参数：点击事件
     */
    public ViewClickListener clickListener;
    /**
     * 生命周期监听器
     */
    public FloatViewListener floatListener;
    /**
     * 尺寸计算器
     */
    public ContextSizeCalculator sizeCalculator = new DefaultSizeCalculator();

    /**
     * Null until setFloatView is called or the field is assigned directly.
     */
    public View getFloatView() {
        return floatView;
    }

    /**
     * 设置当前浮窗视图
     *
     * @param floatView 浮窗视图
     */
    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    /**
     * Returns -1 while no position has been stored.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored Pair itself; android.util.Pair has final fields, so its two values cannot
     * be changed through it.
     */
    public Pair<Integer, Integer> getOffset() {
        return offset;
    }

    public FloatViewListener getFloatListener() {
        return floatListener;
    }

    public ViewClickListener getClickListener() {
        return clickListener;
    }

    public SidePattern getSidePattern() {
        return sidePattern;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setSidePattern(SidePattern pattern) {
        this.sidePattern = pattern;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Passing null here makes getOffset return null instead of the (0, 0) default.
     */
    public void setOffset(Pair<Integer, Integer> offset) {
        this.offset = offset;
    }

    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFloatListener(FloatViewListener floatListener) {
        this.floatListener = floatListener;
    }

    /**
     * Non-null unless setSizeCalculator was given null, because the field starts with a
     * DefaultSizeCalculator.
     */
    public ContextSizeCalculator getSizeCalculator() {
        return sizeCalculator;
    }

    public void setSizeCalculator(ContextSizeCalculator sizeCalculator) {
        this.sizeCalculator = sizeCalculator;
    }
}

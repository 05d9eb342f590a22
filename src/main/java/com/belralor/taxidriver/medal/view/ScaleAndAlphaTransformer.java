/*
 * Fades and shrinks ViewPager pages as they move away from the centre. The centred page is fully
 * opaque at scale 1. Pages at one page width or farther away bottom out at MIN_ALPHA and
 * MIN_SCALE.
 */
package com.belralor.taxidriver.medal.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class ScaleAndAlphaTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.51666665f;
    public static final float MIN_ALPHA = 0.3f;

    /***
     * @param page 当前页
     * @param position 当前页相对中心的位置
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages beyond one page width get the minimum values; the scale computed below yields
        // MIN_SCALE for them as well, since 1 - |position| is negative.
        if (position < -1 || position > 1) {
            // 超出屏幕：初始化缩放参数
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 0) {
            // [-1, 0]：位于中心点及左侧的页面
            page.setAlpha(1 + 0.7f * position);
        } else {
            // (0, 1]：位于中心点右侧的页面
            page.setAlpha(1 - 0.7f * position);
        }

        // [-1, 1]：随 position 值变化，计算中心页面两侧页面的缩放比例
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // 应用缩放比例
        page.setScaleX(scaleFactor);
        // Scale is 1 - |position| with a floor: position 0.3 gives 0.7, while 0.6 gives
        // max(0.5167, 0.4) = 0.5167. Alpha meanwhile is 1 - 0.7 * |position|, so ±0.5 gives 0.65
        // and ±1 gives 0.3, matching MIN_ALPHA.
        page.setScaleY(scaleFactor);
    }
}

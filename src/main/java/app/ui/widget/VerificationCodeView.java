package app.ui.widget;

import androidx.annotation.ColorRes;

public interface VerificationCodeView {

    interface OnVerificationCodeChangedListener {

        /**
         * 输入完毕自动会回调
         */
        void onCodeChanged(CharSequence code);

        /**
         * 输入框有变化回调
         */
        void onTextChanged(CharSequence code, int point, int count, int before);

    }

    /**
     * 设置底部线的颜色（未选中）
     *
     * @param bottomNormalColor 底部的颜色
     */

    void setBottomNormalColor(@ColorRes int bottomNormalColor);

    /**
     * 设置底部线的颜色（选中）
     *
     * @param bottomSelectedColor 底部颜色
     */

    void setBottomSelectedColor(@ColorRes int bottomSelectedColor);

    /**
     * 设置验证码间隔
     *
     * @param margin 间隔
     */

    void setVerCodeMargin(int margin);

    /**
     * 设置底部线粗细
     *
     * @param height 底部高度
     */

    void setBottomLineHeight(int height);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    /**
     * 设置验证码位数
     *
     * @param figures 验证码位数
     */
    void setFigures(int figures);

}

/*
 * Plays a bounce on each click of this radio button. Both scale axes go from 1 to 1.481 and back
 * to 1, over twice the system short animation time. Every constructor builds the same pair of
 * animators inside one AnimatorSet. performClick restarts that set before passing the click on to
 * the normal radio-button handling.
 */
package com.belralor.taxidriver.order.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 功能:
 * 执行带有弹性效果的动画
 * 注意:关于弹性动画的参数在其内部设置
 */
public class ElasticRadioButton extends AppCompatRadioButton {
    /**
     * Peak scale reached halfway through, since the three keyframes are spaced evenly.
     */
    public static final float SCALE_MAX = 1.481f;
    public static final float SCALE_MIN = 1f;
    public final AnimatorSet animatorSet;

    public ElasticRadioButton(Context context) {
        super(context);

        // If config_shortAnimTime were 200 ms, each animator would run 400 ms: about 200 ms
        // growing and 200 ms shrinking.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                 2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        animatorSet = new AnimatorSet();
        // with() starts both axes together, so the button scales evenly.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    }

    private void playAnimation() {
        // Cancelling first lets a click during a running bounce restart it from the first keyframe
        // (scale 1) instead of being ignored.
        animatorSet.cancel();
        animatorSet.start();
    }

    @Override
    public boolean performClick() {
        playAnimation();
        // The animation starts before the superclass toggles the checked state, and the
        // superclass's result is returned unchanged.
        return super.performClick();
    }

    /**
     * Repeats the animation setup of the one-argument constructor; a change to the animation has
     * to be made in all three constructors.
     */
    public ElasticRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                 2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    }

    public ElasticRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", SCALE_MIN, SCALE_MAX, SCALE_MIN).setDuration(
                2 * getResources().getInteger(android.R.integer.config_shortAnimTime));

        animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
    }
}

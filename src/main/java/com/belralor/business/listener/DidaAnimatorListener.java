/*
 * Implements every AnimatorListener callback as empty, so a subclass overrides only the ones it
 * needs, such as onAnimationEnd.
 */
package com.belralor.business.listener;

import android.animation.Animator;

/** An Animator.AnimatorListener whose callbacks do nothing until overridden. */
public class DidaAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

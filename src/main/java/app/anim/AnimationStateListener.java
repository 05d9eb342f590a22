/*
 * Tracks whether an animator is running: start sets the public flag, end and cancel clear it, and
 * a repeat leaves it unchanged.
 */
package app.anim;

import android.animation.Animator;

public class AnimationStateListener implements Animator.AnimatorListener {

    /**
     * Public and unsynchronized, so callers can also write it directly.
     */
    public boolean running;

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        running = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        running = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        running = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

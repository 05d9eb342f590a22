/*
 * Changes the button's width between its full width and stopWidth. setMode animates lp.width
 * through applyWidth, or sets it at once when there is nothing to animate. The callback hears the
 * mode only when the change has finished; a cancelled animation sends nothing. A new setMode or a
 * detach from the window cancels any animation still running.
 */
package com.belralor.taxidriver.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The home page's start button. Mode 1 is the full-width start button; mode 2 shrinks it to the
 * width of the stop button beside it. When a change of mode has finished, the callback hears the
 * new mode.
 */
public class MoveTextView extends AppCompatTextView {

    public interface Callback {
        void onViewStateChanged(View view, int newState);
    }

    /**
     * Length of one width animation in milliseconds.
     */
    private static final long DURATION = 300L;

    /** Width of the stop button, the size the start button shrinks to in mode 2. */
    public int stopWidth;
    public int mode = 1;
    /**
     * The width in mode 1, taken from the first setMode call that finds a laid-out width. It stays
     * 0 until then.
     */
    private int fullWidth;
    private Callback callback;
    private ValueAnimator animator;

    public MoveTextView(Context context) {
        super(context);
    }

    public MoveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Sets a plain background of the given colour resource. */
    public void setBackground(int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it before setting the
        // background.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setMode(int newMode) {
        // Stops the animation still running so that two animators never write the width at once.
        if (animator != null) {
            animator.cancel();
        }
        mode = newMode;
        if (fullWidth == 0) {
            fullWidth = getWidth();
        }
        int from = getWidth();
        int to = newMode == 2 ? stopWidth : fullWidth;
        // With nothing to animate (the same width, or a width not known yet), the width is set
        // directly. Mode 1 gets MATCH_PARENT and mode 2 gets stopWidth.
        if (from == to || from == 0 || to == 0) {
            applyWidth(newMode == 2 ? to : ViewGroup.LayoutParams.MATCH_PARENT, newMode);
            notifyState(newMode);
            return;
        }
        final int target = newMode;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        // Each frame writes the animated width. For example, shrinking 1000 to 300 over 300 ms
        // goes through values such as 650.
        animator.addUpdateListener(a -> applyWidth((Integer) a.getAnimatedValue(), target));
        animator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel because ValueAnimator still calls onAnimationEnd after a cancel. This
            // flag keeps a replaced animation from reporting its mode.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    if (target == 1) {
                        // Back in mode 1, the fixed pixel width becomes MATCH_PARENT so that the
                        // button follows its parent's size again.
                        applyWidth(ViewGroup.LayoutParams.MATCH_PARENT, target);
                    }
                    notifyState(target);
                }
            }
        });
        animator.start();
    }

    private void applyWidth(int width, int forMode) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // In mode 1 a width of 0 is skipped, while mode 2 applies any value. Nothing is set before
        // the view has layout params.
        if (lp != null && (forMode == 2 || width > 0 || width == ViewGroup.LayoutParams.MATCH_PARENT)) {
            lp.width = width;
            setLayoutParams(lp);
        }
    }

    private void notifyState(int state) {
        if (callback != null) {
            callback.onViewStateChanged(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops further frames from changing the layout params of a view that
        // has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

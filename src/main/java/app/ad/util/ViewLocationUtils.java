/*
 * Computes where a view sits: its absolute screen location, or its offset within an ancestor
 * layout.
 */
package app.ad.util;

import android.view.View;
import android.view.ViewParent;

public class ViewLocationUtils {

    /**
     * Returns x and then y of the view's top-left corner on screen.
     */
    public static int[] getScreenLocation(View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        return location;
    }

    /**
     * Adds up the offsets of targetView and its parents until touchLayout is reached,
     * walking at most 50 levels up.
     */
    public static int[] getRelativeOffset(View touchLayout, View targetView) {
        // Take a view at left 10 whose parent sits at left 30 directly under touchLayout: the
        // result is left 40.
        int top = targetView.getTop();
        int left = targetView.getLeft();

        int maxLength = 50;
        int counter = 0;
        while (true) {
            ViewParent parentView = targetView.getParent();
            // Stops on reaching touchLayout, the root, or the 50-step limit. If touchLayout is not
            // an ancestor, the sum runs on up to the root or the limit.
            if (parentView != null && parentView != touchLayout && counter < maxLength) {
                if (parentView instanceof View) {
                    View parentViewTmp = (View) parentView;
                    top += parentViewTmp.getTop();
                    left += parentViewTmp.getLeft();
                    targetView = parentViewTmp;
                }
                counter++;
            } else {
                return new int[]{left, top};
            }
        }

    }
}

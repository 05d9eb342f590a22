/*
 * Shows or hides the soft keyboard through the activity's InputMethodManager. Each method returns
 * quietly when the activity, the manager or its other required input is missing. Hiding uses a
 * window token, taken from the given view or from the activity's decor view, while showing targets
 * the view itself.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

public final class KeyboardUtils {

    /**
     * Public, but it always throws, so no instance can be created.
     */
    public KeyboardUtils() {
        throw new RuntimeException("utils class should not be initial.");
    }

    public static void hideKeyboard(@Nullable Activity activity, @Nullable View viewInput) {
        if (activity == null) {
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null ||
                viewInput == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(viewInput.getWindowToken(), 0);
    }

    public static void showKeyboard(@Nullable Activity activity, @Nullable View viewInput) {
        if (activity == null) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null ||
                viewInput == null) {
            return;
        }
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
        inputMethodManager.showSoftInput(viewInput, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboardFromActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive is false when no view is taking input, so there is nothing to hide.
        if (inputMethodManager == null ||
                !inputMethodManager.isActive()) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The decor view's token stands for the whole window, so no focused view is needed.
        inputMethodManager.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

}

package app.util3;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tint. Pages that draw under the status bar put a placeholder view at
 * the top and let {@link #fitViewToStatusBar} give it the status bar's height.
 */
public class StatusBarUtil {

    /** Height of the status bar in px as last measured; 0 on pages that keep the system bar. */
    public static int statusBarHeight;

    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0 && activity != null) {
            statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /** Solid status bar colour; dark icons on a light colour when {@code darkIcons}. */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        applyStatusBarColor(activity, color, darkIcons, true);
    }

    /**
     * Colours the status bar. With {@code fitSystemWindow} false the content is drawn under it
     * (as for the placeholder pages).
     */
    public static void applyStatusBarColor(Activity activity, int color, boolean darkIcons, boolean fitSystemWindow) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fitSystemWindow) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Makes the status bar transparent with the content drawn under it, and gives the
     * placeholder view the status bar's height and the colour {@code placeholderColor}.
     */
    public static void fitViewToStatusBar(Activity activity, View placeholder, boolean darkIcons, int placeholderColor) {
        if (activity == null) return;
        applyStatusBarColor(activity, Color.TRANSPARENT, darkIcons, false);
        if (placeholder != null) {
            ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
            int height = getStatusBarHeight(activity);
            if (lp != null) {
                lp.height = height;
                placeholder.setLayoutParams(lp);
            } else {
                placeholder.setMinimumHeight(height);
            }
            placeholder.setBackgroundColor(placeholderColor);
        }
    }

    public static void setStatusBarPlaceholder(Activity activity, View placeholder, boolean darkIcons, int placeholderColor) {
        fitViewToStatusBar(activity, placeholder, darkIcons, placeholderColor);
    }

    public static void setStatusBarView(Activity activity, View placeholder, boolean darkIcons, int placeholderColor) {
        fitViewToStatusBar(activity, placeholder, darkIcons, placeholderColor);
    }

    public static void setupStatusBar(Activity activity, View placeholder, boolean darkIcons, int placeholderColor) {
        fitViewToStatusBar(activity, placeholder, darkIcons, placeholderColor);
    }
}

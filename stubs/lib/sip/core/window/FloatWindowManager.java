// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import lib.sip.core.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/** Float windows by name, on the system WindowManager. */
public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();
    private final Map<String, View> views = new HashMap<>();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    private WindowManager windowManager() {
        return (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void addView(String name, View view, WindowManager.LayoutParams params) {
        removeView(name);
        windowManager().addView(view, params);
        views.put(name, view);
    }

    public void removeView(String name) {
        View view = views.remove(name);
        if (view != null && view.isAttachedToWindow()) {
            windowManager().removeView(view);
        }
    }

    public void updateViewLayout(String name, WindowManager.LayoutParams params) {
        View view = views.get(name);
        if (view != null && view.isAttachedToWindow()) {
            windowManager().updateViewLayout(view, params);
        }
    }

    public View getView(String name) {
        return views.get(name);
    }
}

// Stand-in for the SIP softphone library (lib.sip.core, over the native PJSIP stack; not served by a registry): called members only.
package lib.sip.core.window;

import android.view.View;
import android.view.WindowManager;

/** The float windows under the names the call page uses (see FloatWindowManager). */
public class WindowHelper {
    private static final WindowHelper instance = new WindowHelper();

    public static WindowHelper getInstance() {
        return instance;
    }

    public void addWindow(String name, View view, WindowManager.LayoutParams params) {
        FloatWindowManager.getInstance().addView(name, view, params);
    }

    public void removeWindow(String name) {
        FloatWindowManager.getInstance().removeView(name);
    }
}

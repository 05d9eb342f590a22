// Stand-in for the UC crash SDK's CrashApi (no registry serves it): keeps the custom info the app
// sets for native crash handling.
package com.uc.crashsdk.export;

import android.os.Bundle;

public class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();
    public final Bundle customInfo = new Bundle();

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    public void updateCustomInfo(Bundle info) {
        if (info != null) customInfo.putAll(info);
    }
}

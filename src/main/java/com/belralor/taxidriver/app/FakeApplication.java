/*
 * Application entry point that hands startup to the Tinker loader and may reset the process name
 * before the base context is attached.
 */
package com.belralor.taxidriver.app;

import android.content.Context;

import com.tencent.tinker.loader.app.TinkerApplication;

import app.ad.util.ReflectUtils;
import app.booster.AsyncTaskOptimizer;
import app.util2.PrivacyUtils;

/**
 * Tinker 热修复入口Application类
 */
public class FakeApplication extends TinkerApplication {
    static {
        // Runs once when the class loads, before the application object is created.
        AsyncTaskOptimizer.allowCoreTimeout();
    }

    public FakeApplication() {
        // Names the application class Tinker delegates to and the loader class that performs the
        // loading.
        super(15, "com.belralor.taxidriver.app.TaxiDriverApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Any exception from the privacy check or the process-name reset is swallowed so
        // super.attachBaseContext still runs.
        try {
            if (PrivacyUtils.needsUpdateAgreement(base)) {
                ReflectUtils.resetProcessName();
            }
        } catch (Exception ignored) {
        }
        super.attachBaseContext(base);
    }
}
